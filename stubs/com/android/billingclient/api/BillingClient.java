// Stand-in for the Play Billing library 1.x BillingClient (com.android.billingclient:billing), which is
// not served in the API the code calls. It plays the store: setup succeeds, and it answers unpaid (no
// purchases; a purchase flow ends USER_CANCELED) unless a test's own recordPurchase call bought the SKU.
// Callbacks arrive on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class BillingClient {
    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** The store's account: SKU -> purchase token owned, and token -> SKU of every token it issued. */
    private static final Map<String, String> OWNED = new HashMap<>();
    private static final Map<String, String> ISSUED = new HashMap<>();
    private static int orders;

    /**
     * For tests only (nothing in the app calls it): the test's own purchase of sku, so queryPurchases
     * returns it and a purchase flow for it succeeds. A null token has the store issue one; a given one
     * is a receipt the store never issued. A null sku forgets every purchase. Returns the token.
     */
    public static String recordPurchase(String sku, String token) {
        if (sku == null) {
            OWNED.clear();
            return null;
        }
        if (token == null) {
            token = "tok." + sku + "." + (++orders);
            ISSUED.put(token, sku);
        }
        OWNED.put(sku, token);
        return token;
    }

    /** What the Play Developer API tells a server about a token; used by the cloud functions stand-in. */
    public static boolean isIssued(String sku, String token) {
        return sku != null && sku.equals(ISSUED.get(token));
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private void post(Runnable r) {
        handler.post(() -> {
            if (connected) r.run();
        });
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        connected = false;
    }

    private Purchase purchase(String sku) {
        try {
            String token = OWNED.get(sku);
            return new Purchase(new JSONObject().put("orderId", "GPA.0000-" + token.hashCode())
                    .put("packageName", context.getPackageName()).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseToken", token)
                    .put("autoRenewing", false).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * skuType is ignored and every recorded SKU is returned; the library lists only the purchases
     * of the given type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (String sku : OWNED.keySet()) {
            list.add(purchase(sku));
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, list);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            // Product details come from a products.json resource beside this class instead of from
            // Google Play.
            JSONArray products = new JSONArray(new Scanner(BillingClient.class.getResourceAsStream("products.json"), "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < products.length(); i++) {
                JSONObject p = products.getJSONObject(i);
                if (params.getSkusList().contains(p.getString("productId")) && params.getSkuType().equals(p.getString("type"))) {
                    list.add(new SkuDetails(p.toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> l.onSkuDetailsResponse(BillingResponse.OK, list));
    }

    /**
     * activity is ignored and no purchase screen opens, where the library shows Google Play's
     * purchase dialog over it.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("BillingClient", "purchase flow for " + params.getSku() + (OWNED.containsKey(params.getSku()) ? ": bought" : ": canceled"));
        if (OWNED.containsKey(params.getSku())) {
            List<Purchase> list = Collections.singletonList(purchase(params.getSku()));
            post(() -> listener.onPurchasesUpdated(BillingResponse.OK, list));
        } else {
            post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        }
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener l) {
        boolean owned = OWNED.values().remove(purchaseToken);
        post(() -> l.onConsumeResponse(owned ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED, purchaseToken));
    }
}
