// Stand-in for the X5 ValueCallback: receives a value (e.g. the chosen files) from the stand-in WebView.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
