/*
 * Receives progress updates, the raw OkHttp response, or an error code with a message.
 */
package app.net;

import okhttp3.Response;

public interface ResponseCallback {

    void onProgress(long current, long total);

    void onResponse(Response response);

    void onError(int code, String msg);
}
