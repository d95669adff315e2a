/*
 * Inflates app_title into itself once, keeps its four children in fields, and changes them only
 * through the setters. It holds no other state and handles no input.
 */
package com.renvelio.cash.view.wit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelio.cash.pro.R;

/**
 * Title bar at the top of the screens (layout app_title): a back area (id llLeftGoBack) on the
 * left, the title in the middle and a text action (id tvRightComplete) on the right. Screens bind
 * the clicks of the back area and the action themselves. Both stay hidden until a screen gives
 * them an image or a text, so the main tabs, which set neither, show the title alone.
 */
public class AppTitle extends LinearLayout {

    public LinearLayout llLeftGoBack;
    public ImageView ivLeftBack;
    public TextView tvAppTitle;
    public TextView tvRightComplete;

    public AppTitle(Context context) {
        this(context, null);
    }

    public AppTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the layout's views become children of this title, so the
        // lookups below, and a screen's findViewById for llLeftGoBack or tvRightComplete, find
        // them.
        LayoutInflater.from(context).inflate(R.layout.app_title, this, true);
        llLeftGoBack = findViewById(R.id.llLeftGoBack);
        ivLeftBack = findViewById(R.id.ivLeftBack);
        tvAppTitle = findViewById(R.id.tvAppTitle);
        tvRightComplete = findViewById(R.id.tvRightComplete);
    }

    /**
     * Takes a string resource id; the overload below takes the text itself.
     */
    public void setAppTitle(int resId) {
        tvAppTitle.setText(resId);
    }

    public void setAppTitle(String title) {
        tvAppTitle.setText(title);
    }

    /**
     * Takes a colour value, not a colour resource id.
     */
    public void setAppTitleTextColor(int color) {
        tvAppTitle.setTextColor(color);
    }

    /**
     * Shows the back area with the given image.
     */
    public void setLeftImg(int resId) {
        ivLeftBack.setImageResource(resId);
        // No method here hides the back area again, so once shown it stays visible.
        llLeftGoBack.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the right-hand action with the given text.
     */
    public void setRightTitle(int resId) {
        tvRightComplete.setText(resId);
        // Like the back area, the action is never hidden again by this class.
        tvRightComplete.setVisibility(View.VISIBLE);
    }
}
