/*
 * Adds click, expand, collapse and leave-application events to the load and failure callbacks that
 * every ad unit reports.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

/** Callbacks of a banner ad unit. */
public interface IBannerAdUnitListener extends IAdUnitListener {
    void onAdClicked();

    void onAdCollapsed();

    void onAdExpanded(String message);

    void onLeaveApplication();
}
