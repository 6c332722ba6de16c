// Stand-in for the X5 WebView: a frame around an android.webkit.WebView that does the work; the X5 clients are adapted onto android.webkit's.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

import java.util.Map;

/**
 * Pages always run on the system engine, in an inner android.webkit.WebView that fills this frame.
 * Each call is forwarded to that view, and each X5 client is wrapped in an adapter that hands
 * callbacks on with this frame as the view.
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView mWebView;
    private WebSettings mSettings;
    // The engine here is android.webkit's, which is always ready, so the extension handle is never null.
    private final IX5WebViewExtension mExtension = new IX5WebViewExtension() {
    };

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new android.webkit.WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        if (mSettings == null) {
            mSettings = new WebSettings(mWebView.getSettings());
        }
        return mSettings;
    }

    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public void setWebChromeClient(WebChromeClient client) {
        mWebView.setWebChromeClient(new ChromeClientAdapter(client));
    }

    public void setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(new ViewClientAdapter(client));
    }

    public void setDownloadListener(DownloadListener listener) {
        mWebView.setDownloadListener(listener::onDownloadStart);
    }

    public IX5WebViewExtension getX5WebViewExtension() {
        return mExtension;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mWebView.loadUrl(url, additionalHttpHeaders);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void reload() {
        mWebView.reload();
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    private static JsResult jsResult(final android.webkit.JsResult result) {
        return new JsResult() {
            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        };
    }

    private final class ChromeClientAdapter extends android.webkit.WebChromeClient {
        private final WebChromeClient mClient;

        ChromeClientAdapter(WebChromeClient client) {
            mClient = client;
        }

        /**
         * The X5 client's openFileChooser is never called here, because android.webkit asks only
         * through this method; the params handed on carry only createIntent.
         */
        @Override
        public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final FileChooserParams fileChooserParams) {
            return mClient.onShowFileChooser(WebView.this, filePathCallback::onReceiveValue,
                    new WebChromeClient.FileChooserParams() {
                        @Override
                        public Intent createIntent() {
                            return fileChooserParams.createIntent();
                        }
                    });
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            mClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            mClient.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return mClient.onJsAlert(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return mClient.onJsConfirm(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                  final android.webkit.JsPromptResult result) {
            return mClient.onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult() {
                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            });
        }

        @Override
        public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return mClient.onJsBeforeUnload(WebView.this, url, message, jsResult(result));
        }
    }

    private final class ViewClientAdapter extends android.webkit.WebViewClient {
        private final WebViewClient mClient;

        ViewClientAdapter(WebViewClient client) {
            mClient = client;
        }

        /**
         * The request handed on carries only its URL, read from android.webkit's request when
         * asked; its method, headers and frame details are not passed.
         */
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, final android.webkit.WebResourceRequest request) {
            return mClient.shouldOverrideUrlLoading(WebView.this, request::getUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return mClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            mClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            mClient.onPageFinished(WebView.this, url);
        }
    }
}
