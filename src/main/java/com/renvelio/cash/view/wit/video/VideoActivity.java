/*
 * Records a video of the user reading a displayed text, shows it for review, and hands the chosen
 * file to the presenter's submitVideo; a success reply logs an event, posts a LivenessSuccessEvent
 * and finishes. The capture button toggles between startRecording and stopRecording. While a take
 * runs, a one-second Handler tick counts progress and a 100 ms Rx interval updates the timer label
 * and caps the length. Both paths end in Handler message 3, which stops the recorder and then
 * either discards a clip that is too short or plays it back. recorderPath is the shared state that
 * decides between camera preview and playback in onResume, the surface listener, close and pause.
 * Pressing close or leaving the screen during a take deletes its file.
 */
package com.renvelio.cash.view.wit.video;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.FileUtil;
import app.util.ResourceUtils;

import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.video.camera.CameraManager;
import com.renvelio.cash.view.wit.video.camera.CameraView;
import com.renvelio.cash.view.wit.video.camera.MediaPlayerManager;
import com.renvelio.cash.view.wit.video.utils.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.presenter.contract.LoadingStringView;

import org.greenrobot.eventbus.EventBus;

import event.LivenessSuccessEvent;

import analytics.Analytics;

import toast.ToastHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import presenter.VideoPresenter;

public class VideoActivity extends BaseMvpActivity<VideoPresenter> implements LoadingStringView {

    @BindView(R.id.mTextureView)
    public TextureView mTextureView;
    @BindView(R.id.mCameraView)
    public CameraView mCameraView;
    @BindView(R.id.pai)
    public ImageView mPai;
    @BindView(R.id.video_background)
    public ImageView mVideoBackground;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_choice)
    public ImageView iv_choice;
    @BindView(R.id.iv_facing)
    public ImageView iv_facing;
    @BindView(R.id.video_duration)
    public TextView mVideoDuration;
    @BindView(R.id.tv_flash)
    public TextView tv_flash;
    @BindView(R.id.bt_layout)
    public LinearLayout mBtLayout;
    @BindView(R.id.read_content)
    public TextView mReadContent;
    @BindView(R.id.rl_camera)
    public RelativeLayout rl_camera;
    //录制视频的文件路径
    private String recorderPath;
    //正在录制
    private boolean isRecording;
    //拍摄的图片的路径
    private String photoPath;
    //器材管理器
    private CameraManager cameraManager;
    //视频播放管理器
    private MediaPlayerManager playerManager;
    /**
     * True only between onResume and onPause; a finished take is played back only while this
     * holds.
     */
    private boolean isResume;
    /**
     * Read only in initDatas, where it picks camera type 1 when true and 0 otherwise.
     */
    private boolean isSupportRecord;//是否支持录制

    public static final int REQUEST_PHOTO = 0x1;

    public static final int REQUEST_VIDEO = 0x2;

    /**
     * Interval ticks of the running take; it is unsubscribed on each stop path, so a discarded
     * take does not later reach onCompleted.
     */
    private Subscription progressSubscription;
    /**
     * Background photo save, cancelled in onPause.
     */
    private Subscription takePhotoSubscription;
    /**
     * Milliseconds. startRecording passes MAX_RECORD_TIME / 100 = 150 ticks of PROGRESS_INTERVAL
     * (100 ms) to startRecorder, which caps a recording at 15 s.
     */
    private static final int MAX_RECORD_TIME = 15000;//最长录制时间
    /**
     * Compared against progress * 1000, so a take must reach progress 8 to be kept.
     */
    private static final int MIN_RECORD_TIME = 8000;//最小录制时间   (8s)

    /**
     * Tick period in milliseconds for progressSubscription; it must stay in step with the divisor
     * in startRecording.
     */
    private static final int PROGRESS_INTERVAL = 100;

    /**
     * Used when the TextureView has no surface yet at onResume; once the surface arrives it makes
     * the same choice as onResume, replaying recorderPath or opening the camera.
     */
    private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            if (recorderPath != null) {
                setTakeButtonShow(false);
                playerManager.playMedia(new Surface(surfaceTexture), recorderPath);
            } else {
                openCamera(surfaceTexture, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };
    /**
     * Saves a still picture's bytes off the main thread; on success the confirm button appears,
     * otherwise capture mode returns.
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] bytes, Camera camera) {
            setTakeButtonShow(false);
            takePhotoSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (!subscriber.isUnsubscribed()) {
                        // Runs on the io scheduler; photoPath is set before the save result is
                        // known.
                        photoPath = FileUtils.getUploadPhotoFile(getContext());
                        // Emits the Boolean from savePhoto; nothing is emitted if the subscriber
                        // has already left.
                        subscriber.onNext(FileUtils.savePhoto(photoPath, bytes, cameraManager.isCameraFrontFacing()));
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // A null or false result counts as a failed save and restores the capture
                    // buttons.
                    if (aBoolean != null && aBoolean) {
                        iv_choice.setVisibility(View.VISIBLE);
                    } else {
                        setTakeButtonShow(true);
                    }
                }
            });
        }
    };

    /**
     * Decides whether a press on the pai button stops the current take or starts a new one.
     */
    private boolean isClick = false;
    //已录制的秒数
    public int progress = 0;

    /**
     * Runs on the main thread: what 2 is the one-second tick and what 3 ends the take;
     * stopRecording, reset and the tick limit all send 3.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /**
                 * 监听录音时间
                 * 1秒
                 */
                case 2:
                    progress++;
                    // Drops any other queued tick so only one one-second chain runs.
                    mHandler.removeMessages(2);
                    // progress is in seconds and MAX_RECORD_TIME in milliseconds, as in the check
                    // against MIN_RECORD_TIME below.
                    if (progress * 1000 < MAX_RECORD_TIME) {
                        Message message = mHandler.obtainMessage(2);
                        mHandler.sendMessageDelayed(message, 1000L);
                    } else {
                        // Trace: ticks at 0 s, 1 s and so on give progress 1, 2 and so on; at
                        // about 14 s progress is 15, 15000 is not below 15000, and the take ends
                        // here.
                        Message message = mHandler.obtainMessage(3);
                        mHandler.sendMessage(message);
                    }
                    break;

                /**
                 * 录制结束
                 */
                case 3:
                    mHandler.removeMessages(2);
                    isClick = false;
                    // The recorder and the interval stop before the path check, so they also stop
                    // for a take that close or pause has already discarded.
                    stopRecorder();

                    if (progressSubscription != null) {
                        progressSubscription.unsubscribe();
                    }
                    // A recording discarded by close or pause has no file left to check or play.
                    if (recorderPath == null) {
                        break;
                    }
                    // Example: stopping at progress 7 gives 7000 < 8000, so the file is deleted
                    // and capture mode returns; at progress 8 the take is kept.
                    if (progress * 1000 < MIN_RECORD_TIME) {
                        ToastHelper.with(getContext()).setText(R.string.recording_time_is_too_short).show();
                        if (recorderPath != null) {
                            FileUtils.deleteFiles(new File(recorderPath));
                            recorderPath = null;
                        }
                        setTakeButtonShow(true);
                        mPai.setBackgroundResource(R.mipmap.ic_recording);
                    } else {
                        // The camera previews into this same SurfaceTexture, so it is closed
                        // before the player draws there; if paused or without a surface the file
                        // is kept and onResume plays it.
                        if (isResume && mTextureView != null && mTextureView.isAvailable()) {
                            setTakeButtonShow(false);
                            cameraManager.closeCamera();
                            playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), recorderPath);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_video;
    }

    @Override
    public void initView() {
        // Logs entry to the screen with the current time.
        Analytics.getInstance().logEvent("liveness_1", System.currentTimeMillis());
        iv_facing.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_flash.setOnClickListener(this);

        FileUtil.initDirs();
        initDatas();
        // The app name is filled into the reading text's format string.
        mReadContent.setText(String.format(ResourceUtils.getString(R.string.video_recording_content), ResourceUtils.getString(R.string.app_name)));
    }

    @OnClick({R.id.pai, R.id.iv_choice, R.id.iv_close, R.id.iv_facing, R.id.tv_flash})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pai:
                if (isClick) {
                    stopRecording();
                } else {
                    startRecording();
                }
                break;
            case R.id.iv_choice:
                // Playback stops before the file goes to the presenter; a success reply arrives in
                // success().
                playerManager.stopMedia();
                mPresenter.submitVideo(recorderPath);
                break;
            case R.id.iv_close:
                // backClose undoes one step and returns true; close leaves the screen only when
                // there is nothing to undo.
                if (backClose()) {

                } else {
                    exit();
                }
                break;
            case R.id.iv_facing:
                cameraManager.changeCameraFacing(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                break;
            case R.id.tv_flash:
                cameraManager.changeCameraFlash(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                // The button then reflects whatever mode changeCameraFlash left.
                setCameraFlashState();
                break;
        }
    }

    /**
     * Discards the latest result. A take being recorded or under review is deleted and the camera
     * reopened if the surface is ready, or a taken photo is dropped and the preview restarted.
     * Returns false when there is nothing to discard.
     */
    private boolean backClose() {
        if (recorderPath != null) {
            if (isRecording) {
                stopRecorder();
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
                // reset queues message 3, which runs after this method has set recorderPath to
                // null.
                reset();
                FileUtils.deleteFiles(new File(recorderPath));
                recorderPath = null;
                if (mTextureView != null && mTextureView.isAvailable()) {
                    openCamera(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                }
                return true;
            } else {
                playerManager.stopMedia();
                FileUtils.deleteFiles(new File(recorderPath));
                recorderPath = null;
                if (mTextureView != null && mTextureView.isAvailable()) {
                    openCamera(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                }
                return true;

            }
        } else {
            if (photoPath != null) {
                photoPath = null;
                cameraManager.restartPreview();
                setTakeButtonShow(true);
                return true;
            }
        }
        return false;
    }

    private void exit() {
        Analytics.getInstance().logEvent("liveness_2", System.currentTimeMillis());
        finish();
    }

    private void stopRecording() {
        isClick = false;
        Message message = mHandler.obtainMessage(3);
        mHandler.sendMessage(message);
        mPai.setBackgroundResource(R.mipmap.ic_recording);
    }

    private void startRecording() {
        isClick = true;
        progress = 0;
        mPai.setBackgroundResource(R.mipmap.ic_pause);
        // startRecorder runs before the toast, so isRecording already tells whether recording
        // began.
        startRecorder(MAX_RECORD_TIME / 100);
        Message message = mHandler.obtainMessage(2);
        mHandler.sendMessage(message);
        ToastHelper.with(getContext()).setText(isRecording ? R.string.start_recording : R.string.system_exception).show();
    }

    public void initDatas() {
        // Both managers come from getInstance with the application context.
        cameraManager = CameraManager.getInstance(BaseApplicton.getInstance());
        playerManager = MediaPlayerManager.getInstance(BaseApplicton.getInstance());
        cameraManager.setCameraType(isSupportRecord ? 1 : 0);
        setCameraFlashState();
        // The facing toggle shows only with a front camera; the row holding it and the flash
        // button shows if either a flash or a front camera exists.
        iv_facing.setVisibility(cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);
        rl_camera.setVisibility((cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera()) ? View.VISIBLE : View.GONE);
        mCameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void handleFocus(float x, float y) {
            }

            @Override
            public void handleZoom(boolean zoom) {
                cameraManager.handleZoom(zoom);
            }
        });
    }

    /**
     * Flash modes FLASH_AUTO and FLASH_ON select the button and FLASH_OFF deselects it. Any other
     * value leaves its state unchanged.
     */
    private void setCameraFlashState() {
        switch (cameraManager.getCameraFlash()) {
            case CameraManager.FLASH_AUTO:
            case CameraManager.FLASH_ON:
                tv_flash.setSelected(true);
                break;

            case CameraManager.FLASH_OFF:
                tv_flash.setSelected(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void success(String msg) {
        Analytics.getInstance().logEvent("liveness_5", System.currentTimeMillis());
        EventBus.getDefault().post(new LivenessSuccessEvent());
        finish();
    }

    @Override
    public void onDestroy() {
        // The zoom listener is removed before the base class tears down.
        mCameraView.removeOnZoomListener();
        super.onDestroy();
        try {
            // Any failure making the folder is printed and ignored.
            FileUtil.createDir(FileUtil.getRootPath() + "/t/video/");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always runs exit, which logs and finishes; the key then also goes to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // onPause discards any take still recording, so none is live on return.
        isRecording = false;

        // With a surface ready, a kept take is replayed and otherwise the camera opens; without a
        // surface the listener does this later.
        if (mTextureView.isAvailable()) {
            if (recorderPath != null) {
                setTakeButtonShow(false);
                playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), recorderPath);
            } else {
                openCamera(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
            }
        } else {
            mTextureView.setSurfaceTextureListener(listener);
        }
    }

    @Override
    public void onPause() {
        isResume = false;
        // A take still recording cannot be resumed, so it is stopped and its file deleted.
        if (isRecording) {
            stopRecorder();
            if (progressSubscription != null) {
                progressSubscription.unsubscribe();
            }
            reset();
            FileUtils.deleteFiles(new File(recorderPath));
            recorderPath = null;
        }
        if (takePhotoSubscription != null) {
            takePhotoSubscription.unsubscribe();
        }
        // A pending photo result is dropped along with its subscription, and camera and player are
        // released before the base class pauses.
        photoPath = null;
        cameraManager.closeCamera();
        playerManager.stopMedia();
        super.onPause();
    }

    /**
     * Capture buttons are shown before the open attempt. A RuntimeException from opening leaves
     * the UI in capture mode and tells the user.
     */
    private void openCamera(SurfaceTexture surfaceTexture, int width, int height) {
        setTakeButtonShow(true);
        try {
            cameraManager.openCamera(surfaceTexture, width, height);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastHelper.with(getContext()).setText(R.string.system_exception).show();
        }
    }

    /**
     * Same as stopRecording: it ends the take through message 3 rather than directly.
     */
    private void reset() {
        isClick = false;
        Message message = mHandler.obtainMessage(3);
        mHandler.sendMessage(message);
        mPai.setBackgroundResource(R.mipmap.ic_recording);
    }

    private void stopRecorder() {
        cameraManager.stopMediaRecord();
        isRecording = false;
    }

    private void startRecorder(int duration) {
        try {
            // recorderPath is set before recording starts, so the file can be deleted if
            // startMediaRecord throws. In that case isRecording stays false.
            recorderPath = FileUtils.getUploadVideoFile(getContext());
            cameraManager.startMediaRecord(recorderPath);
            isRecording = true;
            progressSubscription = Observable.interval(PROGRESS_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).take(duration).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {
                    // Reached after all ticks, about 15 s in; ends the take here, and again
                    // through the message 3 that reset queues.
                    stopRecorder();
                    reset();
                    if (isResume && mTextureView != null && mTextureView.isAvailable()) {
                        setTakeButtonShow(false);
                        cameraManager.closeCamera();
                        playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), recorderPath);
                    }

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // Example: progress 7 gives s "7", which is below 10, so 0 + s is "07" and the
                    // label reads 00:07.
                    String s = String.valueOf(progress % 60);
                    String text = Integer.parseInt(s) < 10 ? 0 + s : s;
                    mVideoDuration.setText("00:" + text);//显示已录制时间
                }
            });
        } catch (Exception e) {
            // Nothing is recorded: the started file goes, and the end message puts the capture
            // mode back.
            e.printStackTrace();
            FileUtils.deleteFiles(new File(recorderPath));
            recorderPath = null;
            reset();
        }

    }

    /**
     * true is capture mode: capture button, text row and background shown, confirm hidden, camera
     * options shown as the hardware allows; false is review mode, where only the confirm button of
     * these is visible.
     */
    private void setTakeButtonShow(boolean show) {
        if (show) {
            mVideoDuration.setText("00:00");
            mPai.setVisibility(View.VISIBLE);
            mBtLayout.setVisibility(View.VISIBLE);
            mVideoBackground.setVisibility(View.VISIBLE);

            iv_choice.setVisibility(View.INVISIBLE);

            rl_camera.setVisibility((cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera()) ? View.VISIBLE : View.GONE);
        } else {
            mPai.setVisibility(View.GONE);
            mBtLayout.setVisibility(View.GONE);
            mVideoBackground.setVisibility(View.GONE);

            iv_choice.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

}
