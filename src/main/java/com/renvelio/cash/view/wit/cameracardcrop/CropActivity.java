/*
 * Runs a one-shot card capture. onCreate reads the frame's shape and colours from the launching
 * Intent into CropFrameView and wires three clicks. The take button hands this activity to
 * CameraPreview.takePhoto as the picture callback. onPictureTaken then either finishes with the
 * saved path or enables the button and preview again. imagePath is read once in onCreate and
 * serves both as the file saveCrop writes and as the returned extra. The crop depends on
 * CropFrameView measuring its rectangle in the same view size the preview fills.
 */
package com.renvelio.cash.view.wit.cameracardcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.camera.CameraPreview;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Card photo screen: the camera preview under a card-shaped frame (shape, size, colours and hint
 * from the extras). Taking a picture crops it to the frame, saves it as a JPEG at IMAGE_PATH and
 * returns RESULT_OK with IMAGE_PATH; the close button returns RESULT_CANCELED.
 */
public class CropActivity extends Activity implements View.OnClickListener, Camera.PictureCallback {

    /**
     * Ints giving the frame's shape as width:height. For example, 85 and 54 give a rectangle about
     * 1.57 times as wide as tall. Both default to 1, which gives a square.
     */
    public static final String RATIO_WIDTH = "ratio_width";
    public static final String RATIO_HEIGHT = "ratio_height";
    /**
     * Float: the part of the screen's width (or height, where the width does not fit) the frame
     * takes.
     */
    public static final String PERCENT_LARGE = "percent_large";
    /**
     * Colour ints for the area outside the frame, the corner marks and the hint text. The defaults
     * are 0, a fully transparent mask, and opaque white for the marks and text.
     */
    public static final String MASK_COLOR = "mask_color";
    public static final String RECT_CORNER_COLOR = "rect_corner_color";
    public static final String TEXT_COLOR = "text_color";
    public static final String HINT_TEXT = "hint_text";
    /**
     * Where the cropped JPEG is written; the result carries it back under the same key.
     */
    public static final String IMAGE_PATH = "IMAGE_PATH";

    private CameraPreview mCameraPreview;
    private CropFrameView mCropFrame;
    private View mTake;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_crop);
        mCameraPreview = findViewById(R.id.crop_preview);
        mCropFrame = findViewById(R.id.crop_frame);
        mTake = findViewById(R.id.crop_take);

        Intent intent = getIntent();
        // The same string serves as the output file in saveCrop and as the extra returned in the
        // result.
        imagePath = intent.getStringExtra(IMAGE_PATH);
        mCropFrame.setFrame(intent.getIntExtra(RATIO_WIDTH, 1), intent.getIntExtra(RATIO_HEIGHT, 1),
                intent.getFloatExtra(PERCENT_LARGE, 1f), intent.getIntExtra(MASK_COLOR, 0),
                intent.getIntExtra(RECT_CORNER_COLOR, 0xFFFFFFFF), intent.getIntExtra(TEXT_COLOR, 0xFFFFFFFF),
                intent.getStringExtra(HINT_TEXT));

        // A tap on the preview itself asks the camera to focus. One listener handles all three
        // views and tells them apart by id in onClick.
        mCameraPreview.setOnClickListener(this);
        mTake.setOnClickListener(this);
        findViewById(R.id.crop_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.crop_preview:
                mCameraPreview.focus();
                break;
            case R.id.crop_take:
                // No second shot while this one is saved.
                mTake.setEnabled(false);
                mCameraPreview.takePhoto(this);
                break;
            case R.id.crop_close:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * The camera's picture: cropped and saved, then the screen returns. If it cannot be, the
     * preview starts again for another shot.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // On success the caller gets back only the path it passed in.
        if (saveCrop(data)) {
            Intent intent = new Intent();
            intent.putExtra(IMAGE_PATH, imagePath);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The button disabled at the take is enabled again together with a restarted preview,
            // so the user can retry.
            mTake.setEnabled(true);
            mCameraPreview.startPreview();
        }
    }

    /**
     * Turns the picture upright and cuts out the part under the frame. The preview fills the
     * frame view and has the picture's shape, so the frame maps onto the picture by scale alone.
     */
    private boolean saveCrop(byte[] data) {
        Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null) {
            return false;
        }
        Matrix matrix = new Matrix();
        // The rotation comes from CameraPreview, so the bitmap is turned the way the preview
        // showed it. For example, a 4000x3000 picture turned by 90 becomes 3000x4000.
        matrix.postRotate(mCameraPreview.getPictureRotation());
        Bitmap upright = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);

        Rect frame = mCropFrame.getFrameRect();
        // Separate x and y scales map view pixels onto picture pixels. With a 1080x1920 frame view
        // and a 3000x4000 upright picture, scaleX is about 2.78 and scaleY about 2.08, so a frame
        // left of 108 becomes 300.
        float scaleX = (float) upright.getWidth() / mCropFrame.getWidth();
        float scaleY = (float) upright.getHeight() / mCropFrame.getHeight();
        int left = (int) (frame.left * scaleX);
        int top = (int) (frame.top * scaleY);
        int right = (int) (frame.right * scaleX);
        int bottom = (int) (frame.bottom * scaleY);
        // The width and height come from the scaled edges rather than from the scaled frame size,
        // so each edge is truncated the same way as its position.
        Bitmap card = Bitmap.createBitmap(upright, left, top, right - left, bottom - top);

        // try-with-resources closes the stream whether compress returns or throws. A false from
        // compress reaches onPictureTaken as a failure, just like an IOException.
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            return card.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
