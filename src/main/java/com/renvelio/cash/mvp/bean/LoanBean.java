/*
 * Describes one loan term with two int fields, two boxed Long bounds and a float rate, each with a
 * plain getter and setter.
 */
package com.renvelio.cash.mvp.bean;

/**
 * One loan term of the product: its days, amount range and daily rate.
 */
public class LoanBean extends BaseBean {

    private int loanPeriod;
    private int numberLoanDays;
    /**
     * Objects, compared with equals by the product screen.
     */
    private Long minMoney;
    /**
     * Boxed like minMoney, so it can be null and must be compared with equals, not with ==.
     */
    private Long maxMoney;
    /**
     * The daily rate in hundredths of a percent: 80 is shown as 0.8%.
     */
    private float showRate;

    public int getLoanPeriod() {
        return loanPeriod;
    }

    public int getNumberLoanDays() {
        return numberLoanDays;
    }

    public Long getMinMoney() {
        return minMoney;
    }

    public Long getMaxMoney() {
        return maxMoney;
    }

    public float getShowRate() {
        return showRate;
    }

    public void setLoanPeriod(int loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setNumberLoanDays(int numberLoanDays) {
        this.numberLoanDays = numberLoanDays;
    }

    public void setMinMoney(Long minMoney) {
        this.minMoney = minMoney;
    }

    public void setMaxMoney(Long maxMoney) {
        this.maxMoney = maxMoney;
    }

    /**
     * The rate is stored raw; dividing by 100 gives the percent shown, so 25 becomes 0.25%.
     */
    public void setShowRate(float showRate) {
        this.showRate = showRate;
    }
}
