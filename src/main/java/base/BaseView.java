/*
 * Implemented by screens such as MainActivity, whose onError shows a toast only for a non-null
 * error.
 */
package base;

import android.content.Context;

/**
 * What every screen offers its presenter: a context, and onError(what, message), through which a
 * presenter also ends a load (what 5: the state layout is hidden).
 */
public interface BaseView {

    Context getContext();

    void onError(int what, String error);
}
