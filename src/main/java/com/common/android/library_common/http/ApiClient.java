/*
 * Runs a Retrofit request through result unwrapping tied to a lifecycle event. It shows the
 * subscriber's progress dialog on subscription, then routes the request through CacheLoader under
 * the subscriber's cache key. The two request methods differ only in which lifecycle event ends
 * the request: one takes it as an argument, the other always uses DESTROY. A single shared
 * instance comes from getInstance.
 */
package com.common.android.library_common.http;

import android.content.Context;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class ApiClient {

    private ApiClient() {

    }

    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.INSTANCE;
    }

    /**
     * 生命周期对象和进度框，不延长Subscription生命周期
     */
    public void requestWithLifecycle(final Context context, Observable observable,
                                     final HttpSubscriber subscriber,
                                     boolean isCache, LifecycleEvent event, PublishSubject<LifecycleEvent> eventObservable) {
        // The dialog appears when the cache loader subscribes, not when this method is called, so
        // nothing shows if the observable is never subscribed.
        Observable request =
                observable.compose(RetrofitClient.unwrapResult(event, eventObservable))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                subscriber.showProgressDialog(context);
                            }
                        });
        // The cache flag is passed negated, so isCache true reaches CacheLoader as false.
        CacheLoader.loadWithCache(subscriber.getCacheKey(), request, !isCache).subscribe(subscriber);
    }

    /**
     * 生命周期对象和进度框，延长Subscription生命周期
     */
    public void request(final Context context, Observable observable,
                        final HttpSubscriber subscriber, boolean isCache, PublishSubject<LifecycleEvent> eventObservable) {
        Observable request =
                observable.compose(RetrofitClient.unwrapResult(LifecycleEvent.DESTROY, eventObservable))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                subscriber.showProgressDialog(context);
                            }
                        });

        CacheLoader.loadWithCache(subscriber.getCacheKey(), request, !isCache).subscribe(subscriber);

    }

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

}
