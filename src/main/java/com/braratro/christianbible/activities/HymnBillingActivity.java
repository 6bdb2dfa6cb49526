/*
 * Offers the paid hymn purchase. The purchase button logs a checkout event and opens
 * HymnBillingDialogActivity for the paid hymn SKU as a one-time in-app product. When that dialog
 * returns RESULT_OK under the same request code, this screen opens HymnListActivity and closes
 * itself.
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

import app.brinetix.PaidHymnInfo;
import app.analytics.EventLogger;

public class HymnBillingActivity extends BaseThemedActivity {
    @BindView(R.id.tvPurchaseButton) TextView   mPurchaseButton;
    private EventLogger  analytics;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1119 must match the request code passed to startActivityForResult below. Any other code,
        // or a result other than RESULT_OK, leaves this screen unchanged.
        if (requestCode == 1119 && resultCode == RESULT_OK) {
            // 버튼을 완료버튼으로 바꿔준다.
            mPurchaseButton.setText(getString(R.string.purchased));
            startActivity(new Intent(getContext(), HymnListActivity.class));
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    @OnClick(R.id.tvPurchaseButton) void onClickHymnPurchaseButton() {
        PaidHymnInfo paidHymnInfo = new PaidHymnInfo(getContext());
        analytics.setBeginCheckoutLogEvent(paidHymnInfo.getCode());
        Intent intent = new Intent(getContext(), HymnBillingDialogActivity.class);
        intent.putExtra("SKU", paidHymnInfo.getCode());
        // "inapp" is the Play Billing type for a one-time product, as opposed to a subscription.
        intent.putExtra("SKU_BILLING_TYPE", "inapp");
        startActivityForResult(intent, 1119);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @OnClick(R.id.ivClose) void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hymn_billing);
        ButterKnife.bind(this);
        // analytics is created here, after binding; the purchase button handler relies on it being
        // set.
        analytics = new EventLogger(getContext());
    }
}
