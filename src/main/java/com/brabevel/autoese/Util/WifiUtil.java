/*
 * Reads the Wi-Fi manager's cached scan results without starting a scan.
 */
package com.brabevel.autoese.Util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.brabevel.autoese.AD.MyApp;

import java.util.List;

public class WifiUtil {

    //最近一次扫描到的WiFi列表，可能为null
    public static List<ScanResult> getWifiList() {
        try {
            WifiManager wifiManager = (WifiManager) MyApp.getContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getScanResults();
        } catch (Exception e) {
            // Any exception is printed and reported as null, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }
}
