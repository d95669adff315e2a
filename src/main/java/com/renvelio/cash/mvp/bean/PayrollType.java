/*
 * Pairs a group header, which is itself a PayrollDetails, with the list of PayrollDetails entries
 * under it; both are plain mutable properties.
 */
package com.renvelio.cash.mvp.bean;

import java.util.List;

/**
 * One group of the pay day picker (weekly or monthly) and its entries.
 */
public class PayrollType {

    private PayrollDetails payKey;
    /**
     * The getter returns this same list, not a copy.
     */
    private List<PayrollDetails> payValue;

    public PayrollDetails getPayKey() {
        return payKey;
    }

    public List<PayrollDetails> getPayValue() {
        return payValue;
    }

    public void setPayKey(PayrollDetails payKey) {
        this.payKey = payKey;
    }

    public void setPayValue(List<PayrollDetails> payValue) {
        this.payValue = payValue;
    }
}
