// Stand-in for the X5 JsResult: the answer to a JavaScript dialog, handed on to android.webkit.JsResult by the stand-in WebView.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    void confirm();

    void cancel();
}
