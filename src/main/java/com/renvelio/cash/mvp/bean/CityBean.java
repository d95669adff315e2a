/*
 * Mutable holder for one area entry with a string id, a parent id pid, a name and a boxed level;
 * the accessors store and return values without checks.
 */
package com.renvelio.cash.mvp.bean;

public class CityBean {

    private String areaName;
    private String id;
    /**
     * level is an Integer, not an int, so it can be null; unboxing a null level into an int throws
     * NullPointerException.
     */
    private Integer level;
    private String pid;

    public String getAreaName() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getPid() {
        return pid;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
