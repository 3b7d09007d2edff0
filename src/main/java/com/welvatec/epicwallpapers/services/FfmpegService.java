/*
 * Runs ffmpeg jobs picked by the "type" extra of each start intent: splitting a video into
 * sequential parts, cutting it in two with one command, drawing stickers onto a video, running a
 * caller-supplied command, or changing playback speed. onStartCommand copies intent extras into
 * shared fields, then starts a job whose callbacks read those fields later, so a second start
 * while a job runs overwrites the first job's state. Every job reports through the percentage
 * LiveData: 0 to 100 while running, 100 on success and -1 on failure. Clients bind through
 * LocalBinder and observe getPercentage().
 */
package com.welvatec.epicwallpapers.services;

import Jni.FFmpegCmd;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.welvatec.epicwallpapers.data.model.ContextModel;
import com.welvatec.epicwallpapers.data.model.StickerModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FfmpegService extends Service {

    /**
     * Created when the service is constructed, so it posts to that thread's looper; every LiveData
     * update goes through it because setValue must run on the main thread.
     */
    Handler handler = new Handler();
    IBinder myBinder = new LocalBinder();
    /**
     * Index of the part execFFmpegBinary is encoding now; reset to 0 for each splitvideo start.
     */
    int counter = 0;
    float progressRatio = 0;
    String type;
    String[] complex;
    float speed;
    String original_path;
    String destination_path;
    /**
     * Created in onCreate, so it is null until then; 100 means done and -1 means failed for every
     * job type.
     */
    public MutableLiveData<Integer> percentage;
    /**
     * Used as seconds in the -to and -t arguments; each exec call receives it multiplied by
     * 1,000,000.
     */
    long duration; int numOfParts;
    /**
     * filePathsList holds one output path per part, indexed by part number, so it needs at least
     * numOfParts entries; splitSec is the length of each part in seconds.
     */
    ArrayList<String> filePathsList;String inputPath;int splitSec;
    Context context;String complexSplit;
    int splitInSeconds;

    public FfmpegService () {

    }
    /**
     * Android creates services through the no-argument constructor; this one only presets duration
     * and the command, which onStartCommand overwrites for the types that set them.
     */
    public FfmpegService(int mDuration, String[] complex) {
        this.duration = (long) mDuration;
        this.complex = complex;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built here rather than at the declaration, so the callbacks and getPercentage depend on
        // onCreate having run first.
        percentage= new MutableLiveData<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       context = new ContextModel().getContext();
        // A null intent is skipped; with the default sticky return value the system may restart
        // the service with a null intent.
        if (intent!=null) {
            // A missing "type" extra leaves type null, and the equals call below then throws.
            type = intent.getStringExtra("type");
            if (type.equals("splitvideo")){
                inputPath=intent.getStringExtra("inputPath");
                numOfParts=intent.getIntExtra("numOfParts",1);
                duration=intent.getLongExtra("duration",0);
                filePathsList =intent.getStringArrayListExtra("filePaths");
                splitSec=intent.getIntExtra("split_sec",0);
                // Integer division before widening, so 3 parts gives 33.0, not 33.33; a numOfParts
                // of 0 throws ArithmeticException here.
                progressRatio = (100/numOfParts);
                counter = 0;
                // Encodes only the first part, from 0 to splitSec. Index 4 holds the -ss value,
                // index 6 the -to value and the last element the output path, which
                // execFFmpegBinary rewrites for each later part.
                execFFmpegBinary(new String[]{"ffmpeg", "-i", inputPath, "-ss", "0", "-to", splitSec+ "", "-c:v", "libx264", "-c:a", "copy", "-preset", "ultrafast", "-y", filePathsList.get(0)});
            }
            else if (type.equals("splitvideo2parts")) {
                inputPath=intent.getStringExtra("inputPath");
                duration=intent.getLongExtra("duration",0);
                filePathsList =intent.getStringArrayListExtra("filePaths");
                splitSec=intent.getIntExtra("split_sec",0);
                numOfParts=2;
                // One run with two outputs; the options before each output path apply to that
                // output only, so the first gets 0 to splitSec and the second starts at splitSec.
                // Giving it the full duration as -t simply reads on to the end of the input.
                execSplit2Parts(new String[] {"ffmpeg","-i",inputPath,"-c:v","copy", "-c:a", "copy", "-ss", "0", "-t",splitSec+"",filePathsList.get(0),"-c:v", "copy", "-c:a", "copy", "-ss", splitSec+"", "-t", duration+"", filePathsList.get(1),"-preset","ultrafast", "-y"});
            }
            else if (type.equals("stickers")){
                ArrayList<String> stickersPathList=intent.getStringArrayListExtra("stickersPathList");
                // Unchecked cast: the extra must have been put as a serialized ArrayList of
                // StickerModel.
                ArrayList<StickerModel> allStickers= (ArrayList<StickerModel>) intent.getSerializableExtra("allStickers");
                execStickersVideo(allStickers,stickersPathList);
            }
            else if (type.equals("nonsticker")){
                // Here duration arrives as a string extra, unlike the long extra of the split
                // types; a non-integer string throws NumberFormatException.
                duration=(long) Integer.parseInt(intent.getStringExtra("duration"));
                complex=intent.getStringArrayExtra("command");
                destination_path=intent.getStringExtra("destination");
                parseExecuteCommand();
            }
            else if (type.equals("speed")) {
                duration=(long) Integer.parseInt(intent.getStringExtra("duration"));
                // Defaults to 1 when the extra is absent.
                speed=intent.getFloatExtra("speed",1);
                original_path=intent.getStringExtra("path");
                destination_path=intent.getStringExtra("destination");
                parseSpeedCommand();
            }
            else if (type.equals("reverse")){
                original_path=intent.getStringExtra("path");
                destination_path=intent.getStringExtra("destination");
                intent.getBooleanExtra("isAudioReverse", false);
                complex=intent.getStringArrayExtra("command");
                duration = (long) Integer.parseInt(intent.getStringExtra("duration"));
                // The reverse type runs the caller's command array exactly as nonsticker does.
                parseExecuteCommand();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Encodes one part, then from the success callback edits the same array in place and calls
     * itself for the next part, so parts run strictly one after another. Example: duration 25,
     * splitSec 10, 3 parts gives 0–10, 10–20, then 20–25, because the last part's -to is replaced
     * by the duration.
     */
    private void execFFmpegBinary(final String[] command) {
        // The whole-video duration is passed for every part, not the length of the part.
        FFmpegCmd.exec(command, (duration * 1000000), new OnEditorListener() {
            @Override
            public void onSuccess() {
                Log.i("Progress","suc"+counter);
                counter=counter+1;
                // Example with 3 parts: after the first part finishes, counter is 1 and the
                // progress posted is 100/3 = 33.
                if (counter<numOfParts) {
                    int curprogress = (counter * 100) / numOfParts;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            percentage.setValue(curprogress);
                        }
                    });
                    // move the -ss / -to times on to the next part; the last part runs to the end
                    command[4] = counter * splitSec + "";
                    command[6] = (counter * splitSec + splitSec) + "";
                    // Without this the last part would end at a multiple of splitSec, possibly
                    // past the end of the input.
                    if (counter == numOfParts-1){
                        command[6] = duration + "";
                    }
                    command[command.length -1] = filePathsList.get(counter);
                    execFFmpegBinary(command);
                }
                else {
                    // Only the completion of the last part reports 100.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            percentage.setValue(100);
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                // A failed part stops the chain, since only onSuccess starts the next part.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue(-1);
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                Log.i("Progress",""+progress);
                if (progress < 1) {
                    // Adds the offset of finished parts to this part's progress; with 3 parts,
                    // part 1 at 0.2 gives 20 + 33 = 53. Values of 1 or more are ignored, leaving
                    // the final value to onSuccess.
                    int curprogress = ((int) (progress * 100) + counter * 100 / numOfParts);
                    // Drops values past the end of the current part's share, which is (counter +
                    // 1) * 100 / numOfParts, 66 for part 1 of 3.
                    if (curprogress <= ((counter + 1) * 100 / numOfParts)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                percentage.setValue(curprogress);
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Runs the two-output command once, so progress maps straight to 0–99 and success posts 100.
     */
    private void execSplit2Parts(String[] command) {
        FFmpegCmd.exec(command, (duration * 1000000), new OnEditorListener() {
            @Override
            public void onSuccess() {
                Log.i("Progress","suc");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue(100);
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue(-1);
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                Log.i("Progress",""+progress);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress of 1 or more is ignored here; onSuccess posts the 100.
                        if (progress < 1) {
                            percentage.setValue((int) (progress * 100));
                            Log.i("video percent", "" + (int) (progress * 100));
                        }
                    }
                });
            }
        });
    }

    /**
     * Reverses original_path into destination_path through EpEditor and reports through percentage
     * the same way as the other jobs.
     */
    private void executeReverseCommand(boolean isAudioRverseOnly) {
        EpEditor.reverse(original_path, destination_path, true, isAudioRverseOnly, new OnEditorListener() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue(100);
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue(-1);
                    }
                });

            }

            @Override
            public void onProgress(final float progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue((int) (progress * 100));
                        Log.i("video percent", "" + (int) (progress * 100));
                    }
                });
            }
        });
    }

    /**
     * Rewrites timestamps of original_path by speed into destination_path.
     */
    private void parseSpeedCommand() {
        EpEditor.changePTS(original_path, destination_path, speed, EpEditor.PTS.ALL, new OnEditorListener() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The media scanner broadcast makes the new file visible to other apps
                        // before completion is reported.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destination_path))));
                        percentage.setValue(100);
                        Toast.makeText(getApplicationContext(),"Video processed successfully",Toast.LENGTH_LONG).show();
                    }
                });
            }
            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue(-1);
                    }
                });
            }
            @Override
            public void onProgress(float progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue((int) (progress * 100));
                        Log.i("video percent", "" + (int) (progress * 100));
                    }
                });
            }
        });
    }

    /**
     * Runs the caller's command array; destination_path is only used for the scanner broadcast, so
     * it has to match the output path inside that command.
     */
    private void parseExecuteCommand() {
        FFmpegCmd.exec(complex, (duration * 1000000), new OnEditorListener() {
            @Override
            public void onSuccess() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destination_path))));
                        percentage.setValue(100);
                        Toast.makeText(getApplicationContext(),"Video processed successfully",Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue(-1);
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        percentage.setValue((int) (progress * 100));
                        Log.d("mypercentage", (int) (progress * 100) + "");
                        Log.d("onlyprogress", progress + "");
                    }
                });

            }
        });
    }

    @Override
    public void onDestroy() {

        Log.i("RoundedImageView","onCreate() , service stopped...");
    }
    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    /**
     * Lets clients in the same process reach the running service instance after binding.
     */
    public class LocalBinder extends Binder {
        public FfmpegService getServiceInstance(){
            return FfmpegService.this;
        }
    }

    /**
     * Throws ClassCastException if the activity does not implement Callbacks.
     */
    public void registerClient(Activity activity){
        this.activity = (Callbacks)activity;
    }

    public MutableLiveData<Integer> getPercentage() {
     return percentage;
    }

    /**
     * Contract for a registered client; the shown jobs report through percentage rather than this
     * interface.
     */
    public interface Callbacks {
        public void updateClient(float data);
    }
    Callbacks activity;

    public void stopCommand() {
    }

    /**
     * Draws each sticker onto the first model's input video and writes to the first model's output
     * path. An empty list starts nothing and posts no percentage value. The i-th path is paired
     * with the i-th model, so stickerPathsList must be at least as long as myList.
     */
    private void execStickersVideo(final List<StickerModel> myList, final ArrayList<String> stickerPathsList){
        if (myList.size()>0){
            final EpVideo epVideo = new EpVideo(myList.get(0).getInputPath());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    for (int i=0;i<myList.size();i++){
                        EpDraw epDraw = new EpDraw(stickerPathsList.get(i), myList.get(i).getX(), myList.get(i).getY(), myList.get(i).getSticker_width(), myList.get(i).getSticker_height(), false);
                        epVideo.addDraw(epDraw);
                    }

                }
            });

            // Both runnables go to the same handler, which runs them in posting order, so every
            // draw is added before EpEditor.exec reads epVideo.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EpEditor.exec(epVideo, new EpEditor.OutputOption(myList.get(0).getOutputPath()), new OnEditorListener() {
                        @Override
                        public void onSuccess() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    percentage.setValue(100);
                                    // After success, empties the external Stickers folder;
                                    // File.delete does not remove subfolders that still hold
                                    // files.
                                    File stickersDir = new File(Environment.getExternalStorageDirectory()+"/Stickers");
                                    Toast.makeText(getApplicationContext(),"Video processing completed successfully",Toast.LENGTH_LONG).show();
                                    if (stickersDir.exists()){
                                        if (stickersDir.isDirectory())
                                        {
                                            String[] children = stickersDir.list();
                                            for (int i = 0; i < children.length; i++)
                                            {
                                                new File(stickersDir, children[i]).delete();
                                            }
                                        }
                                        // The scanner broadcast for the output is sent only when
                                        // the Stickers folder exists; otherwise only the warning
                                        // toast is shown.
                                        File finalFile = new File(myList.get(0).getOutputPath());
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(finalFile)));
                                    }
                                    else {
                                        Toast.makeText(getApplicationContext(),"Could not delete stickers",Toast.LENGTH_LONG).show();
                                    }

                                }
                            });

                        }

                        @Override
                        public void onFailure() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    percentage.setValue(-1);
                                }
                            });

                        }

                        @Override
                        public void onProgress(final float percent) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    percentage.setValue((int)(percent*100));
                                    Log.i("video percent",""+(int)(percent*100));
                                }
                            });
                        }
                    });
                }
            });


        }
    }
}
