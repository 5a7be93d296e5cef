package com.zenrolio.foundation.android.userinteraction.subscription.view;

/** Marks paywall content that scrolls beneath the footer, so the footer casts a shadow over it. */
public interface ScrollingContent {
}
