/*
 * Supplies ad settings: a mediator configuration by size and size class, an ad height, and whether
 * ad logging is on.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;

import layout.SizeF2;

public interface IAdConfiguration {
  AdMediatorConfiguration getAdConfiguration(SizeF2 size, AdSizeClass sizeClass);

  int getAdHeight();

  boolean isAdLoggerEnabled();
}
