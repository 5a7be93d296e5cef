package com.zenrolio.foundation.advertising.mediation;

/** Logs the start and end of ad initialization and internal ad errors. */
public interface IAdUsageLogger {
    void logStartInitializeAds();

    void logEndInitializeAds();

    void logInternalError(String name, Throwable exception);
}
