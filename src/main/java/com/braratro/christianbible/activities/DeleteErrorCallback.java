/*
 * Handles a failed delete of a paid Bible file after an invalid receipt. It shows the fail state,
 * then validates the next purchase if one remains.
 */
package com.braratro.christianbible.activities;

import io.realm.Realm;

class DeleteErrorCallback implements Realm.Transaction.OnError {
    final ReceiptValidationListener listener;

    DeleteErrorCallback(ReceiptValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        listener.activity.updateState(BillingDialogActivity.FUNCTION_CALL_FAIL);
        if (listener.position+1 < listener.count) {
            listener.activity.validatePurchase(listener.list, listener.position+1);
        }
    }
}
