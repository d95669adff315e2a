/*
 * Connects OcrTipsActivity's title field, and its click handler for the back arrow and the
 * shooting button, to views inside a root view. unbind removes the click listeners and nulls every
 * reference; calling it a second time throws.
 */
package com.renvelio.cash.view.face;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class OcrTipsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public OcrTipsActivity activity;

    public View goBackView;
    public View shootingView;

    public OcrTipsActivity_ViewBinding(OcrTipsActivity activity, View source) {
        this.activity = activity;
        activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        // Both click targets route to the same onClick, which switches on the view id.
        goBackView = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        // Debouncing helps stop rapid taps on the shooting button from starting several permission
        // requests or camera launches.
        shootingView = Utils.findRequiredView(source, R.id.shooting, "method 'onClick'");
        shootingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OcrTipsActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // The title field is cleared first, then each listener is detached before its view
        // reference is dropped.
        target.mTitleBar = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        shootingView.setOnClickListener(null);
        shootingView = null;
    }
}
