/*
 * Uploads one photo in two asynchronous steps. First it compresses the image at fileUrl into the
 * directory FileUtil.getFilePath("") returns. Then, inside the compression callback, it sends the
 * compressed file as a multipart upload with the caller's params. Nothing is uploaded if
 * compression fails.
 */
package api;

import app.net.HttpCallback;
import app.presenter.contract.PhotoUploadApi;
import app.util.FileUtil;
import app.util.ImageCompressor;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.UploadBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片上传
 */
public class FileUploadApiImpl implements PhotoUploadApi {
    public ApiClient client;

    @Override
    public void uploadPhoto(final Map<String, String> params, String fileUrl, final ResultCallback<UploadBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        ImageCompressor.compressImage(BaseApplicton.getInstance(), fileUrl, FileUtil.getFilePath(""), new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                Map<String, File> fileMap = new HashMap<>();
                fileMap.put("file", file);
                // Inside this anonymous callback, the this passed to setTag is the
                // CompressCallback instance, not FileUploadApiImpl. params had to be final so the
                // callback could capture it.
                client
                        .multipart()
                        .setUrl(ApiUrls.UPLOAD_PHOTO)
                        .setParams(params)
                        .setFiles(fileMap)
                        .setTag(this)
                        .upload(new HttpCallback<UploadBean>() {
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

            @Override
            public void onError(Throwable e) {
                // A compression error reaches onFailure with the throwable's hash code as the
                // code. That number is not a server status, and the exception itself is not passed
                // on.
                callback.onFailure(e.hashCode());
            }
        });
    }
}
