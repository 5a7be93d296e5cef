package com.zenrolio.foundation.android;

/** Names the library a crash came from (e.g. an ad network package), or null when it cannot tell. */
public interface ExceptionSourceDetector {
    String detectSource(Throwable exception);
}
