// Stand-in for the Play Billing library 1.x BillingFlowParams (only the members called).
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;
    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            // Stored but never read; the stub BillingClient decides by SKU alone.
            params.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
