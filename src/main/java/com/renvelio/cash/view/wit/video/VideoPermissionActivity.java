/*
 * Opens the video screen only once camera and microphone permissions are held. On setup it checks
 * both: if held, it starts VideoActivity and finishes at once; otherwise it asks for them through
 * EasyPermissions with a message naming both. The system result is handed to EasyPermissions,
 * which calls back the granted or denied method. Granting both opens the video screen, while a
 * denial either shows a dialog pointing to the app's settings page or closes this screen.
 */
package com.renvelio.cash.view.wit.video;

import dialog.ConfirmDialog;
import pub.devrel.easypermissions.EasyPermissions;
import r1.MvpPresenter;
import app.util.ResourceUtils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;

import java.util.List;

public class VideoPermissionActivity extends BaseMvpActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Must stay equal to the request-code checks in the callbacks below.
     */
    private static final int RC_PERMISSION = 0x20;

    /**
     * Both entries are checked and requested together, and the video screen opens only when every
     * entry is held.
     */
    private String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    public int getLayoutId() {
        return R.layout.video_permission;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public void initView() {
        easyVideo();
    }

    private void easyVideo() {
        // With both already granted there is no prompt, and finish removes this screen so going
        // back from the video screen does not return here.
        if (EasyPermissions.hasPermissions(this, permission)) {
            BaseActivity.showActivity(VideoPermissionActivity.this, VideoActivity.class);
            finish();
        } else {
            // The need_permission_tps template gets its placeholder filled with the camera and
            // recording labels, joined by a comma.
            EasyPermissions.requestPermissions(VideoPermissionActivity.this,
                    String.format(ResourceUtils.getString(R.string.need_permission_tps),
                            ResourceUtils.getString(R.string.permission_camera)
                                    + "," + ResourceUtils.getString(R.string.permission_recording)),
                    RC_PERMISSION, permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets EasyPermissions route it to the granted and denied callbacks
        // below; without this neither would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onError(int requestCode, String errMessage) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        // The dialog appears only for this request code and when the library reports some of the
        // denied permissions as denied; every other case just closes the screen.
        if (requestCode == RC_PERMISSION && EasyPermissions.somePermissionDenied(this, deniedPermissions.toArray(new String[0]))) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle(R.string.tips);
            dialog.setMessage(String.format(ResourceUtils.getString(R.string.need_permission),
                    ResourceUtils.getString(R.string.permission_camera)
                            + "," + ResourceUtils.getString(R.string.permission_recording)));
            dialog.setCancelButton(R.string.cancel, new ConfirmDialog.CancelListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    VideoPermissionActivity.this.finish();
                    dialog.dismiss();
                }
            }).setConfirmButton(R.string.settings, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    // Opens the system details page for this app, using "package:" plus its own
                    // package name, so the user can grant the permissions there; this screen then
                    // finishes and does not recheck on return.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + VideoPermissionActivity.this.getPackageName());
                    intent.setData(uri);
                    VideoPermissionActivity.this.startActivity(intent);
                    dialog.dismiss();
                    VideoPermissionActivity.this.finish();
                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rechecks the whole array because this callback may list only part of what was requested;
        // if any permission is still missing, nothing happens here.
        if (requestCode == RC_PERMISSION && EasyPermissions.hasPermissions(this, permission)) {
            BaseActivity.showActivity(VideoPermissionActivity.this, VideoActivity.class);
            finish();
        }
    }
}
