/*
 * One detail lookup that also answers its callback with a LoanInfoBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.LoanInfoBean;

import java.util.Map;

import callback.ResultCallback;

public interface LoanQueryApi {

    public void queryLoanDetail(Map<String, String> param, ResultCallback<LoanInfoBean> callback);

}
