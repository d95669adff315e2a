/*
 * Uploads the file at fileUrl as is, without compression, in a multipart request with the caller's
 * params. It relays the UploadBean or the error code and message to the callback.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.FileUploadApi;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.UploadBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageUploadApiImpl implements FileUploadApi {
    public ApiClient client;

    @Override
    public void uploadFile(Map<String, String> params, String fileUrl, final ResultCallback<UploadBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        Map<String, File> fileMap = new HashMap<>();
        // new File does not check that the path exists, so a missing or unreadable file is not
        // caught at this point.
        fileMap.put("file", new File(fileUrl));
        client.multipart().setUrl(ApiUrls.UPLOAD_FILE).setParams(params).setFiles(fileMap).setTag(this).upload(new HttpCallback<UploadBean>() {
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
