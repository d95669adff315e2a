/*
 * submitPhoto sends the token, the phone and the upload type with the file at path through
 * photoUploadApi, and shows the loader meanwhile. On code 10000 the view gets back the same local
 * path it passed in, not anything from the server's UploadBean. Every other outcome hides the
 * loader and shows the app's message for the code.
 */
package presenter;

import com.renvelio.cash.mvp.bean.UploadBean;

import java.util.HashMap;
import java.util.Map;

import api.FileUploadApiImpl;
import app.presenter.contract.LoadingSuccessView;
import app.presenter.contract.PhotoUploadApi;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the work and payroll photo camera: uploads the taken photo and, once the server has
 * stored it, hands the photo's file back to the screen for the job info to show, as the NPWP photo
 * screen does.
 */
public class CameraPresenter extends MvpPresenter<LoadingSuccessView> {

    public PhotoUploadApi photoUploadApi = new FileUploadApiImpl();

    /**
     * type is the upload type: "2" work photo, "4" payroll. The photo is compressed before it is
     * sent.
     */
    public void submitPhoto(String path, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("phone", UserManager.getPhone());
        params.put("type", type);
        // showLoading runs without a null check, so the screen must be attached when a photo is
        // submitted.
        view.showLoading();
        photoUploadApi.uploadPhoto(params, path, new ResultCallback<UploadBean>() {
            @Override
            public void onSuccess(int code, UploadBean result) {
                // The upload may finish after the screen is gone; a null view ends the callback
                // before anything touches it.
                if (view == null) return;
                view.hideLoading();
                if (code == 10000) {
                    view.success(path);
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                view.hideLoading();
                ErrorMessageHelper.showErrorMessage(code);
            }

            @Override
            public void onFailure(int code) {
                if (view == null) return;
                view.hideLoading();
                ErrorMessageHelper.showErrorMessage(code);
            }
        });
    }
}
