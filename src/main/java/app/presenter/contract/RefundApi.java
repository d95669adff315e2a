/*
 * Three lookups for the refund screen: the refund bank, the overdue amount and a coupon list. Each
 * hands its typed result to the callback, and none of them submits anything.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.OverdueAmountBean;
import com.renvelio.cash.mvp.bean.RefundBankBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface RefundApi {

    public void queryRefundBank(Map<String, String> param, ResultCallback<RefundBankBean> callback);

    public void queryOverdueAmount(Map<String, String> param, ResultCallback<OverdueAmountBean> callback);

    public void queryRefundCoupons(Map<String, String> param, ResultCallback<List<CouponBean>> callback);

}
