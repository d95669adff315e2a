/*
 * Sends an asynchronous POST through the client's OkHttp instance, using the URL and params
 * exactly as set, with no HttpUtils processing. A non-empty jsonBody takes precedence over params;
 * otherwise the params form a form body, which is empty when none are set. Errors while building
 * go to callback.onError with code 0 instead of propagating.
 */
package http;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import adapter.OkCallbackAdapter;
import network.ApiClient;
import app.net.ResponseCallback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends ParamsRequestBuilder<PostRequest> {

    /**
     * Left empty, enqueue posts params as a form; set to JSON text, that text is posted with a
     * UTF-8 JSON media type.
     */
    public String jsonBody = "";

    public PostRequest(ApiClient client) {
        super(client);
    }

    public final void addFormFields(FormBody.Builder formBuilder, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        Set<String> keys = params.keySet();

        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String key = it.next();
            String value = params.get(key);
            formBuilder.add(key, value);
        }
    }

    /**
     * Post 请求
     */
    public void enqueue(ResponseCallback callback) {
        try {

            // Null and empty URLs both fail here, so callback.onError receives 0 and this message.
            if (url == null || url.length() == 0) {
                throw new IllegalArgumentException("url can not be null !");
            }

            Request.Builder requestBuilder = new Request.Builder().url(url);

            if (tag != null) {
                requestBuilder.tag(tag);
            }

            RequestBody requestBody;
            if(jsonBody.length() > 0) {
                //create() 方法的参数是 json 字符串，不是 File
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            }else {
                FormBody.Builder formBuilder = new FormBody.Builder();
                addFormFields(formBuilder, params);//添加参数
                requestBody = formBuilder.build();
            }

            requestBuilder.post(requestBody);

            Request request = requestBuilder.build();

            client.getOkHttpClient().newCall(request).enqueue(new OkCallbackAdapter (callback));

        } catch (Exception e) {
            callback.onError(0, e.getMessage());
        }
    }

}
