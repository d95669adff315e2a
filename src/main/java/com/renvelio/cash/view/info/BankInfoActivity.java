/*
 * Collects bank card details (phone, bank and card number entered twice) and saves them through
 * BankInfoPresenter, logging analytics events at each stage. initView sets the StateLayout to
 * state 1 and asks the presenter for existing data. The presenter answers through success, onError
 * or setBankName. The next button checks the input and opens ConfirmBankDialog; confirming it
 * calls saveBankInfo, and saveSuccess posts ContactSavedEvent and finishes. Leaving the phone or
 * card field logs its value when changed, and keyboard listeners show or hide the next button and
 * clear focus.
 */
package com.renvelio.cash.view.info;

import app.util.KeyboardHelper;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import app.presenter.contract.BankInfoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.dialog.ConfirmBankDialog;
import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;
import com.renvelio.cash.view.wit.CardEditText;
import com.google.android.material.textfield.TextInputEditText;

import analytics.Analytics;

import event.ContactSavedEvent;

import org.greenrobot.eventbus.EventBus;

import infopresenter.BankInfoPresenter;

import toast.ToastHelper;

public class BankInfoActivity extends BaseMvpActivity<BankInfoPresenter> implements BankInfoView, View.OnFocusChangeListener {

    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.et_phone_number)
    public TextInputEditText mPhoneNumber;
    @BindView(R.id.et_bank_type)
    public TextInputEditText mBankType;
    @BindView(R.id.et_card_numberr)
    public CardEditText mCardNumber;
    @BindView(R.id.et_confirm_card_number)
    public CardEditText mConfirmCardNumber;
    @BindView(R.id.next)
    public Button mNext;

    // Last values reported, so each change is tracked only once
    public String lastPhone = "";
    /**
     * Unlike lastPhone, which is stored with spaces removed, this keeps the card text as typed,
     * spaces included, and is compared against the raw field text.
     */
    public String lastCardNumber = "";


    public KeyboardHelper keyboardHelper;

    @Override
    public BankInfoPresenter createPresenter() {
        return new BankInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bank_info;
    }

    @Override
    public void initView() {
        // Logs "bank_4" with the current time each time the screen is set up.
        Analytics.getInstance().logEvent("bank_4", System.currentTimeMillis());

        mTitleBar.setAppTitle(R.string.bank_card_information);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        // Both fields share the same handler, which tells them apart by view id.
        mPhoneNumber.setOnFocusChangeListener(this::onFocusChange);
        mCardNumber.setOnFocusChangeListener(this::onFocusChange);
        mStateLayout.setOnReloadListener(this::loadData);
        // Sets state 1 before the request goes out; onError later replaces it with the error code
        // it receives.
        mStateLayout.setStateType(1);
        mPresenter.loadBankInfo();

        setupKeyboardListener();
    }

    /**
     * Target of the StateLayout reload listener; it repeats the request made in initView.
     */
    private void loadData() {
        mPresenter.loadBankInfo();
    }

    @Override
    @OnClick({R.id.llLeftGoBack, R.id.et_bank_type, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                exit();
                break;
            // The bank field works as a button: the presenter handles the choice and reports back
            // through setBankName.
            case R.id.et_bank_type:
                mPresenter.selectBank();
                break;
            case R.id.next:
                // Checks run in a fixed order (phone, bank, card, confirmation, match), and only
                // the first failure shows a toast. Spaces are removed from both card numbers
                // before the checks, so "4111 1111" and "41111111" both become "41111111" and
                // count as equal. The phone is checked as typed.
                String phone = mPhoneNumber.getText().toString();
                String bankType = mBankType.getText().toString();
                String cardNumber = mCardNumber.getText().toString();
                String confirmCardNumber = mConfirmCardNumber.getText().toString();
                String cardNumberNoSpaces = cardNumber.replace(" ", "");
                String confirmNoSpaces = confirmCardNumber.replace(" ", "");

                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.with(this).setText(R.string.bank_card_phone).show();
                } else if (TextUtils.isEmpty(bankType)) {
                    ToastHelper.with(this).setText(R.string.please_select__bank).show();
                } else if (TextUtils.isEmpty(cardNumberNoSpaces)) {
                    ToastHelper.with(this).setText(R.string.bank_card_number).show();
                } else if (TextUtils.isEmpty(confirmNoSpaces)) {
                    ToastHelper.with(this).setText(R.string.confirm_bank_card_number).show();
                } else if (cardNumberNoSpaces.equals(confirmNoSpaces)) {
                    // Nothing is saved yet; the dialog's listener calls saveBankInfo only on
                    // confirmation, with the spaceless card number.
                    ConfirmBankDialog bankDialog = new ConfirmBankDialog(this, mPresenter.getConfirmData(),
                            phone, bankType, cardNumberNoSpaces);
                    bankDialog.setListener(() -> saveBankInfo(phone, bankType, cardNumberNoSpaces));
                    bankDialog.show();
                } else {
                    ToastHelper.with(this).setText(R.string.inconsistent_bank_account).show();
                }

                break;
            default:
        }
    }

    private void saveBankInfo(String phone, String bankType, String cardNumber) {
        mPresenter.saveBankInfo(phone, bankType, cardNumber);
    }

    /**
     * The error code goes straight to the StateLayout as its state type.
     */
    @Override
    public void onError(int code, String msg) {
        mStateLayout.setStateType(code);
    }

    /**
     * The card number is written to both fields, so the match check passes unless the user edits
     * one of them. The bank field shows the name the presenter maps from the bank code.
     */
    @Override
    public void success(BankInfoBean bean) {
        mPhoneNumber.setText(bean.getBankPhone());
        mCardNumber.setText(bean.getBankCardNumber());
        mConfirmCardNumber.setText(bean.getBankCardNumber());
        mBankType.setText(mPresenter.getBankName(bean.getBankCode()));
    }

    @Override
    public void setBankName(String name) {
        mBankType.setText(name);
        Analytics.getInstance().logEvent("bank_2", System.currentTimeMillis(), name);
    }

    /**
     * Logs only when a field loses focus with non-empty text that differs from the last logged
     * value. Typing "0812 345" in the phone field and leaving logs "0812345" under "bank_1";
     * leaving again without changes logs nothing. Card numbers are logged under "bank_3" with
     * their spaces.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_phone_number:
                if (!hasFocus && !TextUtils.isEmpty(mPhoneNumber.getText().toString())) {
                    if (!lastPhone.equals(mPhoneNumber.getText().toString().replace(" ", ""))) {
                        Analytics.getInstance().logEvent("bank_1", System.currentTimeMillis(), mPhoneNumber.getText().toString().replace(" ", ""));
                        lastPhone = mPhoneNumber.getText().toString().replace(" ", "");
                    }
                }
                break;
            case R.id.et_card_numberr:
                if (!hasFocus && !TextUtils.isEmpty(mCardNumber.getText().toString())) {
                    if (!lastCardNumber.equals(mCardNumber.getText().toString())) {
                        Analytics.getInstance().logEvent("bank_3", System.currentTimeMillis(), mCardNumber.getText().toString());
                        lastCardNumber = mCardNumber.getText().toString();
                    }
                }
                break;
        }
    }

    /**
     * Logs "bank_5", then posts ContactSavedEvent(4, false) on the default EventBus so that
     * subscribers learn of the save before this screen closes.
     */
    @Override
    public void saveSuccess() {
        Analytics.getInstance().logEvent("bank_5", System.currentTimeMillis());

        EventBus.getDefault().post(new ContactSavedEvent(4, false));
        finish();
    }

    /**
     * The back key logs and finishes through exit, but the event is still passed to super and its
     * result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the title's back area and the hardware back key, so "bank_6" is logged on either
     * path.
     */
    public final void exit() {
        Analytics.getInstance().logEvent("bank_6", System.currentTimeMillis());
        finish();
    }


    // Hides the next button while the keyboard is open and clears focus when it closes
    public final void setupKeyboardListener() {
        // Two listeners are set. The instance one hides the next button while the keyboard is up.
        // The static one clears focus from the three fields and keeps
        // BaseActivity.keyboardIsShown, a shared static flag, in step.
        keyboardHelper = new KeyboardHelper(this);

        keyboardHelper.setKeyboardVisibilityListener(new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                mNext.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                mNext.setVisibility(View.GONE);
            }
        });

        KeyboardHelper.setKeyboardVisibilityListener(this, new KeyboardHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Clearing focus fires onFocusChange with hasFocus false, so closing the keyboard
                // also runs the phone and card logging checks.
                mPhoneNumber.clearFocus();
                mCardNumber.clearFocus();
                mConfirmCardNumber.clearFocus();

                BaseActivity.keyboardIsShown = false;
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                BaseActivity.keyboardIsShown = true;
            }
        });

    }

}
