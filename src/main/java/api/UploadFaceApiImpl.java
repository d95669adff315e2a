/*
 * Handles face data through three independent asynchronous calls that share one client field.
 * uploadImages sends files together with string parameters to UPLOAD_IMAGES and returns an
 * UploadBean. submitFace posts to SUBMIT_FACE and returns a BaseBean. queryFace reads a FaceBean
 * from QUERY_FACE. Each forwards the error code and message, or the parsed result, to its own
 * ResultCallback.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.FaceApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.FaceBean;
import com.renvelio.cash.mvp.bean.UploadBean;

import java.io.File;
import java.util.Map;

public class UploadFaceApiImpl implements FaceApi {

    /**
     * All three methods overwrite this field before they send, so it always holds the client of
     * the latest call.
     */
    public ApiClient myOkHttp;

    /**
     * The caller's fileMap goes to setFiles without any change. Nothing here checks that the files
     * exist or that the map has entries, and the caller chooses both the keys and the File
     * objects.
     */
    @Override
    public void uploadImages(Map<String,String> param,Map<String, File> fileMap,final ResultCallback<UploadBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // Unlike the other calls, this builds a multipart request. fileMap is sent along with the
        // string params, and the request is sent through upload rather than enqueue.
        myOkHttp.multipart().setUrl(ApiUrls.UPLOAD_IMAGES).setParams(param).setFiles(fileMap).setTag(this).upload(new HttpCallback<UploadBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            // The upload reply is parsed into an UploadBean, which is passed on with its code.
            @Override
            public void onSuccess(int code, UploadBean uploadBean) {
                callback.onSuccess(code,uploadBean);
            }
        });
    }

    @Override
    public void submitFace(Map<String, String> param, final ResultCallback<BaseBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // Face submission is an ordinary encoded POST sent through enqueue, not through the
        // multipart upload path, so only string parameters go with it.
        myOkHttp.encodedPost().setUrl(ApiUrls.SUBMIT_FACE).setParams(param).setTag(this).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, BaseBean baseBean) {
                callback.onSuccess(code, baseBean);
            }
        });

    }

    @Override
    public void queryFace(Map<String, String> param, final ResultCallback<FaceBean> callback) {
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        // The query returns a FaceBean through the same forwarding pattern, with the error code
        // and message passed through unchanged.
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_FACE).setParams(param).setTag(this).enqueue(new HttpCallback<FaceBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, FaceBean faceBean) {
                callback.onSuccess(code, faceBean);
            }
        });
    }
}
