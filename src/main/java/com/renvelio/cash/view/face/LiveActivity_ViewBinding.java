/*
 * Connects LiveActivity's views to its fields and routes two clicks, the retry button and the back
 * control, to its onClick; unbind reverses all of it. Every lookup uses the required form, so a
 * layout missing one of these ids, or holding a view of another type, fails as soon as binding
 * starts. The two View fields keep the clicked views so that unbind can remove their listeners.
 */
package com.renvelio.cash.view.face;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

public class LiveActivity_ViewBinding implements Unbinder {
  public LiveActivity target;

  public View retryView;

  public View goBackView;

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mLiveFailLayout = Utils.findRequiredViewAsType(source, R.id.live_fail_layout, "field 'mLiveFailLayout'", LinearLayout.class);
    target.mLivestilImg = Utils.findRequiredViewAsType(source, R.id.livestil_img, "field 'mLivestilImg'", ImageView.class);
    target.mLiveSuccessLayout = Utils.findRequiredViewAsType(source, R.id.live_success_layout, "field 'mLiveSuccessLayout'", LinearLayout.class);
    target.mLiveFiveFailLayout = Utils.findRequiredViewAsType(source, R.id.live_five_fail_layout, "field 'mLiveFiveFailLayout'", LinearLayout.class);
    // The retry view is both the mRetry field and a click source, so it is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.retry, "field 'mRetry' and method 'onClick'");
    target.mRetry = Utils.castView(view, R.id.retry, "field 'mRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The same local is reused for the back control. Its listener calls the same onClick, which
    // tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mStateLayout = null;
    target.mLiveFailLayout = null;
    target.mLivestilImg = null;
    target.mLiveSuccessLayout = null;
    target.mLiveFiveFailLayout = null;
    target.mRetry = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // callbacks.
    retryView.setOnClickListener(null);
    retryView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
