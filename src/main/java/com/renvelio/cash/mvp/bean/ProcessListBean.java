/*
 * Pairs a long timestamp with a description string, both mutable; an order holds one of these per
 * step, in a list.
 */
package com.renvelio.cash.mvp.bean;

/**
 * One step of an order's history.
 */
public class ProcessListBean extends BaseBean {

    /**
     * Milliseconds since the epoch.
     */
    private long date;
    private String description;

    public long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
