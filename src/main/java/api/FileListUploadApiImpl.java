/*
 * Sends several files in one multipart request together with the form params, and relays the
 * parsed UploadBean or the error code and message to the caller's callback. Unlike the other
 * request classes here, it implements no interface.
 */
package api;

import app.net.HttpCallback;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.UploadBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.io.File;
import java.util.Map;

public class FileListUploadApiImpl {

    public ApiClient client;

    public void uploadFiles(Map<String, String> params, Map<String, File> fileMap, final ResultCallback<UploadBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // fileMap is passed whole to setFiles; its keys and files are not checked or copied here.
        client.multipart().setUrl(ApiUrls.UPLOAD_FILES).setParams(params).setFiles(fileMap).setTag(this).upload(new HttpCallback<UploadBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, UploadBean uploadBean) {
                callback.onSuccess(statusCode, uploadBean);
            }
        });

    }

}
