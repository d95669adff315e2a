/*
 * Connects SelectUserResetActivity to its inflated layout. The constructor finds the title, list
 * and confirm button by id, stores them in the activity's fields, and routes clicks on confirm and
 * on the back area to the activity's onClick. unbind() reverses all of this and may be called only
 * once.
 */
package com.renvelio.cash.view;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class SelectUserResetActivity_ViewBinding implements Unbinder {
  public SelectUserResetActivity target;

  public View confirmView;

  public View backView;

  public SelectUserResetActivity_ViewBinding(final SelectUserResetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has another type; the quoted string names the
    // field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mBtConfirm' and method 'onClick'");
    target.mBtConfirm = Utils.castView(view, R.id.confirm, "field 'mBtConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a double tap on confirm opens one screen.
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
    SelectUserResetActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerview = null;
    target.mBtConfirm = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
