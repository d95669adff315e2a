/*
 * BaseBean-derived holder of three boolean flags, read through is-prefixed getters and written by
 * plain setters.
 */
package com.renvelio.cash.mvp.bean;

public class FaceVerificationBean extends BaseBean{

    /**
     * As primitives, all three flags are false until set, so an absent value and an explicit false
     * look the same.
     */
    private boolean faceAuthenticate;
    private boolean megLiveStill;
    private boolean megOcr;

    public boolean isFaceAuthenticate() {
        return faceAuthenticate;
    }

    public boolean isMegLiveStill() {
        return megLiveStill;
    }

    public boolean isMegOcr() {
        return megOcr;
    }

    public void setFaceAuthenticate(boolean faceAuthenticate) {
        this.faceAuthenticate = faceAuthenticate;
    }

    public void setMegLiveStill(boolean megLiveStill) {
        this.megLiveStill = megLiveStill;
    }

    public void setMegOcr(boolean megOcr) {
        this.megOcr = megOcr;
    }
}
