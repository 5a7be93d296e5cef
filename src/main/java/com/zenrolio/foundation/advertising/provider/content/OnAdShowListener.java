package com.zenrolio.foundation.advertising.provider.content;

/** Callbacks of one show of a content ad. */
public interface OnAdShowListener {
    void onDisplay(AdInfo info);

    void onDismiss(AdInfo info);

    void onError(String message, AdInfo info);
}
