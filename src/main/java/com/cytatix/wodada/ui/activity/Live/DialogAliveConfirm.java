/*
 * Collects a title, a message and two labelled buttons through chained setters, then builds an
 * AlertDialog that the caller shows. Each setter returns the same Builder, and nothing is built
 * until create is called.
 */
package com.cytatix.wodada.ui.activity.Live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 直播确认框：标题、内容、取消按钮和确认按钮
 */
public class DialogAliveConfirm {

    /**
     * Holds the values until create; a setter that is never called leaves its field null.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String cancleText;
        private String confrimText;
        private DialogInterface.OnClickListener cancleListener;
        private DialogInterface.OnClickListener confrimListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancleButton(String text, DialogInterface.OnClickListener listener) {
            this.cancleText = text;
            this.cancleListener = listener;
            return this;
        }

        public Builder setConfrimButton(String text, DialogInterface.OnClickListener listener) {
            this.confrimText = text;
            this.confrimListener = listener;
            return this;
        }

        /**
         * setCancelable(false) stops the back key and taps outside from closing the dialog, so it
         * ends through a button. Each call builds a new dialog from the current values.
         */
        public AlertDialog create() {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(cancleText, cancleListener)
                    .setPositiveButton(confrimText, confrimListener)
                    .setCancelable(false)
                    .create();
        }
    }
}
