/*
 * Declares the callback that the permission helpers run when the needed permissions are already
 * granted.
 */
package com.cytatix.wodada.util;

public interface onRequestPermissionsListener {
    /*
     * 权限请求成功后回调
     * */
    void onRequestLater();
}
