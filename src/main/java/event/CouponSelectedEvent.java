/*
 * Immutable carrier of the picked coupon's id, set once in the constructor.
 */
package event;

/**
 * Posted when the user picks a coupon in SelectCouponActivity.
 */
public class CouponSelectedEvent {

    private final String couponId;

    public CouponSelectedEvent(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }
}
