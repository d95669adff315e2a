/*
 * Mutable holder for one activity record: three strings and an integer status, each read and
 * written only through its paired getter and setter with no checks.
 */
package com.renvelio.cash.mvp.bean;

public class ActivityBean{

    private String activityContent;
    private String activityId;
    private String activityUrl;
    /**
     * As a primitive int, status reads 0 until set, so an unset status cannot be told apart from
     * an explicit 0.
     */
    private int status;

    public String getActivityContent() {
        return activityContent;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
