/*
 * Server calls for the bank account form: lookups of bank info and person info, the bank choices
 * as a List<BankListBean>, and a base-info submit answered only with a BaseBean. Parameters go in
 * as a string map, and results come back only through the ResultCallback.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.BankListBean;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.PersonBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface BankInfoApi {

    public void queryBankInfo(Map<String, String> param, ResultCallback<BankInfoBean> callback);

    public void submitBaseInfo(Map<String, String> param, ResultCallback<BaseBean> callback);

    public void queryBankList(Map<String, String> param, ResultCallback<List<BankListBean>> callback);

    public void queryPersonInfo(Map<String, String> param, ResultCallback<PersonBean> callback);

}
