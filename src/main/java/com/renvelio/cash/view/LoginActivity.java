/*
 * Login screen that gathers a username and password, with an agreement toggle and links to
 * registration, password recovery and the privacy policy. Every edit to either field re-runs
 * updateLoginButton. That method enables login only when the agreement is selected, both trimmed
 * fields are non-empty, and the username is 6 to 20 characters long. Tapping login shows loading
 * and hands the trimmed credentials to LoginPresenter. On success() it logs an analytics event,
 * posts EventMessage(1) on EventBus and closes. Focusing either field logs its own analytics
 * event.
 */
package com.renvelio.cash.view;

import app.util.KeyboardHelper;
import app.util.ResourceUtils;

import android.graphics.Paint;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.register.MobileRegisterActivity;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

import p1.EventMessage;

import analytics.Analytics;

import app.presenter.contract.SuccessOnlyView;

import u1.LoginPresenter;

import network.ApiUrls;

import androidx.core.content.ContextCompat;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements SuccessOnlyView, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.forget_password)
    public TextView mForgetPassword;
    @BindView(R.id.registered)
    public TextView mRegistered;
    @BindView(R.id.textlayout_username_login)
    public TextInputLayout mTextlayoutUsername;
    @BindView(R.id.textlayout_password_login)
    public TextInputLayout mTextlayoutPassword;
    @BindView(R.id.et_username_login)
    public TextInputEditText mUserName;
    @BindView(R.id.et_password_login)
    public TextInputEditText mPassword;
    @BindView(R.id.login)
    public Button mLogin;
    @BindView(R.id.agree)
    public ImageView mAgree;
    @BindView(R.id.privacy_policy)
    public TextView mPrivacyPolicy;

    @Override
    public int getLayoutId() {
        return R.layout.login;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.login);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        mForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mForgetPassword.getPaint().setAntiAlias(true);
        mRegistered.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mRegistered.getPaint().setAntiAlias(true);

        // The activity is the watcher and focus listener for both fields, so an edit in either one
        // re-evaluates the button.
        mUserName.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mUserName.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);

        KeyboardHelper.setKeyboardVisibilityListener(this, new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardRectHeight) {
                mUserName.clearFocus();
                mPassword.clearFocus();
                keyboardIsShown = false;

            }

            @Override
            public void onKeyboardShown(int keyboardRectHeight) {
                keyboardIsShown = true;

            }
        });

        SpannableStringBuilder ssb = new SpannableStringBuilder("Saya telah membaca dan menyetujui Kebijakan Privasi");
        // Offset 33 is the space just before the last two words, so the clickable span runs from
        // there to the end. Changing the sentence means recounting this offset.
        ssb.setSpan(new ProtocolSpan(), 33, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
        // hides the tap background.
        mPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyPolicy.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        mPrivacyPolicy.setText(ssb);

        mPresenter.loadData();
        // The agreement starts selected, so the button depends only on the two fields until the
        // user toggles it off.
        mAgree.setSelected(true);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.llLeftGoBack, R.id.registered, R.id.forget_password, R.id.login, R.id.agree})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llLeftGoBack:
                finish();
                break;

            case R.id.registered:
                register();
                break;

            case R.id.forget_password:
                showActivity(this, RetrievePasswordActivity.class);
                break;

            case R.id.login:

                // Empty fields make the tap do nothing. The button is normally disabled in that
                // state already.
                if (TextUtils.isEmpty(getUsername())){
                    return;
                }

                if (TextUtils.isEmpty(getPassword())){
                    return;
                }

                showLoading();
                // The result comes back through success() from SuccessOnlyView, or through
                // onError.
                mPresenter.login(getUsername(),getPassword());

                break;

            case R.id.agree:

                // Toggling the agreement changes one of the button's conditions, so it is
                // re-evaluated here as well as on text changes.
                mAgree.setSelected(!mAgree.isSelected());
                updateLoginButton();

                break;


        }
    }

    public void register() {
        // The server's registerMethod (from CHECK_VERSION at start) picks the screen: 2 username, else phone and SMS.
        showActivity(this, BaseApplicton.getInstance().getRegisterMethod() == 2 ? RegisterActivity.class : MobileRegisterActivity.class);
    }


    @Override
    public void onError(int errorCode, String responseString) {

    }

    /**
     * Tapping the span opens ProtocolActivity with the privacy policy address under the "url" key.
     */
    public class ProtocolSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {

            Bundle bundle = new Bundle();
            bundle.putString("url", ApiUrls.PRIVACY_POLICY);
            showActivity(getContext(), ProtocolActivity.class, bundle);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drawn in the primary color without underline, so it reads as a link distinct from
            // the rest of the sentence.
            ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimary));
            ds.setUnderlineText(false);
        }
    }

    public final void updateLoginButton() {
        // Because of short-circuiting, validateUsername runs here only when the first three
        // conditions hold. Example: agreement on, username "abc12" (5 chars), password "x" gives
        // false, so the button is disabled and the username error appears.
        mLogin.setEnabled(mAgree.isSelected() && !TextUtils.isEmpty(getUsername())
                && !TextUtils.isEmpty(getPassword()) && validateUsername(getUsername()));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateLoginButton();
        // This second call shows or clears the length error even when the agreement is off or the
        // password is empty, since updateLoginButton skips the check then.
        validateUsername(getUsername());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Returns false for 1 to 5 or more than 20 characters and sets the error text; for example
     * "abcde" fails and "abcdef" passes and clears it. Empty input counts as valid but leaves any
     * earlier error showing.
     */
    public final boolean validateUsername(String string) {
        if (!TextUtils.isEmpty(string)) {
            if (string.length() < 6 || string.length() > 20) {
                mTextlayoutUsername.setError(ResourceUtils.getString(R.string.error_username));
                return false;
            } else {
                mTextlayoutUsername.setError(null);
                return true;
            }
        } else {
            return true;
        }
    }

    public final String getUsername() {
        // Both getters trim, so "  user  " counts as 4 characters for validation and is sent as
        // "user".
        return mUserName.getText().toString().trim();
    }

    public final String getPassword() {
        return mPassword.getText().toString().trim();
    }

    @Override
    public void success() {
        Analytics.getInstance().logEvent("login_3", System.currentTimeMillis());
        // Listeners elsewhere react to this EventMessage code 1 after the screen closes.
        EventBus.getDefault().post(new EventMessage(1));
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // login_1 marks focus on the username field and login_2 on the password field; losing
        // focus logs nothing.
        switch (v.getId()) {
            case R.id.et_username_login:
                if (hasFocus) {
                    Analytics.getInstance().logEvent("login_1", System.currentTimeMillis());

                }
                break;
            case R.id.et_password_login:
                if (hasFocus) {
                    Analytics.getInstance().logEvent("login_2", System.currentTimeMillis());

                }
                break;
        }
    }
}
