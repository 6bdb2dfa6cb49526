/*
 * After an invalid purchase has been consumed, moves on to the next purchase in the list, whatever
 * the response code. It reaches the activity and the list through the DeleteSuccessCallback and
 * that callback's receipt listener.
 */
package com.braratro.christianbible.activities;

import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeCallback implements ConsumeResponseListener {
    final DeleteSuccessCallback callback;

    ConsumeCallback(DeleteSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsumeResponse(int responseCode, String purchaseToken) {
        if (callback.listener.position+1 < callback.listener.count) {
            callback.listener.activity.validatePurchase(callback.listener.list, callback.listener.position+1);
        }
    }
}
