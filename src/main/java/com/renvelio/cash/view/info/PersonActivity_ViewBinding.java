/*
 * Binds the person-info screen's layout views to PersonActivity's fields and routes clicks on
 * seven of them to its single onClick method. The constructor looks up every view by id from the
 * source root, casting where the activity field needs a specific type. Each clickable view is also
 * kept in a field here so unbind can later detach its listener. unbind must run only once: it
 * nulls the activity's view fields, and a second call throws.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Unbinder returned when PersonActivity is bound; it holds the activity only until unbind clears
 * the reference.
 */
public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public PersonActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below follow
   * the same pattern.
   */
  public View ktpPhotoView;

  public View sexView;

  public View dateView;

  public View maritalStatusView;

  public View homeAddressView;

  public View nextView;

  public View goBackView;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, and the
   * quoted field or method description appears in that error, so the layout must contain every id
   * used here.
   */
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the activity
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ktp_photo, "field 'mKtpPhoto' and method 'onClick'");
    target.mKtpPhoto = Utils.castView(view, R.id.ktp_photo, "field 'mKtpPhoto'", LinearLayout.class);
    ktpPhotoView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled. Every listener here forwards the clicked view, so onClick tells the sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPleaseShoot = Utils.findRequiredViewAsType(source, R.id.please_shoot, "field 'mPleaseShoot'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mKtpImg = Utils.findRequiredViewAsType(source, R.id.ktp_img, "field 'mKtpImg'", ImageView.class);
    target.mKtpNumber = Utils.findRequiredViewAsType(source, R.id.et_ktp_number, "field 'mKtpNumber'", TextInputEditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", TextInputEditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumber'", TextInputEditText.class);
    target.mWhatsApp = Utils.findRequiredViewAsType(source, R.id.et_whatsapp, "field 'mWhatsApp'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'mSex' and method 'onClick'");
    target.mSex = Utils.castView(view, R.id.et_sex, "field 'mSex'", TextInputEditText.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date_of_birth, "field 'mDate' and method 'onClick'");
    target.mDate = Utils.castView(view, R.id.et_date_of_birth, "field 'mDate'", TextInputEditText.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_marital_status, "field 'mMaritalStatus' and method 'onClick'");
    target.mMaritalStatus = Utils.castView(view, R.id.et_marital_status, "field 'mMaritalStatus'", TextInputEditText.class);
    maritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_home_address, "field 'mHomeAddress' and method 'onClick'");
    target.mHomeAddress = Utils.castView(view, R.id.et_home_address, "field 'mHomeAddress'", TextInputEditText.class);
    homeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'mDetailedAddress'", TextInputEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back area has no field on the activity; it is bound only so its clicks reach onClick.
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
    PersonActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity.
    this.target = null;

    // Nulling the fields lets the views be released even if the activity outlives its layout.
    target.mTitleBar = null;
    target.mKtpPhoto = null;
    target.mPleaseShoot = null;
    target.mStateLayout = null;
    target.mKtpImg = null;
    target.mKtpNumber = null;
    target.mName = null;
    target.mPhoneNumber = null;
    target.mWhatsApp = null;
    target.mSex = null;
    target.mDate = null;
    target.mMaritalStatus = null;
    target.mHomeAddress = null;
    target.mDetailedAddress = null;
    target.mEmail = null;
    target.mNext = null;

    // Listeners are detached because each anonymous listener captures the activity.
    ktpPhotoView.setOnClickListener(null);
    ktpPhotoView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView = null;
    homeAddressView.setOnClickListener(null);
    homeAddressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
