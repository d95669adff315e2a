/*
 * Checks the rating row on MainActivity's user tab. Tapping it opens a dialog with a question.
 * Cancel closes the dialog and opens the customer service screen, and confirm closes it and starts
 * a view intent for the app's store page. askRating taps the row and then runs the main looper
 * briefly, so each call returns the dialog it just opened.
 */
package com.renvelio.cash.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvelio.cash.MainActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.my.CustomerServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * The user tab's rating row: a question whose answers lead to a complaint (contact us) or to the
 * app's page in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    /**
     * Initialises the shared stub server, so the started activity's requests have somewhere to go.
     */
    private static final StubServer server = TestServer.get();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the rating row and returns the question it shows. */
    private static Dialog askRating(Activity main) {
        main.findViewById(R.id.googleplay).performClick();
        // Lets the main looper run so the dialog is shown and the row takes the next tap.
        Screens.pass(Duration.ofMillis(10));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingRowLeadsToAComplaintOrToTheStore() {
        // Started directly, not from the launcher; page 1 of the pager is the user tab that holds
        // the rating row.
        Activity main = Screens.start(new Intent(app, MainActivity.class));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.settle();

        Dialog question = askRating(main);
        assertEquals("Thank you for supporting Renvelio Cash! Would you like to rate us?",
                ((TextView) question.findViewById(R.id.dialog_message)).getText().toString());
        question.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(question.isShowing());
        // Declining to rate leads to the customer service screen, not the store.
        assertEquals(CustomerServiceActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        question = askRating(main);
        question.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(question.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent names the app's own package.
        assertEquals("market://details?id=com.renvelio.cash.pro", store.getDataString());
    }
}
