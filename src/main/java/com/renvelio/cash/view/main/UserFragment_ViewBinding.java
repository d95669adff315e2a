/*
 * ButterKnife binding for UserFragment: the constructor assigns the title, spacer, phone label and
 * five row layouts, and attaches a debouncing click listener to seven views that all call onClick.
 * Each clicked view is also stored in its own field so unbind can remove the listener; unbind
 * nulls the fragment's fields first and then detaches and drops every listener.
 */
package com.renvelio.cash.view.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class UserFragment_ViewBinding implements Unbinder {
  public UserFragment target;

  /**
   * The seven view fields below exist so unbind can reach the views that received listeners;
   * user_layout and my_offer have no field in the fragment, so these are their only references
   * here.
   */
  public View myLoanView;

  public View googlePlayView;

  public View settingsView;

  public View privacyPolicyView;

  public View aboutView;

  public View userLayoutView;

  public View myOfferView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.toptop = Utils.findRequiredView(source, R.id.toptop, "field 'toptop'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mUserMobile'", TextView.class);
    // Rows that are both fields and click sources are found once with findRequiredView and then
    // cast, so the same view gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.my_loan, "field 'mMyLoan' and method 'onClick'");
    target.mMyLoan = Utils.castView(view, R.id.my_loan, "field 'mMyLoan'", LinearLayout.class);
    myLoanView = view;
    // DebouncingOnClickListener lets one click through and ignores others until its re-enable runs
    // on the main thread; doClick forwards the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.googleplay, "field 'mGooglePlay' and method 'onClick'");
    target.mGooglePlay = Utils.castView(view, R.id.googleplay, "field 'mGooglePlay'", LinearLayout.class);
    googlePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'mSettings' and method 'onClick'");
    target.mSettings = Utils.castView(view, R.id.settings, "field 'mSettings'", LinearLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'mPrivacyPolicy' and method 'onClick'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'mPrivacyPolicy'", LinearLayout.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'mAbout' and method 'onClick'");
    target.mAbout = Utils.castView(view, R.id.about, "field 'mAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_layout and my_offer are only found, never cast, because the fragment binds no field to
    // them.
    view = Utils.findRequiredView(source, R.id.user_layout, "method 'onClick'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_offer, "method 'onClick'");
    myOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws IllegalStateException
    // rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptop = null;
    target.mTitleBar = null;
    target.mUserMobile = null;
    target.mMyLoan = null;
    target.mGooglePlay = null;
    target.mSettings = null;
    target.mPrivacyPolicy = null;
    target.mAbout = null;

    // Each listener is set to null before its view reference is dropped; once the reference is
    // gone, this object can no longer reach the view to remove it.
    myLoanView.setOnClickListener(null);
    myLoanView = null;
    googlePlayView.setOnClickListener(null);
    googlePlayView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    myOfferView.setOnClickListener(null);
    myOfferView = null;
  }
}
