/*
 * Names the cached banner request type whose callbacks go to a BannerAdListener.
 */
package app.ads;

import ads.cache.CachedAdRequest;

public interface BannerAdController extends CachedAdRequest<BannerAdListener> {
}
