/*
 * Owns at most one MediaPlayer at a time. playMedia always stops and releases the previous player
 * before building a new one for the file, and stopMedia releases the player and clears the field.
 * All callers share one instance, so a stopMedia from any screen ends whatever plays.
 */
package com.renvelio.cash.view.wit.video.camera;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

/**
 * Plays a recorded video over and over on a Surface (android.media.MediaPlayer), so the user can
 * watch it before choosing it. One instance for the app; one video plays at a time.
 */
public class MediaPlayerManager {

    private static MediaPlayerManager instance;

    private final Context context;
    private MediaPlayer mediaPlayer;

    private MediaPlayerManager(Context context) {
        this.context = context;
    }

    public static synchronized MediaPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlayerManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stops what plays and starts the file at path on the surface, looping.
     */
    public void playMedia(Surface surface, String path) {
        stopMedia();
        mediaPlayer = new MediaPlayer();
        try {
            // The data source, surface and looping must be set before prepare. prepare blocks
            // until ready, so playback has started when playMedia returns.
            mediaPlayer.setDataSource(context, Uri.fromFile(new File(path)));
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // Not prepared, so nothing to stop: the player is only let go.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void stopMedia() {
        if (mediaPlayer != null) {
            // Null after release marks that nothing plays, so a second stopMedia does nothing.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
