/*
 * Hides the loading indicator and reports success, with no data.
 */
package app.presenter.contract;

import base.BaseView;

public interface SuccessOnlyView extends BaseView {

    public void hideLoading();

    public void success();

}
