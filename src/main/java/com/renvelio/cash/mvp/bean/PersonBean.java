/*
 * Holds the personal form as plain string properties plus one int flag. Gender and maritalStatus
 * are codes to map for display, the KTP photo path needs imageDomain joined in front of it before
 * use, and modifyInformation tells which identity fields may still be edited.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The personal information saved for the user.
 */
public class PersonBean extends BaseBean {

    private String name;
    private String ktpNumber;
    /**
     * Path of the KTP photo on the server, without imageDomain.
     */
    private String ktpPhoto;
    /**
     * Joined in front of ktpPhoto to form the full photo location; the two are stored separately,
     * so changing one does not update the other.
     */
    private String imageDomain;
    /**
     * A code, a key of OptionMaps.genderMap.
     */
    private String gender;
    /**
     * Kept as text in whatever format it was set; nothing here parses or checks it.
     */
    private String birthDate;
    /**
     * A code, a key of OptionMaps.maritalStatusMap.
     */
    private String maritalStatus;
    /**
     * The address is split over province, city, area and street, with detailedAddress for the
     * rest; each part is stored unchecked.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    private String detailedAddress;
    /**
     * Free text with no format check in this class, like email and whatsapp.
     */
    private String mobile;
    private String email;
    private String whatsapp;
    /**
     * 2 when name, KTP number and KTP photo may no longer be changed.
     */
    private int modifyInformation;

    public String getName() {
        return name;
    }

    public String getKtpNumber() {
        return ktpNumber;
    }

    public String getKtpPhoto() {
        return ktpPhoto;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public int getModifyInformation() {
        return modifyInformation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKtpNumber(String ktpNumber) {
        this.ktpNumber = ktpNumber;
    }

    /**
     * Set the path alone, without imageDomain, so the domain is not joined twice.
     */
    public void setKtpPhoto(String ktpPhoto) {
        this.ktpPhoto = ktpPhoto;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Takes a code, not the text shown, so the value set here stays a key of the marital status
     * map.
     */
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setModifyInformation(int modifyInformation) {
        this.modifyInformation = modifyInformation;
    }
}
