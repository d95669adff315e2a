/*
 * loadCoupons sends the phone, the token and the status with a fixed page and size, and hands the
 * resulting list straight to view.success through ViewCallback's done.
 */
package presenter;

import com.renvelio.cash.mvp.bean.CouponBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.CouponApiImpl;
import app.presenter.contract.CouponApi;
import app.presenter.contract.CouponView;
import app.util.UserManager;
import r1.MvpPresenter;

/**
 * Presenter of one list of the user's coupons: those of every type with one status.
 */
public class CouponPresenter extends MvpPresenter<CouponView> {

    public CouponApi couponApi = new CouponApiImpl();

    /**
     * status: 2 unused, 3 used, 4 expired. The view sets its own state from the list.
     */
    public void loadCoupons(int status) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getPhone());
        params.put("token", UserManager.getToken());
        // The status goes out as its decimal text, so 3 is sent as "3".
        params.put("status", String.valueOf(status));
        // Page "0" with size "500" is the only page ever asked for, so the list holds no more than
        // one answer returns.
        params.put("page", "0");
        params.put("size", "500");
        couponApi.queryAvailableCoupons(params, new ViewCallback<List<CouponBean>>(this, true) {
            @Override
            void done(List<CouponBean> coupons) {
                view.success(coupons);
            }
        });
    }
}
