/*
 * Adapts OkHttp's Callback to the app's ResponseCallback, so an enqueued call can report to an
 * HttpCallback; the adapter keeps no state beyond the callback it wraps.
 */
package adapter;

import java.io.IOException;

import app.net.ResponseCallback;
import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands OkHttp's answer to a ResponseCallback. A response goes on as it is (the callbacks post to
 * the main thread themselves); a failed call becomes onError(0, message) on the main thread.
 */
public class OkCallbackAdapter implements Callback {

    private final ResponseCallback callback;

    public OkCallbackAdapter(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        ApiClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failed call has no HTTP response, so 0 is passed as the code.
                callback.onError(0, e.getMessage());
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Runs on OkHttp's callback thread, where HttpCallback then reads the body.
        callback.onResponse(response);
    }
}
