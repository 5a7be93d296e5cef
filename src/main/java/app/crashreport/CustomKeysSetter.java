/*
 * Adds diagnostic custom keys to a Crashlytics report. They record whether the app was visible and
 * in the foreground, the default locale, two developer options read from global settings, the
 * installer package and a fixed redist string. Invoked with the KeyValueBuilder as its argument,
 * it writes every value as a string.
 */
package app.crashreport;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.crashlytics.KeyValueBuilder;

import java.util.Locale;

import app.context.ContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CustomKeysSetter extends Lambda implements Function1 {

    /**
     * Captured at construction, so these keys reflect the state when the setter was built, not
     * when it runs.
     */
    public final boolean appVisible;
    public final boolean appForeground;
    public final Context context;
    public final CrashReportSettings settings;

    public CustomKeysSetter(boolean vis, boolean fore, Context context, CrashReportSettings settings) {
        super(1);
        this.appVisible = vis;
        this.appForeground = fore;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValueBuilder builder = (KeyValueBuilder)obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$setCustomKeys");
        builder.key("appVisible", String.valueOf(this.appVisible));
        builder.key("appForeground", String.valueOf(this.appForeground));
        // In Locale.toString form, such as "en_US".
        String localeName = Locale.getDefault().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localeName, "toString(...)");
        builder.key("locale", localeName);
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        Context ctx = new ContextHolder(context).context;
        String s_developerMode;

        {
            ContentResolver resolver = ctx.getContentResolver();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
            // A missing setting reads as the default 0 and is reported as "false".
            int value = Settings.Global.getInt(resolver, "development_settings_enabled", 0); // 1=true, 0=false
            boolean isDeveloperMode = (value == 1);
            s_developerMode = String.valueOf(isDeveloperMode);
        }

        builder.key("developerMode", s_developerMode);

        String s_dontKeepActivies;

        {
            ContentResolver resolver_2 = ctx.getContentResolver();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolver_2, "getContentResolver(...)");
            // Reads the "Don't keep activities" developer option in the same way; an absent value
            // also gives "false".
            int value_2 = Settings.Global.getInt(resolver_2, "always_finish_activities", 0); //1=true, 0=false
            boolean isAlwaysFinish = (value_2 == 1);
            s_dontKeepActivies = String.valueOf(isAlwaysFinish);
        }

        builder.key("dontKeepActivities", s_dontKeepActivies);

        String s_installerPackage;

        try {
            // 0x1E is API 30, where getInstallSourceInfo is available; earlier releases use
            // getInstallerPackageName.
            if(Build.VERSION.SDK_INT >= 0x1E) {
                // Package queries use this.context rather than ctx.
                InstallSourceInfo info = context.getPackageManager().getInstallSourceInfo(context.getPackageName());
                s_installerPackage = info.getInstallingPackageName();
            }
            else {
                s_installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        }
        catch(Throwable thr) {
            s_installerPackage = thr.getMessage();
        }

        // String.valueOf turns a null installer, as for a sideloaded install, or a null message
        // into the text "null".
        builder.key("installerPackage", String.valueOf(s_installerPackage));
        // A fixed literal; it is not read from any build setting.
        builder.key("redist", "5.79.0");
        return Unit.INSTANCE;
    }
}
