package compat

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/**
 * The parcelable extra of the given class under the key, or null.
 */
fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(intent, key, clazz)
