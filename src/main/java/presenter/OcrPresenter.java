/*
 * Reads the KTP in two chained steps and confirms it in a later one. loadKtp uploads the photo as
 * type "1" and, on 10000, stores its server path in ktpUrl and calls queryKtp. queryKtp asks the
 * server to read that path and shows the number and name. submitKtp sends the user's checked
 * number and name with the same ktpUrl, so it depends on a successful upload first. In the load
 * steps a refused code or a failure shows the message and state 2, and a request error gives 3 for
 * code 0 or 2 otherwise.
 */
package presenter;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.FaceBean;
import com.renvelio.cash.mvp.bean.UploadBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.UploadFaceApiImpl;
import app.presenter.contract.FaceApi;
import app.presenter.contract.ProgressDataView;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the KTP check: uploads the KTP photo, shows the number and name the server reads
 * from it, and confirms them.
 */
public class OcrPresenter extends MvpPresenter<ProgressDataView> {

    /**
     * All three requests go through this one public FaceApi field.
     */
    public FaceApi faceApi = new UploadFaceApiImpl();

    /**
     * Server path of the uploaded KTP photo, which the confirmation refers to.
     */
    public String ktpUrl;

    /**
     * nikPath is the local file of the cropped KTP photo.
     */
    public void loadKtp(String nikPath) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("phone", UserManager.getPhone());
        // The read step does not send this type; it finds the photo by ktpUrl alone.
        params.put("type", "1");
        Map<String, File> fileMap = new HashMap<>();
        fileMap.put("file", new File(nikPath));
        faceApi.uploadImages(params, fileMap, new ResultCallback<UploadBean>() {
            @Override
            public void onSuccess(int code, UploadBean result) {
                if (view == null) return;
                if (code == 10000) {
                    // Stored before the read, so that queryKtp and a later submitKtp use this same
                    // path. A failed upload leaves any earlier value in place.
                    ktpUrl = result.getUrl();
                    queryKtp();
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                // Code 0 means the request never got an answer.
                view.onError(code == 0 ? 3 : 2, msg);
            }

            @Override
            public void onFailure(int code) {
                if (view == null) return;
                ErrorMessageHelper.showErrorMessage(code);
                view.onError(2, "");
            }
        });
    }

    private void queryKtp() {
        // Only the token and the stored path are sent: no phone and no type.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("url", ktpUrl);
        faceApi.queryFace(params, new ResultCallback<FaceBean>() {
            @Override
            public void onSuccess(int code, FaceBean result) {
                if (view == null) return;
                if (code == 10000) {
                    view.showData(result.getIdNumber(), result.getName());
                    // State 5 comes after showData, so the fields are filled by the time that
                    // state is set.
                    view.onError(5, "");
                } else {
                    ErrorMessageHelper.showErrorMessage(code);
                    view.onError(2, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                // The same split as the upload: code 0 gives 3, any other code gives 2.
                view.onError(code == 0 ? 3 : 2, msg);
            }

            @Override
            public void onFailure(int code) {
                if (view == null) return;
                ErrorMessageHelper.showErrorMessage(code);
                view.onError(2, "");
            }
        });
    }

    /**
     * Confirms the KTP number and name as checked by the user, for the uploaded photo.
     */
    public void submitKtp(String ktpNumber, String ktpName) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("type", "1");
        // Refers to the photo by the path stored in loadKtp, not by a new upload.
        params.put("url", ktpUrl);
        params.put("idNumber", ktpNumber);
        params.put("name", ktpName);
        view.showLoading();
        faceApi.submitFace(params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean result) {
                if (view == null) return;
                view.hideLoading();
                // Only 10000 calls complete. Any other code, as well as an error or a failure,
                // hides loading and shows the code's message.
                if (code == 10000) {
                    view.complete();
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
