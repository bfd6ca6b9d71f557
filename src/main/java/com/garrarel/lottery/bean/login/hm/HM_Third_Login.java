/*
 * Request parameter for signing in with a third-party account: the constructor fills the ID, type,
 * nickname and face URL, while nick and avatar start null and are filled only through their
 * setters.
 */
package com.garrarel.lottery.bean.login.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_Third_Login extends BN_ParamsBase {

    /**
     * All four arguments are strings in the order ID, type, nickname, face URL; swapping them
     * compiles without error.
     */
    public HM_Third_Login(String ThirdID, String ThirdType, String NickName, String FaceUrl) {

        this.ThirdID = ThirdID;
        this.ThirdType = ThirdType;
        this.NickName = NickName;
        this.FaceUrl = FaceUrl;
    }

    public String ThirdID;      //第三方id
    public String ThirdType;    //第三方类型
    public String NickName;     //昵称
    public String FaceUrl;      //QQ头像
    /**
     * Kept apart from NickName; no constructor sets it, so it stays null unless setNick is called.
     */
    public String nick;//微信昵称
    public String avatar;//微信头像

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getThirdID() {
        return ThirdID;
    }

    public void setThirdID(String thirdID) {
        ThirdID = thirdID;
    }

    public String getThirdType() {
        return ThirdType;
    }

    public void setThirdType(String thirdType) {
        ThirdType = thirdType;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }
}
