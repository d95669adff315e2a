/*
 * Job form view: loading toggles, the loaded JobBean, four setters that each take one chosen
 * string value, an error report and save completion.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.JobBean;

import base.BaseView;

public interface JobView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success(JobBean jobBean);

    public void setProfession(String profession);

    public void setIncome(String income);

    public void setSeniority(String seniority);

    public void setPayDay(String payDay);

    public void onError(int code, String message);

    public void saveSuccess();

}
