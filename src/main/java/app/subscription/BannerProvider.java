/*
 * Supplies a banner configuration on request; an implementation may return null.
 */
package app.subscription;

import app.banner.BannerConfiguration;

public interface BannerProvider {
    BannerConfiguration get();
}
