/*
 * Reduces current connectivity to one of four int codes: mobile, Wi-Fi, both, or none. Before
 * Android M it reads the Wi-Fi and mobile network infos directly and returns at once; from M on it
 * walks every network the system reports and ORs together their connected flags before
 * classifying. One lazily created instance is handed out, and it holds no state.
 */
package com.talrevia.voice.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Description: 判断网络
 *
 */
public class NetUtil {
    private static NetUtil instance;

    public static NetUtil getInstance() {
        if (instance == null) {
            instance = new NetUtil();
        }
        return instance;
    }

    private NetUtil() {}
    /**
     * Codes returned by getNetworkStatus; -1 means nothing connected.
     */
    public final static int NETWORK_MOBILE = 0;
    public final static int NETWORK_WIFI = 1;
    public final static int NETWORK_WIFI_MOBILE = 2;
    public final static int NETWORK_NONE = -1;

    public int getNetworkStatus(Context context) {
        boolean hasMobileNet = false; // 是否有移动网络
        boolean hasWifiNet = false; // 是否有WiFi网络
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A missing NetworkInfo counts as not connected.
                boolean wifiOn = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
                boolean mobileOn = mobileNetworkInfo != null && mobileNetworkInfo.isConnected();
                // Example: Wi-Fi connected and mobile disconnected skips the first test and
                // returns NETWORK_WIFI from the second.
                if (wifiOn && mobileOn) {
                    return NETWORK_WIFI_MOBILE;
                } else if (wifiOn && !mobileOn) {
                    return NETWORK_WIFI;
                } else if (!wifiOn && mobileOn) {
                    return NETWORK_MOBILE;
                } else {
                    return NETWORK_NONE;
                }
            } else {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = cm.getAllNetworks();
                // No networks at all returns NETWORK_NONE without reaching the classification
                // below.
                if (networks.length == 0) {
                    return NETWORK_NONE;
                }

                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(networks[i]);
                    if (networkInfo != null) {
                        String typeName = networkInfo.getSubtypeName();
                        boolean isConnected = networkInfo.isConnected();
                        NetworkInfo.DetailedState state = networkInfo.getDetailedState();
                        String stateName = state.name();
                        // Any type other than TYPE_WIFI, such as Ethernet, is counted as mobile.
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            // The OR keeps a connected result once seen, so a later disconnected
                            // Wi-Fi entry cannot clear it.
                            hasWifiNet = hasWifiNet || isConnected;
                        } else {
                            hasMobileNet = hasMobileNet || isConnected;
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any exception in either path, such as a null ConnectivityManager, reports
            // NETWORK_WIFI.
            return NETWORK_WIFI;
        }
        // Reached only on the M-and-later path; one connected Wi-Fi network plus one disconnected
        // cellular network gives NETWORK_WIFI.
        if (hasWifiNet && hasMobileNet) {
            return NETWORK_WIFI_MOBILE;
        } else if (hasWifiNet) {
            return NETWORK_WIFI;
        } else if (hasMobileNet) {
            return NETWORK_MOBILE;
        } else {
            return NETWORK_NONE;
        }
    }

}
