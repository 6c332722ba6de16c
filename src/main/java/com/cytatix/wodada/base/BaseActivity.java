package com.cytatix.wodada.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.cytatix.wodada.R;
import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every screen: sets the layout, binds the views, readies the status bar and calls
 * initView. The presenter type is only declared here; each screen creates its own presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseContract.View {

    //状态栏
    protected ImmersionBar mImmersionBar;
    //加载中的dialog
    private ProgressDialog progressDialog;
    //定时关闭加载中的dialog
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());
    private final Runnable closeLoadingTask = this::closeLoading;
    //当前的Toast
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound here, so the views are ready in initView; screens that bind again after
        // super.onCreate only bind a second time.
        ButterKnife.bind(this);
        // The usual bar: the app colour, the content below it. Screens that want another one
        // set it again in initView.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).init();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        loadingHandler.removeCallbacks(closeLoadingTask);
        closeLoading();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    /**
     * 加载布局layoutId
     *
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 初始化View, after the layout is set and bound
     *
     * @param savedInstanceState savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * Whether the screen allows sliding back. Screens that must not be left that way (the tabs,
     * the login) return false. This base has no slide gesture of its own.
     */
    public boolean supportSlideBack() {
        return true;
    }

    /**
     * 简单的Toast
     *
     * @param tip tip
     */
    @Override
    public void showToast(String tip) {
        // The last toast is kept so closeToast can take it away.
        toast = Toast.makeText(this, tip, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 关闭Toast
     */
    public void closeToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 带Loading的Toast. A null msg closes the dialog instead; an empty msg becomes "加载中...",
     * and a null or non-positive time becomes 30000.
     *
     * @param msg  消息
     * @param time 时间
     */
    @Override
    public void showLoading(String msg, Integer time) {
        if (msg == null) {
            closeLoading();
        } else {
            if (time == null || time <= 0) {
                time = 30000;
            }
            if (msg.equals("")) {
                msg = "加载中...";
            }
            // Created once and reused, so repeated calls update the message instead of stacking
            // dialogs.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
            }
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
            loadingHandler.removeCallbacks(closeLoadingTask);
            loadingHandler.postDelayed(closeLoadingTask, time);
        }
    }

    /**
     * 关闭小菊花
     */
    public void closeLoading() {
        // Only a showing dialog is dismissed and dropped; the next showLoading builds a new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog.cancel();
                progressDialog = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * 线程变换: subscribes on the io scheduler and delivers on the main thread; apply it with
     * compose().
     *
     * @param <T> Object
     * @return tObservableTransformer
     */
    public <T> ObservableTransformer<T, T> setThread() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
