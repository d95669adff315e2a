/*
 * Binds RegisterActivity's title bar, three input layouts, three edit fields and register button
 * for Butter Knife, failing on a missing or wrongly typed view. Clicks on the register button and
 * on the right title text are routed to target.onClick through debouncing listeners that suppress
 * rapid repeat clicks. unbind() clears the activity's eight bound fields and both listeners; a
 * second call throws IllegalStateException because target is already null.
 */
package com.renvelio.cash.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mTextlayoutUsername = Utils.findRequiredViewAsType(source, R.id.textlayout_username, "field 'mTextlayoutUsername'", TextInputLayout.class);
    target.mTextlayoutPassword = Utils.findRequiredViewAsType(source, R.id.textlayout_password, "field 'mTextlayoutPassword'", TextInputLayout.class);
    target.mTextlayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.textlayout_confirm_password, "field 'mTextlayoutConfirmPassword'", TextInputLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUserName'", TextInputEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", TextInputEditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", TextInputEditText.class);
    // The register view is looked up once and serves both as the mRegister field, cast to Button,
    // and as a click source. The description string names both uses for the lookup failure
    // message.
    registerButtonView = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onClick'");
    target.mRegister = Utils.castView(registerButtonView, R.id.register, "field 'mRegister'", Button.class);
    registerButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRightComplete has no field on the activity; the binding keeps the view only so that unbind
    // can remove its listener.
    rightCompleteView = Utils.findRequiredView(source, R.id.tvRightComplete, "method 'onClick'");
    rightCompleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and nulled before anything else, so the null check catches a repeated unbind.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTextlayoutUsername = null;
    target.mTextlayoutPassword = null;
    target.mTextlayoutConfirmPassword = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mRegister = null;

    // Each listener captured target, so removing it stops a later click from calling into the
    // unbound activity.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    rightCompleteView.setOnClickListener(null);
    rightCompleteView = null;
  }

  /**
   * This is null after unbind, and it is what the repeated-unbind check reads.
   */
  public RegisterActivity target;

  public View registerButtonView;

  public View rightCompleteView;
}
