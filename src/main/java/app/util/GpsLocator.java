/*
 * Keeps the latest device location in a process-wide instance and exposes latitude and longitude
 * as strings. Construction runs initLocation. It prefers the network provider to GPS and stops if
 * neither is enabled or no location permission is held. Otherwise it seeds the location from the
 * last known fix and registers locationListener for updates. The seed and the listener both go
 * through saveLocation, and the string getters return "" until a location has been stored.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

public class GpsLocator {

    public String logTag = "GPSUtils";
    public Context context;
    public LocationManager locationManager;
    //当前获取到的位置信息
    public Location location;
    public String provider;

    /**
     * volatile lets the unsynchronized null check in getInstance see a fully built instance.
     */
    public static volatile GpsLocator instance = null;

    public GpsLocator(Context context) {
        this.context = context;
        initLocation();
    }

    /**
     * Only the first caller's context is kept; later calls return the existing instance whatever
     * context they pass.
     */
    public static GpsLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (GpsLocator.class) {
                if (instance == null) {
                    instance = new GpsLocator(context);
                }
            }
        }
        return instance;
    }

    public String getLatitudeString() {
        try {
            // With no stored location this throws NullPointerException, which is caught, so the
            // method returns "".
            Location location = getLocation();
            double latitude = location.getLatitude();
            return String.valueOf(latitude);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getLongitudeString() {
        try {
            Location location = getLocation();
            double longitude = location.getLongitude();
            return String.valueOf(longitude);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Location getLocation()
    {
        return location;
    }

    /**
     * 初始化定位
     */
    public final void initLocation() {

        try {
            //获取地理位置管理器
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            //获取所有可用的位置提供器
            List<String> providers = locationManager.getProviders(true);
            // The network provider is used whenever it is enabled; GPS is used only when the
            // network provider is not.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是网络定位
                Log.d(logTag, "如果是网络定位");
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS定位
                Log.d(logTag, "如果是GPS定位");
                provider = LocationManager.GPS_PROVIDER;
            } else {
                Log.d(logTag, "没有可用的位置提供器");
                // No listener is registered on this path, so location stays null for this
                // instance.
                return;
            }

            //没有定位权限时直接返回
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Either fine or coarse permission is enough to continue; this test runs on every SDK
            // level, unlike the one above.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat
                    .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                // Seeds the stored location so the getters have a value before the first update;
                // the update request that follows uses zero time and distance thresholds.
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    //不为空，保存地理位置
                    saveLocation(location);
                }
            }
            //监视地理位置变化
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }catch (Exception e){
            // Failures are printed and leave the instance without updates. This includes
            // requestLocationUpdates called on a thread without a Looper.
            e.printStackTrace();
        }

    }

    //保存地理位置信息
    public final void saveLocation(Location location) {
        // The seed and the listener both write this field without locking, so readers see
        // whichever fix was stored last.
        this.location = location;
        //把经纬度打印在logcat里
        String latitude = "纬度：" + location.getLatitude();
        String longitude = "经度：" + location.getLongitude();
        Log.d(logTag, latitude+longitude);
    }

    //位置监听器
    public LocationListener locationListener = new LocationListener() {

        /**
         * 位置信息变化时触发
         */
        public void onLocationChanged(Location location) {
            location.getAccuracy();
            // Each update replaces the stored location whatever its accuracy.
            saveLocation(location);
        }

        /**
         * GPS状态变化时触发
         */
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        /**
         * GPS禁用时触发
         */
        public void onProviderDisabled(String provider) {
        }

        /**
         * GPS开启时触发
         */
        public void onProviderEnabled(String provider) {
        }


    };
}
