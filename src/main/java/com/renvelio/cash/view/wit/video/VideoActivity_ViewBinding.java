/*
 * Wires VideoActivity's fields to views in its layout and routes clicks on the five clickable
 * views to its onClick, using ButterKnife helpers. The constructor finds each required view,
 * checks its type, stores it on the activity and attaches a debouncing click listener. unbind
 * undoes all of this and can run only once.
 */
package com.renvelio.cash.view.wit.video;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.video.camera.CameraView;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private VideoActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View paiView;

  private View facingView;

  private View flashView;

  private View closeView;

  private View choiceView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.mTextureView, "field 'mTextureView'", TextureView.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.mCameraView, "field 'mCameraView'", CameraView.class);
    // findRequiredView fails if the id is absent from source, and castView fails if the view has a
    // different type, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.pai, "field 'mPai' and method 'onClick'");
    target.mPai = Utils.castView(view, R.id.pai, "field 'mPai'", ImageView.class);
    paiView = view;
    // Forwards clicks to onClick, which tells the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    target.mVideoBackground = Utils.findRequiredViewAsType(source, R.id.video_background, "field 'mVideoBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choice, "field 'iv_choice' and method 'onClick'");
    target.iv_choice = Utils.castView(view, R.id.iv_choice, "field 'iv_choice'", ImageView.class);
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facing, "field 'iv_facing' and method 'onClick'");
    target.iv_facing = Utils.castView(view, R.id.iv_facing, "field 'iv_facing'", ImageView.class);
    facingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mVideoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'mVideoDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flash, "field 'tv_flash' and method 'onClick'");
    target.tv_flash = Utils.castView(view, R.id.tv_flash, "field 'tv_flash'", TextView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'mBtLayout'", LinearLayout.class);
    target.mReadContent = Utils.findRequiredViewAsType(source, R.id.read_content, "field 'mReadContent'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mTextureView = null;
    target.mCameraView = null;
    target.mPai = null;
    target.rl_camera = null;
    target.mVideoBackground = null;
    target.iv_close = null;
    target.iv_choice = null;
    target.iv_facing = null;
    target.mVideoDuration = null;
    target.tv_flash = null;
    target.mBtLayout = null;
    target.mReadContent = null;

    // Listeners are detached through the stored views, since the activity's fields are already
    // null at this point.
    paiView.setOnClickListener(null);
    paiView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
    facingView.setOnClickListener(null);
    facingView = null;
    flashView.setOnClickListener(null);
    flashView = null;
  }
}
