package app.presenter.contract;

import base.BaseView;

/**
 * Same shape as LoadingStringView; success receives the local path of the uploaded file.
 */
public interface LoadingSuccessView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success(String path);

}
