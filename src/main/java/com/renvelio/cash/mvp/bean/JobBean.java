/*
 * Mutable holder of four job strings, each stored unchecked by its setter and returned unchanged
 * by its getter, so a null that is set is a null that is read.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The job information saved for the user; the three pickers' values are option codes.
 */
public class JobBean extends BaseBean {

    /**
     * A key of OptionMaps.occupationMap.
     */
    private String occupation;
    /**
     * A key of OptionMaps.workingSeniorityMap.
     */
    private String workingSeniority;
    /**
     * A key of OptionMaps.incomeLevelMap.
     */
    private String incomeLevel;
    /**
     * Kept as the text the pay day picker showed.
     */
    private String payDate;

    public String getOccupation() {
        return occupation;
    }

    public String getWorkingSeniority() {
        return workingSeniority;
    }

    public String getIncomeLevel() {
        return incomeLevel;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setWorkingSeniority(String workingSeniority) {
        this.workingSeniority = workingSeniority;
    }

    public void setIncomeLevel(String incomeLevel) {
        this.incomeLevel = incomeLevel;
    }

    /**
     * Unlike the other three fields, this value is not a key, so it must not be looked up in an
     * OptionMaps map.
     */
    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }
}
