/*
 * Runs the app once from its manifest launcher against the stub server and reports where it lands.
 * It asserts nothing; its output is the printed texts and the saved screenshot. Native graphics
 * mode makes that image show the real drawing.
 */
package com.renvelio.cash;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * The app's start here (Robolectric is its host): `mvn test -Dtest=AppStart` starts the stub
 * server, opens the launcher activity the manifest names, lets the splash pass, prints the texts
 * of the screen it reaches and saves target/screens/ACTIVITY.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Fetched once when the class loads, so the server is running before the splash opens.
     */
    private static final StubServer server = TestServer.get();

    @Test
    public void start() throws Exception {
        System.out.println("Stub server: " + server.getBaseUrl());
        Activity splash = Screens.launch();
        System.out.println("Launched " + splash.getClass().getSimpleName());
        // Three seconds pass on the clock, so the splash's timed hand-off runs before the next
        // screen is taken.
        Screens.pass(Duration.ofSeconds(3));
        Activity screen = Screens.next();
        // Lets pending work on the new screen finish, so the texts and the image show its loaded
        // state.
        Screens.settle();
        String name = screen.getClass().getSimpleName();
        System.out.println("Screen " + name + ": " + Screens.texts(screen));
        System.out.println("Saved " + Screens.save(screen, name).getAbsolutePath());
    }
}
