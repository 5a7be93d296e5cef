/*
 * Base for the per-format bid coordinators: its three type parameters tie a cacheable request type
 * to matching request-listener and ad-unit-listener types, and each instance keeps the execution
 * context it receives.
 */
package app.advertising.bidding;

import ads.cache.AdRequestListener;
import ads.cache.CacheableAdRequest;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

import java.util.ArrayList;
import java.util.HashMap;

import logging.Logger;

public abstract class BidCoordinator<TCacheableAdRequest extends CacheableAdRequest<TAdRequestListener, TAdUnitListener>, TAdRequestListener extends AdRequestListener, TAdUnitListener extends IAdUnitListener> {
    /**
     * Assigned once in the constructor and read directly by subclasses and callers.
     */
    public final IAdExecutionContext adExecutionContext;

    public BidCoordinator(Logger logger, IAdExecutionContext adExecutionContext) {
        this.adExecutionContext = adExecutionContext;
        new ArrayList();
        new HashMap();
        new ArrayList();
    }
}
