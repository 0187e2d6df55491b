package trace;

/**
 * Shortens a stack trace by dropping repeated blocks of frames.
 */
public interface StackTraceTrimmer {
    /**
     * Frames are in Throwable order, innermost call first.
     */
    StackTraceElement[] trimRepeatedFrames(StackTraceElement[] stackTrace);
}
