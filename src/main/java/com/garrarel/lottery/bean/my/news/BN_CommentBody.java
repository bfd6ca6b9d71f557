/*
 * Wraps a list of BN_Comment in value, extending BN_BaseObj; the list stays null until setValue is
 * called.
 */
package com.garrarel.lottery.bean.my.news;

import com.common.android.library_common.http.bean.BN_BaseObj;

import java.util.List;

public class BN_CommentBody extends BN_BaseObj {
    private List<BN_Comment> value;

    public List<BN_Comment> getValue() {
        return value;
    }

    public void setValue(List<BN_Comment> value) {
        this.value = value;
    }
}
