/*
 * Returns an observable that serves the value stored in Hawk under the key and falls back to the
 * network observable when nothing is stored; a forced refresh goes straight to the network.
 */
package com.common.android.library_common.http;

import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CacheLoader {
    /*
     *缓存Key的统一方法
     * */
    public static <T> Observable<T> loadWithCache(final String key, Observable<T> networkOB, boolean isForceRefresh) {
        Observable<T> cacheOB = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscribe) {
                T result = (T) Hawk.get(key);
                if (result != null) {
                    subscribe.onNext(result);
                } else {
                    subscribe.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (isForceRefresh) {
            return networkOB;
        } else {
            // concat subscribes to networkOB only after cacheOB completes, and first() keeps one
            // item, so a cache hit never starts the network request.
            return Observable.concat(cacheOB, networkOB).first();
        }
    }
}
