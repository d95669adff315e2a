package app.presenter.contract;

import base.BaseView;

/**
 * Loading toggles plus a success callback that takes the server path of the saved upload.
 */
public interface LoadingStringView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void success(String url);

}
