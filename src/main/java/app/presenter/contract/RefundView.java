/*
 * Holds one show method for each of RefundApi's three result types, so each lookup's data can be
 * passed straight to the view, plus error reporting and loading toggles.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.OverdueAmountBean;
import com.renvelio.cash.mvp.bean.RefundBankBean;

import java.util.List;

import base.BaseView;

public interface RefundView extends BaseView {

    public void showRefundBank(RefundBankBean refundBankBean);

    public void showOverdueAmount(OverdueAmountBean overdueAmountBean);

    public void showCoupons(List<CouponBean> couponBeanList);

    public void onError(int code, String message);

    public void showLoading();

    public void hideLoading();

}
