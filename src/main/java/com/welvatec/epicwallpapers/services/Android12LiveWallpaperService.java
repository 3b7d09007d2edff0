/*
 * The engine ties a MediaPlayer's lifetime to both the surface and visibility. onSurfaceCreated
 * stores the holder and starts playback. Hiding records the position and releases the player.
 * Showing again builds a fresh player that seeks back to that position. Surface destruction drops
 * both the holder and the player. position survives surface destruction, so a new surface resumes
 * where the last one stopped.
 */
package com.welvatec.epicwallpapers.services;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The Android 12 variant of MyOwnWallpaperService, chosen by the V_12_COMPATIBILITY preference.
 * It plays the same filesDir/file.mp4, but builds a new player each time the wallpaper becomes
 * visible instead of resuming a paused one, so the video does not stay frozen after the screen
 * was off.
 */
public class Android12LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /**
     * Opens the system live-wallpaper picker with this service preselected. The current wallpaper
     * is then cleared.
     */
    public static void setToWallPaper(Context c) {
        Intent setWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        setWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(c, Android12LiveWallpaperService.class));
        c.startActivity(setWallpaper);

        try {
            WallpaperManager.getInstance(c).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;
        private SurfaceHolder surfaceHolder;
        /**
         * Where playback was when the wallpaper was last hidden, in milliseconds.
         */
        private int position = 0;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceHolder = holder;
            play();
        }

        /**
         * Releases any earlier player first, so only one player ever draws on the surface. Callers
         * must invoke it only while surfaceHolder is set. If IOException is thrown, the new player
         * remains assigned but not started, and onVisibilityChanged skips play while mediaPlayer
         * is non-null.
         */
        private void play() {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surfaceHolder.getSurface());
            try {
                mediaPlayer.setDataSource(Android12LiveWallpaperService.this.getFilesDir() + "/file.mp4");
                mediaPlayer.setLooping(true);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                // Synchronous: it blocks until the file is ready, and seekTo and start below
                // depend on that.
                mediaPlayer.prepare();
                mediaPlayer.setVolume(0f, 0f);
                // Starts at 0 the first time. After a hide at 12,500 ms, the next play seeks to
                // 12,500 ms before starting.
                mediaPlayer.seekTo(position);
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void releasePlayer() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visibility events that arrive before a surface exists or after it is destroyed are
            // ignored, since play needs the holder.
            if (surfaceHolder == null)
                return;
            if (visible) {
                if (mediaPlayer == null)
                    play();
            } else if (mediaPlayer != null) {
                // Read before release, because a released player can no longer report its
                // position.
                position = mediaPlayer.getCurrentPosition();
                releasePlayer();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared first, so that a later visibility event returns early instead of building a
            // player for a surface that is gone.
            surfaceHolder = null;
            releasePlayer();
        }
    }
}
