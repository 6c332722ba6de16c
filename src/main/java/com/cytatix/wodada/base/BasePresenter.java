/*
 * Holds its view through a weak reference, so a presenter that outlives its view does not keep the
 * view in memory. It also supplies a transformer that runs work on the io scheduler and delivers
 * results on the Android main thread. getView returns null once the view is collected or
 * detachView has run, so callers must null-check it.
 */
package com.cytatix.wodada.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class BasePresenter<VIEW> {
    /**
     * Null before attachView and after detachView.
     */
    private WeakReference<VIEW> mViews;

    /**
     * 绑定View
     *
     * @param view view
     */
    protected void attachView(VIEW view) {
        mViews = new WeakReference<>(view);

    }

    /**
     * 线程变换
     *
     * @param <T> Object
     * @return tObservableTransformer
     */
    public <T> ObservableTransformer<T, T> setThread() {
        // Applied with compose: upstream work runs on Schedulers.io(), and downstream callbacks
        // run on the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取View
     */
    public VIEW getView() {
        return isViewAttached() ? mViews.get() : null;
    }

    /**
     * 判断View是否被绑定
     */
    private boolean isViewAttached() {
        return mViews != null && mViews.get() != null;
    }

    /**
     * 销毁View
     */
    protected void detachView() {
        if (mViews != null) {
            mViews.clear();
            mViews = null;
        }
    }


}
