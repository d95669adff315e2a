/*
 * Collects a new password for the account chosen on the previous screen, plus a KTP number when
 * that screen flagged one. The password is submitted with the phone and verification values
 * through SetUpPasswordPresenter. bundle() reads the extras, and initView() shows the KTP field
 * only when it is required and attaches one TextWatcher to the KTP and both password inputs. On
 * every edit, onTextChanged refreshes the length errors and the reset button's enabled state. A
 * click on reset validates the inputs and calls forgetPassword, and on success
 * forgetPasswordSuccess posts an event and opens MainActivity.
 */
package com.renvelio.cash.view;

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
import app.presenter.contract.ForgetPasswordView;
import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import presenter.SetUpPasswordPresenter;
import toast.ToastHelper;
import p1.EventMessage;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 忘记密码
 */
public class SetUpPasswordActivity extends BaseMvpActivity<SetUpPasswordPresenter>
        implements ForgetPasswordView , TextWatcher {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.textlayout_username)
    public TextInputLayout mTextlayoutUsername;
    @BindView(R.id.textlayout_password)
    public TextInputLayout mTextlayoutPassword;
    @BindView(R.id.textlayout_confirm_password)
    public TextInputLayout mTextlayoutUconfirmPassword;
    @BindView(R.id.textlayout_ktp)
    public TextInputLayout mTextlayoutKtp;
    @BindView(R.id.et_username)
    public TextInputEditText mUserName;
    @BindView(R.id.et_password)
    public TextInputEditText mPassword;
    @BindView(R.id.et_confirm_password)
    public TextInputEditText mConfirmPassword;
    @BindView(R.id.et_ktp)
    public TextInputEditText mKtp;
    @BindView(R.id.reset)
    public Button mReset;

    public String phone;
    public String verifyId;
    public String verifyCode;
    public String accountName;
    public String userId;
    /**
     * Set in bundle(): true only when "verifyKtp" equals 1, so 0, 2 or a missing key all give
     * false.
     */
    public boolean ktpRequired = false;

    @Override
    public void bundle(Bundle extras) {
        if (extras != null) {
            phone = extras.getString("phone", "");
            verifyId = extras.getString("vid", "");
            verifyCode = extras.getString("vcode", "");
            accountName = extras.getString("account_name","");
            userId = extras.getString("userId","");
            ktpRequired = extras.getInt("verifyKtp",0) == 1 ? true : false;
        }
    }
    @Override
    public SetUpPasswordPresenter createPresenter() {
        return new SetUpPasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.reset_password;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.setting_password);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // The username field gets no watcher; it is filled from accountName below and only read by
        // the emptiness check in onTextChanged.
        mKtp.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mConfirmPassword.addTextChangedListener(this);
        // GONE removes the KTP field from the layout entirely when it is not required.
        mTextlayoutKtp.setVisibility(ktpRequired?View.VISIBLE:View.GONE);
        mUserName.setText(accountName);
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.reset:

                // The checks run in order: missing KTP first, then mismatched passwords, then a
                // password under six characters. The request is sent only when all pass.
                // Passwords are compared after trimming, so "abc123 " equals "abc123".
                if(ktpRequired&& TextUtils.isEmpty(getKtp())){
                    // A missing KTP is reported both on the field and in a toast.
                    mTextlayoutKtp.setError(ResourceUtils.getString(R.string.please_input_ktp));
                    ToastHelper.with(BaseApplicton.getInstance()).setText(R.string.please_input_ktp).show();
                }else if (!getPassword().equals(getConfirmPassword())) {
                    // A mismatch is shown only on the confirm field, with no toast.
                    mTextlayoutUconfirmPassword.setError(ResourceUtils.getString(R.string.inconsistent_passwords));
                } else if (checkPassword(getPassword())) {
                    showLoading();
                    // The KTP text is sent even when ktpRequired is false.
                    mPresenter.forgetPassword(phone, getPassword(), verifyId, verifyCode, accountName,getKtp(),userId);
                }
                break;
        }
    }

    @Override
    public void onError(int msgCode, String msgDisplay) {

    }

    public final String getUserName() {
        // Every getter trims, so a field holding only spaces counts as empty in the
        // TextUtils.isEmpty checks.
        return mUserName.getText().toString().trim();
    }

    public final String getPassword() {
        return mPassword.getText().toString().trim();
    }

    public final String getConfirmPassword() {
        return mConfirmPassword.getText().toString().trim();
    }

    public final String getKtp() {
        return mKtp.getText().toString().trim();
    }

    @Override
    public void forgetPasswordSuccess() {
        // Posts an EventMessage with code 1 on the default EventBus, then opens MainActivity and
        // finishes this screen.
        EventBus.getDefault().post(new EventMessage(1));
        BaseActivity.showActivity(this, MainActivity.class);
        SetUpPasswordActivity.this.finish();
    }

    public void settingSuccess() {

    }

    // 检查密码格式是否正确
    public boolean checkPassword(String newPass) {
        // Only a non-empty value shorter than six characters fails. For example, "abc12" (5) sets
        // the error and returns false, and "abc123" clears it and returns true. "" returns true
        // and leaves any existing error in place.
        if (!TextUtils.isEmpty(newPass)) {
            if (newPass.length() >= 6)
                mTextlayoutPassword.setError(null);
            else {
                mTextlayoutPassword.setError(ResourceUtils.getString(R.string.password_length_error));
                return false;
            }
        }
        return true;
    }

    //检查重复密码
    public boolean checkconfirmPassword(String confirmPwd) {
        // Applies the same length rule to the confirm field; it runs only while typing, and
        // onClick compares the two fields instead.
        if (!TextUtils.isEmpty(confirmPwd)) {
            if (confirmPwd.length() >= 6)
                mTextlayoutUconfirmPassword.setError(null);
            else {
                mTextlayoutUconfirmPassword.setError(ResourceUtils.getString(R.string.password_length_error));
                return false;
            }
        }
        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The results are ignored here; these calls only set or clear the field errors as the user
        // types.
        checkPassword(getPassword());
        //校验确认密码
        checkconfirmPassword(getConfirmPassword());
        // The button is disabled whenever the username, password or confirm field is empty after
        // trimming.
        if (TextUtils.isEmpty(getUserName())
                || TextUtils.isEmpty(getPassword())
                || TextUtils.isEmpty(getConfirmPassword())) {
            mReset.setEnabled(false);
        } else {
            // When all three are filled, the if/else below settles the state: enabled if KTP is
            // not required, otherwise enabled only when the KTP field has text.
            mReset.setEnabled(ktpRequired&&!TextUtils.isEmpty(getKtp()));
            if(!ktpRequired){
                mReset.setEnabled(true);
            }else{
                mReset.setEnabled(!TextUtils.isEmpty(getKtp()));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
