/*
 * Collects a username, password and confirmation and sends the username and password to the
 * presenter after showing loading. Field getters trim whitespace, so the live checks, the button
 * state and the request all see trimmed text. Every edit in any field makes the presenter check
 * all three fields. The RegisterView getters expose the three TextInputLayouts. On success() an
 * EventMessage(1) is posted on the default EventBus before MainActivity opens and this screen
 * closes. The title's right-side text leads to LoginActivity instead.
 */
package com.renvelio.cash.view;

import app.util.ResourceUtils;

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

import org.greenrobot.eventbus.EventBus;

import p1.EventMessage;

import app.presenter.contract.RegisterView;

import u1.UsernameRegisterPresenter;

/**
 * Registration screen. The button is enabled only while all three fields are non-empty. Both
 * passwords must match, with six or more characters, before the presenter is called.
 */
public class RegisterActivity extends BaseMvpActivity<UsernameRegisterPresenter> implements RegisterView, TextWatcher {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.textlayout_username)
    public TextInputLayout mTextlayoutUsername;
    @BindView(R.id.textlayout_password)
    public TextInputLayout mTextlayoutPassword;
    @BindView(R.id.textlayout_confirm_password)
    public TextInputLayout mTextlayoutConfirmPassword;
    @BindView(R.id.username)
    public TextInputEditText mUserName;
    @BindView(R.id.password)
    public TextInputEditText mPassword;
    @BindView(R.id.confirm_password)
    public TextInputEditText mConfirmPassword;
    @BindView(R.id.register)
    public Button mRegister;

    @Override
    public UsernameRegisterPresenter createPresenter() {
        return new UsernameRegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register;
    }

    /**
     * Trimming means "  abc123 " counts as the six characters "abc123", both for the length rule
     * and for what is sent.
     */
    public final String getPassword() {
        return mPassword.getText()
                .toString()
                .trim();
    }

    public final String getConfirmPassword() {
        return mConfirmPassword.getText()
                .toString()
                .trim();
    }

    public final String getUserName() {
        return mUserName.getText()
                .toString()
                .trim();
    }

    /**
     * These layouts are exposed through RegisterView; this class itself sets an error only on the
     * confirm layout.
     */
    @Override
    public TextInputLayout getTextlayoutUsername() {
        return mTextlayoutUsername;
    }

    @Override
    public TextInputLayout getTextlayoutPassword() {
        return mTextlayoutPassword;
    }

    @Override
    public TextInputLayout getTextlayoutConfirmPassword() {
        return mTextlayoutConfirmPassword;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.registered);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        mTitleBar.setRightTitle(R.string.login);
        // This activity is the TextWatcher for all three fields, so an edit in any of them runs
        // onTextChanged.
        mUserName.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mConfirmPassword.addTextChangedListener(this);
    }

    @OnClick({ R.id.register,
            R.id.tvRightComplete })
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.register:
                // A mismatch only sets an error on the confirm field, and a password under six
                // characters keeps its length error. No loading is shown and no request is sent.
                if (!getPassword().equals(getConfirmPassword())) {
                    // The error is set here but not cleared in this method, so it stays until
                    // something else resets it.
                    mTextlayoutConfirmPassword.setError(ResourceUtils.getString(R.string.inconsistent_passwords));
                } else if (getPassword().length() >= 6) {
                    // Example: "secret1" in both fields matches and has seven characters, so the
                    // request is sent. Only the password is sent; the confirmation is only
                    // compared.
                    showLoading();
                    mPresenter.register(getUserName(), getPassword());
                }
                break;

            case R.id.tvRightComplete:
                // Finishing this screen after opening login means back does not return to the
                // registration form.
                showActivity(RegisterActivity.this,LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onError(int errorCode, String errorMag) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * All three presenter checks run on every edit, whichever field changed.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        mPresenter.checkUsername(getUserName());
        mPresenter.checkPassword(getPassword());
        mPresenter.checkConfirmPassword(getConfirmPassword());
        if (!TextUtils.isEmpty(getUserName())
                && !TextUtils.isEmpty(getPassword())
                && !TextUtils.isEmpty(getConfirmPassword())){
            mRegister.setEnabled(true);
        }else {
            mRegister.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 注册成功
     */
    @Override
    public void success() {
        // The event is posted before this screen finishes and MainActivity opens, so subscribers
        // registered at that moment receive it.
        EventBus.getDefault().post(new EventMessage(1));
        BaseActivity.showActivity(RegisterActivity.this, MainActivity.class);
        finish();
    }

}
