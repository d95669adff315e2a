/*
 * Callbacks for the bank form: loading toggles, a BankInfoBean to show, a chosen bank name, errors
 * with an int code, and save completion.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BankInfoBean;

import base.BaseView;

public interface BankInfoView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success(BankInfoBean bankInfoBean);

    public void setBankName(String bankName);

    public void onError(int code, String message);

    public void saveSuccess();

}
