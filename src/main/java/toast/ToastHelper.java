/*
 * Each with() builds a one-use helper whose context is fixed at construction: the application from
 * Initializer when one is set, otherwise the caller's context. setText stores either the given
 * text or a resource's text, which it resolves at once with that context. show then makes and
 * shows a short toast from it.
 */
package toast;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message as an android.widget.Toast: ToastHelper.with(context).setText(...).show().
 * Once Initializer has the application, toasts are made with its context, so a message asked for
 * by a screen that is finishing still shows.
 */
public class ToastHelper {

    private final Context context;
    private CharSequence text;

    private ToastHelper(Context context) {
        Application application = Initializer.getInstance().application;
        // Read at construction, so a helper made before init keeps the caller's context.
        this.context = application != null ? application : context;
    }

    public static ToastHelper with(Context context) {
        return new ToastHelper(context);
    }

    public ToastHelper setText(int resId) {
        this.text = context.getText(resId);
        return this;
    }

    public ToastHelper setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public void show() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the application whose context every toast uses; BaseApplicton sets it at start.
     */
    public static final class Initializer {

        /**
         * Created eagerly, so getInstance never returns null; application stays null until init.
         */
        private static final Initializer INSTANCE = new Initializer();

        private Application application;

        public static Initializer getInstance() {
            return INSTANCE;
        }

        public void init(Application application) {
            this.application = application;
        }
    }
}
