/*
 * RxJava observer for BaseInfo responses that turns the stream callbacks into narrower hooks.
 * onSubscribe calls onRequestStart. Each onNext calls onRequestEnd, then onSuccess or onCodeError
 * depending on isSuccess. onError calls onRequestEnd, then onFailure with a flag that separates
 * network errors from other errors. Exceptions thrown by onSuccess, onCodeError or onFailure are
 * printed and not rethrown, so they do not reach the RxJava chain.
 */
package com.cytatix.wodada.base;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseIObserver implements Observer<BaseInfo> {


    /**
     * Null when the no-argument constructor is used, so subclasses must check it before use.
     */
    protected Context mContext;


    public BaseIObserver(Context cxt) {
        mContext = cxt;
    }

    public BaseIObserver() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(@NonNull BaseInfo tBaseEntity) {

        // Runs before the result is handled, and once per emitted item. onComplete does not call
        // it.
        onRequestEnd();
        // isSuccess picks the branch. A response whose isSuccess is false goes to onCodeError,
        // which does nothing unless a subclass overrides it.
        if (tBaseEntity.isSuccess()) {
            try {
                onSuccess(tBaseEntity);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            try {
                onCodeError(tBaseEntity);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

    }

    @Override
    public void onError(@NonNull Throwable e) {


        // The failure path also ends the request, so onRequestEnd runs on both outcomes.
        onRequestEnd();
        try {
            // Checked with instanceof, so subclasses of these five types also count as network
            // errors and pass true. Anything else passes false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);

            } else {
                onFailure(e, false);

            }
        } catch (Exception e1) {
            ThrowableExtension.printStackTrace(e1);
        }

    }

    @Override
    public void onComplete() {

    }

    /**
     * 返回成功
     *
     * @param t
     * @throws Exception
     */
    protected abstract void onSuccess(BaseInfo t) throws Exception;

    /**
     * 返回了结果,但不是成功时的错误信息
     *
     * @param baseEntity
     * @throws Exception
     */
    protected void onCodeError(BaseInfo baseEntity) throws Exception {
    }

    /**
     * 返回失败
     *
     * @param e
     * @param isNetWorkError
     * @throws Exception
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

    /**
     * 请求刚开始时
     */
    protected void onRequestStart() {
    }

    /**
     * 请求结束时
     */
    protected void onRequestEnd() {
    }


    /**
     * 显示网络请求的 Progress Bar
     */
    public void showProgressDialog() {
    }

    /**
     * 请求数据结束后取消 Progress Bar
     */
    public void closeProgressDialog() {
    }
}
