/*
 * A two-way view for the loan application: the presenter pushes bank and amount data, agreement
 * text and status into it, and reads the form back through getters.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.CalculateAmountBean;

import base.BaseView;

public interface LoanApplyView extends BaseView {

    public void showInfo(BankInfoBean bankInfoBean, CalculateAmountBean amountBean);

    public void showAgreement(String text);

    /**
     * Every form value comes back as a String, the amount included.
     */
    public String getLoanAmount();

    public String getLoanPeriod();

    public String getCouponId();

    public String getPurpose();

    public String getLoanDays();

    public void onError(int code, String message);

    public void saveSuccess();

    public void showLoading();

    public void hideLoading();

    public void liveStill();

}
