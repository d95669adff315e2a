/*
 * Holds the current order's number, amounts, days, deadline, status and repayment account as plain
 * properties; the amounts are strings here, while the days and the deadline are numbers.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The user's current loan order as LOAN_INFO reports it; the ongoing screens get it as an argument.
 */
public class LoanProgressBean extends BaseBean {

    private String orderId;
    /**
     * As OngoingFragment reads it: 1/2/6 in audit, 3/8 refused, 4 waiting for repayment, 5 repaying
     * into refundBank, 7 repaid; the screens set 23 to choose a repayment bank.
     */
    private int orderStatus;
    private String loanNumber;
    /**
     * Held as text, so formatting or arithmetic needs a parse first; OrderDetailsBean keeps the
     * same amount as a long.
     */
    private String loanAmount;
    private int numberLoanDays;
    /**
     * Also text; RefundBankInformationBean carries its own repaymentAmount as a long.
     */
    private String repaymentAmount;
    /**
     * Milliseconds since the epoch.
     */
    private long repaymentDeadline;
    /**
     * The bank account to repay into, once one is chosen.
     */
    private RefundBankInformationBean refundBank;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public int getNumberLoanDays() {
        return numberLoanDays;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public long getRepaymentDeadline() {
        return repaymentDeadline;
    }

    public RefundBankInformationBean getRefundBank() {
        return refundBank;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The setter takes any int; nothing here limits the value to the codes listed on the field.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setNumberLoanDays(int numberLoanDays) {
        this.numberLoanDays = numberLoanDays;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentDeadline(long repaymentDeadline) {
        this.repaymentDeadline = repaymentDeadline;
    }

    public void setRefundBank(RefundBankInformationBean refundBank) {
        this.refundBank = refundBank;
    }
}
