/*
 * Reads an OkHttp response body once, classifies it as a JSON object, an array or anything else,
 * and posts the matching callback to ApiClient.mainHandler. Objects go to the abstract
 * onJsonObject and arrays to onJsonArray, which does nothing unless overridden. Read failures,
 * invalid JSON and other JSON values go to onError with the HTTP status.
 */
package app.net;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import network.ApiClient;

public abstract class JsonResponseCallback implements ResponseCallback {
    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public final void onResponse(final Response response) {
         String body = null;

         final ResponseBody responseBody = response.body();

         try {
             // string() consumes the body; the finally block closes it whether reading succeeds or
             // fails.
             body = responseBody.string();
         } catch (IOException e) {
             e.printStackTrace();
             //不会走到onJsonObject和onJsonArray
             ApiClient.mainHandler.post(new Runnable() {
                 @Override
                 public void run() {
                     onError(response.code(), "fail read response body");
                 }
             });
             // Returning here keeps parsing from running on a body that was never read.
             return;
         } finally {
             responseBody.close();
         }

        // Captured by the error Runnables so their message can quote the full body.
        final String finalBody = body;
        try {
             // nextValue reads only the first JSON value, so trailing text is not checked. An
             // empty body throws JSONException, and a body such as 42 or null yields a value of
             // neither type, which lands in the else branch.
             final Object jsonValue = new JSONTokener(body).nextValue();
            if (jsonValue instanceof JSONObject) {
                //json结构合法，body是一个json对象
                ApiClient.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onJsonObject(response.code(), (JSONObject) jsonValue);
                    }
                });
            } else if (jsonValue instanceof JSONArray) {
                //json结构合法，body是一个json数组
                ApiClient.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onJsonArray(response.code(), (JSONArray) jsonValue);
                    }
                });
            } else {
                //json结构合法，但是不是body既不json数组也不是json对象
                ApiClient.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(response.code(), "fail parse jsonobject, body=" + finalBody);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            //json结构非法，body不是合法的json字符串
            ApiClient.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onError(response.code(), "fail parse jsonobject, body=" + finalBody);
                }
            });
        }

    }

    public abstract void onJsonObject(int code, JSONObject jsonObject);

    /**
     * By default arrays are ignored, so an array reply is dropped without any callback unless a
     * subclass overrides this.
     */
    public void onJsonArray(int code, JSONArray jsonArray) {

    }
}
