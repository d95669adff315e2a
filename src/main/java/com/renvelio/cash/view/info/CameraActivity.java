/*
 * Captures one photo with a camera preview, saves it as a JPEG file and submits it through
 * CameraPresenter, then returns the presenter's result string to the caller. The caller's extras
 * set cameraType, which chooses the starting camera facing and the code sent with the upload. The
 * screen switches between a capture state, with the option bar shown and the preview enabled, and
 * a result state, with the result view shown and the facing button hidden. pictureCallback moves
 * it from capture to result, and the cancel button moves it back.
 */
package com.renvelio.cash.view.info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.CameraPresenter;
import app.presenter.contract.LoadingSuccessView;
import app.util.FileUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.camera.CameraPreview;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * 拍照页面
 */

public class CameraActivity extends BaseMvpActivity<CameraPresenter> implements LoadingSuccessView {

    @BindView(R.id.camera_surface)
    public CameraPreview mCameraPreview;
    @BindView(R.id.camera_crop_container)
    public View mContainerView;
    @BindView(R.id.camera_crop)
    public ImageView mCropView;
    @BindView(R.id.camera_flash)
    public ImageView mCameraFlash;
    @BindView(R.id.change_camera)
    public ImageView mChangeCamera;

    @BindView(R.id.camera_option)
    public View mCameraOption;
    @BindView(R.id.camera_result)
    public View mCameraResult;

    @BindView(R.id.photo_reminder)
    public TextView mPhotoReminder;

    /**
     * Path of the re-encoded JPEG. It is written on the save thread in pictureCallback and read by
     * submitResult on the UI thread, so it stays null until a shot reaches that save step.
     */
    public String photoPath;

    /**
     * One of the KEY_ values below, read from the extras. It stays 0 when the extras or the key
     * are missing, and 0 matches no case in initView or submitResult.
     */
    public int cameraType;

    public static final String CAMERATYPE = "cameraType";
    /**
     * Values the caller puts under CAMERATYPE. 21 starts on the front camera, and 21 and 22 upload
     * with the same code.
     */
    public static final int KEY_WORK_ID = 21;
    public static final int KEY_WORKING_PICTURE = 22;
    public static final int KEY_PAYROLL = 23;

    @Override
    public void bundle(Bundle extras) {
        if (extras != null) {
            cameraType = extras.getInt(CAMERATYPE, 0);
        }
    }

    @Override
    public CameraPresenter createPresenter() {
        return new CameraPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ktp_camera;
    }

    @Override
    public void initView() {
        // Only KEY_WORK_ID changes the starting facing. Every other type keeps the facing
        // CameraPreview starts with.
        if (cameraType == KEY_WORK_ID) {
            mCameraPreview.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
            return;
        }
    }

    @Override
    @OnClick({R.id.camera_close, R.id.camera_flash, R.id.change_camera,
            R.id.camera_surface, R.id.camera_take, R.id.camera_result_ok,
            R.id.camera_result_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_close:
                finish();
                break;
            case R.id.camera_surface:
                mCameraPreview.focus();
                break;
            case R.id.camera_flash:
                // switchFlashLight reports the new flash state, so the icon follows what the
                // preview returns rather than a flag kept here.
                boolean isOpen = mCameraPreview.switchFlashLight();
                mCameraFlash.setImageResource(isOpen ? R.mipmap.flash_open : R.mipmap.flash_close);
                break;
            case R.id.change_camera:
                // After the facing switch, the preview is re-enabled, hidden and shown again, and
                // asked for a new layout.
                mCameraPreview.changeCameraFacing();
                mCameraPreview.setEnabled(true);
                mCameraPreview.setVisibility(View.INVISIBLE);
                mCameraPreview.setVisibility(View.VISIBLE);
                mCameraPreview.requestLayout();
                break;
            case R.id.camera_take:
                takePhoto();
                break;
            case R.id.camera_result_ok:
                submitResult();
                break;
            // Back to capture mode. The preview must be re-enabled and restarted because taking
            // the shot disabled it, and the facing button that the saved shot hid comes back.
            case R.id.camera_result_cancel:
                mCameraOption.setVisibility(View.VISIBLE);
                mChangeCamera.setVisibility(View.VISIBLE);
                mCameraPreview.setEnabled(true);
                mCameraResult.setVisibility(View.GONE);
                mCameraPreview.startPreview();
                break;
        }
    }

    /**
     * Disables the preview before capture, so a tap on the surface no longer reaches onClick and
     * cannot refocus during the shot. pictureCallback on failure, or the cancel button, turns it
     * back on.
     */
    public final void takePhoto() {
        mCameraOption.setVisibility(View.GONE);
        mCameraPreview.setEnabled(false);
        mCameraPreview.takePhoto(pictureCallback);
    }

    /**
     * Creates a file named after the current time for a new picture.
     *
     * @return image file.
     */
    public final File createPictureFile() {
        return new File(createPicturePath());
    }

    /**
     * Each call builds a new name from the current millisecond count (e.g. 12345 gives 12345.jpg),
     * resolved to a full path by FileUtil.getFilePath. createPictureFile wraps such a path in a
     * File.
     */
    public final String createPicturePath() {
        return FileUtil.getFilePath(System.currentTimeMillis() + ".jpg");
    }

    /**
     * Picture callback after taking a photo.
     */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        // Receives the camera's JPEG bytes. The preview restarts at once, and the disk and bitmap
        // work runs on a new thread so it does not block the UI thread.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            camera.startPreview();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileOutputStream fileOutputStream = null;
                    Bitmap prevPhotoBitmap = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        // The raw bytes go to one timestamped file. That file is then decoded and
                        // re-compressed at JPEG quality 100 into a second timestamped file, whose
                        // path becomes photoPath and is the one uploaded.
                        File photoFile = createPictureFile();
                        fileOutputStream = new FileOutputStream(photoFile);
                        fileOutputStream.write(data);
                        fileOutputStream.close();
                        prevPhotoBitmap = BitmapFactory.decodeFile(photoFile.getPath());
                        photoPath = createPicturePath();
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(new File(photoPath)));
                        prevPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);

                        // Reached only if every save step above succeeded.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCameraResult.setVisibility(View.VISIBLE);
                                mChangeCamera.setVisibility(View.GONE);
                            }
                        });
                        // On success the result view stays shown; the options are restored only on failure
                        return;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs after both success and failure. It closes both streams, frees the
                        // bitmap and stops the preview, which the cancel case restarts later. An
                        // exception here is logged and the rest of this block is skipped.
                        try {
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            prevPhotoBitmap.recycle();
                            mCameraPreview.stopPreview();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only after an exception in the save steps, because success returns
                    // early. The capture controls come back so another shot can be taken.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCameraOption.setVisibility(View.VISIBLE);
                            mCameraPreview.setEnabled(true);
                        }
                    });
                }
            }).start();
        }
    };

    public final void submitResult() {
        // The second argument to submitPhoto is "2" for KEY_WORK_ID and KEY_WORKING_PICTURE, and
        // "4" for KEY_PAYROLL. Any other cameraType sends nothing.
        switch (cameraType) {
            case KEY_WORK_ID:
            case KEY_WORKING_PICTURE:
                mPresenter.submitPhoto(photoPath, "2");
                break;
            case KEY_PAYROLL:
                mPresenter.submitPhoto(photoPath, "4");
                break;
        }
    }

    @Override
    public void success(String data) {
        // Hands the presenter's string back to the starting activity under the "path" extra with
        // RESULT_OK, then closes this screen.
        Intent intent = new Intent();
        intent.putExtra("path", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(int code, String msg) {
    }
}
