/*
 * Carries one int status with a getter and setter; the code here gives its values no meaning.
 */
package com.renvelio.cash.mvp.bean;

/**
 * State of the account binding step.
 */
public class MoheStatusBean extends BaseBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
