// Stand-in for com.adjust.sdk.Adjust of the Adjust SDK (com.adjust.sdk:adjust-android), which no
// registry here serves. It keeps what the app hands it in memory and sends nothing.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The attribution service: started once with the app's configuration, told when a screen comes
 * to the front or leaves it, given the app's events and the deep links it was opened with. With
 * no attribution server behind it, every install counts as organic.
 */
public class Adjust {

    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    private static boolean resumed = false;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static final List<Uri> openedUrls = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        attribution = new AdjustAttribution("Organic");
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    /**
     * Keeps the link the app was opened with; an intent without data (a plain launch) adds
     * nothing.
     */
    public static void appWillOpenUrl(Uri url, Context context) {
        if (url != null) {
            openedUrls.add(url);
        }
    }

    /**
     * Null until onCreate has run.
     */
    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    /**
     * True between a screen's resume and its pause.
     */
    public static boolean isResumed() {
        return resumed;
    }

    /**
     * Neither this nor getOpenedUrls, getConfig or isResumed exists in the real Adjust class; they
     * only let tests read back what the app handed over.
     */
    public static List<AdjustEvent> getTrackedEvents() {
        return Collections.unmodifiableList(trackedEvents);
    }

    public static List<Uri> getOpenedUrls() {
        return Collections.unmodifiableList(openedUrls);
    }
}
