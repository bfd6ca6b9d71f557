/*
 * Activity base that sends each lifecycle step into lifecycleProvider and gives subclasses a
 * Handler.
 */
package com.common.android.library_common.util_ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;

import com.common.android.library_common.http.LifecycleEvent;

import rx.subjects.PublishSubject;

/**
 * Activity 基类：生命周期事件流（交给网络请求，页面结束时请求随之结束）与主线程 Handler
 */
public class AC_Base extends ActionBarActivity {

    /**
     * A PublishSubject only delivers events that come after subscribing, so a subscriber added
     * after super.onCreate misses CREATE but sees the later steps.
     */
    protected final PublishSubject<LifecycleEvent> lifecycleProvider = PublishSubject.create();

    /**
     * A Handler built without a Looper binds to the thread that creates the activity.
     */
    protected Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleProvider.onNext(LifecycleEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleProvider.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleProvider.onNext(LifecycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown steps are emitted before the super call and start-up steps after it, so
        // subscribers hear PAUSE, STOP and DESTROY before the system work for them runs.
        lifecycleProvider.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleProvider.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleProvider.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
