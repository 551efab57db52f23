package _COROUTINE;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * App helper of the request logs: the kind of network the device is on ("wifi", "cellular",
 * "other", or "none" without a network or a context).
 */
public final class NetworkDescriber {
    private NetworkDescriber() {
    }

    public static String describeContext(Context context) {
        if (context == null) {
            return "none";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null || cm.getActiveNetwork() == null ? null
                : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
    }

    /** The network description for a log line; see describeContext. */
    public static String prepare(Context context) {
        return describeContext(context);
    }
}
