/*
 * Base for fragments that inflate the layout from getLayoutId, bind views with ButterKnife and
 * then hand over to finishCreateView. It also offers a spinner dialog that closes itself after a
 * timeout. showLoading creates the dialog lazily, reuses it while it exists and posts closeLoading
 * on a main-looper handler. closeLoading dismisses the dialog and drops it, so the next
 * showLoading builds a new one.
 */
package com.cytatix.wodada.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    //加载中的dialog
    private ProgressDialog progressDialog;
    //定时关闭加载中的dialog
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending auto-close when
     * showLoading is called again.
     */
    private final Runnable closeLoadingTask = this::closeLoading;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before finishCreateView so that subclasses can use their bound fields
        // there.
        ButterKnife.bind(this, view);
        finishCreateView(savedInstanceState);
    }

    /**
     * 当View创建完成后初始化
     *
     * @param savedInstanceState savedInstanceState
     */
    public abstract void finishCreateView(Bundle savedInstanceState);

    public void showLoading(String msg, Integer time) {
        if (msg == null) {
            // A null message means hide rather than show.
            closeLoading();
        } else {
            // A missing or non-positive time falls back to 30000 ms. For example, showLoading("",
            // 0) shows the default text for 30 seconds.
            if (time == null || time <= 0) {
                time = 30000;
            }
            if (msg.equals("")) {
                msg = "加载中...";
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
            }
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
            // Restarts the timer, so a later call replaces the earlier deadline instead of letting
            // it close the new message.
            loadingHandler.removeCallbacks(closeLoadingTask);
            loadingHandler.postDelayed(closeLoadingTask, time);
        }
    }

    /**
     * 关闭小菊花
     */
    public void closeLoading() {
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
