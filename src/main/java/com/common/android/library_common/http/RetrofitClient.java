/*
 * Builds one shared Retrofit when the class loads. It uses the base URL from the string resource
 * "domian_api", a Gson converter, the RxJava call adapter and the OkHttp client from HttpUtils.
 * createService makes API interfaces from that instance, while createServiceWithUrl rebuilds and
 * replaces it. unwrapResult turns each HttpResult envelope into its data or into an error carrying
 * BN_Exception JSON, which HttpSubscriber.onError parses back. The stream ends when a chosen
 * lifecycle event arrives.
 */
package com.common.android.library_common.http;

import android.text.TextUtils;

import okhttp3.OkHttpClient;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.http.exception.HttpTimeException;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {


    protected static String baseUrl;


    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    static {
        // getIdentifier returns 0 when the resource is missing, and getString then throws
        // Resources.NotFoundException, failing class initialization. BaseApplication must already
        // hold a context when this class is first touched.
        int baseurlID = BaseApplication.getContext().getResources().getIdentifier("domian_api", "string",
                BaseApplication.getContext().getPackageName());
        baseUrl = BaseApplication.getContext().getResources().getString(baseurlID);

        if (retrofit == null) {
            if (okHttpClient == null) {
                okHttpClient = HttpUtils.getClient();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.createDefault())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(okHttpClient)
                    .build();

        }
    }

    public static <T> T createServiceWithUrl(Class<T> clazz, String domian) {

        // A null or empty domain falls back to baseUrl; Retrofit's builder rejects a base URL
        // whose path does not end in "/".
        if (TextUtils.isEmpty(domian)) {
            domian = baseUrl;
        }

        // This overwrites the shared field, so later createService calls also use this domain.
        retrofit = new Retrofit.Builder()
                .baseUrl(domian)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(okHttpClient)
                .build();

        return retrofit.create(clazz);
    }

    public static <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public static <T> Observable.Transformer<HttpResult<T>, T> unwrapResult(LifecycleEvent event, PublishSubject<LifecycleEvent> source) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> httpResultObservable) {
                // takeFirst picks the first event from source that equals the given one. takeUntil
                // then ends the result stream with onCompleted rather than an error. Events sent
                // on the subject before subscription are not seen.
                final Observable<LifecycleEvent> eventSource = source.takeFirst(new Func1<LifecycleEvent, Boolean>() {
                    @Override
                    public Boolean call(LifecycleEvent lifecycleEvent) {
                        return lifecycleEvent.equals(event);
                    }
                });
                // Code 0 yields the data. Any other code becomes an error: code 5 with msg "m"
                // gives BN_Exception(5, "m"), serialized into an HttpTimeException, and
                // HttpSubscriber.onError hands code 5 to _onError. Results are observed on the
                // main thread.
                return httpResultObservable.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        Observable<T> _observable;
                        if (result.getCode() == 0) {
                            _observable = toObservable(result.getData());
                        } else {
                            BN_Exception bn = new BN_Exception(result.getCode(), result.getMsg());
                            String msg = new Gson().toJson(bn);
                            _observable = Observable.error(new HttpTimeException(msg));
                        }
                        return _observable;
                    }
                }).takeUntil(eventSource).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emits the data once and then completes; an exception thrown from a downstream onNext is
     * caught and sent to onError instead.
     */
    private static <T> Observable<T> toObservable(final T data) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    subscriber.onError(ex);
                }
            }
        });
    }

}
