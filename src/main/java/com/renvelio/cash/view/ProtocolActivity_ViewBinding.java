/*
 * Binds ProtocolActivity's views for Butter Knife. The constructor looks up the title bar, state
 * layout and WebView in the source view, failing if one is missing or of the wrong type, and
 * routes clicks on the back area to target.onClick through a debouncing listener that suppresses
 * rapid repeat clicks. unbind() nulls those fields and detaches the listener, and it may run only
 * once.
 */
package com.renvelio.cash.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class ProtocolActivity_ViewBinding implements Unbinder {
    public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        // The activity has no field for the back area; the binding keeps it only so that unbind
        // can remove its listener.
        goBackView = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        // Because target is nulled just below, a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mStateLayout = null;
        target.mWebView = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }

    public ProtocolActivity target;

    public View goBackView;
}
