/*
 * Connects MobileRegisterActivity's fields and clicks to the views of its layout. The constructor
 * looks up each view by id and assigns it to the activity's public fields. It also gives the four
 * clickable views (send code, submit, agree, back) debouncing listeners that all call the
 * activity's single onClick, which tells them apart by id. The clickable views are kept in this
 * object's fields so that unbind can remove their listeners later. unbind may run only once and
 * throws on a second call.
 */
package com.renvelio.cash.view.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the activity only until unbind; null afterwards marks the bindings as cleared.
 */
public class MobileRegisterActivity_ViewBinding implements Unbinder {
  public MobileRegisterActivity target;

  public View viewGoBack;

  public View viewRegistered;

  public View viewSendSms;

  public View viewAgree;

  public MobileRegisterActivity_ViewBinding(final MobileRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the bound view or the view has
    // another type. A layout that drops one of these ids therefore fails here at binding time,
    // rather than later as a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    view = Utils.findRequiredView(source, R.id.send_sms, "field 'mSendSms' and method 'onClick'");
    target.mSendSms = Utils.castView(view, R.id.send_sms, "field 'mSendSms'", TextView.class);
    viewSendSms = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not send two SMS requests or two verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextlayoutPhone = Utils.findRequiredViewAsType(source, R.id.textlayout_phone, "field 'mTextlayoutPhone'", TextInputLayout.class);
    target.mTextlayoutCode = Utils.findRequiredViewAsType(source, R.id.textlayout_code, "field 'mTextlayoutCode'", TextInputLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", TextInputEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.registered, "field 'mRegistered' and method 'onClick'");
    target.mRegistered = Utils.castView(view, R.id.registered, "field 'mRegistered'", Button.class);
    viewRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'mAgree' and method 'onClick'");
    target.mAgree = Utils.castView(view, R.id.agree, "field 'mAgree'", ImageView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    // The back control has no field on the activity; only its listener is set, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mSendSms = null;
    target.mTextlayoutPhone = null;
    target.mTextlayoutCode = null;
    target.mPhone = null;
    target.mCode = null;
    target.mRegistered = null;
    target.mAgree = null;
    target.mPrivacyPolicy = null;

    // Removing the listeners stops these views from calling onClick on the activity after
    // unbinding.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
