/*
 * ButterKnife binding that assigns LoadingFragment's StateLayout and clears it in unbind; a second
 * unbind throws because target is nulled first.
 */
package com.renvelio.cash.view.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;

public class LoadingFragment_ViewBinding implements Unbinder {
  public LoadingFragment target;

  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks state_layout or that view is not a StateLayout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    LoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
  }
}
