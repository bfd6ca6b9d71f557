/*
 * Red-packet bean. Implementing Serializable lets it be put into an Intent or Bundle between
 * screens. It pairs counts of packets (fans, pickedFans) with money totals (totalMoney,
 * pickedTotalMoney); the counts are ints while the money totals are strings.
 */
package com.garrarel.lottery.bean.god;

import java.io.Serializable;

/**
 * 大神红包，type 为 fans 时是粉丝红包
 */
public class BN_Redpacket implements Serializable {

    /**
     * A long id, unlike the String id used by BN_HomeBanner.
     */
    private long id;
    private int di;
    private String nick;
    private String avatar;
    /**
     * Compared as text; fans is the value the class comment names for the fans red packet.
     */
    private String type;
    private String remark;
    private String create;
    /**
     * Kept as text, so arithmetic against pickedTotalMoney needs parsing first.
     */
    private String totalMoney;
    private String pickedTotalMoney;
    /**
     * An int count; for the create request, the class comment of HM_CreateRedpacket names the
     * matching fans field as the packet count.
     */
    private int fans;
    private int pickedFans;
    /**
     * Defaults to false when the field is never set.
     */
    private boolean picked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDi() {
        return di;
    }

    public void setDi(int di) {
        this.di = di;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPickedTotalMoney() {
        return pickedTotalMoney;
    }

    public void setPickedTotalMoney(String pickedTotalMoney) {
        this.pickedTotalMoney = pickedTotalMoney;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getPickedFans() {
        return pickedFans;
    }

    public void setPickedFans(int pickedFans) {
        this.pickedFans = pickedFans;
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }
}
