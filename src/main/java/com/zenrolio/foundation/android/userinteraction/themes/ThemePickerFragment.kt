/*
 * Lets the user pick one of four theme previews and animates the screen from the previously chosen
 * theme to the new one. onCreateView takes the starting theme from saved state or the input store
 * and inflates the layout under that theme's day or night style. onViewCreated maps the theme to a
 * preview and wires clicks. Each click moves the current selection into the "previous" fields,
 * starts the spring and publishes the choice. The spring drives updateTransition, which blends
 * check marks, borders and label colors between the previous and selected themes.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.animation.createSpringAnimation
import app.extensions.bindFragment
import app.fragment.ViewBindingFactory
import app.lifecycle2.doOnDestroy
import com.zenrolio.foundation.android.ZenrolioApplication
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity.Theme
import com.zenrolio.foundation.android.userinteraction.themes.databinding.FragmentThemesBinding
import settings.SettingsStore
import haptics.HapticsController
import ui.fragment.createStore

/**
 * Fragment for displaying theme picker UI.
 */
internal class ThemePickerFragment : Fragment(R.layout.fragment_themes) {

    // region view init
    private val binding: FragmentThemesBinding by bindFragment(
        ViewBindingFactory(FragmentThemesBinding::class.java)::bind
    )

    /**
     * Built on first access, which must come after the view is bound; getSelectedTheme and
     * updateTransition compare these views by identity.
     */
    private val allThemePreviews by lazy {
        listOf(
            binding.plusLight,
            binding.plusDark,
            binding.modernLight,
            binding.modernDark,
        )
    }
    /**
     * Both labels receive the interpolated label color at the end of updateTransition.
     */
    private val themeLabels by lazy {
        listOf(
            binding.classicLabel,
            binding.modernLabel,
        )
    }
    @JvmField val themeStyler = HapticsController()

    @JvmField val eventLogger: SettingsStore = ZenrolioApplication.getSettings()

    private val input: ThemesActivity.ChangeTheme.Input by createStore()
    /**
     * Start point of every color blend; on each click it is overwritten with the outgoing
     * selection.
     */
    @JvmField var previousTheme: Theme = Theme.PLUS_LIGHT
    /**
     * Lazy, so requireContext is first called from updateTransition, once the fragment is
     * attached.
     */
    private val themeColors by lazy { ThemeValues(requireContext()) }
    /**
     * Receives the previous theme, the selected theme and the blend fraction on each transition
     * step, only when animateThemeChange is on.
     */
    var themeListener: Themed? = null
    private val colorEvaluator = android.animation.ArgbEvaluator()
    /**
     * Set on click from whether the previous theme was dark; it flips how progress maps to the
     * blend fraction.
     */
    @JvmField var reversed: Boolean = false
    /**
     * Last progress passed to updateTransition, kept so the spring can read its current value
     * back.
     */
    private var progress = 0f
    /**
     * Spring wired to updateTransition and to the stored progress; each click animates it toward
     * 0.
     */
    @JvmField val sliderController: SpringAnimation =
        createSpringAnimation({ updateTransition(it) }, { progress }).apply {
            // Makes sure a SpringForce exists before its damping and stiffness are set below.
            if (spring == null) {
                setSpring(SpringForce())
            }
            spring.setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY) // Less bouncy.
            spring.setStiffness(500f)
        }
    lateinit var selectedThemeView: ThemePreview
    /**
     * Equals selectedThemeView until the first click, so at first one preview is both checking and
     * checked.
     */
    lateinit var prevSelectedThemeView: ThemePreview
    private lateinit var screenTheme: Theme

    init {
        // Each new view lifecycle gets its own destroy hook, so the spring stops before the
        // binding it draws into is gone.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            lifecycleOwner.lifecycle.doOnDestroy {
                sliderController.cancel()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Saved state wins over input.theme, so a recreated fragment keeps the user's last pick.
        screenTheme = savedInstanceState?.let {
            // The typed getSerializable overload exists from API 33; older versions use the
            // deprecated call with a safe cast, which gives null and falls back to input.theme.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(KEY_SELECTED_THEME, Theme::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(KEY_SELECTED_THEME) as? Theme
            }
        } ?: input.theme
        // Example: MODERN_DARK is dark, so themesStyle.night is used.
        val themeResId =
            if (screenTheme.isDark) input.themesStyle.night else input.themesStyle.day
        // Only the contents of the fragment will apply the theme.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(
                requireContext(),
                themeResId
            )
        )
        // The superclass inflates the constructor's layout with the themed inflater above, which
        // shadows the parameter.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_SELECTED_THEME, getSelectedTheme())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers all four themes; getSelectedTheme does the reverse mapping.
        selectedThemeView = when (screenTheme) {
            Theme.PLUS_LIGHT -> binding.plusLight
            Theme.PLUS_DARK -> binding.plusDark
            Theme.MODERN_LIGHT -> binding.modernLight
            Theme.MODERN_DARK -> binding.modernDark
        }
        prevSelectedThemeView = selectedThemeView

        themeStyler.applyConfig(input.isVibrationEnabled, input.isSoundEnabled)

        // Set up content.
        binding.plusThemes.isVisible = input.plusThemesEnabled
        // Only applies when the plus previews are shown and the device is in landscape.
        val useWeights =
            input.plusThemesEnabled &&
                Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation
        if (useWeights) {
            // Resets plusDark to ConstraintLayout's unset weight (-1) and spread chain style (0).
            binding.plusDark.updateLayoutParams<ConstraintLayout.LayoutParams> {
                horizontalWeight = -1f
                horizontalChainStyle = 0
            }
        }
        allThemePreviews.forEach { view ->
            view.setOnClickListener {
                // The previous theme and view must be captured before selectedThemeView changes,
                // since getSelectedTheme reads it.
                previousTheme = getSelectedTheme()
                prevSelectedThemeView = selectedThemeView
                selectedThemeView = view
                // Example: going from PLUS_DARK to PLUS_LIGHT sets reversed to true.
                reversed = previousTheme.isDark
                sliderController.animateToFinalPosition(0f)
                publishResult()
            }
        }
        binding.plusLight.imageResource = input.previewStyle.classicLight
        binding.plusDark.imageResource = input.previewStyle.classicDark
        binding.modernLight.imageResource = input.previewStyle.modernLight
        binding.modernDark.imageResource = input.previewStyle.modernDark

        // Publishes the starting selection before any click, with previousTheme still at its
        // initial value.
        publishResult()
        // Paints the initial state; with reversed false, progress 0 gives fraction 1, the fully
        // selected look.
        updateTransition(0f)
    }
    // endregion

    /**
     * Updates the transition animation based on the current progress.
     *
     * @param progress The progress value of the animation.
     */
    private fun updateTransition(progress: Float) {
        // Qualified to write the field, since the parameter has the same name.
        this@ThemePickerFragment.progress = progress

        // Blend fraction from previous (0) to selected (1): progress 25 gives 0.75 normally and
        // 0.25 when reversed.
        val p = if (reversed) progress / 100 else (1 - progress / 100)

        // Update state of each image. The current selected image and non-selected images.
        allThemePreviews.forEach { image ->
            val isSelectedImage = image == selectedThemeView
            val isPrevSelectedImage = image == prevSelectedThemeView
            // The check mark and its tint follow the selection; the dark flags dim every preview
            // and are both false when animateThemeChange is off.
            image.animateState(
                checking = isSelectedImage,
                checked = isPrevSelectedImage,
                shouldBeSelected = input.animateThemeChange && getSelectedTheme().isDark,
                wasSelected = input.animateThemeChange && previousTheme.isDark,
                percentage = p
            )
        }

        // Without this flag only the per-preview check state changes.
        if (input.animateThemeChange) {
            themeListener?.setTheme(previousTheme, getSelectedTheme(), p)
            val baseTint =
                if (previousTheme.isDark) themeColors.activityTitleDark.value else themeColors.activityTitleLight.value
            val selectedTint =
                if (getSelectedTheme().isDark) themeColors.activityTitleDark.value else themeColors.activityTitleLight.value
            // ArgbEvaluator blends each channel linearly; fraction 0 gives the previous theme's
            // title color, 1 the selected one's.
            val tintColor = colorEvaluator.evaluate(p, baseTint, selectedTint) as Int
            binding.classicLabel.setTextColor(tintColor)
            binding.modernLabel.setTextColor(tintColor)

            val baseWeightColor =
                if (previousTheme.isDark) themeColors.themeBorderDark.value else themeColors.themeBorderLight.value
            val selectedWeightColor =
                if (getSelectedTheme().isDark) themeColors.themeBorderDark.value else themeColors.themeBorderLight.value
            val weightStrokeColor =
                colorEvaluator.evaluate(p, baseWeightColor, selectedWeightColor) as Int
            val baseTextColor =
                if (previousTheme.isDark) themeColors.labelDark.value else themeColors.labelLight.value
            val selectedTextColor =
                if (getSelectedTheme().isDark) themeColors.labelDark.value else themeColors.labelLight.value
            val strokeTextColor =
                colorEvaluator.evaluate(p, baseTextColor, selectedTextColor) as Int

            // Color strokes.
            allThemePreviews.forEach { view ->
                view.borderColor = weightStrokeColor
            }
            themeLabels.forEach { label ->
                label.setTextColor(strokeTextColor)
            }
        }
    }

    /**
     * Any view other than the three listed, including plusLight, maps to PLUS_LIGHT.
     */
    fun getSelectedTheme(): Theme =
        when (selectedThemeView) {
            binding.plusDark -> Theme.PLUS_DARK
            binding.modernLight -> Theme.MODERN_LIGHT
            binding.modernDark -> Theme.MODERN_DARK
            else -> Theme.PLUS_LIGHT
        }

    /**
     * Shares the selection two ways: fields on a hosting ThemesActivity and a fragment result
     * keyed by this class's name, both carrying the selected and previous theme.
     */
    fun publishResult() {
        (activity as? ThemesActivity)?.selectedTheme = getSelectedTheme()
        (activity as? ThemesActivity)?.previousTheme = previousTheme
        setFragmentResult(
            ThemePickerFragment::class.java.name,
            bundleOf(
                KEY_SELECTED_THEME to getSelectedTheme(),
                KEY_PREV_THEME to previousTheme,
            )
        )
    }

    companion object {
        /**
         * Used both for saved state and for the fragment result bundle.
         */
        internal const val KEY_SELECTED_THEME = "KEY_SELECTED_THEME"
        internal const val KEY_PREV_THEME = "KEY_PREV_THEME"
    }
}
