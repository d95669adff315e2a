/*
 * Connects AuditFailureFragment's two text fields and its see button to the inflated layout, and
 * unbind undoes this. A click on the button passes through DebouncingOnClickListener to
 * target.onClick, which starts the retry request. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.renvelio.cash.view.main.ongoing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;

/**
 * 审核失败
 */
public class AuditFailureFragment_ViewBinding implements Unbinder {
  public AuditFailureFragment target;

  public View viewSee;

  public AuditFailureFragment_ViewBinding(final AuditFailureFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when source lacks the id or the view has a different type.
    target.mReasonForFailure = Utils.findRequiredViewAsType(source, R.id.reason_for_failure, "field 'mReasonForFailure'", TextView.class);
    target.mFailureTitle = Utils.findRequiredViewAsType(source, R.id.failure_title, "field 'mFailureTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see, "method 'onClick'");
    // Kept so that unbind can detach the listener that references target.
    viewSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuditFailureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonForFailure = null;
    target.mFailureTitle = null;

    // Removing the listener stops a late click from reaching a fragment whose fields are now null.
    viewSee.setOnClickListener(null);
    viewSee = null;
  }
}
