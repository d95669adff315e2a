/*
 * Uploads the KTP photo and then submits the typed number and name against the path the upload
 * returned. The second request is started only from inside the first one's done. Both requests
 * carry the signed-in user's token from UserManager and type "1", the same type OcrPresenter uses
 * for its photo. Loading is shown before the upload, and this code hides it only after the submit
 * succeeds. What the view sees when a step fails is left to ViewCallback.
 */
package presenter;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.UploadBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.UploadFaceApiImpl;
import app.presenter.contract.FaceApi;
import app.presenter.contract.SuccessView;
import app.util.UserManager;
import r1.MvpPresenter;

/**
 * Presenter of the KTP typed in by hand (when the server reads no KTP photos): uploads the photo
 * and confirms the number and name given for it, as the KTP check does for a read photo.
 */
public class KtpPresenter extends MvpPresenter<SuccessView> {

    /**
     * Public and typed by the FaceApi interface, so it can be replaced before submitKtp is called.
     */
    public FaceApi faceApi = new UploadFaceApiImpl();

    /**
     * ktpPath is the local file of the cropped KTP photo.
     */
    public void submitKtp(String ktpPath, final String ktpNumber, final String ktpName) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        params.put("type", "1");
        Map<String, File> fileMap = new HashMap<>();
        // The File is built from the path as given; nothing here checks that the file exists.
        fileMap.put("file", new File(ktpPath));
        faceApi.uploadImages(params, fileMap, new ViewCallback<UploadBean>(this, false) {
            @Override
            void done(UploadBean upload) {
                // This is a new map rather than the upload's. The submit sends no phone, and it
                // adds the url the upload returned together with the typed number and name.
                Map<String, String> params = new HashMap<>();
                params.put("token", UserManager.getToken());
                params.put("type", "1");
                params.put("url", upload.getUrl());
                params.put("idNumber", ktpNumber);
                params.put("name", ktpName);
                faceApi.submitFace(params, new ViewCallback<BaseBean>(KtpPresenter.this, false) {
                    @Override
                    void done(BaseBean result) {
                        view.hideLoading();
                        view.success();
                    }
                });
            }
        });
    }
}
