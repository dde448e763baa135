/*
 * Shows a hosted donation page in a WebView, with a progress bar. onCreate loads the page, turns
 * on JavaScript and keeps link navigation inside the view. Back steps through the page history
 * before leaving the screen.
 */
package org.elradex.suryafoundation.MainApplication;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import org.elradex.suryafoundation.R;

public class make_donation extends AppCompatActivity {
public WebView webView;
public ProgressBar progressBar;

    @Override
    public void onBackPressed()
    {
        // Back first steps through pages visited in this WebView, and only when there is no
        // history left does it hand over to NavigationHelper.
        if(webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            NavigationHelper.navigateBack(this);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_donation);
        webView=(WebView)findViewById(R.id.webview);
        progressBar=(ProgressBar)findViewById(R.id.progressbar);
        // The "../" segment is resolved by standard URL normalization, so the request goes to the
        // donate path at the site root rather than one under master.
        webView.loadUrl("https://www.charity.example/master/../donate/");
        webView.getSettings().setJavaScriptEnabled(true);
        // keep every followed link inside this WebView
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks the load as handled here, and the call above loads the same
                // URL in this view.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // The bar is made visible on every update and hidden once progress reaches 100, so
                // each new page load shows it again.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if(newProgress==100)
                {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
