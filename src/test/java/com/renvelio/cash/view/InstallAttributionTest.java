/*
 * Checks install attribution under Robolectric. Each test fakes a Play Store whose referrer
 * service returns the `referrer` field, lets the app's clock run through `Screens`, and then reads
 * what was saved through `SharedPrefsUtils`. The first test launches the splash and expects the
 * source, the install time and one new Adjust event. The second sends message 2 to the
 * application's handler to show which Adjust tracker names replace the saved source. The third
 * runs with no store and expects nothing saved.
 */
package com.renvelio.cash.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.List;

import app.util.SharedPrefsUtils;
import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * Install attribution: one second after the start the app asks the Play Store's install-referrer
 * service where the install came from and keeps the source and the install time; the splash
 * reports its start to Adjust.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {

    private static final StubServer server = TestServer.get();

    /**
     * The Robolectric application of the current test; the package manager shadow, the
     * bind-service shadow and the preferences are all reached through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the Play Store's referrer service answers. */
    private String referrer;

    /** Puts a Play Store on the host whose install-referrer service answers with {@link #referrer}. */
    private void installPlayStore() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The store is registered as an installed package, and its ApplicationInfo is shared with
        // the service entry below.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        packages.installPackage(store);
        ComponentName component = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        ServiceInfo service = new ServiceInfo();
        service.packageName = component.getPackageName();
        service.name = component.getClassName();
        service.applicationInfo = store.applicationInfo;
        // The service entry and its intent filter together let the bind action resolve to this
        // component.
        packages.addOrUpdateService(service);
        packages.addIntentFilterForService(component,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Robolectric hands this stub to whoever binds the component, so the app's referrer query
        // is answered in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(component, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                // `referrer` is read when the query arrives, so a test only has to set it before
                // the clock passes one second. The begin timestamp is fixed and is what the
                // appInstallTime preference must equal.
                Bundle answer = new Bundle();
                answer.putString("install_referrer", referrer);
                answer.putLong("install_begin_timestamp_seconds", 1700000000L);
                return answer;
            }
        });
    }

    private String pref(String key) {
        // "none" is the default for a key that was never written, which is what the last test
        // checks for.
        return (String) SharedPrefsUtils.get(app, key, "none");
    }

    @Test
    public void startKeepsTheReferrersSourceAndTellsAdjust() {
        referrer = "utm_source=partner_ads&utm_medium=cpc";
        installPlayStore();
        // Counted before launch so the assertions look only at events this start adds, whatever
        // earlier tests left in Adjust's list.
        int events = Adjust.getTrackedEvents().size();

        Screens.launch();
        // The referrer query runs one second after the start, so the clock must pass at least that
        // far before preferences are read.
        Screens.pass(Duration.ofSeconds(1));

        assertEquals("partner_ads", pref("utm_source"));
        assertEquals("1700000000", pref("appInstallTime"));
        List<AdjustEvent> tracked = Adjust.getTrackedEvents();
        assertEquals(events + 1, tracked.size());
        // The new event sits at index `events`, right after those counted before the launch.
        assertEquals("Android", tracked.get(events).getCallbackParameters().get("platform"));
    }

    @Test
    public void pidStandsInForAMissingUtmSourceAndAnAdjustTrackerWins() {
        // This referrer has no utm_source, so the value of pid is the one expected as the source.
        referrer = "pid=affiliate_7&c=spring";
        installPlayStore();
        // No screen is launched here, yet passing one second is enough for the query to run and
        // store the source.
        Screens.pass(Duration.ofSeconds(1));
        assertEquals("affiliate_7", pref("utm_source"));

        // A tracker Adjust attributed the install to replaces the referrer's source; the generic
        // ones do not.
        Adjust.getAttribution().trackerName = "Partner network";
        // Message 2 on the application's handler makes it look at Adjust's attribution again. The
        // 10 ms pass lets the looper deliver the message before the preference is read.
        BaseApplicton.getInstance().handler.sendEmptyMessage(2);
        Screens.pass(Duration.ofMillis(10));
        assertEquals("Partner network", pref("utm_source"));
        // "google-play" counts as generic: after it the source is the referrer's pid value again,
        // not the tracker name.
        Adjust.getAttribution().trackerName = "google-play";
        BaseApplicton.getInstance().handler.sendEmptyMessage(2);
        Screens.pass(Duration.ofMillis(10));
        assertEquals("affiliate_7", pref("utm_source"));
    }

    @Test
    public void withoutThePlayStoreNothingIsStored() {
        // The bare host has no Play Store, so the referrer service answers "not supported".
        Screens.pass(Duration.ofSeconds(2));
        assertEquals("none", pref("utm_source"));
        assertEquals("none", pref("appInstallTime"));
    }
}
