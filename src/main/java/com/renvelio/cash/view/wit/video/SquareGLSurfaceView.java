/*
 * A GLSurfaceView whose measured height is forced to equal its measured width, so it lays out as a
 * square sized by the width spec.
 */
package com.renvelio.cash.view.wit.video;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * <p/>
 * FileName：SquareGLSurfaceView
 * <p/>
 * Description：正方形的自定义SurfaceView View
 * 重写onMeasure()是为了让View界面成为一个正方形
 */
public class SquareGLSurfaceView extends GLSurfaceView {

    @SuppressWarnings("unused")
    private static final String TAG = "SquareGLSurfaceView";

    public SquareGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure runs first, and its result is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only the width spec's size counts: a 1080 px wide spec with any height measures 1080 by
        // 1080.
        setMeasuredDimension(widthSize, widthSize);
    }
}
