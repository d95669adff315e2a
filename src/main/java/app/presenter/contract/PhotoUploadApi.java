package app.presenter.contract;

import com.renvelio.cash.mvp.bean.UploadBean;

import java.util.Map;

import callback.ResultCallback;

public interface PhotoUploadApi {

    /**
     * Same shape as FileUploadApi.uploadFile: string params, a separate keyName and an UploadBean
     * result.
     */
    public void uploadPhoto(Map<String, String> param, String keyName, ResultCallback<UploadBean> callback);

}
