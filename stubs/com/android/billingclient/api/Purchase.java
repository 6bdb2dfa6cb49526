// Stand-in for the Play Billing library 1.x Purchase: a purchase record read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    private final String json;
    private final String signature;
    private final JSONObject fields;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = jsonPurchaseInfo;
        this.signature = signature;
        this.fields = new JSONObject(jsonPurchaseInfo);
    }

    public String getOrderId() {
        return fields.optString("orderId");
    }

    public String getPackageName() {
        return fields.optString("packageName");
    }

    public String getSku() {
        return fields.optString("productId");
    }

    public long getPurchaseTime() {
        return fields.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return fields.optString("purchaseToken");
    }

    public boolean isAutoRenewing() {
        return fields.optBoolean("autoRenewing");
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
