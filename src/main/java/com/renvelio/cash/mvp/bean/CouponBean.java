/*
 * Mutable BaseBean-derived holder for a coupon, with identifiers and text as strings, codes as
 * ints, and amounts and periods as long or float, each behind a direct getter and setter. Nothing
 * is validated, so no rule linking one field to another is enforced here.
 */
package com.renvelio.cash.mvp.bean;

public class CouponBean extends BaseBean{

    private int availability;
    private String couponId;
    private String couponName;
    private int couponType;
    /**
     * deduct and validityPeriod are long, so values above 2,147,483,647, the int limit, fit
     * without overflow; both read 0 until set.
     */
    private long deduct;
    private String description;
    /**
     * discount is a float with about seven significant digits, so a value such as 0.1 is stored as
     * the nearest binary float, not exactly 0.1.
     */
    private float discount;
    /**
     * loanPeriod is a String, unlike the numeric fields around it, so it keeps whatever text it is
     * given.
     */
    private String loanPeriod;
    private int preferentialWay;
    private int status;
    private long validityPeriod;

    public int getAvailability() {
        return availability;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public long getDeduct() {
        return deduct;
    }

    public String getDescription() {
        return description;
    }

    public float getDiscount() {
        return discount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public int getPreferentialWay() {
        return preferentialWay;
    }

    public int getStatus() {
        return status;
    }

    public long getValidityPeriod() {
        return validityPeriod;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDeduct(long deduct) {
        this.deduct = deduct;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setPreferentialWay(int preferentialWay) {
        this.preferentialWay = preferentialWay;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidityPeriod(long validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
