/*
 * Reads an OkHttp response body once, tries to parse it as a ResultBean envelope and decrypt the
 * envelope's data field, and then posts either onResult or onError to ApiClient.mainHandler. The
 * data field is split into a prefix, cipher text and key before CryptoUtils.decrypt runs.
 * Subclasses supply onResult and the error handling from ResponseCallback; every callback runs
 * through the main handler, never on the thread that called onResponse.
 */
package app.net;

import app.util.JsonUtils;

import android.text.TextUtils;

import com.renvelio.cash.mvp.bean.ResultBean;

import java.io.IOException;

import logging.Logger;

import okhttp3.Response;
import okhttp3.ResponseBody;

import network.ApiClient;
import http.CryptoUtils;

public abstract class EncryptedResponseCallback implements ResponseCallback {
    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public final void onResponse(final Response response) {
        String body = null;

        final ResponseBody responseBody = response.body();

        try {
            // string() pulls the whole body into memory at once; the finally block closes the body
            // whether this read succeeds or fails.
            body = responseBody.string();
            Logger.log("解密前=" + body);
        } catch (IOException e) {
            e.printStackTrace();
            //不会走到onResult
            ApiClient.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onError(response.code(), "fail read response body1");
                }
            });
            // Returning here means no onResult is posted after a failed read.
            return;
        } finally {
            responseBody.close();
        }

        ResultBean resultBean=null;

        if (!TextUtils.isEmpty(body)){

            // A body that is no envelope, or an envelope without data (errors, submits), keeps the
            // raw text it was read as; data that is there but does not split or decrypt ends in
            // onError.
            try {
                resultBean = JsonUtils.parseObject(body, ResultBean.class);
                String encryptedStr = resultBean.getData();
                // Data is split into an 8-character prefix, a middle cipher text and a
                // 64-character hex key at the end; for 100 characters that is 0–8, 8–36 and
                // 36–100. Data shorter than 72 characters makes one of these substring calls
                // throw.
                String cipherText = encryptedStr.substring(8, encryptedStr.length() - 64);
                String keyHex = encryptedStr.substring(encryptedStr.length() - 64);
                String random = encryptedStr.substring(0, 8);

                body = CryptoUtils.decrypt(cipherText, keyHex, random);
                Logger.log("解密后===" + body );
            } catch (Exception e) {
                e.printStackTrace();
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getData())) {
                    ApiClient.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onError(response.code(), "fail decrypt response data");
                        }
                    });
                    return;
                }
            }
        }

        // Anonymous Runnables can only capture effectively final locals, and body is reassigned
        // above, hence these copies.
        final String finalBody = body;
        final ResultBean finalBean = resultBean;

        ApiClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // The code passed here comes from the envelope, while each onError call gets
                    // the HTTP status. If the body was empty or did not parse, finalBean is null,
                    // this call throws, and the catch reports onError instead.
                    onResult(finalBean.getResultCode(), finalBody);
                }catch (Exception e){
                    e.printStackTrace();
                    onError(response.code(), "fail read response body1");
                }

            }
        });

    }

    /**
     * Runs on the main handler's thread with the decrypted text, or with the raw body when there
     * was no data to decrypt.
     */
    public abstract void onResult(int code,String body);
}
