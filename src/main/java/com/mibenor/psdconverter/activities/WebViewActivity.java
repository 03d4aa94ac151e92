/*
 * Screen that loads the page named by the webviewUrl extra into a WebView, showing a cancellable
 * progress dialog while a page loads and a toast for load errors. Without a connection it loads
 * nothing and shows an alert whose OK action finishes the activity. Injection happens inside
 * initViews, ahead of the only read of dialogManager.
 */
package com.mibenor.psdconverter.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

import unnamed.DialogHelper;
import unnamed.NetworkUtils;

public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public ProgressDialog progressDialog;
    @Inject
    DialogHelper dialogManager;

    @Override
    public void initViews(View rootLayout) {
        initToolbar(getString(R.string.policy));
        AppClass.getComponent().inject(this);

        webView = findViewById(R.id.idWebView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.plsWait));
        // Cancellable, so the user can dismiss the wait dialog while loading goes on.
        progressDialog.setCancelable(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the dialog; onPageFinished hides it again through
                // dismissProgress.
                progressDialog.show();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebViewActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The request-based callback is unpacked into error code, description text and URL
                // and routed to the older overload, so both report errors with the same toast.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        });

        if (NetworkUtils.isConnected()) {
            Bundle extras = getIntent().getExtras();
            // With no extras at all nothing is loaded and the WebView stays empty.
            if (extras != null) {
                String pageUrl = extras.getString("webviewUrl");
                webView.loadUrl(pageUrl);
            }
        } else {
            dialogManager.showAlertDialog(this, getString(R.string.noInternetConnection), getString(R.string.noIntMessage), getString(R.string.ok), () -> closeActivity());
        }
    }

    public final void dismissProgress() {
        // The guard makes repeated calls harmless, for example when onPageFinished fires for a
        // dialog that was already dismissed or never shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
