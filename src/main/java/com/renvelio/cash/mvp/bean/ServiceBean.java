/*
 * Six independent strings, each with a plain getter and setter; any of them is null if it was
 * never set, so a screen that shows them should check each one.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The customer service contacts; the snake-case names are kept in the accessors.
 */
public class ServiceBean extends BaseBean {

    private String service_telepon;
    /**
     * Free text; nothing here checks that it is a well-formed address.
     */
    private String service_email;
    /**
     * The website, Facebook, Instagram and Twitter fields hold whatever text was set, with no
     * check that it is a link.
     */
    private String service_website;
    private String service_facebook;
    private String service_instagram;
    private String service_twitter;

    public String getService_telepon() {
        return service_telepon;
    }

    public String getService_email() {
        return service_email;
    }

    public String getService_website() {
        return service_website;
    }

    public String getService_facebook() {
        return service_facebook;
    }

    public String getService_instagram() {
        return service_instagram;
    }

    public String getService_twitter() {
        return service_twitter;
    }

    public void setService_telepon(String service_telepon) {
        this.service_telepon = service_telepon;
    }

    public void setService_email(String service_email) {
        this.service_email = service_email;
    }

    public void setService_website(String service_website) {
        this.service_website = service_website;
    }

    public void setService_facebook(String service_facebook) {
        this.service_facebook = service_facebook;
    }

    public void setService_instagram(String service_instagram) {
        this.service_instagram = service_instagram;
    }

    public void setService_twitter(String service_twitter) {
        this.service_twitter = service_twitter;
    }
}
