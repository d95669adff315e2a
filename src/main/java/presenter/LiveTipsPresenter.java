/*
 * Uploads a recorded face video and, when the upload answers 10000, submits its server path as the
 * type "5" liveness check. Loading is shown once before the upload and hidden on every exit of
 * either request, so submitFace always starts with loading still shown. Upload problems of every
 * kind, and submit errors, go to ErrorMessageHelper. A refused or failed submit calls errorLicense
 * instead, and only a 10000 submit calls saveSuccess with the path. Each callback drops the answer
 * if the view is gone.
 */
package presenter;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.UploadBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.FileListUploadApiImpl;
import api.UploadFaceApiImpl;
import app.presenter.contract.FaceApi;
import app.presenter.contract.LicenseView;
import app.util.ErrorMessageHelper;
import app.util.UserManager;
import callback.ResultCallback;
import r1.MvpPresenter;

/**
 * Presenter of the face video tips: submits the video that the recording screen hands back as
 * the liveness check.
 */
public class LiveTipsPresenter extends MvpPresenter<LicenseView> {

    /**
     * The video goes through this list upload API, not through faceApi.uploadImages as the KTP
     * photos do.
     */
    public FileListUploadApiImpl fileListUploadApi = new FileListUploadApiImpl();

    public FaceApi faceApi = new UploadFaceApiImpl();

    /**
     * fileUrl is the local file of the recorded video. It is uploaded and then submitted; a
     * refused check shows errorLicense, a saved one passes the server path to saveSuccess.
     */
    public void submitVideo(String fileUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        // The upload sends the phone, but the later submit does not.
        params.put("phone", UserManager.getPhone());
        params.put("type", "5");
        Map<String, File> fileMap = new HashMap<>();
        fileMap.put("file", new File(fileUrl));
        view.showLoading();
        fileListUploadApi.uploadFiles(params, fileMap, new ResultCallback<UploadBean>() {
            @Override
            public void onSuccess(int code, UploadBean result) {
                if (view == null) return;
                // Only 10000 counts as an uploaded file. Any other code hides loading and shows
                // that code's message, so submitFace never runs.
                if (code == 10000) {
                    submitFace(result.getUrl());
                } else {
                    view.hideLoading();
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

    /**
     * Reached only from a successful upload, with the path the server returned. url is final
     * because the inner callback passes it on to saveSuccess.
     */
    private void submitFace(final String url) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("type", "5");
        params.put("url", url);
        faceApi.submitFace(params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, BaseBean result) {
                if (view == null) return;
                view.hideLoading();
                // A reply other than 10000 is a refused check, not an error, so it leads to
                // errorLicense rather than a message.
                if (code == 10000) {
                    view.saveSuccess(url);
                } else {
                    view.errorLicense();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view == null) return;
                view.hideLoading();
                ErrorMessageHelper.showErrorMessage(code);
            }

            // A failure is handled like a refused check, so it also ends in errorLicense instead
            // of an error message.
            @Override
            public void onFailure(int code) {
                if (view == null) return;
                view.hideLoading();
                view.errorLicense();
            }
        });
    }
}
