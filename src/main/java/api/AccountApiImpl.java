/*
 * Sends the account screens' bank and personal-info requests through the application's shared HTTP
 * client and passes each outcome to the caller's ResultCallback. Every method first reloads the
 * client field from the application singleton, then builds a POST with the caller's params and
 * enqueues it. Results therefore arrive later through the callback, never as a return value. Three
 * methods hand the typed bean straight through, while queryBankList reads a raw result string and
 * parses the list itself.
 */
package api;

import app.net.EncryptedResponseCallback;
import app.net.HttpCallback;
import app.presenter.contract.BankInfoApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.BankInfoBean;
import com.renvelio.cash.mvp.bean.BankListBean;
import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.PersonBean;
import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;

import java.util.List;
import java.util.Map;

public class AccountApiImpl implements BankInfoApi {
    /**
     * Every request method overwrites this before use, so it only holds the client fetched by the
     * most recent call; nothing in this class reads it between calls.
     */
    public ApiClient client;

    @Override
    public void queryBankInfo(Map<String, String> params, final ResultCallback<BankInfoBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // The bean is parsed by the HTTP layer, and onError's status code and message are
        // forwarded unchanged, so this method adds no handling of its own.
        client.post().setUrl(ApiUrls.BANK_INFO).setParams(params).setTag(this).enqueue(new HttpCallback<BankInfoBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, BankInfoBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void queryPersonInfo(Map<String, String> params, final ResultCallback<PersonBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.PERSON_INFO).setParams(params).setTag(this).enqueue(new HttpCallback<PersonBean>() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onSuccess(int statusCode, PersonBean bean) {
                callback.onSuccess(statusCode, bean);
            }
        });
    }

    @Override
    public void queryBankList(Map<String, String> params, final ResultCallback<List<BankListBean>> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        // Uses the raw-result callback instead of HttpCallback, so the body arrives as a string
        // with a business code and must be turned into a list here.
        client.post().setUrl(ApiUrls.BANK_LIST).setParams(params).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int statusCode, String msg) {
                callback.onError(statusCode, msg);
            }

            @Override
            public void onResult(int code, String result) {
                // Only code 10000 counts as success. For example, code 10000 with a JSON array of
                // two banks gives a two-element list through onSuccess. Any other code, such as
                // 10001, goes to onFailure with no list and no message.
                if (code == 10000) {
                    List<BankListBean> list = JsonUtils.parseList(result, BankListBean.class);
                    callback.onSuccess(code, list);
                } else {
                    callback.onFailure(code);
                }
            }
        });
    }

    @Override
    public void submitBaseInfo(Map<String, String> params, final ResultCallback<BaseBean> callback) {
        client = BaseApplicton.getInstance().getMyOkHttp();
        client.post().setUrl(ApiUrls.SUBMIT_BASE_INFO).setParams(params).setTag(this).enqueue(new HttpCallback<BaseBean>() {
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
