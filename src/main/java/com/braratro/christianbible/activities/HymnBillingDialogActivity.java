/*
 * Runs a dimmed dialog for buying one hymn SKU through Google Play billing, then has the receipt
 * checked by a Firebase callable function. The BillingManager listener drives the flow: setup
 * completion makes the dialog ready, and a purchase update sends the matching purchase to
 * validatePurchase. The server's status then moves the dialog to success, or to invalid with a
 * consume whose callback ends the flow. Every step goes through updateState, which sets the title,
 * description, buttons and spinner from the purchasing and purchased flags. The caller learns of a
 * completed purchase from RESULT_OK.
 */
package com.braratro.christianbible.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.gson.Gson;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.victor.loading.rotate.RotateLoading;

import app.billing.BillingManager;
import app.billing.BillingManager.BillingListener;
import app.data.bible.AppSettings;
import app.analytics.EventLogger;
import app.network.FunctionsApi;
import app.network.model.ApiResponse;
import app.brinetix.PaidHymnInfo;
import app.util.Logger;
import app.util.NetworkUtils;

import java.util.List;

public class HymnBillingDialogActivity extends BaseThemedActivity {

    @BindView(R.id.tvDialogTitle)
    TextView mTitleTextView;

    @BindView(R.id.tvDialogDescription)
    TextView mDescriptionTextView;

    @BindView(R.id.tvYesButton)
    TextView mPurchaseButton;

    @BindView(R.id.tvNoButton)
    TextView mCloseButton;

    @BindView(R.id.rotateLoading)
    RotateLoading mRotateLoading;

    /**
     * Read from the launching intent's extras and left null when those extras are absent; both go
     * to initiatePurchaseFlow, and sku is also the SKU sent for receipt validation.
     */
    private String sku;
    private String skuBillingType;

    /**
     * Only updateState writes these flags. While purchasing is true, back presses are ignored, the
     * close button is hidden and the spinner runs; once purchased is true, the purchase button
     * acts as a close button that returns RESULT_OK.
     */
    private boolean purchasing;
    private boolean purchased;

    /**
     * Still null during the first updateState call in onCreate, and updateState reads that to keep
     * the purchase button unclickable until billing setup reports back.
     */
    private BillingManager billingManager;
    private EventLogger analytics;

    @Override
    protected void applyTheme(AppSettings personalSettings) {
        setTheme(R.style.ChristianBibleTheme_NoActionBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dims whatever lies behind this dialog-styled window to 80 percent; it is applied before
        // setContentView.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);

        setContentView(R.layout.activity_hymn_billing_dialog);

        ButterKnife.bind(this);

        /** intent 의 Extras 에서 SKU 정보를 읽는다.*/
        readIntentExtras();

        /** initial state */
        updateState(DEFAULT);

        /** analytics */
        analytics = new EventLogger(getContext());

        /** 빌링 설정 */
        billingManager = new BillingManager(this, createBillingListener());
    }

    @Override
    protected void onDestroy() {
        Logger.i("onDestroy");
        if (billingManager != null) {
            billingManager.destroy();
        }
        super.onDestroy();
    }

    /**
     * Back is ignored mid-purchase so the validation result is never dropped; after a verified
     * purchase it still reports RESULT_OK, as the purchase button would.
     */
    @Override
    public void onBackPressed() {
        if (!purchasing) {
            if (purchased) {
                setResult(RESULT_OK);
            }
            onClose();
        }
    }

    @OnClick(R.id.tvNoButton)
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Has two roles. After SUCCESS the button reads as close, so the toast plus RESULT_OK simply
     * confirm and leave. Otherwise it checks the network and hands off to Play billing, whose
     * outcome arrives later in onPurchasesUpdated.
     */
    @OnClick(R.id.tvYesButton)
    void startPurchase() {
        if(purchased) {
            Toast.makeText(getContext(), getString(R.string.success_hymn_purchase), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            onClose();
        } else {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                Toast.makeText(getContext(), getString(R.string.need_network_connect), Toast.LENGTH_SHORT).show();
                return;
            }

            /** 인앱 결재 */
            billingManager.initiatePurchaseFlow(sku, skuBillingType);
        }
    }

    /**
     * The switch only sets the texts and flags for the given state, and an unknown value leaves
     * them alone. The code after the switch always recomputes the buttons and spinner from the
     * flags.
     */
    private void updateState(int enterNewState) {
        switch (enterNewState) {
            case PURCHASE_READY: {
                Logger.i("PURCHASE_READY");
                mTitleTextView.setText(getString(R.string.purchase));
                mDescriptionTextView.setText(getString(R.string.excuse_hymn_purchase));
                purchasing = purchased = false;
                break;
            }
            case VALIDATING: {
                Logger.i("VALIDATING");
                mTitleTextView.setText(getString(R.string.purchased));
                mDescriptionTextView.setText(getString(R.string.validate_purchase));
                purchasing = true;
                purchased = false;
                break;
            }
            case SUCCESS: {
                Logger.i("SUCCESS");
                mTitleTextView.setText(getString(R.string.purchased));
                mDescriptionTextView.setText(getString(R.string.success_hymn_purchase));
                purchasing = false;
                purchased = true;
                break;
            }
            case INVALID_OR_CANCEL: {
                Logger.i("INVALID_OR_CANCEL");
                mTitleTextView.setText(getString(R.string.validate_purchase_failed));
                mDescriptionTextView.setText(getString(R.string.invalid_receipt));
                purchasing = true;
                purchased = false;
                break;
            }
            case CONSUME_FINISHED: {
                Logger.i("CONSUME_FINISHED");
                mTitleTextView.setText(getString(R.string.install_failed));
                mDescriptionTextView.setText(getString(R.string.failed_hymn_purchase));
                purchasing = false;
                purchased = false;
                break;
            }
            case DEFAULT: {
                Logger.i("DEFAULT");
                mTitleTextView.setText("");
                mDescriptionTextView.setText("");
                purchasing = purchased = false;
                break;
            }
        }

        // onCreate first calls this before billingManager exists, so the button starts
        // unclickable. ButterKnife.bind has already run by then, so registering the click listener
        // does not undo this. The PURCHASE_READY call from the setup callback makes it clickable.
        mPurchaseButton.setClickable(billingManager == null ? false : true);
        // Example: SUCCESS gives purchasing=false and purchased=true, so the purchase button shows
        // with the close label and the close button hides. VALIDATING gives true and false, so
        // both buttons hide and only the spinner remains.
        mPurchaseButton.setVisibility(purchasing && !purchased ?  View.INVISIBLE : View.VISIBLE);
        mCloseButton.setVisibility(!purchasing && !purchased ? View.VISIBLE : View.INVISIBLE);
        mPurchaseButton.setText(purchased ? getString(R.string.close) : getString(R.string.yes));
        if(purchasing) {
            Logger.i("start");
            mRotateLoading.start();
        } else {
            Logger.i("stop");
            mRotateLoading.stop();
        }
    }

    /**
     * Returns without any state change when offline or when the purchase is null, so the dialog
     * keeps its current state. Otherwise it logs the purchase, shows VALIDATING and calls the
     * server asynchronously.
     */
    private void validatePurchase(Purchase purchase) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), getString(R.string.need_network_connect), Toast.LENGTH_SHORT).show();
            return;
        }

        if (purchase == null) {
            return;
        }

        analytics.setPurchasedLogEvent(purchase.getSku());
        updateState(VALIDATING);

        FunctionsApi api = new FunctionsApi();
        // The activity's sku field is sent here, together with the purchase's own package name and
        // token.
        api.callValidateReceipt(sku, purchase.getPackageName(), purchase.getPurchaseToken(),
            new OnCompleteListener<HttpsCallableResult>() {
                @Override
                public void onComplete(Task<HttpsCallableResult> task) {
                    if (task.isSuccessful()) {
                        // The callable's data is expected to be a JSON string, which Gson maps
                        // onto ApiResponse.
                        String result = (String) task.getResult().getData();
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        Logger.i("status : " + response.getStatus());
                        Logger.i("message : " + response.getMessage());

                        // Only statuses 400 and 402 count as rejection, and any other status
                        // counts as success. Example: 402 gives INVALID_OR_CANCEL and then
                        // consumeAsync, and its onConsumeFinished callback moves on to
                        // CONSUME_FINISHED, which clears purchasing so the close button returns.
                        switch (response.getStatus()) {
                            case 400:
                            case 402:
                                updateState(INVALID_OR_CANCEL);

                                /** 유효하지 않은 영수증은 consume 처리한다. */
                                billingManager.consumeAsync(purchase.getPurchaseToken());
                                break;

                            default:
                                /** 구매 성공 */
                                updateState(SUCCESS);
                                break;
                        }
                    } else {
                        Exception e = task.getException();
                        if (e instanceof FirebaseFunctionsException) {
                            FirebaseFunctionsException functionsException = (FirebaseFunctionsException) e;
                            functionsException.getCode();
                            functionsException.getDetails();
                        }
                    }
                }
            }
        );
    }

    /**
     * Fields stay null when the intent or its extras are missing; keys "SKU" and
     * "SKU_BILLING_TYPE".
     */
    private void readIntentExtras() {
        if (getIntent() != null &&
            getIntent().getExtras() != null) {
            sku = getIntent().getExtras().getString("SKU");
            skuBillingType = getIntent().getExtras().getString("SKU_BILLING_TYPE");
        }
    }

    private BillingListener createBillingListener() {
        return new BillingListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Logger.i("onBillingClientSetupFinished");
                updateState(PURCHASE_READY);
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Logger.i("onPurchasesUpdated");

                PaidHymnInfo paidHymnInfo = new PaidHymnInfo(getContext());
                for (int i = 0; i < purchases.size(); i++) {
                    if (purchases.get(i).getSku().equals(paidHymnInfo.getCode())) {
                        /** 여러 구매 중 한 개의 항목만 검증한다. */
                        validatePurchase(purchases.get(i));
                        break;
                    }
                }
            }

            @Override
            public void onConsumeFinished(String token, int responseCode) {
                Logger.i("onConsumeFinished");
                updateState(CONSUME_FINISHED);
            }
        };
    }

    /**
     * 결재 과정의 상태
     */
    private static final int DEFAULT = 0;
    /**
     * updateState compares only these values, so they just need to stay distinct from each other.
     */
    private static final int PURCHASE_READY = 1;
    private static final int VALIDATING = 2;
    private static final int SUCCESS = 5;
    private static final int INVALID_OR_CANCEL = 4;
    private static final int CONSUME_FINISHED = 7;
}
