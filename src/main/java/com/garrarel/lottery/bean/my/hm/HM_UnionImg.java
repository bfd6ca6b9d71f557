/*
 * Carries a user id and an image URL as request parameters on top of BN_ParamsBase.
 */
package com.garrarel.lottery.bean.my.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_UnionImg extends BN_ParamsBase
{
    private String UserIDGuid;
    private String ImgUrl;

    public HM_UnionImg(String userIDGuid, String imgUrl)
    {
        UserIDGuid = userIDGuid;
        ImgUrl = imgUrl;
    }

    public String getImgUrl()
    {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        ImgUrl = imgUrl;
    }

    /**
     * This constructor leaves ImgUrl null until setImgUrl is called. Since no no-argument
     * constructor exists, every construction must pass a user id argument.
     */
    public HM_UnionImg(String userIDGuid)
    {
        UserIDGuid = userIDGuid;
    }

    public String getUserIDGuid()
    {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid)
    {
        UserIDGuid = userIDGuid;
    }
}
