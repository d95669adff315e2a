/*
 * Each builder call returns a new request object bound to this client, so settings on one request
 * never carry into the next; all of them reach the same OkHttpClient through getOkHttpClient.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import http.EncodedPostRequest;
import http.GetRequest;
import http.MultipartRequest;
import http.PostRequest;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: hands out the request builders, all sharing one OkHttpClient. Callbacks
 * are delivered on mainHandler.
 */
public class ApiClient {

    /**
     * Static and bound to the main looper when the class loads, so one handler serves every
     * client.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient okHttpClient;

    public ApiClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public PostRequest post() {
        return new PostRequest(this);
    }

    public EncodedPostRequest encodedPost() {
        return new EncodedPostRequest(this);
    }

    public MultipartRequest multipart() {
        return new MultipartRequest(this);
    }

    public GetRequest get() {
        return new GetRequest(this);
    }
}
