/*
 * Keeps one global-layout listener on the decor view and a flag of the last state; the listener
 * field can change at any time and is read on each layout pass.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes. On each layout pass of the activity's
 * window it compares the visible area with the window's height: a covered part larger than 15% of
 * the height is taken as the keyboard. The listener hears only changes, with the covered height
 * in pixels.
 */
public class KeyboardHelper {

    public interface KeyboardVisibilityListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    private final View rootView;
    private KeyboardVisibilityListener listener;
    /**
     * Starts false, so a first layout with the keyboard closed reports nothing.
     */
    private boolean keyboardShown = false;

    public KeyboardHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int height = rootView.getHeight();
                // Example: height 2000 and visible bottom 1300 give 700, above the threshold of
                // 300, so the keyboard counts as shown; a 100-pixel navigation bar alone gives 100
                // and counts as hidden.
                int keyboardHeight = height - visible.bottom;
                boolean shown = keyboardHeight > height * 0.15;
                if (shown == keyboardShown) {
                    return;
                }
                // The flag moves even without a listener, so a listener set later hears only the
                // next change.
                keyboardShown = shown;
                if (listener == null) {
                    return;
                }
                if (shown) {
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    // The height passed here is what is still covered, such as a navigation bar,
                    // not the keyboard's former height.
                    listener.onKeyboardHidden(keyboardHeight);
                }
            }
        });
    }

    /**
     * Replaces the listener of this helper.
     */
    public void setKeyboardVisibilityListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * Watches the activity with a helper of its own, for screens that need no reference to it.
     */
    public static void setKeyboardVisibilityListener(Activity activity, KeyboardVisibilityListener listener) {
        new KeyboardHelper(activity).setKeyboardVisibilityListener(listener);
    }
}
