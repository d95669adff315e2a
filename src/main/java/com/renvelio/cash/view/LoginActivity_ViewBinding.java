/*
 * Binds LoginActivity's views and click handling to a view tree. The constructor looks up each
 * required id in source and stores it in the matching field of target. For the five clickable ids
 * it installs a listener that forwards to target.onClick, and keeps each of those views so unbind
 * can detach it. unbind nulls every field and listener; a second call throws
 * IllegalStateException.
 */
package com.renvelio.cash.view;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public LoginActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners.
   */
  public View viewForgetPassword;

  public View viewGoBack;

  public View viewRegistered;

  public View viewLogin;

  public View viewAgree;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'onClick'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    viewForgetPassword = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on login does not send
    // two requests. All five ids share the single target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered, "field 'mRegistered' and method 'onClick'");
    target.mRegistered = Utils.castView(view, R.id.registered, "field 'mRegistered'", TextView.class);
    viewRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTextlayoutUsername = Utils.findRequiredViewAsType(source, R.id.textlayout_username_login, "field 'mTextlayoutUsername'", TextInputLayout.class);
    target.mTextlayoutPassword = Utils.findRequiredViewAsType(source, R.id.textlayout_password_login, "field 'mTextlayoutPassword'", TextInputLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_username_login, "field 'mUserName'", TextInputEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'mPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'mAgree' and method 'onClick'");
    target.mAgree = Utils.castView(view, R.id.agree, "field 'mAgree'", ImageView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    // This id is bound only for its click, because LoginActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast on a second unbind instead of silently nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mForgetPassword = null;
    target.mRegistered = null;
    target.mTextlayoutUsername = null;
    target.mTextlayoutPassword = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mAgree = null;
    target.mPrivacyPolicy = null;

    // Removing the listeners drops the views' references to target through the anonymous listener
    // classes.
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
