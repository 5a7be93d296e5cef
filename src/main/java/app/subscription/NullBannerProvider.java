/*
 * Banner provider that always supplies no banner, returning null.
 */
package app.subscription;

import app.banner.BannerConfiguration;

public final class NullBannerProvider implements BannerProvider {
    @Override
    public final BannerConfiguration get() {
        return null;
    }
}
