/*
 * Loads the job form data as a JobBean and submits it; the submit is answered only with a
 * BaseBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.JobBean;

import java.util.Map;

import callback.ResultCallback;

public interface JobApi {

    public void queryJobData(Map<String, String> param, ResultCallback<JobBean> callback);

    public void submitJobData(Map<String, String> param, ResultCallback<BaseBean> callback);

}
