/*
 * One lookup that passes a BorrowingStatusBean to its callback, given string parameters.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.BorrowingStatusBean;

import java.util.Map;

import callback.ResultCallback;

public interface BorrowingStatusApi {

    public void queryBorrowingStatus(Map<String, String> param, ResultCallback<BorrowingStatusBean> callback);

}
