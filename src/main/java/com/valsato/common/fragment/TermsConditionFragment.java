/*
 * Shows the terms page in a WebView, choosing the individual or the corporate page from the stored
 * user type. Links followed from the page load inside the same WebView, with a progress bar shown
 * while they load.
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

public class TermsConditionFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressbar;



    public static Fragment getInstance() {
        return new TermsConditionFragment();
    }

    @Override
    protected void initVariables() {
        mWebview.setWebViewClient(new myWebClient());
        mWebview.getSettings().setJavaScriptEnabled(true);
        // A user value of 1 selects the individual terms. Any other value, including 0, falls
        // through to the corporate page.
        if (mPreference.getUser() == 1) {
            mWebview.loadUrl(ApiManager.getPageUrl("terms_and_conditions_individual.html"));
        } else {
            mWebview.loadUrl(ApiManager.getPageUrl("terms_and_conditions_corporate.html"));
        }

    }

    @Override
    protected int getContentView() {
        // Reuses the about-us layout, so that layout must contain the webview and progress_bar ids
        // bound above.
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {


    }





    @Override
    public void onClick(View view) {

    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Override page so it's load on my view only
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is the only place in this class that shows the bar, so it appears only for
            // links followed from a loaded page.
            mProgressbar.setVisibility(View.VISIBLE);
            view.loadUrl(url);

            // Return true here to indicate that we are handling loading the URL manually:
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar after any page finishes, including the first one loaded in
            // initVariables.
            mProgressbar.setVisibility(View.GONE);
        }

    }
}
