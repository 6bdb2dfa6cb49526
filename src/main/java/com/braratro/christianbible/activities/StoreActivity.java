/*
 * Shows a store list of paid translations with their store prices and whether each one is already
 * owned. onCreate builds a BillingManager whose listener drives the flow: when client setup
 * finishes it queries purchases, onPurchasesUpdated rebuilds purchasesBySku keyed by SKU and then
 * calls loadProducts, which asks the store for details of every paid translation code and fills
 * the RecyclerView. onResume starts the loader and, once the billing client reports response code
 * 0, queries purchases again. Tapping an item that is not owned opens BillingDialogActivity with
 * the SKU, its billing type and the translation name.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.victor.loading.rotate.RotateLoading;

import app.billing.BillingManager;
import app.analytics.EventLogger;
import app.data.translation.TranslationCatalog;
import app.data.translation.TranslationInfo;
import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.ListItem;
import app.adapter.item.StorePurchaseItem;
import app.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreActivity extends BaseThemedActivity {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.rotateLoading) RotateLoading mRotateLoading;

    private BillingManager billingManager;
    /**
     * Purchases keyed by SKU from the latest onPurchasesUpdated. It is null until the first update
     * and is replaced as a whole each time, so a purchase no longer reported drops out.
     */
    private HashMap<String, Purchase> purchasesBySku;
    private EventLogger analyticsLogger;

    private BillingManager.BillingListener createBillingListener () {
        return new BillingManager.BillingListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Logger.i("onBillingClientSetupFinished");
                // Product loading does not start here; it waits for onPurchasesUpdated so the
                // owned flags are known first.
                billingManager.queryPurchases();
            }

            @Override
            public void onConsumeFinished(String token, int resultCode) {
                Logger.i("onConsumeFinished");
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Logger.i("onPurchasesUpdated");
                // A new map for each update, so only this update's purchases count; with a
                // repeated SKU the last purchase wins.
                purchasesBySku = new HashMap<>();
                for (Purchase purchase : purchases) {
                    Logger.d("getOrderId : " + purchase.getOrderId());
                    Logger.d("getSku : " + purchase.getSku());
                    Logger.d("getOriginalJson : " + purchase.getOriginalJson());
                    Logger.d("getPackageName : " + purchase.getPackageName());
                    Logger.d("getSignature : " + purchase.getSignature());
                    Logger.d("getPurchaseToken : " + purchase.getPurchaseToken());
                    Logger.d("getPurchaseTime : " + purchase.getPurchaseTime());
                    Logger.d("isAutoRenewing : " + purchase.isAutoRenewing());
                    purchasesBySku.put(purchase.getSku(), purchase);
                }
                // Every purchases update rebuilds the whole list with fresh purchased flags.
                loadProducts();
            }
        };
    }

    /**
     * Collects the code of every paid translation in catalog order as its SKU, asks the store for
     * their details, and builds one list item for each SKU the store returned.
     */
    private void loadProducts() {
        List<String> skus = new ArrayList<>();
        TranslationCatalog translationCatalog = new TranslationCatalog(getContext());
        int paidCount = translationCatalog.getPaidTranslationInfoArray().size();
        for (int i = 0; i < paidCount; i++) {
            TranslationInfo translationInfo = translationCatalog.getPaidTranslationInfoFromIndex(i);
            skus.add(translationInfo.getCode());
        }
        // "inapp" asks for one-time products rather than subscriptions.
        billingManager.querySkuDetailsAsync("inapp", skus, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                BibleRecyclerAdapter recyclerAdapter = new BibleRecyclerAdapter(getContext());
                ArrayList<ListItem> listItems = new ArrayList();
                // The outer loop over skus keeps catalog order whatever order the store returns
                // details in, and a SKU with no details is left out. For example, with codes A, B,
                // C and details only for C and A, the list shows A then C.
                for (int i = 0; i < skus.size(); i++) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skus.get(i);
                        if (!sku.equals(skuDetails.getSku())) {
                            continue;
                        }
                        boolean purchased = false;
                        // Before the first purchases update the map is null, and every item shows
                        // as not purchased.
                        if (purchasesBySku != null) {
                            Purchase purchase = purchasesBySku.get(skuDetails.getSku());
                            if (purchase != null) {
                                purchased = true;
                            }
                        }
                        Logger.i("getSku : " + skuDetails.getSku());
                        Logger.i("getPrice : " + skuDetails.getPrice());
                        Logger.i("getPriceCurrencyCode : " + skuDetails.getPriceCurrencyCode());
                        Logger.i("getTitle : " + skuDetails.getTitle());
                        Logger.i("getType : " + skuDetails.getType());
                        Logger.i("getDescription : " + skuDetails.getDescription());
                        StorePurchaseItem storePurchaseItem = new StorePurchaseItem(skuDetails, purchased);
                        storePurchaseItem.setOnPurchaseButtonClickListener(new StorePurchaseItem.PurchaseClickListener() {
                            @Override
                            public void onClick(ListItem item, int position) {
                                if (item instanceof StorePurchaseItem) {
                                    StorePurchaseItem storePurchaseItem = (StorePurchaseItem) item;
                                    boolean purchased = storePurchaseItem.isPurchased();
                                    // An owned translation only gets a toast. Otherwise a
                                    // begin-checkout event is logged and the billing dialog opens
                                    // for that SKU.
                                    if (purchased) {
                                        Toast.makeText(getContext(),
                                                getString(R.string.already_purchased_translation) , Toast.LENGTH_SHORT).show();
                                    } else {
                                        analyticsLogger.setBeginCheckoutLogEvent(storePurchaseItem.getSku());
                                        TranslationCatalog translationCatalog = new TranslationCatalog(getContext());
                                        // The name is looked up again by SKU to pass as the
                                        // purchase name. Every listed SKU came from the paid
                                        // translation codes, so the lookup has a code to match.
                                        TranslationInfo translationInfo = translationCatalog.getPaidTranslationInfoFromCode(storePurchaseItem.getSku());
                                        Intent intent = new Intent(getContext(), BillingDialogActivity.class);
                                        intent.putExtra("SKU", storePurchaseItem.getSku());
                                        intent.putExtra("SKU_BILLING_TYPE", storePurchaseItem.getType());
                                        intent.putExtra("SKU_PURCHASE_NAME", translationInfo.getName());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                                    }
                                }
                            }
                        });
                        listItems.add(storePurchaseItem);
                        // Each details entry matches one SKU, so it is dropped from the search and
                        // the inner loop ends. The next SKU is then searched among the remaining
                        // entries.
                        skuDetailsList.remove(skuDetails);
                        break;
                    }
                }
                recyclerAdapter.setList(listItems);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.setAdapter(recyclerAdapter);
                // The loader started in onResume stops only here, once the list is shown.
                mRotateLoading.stop();
            }
        });
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    /**
     * Back and the close icon both end here, so either one reports RESULT_OK to the caller and
     * slides the screen out to the right.
     */
    @OnClick
    void onClose() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        ButterKnife.bind(this);

        analyticsLogger = new EventLogger(getContext());

        billingManager = new BillingManager(this, createBillingListener());
    }

    @Override
    protected void onDestroy() {
        // The null check guards a destroy that comes before onCreate has created the manager.
        if (billingManager != null) {
            billingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("onResume");
        mRotateLoading.start();
        // Response code 0 means the billing client is ready. Until setup finishes,
        // onBillingClientSetupFinished makes the first query, so this call covers coming back to
        // the screen.
        if (billingManager != null
                && billingManager.getBillingClientResponseCode() == 0) {
            billingManager.queryPurchases();
        }
    }
}
