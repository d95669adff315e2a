/*
 * BaseBean-derived holder for two strings, biz_token and id, each stored and returned as given,
 * null included.
 */
package com.renvelio.cash.mvp.bean;

public class FaceTokenBean extends BaseBean{

    private String biz_token;
    private String id;

    public String getBiz_token() {
        return biz_token;
    }

    public String getId() {
        return id;
    }

    public void setBiz_token(String biz_token) {
        this.biz_token = biz_token;
    }

    public void setId(String id) {
        this.id = id;
    }
}
