/*
 * Serializable holder with the same five string fields and accessors as BankBean, kept as a
 * separate type; setters store any value, null included, without checks.
 */
package com.renvelio.cash.mvp.bean;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID the runtime computes one from the class's fields and
 * methods, so changing them invalidates instances serialized earlier.
 */
public class BankListBean implements Serializable{

    private String bankCardNumber;
    private String bankCode;
    private String bankLogo;
    private String bankName;
    private String imageDomain;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }
}
