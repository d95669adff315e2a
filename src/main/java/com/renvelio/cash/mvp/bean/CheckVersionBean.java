/*
 * Mutable, BaseBean-derived holder for a version-check result: integer codes, two booleans and
 * five strings, all read and written through plain accessors with no validation. Integer fields
 * default to 0, booleans to false and strings to null, so any field that is never set reads as one
 * of those values.
 */
package com.renvelio.cash.mvp.bean;

public class CheckVersionBean extends BaseBean{

    private int afterAction;
    private String content;
    private boolean crawlApp;
    /**
     * The two boolean flags are read through isCrawlApp and isCrawlDeviceFingerprint, following
     * the JavaBeans is-prefix for primitive booleans rather than get.
     */
    private boolean crawlDeviceFingerprint;
    /**
     * iscompulsively is stored as an int rather than a boolean, so it can carry any integer code;
     * its accessors keep the same lowercase spelling, getIscompulsively and setIscompulsively.
     */
    private int iscompulsively;
    private int loginMethod;
    private int registerMethod;
    private int type;
    private String title;
    private String url;
    /**
     * version is kept as a String, so comparing it with compareTo is lexicographic and puts "1.10"
     * before "1.9"; a numeric comparison needs parsing first.
     */
    private String version;
    private String msgId;

    public int getAfterAction() {
        return afterAction;
    }

    public String getContent() {
        return content;
    }

    public int getIscompulsively() {
        return iscompulsively;
    }

    public int getLoginMethod() {
        return loginMethod;
    }

    public int getRegisterMethod() {
        return registerMethod;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCrawlApp() {
        return crawlApp;
    }

    public boolean isCrawlDeviceFingerprint() {
        return crawlDeviceFingerprint;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setAfterAction(int afterAction) {
        this.afterAction = afterAction;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrawlApp(boolean crawlApp) {
        this.crawlApp = crawlApp;
    }

    public void setCrawlDeviceFingerprint(boolean crawlDeviceFingerprint) {
        this.crawlDeviceFingerprint = crawlDeviceFingerprint;
    }

    public void setIscompulsively(int iscompulsively) {
        this.iscompulsively = iscompulsively;
    }

    public void setLoginMethod(int loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setRegisterMethod(int registerMethod) {
        this.registerMethod = registerMethod;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
