/*
 * Builds JobActivity's bindings in one pass over the inflated layout, then tears them down in
 * unbind. The constructor looks up each view by id and stores it in the target's field. It keeps
 * every click-bound view in a field of its own, so unbind can reach those views after the target's
 * fields are cleared. Every listener forwards to the one JobActivity.onClick(View), which must
 * tell the views apart by their id. Construction comes first, then a single unbind. After unbind,
 * target and all the stored views are null, and a second call throws.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds JobActivity's fields and click handlers to the views of layout job, and unbind undoes it.
 * The four pickers, the address and Next are both fields and click targets; the three photo rows
 * and the back area are click targets only.
 */
public class JobActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats null as a sign that the bindings
   * were already cleared.
   */
  public JobActivity target;

  /**
   * The click-bound views, kept so unbind can detach their listeners.
   */
  public View professionView;

  public View payDayView;

  public View incomeLevelView;

  public View workingSeniorityView;

  public View addressView;

  public View nextView;

  public View npwpPhotoView;

  public View workingPictureLayoutView;

  public View payrollLayoutView;

  public View goBackView;

  /**
   * Each findRequiredView call throws if source has no view with that id, so a layout missing any
   * of these views fails here at once rather than later on a null field. The quoted description
   * only appears in that error message.
   */
  public JobActivity_ViewBinding(final JobActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    // The code looks the view up untyped and then casts it, instead of calling
    // findRequiredViewAsType, because the same View object must also be stored below and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.et_profession, "field 'mProfession' and method 'onClick'");
    target.mProfession = Utils.castView(view, R.id.et_profession, "field 'mProfession'", TextInputEditText.class);
    professionView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances and
    // sets it again only in a post after a click runs. A second tap on any bound view before that
    // post runs is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pay_day, "field 'mPayDay' and method 'onClick'");
    target.mPayDay = Utils.castView(view, R.id.et_pay_day, "field 'mPayDay'", TextInputEditText.class);
    payDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_income_level, "field 'mIncomeLevel' and method 'onClick'");
    target.mIncomeLevel = Utils.castView(view, R.id.et_income_level, "field 'mIncomeLevel'", TextInputEditText.class);
    incomeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_working_seniority, "field 'mWorkingSeniority' and method 'onClick'");
    target.mWorkingSeniority = Utils.castView(view, R.id.et_working_seniority, "field 'mWorkingSeniority'", TextInputEditText.class);
    workingSeniorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mAddress' and method 'onClick'");
    target.mAddress = Utils.castView(view, R.id.et_address, "field 'mAddress'", TextInputEditText.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These seven views are only looked up and cast; they get no listener, so unbind just clears
    // their fields.
    target.mDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'mDetailedAddress'", TextInputEditText.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyName'", TextInputEditText.class);
    target.mCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_company_tel, "field 'mCompanyTel'", TextInputEditText.class);
    target.mNpwpNumber = Utils.findRequiredViewAsType(source, R.id.npwp_number, "field 'mNpwpNumber'", TextInputEditText.class);
    target.mNpwpImg = Utils.findRequiredViewAsType(source, R.id.npwp_img, "field 'mNpwpImg'", ImageView.class);
    target.mWorkingPictureImg = Utils.findRequiredViewAsType(source, R.id.working_picture_img, "field 'mWorkingPictureImg'", ImageView.class);
    target.mPayrollImg = Utils.findRequiredViewAsType(source, R.id.payroll_img, "field 'mPayrollImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A method-only binding: the view is kept here for unbind but is assigned to no field of the
    // target.
    view = Utils.findRequiredView(source, R.id.npwp_photo, "method 'onClick'");
    npwpPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.working_picture_layout, "method 'onClick'");
    workingPictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payroll_layout, "method 'onClick'");
    payrollLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llLeftGoBack lies inside the AppTitle bound above, which inflates it as a child, so the
    // lookup through source finds it there.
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
    // The field is copied and cleared before anything else, so any later call finds null and
    // throws instead of detaching listeners twice.
    JobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, JobActivity's fields hold null rather than views of a layout that is being torn
    // down.
    target.mTitleBar = null;
    target.mStateLayout = null;
    target.mProfession = null;
    target.mPayDay = null;
    target.mIncomeLevel = null;
    target.mWorkingSeniority = null;
    target.mAddress = null;
    target.mDetailedAddress = null;
    target.mCompanyName = null;
    target.mCompanyTel = null;
    target.mNpwpNumber = null;
    target.mNpwpImg = null;
    target.mWorkingPictureImg = null;
    target.mPayrollImg = null;
    target.mNext = null;

    // None of these can be null here, because the constructor would have thrown. Each listener is
    // detached before its reference is dropped, so the views no longer hold the anonymous
    // listeners, which point to the target.
    professionView.setOnClickListener(null);
    professionView = null;
    payDayView.setOnClickListener(null);
    payDayView = null;
    incomeLevelView.setOnClickListener(null);
    incomeLevelView = null;
    workingSeniorityView.setOnClickListener(null);
    workingSeniorityView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    npwpPhotoView.setOnClickListener(null);
    npwpPhotoView = null;
    workingPictureLayoutView.setOnClickListener(null);
    workingPictureLayoutView = null;
    payrollLayoutView.setOnClickListener(null);
    payrollLayoutView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
