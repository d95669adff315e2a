/*
 * Introductory screen shown before photographing an identity card. The shooting button checks
 * camera permission, which is asked at runtime only on Android 6.0 and newer, and calls the
 * presenter's openCamera either at once or after the grant result comes back; a refusal shows a
 * dialog that can open this app's system settings page. The presenter answers through faceType,
 * which either starts the crop camera or goes straight to KTPActivity. When the crop screen
 * returns successfully, its saved image path is passed as "nikPath" to OcrActivity and this screen
 * closes.
 */
package com.renvelio.cash.view.face;

import app.util.FileUtil;
import app.util.ResourceUtils;

import android.Manifest;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.view.info.KTPActivity;
import com.renvelio.cash.view.wit.AppTitle;
import com.renvelio.cash.view.wit.cameracardcrop.CropActivity;

import app.presenter.contract.FaceTypeView;

import analytics.Analytics;

import presenter.OcrTipsPresenter;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

/**
 * Ocr提示界面
 */

public class OcrTipsActivity extends BaseMvpActivity<OcrTipsPresenter> implements FaceTypeView {

    @BindView(R.id.title)
    public AppTitle mTitleBar;

    /**
     * The permission array given to the runtime request; it holds the camera permission only.
     */
    public String[] cameraPermissions = new String[]{ Manifest.permission.CAMERA };
    public static final int REQUEST_CAMERA_PERMISSION = 110;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_tips;
    }

    @Override
    public OcrTipsPresenter createPresenter() {
        return new OcrTipsPresenter();
    }

    @Override
    public void initView() {
        Analytics.getInstance().logEvent("personalInfo_1", System.currentTimeMillis());
        mTitleBar.setAppTitle(R.string.face_ktp_shooting);
        mTitleBar.setLeftImg(R.mipmap.back_white);
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.shooting })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                exit();
                break;
            case R.id.shooting:
                requestCameraPermission(REQUEST_CAMERA_PERMISSION);
                break;
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the camera opens directly. From API 23
     * it opens only if the permission is already granted; otherwise the answer arrives in
     * onRequestPermissionsResult.
     */
    public final void requestCameraPermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, cameraPermissions, requestCode);
            } else {
                mPresenter.openCamera();
            }
        } else {
            mPresenter.openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted, and an interrupted request (no results) grants nothing;
        // results are handled without checking the request code.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted = granted && grantResult == PackageManager.PERMISSION_GRANTED;
        }

        if (!granted) {
            // The need_permission string is used as a format pattern, with the camera permission's
            // display name as its argument.
            String message = String.format(getResources().getString(R.string.need_permission), getResources().getString(R.string.permission_camera));
            // The settings button opens this app's details page through a "package:" URI built
            // from the package name; the cancel button only dismisses the dialog.
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }else{
            mPresenter.openCamera();
        }
    }

    /**
     * Errors reported by the presenter are ignored on this screen.
     */
    @Override
    public void onError(int type, String error) {

    }

    @Override
    public void faceType(boolean isOpen) {
        Analytics.getInstance().logEvent("personalInfo_4", System.currentTimeMillis());
        if (isOpen) {
            // The crop screen gets an 855:541 aspect ratio, a 0.8 size fraction, colours and a
            // hint. The output file is named with the current time in milliseconds followed by
            // ".jpg". Request code 1 is the one onActivityResult matches.
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra(CropActivity.RATIO_WIDTH, 855);
            intent.putExtra(CropActivity.RATIO_HEIGHT, 541);
            intent.putExtra(CropActivity.PERCENT_LARGE, 0.8f);
            intent.putExtra(CropActivity.MASK_COLOR, 0x2F000000);
            intent.putExtra(CropActivity.RECT_CORNER_COLOR, 0xFF00FF00);
            intent.putExtra(CropActivity.TEXT_COLOR, 0xFFFFFFFF);
            intent.putExtra(CropActivity.HINT_TEXT, ResourceUtils.getString(R.string.take_a_photo_with_your_ID));
            intent.putExtra(CropActivity.IMAGE_PATH, FileUtil.getFilePath( System.currentTimeMillis() + "" + ".jpg"));
            startActivityForResult(intent, 1);
        } else {
            //直接进入
            showActivity(this,KTPActivity.class);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 continues; a cancelled crop leaves this screen
        // open for another attempt.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String path = data.getStringExtra(CropActivity.IMAGE_PATH);
                Bundle bundle = new Bundle();
                bundle.putString("nikPath", path);
                Intent intent = new Intent(this, OcrActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Because this screen closes, OcrActivity's retry and reselect, which only finish,
                // return the user to the screen before this one rather than to these tips.
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key logs the exit event and finishes, and the key is still passed to the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出控件
     */
    public final void exit() {
        // Shared by the back arrow and the back key, so both log the same event before closing.
        Analytics.getInstance().logEvent("personalInfo_2", System.currentTimeMillis());
        finish();
    }
}
