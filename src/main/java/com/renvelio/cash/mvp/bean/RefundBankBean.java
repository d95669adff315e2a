/*
 * Wraps one list of BankBean with a getter and setter; the getter returns the list itself, so
 * callers share it.
 */
package com.renvelio.cash.mvp.bean;

import java.util.List;

/**
 * The banks whose virtual accounts a loan can be repaid into.
 */
public class RefundBankBean extends BaseBean {

    private List<BankBean> bankList;

    public List<BankBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankBean> bankList) {
        this.bankList = bankList;
    }
}
