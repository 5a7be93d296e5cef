package com.zenrolio.foundation.advertising.provider.content;

/** Describes a shown content ad to show listeners: the name of the provider behind it. */
public class AdInfo {

    /** Used when no ad is involved, e.g. when a show is refused before any ad unit is asked. */
    public static final AdInfo EmptyInfo = new AdInfo("");

    private final String name;

    public AdInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
