/*
 * Links BankInfoActivity's fields to its layout views and sends clicks on three views to
 * target.onClick. The constructor fills seven fields. The bank field and the next button are each
 * looked up once, cast into their field and given a listener; the back area gets only a listener.
 * Each view with a listener is kept in a field of this class so that unbind can detach it. unbind
 * nulls target first, so a second call throws IllegalStateException, then clears the activity's
 * fields and the three listeners.
 */
package com.renvelio.cash.view.info;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;
import com.renvelio.cash.view.wit.CardEditText;
import com.google.android.material.textfield.TextInputEditText;

public class BankInfoActivity_ViewBinding implements Unbinder {
    public BankInfoActivity target;

    /**
     * Bank field's view, kept so unbind can remove its listener.
     */
    public View viewBankType;

    public View viewNext;

    public View viewLeftGoBack;

    public BankInfoActivity_ViewBinding(final BankInfoActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", AppTitle.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumber'", TextInputEditText.class);
        // The description text names the field and the method; it is used in the exception message
        // when the view is not in the layout.
        view = Utils.findRequiredView(source, R.id.et_bank_type, "field 'mBankType' and method 'onClick'");
        target.mBankType = Utils.castView(view, R.id.et_bank_type, "field 'mBankType'", TextInputEditText.class);
        viewBankType = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap opens the bank selection only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_numberr, "field 'mCardNumber'", CardEditText.class);
        target.mConfirmCardNumber = Utils.findRequiredViewAsType(source, R.id.et_confirm_card_number, "field 'mConfirmCardNumber'", CardEditText.class);
        // The same view serves as mNext and as a click target, so the keyboard listener and the
        // click handler act on one button.
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back area has no matching field in the activity; only its click listener is wired.
        view = Utils.findRequiredView(source, R.id.llLeftGoBack, "method 'onClick'");
        viewLeftGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankInfoActivity target = this.target;
        // target is nulled before anything else, so this check makes any repeated unbind fail at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the layout views.
        target.mTitleBar = null;
        target.mStateLayout = null;
        target.mPhoneNumber = null;
        target.mBankType = null;
        target.mCardNumber = null;
        target.mConfirmCardNumber = null;
        target.mNext = null;

        // Listeners are detached before the fields are nulled, because these fields are the only
        // handles to those views here.
        viewBankType.setOnClickListener(null);
        viewBankType = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewLeftGoBack.setOnClickListener(null);
        viewLeftGoBack = null;
    }
}
