/*
 * A congratulations screen driven entirely by a CongratulationsConfig parceled into its starting
 * intent. onCreate first applies the config's night mode and theme. It then fills the bound
 * layout: the title, either a description or a features list, the button text, a rounded surface
 * background and optional confetti. Tapping the root, the close button or the main button each
 * finishes the activity, which sets RESULT_OK and fades out.
 */
package com.zenrolio.foundation.android.userinteraction.congratulations

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.congratulations.databinding.ActivityCongratulationsBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import extensions.bindComponent
import haptics.HapticsController
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import app.theme.ThemeUtils
import viewbinding.ViewBindingFactory

internal class CongratulationsActivity : LocalizedActivity(R.layout.activity_congratulations) {
    /**
     * The binding is built against the first child of android.R.id.content, so it must be read
     * only after the layout is in place.
     */
    private val binding: ActivityCongratulationsBinding by bindComponent(this, ViewBindingFactory(
        ActivityCongratulationsBinding::class.java,
    ) { activity: Activity ->
        // -1 means the binding root is the first child of the content view
        val rootViewId = -1
        if (rootViewId == -1) {
            ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        } else {
            ActivityCompat.requireViewById<View>(activity, rootViewId)
        }
    }::bind)

    /**
     * This is first read in onCreate, before super.onCreate. A missing extra throws, so callers
     * must put a config under KEY_CONFIG.
     */
    private val config: CongratulationsConfig by lazy {
        IntentCompat.getParcelableExtra(intent, KEY_CONFIG, CongratulationsConfig::class.java)
            ?: throw IllegalStateException("Intent does not contain a parcelable value with the key: $KEY_CONFIG.")
    }

    @JvmField
    val feedbackHelper = HapticsController()

    /**
     * Each click handler here ends in this method, so the caller gets RESULT_OK however the screen
     * was tapped closed; the fade is set right after super.finish so it replaces the default exit
     * animation.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are applied before super.onCreate so the views inflated afterwards
        // use them.
        delegate.localNightMode =
            if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.styleResId)

        super.onCreate(savedInstanceState)

        // Get config from intent
        val isVibrationEnabled = config.isVibrationEnabled
        val isSoundEnabled = config.isSoundEnabled

        // Configure feedback state for this screen
        feedbackHelper.applyConfig(isVibrationEnabled, isSoundEnabled)
        // Tapping anywhere on the root closes the screen, not only the buttons.
        binding.root.setOnClickListener { finish() }
        binding.closeButton.setOnClickListener { finish() }
        binding.closeButton.isVisible = config.isCloseButtonEnabled
        binding.title.setText(config.titleResId)
        // An empty features list shows the description resource; a non-empty one hides the
        // description and shows a list backed by CongratulationsAdapter.
        if (config.featuresList.isEmpty()) {
            binding.description.setText(config.descriptionResId)
        } else {
            binding.description.isGone = true
            binding.features.isVisible = true
            binding.features.adapter = CongratulationsAdapter(config.featuresList)
        }
        // getText keeps any styling in the string resource.
        binding.button.text = resources.getText(config.buttonTextResId)
        binding.button.setOnClickListener { finish() }
        // The corner size and fill color are resolved from theme attributes, so they follow the
        // theme set at the top of onCreate.
        binding.container.background =
            MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize(
                    AbsoluteCornerSize(ThemeUtils.resolveDimension(this, R.attr.congratulationsBackgroundCornerSize)),
                ),
            ).apply {
                fillColor = ThemeUtils.resolveColorStateList(this@CongratulationsActivity, R.attr.colorSurface)
            }

        // The 100ms delay lets the root be laid out before its width is read to set the emitter's
        // horizontal range.
        if (config.isConfettiEnabled) {
            binding.root.postDelayed(
                {
                    binding.konfetti.build()
                        .addColors(
                            Color.RED,
                            0xFFA500,
                            Color.YELLOW,
                            Color.GREEN,
                            0x187BCD,
                            Color.BLUE,
                            0x5A009D,
                        )
                        .setDirection(0.0, 359.0)
                        .setSpeed(6f, 12f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(1500L)
                        .addShapes(Shape.Square, Shape.Circle)
                        .addSizes(Size(12, 6f), Size(10, 5f), Size(8, 4f))
                        .setPosition(-50f, binding.root.width + 50f, -50f, -50f)
                        .streamFor(800, 1000L)
                },
                100L,
            )
        }
    }

    companion object {
        /**
         * Intent extra key under which callers must put the CongratulationsConfig.
         */
        const val KEY_CONFIG = "KEY_CONFIG"
    }

}
