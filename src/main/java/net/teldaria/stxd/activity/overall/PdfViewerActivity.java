/*
 * Embeds the PDF in a WebView by loading an online viewer page, with the PDF's address URL-encoded
 * into the viewer's url parameter. A progress dialog is shown before the load starts, and the
 * WebViewClient dismisses it once the page finishes.
 */
package net.teldaria.stxd.activity.overall;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows the PDF whose link comes in the extra "linkpdf", through an online document viewer.
 */
public class PdfViewerActivity extends AppCompatActivity {
    private static final String URL_VIEWER = "https://docs.google.com/viewer?embedded=true&url=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Đang tải...");
        progressDialog.show();
        // The viewer page relies on JavaScript to render the document.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked because onPageFinished can fire more than once for one load, for example
                // across redirects inside the viewer.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
        try {
            // Encoding keeps the PDF link's own "?" and "&" from being read as parameters of the
            // viewer's address.
            webView.loadUrl(URL_VIEWER + URLEncoder.encode(getIntent().getStringExtra("linkpdf"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
