package com.zenrolio.foundation.android;

/** A whitelist filter matching the activity intents of one ad provider. */
public interface IntentMatcher extends WhitelistFilter {
}
