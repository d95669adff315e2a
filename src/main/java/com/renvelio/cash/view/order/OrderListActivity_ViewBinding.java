/*
 * Binds OrderListActivity's title bar, state layout and list to views under the root, and forwards
 * debounced back-button clicks to its onClick. Construction fails on the first missing or mistyped
 * view. unbind clears those fields and detaches the listener, and it throws if called a second
 * time.
 */
package com.renvelio.cash.view.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

public class OrderListActivity_ViewBinding implements Unbinder {
    public OrderListActivity target;

    public View goBackView;

    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);

        goBackView = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mStateLayout = null;
        target.mRecyclerview = null;

        // Removing the listener drops its captured reference to the activity.
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
