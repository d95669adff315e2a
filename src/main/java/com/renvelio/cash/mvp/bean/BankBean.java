/*
 * Serializable mutable holder for a bank card's number, code, logo, name and image domain, each
 * exposed through a plain getter and setter that stores whatever it is given, null included.
 */
package com.renvelio.cash.mvp.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class shape, so adding or removing
 * a field stops instances serialized before the change from being read back.
 */
public class BankBean implements Serializable{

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
