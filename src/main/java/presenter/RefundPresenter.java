/*
 * Every request here starts from the phone, token and orderId map that orderParams builds, adds
 * its own keys, and goes to refundApi or requestApi with a ViewCallback bound to this presenter.
 * The three loads pass load=true, so their failures become the view's state 2 or 3. The submit
 * passes false, so its failures show a toast and state 5 instead. Only an answer with code 10000
 * reaches a done body, and none does once detachView has cleared view. After a successful submit,
 * the refresh is left to whoever handles EventMessage 1 on the EventBus.
 */
package presenter;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.OverdueAmountBean;
import com.renvelio.cash.mvp.bean.RefundBankBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.RefundApiImpl;
import api.SubmitApiImpl;
import app.presenter.contract.RefundApi;
import app.presenter.contract.RefundView;
import app.presenter.contract.RequestApi;
import app.util.UserManager;
import p1.EventMessage;
import r1.MvpPresenter;

/**
 * Presenter of the choice of the bank a loan is repaid through: loads the banks, the amount owed
 * and the repayment coupons of the order, and submits the chosen bank.
 */
public class RefundPresenter extends MvpPresenter<RefundView> {

    public RefundApi refundApi = new RefundApiImpl();
    public RequestApi requestApi = new SubmitApiImpl();

    /**
     * A new map on each call, so keys one request adds never reach another; phone and token are
     * read from UserManager when the call is made.
     */
    private Map<String, String> orderParams(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        params.put("orderId", orderId);
        return params;
    }

    /**
     * Shows the banks, then state 5.
     */
    public void loadRefundBank(String orderId) {
        refundApi.queryRefundBank(orderParams(orderId), new ViewCallback<RefundBankBean>(this, true) {
            @Override
            void done(RefundBankBean refundBank) {
                view.showRefundBank(refundBank);
                // Called only after showRefundBank, so whatever state 5 does to the view happens
                // with the banks already in place.
                view.onError(5, null);
            }
        });
    }

    /**
     * What the order owes now, less the repayment coupon couponId (empty: none).
     */
    public void loadOverdueAmount(String orderId, String couponId) {
        Map<String, String> params = orderParams(orderId);
        // couponId goes in as given; an empty string is how the caller asks for the amount without
        // a coupon.
        params.put("couponId", couponId);
        refundApi.queryOverdueAmount(params, new ViewCallback<OverdueAmountBean>(this, true) {
            @Override
            void done(OverdueAmountBean amount) {
                view.showOverdueAmount(amount);
            }
        });
    }

    /**
     * The user's unused repayment coupons (couponType 1), each marked usable for this order or not.
     */
    public void loadCoupons(String orderId) {
        Map<String, String> params = orderParams(orderId);
        params.put("status", "2");
        params.put("couponType", "1");
        refundApi.queryRefundCoupons(params, new ViewCallback<List<CouponBean>>(this, true) {
            @Override
            void done(List<CouponBean> coupons) {
                view.showCoupons(coupons);
            }
        });
    }

    /**
     * The server opens a virtual account at bankCode for the order; the loan information is then
     * loaded again (EventMessage 1), so the ongoing tab shows that account.
     */
    public void submitRequest(String orderId, String bankCode, String couponId) {
        // Shown here because the callback hides it only on success; a failure relies on the state
        // 5 that ViewCallback sends for a submit.
        view.showLoading();
        Map<String, String> params = orderParams(orderId);
        params.put("bankCode", bankCode);
        params.put("couponId", couponId);
        requestApi.submitRequest(params, new ViewCallback<BaseBean>(this, false) {
            @Override
            void done(BaseBean result) {
                view.hideLoading();
                // The post is the only sign of success this presenter gives; the view itself gets
                // no success call.
                EventBus.getDefault().post(new EventMessage(1));
            }
        });
    }
}
