// Stand-in for the Play Billing library 1.x BillingClientStateListener (only the member called).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
