/*
 * Runs a one-off purchase of the paid topics as a dimmed dialog and confirms it with a server
 * check before reporting success. onCreate reads the SKU and billing type from the intent, shows
 * the empty DEFAULT state and creates a BillingManager. Its listener moves the dialog to
 * PURCHASE_READY when setup ends, sends the topic purchase to validatePurchase when purchases
 * update, and shows CONSUME_FINISHED after a consume. validatePurchase calls a Firebase function,
 * picks SUCCESS or INVALID_OR_CANCEL from the returned status and consumes rejected purchases.
 * applyState alone sets the texts, the buttons and the inProgress and purchased flags that back
 * and the yes button read.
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
import app.analytics.EventLogger;
import app.network.FunctionsApi;
import app.network.model.ApiResponse;
import app.topics.PaidTopicInfo;
import app.data.bible.AppSettings;
import app.util.Logger;
import app.util.NetworkUtils;

import java.util.List;

public class TopicBillingDialogActivity extends BaseThemedActivity {

    @BindView(R.id.tvDialogTitle) TextView mTitleTextView;
    @BindView(R.id.tvDialogDescription) TextView mDescriptionTextView;
    @BindView(R.id.tvYesButton) TextView mPurchaseButton;
    @BindView(R.id.tvNoButton) TextView mCloseButton;
    @BindView(R.id.rotateLoading) RotateLoading mRotateLoading;

    private String sku;
    private String skuBillingType;
    private boolean inProgress;
    private boolean purchased;
    private BillingManager billingManager;
    private EventLogger analyticsLogger;

    /**
     * Dialog states for applyState; the values only serve as switch labels. A value outside them
     * leaves the texts and flags as they were, but the buttons and loader are still refreshed.
     */
    private static final int DEFAULT = 0;
    private static final int PURCHASE_READY = 1;
    private static final int VALIDATING = 2;
    private static final int INVALID_OR_CANCEL = 4;
    private static final int SUCCESS = 5;
    private static final int CONSUME_FINISHED = 7;

    /**
     * Sets the texts and the two flags for the state, then derives the buttons from the flags. The
     * yes button hides only while a check runs (inProgress and not purchased), the no button shows
     * only when idle and not purchased, and yes reads close once purchased. For example, SUCCESS
     * gives inProgress false and purchased true, so yes shows with the close text and no is
     * hidden.
     */
    private void applyState (int state) {
        switch (state) {
            case DEFAULT:
                Logger.i("DEFAULT");
                mTitleTextView.setText("");
                mDescriptionTextView.setText("");
                inProgress = false;
                purchased = false;
                break;
            case PURCHASE_READY:
                Logger.i("PURCHASE_READY");
                mTitleTextView.setText(getString(R.string.purchase));
                mDescriptionTextView.setText(getString(R.string.excuse_topic_purchase));
                inProgress = false;
                purchased = false;
                break;
            case VALIDATING:
                Logger.i("VALIDATING");
                mTitleTextView.setText(getString(R.string.purchased));
                mDescriptionTextView.setText(getString(R.string.validate_purchase));
                inProgress = true;
                purchased = false;
                break;
            case INVALID_OR_CANCEL:
                Logger.i("INVALID_OR_CANCEL");
                mTitleTextView.setText(getString(R.string.validate_purchase_failed));
                mDescriptionTextView.setText(getString(R.string.invalid_receipt));
                // inProgress stays true here, so the loader keeps spinning, yes stays hidden and
                // back is ignored until onConsumeFinished switches to CONSUME_FINISHED.
                inProgress = true;
                purchased = false;
                break;
            case SUCCESS:
                Logger.i("SUCCESS");
                mTitleTextView.setText(getString(R.string.purchased));
                mDescriptionTextView.setText(getString(R.string.success_topic_purchase));
                inProgress = false;
                purchased = true;
                break;
            case CONSUME_FINISHED:
                Logger.i("CONSUME_FINISHED");
                mTitleTextView.setText(getString(R.string.install_failed));
                mDescriptionTextView.setText(getString(R.string.failed_topic_purchase));
                inProgress = false;
                purchased = false;
                break;
        }
        // The yes button is clickable only once a billing manager exists. onCreate applies DEFAULT
        // before creating the manager, so the button starts out unclickable until the next state
        // is applied.
        mPurchaseButton.setClickable(billingManager == null ? false : true);
        mPurchaseButton.setVisibility(inProgress == true && purchased == false ? View.INVISIBLE : View.VISIBLE);
        mCloseButton.setVisibility(inProgress == false && purchased == false ? View.VISIBLE : View.INVISIBLE);
        String purchaseText = purchased == true ? getString(R.string.close) : getString(R.string.yes);
        mPurchaseButton.setText(purchaseText);

        if (inProgress == true) {
            Logger.i("start");
            mRotateLoading.start();
        } else {
            Logger.i("stop");
            mRotateLoading.stop();
        }
    }

    /**
     * Submit purchase validate request to the server
     *
     * @param purchase parameter which contains purchase package name and purchase token
     */
    private void validatePurchase(Purchase purchase) {
        // With no connection, the method shows a toast and returns without changing state, so the
        // purchase is not checked on this pass.
        if (NetworkUtils.isNetworkConnected(getContext()) == false) {
            Toast.makeText(getContext(), getString(R.string.need_network_connect), Toast.LENGTH_SHORT).show();
            return;
        }

        if (purchase == null) {
            return;
        }

        // The purchased event is logged before the server check, so it also counts purchases that
        // are later rejected.
        analyticsLogger.setPurchasedLogEvent(purchase.getSku());

        applyState(VALIDATING);
        FunctionsApi functionsApi = new FunctionsApi();
        // The request pairs the SKU from the intent with the package name and token from the store
        // purchase. The callback runs later and sets the state from there.
        functionsApi.callValidateReceipt(sku, purchase.getPackageName(), purchase.getPurchaseToken(), new OnCompleteListener<HttpsCallableResult>() {
            @Override
            public void onComplete(Task<HttpsCallableResult> task) {
                // A failed call changes no state, so the dialog stays in VALIDATING with the
                // loader running and back ignored.
                if (!task.isSuccessful()) {
                    Exception e = task.getException();
                    if (e instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException functionsException = (FirebaseFunctionsException) e;
                        functionsException.getCode();
                        functionsException.getDetails();
                    }
                } else {
                    // The function's data is taken as a JSON string and parsed into ApiResponse.
                    String json = (String) task.getResult().getData();
                    ApiResponse apiResponse = new Gson().fromJson(json, ApiResponse.class);
                    Logger.i("status : " + apiResponse.getStatus());
                    Logger.i("message : " + apiResponse.getMessage());

                    int status = apiResponse.getStatus();
                    // Only statuses 400 and 402 count as rejected, and every other status value
                    // leads to SUCCESS. For example, 402 shows the invalid receipt text and
                    // consumes the token, while 200 shows success.
                    if ((status == 400) || (status == 402)) {
                        applyState(INVALID_OR_CANCEL);
                        // Consuming gives the one-time item back to the store so it can be bought
                        // again. The listener's onConsumeFinished then moves to CONSUME_FINISHED
                        // whatever the result code.
                        billingManager.consumeAsync(purchase.getPurchaseToken());
                    } else {
                        applyState(SUCCESS);
                    }
                }
            }
        });
    }

    private BillingManager.BillingListener createBillingListener () {
        return new BillingManager.BillingListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Logger.i("onBillingClientSetupFinished");
                applyState(PURCHASE_READY);
            }

            @Override
            public void onConsumeFinished(String token, int resultCode) {
                Logger.i("onConsumeFinished");
                applyState(CONSUME_FINISHED);
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Logger.i("onPurchasesUpdated");
                // Only the first purchase whose SKU equals the paid topic code is checked; other
                // purchases are ignored, and an update without that SKU changes nothing.
                PaidTopicInfo paidTopicInfo = new PaidTopicInfo(getContext());
                for (Purchase purchase : purchases) {
                    if (purchase.getSku().equals(paidTopicInfo.getCode())) {
                        validatePurchase(purchase);
                        break;
                    }
                }
            }
        };
    }

    private void readIntentExtras() {
        // Without extras, sku and skuBillingType stay null and are passed to the purchase flow as
        // null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        sku = getIntent().getExtras().getString("SKU");
        skuBillingType = getIntent().getExtras().getString("SKU_BILLING_TYPE");
    }

    @Override
    protected void applyTheme(AppSettings settings) {
        // Always applies the no-action-bar theme, whatever the settings hold.
        setTheme(R.style.ChristianBibleTheme_NoActionBar);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while a check or a rejected purchase is in progress. Otherwise it
        // closes, and it reports RESULT_OK only after a confirmed purchase.
        if (inProgress == false) {
            if (purchased == true) {
                setResult(RESULT_OK);
            }
            onClose();
        }
    }

    /**
     * Bound to the no button. It sets no result itself, so the caller sees RESULT_OK only when
     * back or the yes button set it first.
     */
    @OnClick
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh LayoutParams replaces the window's attributes and dims what lies behind by 0.8
        // on the 0-to-1 dim scale.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.8f;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.activity_topic_billing_dialog);

        ButterKnife.bind(this);

        // Extras are read before the manager is created, because the purchase flow needs sku and
        // skuBillingType.
        readIntentExtras();

        applyState(DEFAULT);

        analyticsLogger = new EventLogger(getContext());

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

    @OnClick
    void startPurchase() {
        // Once purchased, the yes button reads close, so a tap confirms the result and closes the
        // dialog.
        if (purchased == true){
            Toast.makeText(getContext(),
                    getString(R.string.success_topic_purchase) , Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            onClose();
        } else {
            if (NetworkUtils.isNetworkConnected(getContext()) == false) {
                Toast.makeText(getContext(), getString(R.string.need_network_connect), Toast.LENGTH_SHORT).show();
                return;
            }
            // The bought topic is picked up and checked in the listener's onPurchasesUpdated, not
            // here.
            billingManager.initiatePurchaseFlow(sku, skuBillingType);
        }
    }
}
