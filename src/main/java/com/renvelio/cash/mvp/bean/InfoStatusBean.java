/*
 * Mutable BaseBean-derived status record with five int fields, two strings and two boolean
 * switches, each exposed through a direct getter and setter with no checks.
 */
package com.renvelio.cash.mvp.bean;

public class InfoStatusBean extends BaseBean{

    /**
     * The explicit = 0 initializers equal Java's default for int, so removing them would change
     * nothing; every int field reads 0 on a new instance until its setter runs.
     */
    private int bankCard = 0;
    private int contact = 0;
    private String content;
    private int isOldUser = 0;
    private int job = 0;
    /**
     * livingCertification is a String, unlike the int status fields beside it, so it starts null
     * rather than 0 and needs a null check before use.
     */
    private String livingCertification;
    private int personal = 0;
    /**
     * The = false initializers match the boolean default, so both switches stay off unless
     * setOpenFaceIdOcr or setOpenFaceIdLiveStill is called with true.
     */
    private boolean openFaceIdOcr = false;//是否开启 faceid ocr
    private boolean openFaceIdLiveStill = false;//是否开启 faceid live still

    public int getBankCard() {
        return bankCard;
    }

    public int getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public int getIsOldUser() {
        return isOldUser;
    }

    public int getJob() {
        return job;
    }

    public String getLivingCertification() {
        return livingCertification;
    }

    public int getPersonal() {
        return personal;
    }

    public boolean isOpenFaceIdOcr() {
        return openFaceIdOcr;
    }

    public boolean isOpenFaceIdLiveStill() {
        return openFaceIdLiveStill;
    }

    public void setBankCard(int bankCard) {
        this.bankCard = bankCard;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsOldUser(int isOldUser) {
        this.isOldUser = isOldUser;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public void setLivingCertification(String livingCertification) {
        this.livingCertification = livingCertification;
    }

    public void setPersonal(int personal) {
        this.personal = personal;
    }

    public void setOpenFaceIdOcr(boolean openFaceIdOcr) {
        this.openFaceIdOcr = openFaceIdOcr;
    }

    public void setOpenFaceIdLiveStill(boolean openFaceIdLiveStill) {
        this.openFaceIdLiveStill = openFaceIdLiveStill;
    }
}
