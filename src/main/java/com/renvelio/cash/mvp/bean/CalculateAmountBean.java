/*
 * Carries five whole-number values as the server sends them, with plain getters and setters;
 * nothing here checks how the amounts relate.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The amounts of a loan before it is applied for.
 */
public class CalculateAmountBean extends BaseBean {

    /**
     * The amounts are long integers, so fractional amounts cannot be held.
     */
    private long loanAmount;
    private long interest;
    /**
     * The amount that will be paid out. The field's name gives the accessors getGetTheAmount
     * and setGetTheAmount.
     */
    private long getTheAmount;
    private long repaymentAmount;
    /**
     * Milliseconds since the epoch.
     */
    private long repaymentDeadline;

    public long getLoanAmount() {
        return loanAmount;
    }

    public long getInterest() {
        return interest;
    }

    public long getGetTheAmount() {
        return getTheAmount;
    }

    public long getRepaymentAmount() {
        return repaymentAmount;
    }

    /**
     * Returns epoch milliseconds, so a formatter can use it directly without unit conversion.
     */
    public long getRepaymentDeadline() {
        return repaymentDeadline;
    }

    public void setLoanAmount(long loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setInterest(long interest) {
        this.interest = interest;
    }

    public void setGetTheAmount(long getTheAmount) {
        this.getTheAmount = getTheAmount;
    }

    public void setRepaymentAmount(long repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentDeadline(long repaymentDeadline) {
        this.repaymentDeadline = repaymentDeadline;
    }
}
