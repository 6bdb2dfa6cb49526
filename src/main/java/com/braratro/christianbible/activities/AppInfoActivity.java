/*
 * Shows the app's label and versionName, and opens WebViewActivity with a content code for the
 * licences or the privacy terms. Closing, by the icon or by back, finishes with a slide to the
 * left. ButterKnife binds the fields and click handlers in onCreate.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;

/**
 * App name and version, with links to the open-source licences and the privacy terms.
 */
public class AppInfoActivity extends BaseThemedActivity {

    @BindView(R.id.tvAppName)
    TextView mAppNameTextView;
    @BindView(R.id.tvVersion)
    TextView mVersionTextView;

    /**
     * The content code goes in the WEBVIEW_CONTENTS extra as an int. The transition is set after
     * startActivity so that it applies to this launch.
     */
    private void moveWebViewActivity(int contents) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("WEBVIEW_CONTENTS", contents);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @OnClick(R.id.tvOpenSourceLicenses)
    void onOpenSourceLicenses() {
        moveWebViewActivity(WebViewActivity.OPEN_SOURCE_LICENSE);
    }

    @OnClick(R.id.tvPrivacyTerms)
    void onPrivacyTerms() {
        moveWebViewActivity(WebViewActivity.PRIVACY_TERMS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // Binding has to come after setContentView because the views are looked up in the content;
        // before this the bound fields are null.
        ButterKnife.bind(this);

        mAppNameTextView.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The app_version string is formatted with versionName as its argument.
            mVersionTextView.setText(getString(R.string.app_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always found.
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through onClose, so the back key and the close icon share the same exit
        // animation.
        onClose();
    }

    @OnClick(R.id.ivClose)
    void onClose() {
        finish();
        // Called after finish, so it replaces the default exit animation.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
