/*
 * One lookup that passes a ServiceBean to its callback, given string parameters.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.ServiceBean;

import java.util.Map;

import callback.ResultCallback;

public interface ServiceApi {

    public void queryService(Map<String,String> param, ResultCallback<ServiceBean> callback);

}
