/*
 * Connects the contact screen's layout to its activity. The constructor fills the activity's
 * title, state layout and six text-view fields from the root view. It then attaches a click
 * listener to each of the seven clickable rows, and all of them call the activity's single
 * onClick. The view fields kept here exist only so that unbind can detach those listeners. unbind
 * runs once: it clears the activity's fields and then the listeners, after which the bound views
 * hold no reference back to the activity.
 */
package com.renvelio.cash.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

public class CustomerServiceActivity_ViewBinding implements Unbinder {

    /**
     * The constructor sets this and unbind clears it, so null means the bindings have already been
     * cleared.
     */
    public CustomerServiceActivity activity;
    public View goBackView;
    public View telephoneLayoutView;
    public View emailLayoutView;
    public View websiteLayoutView;
    public View facebookLayoutView;
    public View instagramLayoutView;
    public View twitterLayoutView;

    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity activity, View views) {

        this.activity = activity;
        // Each lookup throws if its id is missing from the layout or the view has the wrong type.
        // A layout that lacks any of these eight views therefore fails here instead of leaving a
        // null field to fail later.
        activity.mTitleBar = Utils.findRequiredViewAsType(views, R.id.title, "field 'mTitleBar'", AppTitle.class);
        activity.mStateLayout = Utils.findRequiredViewAsType(views, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        activity.mTelepon = Utils.findRequiredViewAsType(views, R.id.telepon, "field 'mTelepon'", TextView.class);
        activity.mEmail = Utils.findRequiredViewAsType(views, R.id.name_email, "field 'mEmail'", TextView.class);
        activity.mWebsite = Utils.findRequiredViewAsType(views, R.id.name_website, "field 'mWebsite'", TextView.class);
        activity.mFacebook = Utils.findRequiredViewAsType(views, R.id.name_facebook, "field 'mFacebook'", TextView.class);
        activity.mInstagram = Utils.findRequiredViewAsType(views, R.id.name_instagram, "field 'mInstagram'", TextView.class);
        activity.mTwitter = Utils.findRequiredViewAsType(views, R.id.name_twitter, "field 'mTwitter'", TextView.class);
        // The clickable rows are found as plain Views because only their listeners are needed. The
        // quoted text names the method in the error if an id is missing.
        goBackView = Utils.findRequiredView(views, R.id.llLeftGoBack, "method 'onClick'");
        // Each listener passes the tapped view to onClick, where its id selects the action.
        // Debouncing drops a second tap that arrives before the first has been handled.
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        telephoneLayoutView = Utils.findRequiredView(views, R.id.telepon_layout, "method 'onClick'");
        telephoneLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        emailLayoutView = Utils.findRequiredView(views, R.id.email_layout, "method 'onClick'");
        emailLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        websiteLayoutView = Utils.findRequiredView(views, R.id.website_layout, "method 'onClick'");
        websiteLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        facebookLayoutView = Utils.findRequiredView(views, R.id.facebook_layout, "method 'onClick'");
        facebookLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        instagramLayoutView = Utils.findRequiredView(views, R.id.instagram_layout, "method 'onClick'");
        instagramLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        twitterLayoutView = Utils.findRequiredView(views, R.id.twitter_layout, "method 'onClick'");
        twitterLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

        CustomerServiceActivity activity = this.activity;
        // The first call cleared this.activity, so a second call throws here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        activity.mTitleBar = null;
        activity.mStateLayout = null;
        activity.mTelepon = null;
        activity.mEmail = null;
        activity.mWebsite = null;
        activity.mFacebook = null;
        activity.mInstagram = null;
        activity.mTwitter = null;

        // The listeners are detached before the fields are dropped, because each listener captures
        // the activity and the views may outlive it.
        goBackView.setOnClickListener(null);
        goBackView = null;
        telephoneLayoutView.setOnClickListener(null);
        telephoneLayoutView = null;
        emailLayoutView.setOnClickListener(null);
        emailLayoutView = null;
        websiteLayoutView.setOnClickListener(null);
        websiteLayoutView = null;
        facebookLayoutView.setOnClickListener(null);
        facebookLayoutView = null;
        instagramLayoutView.setOnClickListener(null);
        instagramLayoutView = null;
        twitterLayoutView.setOnClickListener(null);
        twitterLayoutView = null;

    }
}
