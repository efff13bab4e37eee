// Stands in for Media3 DefaultAudioSink's shared AudioTrack release state (lock, pending count, executor).
package app.tasks;

import java.util.concurrent.ExecutorService;

public final class AudioPlayback {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
