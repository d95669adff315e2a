/*
 * Declares the server calls behind a loan application. Each method takes its parameters as a
 * string-to-string map, returns nothing, and hands its typed result to the ResultCallback argument
 * instead. The calls read person, bank card and privacy data, calculate an amount, and submit the
 * details and the application; both submits report only a BaseBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.CalculateAmountBean;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.PersonBean;
import com.renvelio.cash.mvp.bean.PrivacyBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface ApplicationApi {

    public void queryPerson(Map<String, String> param, ResultCallback<PersonBean> callback);

    public void queryBankCard(Map<String, String> param, ResultCallback<BankInfoBean> callback);

    public void calculateAmount(Map<String, String> param, ResultCallback<CalculateAmountBean> callback);

    public void queryPrivacy(Map<String, String> param, ResultCallback<PrivacyBean> callback);

    public void submitDetails(Map<String, String> param, ResultCallback<BaseBean> callback);

    /**
     * Unlike the other reads, coupons come back as a list rather than as a single bean.
     */
    public void queryCoupons(Map<String, String> param, ResultCallback<List<CouponBean>> callback);

    public void submitApplication(Map<String, String> param, ResultCallback<BaseBean> callback);

}
