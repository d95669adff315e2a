/*
 * Connects SetUpPasswordActivity to its layout. The constructor looks up the title, the four
 * TextInputLayouts, the four TextInputEditTexts and the reset button by id, and writes each into
 * the matching public field on the activity. It routes clicks on reset and on the back area to the
 * activity's onClick. It also keeps the two clicked views so that unbind() can detach their
 * listeners before clearing every field it set. The activity's initView, onClick and onTextChanged
 * all read these fields, so they hold views only between this constructor and unbind().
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

public class SetUpPasswordActivity_ViewBinding implements Unbinder {
  public SetUpPasswordActivity target;

  public View resetView;

  public View backView;

  public SetUpPasswordActivity_ViewBinding(final SetUpPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or points to another view type; the quoted string
    // identifies the field in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mTextlayoutUsername = Utils.findRequiredViewAsType(source, R.id.textlayout_username, "field 'mTextlayoutUsername'", TextInputLayout.class);
    target.mTextlayoutPassword = Utils.findRequiredViewAsType(source, R.id.textlayout_password, "field 'mTextlayoutPassword'", TextInputLayout.class);
    target.mTextlayoutUconfirmPassword = Utils.findRequiredViewAsType(source, R.id.textlayout_confirm_password, "field 'mTextlayoutUconfirmPassword'", TextInputLayout.class);
    target.mTextlayoutKtp = Utils.findRequiredViewAsType(source, R.id.textlayout_ktp, "field 'mTextlayoutKtp'", TextInputLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUserName'", TextInputEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", TextInputEditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPassword'", TextInputEditText.class);
    target.mKtp = Utils.findRequiredViewAsType(source, R.id.et_ktp, "field 'mKtp'", TextInputEditText.class);
    // The reset view is both a field and a click target, so it is found once and then cast, and
    // castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onClick'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", Button.class);
    resetView = view;
    // Debounced, so a quick double tap on reset reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpPasswordActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned.
    target.mTitleBar = null;
    target.mTextlayoutUsername = null;
    target.mTextlayoutPassword = null;
    target.mTextlayoutUconfirmPassword = null;
    target.mTextlayoutKtp = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mKtp = null;
    target.mReset = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    resetView.setOnClickListener(null);
    resetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
