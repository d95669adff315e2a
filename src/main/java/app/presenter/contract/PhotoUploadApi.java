package app.presenter.contract;

import com.renvelio.cash.mvp.bean.UploadBean;

import java.util.Map;

import callback.ResultCallback;

public interface PhotoUploadApi {

    /**
     * Same shape as FileUploadApi.uploadFile: string params, a separate fileUrl and an UploadBean
     * result.
     */
    public void uploadPhoto(Map<String, String> param, String fileUrl, ResultCallback<UploadBean> callback);

}
