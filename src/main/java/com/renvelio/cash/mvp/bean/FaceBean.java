/*
 * Mutable BaseBean-derived holder of five strings (id number, name, request id, url and image
 * domain), each set and read directly with no validation.
 */
package com.renvelio.cash.mvp.bean;

public class FaceBean extends BaseBean{

    private String idNumber;
    /**
     * imageDomain and url are separate fields and nothing here joins them, so any combined address
     * has to be built by callers.
     */
    private String imageDomain;
    private String name;
    private String requestId;
    private String url;

    public String getIdNumber() {
        return idNumber;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public String getName() {
        return name;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUrl() {
        return url;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
