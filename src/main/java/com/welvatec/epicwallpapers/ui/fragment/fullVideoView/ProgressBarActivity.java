/*
 * Runs one media-processing job chosen by the "type" extra and shows its progress and result. For
 * split, sticker, plain-command and speed jobs it copies the needed extras into an intent, starts
 * FfmpegService with it and then binds to it. Once connected, it observes the service's percentage
 * LiveData: values below 100 other than -1 move the bar, 100 shows the result card and -1 shows
 * the failure text. For the effect type it uses no service and runs an Mp4Composer with
 * App.glFilter, which updates the same views from its listener. The path field is set by each
 * branch that starts a job and names the output that is later previewed, shared, described and
 * scanned.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.daasuu.mp4compose.Rotation;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.welvatec.epicwallpapers.R;
import com.welvatec.epicwallpapers.data.model.StickerModel;
import com.welvatec.epicwallpapers.databinding.ActivityProgressBarBinding;
import com.welvatec.epicwallpapers.services.Android12LiveWallpaperService;
import com.welvatec.epicwallpapers.services.FfmpegService;
import com.welvatec.epicwallpapers.services.MyOwnWallpaperService;
import com.welvatec.epicwallpapers.ui.activity.App;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.io.FilenameUtils;

public class ProgressBarActivity extends AppCompatActivity implements FfmpegService.Callbacks{

    private static final String TAG = "ProgressBarActivity";
    ActivityProgressBarBinding binding;
    SharedPreferences sharedPreferences;
    ArrayList<String> filePathsList;
    int numOfParts, splitInSeconds;
    long duration;
    String path, inputPath;
    Mp4Composer mp4Composer;
    /**
     * True only in effect mode when a filter was present; onBackPressed checks it to choose the
     * effect rules over the service-progress rules.
     */
    private Boolean isEffect = false;
    /**
     * Set by the composer's onCompleted; onBackPressed checks it before isCommandFailed.
     */
    public Boolean isEffectCompleted = false;
    UnifiedNativeAd nativeAd;
    /**
     * Last value from the service's percentage LiveData. It stays null until the first value
     * arrives, and while it is null onBackPressed does nothing in service modes.
     */
    Integer res;
    boolean isAudio = false;
    /**
     * Set when the service reports -1 or the composer fails; the back button and onBackPressed
     * read it to let the user leave.
     */
    boolean isCommandFailed = false;

    FfmpegService ffmpegService;
    ServiceConnection mConnection;
    Intent serviceIntent = null;
    /**
     * Records whether bindService was called, so doUnbindService calls unbindService at most once
     * per bind.
     */
    Boolean mIsBound = false;
    Uri done_video_uri;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProgressBarBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        loadNativeAd();

        binding.backProgress.setVisibility(View.GONE);
        sharedPreferences = getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE);

        binding.cardview.setVisibility(View.GONE);
        binding.progressbar.setMax(100);
        // This local hides the serviceIntent field, which stays null. Each service branch assigns
        // the local, and the bindService call at the end of onCreate uses it.
        Intent serviceIntent = null;

        // The "type" extra is required; if it is absent, getStringExtra returns null and the
        // equals call throws.
        String type = getIntent().getStringExtra("type");
        // Split mode keeps the split settings in fields and forwards them to the service. path
        // becomes the first output part, which the preview and share buttons then use.
        if (type.equals("splitvideo")) {
            inputPath = getIntent().getStringExtra("inputPath");
            numOfParts = getIntent().getIntExtra("numOfParts",1);
            duration = getIntent().getLongExtra("duration",0);
            splitInSeconds = getIntent().getIntExtra("split_sec",0);
            filePathsList = getIntent().getStringArrayListExtra("filePaths");
            path = filePathsList.get(0);
            serviceIntent = new Intent(this, FfmpegService.class);
            serviceIntent.putExtra("type", "splitvideo");

            serviceIntent.putExtra("inputPath",inputPath);
            serviceIntent.putStringArrayListExtra("filePaths",filePathsList);
            serviceIntent.putExtra("numOfParts",numOfParts);
            serviceIntent.putExtra("split_sec",splitInSeconds);
            serviceIntent.putExtra("duration", duration);
            startService(serviceIntent);

        }
        else if (type.equals("splitvideo2parts")) {
            // The two-part split fixes numOfParts at 2 and copies the other extras straight from
            // the incoming intent without keeping them in fields.
            filePathsList = getIntent().getStringArrayListExtra("filePaths");
            numOfParts = 2;
            path = filePathsList.get(0);
            serviceIntent = new Intent(this, FfmpegService.class);
            serviceIntent.putExtra("type", "splitvideo2parts");

            serviceIntent.putExtra("inputPath",getIntent().getStringExtra("inputPath"));
            serviceIntent.putStringArrayListExtra("filePaths",filePathsList);
            serviceIntent.putExtra("split_sec", getIntent().getIntExtra("split_sec",0));
            serviceIntent.putExtra("duration", getIntent().getLongExtra("duration",0));
            startService(serviceIntent);

        }
        else if (type.equals("effect")) {
            // Effect mode needs a filter already stored in App.glFilter. Without one it only shows
            // a toast, and no composer or service is started.
            if (App.glFilter != null) {
                isEffect = true;
                String destination = getIntent().getStringExtra("destination");
                String inputPath = getIntent().getStringExtra("path");
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                metaRetriever.setDataSource(inputPath);
                String height = metaRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = metaRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String bitrate = metaRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

                // path is the composer's destination; onCompleted reads it back for the thumbnail,
                // the details and the media scan.
                path = destination;
                binding.name.setText(destination);

                // Mp4Composer reads inputPath, applies App.glFilter with no rotation and writes to
                // destination. Its listener callbacks drive the UI, replacing the service LiveData
                // used by the other modes.
                mp4Composer = new Mp4Composer(inputPath, destination)
                        .rotation(Rotation.NORMAL)
                        .filter(App.glFilter)
                        .listener(new Mp4Composer.Listener() {
                            @Override
                            public void onProgress(double progress) {
                                Log.d(TAG, "onProgress = " + progress);
                                // run() is called directly rather than start(), so the Runnable
                                // executes on the calling thread. runOnUiThread then posts the
                                // view update to the main thread, or runs it at once if already
                                // there.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressBarActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // progress is a fraction of 1; for example 0.456
                                                // becomes Math.round(45.6) = 46 on the 0–100 bar.
                                                // The isFinishing check skips updates to a closing
                                                // screen.
                                                if (!isFinishing())
                                                    binding.progressbar.setProgress((int) Math.round(progress * 100));
                                            }
                                        });
                                    }
                                }).run();
                            }

                            @Override
                            public void onCompleted() {
                                Log.d(TAG, "onCompleted()");
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressBarActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isFinishing()) {
                                                    // Once this is set, onBackPressed ignores back for
                                                    // the rest of the effect session.
                                                    isEffectCompleted = true;
                                                    setInterstitialAd();
                                                    String finalFileName = FilenameUtils.getBaseName(path);
                                                    // The thumbnail is the frame that getFrameAtTime
                                                    // picks from the finished file; if the read fails,
                                                    // null is set and the image is cleared.
                                                    Bitmap bitmap = retriveVideoFrameFromVideo(path);
                                                    binding.picImage.setImageBitmap(bitmap);
                                                    try {
                                                        // This fills the name and detail views with the
                                                        // size, duration and title or base name; an
                                                        // IOException is only printed.
                                                        setVideoDetails(path, finalFileName);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }

                                                    binding.tfstatus.setVisibility(View.GONE);
                                                    binding.progressbar.setVisibility(View.GONE);
                                                    Toast.makeText(ProgressBarActivity.this, "Effect Applied!", Toast.LENGTH_SHORT).show();

                                                    binding.cardview.setVisibility(View.VISIBLE);
                                                    binding.cancelProgress.setVisibility(View.GONE);
                                                    binding.backProgress.setVisibility(View.VISIBLE);
                                                    File file = new File(path);
                                                    // A media-scan broadcast for the single output file,
                                                    // so that media and gallery apps can index it.
                                                    ProgressBarActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                                                }
                                            }
                                        });
                                    }
                                }).run();
                            }

                            @Override
                            public void onCanceled() {
                                Log.d(TAG, "onCanceled");
                            }

                            @Override
                            public void onFailed(Exception exception) {
                                Log.e(TAG, "onFailed()", exception);
                                // This failure UI matches the service's -1 branch. It hides the
                                // delete, share and info buttons so that only back remains, and
                                // that back then leaves because isCommandFailed is true.
                                ProgressBarActivity.this.runOnUiThread(() -> {
                                    if (!isFinishing()) {
                                        isCommandFailed = true;
                                        binding.detail.setText("Video processing failed. Please try again.");
                                        binding.cardview.setVisibility(View.VISIBLE);
                                        binding.cancelProgress.setVisibility(View.GONE);
                                        binding.deleteProgressBar.setVisibility(View.GONE);
                                        binding.share.setVisibility(View.GONE);
                                        binding.info.setVisibility(View.GONE);
                                        binding.backProgress.setVisibility(View.VISIBLE);
                                        Toast.makeText(ProgressBarActivity.this, "Video processing failed", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        })


                        .start();
            } else {
                Toast.makeText(ProgressBarActivity.this, "No Filter is applied",
                        Toast.LENGTH_SHORT).show();
            }

        }

        else if (type.equals("stickers")) {
            ArrayList<String> stickersPathList = getIntent().getStringArrayListExtra("stickersPathList");
            ArrayList<StickerModel> allStickers = (ArrayList<StickerModel>) getIntent().getSerializableExtra("allStickers");
            path = allStickers.get(0).getOutputPath();
            serviceIntent = new Intent(this, FfmpegService.class);
            serviceIntent.putExtra("type", "stickers");
            serviceIntent.putExtra("allStickers", allStickers);
            serviceIntent.putExtra("stickersPathList", stickersPathList);
            startService(serviceIntent);
        }

        else if (type.equals("nonsticker")) {
            duration = getIntent().getIntExtra("duration",0);
            Log.d("durationProgress", duration+"");
            String[] commands = getIntent().getStringArrayExtra("command");
            path = getIntent().getStringExtra("destination");
            serviceIntent = new Intent(this, FfmpegService.class);
            serviceIntent.putExtra("duration", String.valueOf(duration));
            serviceIntent.putExtra("command", commands);
            serviceIntent.putExtra("type", "nonsticker");
            serviceIntent.putExtra("destination", path);
            startService(serviceIntent);

        }

        else if (type.equals("speed")) {
            duration = getIntent().getIntExtra("duration",0);
            path = getIntent().getStringExtra("destination");
            float speed = getIntent().getFloatExtra("speed", 1f);
            String inputPath = getIntent().getStringExtra("path");
            serviceIntent = new Intent(this, FfmpegService.class);
            serviceIntent.putExtra("duration", String.valueOf(duration));
            serviceIntent.putExtra("speed", speed);
            serviceIntent.putExtra("type", "speed");
            serviceIntent.putExtra("destination", path);
            serviceIntent.putExtra("path", inputPath);
            startService(serviceIntent);

        }

        setListeners();

        // Called once the bind at the end of onCreate succeeds. It registers this activity as the
        // service's client, then subscribes to the service's progress.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                FfmpegService.LocalBinder myBinder = (FfmpegService.LocalBinder) service;
                ffmpegService = myBinder.getServiceInstance();
                ffmpegService.registerClient(ProgressBarActivity.this);

                // Interprets each percentage: any value below 100 except -1 sets the bar, 100
                // means finished and -1 means failed. Values above 100 match no branch and are
                // ignored.
                Observer observer = new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer resp) {
                        // Stored so that onBackPressed can tell a running job from a finished one.
                        res = resp;
                        Log.d("ProgressVideo", String.valueOf(res));
                        if (res < 100 && res != -1) {
                            binding.progressbar.setProgress(res);
                        }
                        else if (res == 100) {
                            // Split modes index all parts here; once the last part is scanned the
                            // result card and back show and the service is stopped and unbound.
                            if (type.equals("splitvideo") || type.equals("splitvideo2parts")) {
                                binding.progressbar.setProgress(res);
                                // All output parts are scanned in one request. The listener is
                                // called once per path, possibly off the main thread, which is why
                                // the UI change goes through runOnUiThread.
                                String[] paths = filePathsList.toArray(new String[filePathsList.size()]);
                                MediaScannerConnection.scanFile(ProgressBarActivity.this, paths, null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                Log.i("TAG", "Finished scanning " + path);
                                                // Only the callback for the last array entry
                                                // finishes the screen; for example, with parts a, b
                                                // and c the card appears when c is reported.
                                                if (path.equals(paths[paths.length - 1])) {
                                                    runOnUiThread(() -> {
                                                        binding.cardview.setVisibility(View.VISIBLE);
                                                        binding.cancelProgress.setVisibility(View.GONE);
                                                        binding.backProgress.setVisibility(View.VISIBLE);
                                                        stopBackgroundService();
                                                    });
                                                }
                                            }
                                        });
                            }

                            else {
                                // Non-split modes finish at once: the service is stopped and
                                // unbound before the output file is inspected.
                                binding.progressbar.setProgress(res);
                                binding.cardview.setVisibility(View.VISIBLE);
                                binding.cancelProgress.setVisibility(View.GONE);
                                binding.backProgress.setVisibility(View.VISIBLE);
                                stopBackgroundService();

                                // Metadata, broadcast and wallpaper errors inside this block are
                                // caught and only printed; by then the result card is already
                                // visible.
                                try {
                                    String finalFileName = FilenameUtils.getBaseName(path);
                                    String ext = FilenameUtils.getExtension(path);
                                    // An mp3 output gets a placeholder image and the audio
                                    // details. Any other extension is treated as a video: it is
                                    // scanned, flagged and handed to a wallpaper service.
                                    if (ext.equals("mp3")) {
                                        isAudio = true;
                                        binding.picImage.setImageResource(R.drawable.user_image);
                                        setAudioDetails(path, finalFileName);

                                    } else {
                                        File file = new File(path);
                                        ProgressBarActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                        // cropComplete is set to true here and set back to false
                                        // the next time this activity's onResume runs.
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putBoolean("cropComplete", true);
                                        editor.apply();

                                        // The V_12_COMPATIBILITY preference, false by default,
                                        // decides which wallpaper service's setToWallPaper is
                                        // called.
                                        if (sharedPreferences.getBoolean("V_12_COMPATIBILITY", false)) {
                                            Android12LiveWallpaperService.setToWallPaper(ProgressBarActivity.this);
                                        } else {
                                            MyOwnWallpaperService.setToWallPaper(ProgressBarActivity.this);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (res == -1) {
                            // The service reported failure. The result card shows only the error
                            // text and the back button, and the service is stopped and unbound.
                            isCommandFailed = true;
                            binding.detail.setText("Video processing failed. Please try again.");
                            binding.cardview.setVisibility(View.VISIBLE);
                            binding.cancelProgress.setVisibility(View.GONE);
                            binding.deleteProgressBar.setVisibility(View.GONE);
                            binding.share.setVisibility(View.GONE);
                            binding.info.setVisibility(View.GONE);
                            binding.backProgress.setVisibility(View.VISIBLE);
                            stopBackgroundService();
                            Toast.makeText(ProgressBarActivity.this, "Video processing failed", Toast.LENGTH_LONG).show();

                        }

                    }
                };
                Log.d("vv", "checking " + res);
                // With this activity as lifecycle owner, LiveData delivers values only while the
                // activity is at least started, and it removes the observer when the activity is
                // destroyed.
                ffmpegService.getPercentage().observe(ProgressBarActivity.this, observer);

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d("servicedisconnected", "service_disconnected");
            }
        };

        // Only service modes bind, with BIND_AUTO_CREATE. Effect mode never binds, so mIsBound
        // stays false and doUnbindService does nothing for it.
        if (!type.equals("effect")) {
            bindService(serviceIntent, mConnection, BIND_AUTO_CREATE);
            mIsBound = true;
        }
    }

    /**
     * Required by FfmpegService.Callbacks. This screen takes its progress from getPercentage, and
     * the body ignores these values.
     */
    @Override
    public void updateClient(float data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the flag that a finished non-split video job sets, so it reads true only until
        // this screen next resumes.
        if (sharedPreferences.getBoolean("cropComplete", false)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("cropComplete", false);
            editor.apply();
        }
    }

    public void setListeners(){
        // The thumbnail opens the output in VideoViewActivity as a content URI from the app's
        // FileProvider.
        binding.picImage.setOnClickListener(v -> {
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(ProgressBarActivity.this,
                    "com.welvatec.epicwallpapers.provider", file);
            Intent intent = new Intent(ProgressBarActivity.this, VideoViewActivity.class);
            intent.putExtra("uri", uri.toString());
            startActivity(intent);
        });

        // The back button leaves only after a failure or when the result is an mp3. For a
        // successful video result it does nothing.
        binding.backProgress.setOnClickListener(v -> {
            if (!isCommandFailed) {
                String ext = FilenameUtils.getExtension(path);
                if (ext.equals("mp3")) {
                    onBackPressed();

                }
            } else {
                onBackPressed();
            }
        });

        binding.deleteProgressBar.setOnClickListener(v -> {
        });

        binding.cancelProgress.setOnClickListener(v -> {
                Log.d("clicked", "true_cancel");
        });

        // Unlike the thumbnail, this passes the raw file path string; VideoViewActivity runs
        // whatever string it gets through Uri.parse.
        binding.info.setOnClickListener(v -> {
            Intent i = new Intent(ProgressBarActivity.this, VideoViewActivity.class);
            i.putExtra("uri", path);
            startActivity(i);
        });

        binding.share.setOnClickListener(v -> {
            shareVideo(path);
        });

    }

    /**
     * Returns the frame chosen by getFrameAtTime with no time argument. It returns null when the
     * source cannot be opened or no frame can be decoded; any exception is printed, not thrown.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) {
        Bitmap bitmap = null;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime();
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
        if (bitmap != null) {
            return bitmap;
        } else {
            return null;
        }
    }

    public void shareVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        Uri uri = FileProvider.getUriForFile(ProgressBarActivity.this,
                "com.welvatec.epicwallpapers.provider", new File(path));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Video!"));
    }

    /**
     * Puts the mm:ss duration in name, and in detail either the title tag or the base name plus
     * ".mp3" (for example "song" gives "song.mp3"). Long.parseLong throws if the file has no
     * duration metadata, and the observer's catch swallows that.
     */
    public void setAudioDetails(String path, String fileName) throws IOException {

            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(path);
            long audioDuration= Long.parseLong(metaRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String title = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);

            File f = new File(path);
            if (!f.exists()) {
                binding.detail.setText("Video processing failed. Please try again.");
            } else {
                String myTime = getDurationFromMilli(audioDuration);
                if (title == null) {
                    binding.detail.setText((fileName) + ".mp3");
                    binding.name.setText(myTime);

                } else {
                    binding.detail.setText(title);
                    binding.name.setText(myTime);

                }
                metaRetriever.release();
            }

    }

    /**
     * Puts the title tag or base name in detail. In name it puts "width x height", a blank line
     * and then mm:ss; for example 1080, 1920 and 65000 ms give "1080 x 1920\n\n01:05". Missing
     * width, height or duration metadata makes the parse calls throw.
     */
    public void setVideoDetails(String path, String fileName) throws IOException {

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(path);
        long audioDuration= Long.parseLong(metaRetriever.
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int width = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

        int height = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String title = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);

        Log.d("width1", "width = "+width);
        Log.d("height1", "height = "+height);
        Log.d("duration1", "duration= "+duration);


        File f = new File(path);
        if (!f.exists()) {
            binding.detail.setText("Video processing failed. Please try again.");
        } else {
            String myTime = getDurationFromMilli(audioDuration);
            if (title == null) {
                binding.detail.setText(fileName);
                binding.name.setText(width + " x " + height + "\n\n" + myTime);

            } else {
                binding.detail.setText(title);
                binding.name.setText(width + " x " + height + "\n\n" + myTime);

            }
            metaRetriever.release();
        }


    }


    /**
     * Treats the millisecond count as an instant and formats only minutes and seconds. For example
     * 65000 gives 01:05, and because the mm field wraps at 60 minutes, 3725000 (1 h 2 min 5 s)
     * gives 02:05.
     */
    public String getDurationFromMilli(long duration) {
        Date d = new Date(duration);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // A duration, not a wall-clock time: format without the local zone offset
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = sdf.format(d);
        Log.d("myTime", time);
        return time;
    }


    @Override
    public void onBackPressed() {
        if (isEffect) {
            // Back is ignored in effect mode unless the job failed
            if (isEffectCompleted) {
            } else if (isCommandFailed) {
                super.onBackPressed();
            }
        } else {
            if (res != null) {
                if (res != 100) {
                    moveTaskToBack(true);
                } else {
                    if (isAudio) {
                        super.onBackPressed();

                    } else {
                        if (!isCommandFailed) {
                            super.onBackPressed();

                        } else {
                            super.onBackPressed();
                        }
                    }
                }
            }
        }
    }


    /**
     * Saves the current output path under the key "video" in a separate preference file named
     * "path".
     */
    public void storeToSharedPreferences() {
        SharedPreferences.Editor editor = getSharedPreferences("path",
                Context.MODE_PRIVATE).edit();
        editor.putString("video", path);
        editor.apply();
    }

    /**
     * Stops the service and drops the binding. A service that is both started and bound ends only
     * after it has been stopped and all its clients have unbound.
     */
    private void stopBackgroundService() {
        stopService(new Intent(ProgressBarActivity.this, FfmpegService.class));
        doUnbindService();

    }

    /**
     * Depends on ffmpegService, which is set only after onServiceConnected has run.
     */
    private void stopFFmpegOngoingProcess() {
        ffmpegService.stopCommand();
    }

    /**
     * Because mIsBound is cleared, later calls from other finish or failure paths do nothing.
     */
    public void doUnbindService() {
        if (mIsBound) {
            // Detach our existing connection.
            unbindService(mConnection);
            mIsBound = false;
        }
    }

    private void setInterstitialAd() {
    }

    private void loadNativeAd() {
    }

}
