/*
 * Builds a read-only summary once in the constructor and reports only the user's choice; the texts
 * are not updated later, so a changed form needs a new dialog. confirmData must be non-null, since
 * its name is read at construction.
 */
package com.renvelio.cash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.pro.R;

/**
 * Shows the bank account about to be saved (layout dialog_confirm_bank): the account holder's
 * name from the loaded card, and the phone, bank and card number as entered. Confirm tells the
 * listener and closes; cancel only closes, so the user can correct the form.
 */
public class ConfirmBankDialog extends Dialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public ConfirmBankDialog(Context context, BankInfoBean confirmData, String phone, String bankName, String cardNumber) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_bank);
        // Clears the default window background so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.confirm_bank_name)).setText(confirmData.getName());
        ((TextView) findViewById(R.id.confirm_bank_phone)).setText(phone);
        ((TextView) findViewById(R.id.confirm_bank_bank)).setText(bankName);
        ((TextView) findViewById(R.id.confirm_bank_card_number)).setText(cardNumber);
        findViewById(R.id.confirm_bank_cancel).setOnClickListener(this);
        findViewById(R.id.confirm_bank_confirm).setOnClickListener(this);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_bank_confirm) {
            // The listener is called without a null check, so setListener must come before the
            // dialog can be confirmed.
            listener.onConfirm();
        }
        // Both buttons close the dialog; the form's values are not touched here.
        dismiss();
    }
}
