/*
 * Second registration step: the user sets and confirms a password, which is sent with the phone,
 * vid and code passed on from MobileRegisterActivity. bundle fills those three values. Text
 * watching shows length errors and enables the button once both fields are filled, and onClick
 * checks that the two passwords match before calling the presenter. The presenter answers through
 * settingSuccess, which logs register_6, posts an EventMessage on the default EventBus, opens
 * MainActivity and closes this screen. Leaving the password field logs register_4 without the
 * password itself.
 */
package com.renvelio.cash.view.register;

import analytics.Analytics;
import p1.EventMessage;
import org.greenrobot.eventbus.EventBus;
import app.presenter.contract.SettingView;
import presenter.SetPasswordPresenter;
import app.util.ResourceUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.MainActivity;
import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 *
 * 描述：注册-设置密码
 */
public class MobileRegisterSetPasswordActivity extends BaseMvpActivity<SetPasswordPresenter> implements SettingView, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.title)
    public AppTitle mTitleBar;

    @BindView(R.id.textlayout_password)
    public TextInputLayout mTextlayoutPassword;
    @BindView(R.id.textlayout_confirm_password)
    public TextInputLayout mTextlayoutUconfirmPassword;
    @BindView(R.id.et_password)
    public TextInputEditText mPassword;
    @BindView(R.id.et_confirm_password)
    public TextInputEditText mConfirmPassword;
    @BindView(R.id.registered)
    public Button mRegistered;

    /**
     * Set in bundle from the extras that MobileRegisterActivity.success puts in. Each one becomes
     * "" if its key is absent.
     */
    public String phone;
    public String vid;
    public String vcode;
    /**
     * 上一次事件上报的密码，避免重复上报
     */
    public String lastReportedPassword = "";

    /**
     * 获取密码
     */
    public final String getPassword() {
        // Trimmed, so leading or trailing spaces never reach the length check or the presenter.
        return mPassword.getText().toString().trim();
    }

    /**
     * 获取确认密码
     */
    public final String getConfirmPassword() {
        return mConfirmPassword.getText().toString().trim();
    }

    @Override
    public SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_setup_password;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.setting_password);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        //添加密码输入框监听
        mPassword.addTextChangedListener(this);
        mConfirmPassword.addTextChangedListener(this);
        // Only the password field gets the focus listener, so leaving the confirm field logs
        // nothing.
        mPassword.setOnFocusChangeListener(this);
    }

    @Override
    public void bundle(Bundle bundle) {
        // With a null bundle, phone, vid and vcode stay null and are passed to register as null.
        if (bundle != null){
            phone = bundle.getString("phone","");
            vid = bundle.getString("vid","");
            vcode = bundle.getString("vcode","");
        }
    }

    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入变化时更新按钮状态
        checkPassword(getPassword());
        checkconfirmPassword(getConfirmPassword());
        // Only emptiness is checked here; length and match are left to onClick, so "abc" in both
        // fields enables the button.
        mRegistered.setEnabled(!TextUtils.isEmpty(getPassword()) && !TextUtils.isEmpty(getConfirmPassword()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 验证密码长度是否不少于6位
     */
    public boolean checkPassword(String password) {
        // Empty counts as valid and keeps any error already shown. One to five characters show
        // password_length_error and six or more clear it, so "abc12" fails and "abc123" passes.
        if (TextUtils.isEmpty(password)) return true;

        if (password.length() >= 6) {
            mTextlayoutPassword.setError(null);
            return true;
        }
        mTextlayoutPassword.setError(ResourceUtils.getString(R.string.password_length_error));
        return false;
    }

    /**
     * 验证确认密码长度是否不少于6位
     */
    public boolean checkconfirmPassword(String confirmPassword) {
        if (TextUtils.isEmpty(confirmPassword)) return true;

        // The same rule applies to the confirm field. Its error may also come from the mismatch
        // check in onClick, and the next edit replaces or clears it.
        if (confirmPassword.length() >= 6) {
            mTextlayoutUconfirmPassword.setError(null);
            return true;
        }
        mTextlayoutUconfirmPassword.setError(ResourceUtils.getString(R.string.password_length_error));
        return false;
    }

    @Override
    @OnClick({R.id.llLeftGoBack,R.id.registered})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.registered:
                // Both values are trimmed, so "abc123 " and "abc123" count as equal. Equal
                // passwords are sent only with six or more characters.
                if (!getPassword().equals(getConfirmPassword())){
                    // On a mismatch nothing is sent. The next edit of either field re-runs
                    // checkconfirmPassword, which clears this error once the confirm value has six
                    // or more characters.
                    mTextlayoutUconfirmPassword.setError(ResourceUtils.getString(R.string.inconsistent_passwords));
                } else if (checkPassword(getPassword())) {
                    showLoading();
                    mPresenter.register(phone, getPassword(),vid,vcode);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.et_password && !hasFocus) {
            //密码输入框失去焦点，只上报事件，不上报密码内容
            if (!TextUtils.isEmpty(getPassword()) && !lastReportedPassword.equals(getPassword())) {
                // Only the event is logged, not the text, but lastReportedPassword keeps the
                // trimmed password in memory so that blurring twice with the same password logs
                // once.
                Analytics.getInstance().logEvent("register_4", System.currentTimeMillis());
                lastReportedPassword = getPassword();
            }
        }
    }

    @Override
    public void settingSuccess() {
        Analytics.getInstance().logEvent("register_6", System.currentTimeMillis());
        // Posted on the default EventBus before MainActivity is started.
        EventBus.getDefault().post(new EventMessage(1));
        //注册成功到首页
        BaseActivity.showActivity(this, MainActivity.class);
        // finish closes only this screen.
        finish();
    }
}
