/*
 * A single callback that passes the response text back as a string.
 */
package app.presenter.contract;

import base.BaseView;

public interface StringSuccessView extends BaseView {

    public void onSuccess(String responseText);

}
