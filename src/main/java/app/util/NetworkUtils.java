/*
 * Answers whether the device has a connected mobile, Wi-Fi or WiMAX network by asking the system
 * connectivity service for each type's NetworkInfo.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing connectivity service is treated as offline.
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo mobile = connectivityManager.
                getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        NetworkInfo wifi = connectivityManager.
                getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo wimax = connectivityManager.
                getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
        boolean isWimax = false;
        if (wimax != null) {
            isWimax = wimax.isConnected();
        }

        // Both branches reduce to one rule: return true when any network info that is not null
        // reports connected. The split only keeps isConnected from being called on a null mobile
        // entry.
        if (mobile != null) {
            if (mobile.isConnected() || (wifi != null && wifi.isConnected()) || isWimax) {
                return true;
            }
        } else {    // Only Wi-Fi, Wi-Max
            if ((wifi != null && wifi.isConnected()) || isWimax) {
                return true;
            }
        }
        return false;
    }
}
