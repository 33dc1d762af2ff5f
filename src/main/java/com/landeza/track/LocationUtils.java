/*
 * Returns the last cached network-provider position as a single digit string. Longitude and
 * latitude are joined, then stripped of commas and dots. The result is null without coarse
 * location permission, with the network provider off, or with no cached fix.
 */
package com.landeza.track;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class LocationUtils {

    private static String TAG="LocationUtil";
    /**
     * 获取LocationManager
     */
    private static LocationManager getLocationManager(@NonNull Context context) {
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {

            return null;
        }

        return locationManager;
    }

    /**
     * 获取经纬度，去掉逗号和小数点后拼成的字符串
     *
     * @param context 上下文
     */
    public static String getLocationString(Context context) {
        LocationManager locationManager = getLocationManager(context);
        // Checked before any location call because getLastKnownLocation needs this permission;
        // callers must accept null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Location location=null;

        // Only the network provider's cached fix is read. No GPS lookup and no fresh request is
        // made, so an old or absent location is what comes back.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        String locationString=null;
        if (location!=null){
            locationString=location.getLongitude()+","+location.getLatitude();
        }

        if (locationString!=null){
            // Example: longitude 116.397 and latitude 39.908 give "116.397,39.908", then
            // "11639739908". A negative coordinate keeps its minus sign.
            locationString = locationString.replace(",", "");
        }

        if (locationString!=null){
            locationString = locationString.replace(".", "");
        }

        return locationString;
    }
}
