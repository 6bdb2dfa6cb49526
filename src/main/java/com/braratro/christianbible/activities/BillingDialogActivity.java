/*
 * Shows a dimmed dialog that carries one in-app purchase from ready, through receipt validation
 * and installation, to a final success or failure message. onCreate reads the SKU, billing type
 * and display name from the intent extras, then creates a BillingManager whose listener drives the
 * flow. Setup completion makes the purchase offer ready, and updated purchases go to
 * validatePurchase, which sends each receipt to a server function. The callback classes in this
 * package hold this activity and call back into updateState and validatePurchase. The busy and
 * done flags they set decide which buttons show and whether back is allowed.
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
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.victor.loading.rotate.RotateLoading;

import app.billing.BillingManager;
import app.data.translation.TranslationCatalog;
import app.data.bible.AppSettings;
import app.analytics.EventLogger;
import app.network.FunctionsApi;
import app.util.Logger;
import app.util.NetworkUtils;

import java.util.List;

public class BillingDialogActivity extends BaseThemedActivity {

    // Dialog states handled by updateState()
    static final int FUNCTION_CALL_DEFAULT = 0;
    static final int FUNCTION_CALL_PURCHASE_READY = 1;
    static final int FUNCTION_CALL_VALIDATING = 2;
    static final int FUNCTION_CALL_INSTALLING = 3;
    /**
     * Unlike the other error states, this one keeps busy true, so back is ignored and both buttons
     * stay hidden until a later state changes the flags.
     */
    static final int FUNCTION_CALL_INVALID_OR_CANCEL = 4;
    static final int FUNCTION_CALL_SUCCESS = 5;
    static final int FUNCTION_CALL_FAIL = 6;
    /**
     * Set from the billing listener once a consume finishes; it shows the same texts as FAIL but
     * arrives through a different path.
     */
    static final int FUNCTION_CALL_CONSUME_FINISHED = 7;

    @BindView(R.id.tvDialogTitle) TextView    mTitleTextView;
    @BindView(R.id.tvDialogDescription) TextView    mDescriptionTextView;
    @BindView(R.id.tvYesButton) TextView    mPurchaseButton;
    @BindView(R.id.tvNoButton) TextView    mCloseButton;
    @BindView(R.id.rotateLoading)
    RotateLoading   mRotateLoading;
    private EventLogger analytics;
    /**
     * True while a validation, install or invalid-receipt step runs; onBackPressed checks it, and
     * updateState uses it to hide the buttons and start the spinner.
     */
    private boolean busy;
    /**
     * True once a final state is reached; the yes button is then labelled close, and startPurchase
     * finishes the activity instead of buying.
     */
    private boolean done;
    /**
     * Package-visible so DeleteSuccessCallback can consume an invalid purchase through it; null
     * until onCreate has created it.
     */
    BillingManager  billingManager;

    /**
     * Package-visible because ReceiptValidationListener reads it to choose which paid file to
     * import or delete; it stays null when the intent has no extras.
     */
    String          sku;
    private String  skuBillingType;
    private String  purchaseName;

    @Override
    protected void applyTheme(AppSettings settings) {
        setTheme(R.style.ChristianBibleTheme_NoActionBar);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while a step is running, so the dialog cannot be dismissed in the
        // middle of validation or installation.
        if (busy) {
            return;
        }
        onClose();
    }

    @OnClick(R.id.tvNoButton) void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Shades the content behind the dialog with an 80 percent dim.
        params.dimAmount = 0.8f;
        getWindow().setAttributes(params);

        setContentView(R.layout.activity_billing_dialog);
        // The views must be bound before the first updateState call, which writes to them.
        ButterKnife.bind(this);
        readIntentExtras();

        // billingManager is still null at this point, so this call makes the purchase button
        // unclickable; the PURCHASE_READY call from the listener enables it later.
        updateState(0);
        analytics = new EventLogger(getContext());
        // The listener's onBillingClientSetupFinished is what moves the dialog on to
        // PURCHASE_READY.
        billingManager = new BillingManager(this, createBillingListener());
    }

    @Override
    protected void onDestroy() {
        Logger.i("onDestroy");
        // Guards the case where onCreate did not reach the manager's creation.
        if (billingManager != null) {
            billingManager.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sets the texts and the busy and done flags for the given state, then derives both buttons
     * and the spinner from those flags alone. An unknown code changes no text or flag but still
     * refreshes the buttons. Callbacks call it directly, so it must run on the main thread.
     */
    final void updateState(int stateCode) {
        switch (stateCode) {
            case FUNCTION_CALL_DEFAULT :
                Logger.i("DEFAULT");
                mTitleTextView.setText("");
                mDescriptionTextView.setText("");
                busy = false;
                done = false;
                break;
            case FUNCTION_CALL_PURCHASE_READY :
                Logger.i("PURCHASE_READY");
                mTitleTextView.setText(getString(R.string.purchase));
                mDescriptionTextView.setText(purchaseName + getString(R.string.excuse_bible_purchase));
                busy = false;
                done = false;
                break;
            case FUNCTION_CALL_VALIDATING :
                Logger.i("VALIDATING");
                mTitleTextView.setText(getString(R.string.purchased));
                mDescriptionTextView.setText(getString(R.string.validate_purchase));
                busy = true;
                done = false;
                break;
            case FUNCTION_CALL_INSTALLING :
                Logger.i("INSTALLING");
                mTitleTextView.setText(getString(R.string.install));
                mDescriptionTextView.setText(purchaseName + getString(R.string.install_translation));
                busy = true;
                done = false;
                break;
            case FUNCTION_CALL_INVALID_OR_CANCEL :
                Logger.i("INVALID_OR_CANCEL");
                mTitleTextView.setText(getString(R.string.validate_purchase_failed));
                mDescriptionTextView.setText(getString(R.string.invalid_receipt));
                busy = true;
                done = false;
                break;
            case FUNCTION_CALL_SUCCESS :
                Logger.i("SUCCESS");
                mTitleTextView.setText(getString(R.string.install_finished));
                mDescriptionTextView.setText(purchaseName + getString(R.string.install_translation_finished));
                busy = false;
                done = true;
                break;
            case FUNCTION_CALL_FAIL :
                Logger.i("FAIL");
                mTitleTextView.setText(getString(R.string.install_failed));
                mDescriptionTextView.setText(purchaseName + getString(R.string.install_translation_failed));
                busy = false;
                done = true;
                break;
            case FUNCTION_CALL_CONSUME_FINISHED:
                Logger.i("CONSUME_FINISHED");
                mTitleTextView.setText(getString(R.string.install_failed));
                mDescriptionTextView.setText(purchaseName + getString(R.string.install_translation_failed));
                busy = false;
                done = true;
                break;
        }
        mPurchaseButton.setClickable(billingManager != null);
        // Worked cases: VALIDATING (busy true, done false) hides both buttons and starts the
        // spinner; SUCCESS (busy false, done true) shows only the yes button, labelled close;
        // PURCHASE_READY shows both buttons with the yes label.
        mPurchaseButton.setVisibility(busy && !done ? View.INVISIBLE : View.VISIBLE);
        mCloseButton.setVisibility(busy || done ? View.INVISIBLE : View.VISIBLE);
        mPurchaseButton.setText(getString(done ? R.string.close : R.string.yes));
        if (busy) {
            Logger.i("start");
            mRotateLoading.start();
        } else {
            Logger.i("stop");
            mRotateLoading.stop();
        }
    }

    @OnClick(R.id.tvYesButton) void startPurchase() {
        // In a final state the yes button acts as a close button.
        if (done) {
            onClose();
            return;
        }
        // 네트워크 확인
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), getString(R.string.need_network_connect), Toast.LENGTH_SHORT).show();
            return;
        }
        // The purchase result is not returned here; it arrives later through onPurchasesUpdated in
        // the billing listener.
        billingManager.initiatePurchaseFlow(sku, skuBillingType);
    }

    private BillingManager.BillingListener createBillingListener() {
        return new BillingManager.BillingListener() {
            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Logger.i("onPurchasesUpdated");
                // Starts at the first purchase. The callback classes then continue the chain, each
                // one calling validatePurchase with the next index until count is reached.
                validatePurchase(purchases, 0);
            }

            @Override
            public void onBillingClientSetupFinished() {
                Logger.i("onBillingClientSetupFinished");
                updateState(FUNCTION_CALL_PURCHASE_READY);
            }

            @Override
            public void onConsumeFinished(String token, int result) {
                Logger.i("onConsumeFinished");
                updateState(FUNCTION_CALL_CONSUME_FINISHED);
            }
        };
    }

    /**
     * Checks one purchase at index and hands its receipt to the server function. It returns
     * quietly when there is no network, when the list is null, or when this SKU is already marked
     * as validated. index must be below purchases.size(), because get is called without a size
     * check.
     */
    final void validatePurchase(List<Purchase> purchases, int index) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), getString(R.string.need_network_connect), Toast.LENGTH_SHORT).show();
            return;
        }
        if (purchases == null) return;
        final int count = purchases.size();
        final Purchase purchase = purchases.get(index);
        Logger.i(index + " / " + count + ", " + purchase.getSku());
        analytics.setPurchasedLogEvent(purchase.getSku());
        // The installed check is keyed by the purchase's own SKU and is read from shared
        // preferences through isValidatedReceipt.
        boolean isAlreadyInstalled = isValidatedReceipt(purchase.getSku());
        if (isAlreadyInstalled) {
            return;
        }
        // 영수증을 플러셔어이에 전송해서 유효한지 체크
        updateState(FUNCTION_CALL_VALIDATING);
        final TranslationCatalog catalog = new TranslationCatalog(getContext());
        FunctionsApi functionsApi = new FunctionsApi();
        // The call sends the activity's sku field together with this purchase's package name and
        // token. The listener stores index and count so the next purchase can be validated after
        // this one finishes.
        functionsApi.callValidateReceipt(sku, purchase.getPackageName(), purchase.getPurchaseToken(),
                new ReceiptValidationListener(this, index, count, purchases, catalog, purchase));
    }

    /**
     * Reads a boolean whose key equals sku from a private preferences file also named sku; it
     * returns false if the value was never written.
     */
    public boolean isValidatedReceipt(String sku) {
        return getContext()
                .getSharedPreferences(sku, 0)
                .getBoolean(sku, false);
    }

    private void readIntentExtras() {
        // Without extras, sku, skuBillingType and purchaseName all stay null.
        if (getIntent() == null || getIntent().getExtras() == null) return;
        this.sku = getIntent().getExtras().getString("SKU");
        this.skuBillingType = getIntent().getExtras().getString("SKU_BILLING_TYPE");
        this.purchaseName = getIntent().getExtras().getString("SKU_PURCHASE_NAME");
    }
}
