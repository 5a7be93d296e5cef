package com.zenrolio.foundation.advertising.admob;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * Connects AdMob mediation adapters with the ad stack that made the request: each stack registers a factory
 * under a unique key, sends that key as a request keyword, and the adapter finds the factory by the keyword.
 */
public final class AdMobAdMediator {

    private static final String KEY_PREFIX = "zenrolio_mediation_";
    private static final Map<String, IMediatedAdHelperFactory> factories = new ConcurrentHashMap<>();

    private AdMobAdMediator() {
    }

    public static String createMediationKey() {
        return KEY_PREFIX + UUID.randomUUID();
    }

    public static void registerMediatedAdHelperFactory(String mediationKey, IMediatedAdHelperFactory factory) {
        factories.put(mediationKey, factory);
    }

    /** The helper of the stack whose key is among the request keywords, or null when none is. */
    public static IMediatedAdHelper<?> getMediatedAdHelper(Collection<String> keywords,
                                                           Class<? extends AdUnitConfiguration> mediatedAdType,
                                                           String label) {
        if (keywords == null) {
            return null;
        }
        for (String keyword : keywords) {
            IMediatedAdHelperFactory factory = factories.get(keyword);
            if (factory != null) {
                return factory.create(mediatedAdType, label);
            }
        }
        return null;
    }
}
