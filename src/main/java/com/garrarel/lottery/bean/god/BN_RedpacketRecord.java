/*
 * One entry in a red packet's pickup list: user id, nick, avatar, amount and time. The amount is
 * kept as a string, and a boolean flag decides whether the big-winner mark is shown. Unlike
 * BN_Redpacket, this class does not implement Serializable.
 */
package com.garrarel.lottery.bean.god;

/**
 * 红包领取记录
 */
public class BN_RedpacketRecord {

    private long uid;
    private String nick;
    private String avatar;
    private String money;
    private String create;
    /**
     * Defaults to false, so the mark stays off unless the flag is set.
     */
    private boolean showBigWinner;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public boolean isShowBigWinner() {
        return showBigWinner;
    }

    public void setShowBigWinner(boolean showBigWinner) {
        this.showBigWinner = showBigWinner;
    }
}
