/*
 * Connects AddressActivity to its layout. The constructor looks up the title view into mTitleBar
 * and sends clicks on the back area to target.onClick through a debouncing listener. unbind clears
 * these references and the listener; it works once, and a second call throws.
 */
package com.renvelio.cash.view.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class AddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public AddressActivity target;

    /**
     * Kept so that unbind can detach the click listener from this view.
     */
    public View viewLeftGoBack;

    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        viewLeftGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;

        viewLeftGoBack.setOnClickListener(null);
        viewLeftGoBack = null;
    }
}
