/*
 * Holds one contact as three strings set once by the constructor, and offers getters only, so a
 * changed contact needs a new ContactItem.
 */
package com.renvelio.cash.mvp.bean;

/**
 * One emergency contact as the contact screen sends it; the list goes to the server as JSON.
 */
public class ContactItem {

    /**
     * A key of OptionMaps.contactRelationshipMap.
     */
    private String relationship;
    private String name;
    private String phone;

    /**
     * Arguments are stored as given, with no check for null or empty values.
     */
    public ContactItem(String relationship, String name, String phone) {
        this.relationship = relationship;
        this.name = name;
        this.phone = phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
