/*
 * Asks the server for face verification data by posting the caller's parameters to
 * QUERY_FACE_VERIFICATION. The parsed FaceVerificationBean, or the error code and message, goes
 * unchanged to the caller's ResultCallback. queryFaceVerification only enqueues the request, so
 * callers must wait for the callback before using the result.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.HttpCallback;
import app.presenter.contract.FaceVerificationApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.FaceVerificationBean;

import java.util.Map;

public class FaceVerificationApiImpl implements FaceVerificationApi {

    public ApiClient myOkHttp;

    @Override
    public void queryFaceVerification(Map<String, String> param, final ResultCallback<FaceVerificationBean> callback) {
        // The client is fetched from the application singleton on every call and not cached, so
        // the field holds only the last fetched client.
        myOkHttp = BaseApplicton.getInstance().getMyOkHttp();
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_FACE_VERIFICATION).setParams(param).setTag(this).enqueue(new HttpCallback<FaceVerificationBean>() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onSuccess(int code, FaceVerificationBean faceVerificationBean) {
                callback.onSuccess(code, faceVerificationBean);
            }
        });

    }
}
