/*
 * Single-screen activity: the back icon finishes it and the WebView loads the page the intent
 * names.
 */
package com.obrezo.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obrezo.R;

/**
 * Shows the privacy policy page whose URL comes in the "privacy_policy" extra.
 */
public class Privacy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.iv_back_privacy).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webview_privacy);
        // With a plain WebViewClient set, links the page follows open inside this WebView instead
        // of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("privacy_policy"));
    }
}
