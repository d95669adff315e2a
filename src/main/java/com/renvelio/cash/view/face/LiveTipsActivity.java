/*
 * Shows the instructions for video liveness capture and obtains the camera permission needed to
 * start it. Tapping the shooting control opens VideoPermissionActivity and closes this screen,
 * either at once or after the permission answer arrives in onRequestPermissionsResult. A refusal
 * brings up a dialog that links to the app's system settings page. onActivityResult forwards a
 * returned "fileUrl" to the presenter, which reports a failure through errorLicense as a
 * dismissible dialog. Leaving by the back key or the back control logs an analytics event first.
 */
package com.renvelio.cash.view.face;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.renvelio.cash.view.wit.video.VideoPermissionActivity;

import app.presenter.contract.LicenseView;

import dialog.DialogBuilder;

import analytics.Analytics;

import presenter.LiveTipsPresenter;

public class LiveTipsActivity extends BaseMvpActivity<LiveTipsPresenter> implements LicenseView {

    @BindView(R.id.title)
    public AppTitle mTitleBar;

    /**
     * Only a result carrying this code together with RESULT_OK is read in onActivityResult.
     */
    private static final int REQUEST_RECORDING_VIDEO = 100;
    /**
     * Request code passed when asking for the camera permission.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 110;


    @Override
    public LiveTipsPresenter createPresenter() {
        return new LiveTipsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_tips;
    }

    @Override
    public void initView() {
        Analytics.getInstance().logEvent("liveness_1", System.currentTimeMillis());
        mTitleBar.setAppTitle(R.string.face_video_certification);
        mTitleBar.setLeftImg(R.mipmap.back_white);
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the event and finishes, then still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the hardware back key and the title bar's back control, so both log the same event
     * before finishing.
     */
    public final void exit() {
        Analytics.getInstance().logEvent("liveness_2", System.currentTimeMillis());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORDING_VIDEO && resultCode == Activity.RESULT_OK) {
            // Expects the result intent to carry extras holding a "fileUrl" string, which goes to
            // the presenter unchanged.
            Bundle bundle = data.getExtras();
            String fileUrl = bundle.getString("fileUrl");
            mPresenter.submitVideo(fileUrl);
        }
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.shooting})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llLeftGoBack) {
            exit();
        } else if (id == R.id.shooting) {
            requestCameraPermission(REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void errorLicense() {
        new DialogBuilder(this)
                .withType(2)
                .withCancelable(true)
                .withText(getString(R.string.face_live_multiple_times))
                .withButton(R.string.see, new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onClick(DialogBuilder dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void saveSuccess(String url) {

    }


    public final void requestCameraPermission(int requestCode) {
        // Below Android M there are no runtime requests, so the video screen opens straight away;
        // the same happens on later versions when the camera permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED ) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
                // Returns here so the video screen waits for the answer in
                // onRequestPermissionsResult.
                return;
            }
        }
        onCameraReady();
    }

    // 权限执行成功
    public final void onCameraReady() {
        // Replaces this screen with the video screen instead of stacking on top of it.
        showActivity(this, VideoPermissionActivity.class);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only one permission is requested, so grantResults[0] is its result; an interrupted
        // request has none.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED  ) {
            onCameraReady();
        } else {
            // need_permission is a format string, and its placeholder receives the camera
            // permission's label.
            String applyPermissionTip = getResources().getString(R.string.need_permission);
            applyPermissionTip = String.format(applyPermissionTip, getResources().getString(R.string.permission_camera));
            new AlertDialog.Builder(this).setMessage(applyPermissionTip).setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Opens this app's own details page in system settings, selected by a package:
                    // URI, where the camera can be granted by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }
    }
}
