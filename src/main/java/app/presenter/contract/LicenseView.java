/*
 * Loading toggles, a saveSuccess that carries a url string, and a license error callback.
 */
package app.presenter.contract;

import base.BaseView;

public interface LicenseView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void saveSuccess(String url);

    public void errorLicense();

}
