/*
 * Opens a cropping camera screen as soon as the view is set up, previews the cropped photo, and on
 * confirm compresses it and uploads it with the user's phone and token. The crop screen starts
 * from takePhoto with request code 1. onActivityResult stores the returned path in imagePath and
 * shows it, and it closes this screen as cancelled when a crop is not completed. imagePath is the
 * only state shared between the crop result and the confirm click. On confirm, uploadPhoto
 * compresses the file, sends it as a multipart request, and on status 10000 hands the original
 * path back to the caller before finishing.
 */
package com.renvelio.cash.view.info;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ErrorMessageHelper;
import app.util.FileUtil;
import app.util.ImageCompressor;
import app.util.ResourceUtils;
import app.util.UserManager;
import app.net.HttpCallback;
import network.ApiClient;
import network.ApiUrls;

import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.UploadBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.renvelio.cash.view.wit.cameracardcrop.CropActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import r1.MvpPresenter;

import toast.ToastHelper;

/**
 * NPWP 拍照
 */
public class NpwpCameraActivity extends BaseMvpActivity {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.ktp_img)
    public ImageView mKtpImg;
    /**
     * Path of the latest cropped photo from CropActivity; null until a crop succeeds, and while
     * null the confirm button does nothing.
     */
    public String imagePath;
    /**
     * Fetched from the application in uploadPhoto each time a compressed file is ready, just
     * before the upload starts.
     */
    public ApiClient mMyOkhttp;

    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.npwp_camera;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.npwp_photo);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // The crop screen opens at once, so the user lands in the camera; this layout only matters
        // once a crop comes back.
        takePhoto();
    }

    /**
     * Each call names a new target file after the current time in milliseconds, so a retake writes
     * a new file instead of overwriting the last one. The crop frame is asked for in a 855:541
     * width-to-height ratio, and request code 1 is the value onActivityResult checks.
     */
    public void takePhoto() {
        Intent intent = new Intent(NpwpCameraActivity.this, CropActivity.class);
        intent.putExtra(CropActivity.RATIO_WIDTH, 855);
        intent.putExtra(CropActivity.RATIO_HEIGHT, 541);
        intent.putExtra(CropActivity.PERCENT_LARGE, 0.8f);
        intent.putExtra(CropActivity.MASK_COLOR, 0x2F000000);
        intent.putExtra(CropActivity.RECT_CORNER_COLOR, 0xFF00FF00);
        intent.putExtra(CropActivity.TEXT_COLOR, 0xFFFFFFFF);
        intent.putExtra(CropActivity.HINT_TEXT, ResourceUtils.getString(R.string.take_a_photo_with_your_npwp));
        intent.putExtra(CropActivity.IMAGE_PATH, FileUtil.getFilePath(System.currentTimeMillis() + ".jpg"));
        startActivityForResult(intent, 1);
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.confirm, R.id.remake})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack: {
                finish();
                break;
            }
            case R.id.confirm: {
                // Confirming before any successful crop returns silently, with no message.
                if (imagePath == null) return;
                Map<String, String> params = new HashMap<>();
                params.put("phone", UserManager.getPhone());
                params.put("token", UserManager.getToken());
                // Every upload from this screen sends the same fixed "type" value.
                params.put("type", "3");
                // The loading view shown here is hidden on every outcome of uploadPhoto: a
                // compression error, an upload failure, and an upload success.
                showLoading();
                uploadPhoto(params, imagePath);
                break;
            }
            // If this retake is cancelled, onActivityResult cancels and closes the whole screen,
            // and the earlier photo is not kept.
            case R.id.remake: {
                takePhoto();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result cancels the screen whatever the request code, so backing out of the crop
        // also backs out of this activity.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Expects the crop screen to return the saved path under the same IMAGE_PATH key.
                // The path is shown through a file URI built from it.
                imagePath = data.getStringExtra(CropActivity.IMAGE_PATH);
                mKtpImg.setImageURI(Uri.parse("file://" + imagePath));
            }
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The compressed copy is written under FileUtil.getFilePath("") and uploaded, but the caller
     * is given photoPath, which is the uncompressed cropped file.
     */
    public final void uploadPhoto(final Map<String, String> params, final String photoPath) {
        ImageCompressor.compressImage(BaseApplicton.getInstance(), photoPath, FileUtil.getFilePath(""), new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                mMyOkhttp = BaseApplicton.getInstance().getMyOkHttp();
                Map<String, File> map = new HashMap<>();
                map.put("file", file);
                // Multipart form made of the text params plus one file part named "file".
                mMyOkhttp.multipart().setUrl(ApiUrls.UPLOAD_FILE).setParams(params)
                        .setFiles(map).setTag(this)
                        .upload(new HttpCallback<UploadBean>() {
                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                hideLoading();
                                // Connectivity is checked when the failure arrives: with no
                                // network the user sees state_no_network, otherwise
                                // system_exception.
                                if (!ResourceUtils.isNetworkConnected()) {
                                    ToastHelper.with(NpwpCameraActivity.this).setText(R.string.state_no_network).show();
                                } else {
                                    ToastHelper.with(NpwpCameraActivity.this).setText(R.string.system_exception).show();
                                }
                            }

                            @Override
                            public void onSuccess(int statusCode, UploadBean response) {
                                hideLoading();
                                // Only status 10000 counts as success. Any other code goes to
                                // ErrorMessageHelper and the screen stays open, so the user can
                                // confirm again or retake.
                                if (statusCode == 10000) {
                                    Intent intent = new Intent();
                                    intent.putExtra("path", photoPath);
                                    setResult(RESULT_OK, intent);
                                    closeActivity(NpwpCameraActivity.this);
                                } else {
                                    ErrorMessageHelper.showErrorMessage(statusCode);
                                }
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // A photo that cannot be compressed is not uploaded: the loading view closes and
                // the user is told.
                hideLoading();
                ToastHelper.with(NpwpCameraActivity.this).setText(R.string.photo_compression_failed).show();
            }
        });
    }

    /**
     * Lets the anonymous upload callback close the activity through closeScreen, which just calls
     * finish.
     */
    public static void closeActivity(NpwpCameraActivity npwpCameraActivity) {
        npwpCameraActivity.closeScreen();
    }

    public final void closeScreen() {
        finish();
    }
}
