/*
 * Chooses the locale used for formatting, remapping some language and country pairs, and records
 * the system's primary locale next to it; getInstance lazily builds one shared instance from the
 * default locale.
 */
package locale;

import android.content.Context;
import android.os.Build;


import com.zenrolio.foundation.android.FoundationApplication;

import java.util.Locale;

import app.observable.StringHelper;

public final class LocaleInfo {

    public static final NumberSymbols SEPARATORS;
    public static LocaleInfo instance;
    public final Locale locale;
    public final Locale systemLocale;

    static {
        SEPARATORS = new NumberSymbols('.', ',', '\u2212');
    }

    public LocaleInfo(final Locale locale) {
        Locale resolved = locale;

        final String language = locale.getLanguage();
        final String country = locale.getCountry();

        if (language.equalsIgnoreCase("es")) {
            // matches needs the whole country code to equal one listed code, so es-MX and Spanish
            // with no country become en-us, while es-ES is kept.
            if (StringHelper.isEmpty(country) || country.toLowerCase().matches("cu|do|gt|hn|mx|ni|pa|pe|pr|sv|us")) {
                resolved = new Locale("en", "us");
            }
        } else if (language.equalsIgnoreCase("pt")) {
            // Only the listed countries map to pt-pt; pt-BR and Portuguese with no country are
            // kept.
            if (country.toLowerCase().matches("ao|cv|gw|mo|mz|st|tl")) {
                resolved = new Locale("pt", "pt");
            }
        } else if (SEPARATORS.useArabicDigits && language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("fa")) {
            resolved = new Locale("ar", "ma");
        }
        this.locale = resolved;
        Locale systemDefault;
        Context context = FoundationApplication.getInstance();
        // From API 24 the first locale of the app's resource configuration is used; on older
        // versions, or with no application instance, the JVM default is used.
        if (context != null && Build.VERSION.SDK_INT >= 24) {
            systemDefault = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            systemDefault = Locale.getDefault();
        }
        this.systemLocale = systemDefault;
    }

    public static LocaleInfo getInstance() {
        if (instance == null)
            instance = new LocaleInfo(Locale.getDefault());
        return instance;
    }
}
