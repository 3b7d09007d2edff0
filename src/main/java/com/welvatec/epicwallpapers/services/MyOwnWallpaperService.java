/*
 * The engine creates one MediaPlayer per surface. The player is built and started when the surface
 * appears, paused and resumed as visibility changes, and released when the surface is destroyed.
 * The static setToWallPaper lets other code send the user to the system picker with this service's
 * component filled in. Unlike the Android 12 variant, this engine stores no position; a paused
 * player keeps its own.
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
 * Live wallpaper service that plays file.mp4 from the app's files directory, muted and looping.
 */
public class MyOwnWallpaperService extends WallpaperService {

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
                new ComponentName(c, MyOwnWallpaperService.class));
        c.startActivity(setWallpaper);

        try {
            WallpaperManager.getInstance(c).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * mediaPlayer is non-null only between onSurfaceCreated and onSurfaceDestroyed.
     */
    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            // The video renders directly onto the wallpaper surface given by this holder.
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(MyOwnWallpaperService.this.getFilesDir() + "/file.mp4");
                mediaPlayer.setLooping(true);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                // Synchronous. If filesDir/file.mp4 cannot be opened, setDataSource or prepare
                // throws IOException, and the player stays allocated but never starts.
                mediaPlayer.prepare();
                // Zero on both channels keeps playback silent.
                mediaPlayer.setVolume(0f, 0f);
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Covers events outside the surface's lifetime, when no player exists.
            if (mediaPlayer == null)
                return;
            if (visible) {
                // Resumes a paused player from the point where pause left it.
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                // Frees the decoder. Setting the field to null makes later visibility callbacks
                // return early.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
