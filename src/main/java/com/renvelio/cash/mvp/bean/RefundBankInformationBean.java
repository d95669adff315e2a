/*
 * Holds a repayment account's bank code, name, logo path, account number, expiry and amount as
 * plain mutable properties; showing the logo needs imageDomain and refundBankLogo read together.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The virtual account that a loan is repaid into.
 */
public class RefundBankInformationBean extends BaseBean {

    private String refundBankCode;
    private String refundBankName;
    /**
     * Path of the logo, joined to imageDomain for display.
     */
    private String refundBankLogo;
    private String imageDomain;
    /**
     * The number the repayment goes to; it holds only until refundBankCardNumberValidityPeriod has
     * passed.
     */
    private String refundBankCardNumber;
    /**
     * Milliseconds since the epoch until which the account number is valid.
     */
    private long refundBankCardNumberValidityPeriod;
    /**
     * A long, unlike the String repaymentAmount of LoanProgressBean, so it can be formatted
     * without parsing.
     */
    private long repaymentAmount;

    public String getRefundBankCode() {
        return refundBankCode;
    }

    public String getRefundBankName() {
        return refundBankName;
    }

    public String getRefundBankLogo() {
        return refundBankLogo;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public String getRefundBankCardNumber() {
        return refundBankCardNumber;
    }

    public long getRefundBankCardNumberValidityPeriod() {
        return refundBankCardNumberValidityPeriod;
    }

    public long getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRefundBankCode(String refundBankCode) {
        this.refundBankCode = refundBankCode;
    }

    public void setRefundBankName(String refundBankName) {
        this.refundBankName = refundBankName;
    }

    public void setRefundBankLogo(String refundBankLogo) {
        this.refundBankLogo = refundBankLogo;
    }

    /**
     * The domain is stored apart from the logo path, so both must be set before the logo can be
     * shown.
     */
    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public void setRefundBankCardNumber(String refundBankCardNumber) {
        this.refundBankCardNumber = refundBankCardNumber;
    }

    /**
     * Takes an absolute time, not a duration; comparing it with System.currentTimeMillis tells
     * whether the number has expired.
     */
    public void setRefundBankCardNumberValidityPeriod(long refundBankCardNumberValidityPeriod) {
        this.refundBankCardNumberValidityPeriod = refundBankCardNumberValidityPeriod;
    }

    public void setRepaymentAmount(long repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }
}
