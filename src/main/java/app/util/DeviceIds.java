/*
 * Builds a device identifier by joining the ANDROID_ID system setting with the Wi-Fi MAC address
 * and passing the joined string through StringHasher.hash. Any exception along the way yields an
 * empty string instead.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import hash.StringHasher;

public class DeviceIds{
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            StringBuilder sb = new StringBuilder();
            String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            // A null ANDROID_ID adds nothing, so the identifier then rests on the MAC part alone.
            sb.append(androidId != null ? androidId : "");
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            // With no connection info, the MAC part is empty.
            String address = wifiInfo != null ? wifiInfo.getMacAddress() : "";
            sb.append(address);
            deviceId = sb.toString();
            // 해시값으로 리턴.
            deviceId = StringHasher.hash(deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = "";
        }

        return deviceId;
    }
}
