/*
 * Shows the text read from a photographed identity card so the user can check and edit it, then
 * submits it. The caller passes the image path in the "nikPath" bundle entry. initView asks the
 * presenter to load that path, and the presenter answers through showData, which fills both fields
 * and shows the image, or through onError, which switches the state layout; that layout's reload
 * repeats the same load. Next checks that both fields are non-empty before calling submitKtp, and
 * complete posts a KtpCompleteEvent on the default EventBus and closes the screen. When a field
 * loses focus, its value is logged once for each new non-empty value.
 */
package com.renvelio.cash.view.face;

import app.util.KeyboardHelper;
import app.util.KeyboardHelper.KeyboardVisibilityListener;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import app.presenter.contract.ProgressDataView;

import org.greenrobot.eventbus.EventBus;

import event.KtpCompleteEvent;

import analytics.Analytics;

import presenter.OcrPresenter;

/**
 * Ocr识别界面
 */
public class OcrActivity extends BaseMvpActivity<OcrPresenter> implements ProgressDataView, View.OnFocusChangeListener {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.ktp_image)
    public ImageView mKtpImage;
    @BindView(R.id.ktp_number)
    public EditText mKtpNumber;
    @BindView(R.id.ktp_name)
    public EditText mKtpName;

    public String nikPath;
    /**
     * Last values already logged for each field; starting empty means the first non-empty value
     * always counts as new and is logged.
     */
    public String lastNumber = "";
    public String lastName = "";

    @Override
    public void bundle(Bundle bundle) {
        // Without a bundle, nikPath keeps its null default and the presenter is later asked to
        // load null.
        if (bundle != null) {
            nikPath = bundle.getString("nikPath");
        }
    }

    @Override
    public OcrPresenter createPresenter() {
        return new OcrPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr;
    }

    /**
     * The error type goes straight to the state layout, so the presenter's type code chooses what
     * is shown; the message text is not displayed.
     */
    @Override
    public void onError(int type, String error) {
        mStateLayout.setStateType(type);
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.face_ktp_check_result);
        mTitleBar.setLeftImg(R.mipmap.back_white);

        mKtpNumber.setOnFocusChangeListener(this);
        mKtpName.setOnFocusChangeListener(this);
        // Reload repeats the load with the same path.
        mStateLayout.setOnReloadListener(new StateLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadKtp(nikPath);
            }
        });
        KeyboardHelper.setKeyboardVisibilityListener(this, new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown(int height) {
                keyboardIsShown = true;
            }

            // Hiding the keyboard clears focus from both fields, which fires onFocusChange with
            // hasFocus false, so typed values can be logged without the user tapping elsewhere.
            @Override
            public void onKeyboardHidden(int height) {
                mKtpNumber.clearFocus();
                mKtpName.clearFocus();
                keyboardIsShown = false;
            }
        });
        // The state layout is set to type 1 before the load starts; showData does not change it,
        // and only onError sets another type.
        mStateLayout.setStateType(1);

        mPresenter.loadKtp(nikPath);
    }

    @Override
    public void showData(String ktpNumber, String ktpName) {
        Analytics.getInstance().logEvent("personalInfo_6", System.currentTimeMillis());

        mKtpNumber.setText(ktpNumber);
        mKtpName.setText(ktpName);
        mKtpImage.setImageURI(Uri.parse("file://" + nikPath));

        // The image width is the screen width less 250 pixels, and its height wraps the content;
        // on a 1080-pixel-wide screen that gives a width of 830 and a maximum height of 4150,
        // which is five times the width.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);//获得屏幕宽高
        int screenWidth = metrics.widthPixels;
        int expectedWidth = screenWidth - 250;
        ViewGroup.LayoutParams lp = mKtpImage.getLayoutParams();
        lp.width = expectedWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mKtpImage.setLayoutParams(lp);
        mKtpImage.setMaxWidth(expectedWidth);
        mKtpImage.setMaxHeight(expectedWidth * 5);
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.next, R.id.retry, R.id.reselect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                exit();
                break;
            // Only emptiness is checked, so text made only of spaces passes; the number is tested
            // first, so if both fields are empty only the number prompt appears.
            case R.id.next:
                String ktpNumber = mKtpNumber.getText().toString();
                String ktpName = mKtpName.getText().toString();
                if (TextUtils.isEmpty(ktpNumber)) {
                    Toast.makeText(this, R.string.ktp_number, Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(ktpName)) {
                    Toast.makeText(this, R.string.please_type_in_your_name, Toast.LENGTH_LONG).show();
                    return;
                }
                mPresenter.submitKtp(ktpNumber, ktpName);
                break;
            // Retry and reselect log the same event and just close this screen, returning to
            // whatever screen lies beneath it.
            case R.id.retry:
            case R.id.reselect:
                Analytics.getInstance().logEvent("personalInfo_8", System.currentTimeMillis());
                finish();
                break;
        }
    }

    /**
     * Logs, announces completion to default-EventBus subscribers through a KtpCompleteEvent, and
     * only then closes the screen.
     */
    @Override
    public void complete() {
        Analytics.getInstance().logEvent("personalInfo_7", System.currentTimeMillis());
        EventBus.getDefault().post(new KtpCompleteEvent());
        finish();
    }

    /**
     * A value is logged only when its field loses focus with non-empty text that differs from the
     * last logged value; leaving a field holding "A" twice without editing it logs once.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ktp_number:
                if (!hasFocus && !TextUtils.isEmpty(mKtpNumber.getText().toString()) && !lastNumber.equals(mKtpNumber.getText().toString())) {
                    Analytics.getInstance().logEvent("personalInfo_9", System.currentTimeMillis(), mKtpNumber.getText().toString());
                    lastNumber = mKtpNumber.getText().toString();
                }
                break;
            case R.id.ktp_name:
                if (!hasFocus && !TextUtils.isEmpty(mKtpName.getText().toString()) && !lastName.equals(mKtpName.getText().toString())) {
                    Analytics.getInstance().logEvent("personalInfo_10", System.currentTimeMillis(), mKtpName.getText().toString());
                    lastName = mKtpName.getText().toString();
                }
                break;
        }
    }

    /**
     * The back key logs the exit event and finishes, and the key event is still passed to the
     * superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出控件
     */
    public final void exit() {
        // The back arrow and the back key both come here, so both log the same event before
        // closing.
        Analytics.getInstance().logEvent("personalInfo_3", System.currentTimeMillis());
        finish();
    }
}
