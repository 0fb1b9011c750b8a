/*
 * Creates a WebView in code as the whole content view and loads the caller's URL into it with
 * default settings.
 */
package com.selvelor.selvelor_new.activities;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page at the "WebURL" extra.
 */
public class CommonWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("WebURL"));
    }
}
