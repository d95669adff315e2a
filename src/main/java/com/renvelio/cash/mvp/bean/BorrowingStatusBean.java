/*
 * Holds one integer status with a plain getter and setter; no values are defined here.
 */
package com.renvelio.cash.mvp.bean;

/**
 * Whether the user may apply for a loan now.
 */
public class BorrowingStatusBean extends BaseBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
