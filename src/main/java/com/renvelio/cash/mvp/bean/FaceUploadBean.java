/*
 * Mutable BaseBean-derived holder for five string fields whose snake_case names carry over into
 * the accessors, as in getIdcard_face_image; setters store any value, null included. KtpUploadBean
 * declares the same fields separately, so a change here does not reach it.
 */
package com.renvelio.cash.mvp.bean;

public class FaceUploadBean extends BaseBean{

    /**
     * All five fields start null, so code reading them must handle null for any field not yet set.
     */
    private String idcard_face_image;
    private String idcard_image;
    private String image_best;
    private String meglive_env;
    private String meglive_image;

    public String getIdcard_face_image() {
        return idcard_face_image;
    }

    public String getIdcard_image() {
        return idcard_image;
    }

    public String getImage_best() {
        return image_best;
    }

    public String getMeglive_env() {
        return meglive_env;
    }

    public String getMeglive_image() {
        return meglive_image;
    }

    public void setIdcard_face_image(String idcard_face_image) {
        this.idcard_face_image = idcard_face_image;
    }

    public void setIdcard_image(String idcard_image) {
        this.idcard_image = idcard_image;
    }

    public void setImage_best(String image_best) {
        this.image_best = image_best;
    }

    public void setMeglive_env(String meglive_env) {
        this.meglive_env = meglive_env;
    }

    public void setMeglive_image(String meglive_image) {
        this.meglive_image = meglive_image;
    }
}
