/*
 * Summary of the red packets sent, with the sender's nick and avatar. The total amount is kept as
 * a string and the number of packets as an int.
 */
package com.garrarel.lottery.bean.god;

/**
 * 大神发红包统计
 */
public class BN_RedpacketRpt {

    private String nick;
    private String avatar;
    private String totalMoney;
    /**
     * A count, kept separate from the string amount in totalMoney.
     */
    private int total;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
