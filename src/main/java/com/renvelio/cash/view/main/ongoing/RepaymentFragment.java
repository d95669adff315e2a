/*
 * Shows what the user must repay and where: the amount, the deadline, and the refund bank's logo,
 * name, virtual account number and its validity. All of these come from the
 * RefundBankInformationBean inside the LoanProgressBean passed under "data". initView fills the
 * views once and keeps refundBank in a field for onClick. Clicks can reselect the bank by setting
 * the order status to 23 and posting OrderStatusEvent(5), or open order details. They can also
 * open ProtocolActivity on a repayment-assistance URL built from the bank details, or copy the
 * card number without spaces to the clipboard.
 */
package com.renvelio.cash.view.main.ongoing;

import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ResourceUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvelio.cash.mvp.bean.LoanProgressBean;
import com.renvelio.cash.mvp.bean.RefundBankInformationBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.ProtocolActivity;
import com.renvelio.cash.view.order.OrderDetailsActivity;

import toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import p1.OrderStatusEvent;

import r1.ActivityNavigator;
import r1.BaseFragment;
import r1.MvpPresenter;

import network.ApiUrls;

/**
 * 还款Fragment
 */
public class RepaymentFragment extends BaseFragment {
    /**
     * Set by parseArguments; it stays null when the fragment has no arguments.
     */
    public LoanProgressBean loanProgress;

    @Override
    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            loanProgress = (LoanProgressBean) arguments.getSerializable("data");
        }
    }

    @BindView(R.id.repayment_amount)
    public TextView mRepaymentAmount;
    @BindView(R.id.repayment_time)
    public TextView mRepaymentTime;
    @BindView(R.id.bank_logo)
    public ImageView mBankLogo;
    @BindView(R.id.bank_name)
    public TextView mBankName;
    @BindView(R.id.card_number)
    public TextView mBankNumber;
    @BindView(R.id.va_valid_until)
    public TextView mValidUntil;
    @BindView(R.id.doubt)
    public TextView mDoubt;
    @BindView(R.id.repayment_assistance)
    public TextView mRepaymentAssistance;
    @BindView(R.id.borrowing_number)
    public TextView mBorrowingNumber;


    @Override
    public int getLayoutId() {
        return R.layout.ongoing_repayment;
    }

    /**
     * Assigned inside initView's try block; the assistance and copy clicks read it, so they rely
     * on initView having set it.
     */
    public RefundBankInformationBean refundBank;

    @Override
    public void initView(View rootView) {
        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on right
        // after underlining.
        mDoubt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mDoubt.getPaint().setAntiAlias(true);//抗锯齿
        mRepaymentAssistance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mRepaymentAssistance.getPaint().setAntiAlias(true);//抗锯齿
        // Only Resources.NotFoundException is caught. A null loanProgress or refundBank still
        // throws a NullPointerException out of initView.
        try {
            refundBank = loanProgress.getRefundBank();
            mRepaymentAmount.setText(CurrencyFormatter.formatRupiah(refundBank.getRepaymentAmount()));
            mRepaymentTime.setText(String.format(ResourceUtils.getString(R.string.reimbursement_deadline), DateUtils.formatDate(loanProgress.getRepaymentDeadline(), "MMM d, yyyy")));

            // The logo URL is the image domain and logo path joined with no separator added. The
            // placeholder shows while the image loads.
            Glide.with(getContext()).load(refundBank.getImageDomain() + refundBank.getRefundBankLogo())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.default_logo145x70))
                    .into(mBankLogo);

            mBankName.setText(refundBank.getRefundBankName());
            mBankNumber.setText(ResourceUtils.formatCardNumber(refundBank.getRefundBankCardNumber()));
            // The validity period also shows hour and minute, unlike the deadline, which is shown
            // by date only.
            mValidUntil.setText(String.format(getResources().getString(R.string.virtual_account_valid_until), DateUtils.formatDate(refundBank.getRefundBankCardNumberValidityPeriod(), "HH:mm MMM d, yyyy")));
            mRepaymentAssistance.setText(String.format(ResourceUtils.getString(R.string.repayment_assistance), refundBank.getRefundBankName()));

            mBorrowingNumber.setText(ResourceUtils.getString(R.string.borrowing_number) + ": " + loanProgress.getLoanNumber());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    /**
     * Only the branches that break reach navigateWithBundle at the end. The return branches never
     * navigate.
     */
    @OnClick({R.id.reselect_bank, R.id.doubt, R.id.repayment_assistance, R.id.copy})
    @Override
    public void onClick(View v) {
        // Each case that breaks assigns all three locals; Java's definite-assignment check rejects
        // a break that leaves one unset.
        Bundle bundle;
        Context context;
        Class<?> cls;
        switch (v.getId()) {
            case R.id.reselect_bank:
                //重新选择银行
                loanProgress.setOrderStatus(23);
                EventBus.getDefault().post(new OrderStatusEvent(5));
                return;
            case R.id.doubt:
                //疑惑
                bundle = new Bundle();
                bundle.putString("orderId", loanProgress.getOrderId());
                // Order details start from getContext, while the assistance page starts from
                // getActivity.
                context = getContext();
                cls = OrderDetailsActivity.class;
                break;
            case R.id.repayment_assistance:
                //还款指南
                if (loanProgress == null) {
                    return;
                }
                bundle = new Bundle();
                // Each bank value is passed through Uri.encode so that spaces or & cannot break
                // the query; a name like "Bank A&B" becomes "Bank%20A%26B".
                bundle.putString("url", ApiUrls.REPAYMENT_ASSISTANCE + "?bank_code=" + Uri.encode(refundBank.getRefundBankCode()) + "&bank_name=" + Uri.encode(refundBank.getRefundBankName()) + "&card_number=" + Uri.encode(refundBank.getRefundBankCardNumber()));
                context = getActivity();
                cls = ProtocolActivity.class;
                break;
            case R.id.copy:
                try {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", refundBank.getRefundBankCardNumber().replaceAll(" ", "")));
                    ToastHelper.with(getContext()).setText(R.string.copy_success).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Unbound ids return without navigating.
            default:
                return;
        }
        // Both navigating cases share this call, each with its own context, activity class and
        // bundle.
        ActivityNavigator.navigateWithBundle(context, cls, bundle);
    }
}
