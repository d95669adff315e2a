/*
 * Reads the saved contacts as a list of ContactPersonBean and submits contacts; the submit reports
 * only a BaseBean through its callback.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BaseBean;
import com.renvelio.cash.mvp.bean.ContactPersonBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface ContactApi {

    public void queryContacts(Map<String, String> param, ResultCallback<List<ContactPersonBean>> callback);

    public void submitContacts(Map<String, String> param, ResultCallback<BaseBean> callback);

}
