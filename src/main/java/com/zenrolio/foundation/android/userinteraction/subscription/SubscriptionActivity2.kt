/*
 * Hosts the subscription screen. It reads a SubscriptionConfig2 from its launching intent and
 * applies that config's night mode, theme and edge-to-edge bar styles before the base onCreate
 * runs. On first creation only, it posts an OpenSubscriptionEvent and adds a SubscriptionFragment
 * that carries the same config. Finishing the activity posts a close request and then a destroy
 * request on the EventBus before the base finish runs.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import app.events.EventBus
import app.subscription5.CloseRequest
import app.subscription5.DestroyRequest
import app.subscription5.OpenSubscriptionEvent
import java.io.Serializable

class SubscriptionActivity2 : LocalizedActivity(R.layout.activity_subscription2) {

    // Reads the config that was passed in the launching intent
    private val config by lazy {
        val key = KEY_CONFIG
        check(intent.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
        val extras = intent
        val type = SubscriptionConfig2::class.java
        val value: Any? = when {
            Boolean::class.java.isAssignableFrom(type) -> extras.getBooleanExtra(key, false)
            Byte::class.java.isAssignableFrom(type) -> extras.getByteExtra(key, 0)
            Short::class.java.isAssignableFrom(type) -> extras.getShortExtra(key, 0)
            Char::class.java.isAssignableFrom(type) -> extras.getCharExtra(key, ' ')
            Int::class.java.isAssignableFrom(type) -> extras.getIntExtra(key, 0)
            Long::class.java.isAssignableFrom(type) -> extras.getLongExtra(key, 0L)
            Float::class.java.isAssignableFrom(type) -> extras.getFloatExtra(key, 0f)
            Double::class.java.isAssignableFrom(type) -> extras.getDoubleExtra(key, 0.0)
            String::class.java.isAssignableFrom(type) -> extras.getStringExtra(key)
            CharSequence::class.java.isAssignableFrom(type) -> extras.getCharSequenceExtra(key)
            Parcelable::class.java.isAssignableFrom(type) -> androidx.core.content.IntentCompat.getParcelableExtra(extras, key, Parcelable::class.java)
            Serializable::class.java.isAssignableFrom(type) ->
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getSerializableExtra(key, Serializable::class.java)
                } else {
                    extras.getSerializableExtra(key) as? Serializable
                }
            Bundle::class.java.isAssignableFrom(type) -> extras.getBundleExtra(key)
            BooleanArray::class.java.isAssignableFrom(type) -> extras.getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(type) -> extras.getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(type) -> extras.getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(type) -> extras.getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(type) -> extras.getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(type) -> extras.getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(type) -> extras.getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(type) -> extras.getShortArrayExtra(key)
            else -> error("Illegal value type $type for key \"$key\"")
        }
        value as SubscriptionConfig2
    }

    override fun finish() {
        // Both requests are posted, close before destroy, before the base finish call runs.
        EventBus.post(CloseRequest.INSTANCE)
        EventBus.post(DestroyRequest.INSTANCE)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are applied before super.onCreate, the usual point by which a theme
        // must be set to reach the views created afterwards.
        delegate.localNightMode = if (config.darkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.theme)
        // Both bars get transparent backgrounds. In the light style, the black argument is the
        // scrim used only where the system cannot draw dark bar icons.
        enableEdgeToEdge(
            statusBarStyle =
                if (config.darkTheme) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK),
            navigationBarStyle =
                if (config.darkTheme) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK)
        )
        super.onCreate(savedInstanceState)

        // A null state means first creation. After recreation the fragment manager restores the
        // fragment itself, so skipping this avoids a second event and a duplicate fragment.
        if (savedInstanceState == null) {
            EventBus.post(OpenSubscriptionEvent(config.type))

            // The config is handed over by property assignment, which happens only on this
            // first-creation path.
            val fragment = SubscriptionFragment().apply { config = this@SubscriptionActivity2.config }
            supportFragmentManager.commit(allowStateLoss = false) {
                add(R.id.fragment_container, fragment)
            }
        }
    }

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
    }
}
