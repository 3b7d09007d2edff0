/*
 * Plays a live wallpaper video decrypted into a temporary cache file before each load. Every
 * engine shares the static MediaPlayer and CountDownTimer. onSurfaceCreated rebuilds the player
 * and reads the timer interval from SharedPreferenceManager. It starts a repeating countdown if
 * none is running, then loads the entry at the static index. Each time the countdown ends it
 * advances index through fileArrayList, decrypts that entry with decFile, and restarts both the
 * player and the countdown. Volume follows the same mute broadcast and unmute file as the home and
 * lock service, and onDestroy releases the player, unregisters the receiver and clears the timer.
 */
package com.welvatec.epicwallpapers.services;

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

import com.welvatec.epicwallpapers.utils.MyEncrypter;
import com.welvatec.epicwallpapers.utils.SharedPreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

public class HomeWP_Service extends WallpaperService {
    public static final String VIDEO_PARAMS_CONTROL_ACTION = "com.orgdevelopers.livewallpaper";
    public static final String KEY_ACTION = "music";
    public static final boolean ACTION_MUSIC_MUTE = true;
    public static final boolean ACTION_MUSIC_UNMUTE = !ACTION_MUSIC_MUTE;


    public static CountDownTimer timer;
    /**
     * Static, so a new surface releases whatever player another engine left behind and takes over
     * playback.
     */
    public static MediaPlayer mediaPlayer;

    public static final String pATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            .toString() + File.separator + ".epic-wallpaper";
    /**
     * Static, so it survives engine recreation and the next surface loads the entry the timer last
     * reached.
     */
    public static int index = 0;
    /**
     * Temp file prefixes, read with the same index as fileArrayList, so this list needs at least
     * as many entries.
     */
    public List<String> sampleNameList = new ArrayList<String>(Arrays.asList("temp1", "temp2", "temp3"));
    public List<String> secretKeyList = new ArrayList<String>();
    public List<String> spaceKeyList = new ArrayList<String>();
    String my_key = "YOUR_SECRET_KEY";
    String my_spaceKey = "YOUR_SPACE_KEY";
    File[] list;
    /**
     * The last decrypted temp file; decFile deletes it before making the next, so the cache holds
     * one at a time.
     */
    File mfile;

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

    public static void setToWallPaper(Context c) {
        Intent setWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        setWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(c, HomeWP_Service.class));
        c.startActivity(setWallpaper);

        try {
            WallpaperManager.getInstance(c).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class VideoEngine extends Engine {

        private BroadcastReceiver broadcastReceiver;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter intentFilter = new IntentFilter(VIDEO_PARAMS_CONTROL_ACTION);
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (mediaPlayer == null)
                        return;
                    if (intent.getBooleanExtra(KEY_ACTION, false) == ACTION_MUSIC_MUTE)
                        mediaPlayer.setVolume(0f, 0f);
                    else
                        mediaPlayer.setVolume(1f, 1f);
                }
            };
            registerReceiver(broadcastReceiver, intentFilter);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());

            // Rebuilt on every surface with one entry; with size 1 the timer's test 0 < 0 fails,
            // index resets to 0, and each cycle reloads the same file.
            fileArrayList.clear();

            final File tmp = new File(getCacheDir(), "javascript04").getAbsoluteFile();
            fileArrayList.add(tmp);

            // The interval is stored as text; a value like "30000" gives a 30 second countdown,
            // while a parse failure leaves mils at 0 and no timer is built.
            String mils_s = SharedPreferenceManager.getInstance(getBaseContext()).getTimerCount();
            System.out.println("VideoEngine.onSurfaceCreated.mils_s:" + mils_s);
            long mils = 0;

            try {
                mils = Integer.parseInt(mils_s);
            } catch (Exception e) {
                System.out.println("Exception:" + e.getMessage());
            }


            try {
                // The timer is static and is built only while none lives. Later engines keep the
                // interval read by the one that built it.
                if (timer == null && mils > 0) {
                    // Cycles to the next decrypted video each time the countdown ends
                    timer = new CountDownTimer(mils, 5000) {
                        // The 5 second tick interval does nothing; only onFinish acts.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            // Wraps around the list: with three entries index goes 0, 1, 2, 0.
                            if (index < fileArrayList.size() - 1) {
                                index++;
                            } else {
                                index = 0;
                            }
                            try {
                                // If decFile returns null, getAbsolutePath throws; the broad catch
                                // logs it and the countdown still restarts below.
                                File file = decFile(fileArrayList.get(index), sampleNameList.get(index), my_key, my_spaceKey);
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(file.getAbsolutePath());
                                mediaPlayer.setLooping(true);
                                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                                mediaPlayer.prepare();
                                mediaPlayer.start();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Restarting from the full interval is what makes the countdown
                            // repeat.
                            timer.start();
                        }
                    };
                    timer.start();

                }

                File file = decFile(fileArrayList.get(index), sampleNameList.get(index), my_key, my_spaceKey);
                mediaPlayer.reset();
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.setLooping(true);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mediaPlayer.prepare();
                mediaPlayer.start();

                // If the unmute file exists the volume is full, otherwise it is muted; this
                // overrides earlier broadcasts for this surface.
                File muteFile = new File(getFilesDir() + "/unmute");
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
            // The player is null between onSurfaceDestroyed and the next onSurfaceCreated.
            if (mediaPlayer == null) {
                return;
            }
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // The shared player may already have been released and nulled by another engine.
            if (mediaPlayer == null)
                return;
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            // Removes the receiver registered in onCreate on the same service context.
            unregisterReceiver(broadcastReceiver);

            // timer is cleared after cancel(), so a later onSurfaceCreated creates a new one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Instance field filled by onSurfaceCreated and read by the timer, whose entries must line up
     * with sampleNameList.
     */
    ArrayList<File> fileArrayList = new ArrayList<File>();

    /**
     * Creates a new temp file in the cache, named from sampleName with no suffix, and records it
     * in mfile. It then streams the decrypted contents of encryptedFile into it through
     * MyEncrypter. Returns null if the file could not be created; if decryption fails afterwards,
     * the partly written file is still returned.
     */
    private File decFile(File encryptedFile, String sampleName, String secretKey, String spaceKey) {
        File r = null;
        try {
            if (mfile != null)
                mfile.delete();
            // createTempFile needs a prefix of at least three characters, otherwise it throws
            // IllegalArgumentException, which none of these catches handle.
            r = File.createTempFile(sampleName, "", getApplicationContext().getCacheDir());
            mfile = r;
            MyEncrypter.decriptTofile(secretKey, spaceKey, new FileInputStream(encryptedFile), new FileOutputStream(r));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return r;
    }
}
