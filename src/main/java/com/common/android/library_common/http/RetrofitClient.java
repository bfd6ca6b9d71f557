package com.common.android.library_common.http;

import android.text.TextUtils;

import b.y;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.http.exception.HttpTimeException;
import com.google.gson.Gson;

import d.c_2;
import d.d.o;
import d.i_2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {


    protected static String baseUrl;


    private static Retrofit retrofit;
    private static y okHttpClient;

    static {
        // getIdentifier returns 0 when no string named domian_api exists. getString then throws
        // and class initialisation fails.
        int baseurlID = BaseApplication.getContext().getResources().getIdentifier("domian_api", "string",
                BaseApplication.getContext().getPackageName());
        baseUrl = BaseApplication.getContext().getResources().getString(baseurlID);

        if (retrofit == null) {
            if (okHttpClient == null) {
                okHttpClient = HttpUtils.getClient();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(okHttpClient)
                    .build();

        }
    }

    /**
     * Replaces the shared Retrofit instance, so later createService calls also use this domain. An
     * empty or null domain falls back to baseUrl.
     */
    public static <T> T createServiceWithUrl(Class<T> clazz, String domian) {

        if (TextUtils.isEmpty(domian)) {
            domian = baseUrl;
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(domian)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(okHttpClient)
                .build();

        return retrofit.create(clazz);
    }

    public static <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Code 0 unwraps to the data. Any other code becomes an HttpTimeException whose message is the
     * JSON of a BN_Exception, which HttpSubscriber.onError parses back. Changing the format on
     * either side breaks the other.
     */
    public static <T> c_2.i<HttpResult<T>, T> unwrapResult(LifecycleEvent event, d.k.c_2<LifecycleEvent> source) {
        return new c_2.i<HttpResult<T>, T>() {
            @Override
            public c_2<T> call(c_2<HttpResult<T>> httpResultObservable) {
                final c_2<LifecycleEvent> eventSource = source.z(new o<LifecycleEvent, Boolean>() {
                    @Override
                    public Boolean call(LifecycleEvent lifecycleEvent) {
                        // Only a lifecycle event equal to event passes this predicate.
                        return lifecycleEvent.equals(event);
                    }
                });
                return httpResultObservable.l(new o<HttpResult<T>, c_2<T>>() {
                    @Override
                    public c_2<T> call(HttpResult<T> result) {
                        c_2<T> _observable;
                        if (result.getCode() == 0) {
                            _observable = toObservable(result.getData());
                        } else {
                            BN_Exception bn = new BN_Exception(result.getCode(), result.getMsg());
                            String msg = new Gson().toJson(bn);
                            _observable = c_2.a(new HttpTimeException(msg));
                        }
                        return _observable;
                    }
                }).q(eventSource).d(d.i.e.e()).g(d.i.e.e())
                        .d(d.a.b.a_2.a()).a(d.a.b.a_2.a());
            }
        };
    }

    /**
     * Emits data, even null, then completes. An exception thrown by the subscriber's onNext is
     * turned into onError.
     */
    private static <T> c_2<T> toObservable(final T data) {
        return c_2.a(new c_2.f<T>() {
            @Override
            public void call(i_2<? super T> subscriber) {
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
