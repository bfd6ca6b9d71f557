/*
 * Gson-mapped profile record: each private field matches the JSON key of the same name under
 * Gson's default naming, except self, which is read from "zj". combo, fans, recommend and uid are
 * ints, the rates and states are strings kept as received, and the flags stay false when their key
 * is missing. Every accessor is a plain read or write with no checks.
 */
package com.garrarel.lottery.bean.god;

import com.google.gson.annotations.SerializedName;

public class BN_MasterDetailBody {

    private int combo;

    private String state;

    private String hitState;
    private String intro;

    private String avatar;
    private int fans;
    /**
     * hitRate and profitRate are strings, so no arithmetic happens here; parse them before
     * comparing or sorting.
     */
    private String hitRate;
    private String nick;
    private String profitRate;
    /**
     * The annotation fixes the JSON key as "zj", so this Java field can be renamed without
     * breaking parsing. Renaming any other field changes the key Gson looks for.
     */
    @SerializedName("zj")
    private boolean self;
    private int uid;
    private boolean free;

    private int recommend;

    private boolean certified;

    private boolean followed;

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHitState() {
        return hitState;
    }

    public void setHitState(String hitState) {
        this.hitState = hitState;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }


    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getHitRate() {
        return hitRate;
    }

    public void setHitRate(String hitRate) {
        this.hitRate = hitRate;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
