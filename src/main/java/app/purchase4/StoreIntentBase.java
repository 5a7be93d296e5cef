package app.purchase4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import common.StringUtils;

import java.util.Collection;
import java.util.Iterator;

import ne.p_2;

public abstract class StoreIntentBase {

    public static final Companion Companion = new Companion(null);

    public StoreIntentBase(ze.g_2 marker) {
    }

    /**
     * Opens the store app when it is installed, otherwise the store's web page, with a UTM
     * referrer attached.
     */
    public final Intent buildStoreIntent(Context context, String appPackageName, String source, String campaign) {
        String baseUrl;
        ze.l_2.f(context, "context");
        ze.l_2.f(appPackageName, "appPackageName");
        ze.l_2.f(source, "source");
        ze.l_2.f(campaign, "campaign");
        Collection referrerParams = (Collection) p_2.d(new me.i_2[]{new me.i_2<>("utm_source", source),
                new me.i_2<>("utm_campaign", campaign)});
        Intent intent = new Intent("android.intent.action.VIEW", (android.net.Uri) null);
        intent.putExtra("store_package", getStorePackage());
        // getPackageInfo throws NameNotFoundException when the store app is absent, which selects
        // the web URL.
        try {
            context.getPackageManager().getPackageInfo(getStorePackage(), 0);
            baseUrl = getStoreUrl();
        } catch (PackageManager.NameNotFoundException unused) {
            baseUrl = getWebUrl();
        }
        // The package name is appended directly because both base URLs end in "id=".
        String url = StringUtils.concat(baseUrl, appPackageName);
        StringBuilder builder = new StringBuilder();
        Iterator it = ((Iterable) referrerParams).iterator();
        while (it.hasNext()) {
            me.i_2 pair = (me.i_2) it.next();
            String key = (String) pair.a;
            String value = (String) pair.b;
            builder.append(key);
            builder.append("=");
            builder.append(value);
            // The separator goes only between pairs, so there is no trailing "&".
            if (it.hasNext()) {
                builder.append("&");
            }
        }
        String referrer = builder.toString();
        ze.l_2.e(referrer, "toString(...)");
        // Uri.Builder encodes the referrer as one parameter. With source "menu" and campaign "pro"
        // it becomes referrer=utm_source%3Dmenu%26utm_campaign%3Dpro.
        android.net.Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("referrer", referrer).build();
        ze.l_2.e(uri, "build(...)");
        intent.setData(uri);
        return intent;
    }

    public abstract String getStorePackage();

    public abstract String getStoreUrl();

    public abstract String getWebUrl();

    public static final class Companion {
        public Companion(ze.g_2 marker) {
        }
    }
}
