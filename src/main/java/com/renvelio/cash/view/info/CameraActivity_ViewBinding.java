/*
 * Connects CameraActivity to its inflated layout. The constructor finds each view by id under
 * source, stores views in the activity's fields and routes taps on seven views to
 * CameraActivity.onClick; unbind undoes all of this. The layout must already exist when the
 * constructor runs, and unbind may run only once.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.camera.CameraPreview;

public class CameraActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    public CameraActivity target;

    /**
     * Kept so unbind can detach the listeners. camera_close, camera_take, camera_result_ok and
     * camera_result_cancel have no activity field, so these are the only references held to them.
     */
    public View viewCameraSurface;
    public View viewCameraFlash;
    public View viewCameraTake;
    public View viewCameraResultOk;
    public View viewCameraResultCancel;
    public View viewChangeCamera;
    public View viewCameraClose;

    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent from the layout, so
        // a layout missing any of these views cannot bind. castView then requires the view to be a
        // CameraPreview.
        view = Utils.findRequiredView(source, R.id.camera_surface, "field 'mCameraPreview' and method 'onClick'");
        target.mCameraPreview = Utils.castView(view, R.id.camera_surface, "field 'mCameraPreview'", CameraPreview.class);
        viewCameraSurface = view;
        // Each listener is a DebouncingOnClickListener, which drops a click that arrives right
        // after another. It passes the tapped view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that have no click handler are only stored in fields.
        target.mContainerView = Utils.findRequiredView(source, R.id.camera_crop_container, "field 'mContainerView'");
        target.mCropView = Utils.findRequiredViewAsType(source, R.id.camera_crop, "field 'mCropView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.camera_flash, "field 'mCameraFlash' and method 'onClick'");
        target.mCameraFlash = Utils.castView(view, R.id.camera_flash, "field 'mCameraFlash'", ImageView.class);
        viewCameraFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_camera, "field 'mChangeCamera' and method 'onClick'");
        target.mChangeCamera = Utils.castView(view, R.id.change_camera, "field 'mChangeCamera'", ImageView.class);
        viewChangeCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCameraOption = Utils.findRequiredView(source, R.id.camera_option, "field 'mCameraOption'");
        target.mCameraResult = Utils.findRequiredView(source, R.id.camera_result, "field 'mCameraResult'");
        target.mPhotoReminder = Utils.findRequiredViewAsType(source, R.id.photo_reminder, "field 'mPhotoReminder'", TextView.class);
        // These four views get a listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.camera_close, "method 'onClick'");
        viewCameraClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_take, "method 'onClick'");
        viewCameraTake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_result_ok, "method 'onClick'");
        viewCameraResultOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_result_cancel, "method 'onClick'");
        viewCameraResultCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the activity's fields first, so later code there sees null views, then removes
        // each listener. A second call throws because target is already null.
        CameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCameraPreview = null;
        target.mContainerView = null;
        target.mCropView = null;
        target.mCameraFlash = null;
        target.mChangeCamera = null;
        target.mCameraOption = null;
        target.mCameraResult = null;
        target.mPhotoReminder = null;

        viewCameraSurface.setOnClickListener(null);
        viewCameraSurface = null;
        viewCameraFlash.setOnClickListener(null);
        viewCameraFlash = null;
        viewChangeCamera.setOnClickListener(null);
        viewChangeCamera = null;
        viewCameraClose.setOnClickListener(null);
        viewCameraClose = null;
        viewCameraTake.setOnClickListener(null);
        viewCameraTake = null;
        viewCameraResultOk.setOnClickListener(null);
        viewCameraResultOk = null;
        viewCameraResultCancel.setOnClickListener(null);
        viewCameraResultCancel = null;
    }
}
