/*
 * Plays a looping video as a live wallpaper and switches between a home-screen clip and a
 * lock-screen clip stored in the app's private files directory. Each engine registers one receiver
 * for the mute broadcast sent by the static muteMusic and unmuteMusic methods. When the surface is
 * created, it registers a second receiver for screen and user-present events, which reloads the
 * player with the clip that matches the keyguard state. Playback starts with the home clip, muted
 * unless a file named unmute exists. The player pauses and resumes with visibility and is released
 * when the surface or engine goes away.
 */
package com.welvatec.epicwallpapers.services;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class HomeLockScreenVideoLiveWallpaperService  extends WallpaperService {
    /**
     * Senders and the engine's receiver must use this exact action; HomeWP_Service declares the
     * same string, so one broadcast reaches engines of both services.
     */
    public static final String VIDEO_PARAMS_CONTROL_ACTION = "com.orgdevelopers.livewallpaper";
    public static final String KEY_ACTION = "music";
    /**
     * The receiver reads the extra with a default of false, so an intent that lacks it is treated
     * as unmute.
     */
    public static final boolean ACTION_MUSIC_MUTE = true;
    public static final boolean ACTION_MUSIC_UNMUTE = !ACTION_MUSIC_MUTE;

    /**
     * Static and shared by every engine; in this class it is only cancelled, in onDestroy.
     */
    public static CountDownTimer timer;

    public static final String pATH = Environment.getExternalStorageDirectory().toString() + File.separator + "autochanging-wallpaper";
    public static int index = 0;

    /**
     * Written by the screen receiver to record the last keyguard state it saw.
     */
    private boolean isScreenLocked = false;

    /**
     * Each live engine turns this into setVolume(0, 0); the unmute file is left alone, so a newly
     * created surface still takes its volume from that file.
     */
    public static void muteMusic(Context c) {
        Intent intent = new Intent(VIDEO_PARAMS_CONTROL_ACTION);
        intent.putExtra(KEY_ACTION, ACTION_MUSIC_MUTE);
        c.sendBroadcast(intent);
    }

    public static void unmuteMusic(Context c) {
        Intent intent = new Intent(VIDEO_PARAMS_CONTROL_ACTION);
        intent.putExtra(KEY_ACTION, ACTION_MUSIC_UNMUTE);
        c.sendBroadcast(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /**
     * The picker opens with this service preselected; startActivity returns at once, so the
     * current wallpaper is cleared while the picker is showing, and a clear failure is only
     * logged.
     */
    public static void setToWallPaper(Context c) {
        Intent setWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        setWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(c, HomeLockScreenVideoLiveWallpaperService.class));
        c.startActivity(setWallpaper);

        try {
            WallpaperManager.getInstance(c).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One engine per wallpaper instance, each with its own MediaPlayer and receivers.
     */
    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;

        private BroadcastReceiver broadcastReceiver;
        private BroadcastReceiver screenOnOffReceiver;

        /**
         * Starts at one second and is overwritten with the loaded clip's duration in milliseconds
         * after each prepare in the screen receiver.
         */
        long mils = 1000;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter intentFilter = new IntentFilter(VIDEO_PARAMS_CONTROL_ACTION);
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Volume broadcasts can arrive before the surface exists or after it is
                    // destroyed, while the player is null; they are dropped, and the unmute file
                    // then decides the next volume.
                    if (mediaPlayer == null)
                        return;
                    if (intent.getBooleanExtra(KEY_ACTION, false) == ACTION_MUSIC_MUTE)
                        mediaPlayer.setVolume(0f, 0f);
                    else
                        mediaPlayer.setVolume(1f, 1f);
                }
            };
            // Registered on the service context here and unregistered in onDestroy.
            registerReceiver(broadcastReceiver, intentFilter);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            // The surface is attached before any data source is set, so decoded frames render onto
            // the wallpaper.
            mediaPlayer.setSurface(holder.getSurface());

            try {
                IntentFilter mScreenStateFilter = new IntentFilter();
                mScreenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
                mScreenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
                mScreenStateFilter.addAction(Intent.ACTION_USER_PRESENT);
                // Switches between the lock screen and home screen videos as the keyguard state changes
                screenOnOffReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        KeyguardManager km = (KeyguardManager) context
                                .getSystemService(Context.KEYGUARD_SERVICE);

                        // The action only gates entry; the clip depends solely on the keyguard, so
                        // SCREEN_OFF while locked loads the lock clip and USER_PRESENT after
                        // unlocking loads the home clip.
                        if (action.equals(Intent.ACTION_USER_PRESENT)
                                || action.equals(Intent.ACTION_SCREEN_OFF)
                                || action.equals(Intent.ACTION_SCREEN_ON)) {

                            if (km.inKeyguardRestrictedInputMode()) {
                                System.out.println("Screen off LOCKED");
                                isScreenLocked = true;


                                try {
                                    // reset returns the player to its idle state so a new source
                                    // can be set; every event restarts a clip from its start, even
                                    // the one already playing.
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(HomeLockScreenVideoLiveWallpaperService.this.getFilesDir() + "/lock_wp.mp4");
                                    mediaPlayer.setLooping(true);
                                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                                    mediaPlayer.prepare();
                                    // getDuration is only meaningful after prepare has succeeded.
                                    mils = mediaPlayer.getDuration();
                                    mediaPlayer.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                System.out.println("Screen off UNLOCKED");
                                isScreenLocked = false;

                                try {
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(HomeLockScreenVideoLiveWallpaperService.this.getFilesDir() + "/home_wp.mp4");
                                    mediaPlayer.setLooping(true);
                                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                                    mediaPlayer.prepare();
                                    mils = mediaPlayer.getDuration();
                                    mediaPlayer.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
                // Registered on the application context, so onDestroy must unregister it through
                // that same context.
                getApplicationContext().registerReceiver(screenOnOffReceiver, mScreenStateFilter);

                // The first clip is always the home clip, whatever the keyguard state is when the
                // surface appears.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(HomeLockScreenVideoLiveWallpaperService.this.getFilesDir() + "/home_wp.mp4");
                mediaPlayer.setLooping(true);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mediaPlayer.prepare();
                mediaPlayer.start();

                // If the unmute file exists the volume is full, otherwise it is muted; this runs
                // for every new surface and overrides any earlier broadcast.
                File muteFile = new File(HomeLockScreenVideoLiveWallpaperService.this.getFilesDir() + "/unmute");
                if (muteFile.exists()) {
                    mediaPlayer.setVolume(1f, 1f);
                } else {
                    mediaPlayer.setVolume(0f, 0f);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                if (mediaPlayer != null)
                    mediaPlayer.start();
            } else {
                if (mediaPlayer != null)
                    mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // stop is only called while playing before release.
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling lets the mute receiver and onVisibilityChanged skip the released player.
            mediaPlayer = null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // Both receivers are removed inside one try; an exception from the first removal skips
            // the second and is only logged.
            try {
                unregisterReceiver(broadcastReceiver);
                getApplicationContext().unregisterReceiver(screenOnOffReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (timer != null)
                timer.cancel();
        }
    }
}
