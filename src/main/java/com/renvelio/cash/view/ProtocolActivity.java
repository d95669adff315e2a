/*
 * Shows a web page in a WebView, taking its address and a page type from the launch bundle, and
 * tracks the load in a state layout overlay. The overlay shows loading when a page starts, error
 * when the page itself fails, and is hidden when a page finishes without a recorded failure. The
 * loadFailed flag links these steps: the error path sets it, the reload listener clears it, and
 * onPageFinished reads it. Received page titles replace the placeholder title. The back area and
 * the back key both go through exit(), which logs an analytics event for the "confitmLoan" page
 * type before finishing.
 */
package com.renvelio.cash.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

import analytics.Analytics;

import r1.MvpPresenter;

public class ProtocolActivity extends BaseMvpActivity {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.webview)
    public WebView mWebView;

    /**
     * Stays null when bundle() receives no bundle; initView passes it to loadUrl as it is.
     */
    public String url;

    /**
     * Defaults to empty rather than null so the equals call in exit() works when no bundle was
     * passed.
     */
    public String pageType = "";
    /**
     * Only the reload listener clears this, so onPageStarted shows loading but does not forget an
     * earlier failure.
     */
    public boolean loadFailed = false;

    /**
     * Both keys default to an empty string when absent; a null bundle leaves url null and pageType
     * empty.
     */
    @Override
    public void bundle(Bundle bundle) {
        if(null!=bundle){
            url = bundle.getString("url", "");
            pageType = bundle.getString("type", "");
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    /**
     * The comparison is exact and case-sensitive, and the event is logged with the current time
     * before the activity finishes.
     */
    public final void exit(){
        if (pageType.equals("confitmLoan")){
            Analytics.getInstance().logEvent("loanConfirm_2", System.currentTimeMillis());
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.protocol;
    }

    /**
     * The flag is set so that a later onPageFinished leaves the error overlay in place.
     */
    public final void showErrorState() {
        loadFailed = true;
        // error state
        mStateLayout.setStateType(2);
    }

    @Override
    public void initView() {

        // The loading string stays as the title until onReceivedTitle delivers a non-empty page
        // title.
        mTitleBar.setAppTitle(R.string.state_loading);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // loading state
        mStateLayout.setStateType(1);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // This clears every cookie in the app's shared WebView cookie store, not only this page's,
        // so the page starts with no cookies.
        CookieManager.getInstance().removeAllCookie();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Both clients are attached before loadUrl so that the first load's callbacks reach them.
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new ProtocolWebViewClient());

        mStateLayout.setOnReloadListener(new StateLayout.ReloadListener() {
            @Override
            public void onReload() {
                // The flag is cleared before reloading; otherwise onPageFinished would keep the
                // error overlay even after a successful retry.
                loadFailed = false;
                mWebView.reload();
            }
        });

        mWebView.loadUrl(url);
    }

    /**
     * Only the back area is bound to this handler.
     */
    @OnClick(R.id.llLeftGoBack)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llLeftGoBack) {
            exit();
        }
    }

    @Override
    public void onError(int errorCode, String errorMag) {

    }

    public class ProtocolWebViewClient extends WebViewClient {

        /**
         * Returning false lets the WebView follow links itself, so linked pages also load here and
         * pass through these callbacks.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
        /**
         * After a failed load, the flag check leaves the error overlay in place.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!loadFailed)
                // hide the state overlay
                mStateLayout.setStateType(5);
        }

        /**
         * This fires for every navigation in this WebView, so following a link shows the loading
         * overlay again.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mStateLayout.setStateType(1);
        }

        /**
         * This older callback has no request to inspect, so every error it reports shows the error
         * state.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorState();
        }

        /**
         * This newer callback carries the request, which lets it tell a main-page failure from a
         * failed sub-resource.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A failed image, script or icon leaves the page shown; only the page itself fails it.
            if (request.isForMainFrame()) {
                showErrorState();
            }
        }
    }

    /**
     * The field is created with the activity, before initView attaches it. Progress changes are
     * only passed to super.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        // A null or empty title keeps whatever is shown, at first the loading placeholder.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if(!TextUtils.isEmpty(title)){
                mTitleBar.setAppTitle(title);
            }
        }
    };

    //判断keycode
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs exit(), which logs and finishes; the key event is still passed to
        // super afterward, as every other key is.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
