/*
 * Loads the order list by posting the caller's parameters to QUERY_ORDER_LIST. It uses
 * EncryptedResponseCallback, which hands back a result code and a JSON string, and parses the list
 * itself. Only a matching code leads to parsing and onSuccess. Other codes go to onFailure, and
 * transport errors go to onError.
 */
package api;

import network.ApiClient;
import network.ApiUrls;
import callback.ResultCallback;
import app.net.EncryptedResponseCallback;
import app.presenter.contract.OrderListApi;
import app.util.JsonUtils;
import com.renvelio.cash.mvp.base.BaseApplicton;
import com.renvelio.cash.mvp.bean.OrderListBean;

import java.util.List;
import java.util.Map;

public class OrderListApiImpl implements OrderListApi {

    public ApiClient myOkHttp;
    @Override
    public void queryOrderList(Map<String, String> param, final ResultCallback<List<OrderListBean>> callback) {
        myOkHttp= BaseApplicton.getInstance().getMyOkHttp();
        myOkHttp.encodedPost().setUrl(ApiUrls.QUERY_ORDER_LIST).setParams(param).setTag(this).enqueue(new EncryptedResponseCallback() {
            @Override
            public void onError(int errCode, String error_msg) {
                callback.onError(errCode, error_msg);
            }

            @Override
            public void onResult(int code, String json) {
                // Only code 10000 counts as success, and the JSON string is then parsed into a
                // List of OrderListBean. For any other code, say 10001, the body is ignored and
                // only onFailure(10001) is called.
                if (code==10000){
                    List<OrderListBean> orderListBeans = JsonUtils.parseList( json, OrderListBean.class);
                    callback.onSuccess(code, orderListBeans);
                }else
                    callback.onFailure(code);
            }
        });

    }
}
