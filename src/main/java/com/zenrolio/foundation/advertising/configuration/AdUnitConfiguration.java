/*
 * Base type for one ad provider's configuration: ad unit id, show rate, soft timeout, optional
 * fixed size and settings name, all copied from AdUnitOptions at construction. Static maps shared
 * by every instance link each configuration subclass to its registered factory class. Two more
 * maps cache the name and display time read from the subclass's AdUnitProvider annotation.
 * registerProvider must run for a subclass before any instance of it is built, because the
 * constructor looks up the factory and throws otherwise. Subclasses supply the actual size, an id
 * and a copy of themselves with a new show rate.
 */
package com.zenrolio.foundation.advertising.configuration;

import util.Strings;

import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

import layout.SizeF2;

import java.util.HashMap;
import java.util.Map;

public abstract class AdUnitConfiguration {

    /**
     * Filled only by registerProvider, and read by isRegistered and getFactoryClass.
     */
    private static final HashMap<Class<? extends AdUnitConfiguration>, Class<? extends IAdUnitFactory>> providerFactoryMap = new HashMap<>();
    private static final Map<Class<? extends AdUnitConfiguration>, String> providerNameMap = new HashMap<>();
    private static final Map<Class<? extends AdUnitConfiguration>, Integer> providerRequiredDisplayTimeMap = new HashMap<>();
    private final String adUnitId;
    private final float showRate;
    private final int softTimeoutSeconds;
    private final SizeF2 fixedSizeDp;
    private final String settingsName;
    public static final int DEFAULT_SOFT_TIMEOUT_SECONDS = 15;

    public static final SizeF2 ADSIZE_320x50 = new SizeF2(320, 50);
    public static final SizeF2 ADSIZE_468x60 = new SizeF2(468, 60);
    public static final SizeF2 ADSIZE_480x60 = new SizeF2(480, 60);
    public static final SizeF2 ADSIZE_600x90 = new SizeF2(600, 90);
    public static final SizeF2 ADSIZE_728x90 = new SizeF2(728, 90);

    public static boolean fitsInSpace(SizeF2 size, SizeF2 space) {
        return size.width <= space.width && size.height <= space.height;
    }

    /**
     * Returns null for a null class. Otherwise the annotation's name is read once and later calls
     * are served from providerNameMap.
     */
    public static String getProviderName(Class<? extends AdUnitConfiguration> cls) {
        if (cls == null) {
            return null;
        }
        Map<Class<? extends AdUnitConfiguration>, String> map = providerNameMap;
        String result = map.get(cls);
        if (result == null) {
            result = cls.getAnnotation(AdUnitProvider.class).name();
            map.put(cls, result);
        }
        return result;
    }

    /**
     * Reads the annotation's requiredDisplayTime on first use for each class and caches it; for
     * InHouseAdUnitConfiguration this yields 15.
     */
    public static int getProviderRequiredDisplayTimeSeconds(Class<? extends AdUnitConfiguration> cls) {
        Map<Class<? extends AdUnitConfiguration>, Integer> map = providerRequiredDisplayTimeMap;
        Integer result = map.get(cls);
        if (result == null) {
            result = cls.getAnnotation(AdUnitProvider.class).requiredDisplayTime();
            map.put(cls, result);
        }
        return result;
    }

    /**
     * Accepts a size that fits and either matches the space's height or covers more than half of
     * its area. Example: 320x50 in 360x50 passes because the heights are equal. 320x50 in 320x100
     * fails, because 16000 is not greater than half of 32000.
     */
    public static boolean isGoodFit(SizeF2 size, SizeF2 space) {
        return fitsInSpace(size, space) && (size.height == space.height || size.height * size.width > space.height * space.width * 0.5);
    }

    public static boolean isRegistered(Class<? extends AdUnitConfiguration> cls) {
        return providerFactoryMap.containsKey(cls);
    }

    public static <TConfiguration extends AdUnitConfiguration> void registerProvider(Class<TConfiguration> cls, Class<? extends IAdUnitFactory<TConfiguration>> cls2) {
        providerFactoryMap.put(cls, cls2);
    }

    public abstract SizeF2 getActualAdSize();

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    /**
     * Keyed by the runtime subclass, so each concrete configuration needs its own registration;
     * registering a superclass does not cover it.
     */
    public Class<? extends IAdUnitFactory> getFactoryClass() {
        Class<? extends IAdUnitFactory> cls = providerFactoryMap.get(getClass());
        if (cls != null) {
            return cls;
        }
        throw new RuntimeException(Strings.concat("Factory for ad configuration '", getProviderName(), "' was not registered"));
    }

    public SizeF2 getFixedSizeDp() {
        return this.fixedSizeDp;
    }

    public abstract String getId();

    public String getProviderName() {
        return getProviderName(getClass());
    }

    /**
     * Falls back to the provider name when the options gave no name, as AdUnitOptions.Default
     * does.
     */
    public String getSettingsName() {
        String str = this.settingsName;
        return str != null ? str : getProviderName();
    }

    public float getShowRate() {
        return this.showRate;
    }

    public final int getSoftTimeoutSeconds() {
        return this.softTimeoutSeconds;
    }

    /**
     * The base version ignores the space and returns this; subclasses may override it to return a
     * variant sized for the space.
     */
    public AdUnitConfiguration optimizedForSpace(SizeF2 size) {
        return this;
    }

    public AdUnitConfiguration(String str, AdUnitOptions adUnitOptions) {
        this.adUnitId = str;
        this.showRate = adUnitOptions.getShowRate();
        this.softTimeoutSeconds = adUnitOptions.getSoftTimeoutSeconds();
        this.fixedSizeDp = adUnitOptions.getFixedSizeDp();
        this.settingsName = adUnitOptions.getName();
        // Called only for its check, so an unregistered subclass fails here at construction rather
        // than later when a unit is created.
        getFactoryClass();
    }

    /**
     * Keeps the settings name and fixed size but replaces the show rate and soft timeout, giving
     * subclasses options to pass to their own constructors.
     */
    public AdUnitOptions reconfigureWithOptions(float f, int i) {
        return new AdUnitOptions(getSettingsName(), f, i, getFixedSizeDp());
    }

    public abstract AdUnitConfiguration reconfigureWithShowRate(float f, int i);

    /**
     * Keeps the name, show rate and timeout but swaps in the given fixed size.
     */
    public AdUnitOptions reconfigureWithSize(SizeF2 size) {
        return new AdUnitOptions(getSettingsName(), getShowRate(), getSoftTimeoutSeconds(), size);
    }
}
