/*
 * One lookup that passes an InfoStatusBean to its callback, given string parameters.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.InfoStatusBean;

import java.util.Map;

import callback.ResultCallback;

public interface InfoStatusApi {

    public void queryInfoStatus(Map<String, String> param, ResultCallback<InfoStatusBean> callback);

}
