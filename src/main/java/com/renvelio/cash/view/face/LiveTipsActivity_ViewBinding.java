/*
 * Binds LiveTipsActivity's title bar and sends clicks on the back control and the shooting control
 * to its onClick, throwing at once if any of these ids is missing. unbind clears the field and
 * both listeners and works only once.
 */
package com.renvelio.cash.view.face;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

public class LiveTipsActivity_ViewBinding implements Unbinder {
  public LiveTipsActivity target;

  public View goBackView;

  public View shootingView;

  public LiveTipsActivity_ViewBinding(final LiveTipsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both listeners call the same onClick, and the activity branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.shooting, "method 'onClick'");
    shootingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LiveTipsActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    shootingView.setOnClickListener(null);
    shootingView = null;
  }
}
