/*
 * Sends msg at debug level under the fixed tag "http".
 */
package logging;

import android.util.Log;

/**
 * Writes the HTTP layer's messages to the Android log.
 */
public class Logger {

    public static void log(String msg) {
        Log.d("http", msg);
    }
}
