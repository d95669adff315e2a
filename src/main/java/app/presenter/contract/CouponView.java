/*
 * Receives either the coupon list or an int error code with its message.
 */
package app.presenter.contract;

import com.renvelio.cash.mvp.bean.CouponBean;

import java.util.List;

import base.BaseView;

public interface CouponView extends BaseView {

    public void success(List<CouponBean> couponBeanList);

    public void onError(int code, String message);

}
