/*
 * Mutable holder of one saved contact, filled and read through plain getters and setters that
 * store values unchecked.
 */
package com.renvelio.cash.mvp.bean;

/**
 * One emergency contact saved for the user.
 */
public class ContactPersonBean extends BaseBean {

    /**
     * A key of OptionMaps.contactRelationshipMap.
     */
    private String relationship;
    private String name;
    /**
     * The phone number, named mobile here where ContactItem names it phone.
     */
    private String mobile;

    public String getRelationship() {
        return relationship;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
