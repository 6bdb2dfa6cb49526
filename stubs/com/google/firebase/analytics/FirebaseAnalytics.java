// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics), which is not
// served: events go to the log (tag FirebaseAnalytics). Only the names the app uses.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String CONTENT_TYPE = "content_type";
        public static final String TRANSACTION_ID = "transaction_id";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only logs the event at info level, while the real SDK queues it for upload to Google
        // Analytics.
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
