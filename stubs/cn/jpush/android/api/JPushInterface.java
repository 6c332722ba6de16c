// Stand-in for the JPush client: no push service here; the device has no registration id ("") and there are no push notifications to clear.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void clearNotificationById(Context context, int notificationId) {
    }
}
