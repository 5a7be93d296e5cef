/*
 * Chooses a mediator configuration for a given space and size class.
 */
package com.zenrolio.foundation.advertising.configuration;

import layout.SizeF2;

public interface IAdConfigurationVariant {
    AdMediatorConfiguration getAdConfiguration(SizeF2 size, AdSizeClass adSizeClass);
}
