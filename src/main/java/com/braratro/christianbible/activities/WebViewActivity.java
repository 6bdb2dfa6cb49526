/*
 * Shows one bundled HTML page from the app's assets in a WebView, chosen by the WEBVIEW_CONTENTS
 * int extra, with a matching toolbar title.
 */
package com.braratro.christianbible.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;

public class WebViewActivity extends BaseThemedActivity {

    /**
     * Values accepted in the WEBVIEW_CONTENTS extra.
     */
    public static final int OPEN_SOURCE_LICENSE = 0;
    public static final int PRIVACY_TERMS = 1;

    @BindView(R.id.tvToolbarTitle)
    TextView mTitleTextView;
    @BindView(R.id.webView)
    WebView mWebView;

    private void loadContent(int contents) {
        String url = "";
        String title = getString(R.string.open_source_licenses);
        // Any value other than PRIVACY_TERMS, such as 5, falls into the default branch and loads
        // the open source licenses page with its title.
        switch (contents) {
            case OPEN_SOURCE_LICENSE:
            default:
                url = "file:///android_asset/license/open_source_licenses.html";
                break;
            case PRIVACY_TERMS:
                url = "file:///android_asset/privacy/privacy_terms.html";
                title = getString(R.string.privacy_terms);
                break;
        }

        mTitleTextView.setText(title);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // Sets UTF-8 as the default text encoding before any load, for pages that declare no
        // encoding.
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");

        // With no extras at all nothing loads, leaving the title and the web view empty; with
        // extras but no WEBVIEW_CONTENTS, the license page is shown.
        if (getIntent().getExtras() != null) {
            loadContent(getIntent().getIntExtra("WEBVIEW_CONTENTS", OPEN_SOURCE_LICENSE));
        }
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    @OnClick
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
