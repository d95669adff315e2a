/*
 * Holds one order's amounts as longs, along with its bank card, status, deadline and the list of
 * ProcessListBean steps, all as plain mutable properties.
 */
package com.renvelio.cash.mvp.bean;

import java.util.List;

/**
 * The details of one order, with the steps it went through.
 */
public class OrderDetailsBean extends BaseBean {

    private String loanNumber;
    /**
     * Amounts here are longs, unlike LoanProgressBean and OrderListBean, where loanAmount is a
     * String.
     */
    private long loanAmount;
    private int numberLoanDays;
    /**
     * Kept as its own field rather than derived; nothing here works it out from loanAmount,
     * interest and penaltyAmount.
     */
    private long repaymentAmount;
    /**
     * The amount actually paid out. The field's name gives the accessors getGetTheAmount and
     * setGetTheAmount.
     */
    private long getTheAmount;
    private long interest;
    /**
     * Zero unless set, since a long field defaults to 0.
     */
    private long penaltyAmount;
    private String bankName;
    /**
     * Stored as the full text given; nothing here masks or formats the number.
     */
    private String bankCardNumber;
    /**
     * Any int is accepted; the setter does not check it.
     */
    private int orderStatus;
    /**
     * Milliseconds since the epoch.
     */
    private long repaymentDeadline;
    /**
     * Null until set; the getter returns the list itself, not a copy.
     */
    private List<ProcessListBean> processList;

    public String getLoanNumber() {
        return loanNumber;
    }

    public long getLoanAmount() {
        return loanAmount;
    }

    public int getNumberLoanDays() {
        return numberLoanDays;
    }

    public long getRepaymentAmount() {
        return repaymentAmount;
    }

    public long getGetTheAmount() {
        return getTheAmount;
    }

    public long getInterest() {
        return interest;
    }

    public long getPenaltyAmount() {
        return penaltyAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getRepaymentDeadline() {
        return repaymentDeadline;
    }

    public List<ProcessListBean> getProcessList() {
        return processList;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setLoanAmount(long loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setNumberLoanDays(int numberLoanDays) {
        this.numberLoanDays = numberLoanDays;
    }

    public void setRepaymentAmount(long repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setGetTheAmount(long getTheAmount) {
        this.getTheAmount = getTheAmount;
    }

    public void setInterest(long interest) {
        this.interest = interest;
    }

    public void setPenaltyAmount(long penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRepaymentDeadline(long repaymentDeadline) {
        this.repaymentDeadline = repaymentDeadline;
    }

    public void setProcessList(List<ProcessListBean> processList) {
        this.processList = processList;
    }
}
