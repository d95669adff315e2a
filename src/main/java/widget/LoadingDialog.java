/*
 * A bare spinner shown over the calling screen, with no title and without the dialog's usual
 * frame.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The spinner a screen shows over itself while it waits for the server: a dialog with no title
 * and a transparent frame around a ProgressBar.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView; Android throws if content
        // is set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Without this the spinner would sit on the dialog's default opaque frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
