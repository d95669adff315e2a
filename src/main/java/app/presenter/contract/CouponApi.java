/*
 * One call that passes the available coupons to its callback as a list.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.CouponBean;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public interface CouponApi {

    public void queryAvailableCoupons(Map<String, String> param, ResultCallback<List<CouponBean>> callback);

}
