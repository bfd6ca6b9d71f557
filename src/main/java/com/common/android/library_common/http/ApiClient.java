package com.common.android.library_common.http;

import android.content.Context;

public class ApiClient {

    private ApiClient() {

    }

    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.INSTANCE;
    }

    /**
     * 生命周期对象和进度框，不延长Subscription生命周期
     */
    public void requestWithLifecycle(final Context context, d.c_2 observable,
                                     final HttpSubscriber subscriber,
                                     boolean isCache, LifecycleEvent event, d.k.c_2<LifecycleEvent> eventObservable) {
        d.c_2 request =
                observable.a(RetrofitClient.unwrapResult(event, eventObservable))
                        .b(new d.d.b_2() {
                            @Override
                            public void call() {
                                subscriber.showProgressDialog(context);
                            }
                        });
        CacheLoader.loadWithCache(subscriber.getCacheKey(), request, isCache).b(subscriber);
    }

    /**
     * 生命周期对象和进度框，延长Subscription生命周期
     */
    public void request(final Context context, d.c_2 observable,
                        final HttpSubscriber subscriber, boolean isCache, d.k.c_2<LifecycleEvent> eventObservable) {
        d.c_2 request =
                observable.a(RetrofitClient.unwrapResult(LifecycleEvent.DESTROY, eventObservable))
                        .b(new d.d.b_2() {
                            @Override
                            public void call() {
                                subscriber.showProgressDialog(context);
                            }
                        });

        CacheLoader.loadWithCache(subscriber.getCacheKey(), request, isCache).b(subscriber);

    }

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

}
