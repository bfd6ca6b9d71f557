/*
 * Runs a prepared request through the shared ApiClient and supplies a lifecycle subject for it;
 * HttpRequests builds each Observable and passes the subscriber, dialog flag and subject straight
 * through.
 */
package com.garrarel.lottery.api;

import android.content.Context;

import com.common.android.library_common.http.ApiClient;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Description:     基础请求类
 */
public class BaseRequest {

    /**
     * @param lifecycle 为空时新建一个并发出 RESUME 事件
     */
    protected static void execute(Context ctx, Observable request, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        PublishSubject<LifecycleEvent> subscription;
        if (lifecycle == null) {
            subscription = PublishSubject.create();
            // A PublishSubject delivers only to its current observers, so this RESUME, emitted
            // before ApiClient subscribes, is not replayed to it.
            subscription.onNext(LifecycleEvent.RESUME);
        } else {
            subscription = lifecycle;
        }
        ApiClient
                .getInstance()
                .request(ctx, request, requestResult, showDialog, subscription);
    }

}
