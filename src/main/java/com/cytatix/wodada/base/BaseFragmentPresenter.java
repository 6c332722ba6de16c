/*
 * Base for fragments typed with a BasePresenter subclass. It inflates the layout from getLayoutId,
 * binds views with ButterKnife, calls finishCreateView, and offers a short toast plus a spinner
 * dialog that closes itself after a timeout. showLoading creates the dialog and its timer handler
 * lazily and reuses them, while closeLoading dismisses the dialog and drops it.
 */
package com.cytatix.wodada.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseFragmentPresenter<PRESENTER extends BasePresenter> extends Fragment {

    private ProgressDialog progressDialog;
    /**
     * handler and runnable are created together on the first showLoading and reused afterwards, so
     * removeCallbacks always targets the same pending task.
     */
    private Runnable runnable;
    private Handler handler;

    /**
     * 加载布局layoutId
     *
     * @return layoutId
     */
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Empty hook that subclasses may override. Nothing in this class calls it.
     */
    public void onViewShow() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        finishCreateView(savedInstanceState);
    }

    /**
     * 当View创建完成后初始化
     *
     * @param savedInstanceState savedInstanceState
     */
    public abstract void finishCreateView(Bundle savedInstanceState);

    /**
     * 简单的Toast
     *
     * @param tip tip
     */

    public void showToast(String tip) {
        // Uses getActivity as the context, so call this only while the fragment is attached.
        Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
    }


    /**
     * 带Loading的Toast
     *
     * @param msg  消息
     * @param time 时间
     */

    public void showLoading(String msg, Integer time) {
        if (msg == null) {
            closeLoading();
        } else {
            if (time == null || time <= 0) {
                // Defaults to 30000 ms when time is null, zero or negative.
                time = 30000;
            }
            if (msg.equals("")) {
                msg = "加载中...";
            }
            if (progressDialog == null) {
                // Built with the activity context. closeLoading drops it, so the next call creates
                // a fresh dialog.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
            }
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
            // Closed on its own once the time has passed.
            if (handler == null) {
                // new Handler() binds to the calling thread's looper, so the first showLoading
                // must run on a thread that has one, normally the main thread.
                handler = new Handler();
                runnable = this::closeLoading;
            }
            // Cancels the previous close, so the newest call sets the deadline. For example,
            // showLoading("x", 5000) followed by showLoading("y", 2000) one second later closes
            // the dialog at three seconds.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, time);
        }
    }

    /**
     * 关闭小菊花
     */
    public void closeLoading() {
        // Only a dialog that is showing is dismissed and forgotten. Exceptions from dismiss or
        // cancel are swallowed.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog.cancel();
                progressDialog = null;
            } catch (Exception e) {

            }
        }
    }

}
