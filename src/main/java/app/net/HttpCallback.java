/*
 * Turns one HTTP response into either onSuccess or onError, always delivered through
 * ApiClient.mainHandler. The body is read and closed first, then parsed as the envelope; then data
 * is decrypted and parsed into the type found by reflection on the subclass.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util.JsonUtils;
import com.renvelio.cash.mvp.bean.ResultBean;
import http.CryptoUtils;
import network.ApiClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the server's envelope {resultCode, resultMsg, data}, decrypts data and parses it into T
 * (the type argument of the subclass). onSuccess gets the envelope's resultCode and the bean, or
 * null when the answer carries no data. A body that is no envelope, or data that does not
 * decrypt, ends in onError with the HTTP status. Every callback runs on the main thread.
 */
public abstract class HttpCallback<T> implements ResponseCallback {

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onResponse(final Response response) {
        final String body;
        ResponseBody responseBody = response.body();
        try {
            // A response body can be read only once; the finally closes it on every path,
            // including a failed read.
            body = responseBody.string();
        } catch (IOException e) {
            postError(response.code(), "fail read response body");
            return;
        } finally {
            responseBody.close();
        }
        // Only a null from parseObject counts as failure here; an envelope with missing fields
        // passes on.
        final ResultBean resultBean = JsonUtils.parseObject(body, ResultBean.class);
        if (resultBean == null) {
            postError(response.code(), "fail parse response body");
            return;
        }
        T bean = null;
        String data = resultBean.getData();
        if (!TextUtils.isEmpty(data)) {
            try {
                // The string is split by position: for 100 characters, characters 8 to 35 go
                // first, the last 64 second and the first 8 third. Data shorter than 72 characters
                // makes substring throw, which the catch below turns into the decrypt error.
                String plain = CryptoUtils.decrypt(data.substring(8, data.length() - 64),
                        data.substring(data.length() - 64), data.substring(0, 8));
                bean = JsonUtils.parseObject(plain, beanClass());
            } catch (Exception e) {
                postError(response.code(), "fail decrypt response data");
                return;
            }
        }
        // Copied to a final local so the Runnable can capture it.
        final T finalBean = bean;
        ApiClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(resultBean.getResultCode(), finalBean);
            }
        });
    }

    private void postError(final int code, final String msg) {
        ApiClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onError(code, msg);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Class<T> beanClass() {
        // T comes from the class that directly extends HttpCallback: new HttpCallback<UserBean>()
        // {} gives UserBean, and a parameterised argument such as List<UserBean> gives its raw
        // type List.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<T>) type;
    }

    public abstract void onSuccess(int code, T t);

    @Override
    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    /**
     * Called by onError unless a subclass overrides onError itself.
     */
    public void onFailure(int code, String msg) {
    }
}
