/*
 * Uploads a multipart/form-data POST whose parts come from three sources, added in a fixed order:
 * processed params as text fields, then the files map, then prebuilt raw parts. The finished body
 * is wrapped in ProgressRequestBody with the same callback that OkCallbackAdapter receives, so one
 * callback sees both the upload and the response. Set url and the part sources before calling
 * upload; any exception while building goes to callback.onError with code 0.
 */
package http;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapter.OkCallbackAdapter;
import network.ApiClient;
import api.HttpUtils;
import app.net.ResponseCallback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import progress.ProgressRequestBody;

public class MultipartRequest extends ParamsRequestBuilder<MultipartRequest> {

    /**
     * Prebuilt parts, appended unchanged after the form and file parts.
     */
    public List<MultipartBody.Part> parts;
    public Map<String, File> files;

    public MultipartRequest(ApiClient client) {
        super(client);
    }

    //添加文件参数
    public final void addFileParts(MultipartBody.Builder builder, Map<String, File> files) {
        if (files == null || files.isEmpty()) {
            return;
        }

        Set<String> keys = files.keySet();

        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String key = it.next();
            File file = files.get(key);
            // Each part's Content-Disposition uses the fixed field name file plus this file's own
            // name, and its content type is guessed from that name.
            String fileName = file.getName();

            //使用文件名获取 ContentType
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + fileName + "\""), fileBody);
        }
    }

    public final void addFormParts(MultipartBody.Builder builder, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }

        Set<String> keys = params.keySet();

        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String key = it.next();
            String value = params.get(key);
            // A null media type gives each text part only its Content-Disposition header.
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(null, value));
        }
    }

    public final void addRawParts(MultipartBody.Builder builder, List<MultipartBody.Part> parts) {
        // A null or empty list adds nothing; otherwise parts keep their list order.
        if (parts != null && parts.size() > 0) {
            for (int i = 0; i < parts.size(); i++) {
                builder.addPart(parts.get(i));
            }
        }
    }

    /**
     * 多文件上传
     */
    public void upload(ResponseCallback callback) {
        try {

            if (url == null || url.length() == 0) {
                throw new IllegalArgumentException("url can not be null !");
            }

            Request.Builder requestBuilder = new Request.Builder().url(HttpUtils.processUrl(url));

            if (tag != null) {
                requestBuilder.tag(tag);
            }

            // FORM sets the multipart/form-data type; the three add calls below decide the part
            // order.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            addFormParts(builder, HttpUtils.processParams(params));
            addFileParts(builder, files);
            addRawParts(builder, parts);

            RequestBody requestBody = builder.build();
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, callback);
            requestBuilder.post(progressRequestBody);

            Request request = requestBuilder.build();

            client.getOkHttpClient().newCall(request).enqueue(new OkCallbackAdapter (callback));

        } catch (Exception e) {
            callback.onError(0, e.getMessage());
        }
    }

    public MultipartRequest setFiles(Map<String, File> files) {
        this.files = files;
        return this;
    }

    public final String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Lookup uses the JDK's file-name map; a name it does not know, such as data with no
        // extension, falls back to binary/octet-stream.
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "binary/octet-stream";
        }
        return contentTypeFor;
    }

}
