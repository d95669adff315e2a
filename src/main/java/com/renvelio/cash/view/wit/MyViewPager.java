/*
 * Both flags are read at the moment they are used, so changing one takes effect from the next
 * touch or the next one-argument setCurrentItem call.
 */
package com.renvelio.cash.view.wit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setScrollble(false)), so pages change only through
 * setCurrentItem, e.g. from tabs, and whose setCurrentItem(int) can jump instead of scrolling
 * (setSmoothScroll(false)). Both are on by default, as in a plain ViewPager.
 */
public class MyViewPager extends ViewPager {

    private boolean scrollble = true;
    private boolean smoothScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, super is never called and false is returned, so the pager never
        // intercepts and its child views still get every touch.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here leaves the touch unconsumed, so no drag can start.
        return scrollble && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form reads smoothScroll; setCurrentItem(int, boolean) goes
        // straight to ViewPager with the caller's choice.
        super.setCurrentItem(item, smoothScroll);
    }
}
