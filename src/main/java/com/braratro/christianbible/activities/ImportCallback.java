/*
 * Reports the progress of importing a paid Bible file after a valid receipt. A failure shows the
 * fail state. A success counts only when position equals total. In either case, the next purchase
 * in the list is validated if one remains.
 */
package com.braratro.christianbible.activities;

import com.braratro.christianbible.realm.RealmManager;

class ImportCallback implements RealmManager.InstallListener {
    final ReceiptValidationListener listener;

    ImportCallback(ReceiptValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(int position, int total, String message) {
    }

    @Override
    public void onFail(int position, int total, String message) {
        listener.activity.updateState(BillingDialogActivity.FUNCTION_CALL_FAIL);
        if (listener.position+1 < listener.count) {
            listener.activity.validatePurchase(listener.list, listener.position+1);
        }
    }

    @Override
    public void onSuccess(int position, int total, String message) {
        // Only the final report finishes the purchase; for example, with total 3, the calls at
        // positions 1 and 2 do nothing and position 3 shows success.
        if (position == total) {
            listener.activity.updateState(BillingDialogActivity.FUNCTION_CALL_SUCCESS);
            if (listener.position+1 < listener.count) {
                listener.activity.validatePurchase(listener.list, listener.position+1);
            }
        }
    }
}
