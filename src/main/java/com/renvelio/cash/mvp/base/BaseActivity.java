/*
 * Common base for screens. onCreate sets the layout from getLayoutId, binds views, registers with
 * EventBus, passes the intent extras to bundle and then calls initView, in that order; onDestroy
 * unregisters from EventBus. On a touch-down outside the focused EditText it hides the soft
 * keyboard, but only while the shared keyboardIsShown flag is set. It also offers static helpers
 * that start activities with optional extras, toast helpers, and a single reusable loading dialog.
 * Subclasses supply the layout, view setup, error handling and an AutoDispose converter.
 */
package com.renvelio.cash.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import autodispose2.AutoDisposeConverter;

import butterknife.ButterKnife;

import toast.ToastHelper;

import widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseView;

public abstract class BaseActivity extends AppCompatActivity implements BaseView,View.OnClickListener {

    /**
     * Created lazily by showLoading and dropped by hideLoading, so at most one loading dialog
     * exists per activity.
     */
    private LoadingDialog loadingDailog;
    /**
     * Static, so it is shared by every activity. dispatchTouchEvent hides the keyboard only while
     * this is true.
     */
    public static boolean keyboardIsShown = false;

    /**
     * 获取布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化bundle参数
     */
    public void bundle(Bundle bundle) {

    }

    /**
     * 初始化view
     */
    public abstract void initView();

    public abstract void onError(int what, String error);

    @Override
    public void onClick(View v) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding follows setContentView so that the views it looks up already exist.
        ButterKnife.bind(this);

        // EventBus registration requires at least one @Subscribe method, which onEvent provides.
        EventBus.getDefault().register(this);
        // getExtras returns null when the intent carries no extras, so bundle overrides must
        // accept null.
        bundle(getIntent().getExtras());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A no-op String subscriber delivered on the main thread; it keeps registration valid and lets
     * subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event){}

    public abstract <T> AutoDisposeConverter<T> bindAutoDispose();

    /**
     * Compares the touch point with the focused EditText's window rectangle. For a field at
     * (0,100) sized 300x50 the rectangle spans x 0 to 300 and y 100 to 150, so a tap at y=200
     * returns true. The comparisons are strict, so edges count as outside. A null or non-EditText
     * focus returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**多种隐藏软件盘方法的其中一种*/
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the tap still reaches
        // its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev) && keyboardIsShown) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static void showActivity(Context context, Class<?> cls) {
        showActivity(context, cls, null);
    }

    public static void showActivity(Context context, Class<?> cls, Bundle data) {
        Intent it = new Intent(context, cls);
        if (data != null) {
            it.putExtras(data);
        }
        // REORDER_TO_FRONT brings an existing instance of the activity forward instead of starting
        // another one.
        it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(it);
    }

    public static void showActivityForResult(Context context, Class<?> cls, int requestCode) {
        showActivityForResult(context, cls, null, requestCode);
    }

    /**
     * context is cast to Activity, so callers must pass an Activity.
     */
    public static void showActivityForResult(Context context, Class<?> cls, Bundle data, int requestCode) {
        Intent it = new Intent(context, cls);
        if (data != null) {
            it.putExtras(data);
        }

        ((Activity)context).startActivityForResult(it, requestCode);
    }

    public void showToast(String text){
        ToastHelper.with(this).setText(text).show();
    }

    public void showToast(int resId){
        ToastHelper.with(this).setText(resId).show();
    }

    public void showLoading() {
        // Does nothing when a dialog object already exists; otherwise it delegates to the overload
        // below.
        if (loadingDailog == null) showLoading(null);
    }

    public void showLoading(String msg) {
        // Any exception from creating or showing the dialog is printed and swallowed.
        try {
            if (loadingDailog == null) {
                loadingDailog = new LoadingDialog(this);
                loadingDailog.setCancelable(false);
                loadingDailog.setCanceledOnTouchOutside(false);
            }
            if (!loadingDailog.isShowing()) {
                loadingDailog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            if (this.loadingDailog != null && this.loadingDailog.isShowing()) {
                this.loadingDailog.dismiss();
                // The reference is dropped after dismiss, so the next showLoading creates a fresh
                // dialog.
                this.loadingDailog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    }
