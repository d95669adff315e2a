/*
 * Wires PayDateDialog's views from its inflated layout. It finds the cancel and confirm TextViews
 * and the PickPayDayView by id, assigns them to the dialog's fields, and routes clicks on both
 * buttons to the dialog's onClick. unbind reverses this only once: it clears the fields and click
 * listeners, and a second call throws.
 */
package com.renvelio.cash.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.packer.PickPayDayView;

public class PayDateDialog_ViewBinding implements Unbinder {
    public PayDateDialog target;

    /**
     * These references are kept so that unbind can detach the click listeners after the target's
     * fields are cleared.
     */
    public View cancelView;
    public View confirmView;

    public PayDateDialog_ViewBinding(PayDateDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the layout lacks the id, so a
        // missing button surfaces when the binding is constructed.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
        target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPickPay = Utils.findRequiredViewAsType(source, R.id.pick_pay, "field 'mPickPay'", PickPayDayView.class);
    }

    @Override
    public void unbind() {
        PayDateDialog target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancel = null;
        target.mConfirm = null;
        target.mPickPay = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
