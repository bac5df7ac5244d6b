/*
 * Screen that shows one web page, with the title and URL read from the intent extras "title" and
 * "url"; the back button closes it.
 */
package com.brabevel.autoese.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brabevel.autoese.R;

/**
 * 网页：标题来自"title"，地址来自"url"
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TextView title = findViewById(R.id.id_web_title);
        // When the extra is missing, getStringExtra returns null and the title shows empty.
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.id_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.id_webview);
        // With a plain WebViewClient set, links load inside this WebView instead of going to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
