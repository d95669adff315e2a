/*
 * Loan detail calls: the result lookup returns a raw String rather than a bean, the summary
 * returns a LoanInfoBean, and the base and detail submits each report a BaseBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.LoanInfoBean;

import java.util.Map;

import callback.ResultCallback;

public interface LoanDetailApi {

    public void queryLoanResult(Map<String, String> param, ResultCallback<String> callback);

    public void queryLoanSummary(Map<String, String> param, ResultCallback<LoanInfoBean> callback);

    public void submitLoanBase(Map<String, String> param, ResultCallback<BaseBean> callback);

    public void submitLoanDetail(Map<String, String> param, ResultCallback<BaseBean> callback);

}
