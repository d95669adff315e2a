/*
 * Loading toggles plus faceType, which hands the view a boolean flag.
 */
package app.presenter.contract;

import base.BaseView;

public interface FaceTypeView extends BaseView {

    public void showLoading();

    public void hideLoading();

    public void faceType(boolean megOcr);

}
