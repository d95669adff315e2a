/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code and
 * submits it for checking. Text and focus callbacks keep the phone error and the submit button's
 * enabled state current. The presenter makes the requests and answers through smsSuccess, success
 * and the countdown's onTick and onFinish. smsSuccess stores the returned token, and the later
 * verifyCode call sends it with the code, so a code is normally requested before submitting. On
 * success the phone, vid and code go to MobileRegisterSetPasswordActivity. Analytics events
 * register_1 to register_3 and register_5 mark the user's progress along the way.
 */
package com.renvelio.cash.view.register;

import analytics.Analytics;
import network.ApiUrls;
import app.presenter.contract.SmsCountdownView;
import presenter.RegisterPresenter;
import app.util.KeyboardHelper;
import app.util.ResourceUtils;
import toast.ToastHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.ProtocolActivity;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Acts as its own text watcher for both input fields and as the focus listener for the phone
 * field, all wired in initView.
 */
public class MobileRegisterActivity extends BaseMvpActivity<RegisterPresenter> implements SmsCountdownView, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.title)
    public AppTitle mTitleBar;

    @BindView(R.id.send_sms)
    public TextView mSendSms;
    @BindView(R.id.textlayout_phone)
    public TextInputLayout mTextlayoutPhone;
    @BindView(R.id.textlayout_code)
    public TextInputLayout mTextlayoutCode;
    @BindView(R.id.et_phone)
    public TextInputEditText mPhone;
    @BindView(R.id.et_code)
    public TextInputEditText mCode;
    @BindView(R.id.registered)
    public Button mRegistered;
    @BindView(R.id.agree)
    public ImageView mAgree;
    @BindView(R.id.privacy_policy)
    public TextView mPrivacyPolicy;//隐私政策

    /**
     * Null until smsSuccess stores the value the presenter reports; verifyCode receives it as it
     * is, including null if no code was ever requested.
     */
    public String smsToken; //短信验证返回码

    /**
     * 上一次事件上报的手机号码，避免重复上报
     */
    public String lastReportedPhone = "";

    /**
     * 获取手机号码
     */
    public final String getPhone() {
        // Trimmed, so " 0812345678 " and "0812345678" reach validation, analytics and the
        // presenter as the same number.
        return mPhone.getText().toString().trim();
    }

    /**
     * 获取验证码
     */
    public final String getCode(){
        return mCode.getText().toString().trim();
    }

    /**
     * 更新按钮的可用状态
     */
    public final void updateSubmitState() {
        // Needs the agree box selected and both trimmed fields non-empty. The phone format is not
        // checked here, so a too-short number can still enable the button and is then caught in
        // onClick.
        boolean isAvailable = mAgree.isSelected() && !TextUtils.isEmpty(getPhone())
                && !TextUtils.isEmpty(getCode());
        mRegistered.setEnabled(isAvailable);
    }


    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_register;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.registered);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        //添加输入框监听
        mPhone.addTextChangedListener(this);
        mCode.addTextChangedListener(this);
        mPhone.setOnFocusChangeListener(this);

        //键盘弹出事件监听
        KeyboardHelper.setKeyboardVisibilityListener(this, new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                keyboardIsShown = true;
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Hiding the keyboard clears focus from both fields; for the phone field this
                // fires onFocusChange with hasFocus false, which may log register_2.
                mPhone.clearFocus();
                mCode.clearFocus();
                keyboardIsShown = false;
            }
        });

        //隐私政策设置
        SpannableStringBuilder builder = new SpannableStringBuilder("Saya telah membaca dan menyetujui Kebijakan Privasi");
        ClickableSpan clickableSpan = new PrivacyPolicySpan();
        // The span starts at character 33, the space just before "Kebijakan Privasi", and runs to
        // the end, so only that phrase is clickable. Rewording the sentence means recomputing 33.
        builder.setSpan(clickableSpan, 33, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan; the
        // transparent highlight colour hides the press highlight.
        mPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyPolicy.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        mPrivacyPolicy.setText(builder);

        Analytics.getInstance().logEvent("register_5", System.currentTimeMillis());

        //默认同意
        mAgree.setSelected(true);
    }

    @Override
    @OnClick({R.id.llLeftGoBack,R.id.send_sms, R.id.registered,R.id.agree})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.llLeftGoBack:
                finish();
                break;

            case R.id.send_sms:
                // An empty number does nothing and shows no toast; validatePhone would otherwise
                // accept it, since it treats empty as valid.
                if (TextUtils.isEmpty(getPhone())) return;

                if (!validatePhone(getPhone())){ //手机号码错误
                    ToastHelper.with(getContext()).setText(R.string.phone_number_wrong_format).show();
                } else {
                    //发送短信,获取验证码
                    showLoading();
                    // The reply arrives through smsSuccess, which stores the token and starts the
                    // countdown; the same "1" is passed to verifyCode below.
                    mPresenter.sendSms(getPhone(),"1");
                }
                break;
            case R.id.registered:
                // The button is only enabled with a non-empty phone, so here validatePhone mainly
                // rejects lengths outside 7 to 20.
                if (!validatePhone(getPhone())){ //手机号码错误
                    ToastHelper.with(getContext()).setText(R.string.phone_number_wrong_format).show();
                } else {
                    showLoading();
                    // Sends the token from the last smsSuccess; a correct code comes back through
                    // success.
                    mPresenter.verifyCode(getPhone(),"1", getCode(),smsToken);
                }
                break;
            case R.id.agree:
                // Toggling re-evaluates the button at once, so unticking disables it even when
                // both fields are filled.
                mAgree.setSelected(!mAgree.isSelected());
                updateSubmitState();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入变化时更新按钮状态
        updateSubmitState();
        // The return value is ignored; the call is made to set or clear the phone field's error,
        // and it also runs on edits to the code field.
        validatePhone(getPhone());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 验证手机号码是否格式正确
     */
    public final boolean validatePhone(String phone) {
        // Empty counts as valid and leaves any error text as it was, so no error appears before
        // the user types.
        if (TextUtils.isEmpty(phone)) return true;

        // Accepts 7 to 20 characters after trimming: "081234" (6) fails and shows the error, while
        // "0812345" (7) passes and clears it. Only the length is checked, not which characters are
        // used.
        if (phone.length() > 6 && phone.length() <= 20) {
            mTextlayoutPhone.setError(null);
            return true;
        }
        mTextlayoutPhone.setError(ResourceUtils.getString(R.string.phone_number_wrong_format));
        return false;
    }

    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mSendSms.setEnabled(false);
        // Integer division drops the fraction, so 59999 ms shows "(59s)"; the button stays
        // disabled until onFinish.
        mSendSms.setText(ResourceUtils.getString(R.string.has_been_sent) + "(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        mSendSms.setEnabled(true);
        mSendSms.setText(ResourceUtils.getString(R.string.get_code));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer touch views once the screen is
        // gone.
        mPresenter.cancelCountdown();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.et_phone) {
            if (hasFocus) {
                //手机号码输入框获取焦点
                Analytics.getInstance().logEvent("register_1", System.currentTimeMillis());
            } else {
                //手机号码输入框失去焦点
                if (!TextUtils.isEmpty(getPhone()) && !lastReportedPhone.equals(getPhone())) {
                    Analytics.getInstance().logEvent("register_2", System.currentTimeMillis(), getPhone());
                    lastReportedPhone = getPhone();
                }
            }
        }
    }

    @Override
    public void smsSuccess(String msg) {
        smsToken = msg;
        mPresenter.startCountdown();
        Analytics.getInstance().logEvent("register_3", System.currentTimeMillis());
    }

    @Override
    public void success(String phone, String vid, String msg) {
        // The keys phone, vid and vcode are the ones MobileRegisterSetPasswordActivity.bundle
        // reads; msg is passed on as the code.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("vid",vid);
        bundle.putString("vcode",msg);
        BaseActivity.showActivity(this, MobileRegisterSetPasswordActivity.class,bundle);
        // This activity is not finished here, so the countdown is cancelled to keep it from
        // running behind the next screen.
        mPresenter.cancelCountdown();
    }

    /**
     * 隐私政策Span类
     */
    public class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiUrls.PRIVACY_POLICY);
            BaseActivity.showActivity(getContext(), ProtocolActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(MobileRegisterActivity.this, R.color.colorPrimary));
            ds.setUnderlineText(false);
        }
    }
}
