/*
 * Binds RetrievePasswordActivity's views for Butter Knife. Clicks on the send-code text, the
 * retrieve button and the back area are routed to target.onClick, each through its own debouncing
 * listener that suppresses rapid repeat clicks. Lookups fail at once on a missing or wrongly typed
 * view. unbind() may run only once; it clears the seven view fields on the target and detaches all
 * three listeners.
 */
package com.renvelio.cash.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    // One lookup serves both the mSendSms field, cast to TextView, and the click source. The
    // description string names both uses for the failure message.
    sendSmsView = Utils.findRequiredView(source, R.id.send_sms, "field 'mSendSms' and method 'onClick'");
    target.mSendSms = Utils.castView(sendSmsView, R.id.send_sms, "field 'mSendSms'", TextView.class);
    sendSmsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextlayoutPhone = Utils.findRequiredViewAsType(source, R.id.textlayout_phone, "field 'mTextlayoutPhone'", TextInputLayout.class);
    target.mTextlayoutCode = Utils.findRequiredViewAsType(source, R.id.textlayout_code, "field 'mTextlayoutCode'", TextInputLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", TextInputEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", TextInputEditText.class);
    // As with send_sms, the retrieve view is both a field, cast to Button, and a click source.
    retrieveView = Utils.findRequiredView(source, R.id.retrieve, "field 'mBtRetrieve' and method 'onClick'");
    target.mBtRetrieve = Utils.castView(retrieveView, R.id.retrieve, "field 'mBtRetrieve'", Button.class);
    retrieveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for the back area; the binding keeps the view only so that unbind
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
    // target is read and nulled first, so a second unbind reaches the throw instead of touching
    // cleared fields.
    RetrievePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSendSms = null;
    target.mTextlayoutPhone = null;
    target.mTextlayoutCode = null;
    target.mPhone = null;
    target.mCode = null;
    target.mBtRetrieve = null;

    // Each listener captured target, so removing them stops later clicks from reaching the unbound
    // activity.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    retrieveView.setOnClickListener(null);
    retrieveView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }

  /**
   * This is null after unbind, and it is what the repeated-unbind check reads.
   */
  public RetrievePasswordActivity target;

  public View sendSmsView;

  public View retrieveView;

  public View goBackView;
}
