/*
 * A star-rating activity that takes a RatingConfig from its launching intent, lets the user pick 1
 * to 5 stars, shows a matching face and messages, and offers a button that leads to an app store.
 * The config decides the theme, a bottom-sheet or full layout, feedback settings, the storage
 * name, and whether five stars are preselected. Without a preselection, an intro animation runs in
 * lifecycleScope until updateUi cancels it. After that, updateUi redraws stars, face, texts and
 * button label from the current rating. Every exit goes through exitWithAnimation, and the rate
 * button sets both the shared static flag and the stored isRated flag.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope
import app.rating.CancelStarsHandler
import app.rating.FinishScreenAction
import app.rating.IntroAnimationCoroutine
import app.rating.RatingButtonClickListener
import app.rating.StarClickListener
import app.rating.RatingStorage
import app.rating.StarAnimationListener
import app.rating.StarHighlightListener
import app.rating.TranslateInAnimator
import app.theme.ThemeUtils
import analytics.DurationRanges
import analytics.EventParam
import analytics.RedistributionEvent
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.components.RedistButton
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.R.id as ResourceIds
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import haptics.HapticsController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.EventTracker
import store.StoreType
import ui.animation.addEndAction
import ui.animation.createSpringAnimation
import ui.font.FontWeight
import ui.font.createTypeface

public class EmpowerRatingScreen : LocalizedActivity() {

    public companion object {

        /**
         * Lives in the companion, so it is shared by every instance and the rest of the process;
         * the rate button sets it to true and nothing in this class clears it.
         */
        @JvmField public var isRatingSubmitted: Boolean = false

        /**
         * Updates the stored store time before reading it back, so the event carries the fresh
         * value. The event holds that time, the rating, and a seconds-range label computed from
         * the same time.
         */
        public fun recordReturnAfterStoreOpen(
            ratingSettings: RatingStorage,
            rating: Int,
        ) {
            ratingSettings.updateStoreTime()
            val time = ratingSettings.storeTime
            EventTracker.dispatch(
                RedistributionEvent(
                    "RatingEmpowerReturnAfterStoreOpen",
                    EventParam.of(rating, "rating"),
                    EventParam(time, "time"),
                    EventParam(
                        DurationRanges.describeRange(
                            time,
                            DurationRanges.SecondsRange::class.java
                        ), "timeRange"
                    )
                )
            )
        }
    }

    /**
     * Holds the intro animation job so updateUi can cancel it once a rating is shown; it stays
     * null when five stars are preselected.
     */
    private var animationJob: Job? = null

    /**
     * Lazy, so the colour is read only after the activity has a context; it tints the selected
     * stars when the rating is above 3.
     */
    public val positiveColor: Int by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_empower_positive)
    }
    public val negativeColor: Int by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_empower_negative)
    }

    /**
     * Stays at RatingDefaults.NONE until a star is chosen. Every `when` in updateUi throws for
     * values outside 1..5, so this must be set to a valid rating before updateUi runs.
     */
    @JvmField public var rating: Int = RatingDefaults.NONE

    /**
     * The order star1..star5 matters: index i stands for rating i + 1, which updateUi depends on
     * with take and takeLast. Like the other lazy views, this must not be read before
     * setContentView, or requireViewById throws.
     */
    public val starViews: List<StarView> by lazy {
        with(window.decorView) {
            listOf(
                ResourceIds.star1,
                ResourceIds.star2,
                ResourceIds.star3,
                ResourceIds.star4,
                ResourceIds.star5
            ).map { id -> ViewCompat.requireViewById<StarView>(this, id) }
        }
    }

    /**
     * The same view as the last entry of starViews, kept separately for the five-star highlight
     * animation.
     */
    public val fifthStar: StarView by lazy { ActivityCompat.requireViewById<StarView>(this, ResourceIds.star5) }
    public val faceImage: ImageView by lazy { ActivityCompat.requireViewById<ImageView>(this, ResourceIds.face_image) }
    public val rateTextContainer: View by lazy {
        ActivityCompat.requireViewById<View>(this, ResourceIds.rate_text_container)
    }
    public val ratingDescriptionContainer: View by lazy {
        ActivityCompat.requireViewById<View>(this, ResourceIds.rating_description_container)
    }
    public val rateButton: RedistButton by lazy { ActivityCompat.requireViewById<RedistButton>(this, ResourceIds.button) }
    public val fiveStarIndicator: View by lazy {
        ActivityCompat.requireViewById<View>(this, ResourceIds.five_star_indicator)
    }
    public val backgroundView: View by lazy { ActivityCompat.requireViewById<View>(this, ResourceIds.background) }
    public val rateText: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, ResourceIds.rate_text) }
    public val messageText: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, ResourceIds.message_text) }
    public val messageDescText: TextView by lazy {
        ActivityCompat.requireViewById<TextView>(this, ResourceIds.message_desc_text)
    }
    public val introStar: View by lazy { ActivityCompat.requireViewById<View>(this, ResourceIds.intro_star) }

    /**
     * Read once, on first access, which is before super.onCreate. If the extra is missing, check
     * throws IllegalStateException, and the cast fails if the parcelable is not a RatingConfig.
     */
    private val configLazy: RatingConfig by lazy {
        val key = "KEY_CONFIG"
        check(intent.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
        IntentCompat.getParcelableExtra(intent, key, Parcelable::class.java) as RatingConfig
    }

    /**
     * Lazy so the config is loaded first and supplies the storage name.
     */
    private val settingsLazy: RatingStorage by lazy { RatingStorage(configLazy.storageName) }
    public val config: RatingConfig get() = configLazy
    public val settings: RatingStorage get() = settingsLazy

    @JvmField public val haptics = HapticsController()

    /**
     * Back presses get the same animated exit as the close controls, not an immediate finish.
     */
    override fun onBackPressed() {
        exitWithAnimation()
    }

    /**
     * Night mode and theme are set before super.onCreate and setContentView, so the layout is
     * inflated with them.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(bundle: Bundle?) {
        // Locking the orientation crashes translucent activities on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        delegate.localNightMode =
            if (configLazy.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(configLazy.themeResId)
        super.onCreate(bundle)

        setContentView(
            if (configLazy.isBottomSheet) R.layout.activity_rating_empower_bottom_sheet
            else R.layout.activity_rating_empower
        )

        // Sets whether vibration and sound are used, from the config.
        haptics.applyConfig(configLazy.isVibrationEnabled, configLazy.isSoundEnabled)

        // A transparent window background leaves only the rounded card from backgroundView visible
        // over whatever is behind.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // On API 26 and above, the bottom sheet's navigation bar takes the surface colour. Its
        // icons are drawn dark when the theme is light, so they stay readable.
        if (configLazy.isBottomSheet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = ThemeUtils.resolveAttributeInt(this, R.attr.colorSurface)
            val isLightTheme = resources.getBoolean(R.bool.redist_is_light_theme)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLightTheme
        }

        // A tap outside the card closes the screen.
        ActivityCompat.requireViewById<View>(this, ResourceIds.touch_outside)
            .setOnClickListener { exitWithAnimation() }

        // Resolves the theme font. TYPE_NULL gives the default typeface, and a resource id loads
        // that font, throwing if it cannot be loaded. Any other value is used as a family name
        // string.
        val typedValue = TypedValue()
        ThemeUtils.resolveAttribute(this, android.R.attr.fontFamily, typedValue, true)
        val typeface =
            if (typedValue.type == TypedValue.TYPE_NULL) {
                Typeface.DEFAULT
            } else {
                if (typedValue.resourceId != 0) {
                    ResourcesCompat.getFont(this, typedValue.resourceId)
                        ?: error("Required value was null.")
                } else {
                    Typeface.create(typedValue.string.toString(), Typeface.NORMAL)
                }
            }

        rateText.typeface = createTypeface(this, typeface, FontWeight.Medium)

        if (configLazy.isBottomSheet) {
            val toolbar = ActivityCompat.requireViewById<MaterialToolbar>(this, ResourceIds.toolbar)
            toolbar.setNavigationOnClickListener { exitWithAnimation() }
        }

        // With a preselection, the rating is 5 and the button is enabled at once; otherwise the
        // button starts disabled until a rating exists.
        rating = if (configLazy.isFiveStarPreselected) 5 else RatingDefaults.NONE
        rateButton.isEnabled = rating != RatingDefaults.NONE
        rateButton.setOnClickListener {
            // The tap marks the flag and opens the store. The return event is recorded when the
            // app is back from the store.
            isRatingSubmitted = true
            settingsLazy.isRated = true

            RatingButtonClickListener(this, 1).onClick(it)
        }

        if (!configLazy.isFiveStarPreselected) {
            // Without a preselection, a star tap selects its rating.
            starViews.forEach { it.setOnClickListener(StarClickListener(this, 1)) }
        } else {
            // A preselected screen skips the intro and draws the five-star state right away.
            updateUi()
        }

        // Making the card clickable lets it take taps itself, so they are not handled by views
        // beneath it such as the outside-tap area.
        backgroundView.isClickable = true
        backgroundView.background =
            MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .apply {
                        if (configLazy.isBottomSheet) {
                            // A bottom sheet rounds only its two top corners. 16dp is converted
                            // with system display metrics, so at density 3.0 the radius is 48px.
                            setTopRightCorner(
                                CornerFamily.ROUNDED,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16f,
                                    Resources.getSystem().displayMetrics
                                )
                            )
                            setTopLeftCorner(
                                CornerFamily.ROUNDED,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16f,
                                    Resources.getSystem().displayMetrics
                                )
                            )
                        } else {
                            setAllCorners(
                                CornerFamily.ROUNDED,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16f,
                                    Resources.getSystem().displayMetrics
                                )
                            )
                        }
                    }
                    .build()
            ).apply {
                // The card's fill follows the theme's colorSurface.
                fillColor = ThemeUtils.resolveColorStateList(this@EmpowerRatingScreen, R.attr.colorSurface)
            }

        // The slide-in animator hangs on a global layout listener of the content's first child, so
        // it can run once that child has been measured.
        if (configLazy.isBottomSheet) {
            val parent = ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup
            val child = parent.getChildAt(0)
            child.viewTreeObserver.addOnGlobalLayoutListener(TranslateInAnimator(child, this))
        }

        // CancelStarsHandler runs when the job ends for any reason: normal completion,
        // cancellation by updateUi, or cancellation of lifecycleScope.
        if (!configLazy.isFiveStarPreselected) {
            animationJob =
                lifecycleScope
                    .launch { IntroAnimationCoroutine(this@EmpowerRatingScreen).run() }
                    .also { it.invokeOnCompletion(CancelStarsHandler(this)) }
        }
    }

    /**
     * Moves the screen from its prompt state to its result state: the intro star and prompt text
     * are hidden, and the face and messages are shown.
     */
    public fun updateUi() {
        animationJob?.cancel()
        rateText.visibility = View.INVISIBLE
        messageText.visibility = View.VISIBLE
        messageDescText.visibility = View.VISIBLE
        introStar.visibility = View.INVISIBLE
        faceImage.visibility = View.VISIBLE

        // Stars 1..rating are tinted and the rest are cleared. With rating 4, four stars get the
        // positive colour and one is cleared; with rating 2, two get the negative colour and three
        // are cleared. The tint is applied in a posted runnable, so it runs after pending view
        // work.
        starViews.take(rating).forEach { stars ->
            stars.post {
                stars.starImage.setColorFilter(if (rating > 3) positiveColor else negativeColor)
            }
        }
        starViews.takeLast(starViews.size - rating).forEach { stars ->
            stars.starImage.clearColorFilter()
        }

        // Only a user-picked five stars triggers the highlight, and the isHighlighted check keeps
        // it from playing again. The star's scaleX shrinks to 0 over 140ms, and
        // StarAnimationListener is attached after start().
        if (rating == 5 && !configLazy.isFiveStarPreselected && !fifthStar.isHighlighted) {
            val animator = ObjectAnimator.ofFloat(fifthStar, View.SCALE_X, 0f)
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 140
            animator.addListener(StarHighlightListener(fifthStar))
            animator.start()
            animator.addListener(StarAnimationListener(fifthStar, fifthStar))
        }

        // Sad faces cover 1 and 2, a confused face 3, happy 4, and in love 5; a preselected screen
        // always shows the in-love face.
        if (!configLazy.isFiveStarPreselected) {
            faceImage.setImageResource(
                when (rating) {
                    1, 2 -> R.drawable.rating_face_sad
                    3 -> R.drawable.rating_face_confused
                    4 -> R.drawable.rating_face_happy
                    5 -> R.drawable.rating_face_in_love
                    else -> error("Rating value must be in range [1, 5]")
                }
            )
        } else {
            faceImage.setImageResource(R.drawable.rating_face_in_love)
        }

        // Ratings 1 to 3 get the sad message and 4 to 5 the positive one; the description text
        // below uses the same split.
        messageText.setText(
            when (rating) {
                1, 2, 3 -> R.string.rating_sad_message
                4, 5 -> R.string.feedback_we_love_you_too
                else -> error("Rating value must be in range [1, 5]")
            }
        )

        messageDescText.setText(
            when (rating) {
                1, 2, 3 -> R.string.rating_description_help_improve
                4, 5 -> R.string.rating_thanks_for_feedback
                else -> error("Rating value must be in range [1, 5]")
            }
        )

        // The store name comes from the "store_package" extra of the config's store intent,
        // matched by packageName. An unmatched package makes first() throw NoSuchElementException,
        // and a missing extra or any other StoreType reaches error().
        val storeName =
            when (configLazy.storeIntent.getStringExtra("store_package")?.let { str ->
                StoreType.entries.first { it.packageName == str }
            }) {
                StoreType.GOOGLE_PLAY -> "Google Play"
                StoreType.APP_GALLERY -> "AppGallery"
                else -> error("Unknown store!")
            }

        // Ratings 1 to 4 use the generic rate label and 5 uses the Google Play label, each
        // formatted with storeName.
        rateButton.text =
            getString(
                when (rating) {
                    1, 2, 3, 4 -> R.string.rating_rate
                    5 -> R.string.rating_rate_google_play
                    else -> error("Rating value must be in range [1, 5]")
                },
                storeName
            )
    }

    /**
     * A bottom sheet springs its content child down by the card height, and FinishScreenAction
     * runs once the spring ends. The full layout finishes at once with the custom transition.
     */
    public fun exitWithAnimation() {
        if (configLazy.isBottomSheet) {
            val backgroundHeight = backgroundView.height.toFloat()
            val contentView: View = ActivityCompat.requireViewById(this, android.R.id.content)
            val child = (contentView as ViewGroup).getChildAt(0)
            val animation = createSpringAnimation(child, DynamicAnimation.TRANSLATION_Y)
            addEndAction(animation, FinishScreenAction(this))
            animation.animateToFinalPosition(backgroundHeight)
        } else {
            finish()
            overridePendingTransition(
                R.anim.rating_empower_animation_in,
                R.anim.rating_empower_animation_out
            )
        }
    }

    /**
     * Builds the launching intent under "KEY_CONFIG", the same key configLazy reads, and reports
     * true only for RESULT_OK.
     */
    public class RatingContract : ActivityResultContract<RatingConfig, Boolean>() {
        override fun createIntent(context: Context, input: RatingConfig): Intent =
            Intent(context, EmpowerRatingScreen::class.java).apply { putExtra("KEY_CONFIG", input) }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }
}
