package com.cytatix.wodada.base;

import android.accounts.NetworkErrorException;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * Observer for typed BaseEntity answers: each one goes to onSuccess or onCodeError by isSuccess,
 * each error to onFailure; exceptions of those handlers are printed and kept out of the stream.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    protected Context mContext;

    public BaseObserver(Context cxt) {
        mContext = cxt;
    }

    /**
     * Leaves mContext null.
     */
    public BaseObserver() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(@NonNull BaseEntity<T> tBaseEntity) {
        onRequestEnd();
        if (tBaseEntity.isSuccess()) {
            try {
                onSuccess(tBaseEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                onCodeError(tBaseEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onRequestEnd();
        try {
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
            e1.printStackTrace();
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
    protected abstract void onSuccess(BaseEntity<T> t) throws Exception;

    /**
     * 返回了结果,但不是成功时的错误信息
     *
     * @param baseEntity
     * @throws Exception
     */
    protected void onCodeError(BaseEntity<T> baseEntity) throws Exception {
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
}
