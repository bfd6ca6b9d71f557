package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Qiyu's chat screen (NetEase customer service SDK, not served by any registry):
 * shows the title it was opened with; no chat runs.
 */
public class ServiceMessageActivity extends Activity {

    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }
}
