/*
 * Gathers device, app, install and locale details when constructed and turns them into a feedback
 * e-mail body and subject. The constructor does every lookup once, so a report reflects the moment
 * it was built. buildReport then reads those fields plus the shared FeedbackExtras map and puts
 * them as bracketed tags ahead of the user's message.
 */
package feedback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Html;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import locale.LocaleInfo;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import platform.PackageHelper;
import util.Strings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackReport {
    public final String appName;
    public final String deviceModel;
    public final int flags;
    public final String installer;
    public final String issueText;
    public final Locale locale;
    public final String manufacturer;
    public final String message;
    public final String osVersion;
    public final List<String> tags;
    public final String themeName;
    public final String timestamp;
    public final int versionCode;
    public final String versionName;

    /**
     * Default-argument bridge. Each set bit of mask i3 swaps its argument for a default: 2 for the
     * issue resource (-1), 4 for the message (""), 8 for the tags (null), 16 for the flags (-1)
     * and 32 for the theme name (""). For example, mask 32 with a null theme name yields "".
     */
    public FeedbackReport(Context context, int i, String str, List list, int i2, String str2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i3 & 2) != 0 ? -1 : i, (i3 & 4) != 0 ? "" : str, (i3 & 8) != 0 ? null : list, (i3 & 16) != 0 ? -1 : i2, (i3 & 32) != 0 ? "" : str2);
    }

    public FeedbackReport(Context context, int i, String str, List<String> list, int i2, String themeName) {
        ApplicationInfo info;
        String string;
        CharSequence fromHtml;
        String issueText;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "messageBody");
        Intrinsics.checkNotNullParameter(themeName, "themeName");
        this.message = str;
        this.tags = list;
        this.flags = i2;
        this.themeName = themeName;
        String str2 = "";
        // A value of -1 means no issue was chosen, so the report gets no issue initials.
        if (i == -1) {
            issueText = "";
        } else {
            // The issue string is read through a copy of the configuration set to English, so the
            // initials are the same in every user language.
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            Configuration configuration = context.getResources().getConfiguration();
            Configuration configuration2 = new Configuration(configuration);
            configuration2.setLocale(locale);
            Context createConfigurationContext = context.createConfigurationContext(configuration2);
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "createConfigurationContext(...)");
            String string2 = createConfigurationContext.getString(i);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Resource text may hold HTML markup, which is parsed back into plain text. From API
            // 24 the flagged overload is used; earlier releases use the older one.
            if (Build.VERSION.SDK_INT >= 24) {
                fromHtml = Html.fromHtml(string2, 0);
            } else {
                fromHtml = Html.fromHtml(string2);
            }
            String htmleForKeyList = fromHtml.toString();
            // Upper-case initials of up to four words of the English issue text
            Iterable words = (Iterable) CollectionsKt.take((Iterable) new Regex("\\s+").split(htmleForKeyList, 0), 4);
            ArrayList initials = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
            for (String word : (Iterable<String>) words) {
                // For example, "Too many ads" gives T, M and A, which are joined with no separator
                // into "TMA". Words after the fourth are dropped.
                initials.add(Character.valueOf(Character.toUpperCase(word.charAt(0))));
            }
            issueText = CollectionsKt.joinToString(initials, "", "", "", -1, "...", null);
        }
        this.issueText = issueText;
        this.versionName = PackageHelper.getPackageInfo(context).versionName;
        this.versionCode = PackageHelper.getPackageInfo(context).versionCode;
        // Any failure while reading the label leaves the app name empty, so getSubject still
        // works.
        try {
            info = context.getApplicationInfo();
        } catch (Throwable unused) {
            info = null;
        }
        if (info != null && info.labelRes > 0) {
            try {
                string = context.getString(info.labelRes);
            } catch (Throwable unused2) {
                string = "";
            }
        } else {
            string = "";
        }
        this.appName = string;
        this.locale = LocaleInfo.getInstance().systemLocale;
        this.osVersion = Build.VERSION.RELEASE;
        this.deviceModel = Build.MODEL;
        this.manufacturer = Build.MANUFACTURER;
        String str3 = null;
        try {
            // From API 30 the installer comes from getInstallSourceInfo; older releases use
            // getInstallerPackageName. An exception or a null result leaves installer as an empty
            // string.
            if (Build.VERSION.SDK_INT >= 30) {
                str3 = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                str3 = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception unused3) {
        }
        this.installer = str3 != null ? str3 : str2;
        // A fixed US locale keeps the digits stable whatever the user's settings; HH is a 24-hour
        // clock.
        String format = new SimpleDateFormat("dd.M.yyyy, HH:mm:ss", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        this.timestamp = format;
    }

    /**
     * Builds the body in a fixed order: version name and code, Android release, manufacturer and
     * model, installer, timestamp, locale, extras, theme, flag marker, issue initials and tags,
     * then a dashed separator line and the message. Empty optional parts add nothing.
     */
    public final String buildReport() {
        Map map = null;
        String joinToString;
        String joinToString2;
        String joinToString3;
        String wrap;
        String wrap2;
        String wrap3;
        String str = "";
        List<String> tags = this.tags;
        // A null tag list and an empty one both produce no tag text. Otherwise each tag is
        // trimmed, so [" bug ", "ui"] becomes "[bug][ui]".
        if (tags != null) {
            if (((Collection) tags).isEmpty()) {
                tags = null;
            }
            if (tags != null) {
                joinToString3 = CollectionsKt.joinToString((Iterable) tags, "][", "[", "]", -1, "...", Trimmer.INSTANCE);
            } else {
                joinToString3 = "";
            }
        } else {
            joinToString3 = "";
        }
        // The shared map is read when buildReport runs, so entries added after construction still
        // appear.
        Map extras = FeedbackExtras.EXTRAS;
        if (!extras.isEmpty()) {
            map = extras;
        }
        Set set;
        if (map != null && (set = map.entrySet()) != null) {
            // Entries are joined with ";" inside braces through EntryFormatter, then wrapped with
            // the "[AB:" prefix.
            joinToString = CollectionsKt.joinToString((Iterable) set, ";", "{", "}", -1, "...", EntryFormatter.INSTANCE);
        } else {
            joinToString = "";
        }
        if (this.installer.length() > 0) {
            joinToString2 = Strings.wrap("[", this.installer, "]");
        } else {
            joinToString2 = "";
        }
        if (joinToString.length() > 0) {
            wrap = Strings.wrap("[AB:", joinToString, "]");
        } else {
            wrap = "";
        }
        if (this.themeName.length() > 0) {
            wrap2 = Strings.wrap("[T:{", this.themeName, "}]");
        } else {
            wrap2 = "";
        }
        // A flags value of -1 gives "[F]", and any other value, such as a rating passed as flags,
        // gives "[RF]".
        String str2 = this.flags == -1 ? "[F]" : "[RF]";
        if (this.issueText.length() > 0) {
            wrap3 = Strings.wrap("[", this.issueText, "]");
        } else {
            wrap3 = str;
        }
        return "PLEASE DON’T REMOVE - [" + this.versionName + ", " + this.versionCode + "][Android " + this.osVersion + "][" + this.manufacturer + " " + this.deviceModel + "]" + joinToString2 + "[" + this.timestamp + "][" + this.locale + "]" + wrap + wrap2 + str2 + wrap3 + joinToString3 + " \n ------------------------------ \n\n " + this.message;
    }

    /**
     * An app label X and version name Y give "X-Y". If the label could not be read, the subject
     * starts with "-".
     */
    public final String getSubject() {
        return this.appName + "-" + this.versionName;
    }
}
