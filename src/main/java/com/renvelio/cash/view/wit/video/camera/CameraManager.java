/*
 * Holds the single open Camera and the settings derived from it as shared state. openCamera closes
 * any previous camera, picks the id for cameraFacing and computes frameRotation from the sensor
 * and the display. It then chooses the preview size, focus mode and flash mode and starts the
 * preview on the texture. changeCameraFacing and changeCameraFlash update their field and then
 * reuse openCamera or the open camera's parameters. startMediaRecord needs a prior openCamera for
 * camera, previewSize and frameRotation; setCameraType must come before openCamera for its focus
 * mode to apply.
 */
package com.renvelio.cash.view.wit.video.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * The video screen's camera (android.hardware.Camera) on a TextureView's SurfaceTexture, and the
 * MediaRecorder that records it with sound. One instance for the app. It opens the front camera
 * when the device has one (the screen films the user's face), and switches facing, flash mode and
 * zoom.
 */
public class CameraManager {

    /**
     * Flash modes as getCameraFlash() gives them.
     */
    public static final int FLASH_AUTO = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_OFF = 2;

    /**
     * Created on the first getInstance call and then kept, so it outlives the screens that use it.
     */
    private static CameraManager instance;

    private final Context context;
    private Camera camera;
    private int cameraId;
    private int cameraFacing;
    /**
     * Starts off; changeCameraFlash steps it through the values in turn.
     */
    private int cameraFlash = FLASH_OFF;
    /**
     * 0 takes pictures, 1 records video: it decides the focus mode.
     */
    private int cameraType;
    /**
     * Clockwise degrees the camera's frames are turned by to stand upright.
     */
    private int frameRotation;
    private Camera.Size previewSize;
    private MediaRecorder mediaRecorder;

    private CameraManager(Context context) {
        this.context = context;
        // The facing chosen here decides which camera the first openCamera uses.
        cameraFacing = isSupportFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the static instance
            // holds no activity.
            instance = new CameraManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public boolean isSupportFrontCamera() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT) >= 0;
    }

    public boolean isSupportFlashCamera() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean isCameraFrontFacing() {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * FLASH_AUTO, FLASH_ON (the torch, lit while filming) or FLASH_OFF.
     */
    public int getCameraFlash() {
        return cameraFlash;
    }

    /**
     * One zoom step in (true) or out (false), within the camera's range.
     */
    public void handleZoom(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            // Zoom indices run from 0 to getMaxZoom(). A step that would leave that range is
            // dropped rather than clamped, so pinching further at a limit does nothing.
            int zoom = parameters.getZoom() + (zoomIn ? 1 : -1);
            if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * Opens the camera of the current facing (the first camera if none has it) and starts its
     * preview on the texture, in the preview size closest in shape to width x height. A camera
     * that cannot be opened or shown throws a RuntimeException.
     */
    public void openCamera(SurfaceTexture surfaceTexture, int width, int height) {
        closeCamera();
        // findCamera gives -1 when no camera has this facing, and max turns that into camera 0.
        cameraId = Math.max(findCamera(cameraFacing), 0);
        camera = Camera.open(cameraId);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For example, a front sensor at 270 with the screen turned 90 gives (270 + 90) % 360
            // = 0.
            frameRotation = (info.orientation + degrees) % 360;
            // The front preview is mirrored, so it turns the other way.
            camera.setDisplayOrientation((360 - frameRotation) % 360);
        } else {
            // For example, a back sensor at 90 gives 90 with the screen at 0. With the screen at
            // 270 it gives (90 - 270 + 360) % 360 = 180.
            frameRotation = (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(frameRotation);
        }
        Camera.Parameters parameters = camera.getParameters();
        // A zero or negative size leaves the camera's default preview size.
        if (width > 0 && height > 0) {
            // Sizes are given in the camera's landscape frame; turned by 90 or 270 they swap.
            float ratio = frameRotation % 180 == 0 ? (float) width / height : (float) height / width;
            Camera.Size best = null;
            // Sizes are compared by aspect ratio only, and the earliest listed wins a tie. A
            // 1080x1920 view at rotation 90 wants about 1.78, so 1920x1080 and 1280x720 both match
            // and the earlier one is kept.
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs((float) size.width / size.height - ratio)
                        < Math.abs((float) best.width / best.height - ratio)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
        }
        String focusMode = cameraType == 1 ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                : Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        // Focus modes the camera does not list are skipped, because setParameters throws on values
        // it rejects.
        if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        setFlashMode(parameters);
        camera.setParameters(parameters);
        // Read back after setParameters, so previewSize is the size the camera accepted;
        // startMediaRecord uses it as the video size.
        previewSize = camera.getParameters().getPreviewSize();
        try {
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            // The camera is released before rethrowing, so a failed open does not leave it held.
            closeCamera();
            throw new RuntimeException(e);
        }
        camera.startPreview();
    }

    /**
     * Switches between the front and the back camera and opens it on the texture.
     */
    public void changeCameraFacing(SurfaceTexture surfaceTexture, int width, int height) {
        cameraFacing = isCameraFrontFacing() ? Camera.CameraInfo.CAMERA_FACING_BACK
                : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera(surfaceTexture, width, height);
    }

    /**
     * Steps the flash mode off -> auto -> on -> off and sets it on the open camera; with no camera
     * open, the camera is opened on the texture with it.
     */
    public void changeCameraFlash(SurfaceTexture surfaceTexture, int width, int height) {
        // 0 is auto, 1 is on and 2 is off, so from off (2) the next value is 0, auto.
        cameraFlash = (cameraFlash + 1) % 3;
        if (camera == null) {
            openCamera(surfaceTexture, width, height);
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        setFlashMode(parameters);
        camera.setParameters(parameters);
    }

    public void closeCamera() {
        if (camera != null) {
            // Setting the field to null lets handleZoom, restartPreview and changeCameraFlash see
            // that no camera is open.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Starts the preview again after a picture stopped it.
     */
    public void restartPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Records the open camera and the microphone into an MP4 file at path, in the preview size.
     */
    public void startMediaRecord(String path) throws IOException {
        mediaRecorder = new MediaRecorder();
        // The camera must be unlocked before MediaRecorder.setCamera; stopMediaRecord locks it
        // again.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        // MediaRecorder needs its sources before the output format, and the format before
        // encoders, size and output file, then prepare before start. The calls keep that order.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoSize(previewSize.width, previewSize.height);
        // The hint records frameRotation in the file so players show the video upright; the frames
        // themselves are not turned.
        mediaRecorder.setOrientationHint(frameRotation);
        mediaRecorder.setOutputFile(path);
        mediaRecorder.prepare();
        mediaRecorder.start();
    }

    /**
     * Ends the recording, if one runs, and gives the camera back to the preview.
     */
    public void stopMediaRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when the recording is shorter than the first frame, or never started.
            e.printStackTrace();
        }
        // release runs even when stop threw, so a failed stop still frees the recorder.
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            camera.lock();
        }
    }

    private void setFlashMode(Camera.Parameters parameters) {
        // FLASH_ON maps to torch mode, so the light stays on while filming instead of firing once.
        String mode = cameraFlash == FLASH_AUTO ? Camera.Parameters.FLASH_MODE_AUTO
                : cameraFlash == FLASH_ON ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
        }
    }

    /**
     * The id of the first camera with this facing, or -1.
     */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The same CameraInfo object is filled again for each id.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The screen's rotation from its natural orientation, in degrees.
     */
    private int displayRotation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
