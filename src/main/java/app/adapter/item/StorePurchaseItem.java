/*
 * Snapshots one billing product's details into a store row, together with whether it has been
 * purchased. The SKU, price, currency code, title, type and description are copied from SkuDetails
 * once, so the item keeps those values even if the product changes later. onClick forwards
 * purchase button presses to the listener set through setOnPurchaseButtonClickListener.
 */
package app.adapter.item;

import com.android.billingclient.api.SkuDetails;

public class StorePurchaseItem implements ListItem {

    private String sku;
    private String price;
    private String priceCurrencyCode;
    private String appTitle;
    private String type;
    private String description;

    private boolean purchased;
    private PurchaseClickListener listener;

    public interface PurchaseClickListener {
        void onClick(ListItem item, int position);
    }

    public StorePurchaseItem(SkuDetails skuDetails, boolean purchased) {
        this.sku = skuDetails.getSku();
        this.price = skuDetails.getPrice();
        this.priceCurrencyCode = skuDetails.getPriceCurrencyCode();
        this.appTitle = skuDetails.getTitle();
        this.type = skuDetails.getType();
        this.description = skuDetails.getDescription();

        // The purchased flag has no setter, so showing a changed purchase state needs a new item.
        this.purchased = purchased;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void onClick(ListItem item, int position) {
        // With no listener set, a click is dropped silently.
        if (listener != null) {
            listener.onClick(item, position);
        }
    }

    public void setOnPurchaseButtonClickListener(PurchaseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemType() {
        return STORE_CONTENTS;
    }
}
