package app.presenter.contract;

import base.BaseView;

public interface ProgressDataView extends BaseView {

    public void onError(int code, String message);

    public void showLoading();

    public void hideLoading();

    /**
     * Data is shown as a title and content pair, both strings.
     */
    public void showData(String title, String content);

    public void complete();

}
