/*
 * One submit call whose outcome reaches the callback only as a BaseBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;

import java.util.Map;

import callback.ResultCallback;

public interface RequestApi {

    public void submitRequest(Map<String, String> param, ResultCallback<BaseBean> callback);

}
