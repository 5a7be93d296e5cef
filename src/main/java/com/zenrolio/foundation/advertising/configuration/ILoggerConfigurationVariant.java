package com.zenrolio.foundation.advertising.configuration;

import java.util.List;

import analytics.UsageLogger;

/** Builds the usage loggers (analytics, crash reports) of an app variant. */
public interface ILoggerConfigurationVariant {
    List<UsageLogger> createLoggers();
}
