/*
 * Kotlin one-argument function used as a resume action: when invoked with a LifecycleOwner, it
 * tells the container that the banner for key has loaded, then returns Unit.
 */
package app.ads5;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class BannerLoadCallback extends Lambda implements Function1 {
    public final BannerAdContainer container;
    public final String key;

    public BannerLoadCallback(BannerAdContainer bannerAdContainer, String key) {
        // Arity 1 tells the Kotlin Lambda base this function takes one argument.
        super(1);
        this.container = bannerAdContainer;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-LifecycleOwner argument throws ClassCastException and null fails the check; the
        // owner is otherwise not used.
        Intrinsics.checkNotNullParameter((LifecycleOwner) obj, "it");
        this.container.onBannerAdLoaded(this.key);
        return Unit.INSTANCE;
    }
}
