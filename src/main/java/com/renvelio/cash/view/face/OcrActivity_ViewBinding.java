/*
 * Connects OcrActivity's annotated fields and click handler to views inside a given root view. The
 * constructor looks up each required view by id, assigns it into the activity, and routes clicks
 * on four ids through debouncing listeners to the activity's single onClick, which tells them
 * apart by view id. unbind undoes this exactly once: it detaches the listeners and nulls every
 * reference, and a second call throws.
 */
package com.renvelio.cash.view.face;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

public class OcrActivity_ViewBinding implements Unbinder {
    public OcrActivity activity;

    /**
     * The click targets are kept here so unbind can remove their listeners later.
     */
    public View goBackView;
    public View nextView;
    public View retryView;
    public View reselectView;

    public OcrActivity_ViewBinding(OcrActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted text names the field in that failure message.
        activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        activity.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        activity.mKtpImage = Utils.findRequiredViewAsType(source, R.id.ktp_image, "field 'mKtpImage'", ImageView.class);
        activity.mKtpNumber = Utils.findRequiredViewAsType(source, R.id.ktp_number, "field 'mKtpNumber'", EditText.class);
        activity.mKtpName = Utils.findRequiredViewAsType(source, R.id.ktp_name, "field 'mKtpName'", EditText.class);
        goBackView = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        // The debouncing listener filters rapid repeat clicks before they reach onClick, which
        // helps keep a double tap on Next from submitting twice.
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        nextView = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        retryView = Utils.findRequiredView(source, R.id.retry, "method 'onClick'");
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        reselectView = Utils.findRequiredView(source, R.id.reselect, "method 'onClick'");
        reselectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity reference is cleared before anything else, so any later unbind finds null
        // and throws.
        OcrActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mTitleBar = null;
        target.mStateLayout = null;
        target.mKtpImage = null;
        target.mKtpNumber = null;
        target.mKtpName = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        reselectView.setOnClickListener(null);
        reselectView = null;
    }
}
