/*
 * Declares what a cache of ad requests offers: creating and caching requests, finding a cached
 * request or an earlier completed one, attaching a request, handling soft timeouts, no-fill and
 * adapter configuration errors, running an action after a delay, and recording the current status.
 */
package ads.cache;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

import actions.Action;

public interface AdCache<TCacheableAdRequest extends CacheableAdRequest, TCachedAdRequest extends CachedAdRequest> {
    void attachAdRequest(TCachedAdRequest tcachedrequest);

    TCachedAdRequest cacheAdRequest(TCacheableAdRequest tcacheablerequest);

    TCacheableAdRequest createCacheableAdRequest();

    TCachedAdRequest findCachedAdRequest();

    TCachedAdRequest findPreviousCompletedRequest();

    String getLabel();

    String getMinVersion();

    int getSoftTimeoutSeconds();

    void handleSoftTimeout();

    void invokeDelayed(Action action, int timeoutSeconds);

    void onAdapterConfigurationError();

    void onNoFill();

    void setCurrentStatus(AdStatus adStatus);
}
