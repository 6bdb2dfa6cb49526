/*
 * Receives the server's answer to a receipt check and chooses the next step for one purchase. A
 * successful call carries a JSON string, which is parsed into ApiResponse. Status 400 or 402
 * deletes the paid translation for the activity's sku; any other status installs it. The listener
 * keeps the activity, list, index and count so the import and delete callbacks it creates can move
 * on to the next purchase.
 */
package com.braratro.christianbible.activities;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.gson.Gson;

import app.data.translation.TranslationInfo;
import app.data.translation.TranslationCatalog;
import app.network.model.ApiResponse;
import app.util.Logger;

import java.util.List;

/**
 * 구글 플레이 인앱 결제 영수증의 확인 결과를 받는 리스너 클래스
 */
class ReceiptValidationListener implements OnCompleteListener<HttpsCallableResult> {
    final BillingDialogActivity activity;
    /**
     * Index of this purchase in list; the callbacks compare position+1 with count to decide
     * whether another purchase follows.
     */
    final int position;
    final int count;
    final List list;
    final TranslationCatalog catalog;
    final Purchase purchase;

    ReceiptValidationListener(BillingDialogActivity activity, int position, int count, List list, TranslationCatalog catalog, Purchase purchase) {
        this.activity = activity;
        this.position = position;
        this.count = count;
        this.list = list;
        this.catalog = catalog;
        this.purchase = purchase;
    }

    @Override
    public void onComplete(@NonNull Task<HttpsCallableResult> task) {
        if (task.isSuccessful()) {
            // Task completed successfully
            String result = (String) task.getResult().getData();
            Gson gson = new Gson();
            ApiResponse response = gson.fromJson(result, ApiResponse.class);
            Logger.i("status : " + response.getStatus());
            Logger.i("message : " + response.getMessage());
            int status = response.getStatus();
            // default is listed first but still matches only statuses not named below: 200
            // installs, and 400 or 402 deletes.
            switch (status) {
                default :
                    activity.updateState(BillingDialogActivity.FUNCTION_CALL_INSTALLING);
                    activity.getRealmHelper().importPaidBibleFile(activity.sku, new ImportCallback(this));
                    break;
                case 400 :
                case 402 :
                    // The translation is looked up by the activity's sku, not by the SKU of this
                    // purchase.
                    TranslationInfo paidTranslationInfo = catalog.getPaidTranslationInfoFromCode(activity.sku);
                    // The success callback reports the receipt as invalid and consumes the
                    // purchase; the error callback reports failure and continues with the next
                    // purchase.
                    activity.getRealmHelper().deletePaidBibleFile(paidTranslationInfo, new DeleteSuccessCallback(this), new DeleteErrorCallback(this));
                    break;
            }
        } else {
            // Task failed with an exception
            Exception e = task.getException();
            if (e instanceof FirebaseFunctionsException) {
                FirebaseFunctionsException ffe = (FirebaseFunctionsException) e;
                FirebaseFunctionsException.Code code = ffe.getCode();
                Object details = ffe.getDetails();
            }
        }
    }
}
