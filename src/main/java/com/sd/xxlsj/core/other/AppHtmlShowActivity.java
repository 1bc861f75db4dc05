/*
 * Shows a web page under a title bar; the title text and the URL both come from the starting
 * intent. The title and web view arrive through the @BindView fields, getLayoutID names the
 * layout, and init fills the views.
 */
package com.sd.xxlsj.core.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;

/**
 * 网页展示：extra "title" 为标题，"url" 为网页地址
 */
public class AppHtmlShowActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.html_webview)
    WebView webView;

    @Override
    public int getLayoutID() {
        return R.layout.aty_app_html_show;
    }

    @Override
    public void init() {
        tv_title.setText(getIntent().getStringExtra("title"));
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The URL extra is read without a check, so the page shown depends entirely on the caller.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.title_back)
    public void clickBack() {
        // Calls onBackPressed directly, so the title back button does not step back through web
        // history.
        onBackPressed();
    }
}
