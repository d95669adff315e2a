/*
 * Connects the About layout to its activity. The constructor looks up each required view, puts the
 * two display views into the activity's fields and sends clicks from both clickable views to the
 * activity's onClick. unbind undoes all of this once, clearing the fields and listeners so the
 * views no longer point back to the activity.
 */
package com.renvelio.cash.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity activity;
    public View goBackView;
    public View contactUsView;

    public AboutActivity_ViewBinding(AboutActivity activity, View views) {

        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type. The quoted text names the field in that error.
        activity.mTitleBar = Utils.findRequiredViewAsType(views, R.id.title, "field 'mTitleBar'", AppTitle.class);
        activity.mAppVersion = Utils.findRequiredViewAsType(views, R.id.app_version, "field 'mAppVersion'", TextView.class);
        goBackView = Utils.findRequiredView(views, R.id.llLeftGoBack, "method 'onClick'");
        // The debouncing listener drops a second tap that arrives before the first one has been
        // handled, so a double tap cannot run onClick twice.
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        contactUsView = Utils.findRequiredView(views, R.id.contact_us, "method 'onClick'");
        contactUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

        AboutActivity activity = this.activity;
        // this.activity is cleared below, so a second call to unbind stops here and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        activity.mTitleBar = null;
        activity.mAppVersion = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;

    }
}
