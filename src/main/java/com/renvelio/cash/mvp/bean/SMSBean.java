/*
 * Holds the one value an SMS code request returns: a mutable string with a plain getter and
 * setter.
 */
package com.renvelio.cash.mvp.bean;

/**
 * Answer to an SMS code request.
 */
public class SMSBean extends BaseBean {

    /**
     * Names the code that was sent; the screens hand it back with the code the user typed.
     */
    private String verifyId;

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
