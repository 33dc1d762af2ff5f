/*
 * Static network helpers: one tests whether the active connection is Wi-Fi, one formats the Wi-Fi
 * connection's IPv4 address, and one scans every network interface for the first non-loopback IPv4
 * address.
 */
package com.landeza.track;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetUtils {

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // All three must hold: an active network exists, it is connected, and its type is Wi-Fi; a
        // null info short-circuits to false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The IPv4 address of the Wi-Fi connection.
     */
    public static String getLocalIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress packs the four address bytes into an int, which formatIpAddress writes out
        // as dotted decimal.
        return Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
    }

    /**
     * The first IPv4 address that is not loopback (the mobile network's), or "" if there is none.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // The first match wins in the system's enumeration order; IPv6 and loopback
                    // addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failed enumeration falls through to the empty string.
            e.printStackTrace();
        }
        return "";
    }
}
