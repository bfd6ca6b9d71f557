/*
 * Base Rx subscriber for HTTP calls. On success it may store the result in Hawk and then passes it
 * to _onNext. On failure it turns the throwable into a BN_Exception for _onError, and for certain
 * codes it shows a toast and posts a token event. Both end paths dismiss the current DialogManager
 * dialog, which showProgressDialog may have opened with this subscriber as its cancel listener.
 * Values saved under cacheKey are the ones CacheLoader.loadWithCache reads back under the same
 * key.
 */
package com.common.android.library_common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.common.android.library_common.R;
import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.http.exception.HttpTimeException;
import com.common.android.library_common.util_common.DialogManager;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 可在Http请求时显示一个ProgressDialog,
 * 在Http请求结束时关闭ProgressDialog,
 * 调用者自己对请求数据进行处理
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> implements CancelProgressListener {

    private Context mContext;
    /**
     * Only the (Context, boolean) constructor sets this, so only that form can ever show a loading
     * dialog.
     */
    private boolean showProgressDialog = false;
    private String cacheKey;
    private boolean isSave;

    public HttpSubscriber(Context context) {
        this.mContext = context;
    }

    public HttpSubscriber(Context context, String cacheKey, boolean isSave) {
        this.mContext = context;
        this.cacheKey = cacheKey;
        this.isSave = isSave;
    }


    public HttpSubscriber(Context context, boolean showProgressDialog) {
        this.mContext = context;
        this.showProgressDialog = showProgressDialog;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public void onNext(T t) {
        // The value is stored before _onNext runs, and only when isSave is true and the key is
        // non-empty; a later save under the same key replaces the earlier value.
        if (isSave && !TextUtils.isEmpty(cacheKey)) {
            Hawk.put(cacheKey, t);
        }
        _onNext(t);
    }

    protected abstract void _onNext(T t);

    @Override
    public void onError(Throwable e) {
        // With a null context nothing here runs, not even _onError or the dialog dismissal.
        if (mContext != null) {
            BN_Exception exception = null;
            // With no active network a toast is shown and _onError gets code 1002, as for any other
            // failure; exception stays null, so no token event fires.
            if (!HttpSubscriber.isNetworkReachable(BaseApplication.getContext())) {
                ToastUtil.showShortToastRes(BaseApplication.getContext(), R.string.no_network);
                _onError(new BN_Exception(1002, ""));
            } else if (e instanceof HttpTimeException) {
                // The message is expected to be BN_Exception JSON, as RetrofitClient.unwrapResult
                // builds it for a non-zero result code.
                exception = new Gson().fromJson(e.getMessage(), BN_Exception.class);
                _onError(exception);
            } else {
                exception = new BN_Exception(1002, "");
                _onError(exception);
            }
            // Token handling runs after _onError, so the subclass sees the error before the toast
            // and the event.
            if (exception != null) {
                if (exception.getErrorCode() == 17031701 || exception.getErrorCode() == -2) {
                    ToastUtil.showShortToast(BaseApplication.getContext(), exception.getErrorDesc());
                    EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_INVALIDE));
                } else if (exception.getErrorCode() == 17031702) {
                    ToastUtil.showShortToast(BaseApplication.getContext(), exception.getErrorDesc());
                    EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_LESS));
                }

            }
            e.printStackTrace();
            // The dismissal is needed here because Rx calls no onCompleted after onError.
            DialogManager.dismissCurrentDialog();
        }
    }

    protected abstract void _onError(BN_Exception exception);

    @Override
    public void onCompleted() {
        DialogManager.dismissCurrentDialog();
    }

    @Override
    public void onCancelProgress() {
        // This subscriber is the listener given to DialogManager.showLoadingWithCallback;
        // unsubscribing stops the request from delivering anything further to it.
        if (!this.isUnsubscribed()) {
            unsubscribe();
        }
    }

    /**
     * Callers must invoke this themselves, and it does nothing unless the constructor flag was
     * true.
     */
    public void showProgressDialog(Context context) {
        if (this.showProgressDialog) {
            DialogManager.showLoadingWithCallback(context, this);
        }
    }

    public static Boolean isNetworkReachable(Context pContext) {
        ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        return info.isAvailable();
    }
}
