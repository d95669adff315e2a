package app.presenter.contract;

import com.renvelio.cash.mvp.bean.UploadBean;

import java.util.Map;

import callback.ResultCallback;

public interface FileUploadApi {

    /**
     * fileUrl, the local file to upload, is passed separately from the string parameters in param.
     */
    public void uploadFile(Map<String, String> param, String fileUrl, ResultCallback<UploadBean> callback);

}
