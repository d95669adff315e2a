/*
 * Connects the settings layout to its activity. It stores the title bar in the activity and sends
 * clicks from the back and log out views to the activity's onClick through debouncing listeners.
 * unbind clears the activity's field and both listeners, and calling unbind a second time throws.
 */
package com.renvelio.cash.view.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class SettingsActivity_ViewBinding implements Unbinder {

    public SettingsActivity activity;
    public View goBackView;
    public View logoutView;

    public SettingsActivity_ViewBinding(SettingsActivity activity, View views) {

        this.activity = activity;
        // Throws if the layout has no view with this id or if that view is not an AppTitle.
        activity.mTitleBar = Utils.findRequiredViewAsType(views, R.id.title, "field 'mTitleBar'", AppTitle.class);
        goBackView = Utils.findRequiredView(views, R.id.llLeftGoBack, "method 'onClick'");
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        logoutView = Utils.findRequiredView(views, R.id.out_app, "method 'onClick'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

        SettingsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the activity reference first is what makes a repeated unbind fail at the check
        // above.
        this.activity = null;
        activity.mTitleBar = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;

    }
}
