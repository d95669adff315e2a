/*
 * Both methods build an explicit Intent for cls and start it from the given context with no flags
 * added, so the context must be one Android lets start an activity this way.
 */
package r1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen from places that are no BaseActivity (the fragments), optionally with extras.
 */
public class ActivityNavigator {

    public static void navigate(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Opens cls with the bundle's entries as the intent's extras.
     */
    public static void navigateWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
