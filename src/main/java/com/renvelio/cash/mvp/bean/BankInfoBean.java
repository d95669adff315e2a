/*
 * Mutable record of six strings describing a bank account and its holder, extending BaseBean;
 * every setter stores its argument unchanged and every getter returns it, so any validation has to
 * happen in the caller.
 */
package com.renvelio.cash.mvp.bean;

public class BankInfoBean extends BaseBean{

    /**
     * All six fields start as null, so callers that read them before any setter call, or after a
     * fill that skipped a field, must handle null.
     */
    private String bankCardNumber;
    private String bankCode;
    private String bankName;
    private String bankPhone;
    private String electronicAccountName;
    private String name;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getElectronicAccountName() {
        return electronicAccountName;
    }

    public String getName() {
        return name;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setElectronicAccountName(String electronicAccountName) {
        this.electronicAccountName = electronicAccountName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
