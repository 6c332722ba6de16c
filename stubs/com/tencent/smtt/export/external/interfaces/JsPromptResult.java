// Stand-in for the X5 JsPromptResult: the answer to a JavaScript prompt, handed on to android.webkit.JsPromptResult by the stand-in WebView.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
}
