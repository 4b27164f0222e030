/*
 * Shows the privacy policy page from the server in a WebView, built the same way as the about-us
 * screen and reusing its layout. BaseFragment calls initVariables, where the client is set and the
 * page is loaded. The inner client shows the progress bar when a link inside the page is followed
 * and hides it when any page finishes.
 */
package com.valsato.common.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.ApiManager;

public class PrivacyPolicyFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView mWebview;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressbar;

    public static Fragment getInstance() {
        PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
        return privacyPolicyFragment;
    }

    @Override
    protected int getContentView() {
        // The about-us layout supplies the webview and progress_bar ids that the bindings above
        // expect.
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initVariables() {
        mWebview.setWebViewClient(new myWebClient());
        mWebview.getSettings().setJavaScriptEnabled(true); // enable javascript
        mWebview.loadUrl(ApiManager.getPageUrl("privacy_policy_01.html"));
    }

    @Override
    public void onClick(View v) {

    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in this view and returning true keeps navigation inside the
            // WebView.
            mProgressbar.setVisibility(ProgressBar.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressbar.setVisibility(ProgressBar.GONE);
        }
    }
}
