/*
 * Collects settings through chained with* calls, each returning this, and builds the AlertDialog
 * only when show runs. show joins content and text into one message, wires the single positive
 * button to the listener and keeps the created dialog, so dismiss works only after show.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/**
 * Builds and shows a notice with one button, as an android.app.AlertDialog: new
 * DialogBuilder(context).withType(0).withCancelable(true).withText(text).withButton(res,
 * listener).show(). The message is the content (a text from the server), when there is one, above
 * the text; styled text keeps its spans.
 */
public class DialogBuilder {

    /**
     * Receives the DialogBuilder itself, not the platform DialogInterface, so the listener can
     * reach dismiss through it.
     */
    public interface DialogButtonListener {
        void onClick(DialogBuilder dialog);
    }

    private final Context context;
    private int type;
    private boolean cancelable;
    private String content;
    private CharSequence text;
    private int buttonRes;
    private DialogButtonListener buttonListener;
    /**
     * Null until show runs and replaced on every show, so dismiss reaches only the latest dialog.
     */
    private AlertDialog dialog;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The theme of the AlertDialog: 0 is the screen's own dialog theme, small numbers are the
     * platform's AlertDialog.THEME_* values (e.g. 2, THEME_HOLO_DARK), anything else a style
     * resource.
     */
    public DialogBuilder withType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Whether back and a tap outside close the notice.
     */
    public DialogBuilder withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder withContent(String content) {
        this.content = content;
        return this;
    }

    public DialogBuilder withText(CharSequence text) {
        this.text = text;
        return this;
    }

    /**
     * The button's text and what a tap on it does; the notice closes after the listener.
     */
    public DialogBuilder withButton(int resId, DialogButtonListener listener) {
        this.buttonRes = resId;
        this.buttonListener = listener;
        return this;
    }

    public void show() {
        // Example: content "Note" and text "Pay now" give "Note\nPay now"; null or empty content
        // adds neither itself nor the newline, which leaves just the text.
        SpannableStringBuilder message = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(content)) {
            message.append(content).append("\n");
        }
        message.append(text);
        dialog = new AlertDialog.Builder(context, type)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Needs withButton to have set a listener. The tap hands over this
                        // builder, and the AlertDialog closes itself after the call returns.
                        buttonListener.onClick(DialogBuilder.this);
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
