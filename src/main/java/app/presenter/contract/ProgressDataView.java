package app.presenter.contract;

import base.BaseView;

public interface ProgressDataView extends BaseView {

    public void onError(int code, String message);

    public void showLoading();

    public void hideLoading();

    /**
     * The KTP number and name read from the photo, both strings.
     */
    public void showData(String ktpNumber, String ktpName);

    public void complete();

}
