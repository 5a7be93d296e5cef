package localization

import android.content.Context
import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Whether the string resource has a translation for the current language: English always counts,
 * any other language counts when its text differs from the default (English) text.
 */
fun isResourceLocalized(context: Context, resId: Int): Boolean {
    val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
    if (locale.language == Locale.ENGLISH.language) {
        return true
    }
    val defaultConfiguration = Configuration(context.resources.configuration)
    defaultConfiguration.setLocale(Locale.ENGLISH)
    val defaultText = context.createConfigurationContext(defaultConfiguration).getString(resId)
    return context.getString(resId) != defaultText
}
