/*
 * Loads the personal data form as a PersonBean and submits it; the submit is answered only with a
 * BaseBean.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.PersonBean;

import java.util.Map;

import callback.ResultCallback;

public interface PersonApi {

    public void queryPersonData(Map<String, String> param, ResultCallback<PersonBean> callback);

    public void submitPersonData(Map<String, String> param, ResultCallback<BaseBean> callback);

}
