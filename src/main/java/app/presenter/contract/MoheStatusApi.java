/*
 * Reads the status as a MoheStatusBean and submits; the submit reports only a BaseBean through its
 * callback.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.MoheStatusBean;

import java.util.Map;

import callback.ResultCallback;

public interface MoheStatusApi {

    public void queryMoheStatus(Map<String,String> param,ResultCallback<MoheStatusBean> callback);

    public void submitMohe(Map<String,String> param,ResultCallback<BaseBean> callback);

}
