/*
 * Tests the about screen and the customer service screen. About shows the app's version and leads
 * to contact us. Contact us shows the contact details served by the stub server. Each row then
 * acts on its value: the phone row dials it, the website row opens it with an http prefix the
 * shown text lacks, and the Instagram row copies its handle and shows a toast.
 */
package com.renvelio.cash.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvelio.cash.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * About and contact us: the version shown, and the server's contact details, each row dialling,
 * opening or copying its value.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutServiceTest {

    /**
     * Touched so the stub server is running before the screens load their details.
     */
    private static final StubServer server = TestServer.get();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a row; the next tap is taken only once the main looper has run (debounced rows). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.pass(Duration.ofMillis(10));
    }

    @Test
    public void aboutShowsTheVersionAndLeadsToContactUs() {
        Activity about = Screens.start(new Intent(app, AboutActivity.class));
        assertTrue(Screens.texts(about).contains("v1.0.0"));
        tap(about, R.id.contact_us);
        assertEquals(CustomerServiceActivity.class, Screens.next().getClass());
    }

    @Test
    public void contactRowsDialOpenAndCopyTheServersDetails() {
        Activity service = Screens.start(new Intent(app, CustomerServiceActivity.class));
        // Settles so the contact details have arrived before the texts are read.
        Screens.settle();
        List<String> texts = Screens.texts(service);
        assertTrue(texts.containsAll(List.of("0800-1000-200", "support@loanapp.example", "www.loanapp.example",
                "loanapp.example", "@loanapp.example", "@loanapp_example")));
        // The state layout hides once the details are loaded.
        assertEquals(View.GONE, service.findViewById(R.id.state_layout).getVisibility());

        tap(service, R.id.telepon_layout);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800-1000-200", dial.getDataString());
        tap(service, R.id.website_layout);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.loanapp.example", web.getDataString());
        tap(service, R.id.instagram_layout);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("@loanapp.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copied handle is confirmed with a toast.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
