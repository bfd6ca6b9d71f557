/*
 * Fragment base with a Handler for posting work and finishActivity to close the activity that
 * hosts it.
 */
package com.common.android.library_common.util_ui;

import android.os.Handler;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类：主线程 Handler，关闭宿主页面
 */
public class FG_Base extends Fragment {

    protected Handler handler = new Handler();

    /**
     * 结束承载本页面的 Activity
     */
    public void finishActivity() {
        // getActivity returns null once the fragment is detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
