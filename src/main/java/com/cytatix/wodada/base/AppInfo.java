package com.cytatix.wodada.base;

/**
 * App-wide values shared between screens.
 */
public class AppInfo {
    //已连接的蓝牙打印机地址
    public static String btAddress = "";
}
