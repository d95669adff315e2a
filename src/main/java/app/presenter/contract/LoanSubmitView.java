/*
 * Receives either a LoanInfoBean on success or an int code and message.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.LoanInfoBean;

import base.BaseView;

public interface LoanSubmitView extends BaseView {

    public void onError(int code, String message);

    public void onSuccess(LoanInfoBean info);

}
