/*
 * A WebView page whose view comes straight from FG_WebviewPage. Its own class name lets
 * H5_PageForward launch third-party pay pages separately.
 */
package com.garrarel.lottery.h5.ui.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FG_ThirdPayWebviewPage extends FG_WebviewPage {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
