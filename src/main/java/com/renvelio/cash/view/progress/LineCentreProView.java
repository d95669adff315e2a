/*
 * Draws itself from progress alone: setProgress stores the value and asks for a redraw. onDraw
 * then works out the whole layout again from the view's size, padding and text size, so nothing is
 * measured in advance. Stroke widths and the bubble's margins are given in dp and scaled by
 * density, and the text size by scaledDensity, so the view keeps its proportions on every screen.
 */
package com.renvelio.cash.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvelio.cash.pro.R;

/**
 * A horizontal progress line with the percentage written in a bubble centred on the end of the
 * filled part: the track in light grey, the filled part and the bubble in colorMain. setProgress
 * takes 0 to 100.
 */
public class LineCentreProView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private int progress;

    public LineCentreProView(Context context) {
        this(context, null);
    }

    public LineCentreProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.light_grey));
        // With round caps the line reaches half the stroke width past each end point.
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorMain));
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float density = getResources().getDisplayMetrics().density;
        // The bubble is sized for "100%" whatever the value, so its width stays the same as the
        // digits change, with 6 dp of space on each side.
        float bubbleWidth = textPaint.measureText("100%") + 12 * density;
        // The height is the text size plus 4 dp above and below.
        float bubbleHeight = textPaint.getTextSize() + 8 * density;
        // The line runs between the half bubbles at either end, so the bubble never leaves the view.
        float left = getPaddingLeft() + bubbleWidth / 2;
        float right = getWidth() - getPaddingRight() - bubbleWidth / 2;
        float centreY = getHeight() / 2f;
        // Example: with left = 40, right = 240 and progress 25, end = 40 + 200 × 25 / 100 = 90.
        float end = left + (right - left) * progress / 100f;
        canvas.drawLine(left, centreY, right, centreY, trackPaint);
        canvas.drawLine(left, centreY, end, centreY, progressPaint);
        bubble.set(end - bubbleWidth / 2, centreY - bubbleHeight / 2, end + bubbleWidth / 2, centreY + bubbleHeight / 2);
        // A corner radius of half the height gives the bubble round ends. The bubble is drawn
        // after the lines and in the fill colour, so it covers the end of the filled part.
        canvas.drawRoundRect(bubble, bubbleHeight / 2, bubbleHeight / 2, progressPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so taking away their half-sum moves the
        // baseline until the glyphs are centred on centreY. Example: ascent −11 and descent 3 put
        // the baseline at centreY + 4.
        canvas.drawText(text, end, centreY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
