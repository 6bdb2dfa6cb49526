// Stand-in for the Play Billing library 1.x SkuDetails: a product's details read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject fields;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        fields = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return fields.optString("productId");
    }

    public String getType() {
        return fields.optString("type");
    }

    public String getPrice() {
        return fields.optString("price");
    }

    public String getPriceCurrencyCode() {
        return fields.optString("price_currency_code");
    }

    public String getTitle() {
        return fields.optString("title");
    }

    public String getDescription() {
        return fields.optString("description");
    }
}
