/*
 * Carries one string with a plain getter and setter; nothing here formats or checks it.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The agreement text shown before a loan is applied for.
 */
public class PrivacyBean extends BaseBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
