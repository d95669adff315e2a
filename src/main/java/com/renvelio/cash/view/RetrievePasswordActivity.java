/*
 * Drives a password reset by SMS. The user enters a phone number and requests a code, then submits
 * the phone, the code and the verify id that smsSuccess stored. The phone length is checked
 * locally before either request, with the error shown on the phone field. After smsSuccess the
 * presenter starts a countdown, and onTick and onFinish disable and relabel the send button while
 * it runs. success() passes the returned entries onward: several open SelectUserResetActivity with
 * the whole list, and one opens SetUpPasswordActivity with that entry's name, id and verifyKtp.
 * Each carries the phone, verify id and code.
 */
package com.renvelio.cash.view;

import app.util.ResourceUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.VerifyCodeBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import toast.ToastHelper;

import app.presenter.contract.SmsCodeView;

import u1.RetrievePasswordPresenter;

import java.util.ArrayList;
import java.util.List;

public class RetrievePasswordActivity extends BaseMvpActivity<RetrievePasswordPresenter> implements SmsCodeView, TextWatcher {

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
    @BindView(R.id.retrieve)
    public Button mBtRetrieve;

    /**
     * Set by smsSuccess and null until then. retrieve sends whatever this holds.
     */
    public String verifyId;

    @Override
    public RetrievePasswordPresenter createPresenter() {
        return new RetrievePasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.retrieve_password;
    }

    /**
     * Trimmed, as is getPhone, so the enable check and the requests ignore surrounding spaces.
     */
    public final String getCode() {
        return mCode.getText()
                .toString()
                .trim();
    }

    public final String getPhone() {
        return mPhone.getText()
                .toString()
                .trim();
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.forget_password);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // Both fields share this activity as their TextWatcher, so an edit in either one reruns
        // the button and phone checks.
        mPhone.addTextChangedListener(this);
        mCode.addTextChangedListener(this);
    }

    @OnClick({ R.id.llLeftGoBack,
            R.id.send_sms,
            R.id.retrieve })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            case R.id.send_sms:
                // validatePhone treats an empty phone as valid, so this check is what keeps an
                // empty number from reaching sendSms. It returns without any message.
                if (TextUtils.isEmpty(getPhone())) {
                    return;
                }
                if (!validatePhone(getPhone())) {
                    ToastHelper.with(getContext())
                            .setText(R.string.phone_number_wrong_format)
                            .show();
                } else {
                    // Loading is shown before the request. The verify id needed later arrives
                    // through smsSuccess.
                    showLoading();
                    mPresenter.sendSms(getPhone(), "4");
                }
                break;
            case R.id.retrieve:
                // Unlike send_sms there is no emptiness check here, so an empty phone passes
                // validatePhone. The button's enabled state, set in onTextChanged, is what gates
                // an empty form.
                if (!validatePhone(getPhone())) {
                    ToastHelper.with(getContext())
                            .setText(R.string.phone_number_wrong_format)
                            .show();
                } else {
                    showLoading();
                    // verifyId comes from the most recent smsSuccess.
                    mPresenter.retrieve(getPhone(),"2", getCode(), verifyId);
                }
                break;
        }
    }

    @Override
    public void onError(int errorCode, String errorMag) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Both trimmed fields must be non-empty; a phone of only spaces counts as empty.
        if (!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCode())) {
            mBtRetrieve.setEnabled(true);
        } else {
            mBtRetrieve.setEnabled(false);
        }
        // The result is ignored; the call runs for its side effect of updating the phone error as
        // the user types.
        validatePhone(getPhone());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // An empty phone counts as valid; otherwise the length must be 7 to 20.
    public final boolean validatePhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Example: "123456" (6 characters) fails and shows the error, "1234567" passes and
            // clears it, and 21 characters fail. The error is set or cleared on every call.
            if (phone.length() > 6 && phone.length() <= 20) {
                mTextlayoutPhone.setError(null);
                return true;
            } else {
                mTextlayoutPhone.setError(ResourceUtils.getString(R.string.phone_number_wrong_format));
                return false;
            }
        }
        return true;
    }

    /**
     * Integer division truncates, so 42,900 ms shows "(42s)". The button is disabled again on
     * every tick.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        mSendSms.setEnabled(false);
        mSendSms.setText(ResourceUtils.getString(R.string.has_been_sent) + "(" + millisUntilFinished / 1000 + "s)");
    }

    /**
     * success() also calls this directly, which restores the "get code" label and re-enables the
     * button when the countdown is cut short.
     */
    @Override
    public void onFinish() {
        mSendSms.setEnabled(true);
        mSendSms.setText(ResourceUtils.getString(R.string.get_code));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown; super.onDestroy() has already let the presenter go of this view.
        mPresenter.detach();
    }

    @Override
    public void success(List<VerifyCodeBean> list, String phone, String verifyId, String vcode) {
        // The entries are copied into an ArrayList because putParcelableArrayList accepts only
        // that type.
        ArrayList<VerifyCodeBean> verifyCodeBean = new ArrayList<>();
        verifyCodeBean.addAll(list);

        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("vid", verifyId);
        bundle.putString("vcode", vcode);

        // An empty list opens nothing. The countdown stops either way, its button is usable
        // again, and this screen stays.
        if (verifyCodeBean.size() > 1) {
            // With two or more entries, the whole list travels in the bundle and no single account
            // is chosen here.
            bundle.putParcelableArrayList("accountlist", verifyCodeBean);
            BaseActivity.showActivity(RetrievePasswordActivity.this, SelectUserResetActivity.class, bundle);
        } else if (verifyCodeBean.size() > 0) {
            // With exactly one entry, only that entry's name, id and verifyKtp are added to the
            // bundle.
            bundle.putString("account_name", verifyCodeBean.get(0).getUserName());
            bundle.putString("userId", verifyCodeBean.get(0).getUserId());
            bundle.putInt("verifyKtp", verifyCodeBean.get(0).getVerifyKtp());
            BaseActivity.showActivity(RetrievePasswordActivity.this, SetUpPasswordActivity.class, bundle);
        }
        mPresenter.detach();
        onFinish();
    }

    /**
     * A second code request overwrites the id, so retrieve always uses the latest one. The id is
     * stored before the countdown starts.
     */
    @Override
    public void smsSuccess(String verifyId) {
        this.verifyId = verifyId;
        mPresenter.startCountdown();
    }
}
