/*
 * Describes one master (scheme author) notice item: the master and scheme IDs, a face image, a
 * nickname and a jump URL. It uses the same master fields as BN_HomeNotices but has no type or
 * amount.
 */
package com.garrarel.lottery.bean.lottery.notices;

/**
 * @Type BN_MasterItem
 */
public class BN_MasterItem {
    private int MasterID; //发单人ID;
    private int SchemeID; //方案id
    private String FaceUrl; //人头像
    private String NickName; //人昵称

    /**
     * The target to open when the item is tapped.
     */
    private String Url;  //跳转地址

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getMasterID() {
        return MasterID;
    }

    public void setMasterID(int masterID) {
        MasterID = masterID;
    }

    public int getSchemeID() {
        return SchemeID;
    }

    public void setSchemeID(int schemeID) {
        SchemeID = schemeID;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
