/*
 * Plays a rotating playlist of encrypted videos as a live wallpaper. Each time a surface is
 * created, the engine builds the source list: on API 28 it reads a hidden public documents folder,
 * and otherwise it uses three fixed cache files. It then decrypts the entry at the static index
 * into a cache temp file and plays it on a looping static MediaPlayer. A CountDownTimer, whose
 * length comes from shared preferences, moves the index forward when it finishes, decrypts and
 * plays the next file, and restarts itself. The static mute and unmute helpers send broadcasts
 * that each engine's receiver turns into volume changes.
 */
package com.welvatec.epicwallpapers.services;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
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

public class PlaylistLiveWallpaperService extends WallpaperService {
    public static final String VIDEO_PARAMS_CONTROL_ACTION = "com.orgdevelopers.livewallpaper";
    public static final String KEY_ACTION = "music";
    public static final boolean ACTION_MUSIC_MUTE = true;
    public static final boolean ACTION_MUSIC_UNMUTE = false;
    /**
     * Hidden folder under the public Documents directory; it is listed only when the SDK level is
     * exactly 28.
     */
    public static final String pATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + ".epic-wallpaper";
    /**
     * Static, so one player is shared by every engine; each new surface releases the previous
     * player before making its own.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Position in whichever source list is active; being static, it survives surface recreation,
     * so playback resumes at the same entry.
     */
    public static int index = 0;
    /**
     * Built only while null and cancelled and reset to null in onDestroy, so at most one is kept
     * here at a time.
     */
    public static CountDownTimer timer;

    /**
     * Broadcasts a request to mute the wallpaper video
     ******/
    public static void muteMusic(Context context) {
        // Every registered engine receiver sets its player's volume to 0 when this arrives.
        Intent intent = new Intent(VIDEO_PARAMS_CONTROL_ACTION);
        intent.putExtra(KEY_ACTION, ACTION_MUSIC_MUTE);
        context.sendBroadcast(intent);
    }

    public static void unmuteMusic(Context context) {
        // Sends false under the same key; the receiver also reads a missing extra as false, so
        // both unmute.
        Intent intent = new Intent(VIDEO_PARAMS_CONTROL_ACTION);
        intent.putExtra(KEY_ACTION, ACTION_MUSIC_UNMUTE);
        context.sendBroadcast(intent);
    }

    @Override
    public Engine onCreateEngine() {
        // Each engine registers its own receiver but drives the shared static player.
        return new VideoEngine();
    }

    /***** Sets video to wallpaper *******/
    public static void setToWallPaper(Context context) {
        // Opens the system live wallpaper picker with this service preselected.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, PlaylistLiveWallpaperService.class));
        context.startActivity(intent);
        try {
            // Runs right after startActivity returns, without waiting for the user's choice; an
            // IOException is only logged.
            WallpaperManager.getInstance(context).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /***** decrypts the selected video from folder one by one ******/
    File[] list;
    /**
     * Last decrypted temp file; decFile deletes it before writing the next one.
     */
    File mfile;
    /**
     * Temp-file name prefixes, picked with the same index as the source file.
     */
    public List<String> sampleNameList = new ArrayList<>(Arrays.asList("temp1", "temp2", "temp3"));
    public List<String> secretKeyList = new ArrayList<>();
    public List<String> spaceKeyList = new ArrayList<>();
    String my_key = "YOUR_SECRET_KEY";
    String my_spaceKey = "YOUR_SPACE_KEY";

    /**
     * Deletes the previous decrypted file, creates an empty temp file in the cache dir (the empty
     * suffix gives no extension), then decrypts fileName into it. Returns null if createTempFile
     * throws, and still returns the file if decryption throws after it was created.
     */
    private File decFile(File fileName, String sampleName, String secretKey, String spaceKey) {
        File sdCard = null;

        File file = null;
        try {
            if (mfile != null) {
                mfile.delete();
            }
            file = File.createTempFile(sampleName, "", getApplicationContext().getCacheDir());
            sdCard = file;
            MyEncrypter.decriptTofile(secretKey, spaceKey, new FileInputStream(fileName), new FileOutputStream(sdCard));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sdCard;
    }


    /**
     * The three fixed cache files used on every SDK level other than 28; it is cleared and
     * refilled on each surface creation.
     */
    ArrayList<File> fileArrayList = new ArrayList<>();

    class VideoEngine extends Engine {
        private BroadcastReceiver broadcastReceiver;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            /******** registers broadcast receiver ********/
            IntentFilter intentFilter = new IntentFilter(VIDEO_PARAMS_CONTROL_ACTION);
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The default of false means an intent without the extra unmutes.
                    boolean isMute = intent.getBooleanExtra(KEY_ACTION, false);
                    // No player exists between onSurfaceDestroyed and the next onSurfaceCreated.
                    if (mediaPlayer == null) {
                        return;
                    }
                    if (isMute) {
                        mediaPlayer.setVolume(0f, 0f);
                    } else {
                        mediaPlayer.setVolume(1f, 1f);
                    }
                }
            };

            // Paired with unregisterReceiver in onDestroy.
            registerReceiver(broadcastReceiver, intentFilter);

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The static player may still be held from an earlier surface or engine.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());


            // Exact match, so only Android 9 reads the external folder; both older and newer
            // levels use the cache files.
            if(Build.VERSION.SDK_INT==28) {
                File f = new File(pATH);
                list = f.listFiles();
                if (list == null) {
                    // listFiles returns null when the folder is missing or unreadable; an empty
                    // array keeps the later length checks working.
                    list = new File[0];
                }
            }
            else {
                fileArrayList.clear();
                // Only paths are built; whether these files exist is not checked here.
                File js01 = new File(getCacheDir(), "javascript01").getAbsoluteFile();
                File js02 = new File(getCacheDir(), "javascript02").getAbsoluteFile();
                File js03 = new File(getCacheDir(), "javascript03").getAbsoluteFile();
                fileArrayList.add(js01);
                fileArrayList.add(js02);
                fileArrayList.add(js03);

            }

            // Parsed below as a duration in milliseconds.
            String mils_s=SharedPreferenceManager.getInstance(getBaseContext()).getTimerCount();
            System.out.println("VideoEngine.onSurfaceCreated.mils_s:"+mils_s);
            // Stays 0 when the stored value is not an integer, and then no timer is started.
            int mils=0;
            try {
                mils=Integer.parseInt(mils_s);

            }catch (Exception e){
                System.out.println("Exception:"+e.getMessage());

            }
        /******* Starts timer to check the videos continuously with the given set time *****/
            try {
                // Created only while no timer lives. Later surfaces reuse it and its duration
                // until an engine is destroyed.
                if(timer==null && mils>0)
                {
                    // onTick does nothing, so the 5 s interval has no effect; only onFinish
                    // matters. For example, "60000" switches the video every 60 s.
                    timer = new CountDownTimer(mils, 5*1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            if(Build.VERSION.SDK_INT==28) {
                                if (list.length > 0) {
                                    // Wraps around: with three files the index goes 0, 1, 2, 0.
                                    if (index < list.length - 1) {
                                        index++;
                                    } else {
                                        index = 0;
                                    }
                                }
                            }
                            else {
                                if(fileArrayList.size()>0){
                                    if (index < fileArrayList.size() - 1) {
                                        index++;
                                    } else {
                                        index = 0;
                                    }

                                }
                            }
                            try {
                                if(Build.VERSION.SDK_INT==28) {
                                    if (list.length > 0) {
                                        mfile = decFile(list[index], sampleNameList.get(index),my_key, my_spaceKey);
                                    }
                                }else {
                                    if(fileArrayList.size()>0){
                                        mfile = decFile(fileArrayList.get(index), sampleNameList.get(index),my_key, my_spaceKey);

                                    }
                                }
                                // reset returns the playing player to the idle state, which
                                // setDataSource requires.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(mfile.getAbsolutePath());
                                mediaPlayer.setLooping(true);
                                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                                // prepare is synchronous and blocks the thread the timer posts
                                // onFinish to until the file is ready.
                                mediaPlayer.prepare();
                                mediaPlayer.start();
                            } catch (Exception e) {
                                // The broad catch lets a failed switch still reach timer.start, so
                                // rotation continues.
                                e.printStackTrace();
                            }

                            // Restarting from onFinish makes the timer repeat until onDestroy
                            // cancels it.
                            timer.start();
                        }
                    };
                    timer.start();
                }

                // Runs whether or not a timer was created, so the current index plays as soon as
                // the surface appears.
                if(Build.VERSION.SDK_INT==28) {
                    if (list.length > 0) {
                        mfile = decFile(list[index], sampleNameList.get(index),my_key, my_spaceKey);
                    }
                }else {
                    if(fileArrayList.size()>0){
                        mfile = decFile(fileArrayList.get(index), sampleNameList.get(index), my_key, my_spaceKey);

                    }
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mfile.getAbsolutePath());
                mediaPlayer.setLooping(true);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mediaPlayer.prepare();
                mediaPlayer.start();
                // A marker file named "unmute" in the files dir sets the starting volume; without
                // it playback starts muted.
                File f = new File(getFilesDir() + "/unmute");
                if (f.exists()) {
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
            // Null after onSurfaceDestroyed, so visibility changes are ignored until a new surface
            // exists.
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
            if (mediaPlayer == null) {
                return;
            }
            // stop is called only while playing; release then frees the player, and the null tells
            // later callbacks it is gone.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            /******* Releases the player and closes broadcast receiver*******/
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // Matches the registration in onCreate.
            unregisterReceiver(broadcastReceiver);
            if (timer != null) {
                // Setting it to null lets the next onSurfaceCreated build a fresh timer with the
                // current stored duration.
                timer.cancel();
                timer = null;
            }
        }


    }

}
