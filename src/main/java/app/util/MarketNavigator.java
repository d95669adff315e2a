/*
 * A single static entry point; it builds one view intent and retries it with a web url when the
 * first start fails.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the app store, so the user can rate it.
 */
public class MarketNavigator {

    /**
     * Asks the store app for this package's page; with no store app installed the same page opens
     * in the browser.
     */
    public static void openMarket(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed because the context may be the application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only the data changes; the action and the new-task flag carry over.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }
}
