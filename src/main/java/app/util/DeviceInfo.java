/*
 * Collects device and app details into a string map: the version name, a stored fingerprint, an
 * IMEI or Android ID, the OS release, the model, the current time and two platform strings. Each
 * value comes from the application instance, resources, preferences or the telephony service.
 * Errors are printed and become an empty string or null rather than being thrown.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.pro.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

    public static String getPlatformName() {
        // Spaces are removed from the resource text, so "a b" becomes "ab".
        return ResourceUtils.getString(R.string.platform).replaceAll(" ", "");
    }

    public static String getRealPlatformName() {
        return ResourceUtils.getString(R.string.real_platform).replaceAll(" ", "");
    }
    /**
     * 获取保存的设备指纹标识
     * @return 标识
     */
    public static String getDeviceFingerprint() {
        String fingerprint = "";
        try {
            // Reads the DEVICEFINGERPRINT entry of the myapp preferences; a missing key or any
            // error gives "".
            fingerprint = (String) SharedPrefsUtils
                    .get(BaseApplicton.getInstance(), "DEVICEFINGERPRINT", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerprint;
    }

    /**
     * 获取Android设备IMEI标识符
     * @return 标识
     */
    @SuppressLint("MissingPermission")
    public static String getImei() {
        String imei = "";
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) BaseApplicton.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // Android 10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 on, the value stored under the ANDROID_ID key is returned, and
                // the slot queries below are skipped.
                imei = Settings.System.getString(
                        BaseApplicton.getInstance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                return imei;
            }
            // 通过反射
            Method method = telephonyManager.getClass().getMethod("getImei", int.class);
            String imei1 = (String) method.invoke(telephonyManager, 0);
            String imei2 = (String) method.invoke(telephonyManager, 1);
            // When slot 1 is empty, the slot 0 value is returned, even if it is empty. When both
            // are set, the smaller of the two is returned.
            if (TextUtils.isEmpty(imei2)) {
                return imei1;
            }
            // When slot 1 has a value but slot 0 is empty, control leaves the try and the initial
            // "" is returned.
            if (!TextUtils.isEmpty(imei1)) {
                imei1 = imei1.compareTo(imei2) <= 0 ? imei1 : imei2;
                return imei1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Falls back to the direct getImei call; if that also fails, or the telephony
                // service was never obtained, "" is returned.
                imei = telephonyManager.getImei();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return imei;
    }

    public static Map<String, String> getDeviceParams() {
        Map<String, String> map = new HashMap<>();
        // Values can be null, because getAppVersionName returns null on failure, and HashMap
        // accepts null values.
        map.put("v", DeviceInfo.getAppVersionName());
        // "o" always holds the fixed value "1".
        map.put("o", "1");
        map.put("i", DeviceInfo.getDeviceFingerprint());
        map.put("imei", DeviceInfo.getImei());
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        // Epoch milliseconds as decimal text, taken when the map is built.
        map.put("systemTime", System.currentTimeMillis() + "");
        map.put("platform", DeviceInfo.getPlatformName());
        map.put("real_platform", DeviceInfo.getRealPlatformName());
        return map;
    }

    /**
     * 获取当前版本的版本名，失败时返回null
     */
    public static String getAppVersionName() {
        String versionName = "";
        try {
            String pkName = BaseApplicton.getInstance().getPackageName();
            PackageInfo pinfo = BaseApplicton.getInstance().getPackageManager().getPackageInfo(pkName, 0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            return null;
        }
        return versionName;
    }

}
