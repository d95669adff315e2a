/*
 * Like SuccessOnlyView with showLoading added: loading toggles and a success that carries no data.
 */
package app.presenter.contract;

import base.BaseView;

public interface SuccessView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success();

}
