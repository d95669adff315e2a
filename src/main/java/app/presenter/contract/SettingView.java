/*
 * Hides the loading indicator and reports that a setting succeeded.
 */
package app.presenter.contract;

import base.BaseView;

public interface SettingView extends BaseView{

    public void hideLoading();

    public void settingSuccess();

}
