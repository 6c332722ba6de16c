package com.cytatix.wodada.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytatix.wodada.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息接收: the push notifications' receiver. A received notification leaves its id in
 * notifyid (MainFragment clears that notification when the call ends); a tapped one is routed by
 * MainActivity.clickPushListen with the "noticetype" of its extras JSON ("kfnotice",
 * "onlineorder_<deskid>" or a URL).
 */
public class PushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    //最后一条通知的id
    public static int notifyid = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            notifyid = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            try {
                JSONObject extras = new JSONObject(intent.getStringExtra(EXTRA_EXTRA));
                MainActivity.clickPushListen(extras.optString("noticetype"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
