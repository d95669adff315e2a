/*
 * Normalises a request's url and parameters; both methods are static and keep no state.
 */
package api;

import java.util.HashMap;
import java.util.Map;

import app.util.DeviceInfo;
import app.util.ServerConfig;

/**
 * What encoded and multipart requests add before they are sent.
 */
public class HttpUtils {

    /**
     * A path without a scheme is taken as relative to the server's base url.
     */
    public static String processUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Plain concatenation: "/login" gives baseUrl + "/login", with no separator added.
        return ServerConfig.baseUrl + url;
    }

    /**
     * The device's parameters, then the caller's (which win on a shared key); null values are
     * left out, since a form field cannot be null.
     */
    public static Map<String, String> processParams(Map<String, String> params) {
        // A copy, so the map DeviceInfo returns is not changed here.
        Map<String, String> all = new HashMap<>(DeviceInfo.getDeviceParams());
        if (params != null) {
            all.putAll(params);
        }
        all.values().removeIf(value -> value == null);
        return all;
    }
}
