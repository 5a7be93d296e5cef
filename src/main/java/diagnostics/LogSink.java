package diagnostics;

import logging.LoggerImpl;

/**
 * Writes a logger's messages; {@code enabled} says whether writing is on at all.
 */
public final class LogSink {
    public final boolean enabled;
    private final LoggerImpl impl;

    public LogSink(LoggerImpl impl) {
        this.impl = impl;
        this.enabled = impl.enabled;
    }

    public void write(String level, String format, Object... args) {
        impl.log(level, format, args);
    }
}
