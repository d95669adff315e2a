/*
 * Three plain mutable properties; data stays a string here, and turning it into a bean is left to
 * whoever reads it.
 */
package com.renvelio.cash.mvp.bean;

/**
 * The envelope of every server answer: resultCode (10000 is success), resultMsg, and data, the
 * encrypted payload.
 */
public class ResultBean extends BaseBean {

    private int resultCode;
    private String resultMsg;
    /**
     * Still encrypted when stored; the getter does no decoding.
     */
    private String data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
