/*
 * RxJava observer for BaseEntity responses that maps stream callbacks onto request hooks.
 * Subscribing triggers onRequestStart. Every emitted item first triggers onRequestEnd, then
 * onSuccess when isSuccess is true, otherwise onCodeError. An error triggers onRequestEnd and then
 * onFailure, flagged true for network-type exceptions. Exceptions from onSuccess, onCodeError and
 * onFailure are only printed, so a failing subclass handler does not terminate the stream.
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

public abstract class BaseNObserver implements Observer<BaseEntity> {


    /**
     * Stays null when the no-argument constructor is used, so subclasses must check it before use.
     */
    protected Context mContext;


    public BaseNObserver(Context cxt) {
        mContext = cxt;
    }

    public BaseNObserver() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(@NonNull BaseEntity tBaseEntity) {

        // Ends the request before dispatching the result, once for every item emitted.
        onRequestEnd();
        // For example, an entity whose isSuccess returns false reaches onCodeError, which is empty
        // by default, so nothing visible happens.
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


        // Called on the error path as well, so onRequestEnd runs whether the request succeeded or
        // failed.
        onRequestEnd();
        try {
            // Connection refusals, both timeout types, unknown hosts and NetworkErrorException,
            // including their subclasses, set isNetWorkError to true. Every other throwable sets
            // it to false.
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
    protected abstract void onSuccess(BaseEntity t) throws Exception;

    /**
     * 返回了结果,但不是成功时的错误信息
     *
     * @param baseEntity
     * @throws Exception
     */
    protected void onCodeError(BaseEntity baseEntity) throws Exception {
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
