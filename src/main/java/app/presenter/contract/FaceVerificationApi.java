/*
 * One lookup that passes a FaceVerificationBean to its callback, given a string parameter map.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.FaceVerificationBean;

import java.util.Map;

import callback.ResultCallback;

public interface FaceVerificationApi {

    public void queryFaceVerification(Map<String,String> param, ResultCallback<FaceVerificationBean> callback);

}
