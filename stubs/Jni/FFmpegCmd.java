// Stand-in for EpMedia's FFmpegCmd (native ffmpeg, not served). Reads the command as ffmpeg does
// (the first -i is the input; every argument that is neither an option nor an option's value is an
// output), writes each output as a copy of the input, reports progress, then success; it runs
// synchronously on the calling thread like the native call. Missing input or output: failure.
package Jni;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.OnEditorListener;

public class FFmpegCmd {
    private static final List<String> FLAGS = Arrays.asList(
            "-y", "-n", "-an", "-vn", "-sn", "-dn", "-shortest", "-nostdin", "-hide_banner", "-stats", "-nostats", "-re");

    /**
     * duration goes unused in this stub, and progress is the share of outputs copied: 1/3 then 2/3
     * for two outputs. EpMedia, by contrast, measures progress against duration.
     */
    public static void exec(String[] cmd, long duration, OnEditorListener listener) {
        String input = null;
        List<String> outputs = new ArrayList<>();
        for (int i = cmd.length > 0 && cmd[0].equals("ffmpeg") ? 1 : 0; i < cmd.length; i++) {
            String arg = cmd[i];
            if (arg.equals("-i") && i + 1 < cmd.length) {
                if (input == null) input = cmd[i + 1];
                i++;
            } else if (arg.startsWith("-")) {
                if (!FLAGS.contains(arg)) i++;
            } else {
                outputs.add(arg);
            }
        }
        if (input == null || outputs.isEmpty()) {
            listener.onFailure();
            return;
        }
        try {
            for (int k = 0; k < outputs.size(); k++) {
                Files.copy(Paths.get(input), Paths.get(outputs.get(k)), StandardCopyOption.REPLACE_EXISTING);
                listener.onProgress((k + 1f) / (outputs.size() + 1));
            }
        } catch (IOException | RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
