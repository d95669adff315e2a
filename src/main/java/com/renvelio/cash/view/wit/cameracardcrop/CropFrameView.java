/*
 * Draws the capture frame for CropActivity and reports its geometry. setFrame stores the shape,
 * size fraction, paints and hint, then invalidates the view. getFrameRect derives the centred
 * rectangle from the current view size on every call, and onDraw paints around and on that
 * rectangle. Because nothing is cached, the rectangle CropActivity crops with matches the last
 * drawn one as long as the view's size has not changed.
 */
package com.renvelio.cash.view.wit.cameracardcrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The card frame CropActivity draws over its camera preview: a centred clear rectangle of the
 * card's shape with marks at its corners, the rest under a mask colour, and a hint below it.
 */
public class CropFrameView extends View {

    /**
     * Until setFrame is called, these defaults give a square frame across the full width.
     */
    private int ratioWidth = 1;
    private int ratioHeight = 1;
    private float percent = 1f;
    private String hint;
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropFrameView(Context context) {
        this(context, null);
    }

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner marks are 4dp strokes, and the hint is 14sp text centred horizontally on its
        // x.
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dp(4));
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The frame is ratioWidth:ratioHeight and takes percent of the view's width, or of its height
     * where that width would not fit.
     */
    public void setFrame(int ratioWidth, int ratioHeight, float percent, int maskColor, int cornerColor,
                         int textColor, String hint) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        this.percent = percent;
        maskPaint.setColor(maskColor);
        cornerPaint.setColor(cornerColor);
        textPaint.setColor(textColor);
        this.hint = hint;
        invalidate();
    }

    /**
     * The clear rectangle, in this view's pixels.
     */
    public Rect getFrameRect() {
        // The width is tried first. On a 1080x1920 view with 85:54 and 0.8, the width is 864 and
        // the height about 549, which fits under 1536. The rectangle is then 108, 686, 972, 1235.
        float width = getWidth() * percent;
        float height = width * ratioHeight / ratioWidth;
        // When the ratio is tall or the view is wide, the frame is fitted to percent of the height
        // instead, and the width shrinks by the ratio.
        if (height > getHeight() * percent) {
            height = getHeight() * percent;
            width = height * ratioWidth / ratioHeight;
        }
        int left = Math.round((getWidth() - width) / 2);
        int top = Math.round((getHeight() - height) / 2);
        // right and bottom add the rounded sizes to the rounded origins, so the size stays exactly
        // the rounded width and height.
        return new Rect(left, top, left + Math.round(width), top + Math.round(height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFrameRect();
        // The four bands cover everything outside the frame without overlapping, so a translucent
        // mask colour is never painted twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);

        float mark = dp(20);
        // Each group of four is a corner's x and y, followed by the directions its two marks run
        // into the frame. For example, the top-right corner draws left (-1) and down (1).
        float[] corners = {frame.left, frame.top, 1, 1, frame.right, frame.top, -1, 1,
                frame.left, frame.bottom, 1, -1, frame.right, frame.bottom, -1, -1};
        for (int i = 0; i < corners.length; i += 4) {
            float x = corners[i];
            float y = corners[i + 1];
            canvas.drawLine(x, y, x + corners[i + 2] * mark, y, cornerPaint);
            canvas.drawLine(x, y, x, y + corners[i + 3] * mark, cornerPaint);
        }

        if (hint != null) {
            // The hint's baseline sits 32dp below the frame's bottom edge.
            canvas.drawText(hint, getWidth() / 2f, frame.bottom + dp(32), textPaint);
        }
    }

    /**
     * Converts dp to pixels using the display's density.
     */
    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
