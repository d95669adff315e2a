/*
 * Three plain string properties: an id, the mobile number and a token, each stored and returned
 * unchanged.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The signed-in user as the server returns it on login, registration and user queries.
 */
public class UserBean extends BaseBean {

    private String userId;
    private String mobile;
    /**
     * Sent back with phone on the requests that need a signed-in user.
     */
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        // Replaces the token held; nothing here keeps the old one.
        this.token = token;
    }
}
