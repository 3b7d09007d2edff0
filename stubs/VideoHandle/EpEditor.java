// Stand-in for EpMedia's EpEditor: builds the ffmpeg command and runs it through the FFmpegCmd
// stand-in, so every edit writes its output as a copy of the input video.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

import Jni.FFmpegCmd;

public class EpEditor {
    public enum PTS { ALL }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(epVideo.getVideoPath());
        for (EpDraw draw : epVideo.getEpDraws()) {
            cmd.add("-i");
            cmd.add(draw.getPicPath());
        }
        cmd.add(outputOption.outPath);
        FFmpegCmd.exec(cmd.toArray(new String[0]), 0, listener);
    }

    public static void reverse(String videoIn, String out, boolean vr, boolean ar, OnEditorListener listener) {
        FFmpegCmd.exec(new String[]{"ffmpeg", "-y", "-i", videoIn, out}, 0, listener);
    }

    /**
     * times and pts are ignored, so the output keeps the input's speed, whereas EpMedia's
     * changePTS speeds the video up or slows it down.
     */
    public static void changePTS(String videoIn, String out, float times, PTS pts, OnEditorListener listener) {
        FFmpegCmd.exec(new String[]{"ffmpeg", "-y", "-i", videoIn, out}, 0, listener);
    }

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
