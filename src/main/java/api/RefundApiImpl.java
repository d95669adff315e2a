/*
 * Gathers the data for a repayment through three independent asynchronous POSTs. queryRefundBank
 * returns a RefundBankBean and queryOverdueAmount returns an OverdueAmountBean. Both use
 * HttpCallback, which delivers an already parsed bean. queryRefundCoupons uses
 * EncryptedResponseCallback instead: it receives a code and a JSON string, parses the list itself,
 * and reports any other code through onFailure. Every method refreshes the shared client field
 * before it sends.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.EncryptedResponseCallback;
import app.net.HttpCallback;
import app.presenter.contract.RefundApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.OverdueAmountBean;
import com.renvelio.cash.mvp.bean.RefundBankBean;

import java.util.List;
import java.util.Map;

public class RefundApiImpl implements RefundApi {

    /**
     * Overwritten at the start of each of the three methods, so it reflects only the client
     * fetched by the latest call.
     */
    public ApiClient myOkHttp;

    @Override
    public void queryRefundBank(Map<String, String> param, final ResultCallback<RefundBankBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The bank details arrive already parsed as a RefundBankBean, and the success code is
        // passed through untouched.
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_REFUND_BANK).setParams(param).setTag(this).enqueue(new HttpCallback<RefundBankBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, RefundBankBean refundBankBean) {
                callback.onSuccess(code,refundBankBean);
            }
        });
    }

    @Override
    public void queryOverdueAmount(Map<String, String> param, final ResultCallback<OverdueAmountBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The overdue amount is likewise parsed into a bean before it reaches onSuccess. This
        // method does no checking of the code itself.
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_OVERDUE_AMOUNT).setParams(param).setTag(this).enqueue(new HttpCallback<OverdueAmountBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, OverdueAmountBean overdueAmountBean) {
                callback.onSuccess(code, overdueAmountBean);
            }
        });
    }

    @Override
    public void queryRefundCoupons(Map<String, String> param, final ResultCallback<List<CouponBean>> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // Coupons come back as a list, so the raw string is taken through
        // EncryptedResponseCallback and turned into CouponBean objects here rather than by the
        // callback.
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_REFUND_COUPONS).setParams(param).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onResult(int code, String json) {
                // A code of 10000 leads to parsing and onSuccess with the coupon list. Any other
                // code, for example 10002, skips parsing and calls only onFailure(10002), so no
                // list is delivered.
                if (code==10000){
                    List<CouponBean> couponBeans = JsonUtils.parseList(json, CouponBean.class);
                    callback.onSuccess(code,couponBeans);
                }else
                    callback.onFailure(code);
            }
        });

    }
}
