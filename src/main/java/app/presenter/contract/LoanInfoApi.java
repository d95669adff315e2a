/*
 * One lookup that passes a LoanInfoBean to its callback, given a string parameter map.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.LoanInfoBean;

import java.util.Map;

import callback.ResultCallback;

public interface LoanInfoApi {

    public void queryLoanInfo(Map<String, String> param, ResultCallback<LoanInfoBean> callback);

}
