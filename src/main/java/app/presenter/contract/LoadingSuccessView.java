package app.presenter.contract;

import base.BaseView;

/**
 * Same shape as LoadingStringView; success receives a message string.
 */
public interface LoadingSuccessView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success(String message);

}
