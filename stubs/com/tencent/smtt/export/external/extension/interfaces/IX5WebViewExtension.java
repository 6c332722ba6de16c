// Stand-in for the X5 WebView's extension handle: a type only; the stand-in WebView hands out one to say its engine is ready.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {
}
