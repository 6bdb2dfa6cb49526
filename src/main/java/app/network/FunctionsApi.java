/*
 * Sends requests to three named server-side callable functions through one FirebaseFunctions
 * instance obtained when the object is built. Each method builds a string map of arguments, calls
 * the function by name and attaches the caller's listener to the returned task. Results therefore
 * arrive asynchronously, and the caller must check success or failure inside that listener.
 * Nothing is returned or cached here.
 */
package app.network;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;
import java.util.Map;

public class FunctionsApi {
    private FirebaseFunctions functions;


    public FunctionsApi() {
        functions = FirebaseFunctions.getInstance();
    }

    /**
     * The three purchase values are sent unchanged under camelCase keys. A null argument is put
     * into the HashMap as a null value rather than being rejected.
     */
    public void callValidateReceipt(String product_id, String package_name, String purchase_token, OnCompleteListener<HttpsCallableResult> onCompleteListener) {
        // Create the arguments to the callable function.
        Map<String, String> data = new HashMap<>();
        data.put("productId", product_id);
        data.put("packageName", package_name);
        data.put("purchaseToken", purchase_token);

        functions.getHttpsCallable("validatePlayReceipt").call(data)
                .addOnCompleteListener(onCompleteListener);
    }

    public void callVersionInformation(OnCompleteListener<HttpsCallableResult> onCompleteListener) {
        // Create the arguments to the callable function.
        Map<String, String> data = new HashMap<>();
        // The platform key is the only argument, and it is always the constant string "android".
        data.put("platform", "android");

        functions.getHttpsCallable("getVersion").call(data)
                .addOnCompleteListener(onCompleteListener);
    }

    public void callAdvertisementInformation(OnCompleteListener<HttpsCallableResult> onCompleteListener) {
        // Create the arguments to the callable function.
        Map<String, String> data = new HashMap<>();
        data.put("platform", "android");

        functions.getHttpsCallable("getAds").call(data)
                .addOnCompleteListener(onCompleteListener);
    }
}
