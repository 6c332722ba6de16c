package com.cytatix.wodada.base;

public interface BaseContract {

    /**
     * Feedback calls a presenter can make on its screen without knowing the Android types behind
     * it.
     */
    interface View {
        /**
         * 简单的Toast
         *
         * @param tip
         */
        void showToast(String tip);

        /**
         * 带Loading的Toast
         *
         * @param msg  消息
         * @param time 时间
         */
        void showLoading(String msg, Integer time);


    }

}
