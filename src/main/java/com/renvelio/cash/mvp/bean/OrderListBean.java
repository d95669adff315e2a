/*
 * One order in a list row, kept as strings for the id, number and amount, plus a long date and an
 * int status, each with a plain getter and setter.
 */
package com.renvelio.cash.mvp.bean;

/**
 * One row of the user's order list.
 */
public class OrderListBean extends BaseBean {

    private String orderId;
    private String loanNumber;
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String loanAmount;
    /**
     * Application time in milliseconds since the epoch.
     */
    private long date;
    private int orderStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public long getDate() {
        return date;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * If no date is set, the default of 0 reads as the epoch itself.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
