/*
 * Static helpers: the resource, status-bar and network methods read through the application
 * instance or a given context, while the text methods work on their arguments alone.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.renvelio.cash.mvp.base.BaseApplicton;

/**
 * App-wide helpers that need no screen: strings and colours from the application's resources,
 * the status bar height, the network state, and text shaping for display (card numbers, masked
 * names, e-mail check).
 */
public class ResourceUtils {

    public static String getString(int resId) {
        // Needs BaseApplicton's instance to be set before the first call.
        return BaseApplicton.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplicton.getInstance(), resId);
    }

    /**
     * The system's status bar height in pixels, or 0 where the system does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 for a name it does not find, which the check maps to height 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * True while the device has a connected network.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplicton.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, so both checks are
        // needed.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmail(String text) {
        // The whole text must match the e-mail pattern; an address inside longer text does not
        // count.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Groups the digits in fours for display, e.g. "1234567890" becomes "1234 5678 90"; spaces
     * already in the number are dropped first.
     */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        // Only spaces are removed; other characters such as '-' stay and count toward the groups,
        // so "1234-5678" gives "1234 -567 8".
        String digits = cardNumber.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // i > 0 keeps a space from being put before the first digit.
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }

    /**
     * Keeps the first keepStart and last keepEnd characters and replaces each one between with
     * '*', e.g. ("andika88", 1, 2) gives "a*****88". Text too short to have a middle is returned
     * as it is.
     */
    public static String maskString(String text, int keepStart, int keepEnd) {
        // The <= test covers the case of nothing to mask: ("abc", 1, 2) returns "abc". A null text
        // comes back null, unlike formatCardNumber, which gives "".
        if (text == null || text.length() <= keepStart + keepEnd) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            masked.append('*');
        }
        masked.append(text.substring(text.length() - keepEnd));
        return masked.toString();
    }
}
