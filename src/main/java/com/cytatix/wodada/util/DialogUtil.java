/*
 * Builds list dialogs and two-button alert dialogs, and manages one shared loading spinner. The
 * list helpers return builders for the caller to show, while the message helper returns an already
 * created dialog. The spinner lives in a static field: showLoading reuses or replaces it and
 * returns it without showing it. Each call also reschedules closeLoading on a main-thread handler,
 * so the latest timeout wins. Passing null content closes the spinner instead.
 */
package com.cytatix.wodada.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

/**
 * 用于AlertDialog显示List
 *
 */
public class DialogUtil {


    /**
     * 用于AlertDialog显示List
     *
     * @param context
     * @param items   选择的列表
     * @param event   监听事件
     * @return
     */
    public static AlertDialog.Builder showDialogList(Context context, String[] items,
                                                     DialogInterface.OnClickListener event) {
        return new AlertDialog.Builder(context).setItems(items, event);
    }

    /**
     * 用于AlertDialog显示List
     *
     * @param context
     * @param title
     * @param message
     * @param items
     * @param event
     * @return
     */
    public static AlertDialog.Builder showDialogList(Context context, String title, String message,
                                                     String[] items, DialogInterface.OnClickListener event) {
        // Title and message are set only when non-empty, so null or "" leaves those areas out of
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(items, event);
        if (title != null && !title.equals("")) {
            builder.setTitle(title);
        }
        if (message != null && !message.equals("")) {
            builder.setMessage(message);
        }
        return builder;
    }


    public static android.app.AlertDialog showDialogMessage(Context context, String title, String msg,
                                                String[] btntitle, DialogInterface.OnClickListener event) {

        // 默认的按钮文字
        if (btntitle == null) {
            // With no labels given, index 0 becomes the negative button and index 1 the positive
            // one.
            btntitle = new String[]{
                    "取消",
                    "确定"
            };
        }
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);
        if (title != null && !title.equals("")) {
            alertDialog.setTitle(title);
        }
        if (msg != null && !msg.equals("")) {
            alertDialog.setMessage(msg);
        }

        // Labels map by position: one label yields only a negative button, two yield both, and any
        // beyond two are ignored. The same listener receives BUTTON_NEGATIVE or BUTTON_POSITIVE as
        // which.
        if (btntitle.length >= 1) {
            alertDialog.setNegativeButton(btntitle[0], event);
        }

        if (btntitle.length >= 2) {
            alertDialog.setPositiveButton(btntitle[1], event);
        }

        android.app.AlertDialog alert = alertDialog.create();
        return alert;
    }



    /**
     * Holds the single loading dialog that all callers share; closeLoading sets it back to null.
     */
    private static ProgressDialog progressDialog;//加载中
    //定时关闭加载框
    private static final Handler loadingHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable lets removeCallbacks cancel the pending timeout before a new one is
     * posted on the main-looper handler.
     */
    private static final Runnable closeLoadingTask = DialogUtil::closeLoading;
    /**
     * 显示加载效果
     *
     * @param content
     */
    public static ProgressDialog showLoading(Context context, String content, Integer outTime) {

        ProgressDialog result = null;

        if (null == content) { //没有内容
            closeLoading(); //关闭加载框
        } else { //非空
            // A missing or non-positive timeout falls back to 30000 ms, so an outTime of 0 closes
            // the spinner after 30 seconds.
            if (outTime == null || outTime <= 0) {
                outTime = 30000;
            }

            if (content.equals("")) {
                content = "加载中...";
            }

            // A dialog that is still showing is reused and only its message changes; otherwise a
            // new one is made for the given context.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形界面
            }
            progressDialog.setMessage(content);
            progressDialog.setCancelable(true);  // 支持用手机的返回键取消
            // Cancelling the earlier timer first means only the latest call's timeout closes the
            // dialog.
            loadingHandler.removeCallbacks(closeLoadingTask);
            loadingHandler.postDelayed(closeLoadingTask, outTime);
            result = progressDialog;
        }
        return result;
    }


    /**
     * 关闭加载框
     */
    public static void closeLoading() {

        // Only a dialog that is showing is dismissed and cleared, so a created but never-shown
        // dialog keeps its reference. Any exception from dismissing is swallowed, and the field is
        // still reset.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog.cancel();
            } catch (Exception e) {

            }
            progressDialog = null;
        }
    }

}
