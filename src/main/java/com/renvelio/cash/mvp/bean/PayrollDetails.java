/*
 * A mutable pair of a code and a name with plain accessors; unlike the beans, it does not extend
 * BaseBean.
 */
package com.renvelio.cash.mvp.bean;

/**
 * One entry of the pay day picker: a code and the name shown.
 */
public class PayrollDetails {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
