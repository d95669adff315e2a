/*
 * Receives loan info or an error, plus the chosen purpose as a string and a money amount as a
 * long.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.LoanInfoBean;

import base.BaseView;

public interface LoanPurposeView extends BaseView {

    public void onError(int code, String message);

    public void onSuccess(LoanInfoBean info);

    public void loanPurpose(String purpose);

    public void selectMoney(long money);

}
