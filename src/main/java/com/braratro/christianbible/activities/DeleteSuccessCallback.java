/*
 * Runs once the paid file for an invalid receipt has been deleted. It shows the invalid-receipt
 * state and consumes the purchase token, and ConsumeCallback then continues the chain.
 */
package com.braratro.christianbible.activities;

import io.realm.Realm;

class DeleteSuccessCallback implements Realm.Transaction.OnSuccess {
    final ReceiptValidationListener listener;

    DeleteSuccessCallback(ReceiptValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.activity.updateState(BillingDialogActivity.FUNCTION_CALL_INVALID_OR_CANCEL);
        listener.activity.billingManager.consumeAsync(listener.purchase.getPurchaseToken(), new ConsumeCallback(this));
    }
}
