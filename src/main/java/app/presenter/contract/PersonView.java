/*
 * Personal form view: loading toggles, the loaded PersonBean, setters for the chosen sex and
 * marital strings, an error report and save completion.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.PersonBean;

import base.BaseView;

public interface PersonView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success(PersonBean personBean);

    public void setSex(String sex);

    public void setMarital(String marital);

    public void onError(int code, String message);

    public void saveSuccess();

}
