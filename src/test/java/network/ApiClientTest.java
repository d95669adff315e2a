/*
 * Every test here drives real network code against a server and checks the code and value that
 * reach a callback. Each call is asynchronous, so its callback records the outcome in a Result or
 * a one-element array. TestServer.await then runs the main looper until that slot is filled, or
 * fails after ten seconds. Most tests use the shared stub server, and some depend on earlier steps
 * there: a user is registered before sign-in or upload, and setRegisterMethod runs before the
 * version check. getAndErrorPaths instead starts its own throwaway HttpServer, so it can serve
 * bodies the stub server never sends.
 */
package network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BankListBean;
import com.renvelio.cash.mvp.bean.CheckVersionBean;
import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.mvp.bean.UploadBean;
import com.renvelio.cash.mvp.bean.UserBean;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.AccountApiImpl;
import api.CouponApiImpl;
import api.CurrentUserApiImpl;
import api.ImageUploadApiImpl;
import api.RegisterApiImpl;
import api.UserApiImpl;
import app.net.EncryptedResponseCallback;
import app.net.HttpCallback;
import app.net.JsonResponseCallback;
import callback.ResultCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;
import support.TestServer;

/**
 * The data layer's paths: api/*ApiImpl -> ApiClient -> OkHttp -> the stub server -> callback on the
 * main thread, and the error paths those callbacks take.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Held in a static field, so TestServer.get runs when the class loads, before any test builds
     * an api object.
     */
    private static final StubServer server = TestServer.get();

    /** Records what a ResultCallback was given. */
    static class Result<T> implements ResultCallback<T> {
        /**
         * Boxed so that null can mean no answer yet, while any int, zero included, means one of
         * the three callbacks ran.
         */
        Integer code;
        T value;
        String error;

        public void onSuccess(int code, T result) {
            this.code = code;
            this.value = result;
        }

        public void onError(int code, String msg) {
            this.code = code;
            this.error = msg;
        }

        /**
         * Only the code is kept here; value and error both stay null, which is how a test can tell
         * a failure from an error.
         */
        public void onFailure(int code) {
            this.code = code;
        }

        /**
         * Returns this so a test can chain user.await().code; it throws an AssertionError if no
         * callback runs within ten seconds.
         */
        Result<T> await() {
            TestServer.await(() -> code != null);
            return this;
        }
    }

    /**
     * Pairs the arguments as key, value. For example, params("a", "1", "b", "2") gives {a=1, b=2},
     * and params() gives an empty map. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key, and a repeated key keeps its last value.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The password is fixed as secret1, which the sign-in test then reuses. The helper fails the
     * calling test unless the answer carries the success code 10000.
     */
    private static UserBean register(String username) {
        Result<UserBean> user = new Result<>();
        new RegisterApiImpl().queryRegisterUser(params("username", username, "password", "secret1"), user);
        assertEquals(10000, (int) user.await().code);
        return user.value;
    }

    @Test
    public void postDecryptsTheAnswerIntoTheBean() {
        // Sets a value on the server first, so the 2 read back at 102 can only have come from the
        // decrypted answer.
        server.setRegisterMethod(2);
        Result<CheckVersionBean> version = new Result<>();
        new UserApiImpl().checkVersion(params("phone", "", "v", "1.0.0", "o", "1"), version);
        assertEquals(10000, (int) version.await().code);
        assertEquals(2, version.value.getRegisterMethod());
    }

    @Test
    public void encodedPostSignsInAndPassesOtherCodesOn() {
        UserBean registered = register("dataLayerUser");
        Result<UserBean> wrong = new Result<>();
        // With a wrong password, the server's code -20007 reaches the callback unchanged, and no
        // bean is handed over.
        new CurrentUserApiImpl().queryUserLogin(params("username", "dataLayerUser", "password", "nope"), wrong);
        assertEquals(-20007, (int) wrong.await().code);
        assertNull(wrong.value);

        Result<UserBean> right = new Result<>();
        new CurrentUserApiImpl().queryUserLogin(params("username", "dataLayerUser", "password", "secret1"), right);
        assertEquals(10000, (int) right.await().code);
        // Matching the id returned by register shows the sign-in found that same stored user.
        assertEquals(registered.getUserId(), right.value.getUserId());
        assertFalse(right.value.getToken().isEmpty());
    }

    @Test
    public void listsComeThroughTheEncryptedCallback() {
        Result<List<BankListBean>> banks = new Result<>();
        new AccountApiImpl().queryBankList(params(), banks);
        assertEquals(10000, (int) banks.await().code);
        // The count is compared against the server's own settings rather than a fixed number.
        assertEquals(server.getState().settings.banks.size(), banks.value.size());
        assertEquals("Bank Central Asia", banks.value.get(0).getBankName());

        Result<List<CouponBean>> coupons = new Result<>();
        // A token the server does not know gives -9999, and the list callback then hands over no
        // value.
        new CouponApiImpl().queryAvailableCoupons(params("token", "unknown"), coupons);
        assertEquals(-9999, (int) coupons.await().code);
        assertNull(coupons.value);
    }

    @Test
    public void multipartUploadIsStoredOnTheServer() throws Exception {
        UserBean user = register("uploadUser");
        // The file holds known bytes, so the round trip at 146 can be checked byte for byte.
        File photo = File.createTempFile("npwp", ".jpg");
        byte[] bytes = "jpeg bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);

        Result<UploadBean> upload = new Result<>();
        new ImageUploadApiImpl().uploadFile(params("token", user.getToken(), "type", "3"), photo.getPath(), upload);
        assertEquals(10000, (int) upload.await().code);
        // Uses a plain OkHttpClient, bypassing the app's client, to read what the server stored.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + upload.value.getUrl()).build())
                .execute().body().bytes();
        assertArrayEquals(bytes, stored);
    }

    @Test
    public void getAndErrorPaths() throws Exception {
        HttpServer fixture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixture.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /json echoes the raw query string, /garbled sends the success code with 80 x
            // characters as data, and any other path gets an empty body.
            String body = path.equals("/json") ? new JSONObject().fluentPut("query", exchange.getRequestURI().getQuery()).toJSONString()
                    : path.equals("/garbled") ? "{\"resultCode\":10000,\"data\":\"" + "x".repeat(80) + "\"}" : "";
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // For this HttpServer a length of -1 means no body, while 0 would mean a chunked body
            // of unknown length.
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        fixture.start();
        String base = "http://127.0.0.1:" + fixture.getAddress().getPort() + "/";
        // Calls the app's ApiClient directly, with no api implementation in between.
        ApiClient client = BaseApplicton.getInstance().getMyOkHttp();
        try {
            String[] got = new String[1];
            // The params of a GET go into the query string, so the echoed "id=7" proves they were
            // sent; the 200 is the HTTP status.
            client.get().setUrl(base + "json").setParams(params("id", "7")).enqueue(new JsonResponseCallback() {
                public void onJsonObject(int code, org.json.JSONObject jsonObject) {
                    got[0] = code + " " + jsonObject.optString("query");
                }

                public void onJsonArray(int code, JSONArray jsonArray) {
                }

                public void onError(int code, String msg) {
                    got[0] = "error";
                }
            });
            TestServer.await(() -> got[0] != null);
            assertEquals("200 id=7", got[0]);

            // data that does not decrypt, an empty body, and no server at all
            for (String url : new String[]{base + "garbled", base + "empty", "http://127.0.0.1:1/"}) {
                String[] bean = new String[1];
                // Both callback kinds are run against every url, so each failure path is checked
                // for both.
                client.post().setUrl(url).enqueue(new HttpCallback<UserBean>() {
                    public void onSuccess(int code, UserBean userBean) {
                        bean[0] = "success";
                    }

                    public void onFailure(int code, String msg) {
                        bean[0] = "failure " + code;
                    }
                });
                String[] list = new String[1];
                client.post().setUrl(url).enqueue(new EncryptedResponseCallback() {
                    public void onResult(int code, String body) {
                        list[0] = code + " " + body;
                    }

                    public void onError(int code, String msg) {
                        list[0] = "error " + code;
                    }
                });
                TestServer.await(() -> bean[0] != null && list[0] != null);
                boolean unreachable = url.endsWith(":1/");
                // A server that answered yields its HTTP status, 200, even though the body was
                // unusable; no answer at all yields 0. For example, garbled gives "failure 200"
                // and port 1 gives "failure 0".
                assertEquals(unreachable ? "failure 0" : "failure 200", bean[0]);
                assertEquals(unreachable ? "error 0" : "error 200", list[0]);
            }
        } finally {
            // This sits in finally so the port is released even when an assertion fails; 0 means
            // the server stops without waiting.
            fixture.stop(0);
        }
    }
}
