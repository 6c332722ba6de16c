// Stand-in for Umeng analytics: the page-time calls are no-ops (no analytics are collected).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
