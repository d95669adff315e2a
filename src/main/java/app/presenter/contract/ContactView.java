package app.presenter.contract;

import com.renvelio.cash.mvp.bean.ContactPersonBean;

import java.util.List;

import base.BaseView;

/**
 * Combines list display, loading toggles and error reporting with a contact prompt that hands the
 * chosen relationship label back to its int row.
 */
public interface ContactView extends BaseView {

    public void success(List<ContactPersonBean> list);

    public void contact(String label, int row);

    public void hideLoading();

    public void showLoading();

    public void onError(int code, String message);

    public void saveSuccess();

}
