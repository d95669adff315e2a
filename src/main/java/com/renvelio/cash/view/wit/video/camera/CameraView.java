/*
 * Turns raw touches into two callbacks on an OnViewTouchListener. onTouchEvent feeds every event
 * to a ScaleGestureDetector, and feeds it to a GestureDetector for taps only when no pinch is in
 * progress. The owning screen sets and clears the listener. With none set, gestures are still
 * consumed but nothing is called.
 */
package com.renvelio.cash.view.wit.video.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Transparent layer over the video preview that reads the user's touches: a tap asks for focus
 * at that point, a pinch zooms in (fingers apart) or out (fingers together).
 */
public class CameraView extends View {

    public interface OnViewTouchListener {
        void handleFocus(float x, float y);

        void handleZoom(boolean zoom);
    }

    private OnViewTouchListener listener;
    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.handleFocus(e.getX(), e.getY());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A factor of exactly 1 means no change and is ignored. Each onScale during a
                // pinch sends one step, so a long pinch zooms several steps.
                if (listener != null && detector.getScaleFactor() != 1f) {
                    listener.handleZoom(detector.getScaleFactor() > 1f);
                }
                return true;
            }
        });
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Stops handing touches on, so the listener (and the screen it holds) is let go.
     */
    public void removeOnZoomListener() {
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Keeping the tap detector out during a pinch stops a finger lifting from being read as a
        // focus tap.
        if (!scaleDetector.isInProgress()) {
            tapDetector.onTouchEvent(event);
        }
        // Returning true claims the whole gesture, so later moves and the up event also arrive
        // here.
        return true;
    }
}
