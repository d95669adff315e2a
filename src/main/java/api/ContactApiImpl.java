/*
 * Reads and submits the user's contact persons over the shared HTTP client. Each call POSTs the
 * caller's params and answers through a ResultCallback when the response arrives. The list query
 * gets a raw result string and parses it into ContactPersonBean objects itself, while the
 * submission gets a typed BaseBean from the HTTP layer.
 */
package api;

import app.net.EncryptedResponseCallback;
import app.net.HttpCallback;
import app.presenter.contract.ContactApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.ContactPersonBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.List;
import java.util.Map;

public class ContactApiImpl implements ContactApi {
    public ApiClient client;

    @Override
    public void queryContacts(Map<String, String> params, final ResultCallback<List<ContactPersonBean>> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.CONTACTS).setParams(params).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onResult(int statusCode, String result) {
                // No code is checked here, unlike the bank and coupon list queries. Every result
                // string is parsed and passed to onSuccess along with whatever statusCode came
                // with it.
                List<ContactPersonBean> list = JsonUtils.parseList(result, ContactPersonBean.class);
                callback.onSuccess(statusCode, list);
            }
        });

    }

    @Override
    public void submitContacts(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.SUBMIT_CONTACTS).setParams(params).setTag(this).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, BaseBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }
}
