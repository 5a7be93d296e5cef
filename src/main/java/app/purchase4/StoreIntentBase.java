/*
 * Builds a VIEW intent that opens an app's page in a store, with subclasses supplying the store
 * package and two URL prefixes. If the store app is installed the in-app prefix is used, otherwise
 * the web prefix, and a referrer query parameter carries the source and campaign.
 */
package app.purchase4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import common.StringUtils;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public abstract class StoreIntentBase {

    public static final Companion Companion = new Companion(null);

    public StoreIntentBase(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public final Intent buildStoreIntent(Context context, String appPackageName, String source, String campaign) {
        String baseUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaign, "campaign");
        // Order here fixes the referrer text: utm_source first, then utm_campaign.
        Collection referrerParams = (Collection) CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("utm_source", source),
                new kotlin.Pair<>("utm_campaign", campaign)});
        Intent intent = new Intent("android.intent.action.VIEW", (android.net.Uri) null);
        // The store package rides along only as an extra; the intent names no target package, so
        // any handler of the URI may open it.
        intent.putExtra("store_package", getStorePackage());
        try {
            // The lookup succeeds only if the store app is installed; NameNotFoundException
            // switches to the web prefix.
            context.getPackageManager().getPackageInfo(getStorePackage(), 0);
            baseUrl = getStoreUrl();
        } catch (PackageManager.NameNotFoundException unused) {
            baseUrl = getWebUrl();
        }
        String url = StringUtils.concat(baseUrl, appPackageName);
        StringBuilder builder = new StringBuilder();
        Iterator it = ((Iterable) referrerParams).iterator();
        while (it.hasNext()) {
            kotlin.Pair pair = (kotlin.Pair) it.next();
            String key = (String) pair.getFirst();
            String value = (String) pair.getSecond();
            builder.append(key);
            builder.append("=");
            builder.append(value);
            // An ampersand goes between pairs but not after the last.
            if (it.hasNext()) {
                builder.append("&");
            }
        }
        String referrer = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(referrer, "toString(...)");
        // appendQueryParameter percent-encodes the joined string, e.g. source "menu" and campaign
        // "rate" add referrer=utm_source%3Dmenu%26utm_campaign%3Drate after the prefix plus
        // package name.
        android.net.Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("referrer", referrer).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "build(...)");
        intent.setData(uri);
        return intent;
    }

    public abstract String getStorePackage();

    public abstract String getStoreUrl();

    public abstract String getWebUrl();

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
