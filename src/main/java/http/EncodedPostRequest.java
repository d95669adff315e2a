/*
 * Builds an asynchronous POST through the client's OkHttp instance, first passing the URL and
 * parameters through HttpUtils. A non-empty jsonBody is sent as a JSON body; otherwise params
 * become a form body. The builder-base setters must run before enqueue, and any exception while
 * building is reported to the callback instead of being thrown.
 */
package http;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import adapter.OkCallbackAdapter;
import network.ApiClient;
import api.HttpUtils;
import app.net.ResponseCallback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class EncodedPostRequest extends ParamsRequestBuilder<EncodedPostRequest> {

    /**
     * Empty means form mode; any non-empty text switches enqueue to a JSON body, and params are
     * then ignored.
     */
    public String jsonBody = "";

    public EncodedPostRequest(ApiClient client) {
        super(client);
    }

    /**
     * Copies each map entry into the form builder in key-set order; a null or empty map adds
     * nothing, giving an empty form.
     */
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

            if (url == null || url.length() == 0) {
                throw new IllegalArgumentException("url can not be null !");
            }

            Request.Builder requestBuilder = new Request.Builder().url(HttpUtils.processUrl(url));

            if (tag != null) {
                requestBuilder.tag(tag);
            }

            RequestBody requestBody;
            if(jsonBody.length() > 0) {
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            }else {
                FormBody.Builder formBuilder = new FormBody.Builder();
                addFormFields(formBuilder, HttpUtils.processParams(params));//添加参数
                requestBody = formBuilder.build();
            }

            //create() 方法的参数是 json 字符串，不是 File

            requestBuilder.post(requestBody);

            Request request = requestBuilder.build();

            client.getOkHttpClient().newCall(request).enqueue(new OkCallbackAdapter (callback));

        } catch (Exception e) {
            // For example, an unset or empty URL ends here as onError(0, "url can not be null !").
            callback.onError(0, e.getMessage());
        }
    }

}
