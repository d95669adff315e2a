/*
 * Walks the start path under Robolectric. It first checks that a splash destroyed early starts
 * nothing, then launches the real splash, lets its wait pass, and checks the MainActivity it hands
 * over to. The offer strings are what the stub server serves, as the main screen formats them.
 */
package com.renvelio.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.OpenAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * The start: the manifest's launcher shows the splash, then MainActivity with the loan and user
 * tabs, the loan tab holding the server's best offer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final StubServer server = TestServer.get();

    @Test
    public void splashLeadsToTheTabsWithTheServersOffer() {
        // A splash left (back) within its two seconds opens nothing afterwards.
        Robolectric.buildActivity(OpenAppActivity.class).setup().pause().stop().destroy();
        // Three seconds is past the splash's wait, so any start it still had pending would now be
        // recorded.
        Screens.pass(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity splash = Screens.launch();
        Screens.pass(Duration.ofSeconds(3));
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        Activity main = Screens.next();
        assertEquals(MainActivity.class, main.getClass());
        // Waits for the loan information request, so the loan tab shows the server's numbers.
        Screens.settle();
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Both texts come from the stub server's best offer: the amount and the daily rate.
        assertTrue(Screens.texts(main).contains("Rp 4.000.000"));
        assertTrue(Screens.texts(main).contains("0.04%/hari"));
    }
}
