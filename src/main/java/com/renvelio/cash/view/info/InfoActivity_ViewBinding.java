/*
 * Connects an InfoActivity to its inflated layout. The constructor looks up each view by resource
 * ID and stores the typed views in the activity's fields. It also routes clicks on eight views to
 * the activity's single onClick and keeps those eight views in this object. unbind reverses this
 * by nulling the activity fields, detaching each listener and dropping the held views. unbind may
 * run only once after the constructor, since a second call throws.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.progress.LineCentreProView;
import com.renvelio.cash.view.wit.AppTitle;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks the bindings as
   * already released.
   */
  public InfoActivity target;

  /**
   * These eight fields keep the clickable views only so unbind can remove their listeners;
   * goBackView has no matching field on the activity.
   */
  public View personalLayoutView;

  public View jobLayoutView;

  public View contactLayoutView;

  public View bankLayoutView;

  public View agreeView;

  public View nextView;

  public View accountBindingLayoutView;

  public View goBackView;

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the ID is absent from
    // source or the view has another type, so a layout change shows up here at bind time rather
    // than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mProView = Utils.findRequiredViewAsType(source, R.id.center_pro_view, "field 'mProView'", LineCentreProView.class);
    // Clickable views are looked up untyped first, so the same View can be cast for the activity
    // field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.info_personal_layout, "field 'mPersonalLayout' and method 'onClick'");
    target.mPersonalLayout = Utils.castView(view, R.id.info_personal_layout, "field 'mPersonalLayout'", LinearLayout.class);
    personalLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still blocking, so a quick double tap reaches onClick once. Every listener passes the tapped
    // view, and onClick tells them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_job_layout, "field 'mJobLayout' and method 'onClick'");
    target.mJobLayout = Utils.castView(view, R.id.info_job_layout, "field 'mJobLayout'", LinearLayout.class);
    jobLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_contact_layout, "field 'mContactLayout' and method 'onClick'");
    target.mContactLayout = Utils.castView(view, R.id.info_contact_layout, "field 'mContactLayout'", LinearLayout.class);
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_bank_card_layout, "field 'mBankLayout' and method 'onClick'");
    target.mBankLayout = Utils.castView(view, R.id.info_bank_card_layout, "field 'mBankLayout'", LinearLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The completion icons are display only and get no listener, so unbind just nulls them.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mInfoPersonalComplete = Utils.findRequiredViewAsType(source, R.id.info_personal_complete, "field 'mInfoPersonalComplete'", ImageView.class);
    target.mInfoJobComplete = Utils.findRequiredViewAsType(source, R.id.info_job_complete, "field 'mInfoJobComplete'", ImageView.class);
    target.mInfoContactComplete = Utils.findRequiredViewAsType(source, R.id.info_contact_complete, "field 'mInfoContactComplete'", ImageView.class);
    target.mInfoBankComplete = Utils.findRequiredViewAsType(source, R.id.info_bank_complete, "field 'mInfoBankComplete'", ImageView.class);
    target.mInfoAccountBindingComplete = Utils.findRequiredViewAsType(source, R.id.info_account_binding_complete, "field 'mInfoAccountBindingComplete'", ImageView.class);
    // R.id.se backs the agree control; it is cast to ImageView, so the layout must use an
    // ImageView or a subclass at that ID.
    view = Utils.findRequiredView(source, R.id.se, "field 'mAgree' and method 'onClick'");
    target.mAgree = Utils.castView(view, R.id.se, "field 'mAgree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_account_binding_layout, "field 'mInfoAccountBindingLayout' and method 'onClick'");
    target.mInfoAccountBindingLayout = Utils.castView(view, R.id.info_account_binding_layout, "field 'mInfoAccountBindingLayout'", LinearLayout.class);
    accountBindingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back control is bound only for its click, so nothing is written to the activity for it.
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // The target is read into a local and cleared before any other work, so a repeated unbind
    // throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProView = null;
    target.mPersonalLayout = null;
    target.mJobLayout = null;
    target.mContactLayout = null;
    target.mBankLayout = null;
    target.mStateLayout = null;
    target.mInfoPersonalComplete = null;
    target.mInfoJobComplete = null;
    target.mInfoContactComplete = null;
    target.mInfoBankComplete = null;
    target.mInfoAccountBindingComplete = null;
    target.mAgree = null;
    target.mNext = null;
    target.mInfoAccountBindingLayout = null;

    // Listeners are set to null before the references are dropped, so the views no longer call
    // into the activity through the anonymous listeners.
    personalLayoutView.setOnClickListener(null);
    personalLayoutView = null;
    jobLayoutView.setOnClickListener(null);
    jobLayoutView = null;
    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    accountBindingLayoutView.setOnClickListener(null);
    accountBindingLayoutView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
