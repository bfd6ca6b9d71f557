package com.common.android.library_common.http;

import d.c_2;
import d.i_2;

public class CacheLoader {
    /*
     *缓存Key的统一方法
     * */
    public static <T> c_2<T> loadWithCache(final String key, c_2<T> networkOB, boolean isForceRefresh) {
        c_2<T> cacheOB = c_2.a(new c_2.f<T>() {
            @Override
            public void call(i_2<? super T> subscribe) {
                T result = (T) com.c.a.h.a(key);
                if (result != null) {
                    subscribe.onNext(result);
                } else {
                    // With nothing stored, the cache source completes empty, so only network
                    // values reach the subscriber.
                    subscribe.onCompleted();
                }
            }
        }).d(d.i.e.e()).a(d.a.b.a_2.a());
        // A forced refresh skips the stored value entirely.
        if (isForceRefresh) {
            return networkOB;
        } else {
            return c_2.b(cacheOB, networkOB).m();
        }
    }
}
