// Stand-in for daasuu mp4compose's Mp4Composer (not served; it re-encodes through OpenGL and
// MediaCodec). start() writes the destination as a copy of the source on a worker thread, as the
// real one works off the caller's thread, reporting progress, then completion (or the failure).
package com.daasuu.mp4compose.composer;

import com.daasuu.mp4compose.Rotation;
import com.daasuu.mp4compose.filter.GlFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Mp4Composer {
    private final String srcPath;
    private final String destPath;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * Ignored here, whereas the real composer rotates the output.
     */
    public Mp4Composer rotation(Rotation rotation) {
        return this;
    }

    /**
     * Ignored here, while the real composer draws each frame through the filter.
     */
    public Mp4Composer filter(GlFilter filter) {
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Copies the bytes without re-encoding, reports progress once at 1.0 and never calls
     * onCanceled.
     */
    public Mp4Composer start() {
        new Thread(() -> {
            try {
                Files.copy(Paths.get(srcPath), Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                if (listener != null) listener.onFailed(e);
                return;
            }
            if (listener != null) {
                listener.onProgress(1.0);
                listener.onCompleted();
            }
        }).start();
        return this;
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
