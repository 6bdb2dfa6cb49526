/*
 * Wraps one BillingClient for one Activity and reports back through a single BillingListener. The
 * constructor builds the client with a purchases hook and starts the connection, and it keeps the
 * setup code in a field. The query, SKU lookup, purchase flow and consume calls all go through
 * that same client. Purchases from the hook and from queryPurchases reach onPurchasesUpdated the
 * same way, as a new ArrayList. No method checks billingClientResponseCode before it uses the
 * client, so the caller decides whether setup has finished.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's wrapper over the billing client. It connects on creation; every BillingListener callback
 * runs on the main thread, and onPurchasesUpdated always gets a non-null list. A canceled or failed
 * purchase flow calls nothing.
 */
public class BillingManager {

    /**
     * onBillingClientSetupFinished is called only when setup returns OK, so a failed setup is seen
     * only through getBillingClientResponseCode.
     */
    public interface BillingListener {
        void onBillingClientSetupFinished();

        /**
         * The arguments come as token then result, the reverse of
         * ConsumeResponseListener.onConsumeResponse; consumeAsync swaps them when it passes them
         * on.
         */
        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingListener listener;
    private final BillingClient billingClient;
    // -1 until setup finishes, then the setup's response code (0 = OK).
    private int billingClientResponseCode = -1;

    public BillingManager(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        // A non-OK code or a null list is dropped here, so the listener never hears about it. The
        // listener gets its own copy of the list, not the client's list.
        billingClient = BillingClient.newBuilder(activity).setListener((responseCode, purchases) -> {
            if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
                listener.onPurchasesUpdated(new ArrayList<>(purchases));
            }
        }).build();
        // The code is stored whatever its value, so the getter moves from -1 to the real code even
        // when setup fails.
        billingClient.startConnection(responseCode -> {
            billingClientResponseCode = responseCode;
            if (responseCode == BillingClient.BillingResponse.OK) {
                listener.onBillingClientSetupFinished();
            }
        });
    }

    /**
     * Only the constructor calls startConnection, so after destroy this manager cannot reconnect
     * and a new BillingManager is needed.
     */
    public void destroy() {
        billingClient.endConnection();
    }

    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    /**
     * Only in-app items (SkuType.INAPP) are queried, so subscriptions are never reported here. The
     * query runs synchronously, and on a non-OK code the listener is not called.
     */
    public void queryPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
            listener.onPurchasesUpdated(new ArrayList<>(result.getPurchasesList()));
        }
    }

    /**
     * itemType is passed on as the SKU type, and the answer goes straight to responseListener,
     * never to the BillingListener.
     */
    public void querySkuDetailsAsync(String itemType, List<String> skus, SkuDetailsResponseListener responseListener) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType(itemType).build(), responseListener);
    }

    /**
     * The outcome does not come back from this call; it arrives later through the purchases hook
     * set up in the constructor.
     */
    public void initiatePurchaseFlow(String sku, String billingType) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(sku).setType(billingType).build());
    }

    /**
     * With no extra listener, only BillingListener.onConsumeFinished hears the result.
     */
    public void consumeAsync(String purchaseToken) {
        consumeAsync(purchaseToken, null);
    }

    /**
     * The listener, when given, hears the result after BillingListener.onConsumeFinished.
     */
    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        billingClient.consumeAsync(purchaseToken, (responseCode, token) -> {
            listener.onConsumeFinished(token, responseCode);
            if (consumeListener != null) {
                consumeListener.onConsumeResponse(responseCode, token);
            }
        });
    }
}
