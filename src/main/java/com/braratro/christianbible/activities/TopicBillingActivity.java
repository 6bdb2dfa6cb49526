/*
 * Presents the paid topics offer and hands the purchase to TopicBillingDialogActivity, started for
 * a result. A tap on the purchase button logs a begin-checkout event and passes the topic SKU with
 * billing type inapp. When the dialog returns RESULT_OK under this request code, the button reads
 * purchased and this screen finishes with RESULT_OK. Close and back finish without setting a
 * result.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;

import app.analytics.EventLogger;
import app.topics.PaidTopicInfo;

public class TopicBillingActivity extends BaseThemedActivity {
    @BindView(R.id.tvPurchaseButton) TextView mPurchaseButton;

    private EventLogger analyticsLogger;

    /**
     * Tells the dialog's result apart from any other result that reaches onActivityResult.
     */
    private static final int REQUEST_CODE_DIALOG = 1203;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DIALOG && resultCode == RESULT_OK) {
            mPurchaseButton.setText(getString(R.string.purchased));
            // The starting intent is passed back as the result data, so the caller gets back
            // whatever extras it sent.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    @OnClick
    void onClickTopicPurchaseButton() {
        PaidTopicInfo paidTopicInfo = new PaidTopicInfo(getContext());
        analyticsLogger.setBeginCheckoutLogEvent(paidTopicInfo.getCode());
        Intent intent = new Intent(getContext(), TopicBillingDialogActivity.class);
        intent.putExtra("SKU", paidTopicInfo.getCode());
        intent.putExtra("SKU_BILLING_TYPE", "inapp");
        startActivityForResult(intent, REQUEST_CODE_DIALOG);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @OnClick
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_billing);

        ButterKnife.bind(this);

        analyticsLogger = new EventLogger(getContext());
    }
}
