/*
 * requestCoupons fills one map with the session's phone and token and every paging and loan value.
 * It sends that map to refundApi for couponType 1 and to couponApi for any other type, and both
 * lookups answer the same callback. Unlike the presenters that check 10000, this callback hands
 * the list to the view for any code. Transport errors turn into state 2 or 3 according to the
 * network check, and failures show the code's message and then state 2.
 */
package presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.CouponApiImpl;
import api.RefundApiImpl;
import app.presenter.contract.CouponApi;
import app.presenter.contract.CouponView;
import app.presenter.contract.RefundApi;
import app.util.ErrorMessageHelper;
import app.util.ResourceUtils;
import app.util.UserManager;
import callback.ResultCallback;
import com.renvelio.cash.mvp.bean.CouponBean;
import r1.MvpPresenter;

/**
 * Presenter of the coupon picker: loads the user's coupons of one type, repayment coupons
 * (couponType 1) from the refund lookups and the others from the coupon list.
 */
public class SelectCouponPresenter extends MvpPresenter<CouponView> {

    public RefundApi refundApi = new RefundApiImpl();
    public CouponApi couponApi = new CouponApiImpl();

    /**
     * status 2 asks for unused coupons; loanPeriod (the loan's days) lets the server mark which of
     * them fit the loan. The view sets its own state from the list; a failure gives state 2
     * (error), or 3 when the device has no network.
     */
    public void requestCoupons(int couponType, int status, int page, int size, String period, String loanPeriod) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        params.put("couponType", String.valueOf(couponType));
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("period", period);
        // period and loanPeriod go in as given; a HashMap keeps null values, so a null is passed
        // on rather than dropped.
        params.put("loanPeriod", loanPeriod);
        ResultCallback<List<CouponBean>> callback = new ResultCallback<List<CouponBean>>() {
            @Override
            public void onSuccess(int code, List<CouponBean> coupons) {
                // No check of code: any answer that reaches onSuccess is shown as the list.
                if (view != null) {
                    view.success(coupons);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onError(ResourceUtils.isNetworkConnected() ? 2 : 3, msg);
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, null);
                }
            }
        };
        // Only 1 takes the refund lookup; 0, 2 or any other type goes to the coupon list with the
        // same params.
        if (couponType == 1) {
            refundApi.queryRefundCoupons(params, callback);
        } else {
            couponApi.queryAvailableCoupons(params, callback);
        }
    }
}
