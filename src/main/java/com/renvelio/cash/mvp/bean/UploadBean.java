/*
 * Holds the one string an upload returns, with a plain getter and setter.
 */
package com.renvelio.cash.mvp.bean;

/**
 * Answer to a file upload.
 */
public class UploadBean extends BaseBean {

    /**
     * Path under which the server stored the file.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
