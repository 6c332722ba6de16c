/*
 * Declares a public class that has no fields and no methods.
 */
package com.cytatix.wodada.util;

public class BaiduVoice {
}
