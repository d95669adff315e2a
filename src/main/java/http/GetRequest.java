/*
 * Builds the final url from the inherited url and params, adds the tag, and gives the call to the
 * shared OkHttpClient; the answer reaches callback through OkCallbackAdapter.
 */
package http;

import java.util.Map;

import adapter.OkCallbackAdapter;
import app.net.ResponseCallback;
import network.ApiClient;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request: params are added to the url's query.
 */
public class GetRequest extends ParamsRequestBuilder<GetRequest> {

    public GetRequest(ApiClient client) {
        super(client);
    }

    public void enqueue(ResponseCallback callback) {
        try {
            // HttpUrl.get throws on a malformed url, which lands in the catch below.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            // A null params map sends the bare url; addQueryParameter encodes each name and value.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build()).get();
            if (tag != null) {
                requestBuilder.tag(tag);
            }
            client.getOkHttpClient().newCall(requestBuilder.build()).enqueue(new OkCallbackAdapter(callback));
        } catch (Exception e) {
            // Reported as code 0, the code the presenters treat as no answer; this call runs on
            // the caller's thread, not through the adapter.
            callback.onError(0, e.getMessage());
        }
    }
}
