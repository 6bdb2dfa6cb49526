// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions), which is not served.
// It answers each callable as the app's server would, from the request and the server's data in
// server.json beside this file: getVersion and getAds give the record for the request's platform as a
// JSON string; validatePlayReceipt passes only a token the billing stand-in issued for that product.
package com.google.firebase.functions;

import android.util.Log;

import com.android.billingclient.api.BillingClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Scanner;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();
    private static JSONObject server;

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    private static JSONObject server() {
        try {
            if (server == null) {
                server = new JSONObject(new Scanner(FirebaseFunctions.class.getResourceAsStream("server.json"), "UTF-8").useDelimiter("\\A").next());
            }
            return server;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For tests only (nothing in the app calls it): replaces the server's version record for a
     * platform with the given JSON ({"app":{"app_ver","min_app_ver","build","min_build"}}); null
     * restores the server's data as shipped.
     */
    public static void setVersionRecord(String platform, String json) throws JSONException {
        server = null;
        if (json != null) {
            server().getJSONObject("getVersion").put(platform, new JSONObject(json));
        }
    }

    static Object call(String name, Object data) throws FirebaseFunctionsException {
        Map<?, ?> args = (Map<?, ?>) data;
        Object answer;
        if (name.equals("validatePlayReceipt")) {
            answer = BillingClient.isIssued((String) args.get("productId"), (String) args.get("purchaseToken"))
                    ? "{\"status\":200,\"message\":\"valid receipt\"}" : "{\"status\":400,\"message\":\"invalid receipt\"}";
        } else {
            JSONObject byPlatform = server().optJSONObject(name);
            if (byPlatform == null) {
                throw new FirebaseFunctionsException("no function " + name, FirebaseFunctionsException.Code.NOT_FOUND, null);
            }
            JSONObject record = byPlatform.optJSONObject(String.valueOf(args.get("platform")));
            if (record == null) {
                throw new FirebaseFunctionsException("no data for " + args, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
            }
            answer = record.toString();
        }
        Log.i("FirebaseFunctions", name + " " + args + " -> " + answer);
        return answer;
    }
}
