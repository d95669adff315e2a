/*
 * Groups seven requests used by the application steps: submitting the application and its details,
 * reading bank card, person, privacy and coupon data, and calculating an amount. Each method
 * reloads the client field from the application singleton, POSTs the caller's params and answers
 * asynchronously through a ResultCallback. All but queryCoupons receive a typed bean and forward
 * it unchanged. Several calls hit the same endpoints as other classes here, such as BANK_INFO in
 * AccountApiImpl and COUPONS in CouponApiImpl.
 */
package api;

import app.net.EncryptedResponseCallback;
import app.net.HttpCallback;
import app.presenter.contract.ApplicationApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.CalculateAmountBean;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.PersonBean;
import com.renvelio.cash.mvp.bean.PrivacyBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.List;
import java.util.Map;

public class ProfileApiImpl implements ApplicationApi {
    /**
     * Public and shared by all seven methods; each call overwrites it before building its request.
     */
    public ApiClient client;

    @Override
    public void submitApplication(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // The reply comes back as a BaseBean from the HTTP layer, and reading success or failure
        // inside it is left to the caller.
        client.post().setUrl(ApiUrls.SUBMIT_APPLICATION).setParams(params).setTag(this).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void queryBankCard(Map<String, String> params, final ResultCallback<BankInfoBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Uses the same endpoint and bean as AccountApiImpl.queryBankInfo; only the method name
        // differs.
        client.post().setUrl(ApiUrls.BANK_INFO).setParams(params).setTag(this).enqueue(new HttpCallback<BankInfoBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, BankInfoBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void queryCoupons(Map<String, String> params, final ResultCallback<List<CouponBean>> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Coupons come back as a raw string with a business code instead of a typed bean, so this
        // callback parses the list itself.
        client.post().setUrl(ApiUrls.COUPONS).setParams(params).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onResult(int code, String result) {
                // Code 10000 gives a parsed list; for example, a JSON array of three coupons
                // becomes three CouponBean objects. Any other code reaches onFailure with no list
                // and no message, which keeps it apart from the onError path.
                if (code == 10000) {
                    List<CouponBean> list = JsonUtils.parseList(result, CouponBean.class);
                    callback.onSuccess(code, list);
                } else {
                    callback.onFailure(code);
                }
            }
        });
    }

    @Override
    public void queryPerson(Map<String, String> params, final ResultCallback<PersonBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Sends the same PERSON_INFO request as AccountApiImpl.queryPersonInfo.
        client.post().setUrl(ApiUrls.PERSON_INFO).setParams(params).setTag(this).enqueue(new HttpCallback<PersonBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, PersonBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void queryPrivacy(Map<String, String> params, final ResultCallback<PrivacyBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Returns the PrivacyBean parsed by the HTTP layer; nothing is stored in this class
        // between calls.
        client.post().setUrl(ApiUrls.PRIVACY).setParams(params).setTag(this).enqueue(new HttpCallback<PrivacyBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, PrivacyBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void submitDetails(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Submits the detail form with the params posted exactly as given, and forwards the
        // BaseBean reply unchanged.
        client.post().setUrl(ApiUrls.SUBMIT_DETAILS).setParams(params).setTag(this).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void calculateAmount(Map<String, String> params, final ResultCallback<CalculateAmountBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // The CalculateAmountBean comes from the response, not from local arithmetic; this method
        // only forwards it or the error.
        client.post().setUrl(ApiUrls.CALCULATE_AMOUNT).setParams(params).setTag(this).enqueue(new HttpCallback<CalculateAmountBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, CalculateAmountBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
