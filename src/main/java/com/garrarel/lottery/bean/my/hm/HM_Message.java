/*
 * Carries request parameters for a paged query on top of BN_ParamsBase: a user id, an int TypeID,
 * and a page index and page size. All four fields are public and also have accessors.
 */
package com.garrarel.lottery.bean.my.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_Message extends BN_ParamsBase
{
    public String UserIDGuid;
    public int TypeID;
    /**
     * PageIndex and PageSize are ints with no range check, so if their setters are never called
     * both stay 0.
     */
    public int PageIndex;
    public int PageSize;

    public String getUserIDGuid()
    {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid)
    {
        UserIDGuid = userIDGuid;
    }

    public int getTypeID()
    {
        return TypeID;
    }

    public void setTypeID(int typeID)
    {
        TypeID = typeID;
    }

    public int getPageIndex()
    {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex)
    {
        PageIndex = pageIndex;
    }

    public int getPageSize()
    {
        return PageSize;
    }

    public void setPageSize(int pageSize)
    {
        PageSize = pageSize;
    }
}
