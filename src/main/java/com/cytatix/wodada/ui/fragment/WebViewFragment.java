package com.cytatix.wodada.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytatix.wodada.base.BaseConfig;

/**
 * 网页标签页 (tabs 4-6 of MainActivity, and slot 2 for salesmen): shows the page whose URL
 * MainActivity saved in prefs "webview" key "url" just before the tab is first shown. The login
 * token is added to the URL as in WebViewActivity, and links open inside the tab.
 */
public class WebViewFragment extends Fragment {

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getContext());
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";App/WddApp/dgapp;");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences sp = getActivity().getSharedPreferences("webview", Context.MODE_PRIVATE);
        String url = sp.getString("url", "");
        if (url.indexOf("token") <= 0) {
            if (url.indexOf("?") > -1) {
                url += "&token=" + BaseConfig.getLoginToken();
            } else {
                url += "?token=" + BaseConfig.getLoginToken();
            }
        }
        webView.loadUrl(url);
    }
}
