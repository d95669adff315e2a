/*
 * Carries three capture settings: a facing flag, a duration and a callback that takes a video
 * path. They are set either through the setters or on the nested Builder, whose Builder method
 * copies its fields into a new instance. Nothing here checks the values or calls the callback.
 */
package com.renvelio.cash.view.wit.video;

public final class CameraOptions {
    /**
     * Starts false both here and in the Builder, so a flag that is never set stays false.
     */
    private boolean CAMERA_FACING = false;
    private int duration;//检测时长
    private Callback callback;//回调函数

    public interface Callback {
        void doSelected(String videoPath);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isCAMERA_FACING() {
        return CAMERA_FACING;
    }

    public void setCAMERA_FACING(boolean CAMERA_FACING) {
        this.CAMERA_FACING = CAMERA_FACING;
    }

    public static class Builder {

        private boolean CAMERA_FACING = false;
        private int duration; //检测时长
        private Callback callback; //回调函数

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setCAMERA_FACING(boolean CAMERA_FACING) {
            this.CAMERA_FACING = CAMERA_FACING;
            return this;
        }

        /**
         * Each call returns a fresh instance, so later changes to the builder do not reach objects
         * it already built.
         */
        public CameraOptions Builder() {
            CameraOptions cameraOptions = new CameraOptions();
            cameraOptions.CAMERA_FACING = this.CAMERA_FACING;
            cameraOptions.duration = this.duration;
            cameraOptions.callback = this.callback;
            return cameraOptions;
        }
    }
}
