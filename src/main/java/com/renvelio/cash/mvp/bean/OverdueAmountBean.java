/*
 * Two long amounts with plain accessors; repaymentAmount already includes the penalty, so adding
 * the two would count the penalty twice.
 */
package com.renvelio.cash.mvp.bean;

/**
 * What is owed now on the order being repaid.
 */
public class OverdueAmountBean extends BaseBean {

    /**
     * The whole amount to repay, penalty included.
     */
    private long repaymentAmount;
    /**
     * Zero unless set.
     */
    private long penaltyAmount;

    public long getRepaymentAmount() {
        return repaymentAmount;
    }

    public long getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setRepaymentAmount(long repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setPenaltyAmount(long penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }
}
