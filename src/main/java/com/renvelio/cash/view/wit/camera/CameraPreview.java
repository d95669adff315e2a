/*
 * The surface's lifecycle drives the camera: surfaceCreated opens it, surfaceChanged stops the
 * preview, sets new sizes and starts it again, and surfaceDestroyed releases it. The camera field
 * is null whenever no camera is held, and every public action then does nothing, so calls only
 * work while the surface exists. openCamera always releases the current camera before it opens
 * one, which lets a facing change reopen the camera on the same holder. flashOn and cameraFacing
 * outlive the camera object and are applied again on each open.
 */
package com.renvelio.cash.view.wit.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview on a SurfaceView (android.hardware.Camera). The camera opens when the surface is
 * created, with the facing set by setCameraFacing (the back camera by default), and is released
 * when the surface goes away. It focuses, switches the flash light (torch) and the facing, and
 * takes a JPEG picture.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    /**
     * Read only by openCamera, so a change affects the next camera opened.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Clockwise degrees the preview is turned by to show upright on the screen.
     */
    private int displayOrientation;
    /**
     * Clockwise degrees a picture of this camera must be turned by to stand upright.
     */
    private int pictureRotation;
    /**
     * Kept across reopenings; openCamera turns the torch back on when this is set and the new
     * camera has one.
     */
    private boolean flashOn;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself is what makes the surface lifecycle call the three methods below.
        getHolder().addCallback(this);
    }

    /**
     * Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT; an open camera is swapped at
     * once.
     */
    public void setCameraFacing(int facing) {
        cameraFacing = facing;
        // With no camera open, only the field changes, and the next surfaceCreated uses it.
        if (camera != null) {
            openCamera(getHolder());
        }
    }

    public void changeCameraFacing() {
        setCameraFacing(cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public int getPictureRotation() {
        return pictureRotation;
    }

    public void focus() {
        if (camera != null) {
            // The callback is null, so the outcome of focusing is ignored.
            camera.autoFocus(null);
        }
    }

    /**
     * Turns the torch on or off; returns whether it is on now. A camera without a torch stays off.
     */
    public boolean switchFlashLight() {
        // With no camera or no torch, the method returns false and flashOn is left as it was.
        if (camera == null || !hasTorch(camera.getParameters())) {
            return false;
        }
        flashOn = !flashOn;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return flashOn;
    }

    public void startPreview() {
        if (camera != null) {
            // Needed after takePhoto, because the camera leaves its preview stopped after a
            // picture.
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * The callback gets the JPEG bytes as the camera wrote them, not yet turned by
     * getPictureRotation(). The camera stops its preview after the picture.
     */
    public void takePhoto(Camera.PictureCallback callback) {
        if (camera != null) {
            // The shutter and raw callbacks are null, so only the JPEG callback is called.
            camera.takePicture(null, null, callback);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // The preview is stopped while the sizes change and started again afterwards.
            camera.stopPreview();
            setSizes(width, height);
            camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Opens the camera of the current facing (the first camera if none has it) on the holder and
     * starts the preview.
     */
    private void openCamera(SurfaceHolder holder) {
        // Releasing first is what lets setCameraFacing call this with a camera already open.
        releaseCamera();
        // If no camera has the wanted facing, the loop leaves this at 0.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        // info is read again because the loop can end without a match, leaving info holding the
        // last camera checked rather than camera 0.
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so it turns the other way than the picture.
            pictureRotation = (info.orientation + degrees) % 360;
            displayOrientation = (360 - pictureRotation) % 360;
        } else {
            // Example: a back camera with orientation 90 on an unturned screen gives 90 for both,
            // and on a screen turned 90 degrees gives 0.
            pictureRotation = (info.orientation - degrees + 360) % 360;
            displayOrientation = pictureRotation;
        }
        camera.setDisplayOrientation(displayOrientation);
        if (flashOn && hasTorch(camera.getParameters())) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
        // Before layout the width and height are 0, and setSizes then returns at once;
        // surfaceChanged sets the sizes once the surface has its real size.
        setSizes(getWidth(), getHeight());
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // On an IOException the trace is printed and the camera stays open, to be released by
            // releaseCamera as usual.
            e.printStackTrace();
        }
    }

    /**
     * Picks the preview size closest in shape to the view, and the largest picture size of the
     * same shape, so a picture shows what the preview showed.
     */
    private void setSizes(int width, int height) {
        // A size of 0 means the surface or view has not been laid out yet, so the parameters are
        // left as they are.
        if (width == 0 || height == 0) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Sizes are given in the camera's landscape frame; turned by 90 or 270 they swap.
        float ratio = displayOrientation % 180 == 0 ? (float) width / height : (float) height / width;
        Camera.Size preview = closestSize(parameters.getSupportedPreviewSizes(), ratio);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
            Camera.Size picture = closestSize(parameters.getSupportedPictureSizes(),
                    (float) preview.width / preview.height);
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
        }
        camera.setParameters(parameters);
    }

    /**
     * The size whose width/height is nearest to ratio; of equally near ones, the largest.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = null;
        // A null list gives null, and the caller then leaves the current size in place.
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (best == null) {
                best = size;
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - ratio);
            float bestDiff = Math.abs((float) best.width / best.height - ratio);
            // An exact tie in ratio goes to the larger area, so the first size found only wins
            // when nothing later is nearer or larger.
            if (diff < bestDiff || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    private static boolean hasTorch(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes returns null for a camera without a flash, which counts as having
        // no torch.
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    /**
     * The screen's rotation from its natural orientation, in degrees.
     */
    private int displayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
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

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is nulled so that every public
            // method and a later release do nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
