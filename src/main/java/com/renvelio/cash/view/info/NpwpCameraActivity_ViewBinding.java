/*
 * Attaches NpwpCameraActivity's two view fields and three click handlers to the views under a root
 * view, and detaches them in unbind. The back, remake and confirm views all forward to the
 * activity's single onClick, which switches on the view id. Each view uses ButterKnife's
 * debouncing listener, so a rapid second tap is dropped.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class NpwpCameraActivity_ViewBinding implements Unbinder {
    public NpwpCameraActivity activity;
    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    public View leftGoBackView;
    public View remakeView;
    public View confirmView;

    public NpwpCameraActivity_ViewBinding(final NpwpCameraActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'mTitleBar'", AppTitle.class);
        target.mKtpImg = Utils.findRequiredViewAsType(source, R.id.ktp_img,
                "field 'mKtpImg'", ImageView.class);

        leftGoBackView = Utils.findRequiredView(source, R.id.llLeftGoBack,
                "method 'onClick'");
        leftGoBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        remakeView = Utils.findRequiredView(source, R.id.remake,
                "method 'onClick'");
        remakeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.confirm,
                "method 'onClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        NpwpCameraActivity target = this.activity;
        // unbind works only once; a second call throws because activity has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // activity is cleared first, so the guard above catches any repeat call.
        this.activity = null;

        target.mTitleBar = null;
        target.mKtpImg = null;

        leftGoBackView.setOnClickListener(null);
        leftGoBackView = null;
        remakeView.setOnClickListener(null);
        remakeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
