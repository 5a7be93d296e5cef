package com.zenrolio.foundation.advertising.configuration;

/** The size class of a banner area: a phone banner (50 dp high) or a tablet leaderboard (90 dp high). */
public enum AdSizeClass {
    BANNER(50),
    LEADERBOARD(90);

    public final int heightDp;

    AdSizeClass(int heightDp) {
        this.heightDp = heightDp;
    }

    /** The height in dp. */
    public int getHeight() {
        return heightDp;
    }

    /** The largest class whose height fits in the given height in dp; BANNER when none does. */
    public static AdSizeClass fromHeight(int heightDp) {
        return heightDp >= LEADERBOARD.heightDp ? LEADERBOARD : BANNER;
    }
}
