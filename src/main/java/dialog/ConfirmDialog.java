/*
 * Builds its views once in the constructor from dialog_confirm and keeps them in final fields. The
 * setters only change text, image or visibility on those views. Each button wraps its listener in
 * a click handler that passes this dialog, which is what lets the listener dismiss it or leave it
 * open.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelio.cash.pro.R;

/**
 * A question to the user (layout dialog_confirm): a title, a message, an optional image and two
 * buttons, cancel and confirm. A button shows once it is given its text and listener; the
 * listeners decide whether the dialog closes. The button setters return the dialog, so a caller
 * can chain them and end with show().
 */
public class ConfirmDialog extends Dialog {

    public interface CancelListener {
        void onClick(ConfirmDialog dialog);
    }

    public interface ConfirmListener {
        void onClick(ConfirmDialog dialog);
    }

    private final TextView title;
    private final ImageView image;
    private final TextView message;
    private final TextView cancel;
    private final TextView confirm;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        title = findViewById(R.id.dialog_title);
        image = findViewById(R.id.dialog_image);
        message = findViewById(R.id.dialog_message);
        cancel = findViewById(R.id.dialog_cancel);
        confirm = findViewById(R.id.dialog_confirm);
    }

    /**
     * Shows the title in the dialog's own title view; Dialog.setTitle(int) comes here too.
     */
    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setMessage(int resId) {
        message.setText(resId);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * Shows the image above the message.
     */
    public void setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
        image.setVisibility(View.VISIBLE);
    }

    public ConfirmDialog setCancelButton(int resId, CancelListener listener) {
        // The string is resolved from this dialog's context, and both overloads end in the String
        // setter.
        return setCancelButton(getContext().getString(resId), listener);
    }

    public ConfirmDialog setCancelButton(String text, final CancelListener listener) {
        cancel.setText(text);
        // Calling the setter again replaces the earlier handler, so only the last listener given
        // is used.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ConfirmDialog.this);
            }
        });
        cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setConfirmButton(int resId, ConfirmListener listener) {
        return setConfirmButton(getContext().getString(resId), listener);
    }

    /**
     * Works like setCancelButton, but for the confirm view.
     */
    public ConfirmDialog setConfirmButton(String text, final ConfirmListener listener) {
        confirm.setText(text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ConfirmDialog.this);
            }
        });
        confirm.setVisibility(View.VISIBLE);
        return this;
    }
}
