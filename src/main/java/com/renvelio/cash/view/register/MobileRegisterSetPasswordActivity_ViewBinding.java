/*
 * Connects MobileRegisterSetPasswordActivity's fields and clicks to its layout. The constructor
 * assigns the title, both text layouts, both password fields and the submit button. The submit
 * button and the back control get debouncing listeners that call the activity's onClick. unbind,
 * allowed once, nulls those fields and removes both listeners through the views kept here.
 */
package com.renvelio.cash.view.register;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MobileRegisterSetPasswordActivity_ViewBinding implements Unbinder {
  public MobileRegisterSetPasswordActivity target;

  public View viewRegistered;

  public View viewGoBack;

  public MobileRegisterSetPasswordActivity_ViewBinding(final MobileRegisterSetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the bound view or the view has another type, so
    // all six ids must be present there.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mTextlayoutPassword = Utils.findRequiredViewAsType(source, R.id.textlayout_password, "field 'mTextlayoutPassword'", TextInputLayout.class);
    target.mTextlayoutUconfirmPassword = Utils.findRequiredViewAsType(source, R.id.textlayout_confirm_password, "field 'mTextlayoutUconfirmPassword'", TextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", TextInputEditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.registered, "field 'mRegistered' and method 'onClick'");
    target.mRegistered = Utils.castView(view, R.id.registered, "field 'mRegistered'", Button.class);
    viewRegistered = view;
    // The debounce drops a click that comes right after another, so a double tap on submit does
    // not start two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    MobileRegisterSetPasswordActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTextlayoutPassword = null;
    target.mTextlayoutUconfirmPassword = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mRegistered = null;

    // The listeners are removed so that these views cannot call onClick on the activity after
    // unbinding.
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
