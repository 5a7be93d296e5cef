// Stand-in for Google Mobile Ads' mediation VersionInfo: a major.minor.micro version.
package com.google.android.gms.ads.mediation;

/**
 * Lacks the real class's getMajorVersion, getMinorVersion and getMicroVersion getters.
 */
public final class VersionInfo {
    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    @Override
    public String toString() {
        return majorVersion + "." + minorVersion + "." + microVersion;
    }
}
