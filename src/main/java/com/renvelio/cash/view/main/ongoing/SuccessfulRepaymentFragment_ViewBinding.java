/*
 * Attaches a debounced listener to the see view that forwards clicks to
 * SuccessfulRepaymentFragment.onClick. unbind removes the listener and throws
 * IllegalStateException if called a second time.
 */
package com.renvelio.cash.view.main.ongoing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;

public class SuccessfulRepaymentFragment_ViewBinding implements Unbinder {
  public SuccessfulRepaymentFragment target;

  public View seeView;

  public SuccessfulRepaymentFragment_ViewBinding(final SuccessfulRepaymentFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the fragment keeps no field for it, only the
    // listener.
    view = Utils.findRequiredView(source, R.id.see, "method 'onClick'");
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessfulRepaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    seeView.setOnClickListener(null);
    seeView = null;
  }
}
