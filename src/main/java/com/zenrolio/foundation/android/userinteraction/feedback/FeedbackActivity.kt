/*
 * Multi-step feedback screen driven by a FeedbackConfig carried in the launching intent. The
 * companion launch either mails a report at once or starts this activity for a result, and logs an
 * open event in both cases. onCreate applies the config's night mode and theme, then shows a root
 * FeedbackFragment. Each FeedbackFragment that attaches gets three callbacks; they record the
 * chosen stage id and message and switch the single button between Next, which runs proceed, and
 * Submit, which sends the email report. proceed routes the choice to the purchase screen, the
 * rating screen or a further stage pushed on the back stack.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import app.animation.ActivityViewHolder
import app.animation.AttachStateListener
import app.animation.CancelAnimationAction
import app.animation.HeightAnimationAction
import app.animation.PreDrawListener
import app.animation.RemovePreDrawAction
import app.events.EventBus
import app.extensions.bindComponent
import analytics.EventParam
import analytics.RedistributionEvent
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfigProvider
import feedback.CloseAction
import feedback.DestroyAction
import feedback.FeedbackConfigProvider
import feedback.FeedbackPrefs
import feedback.FeedbackReport
import feedback.ShowAction
import haptics.HapticsController
import logging.EventTracker
import util.sendEmail
import util.throwNotImplemented
import viewbinding.ViewBindingFactory

public class FeedbackActivity : LocalizedActivity(R.layout.activity_feedback) {
    /**
     * Registered during construction, before super.onCreate can attach or restore any fragment;
     * the callback fields are read only when a fragment attaches, and by then they are
     * initialized.
     */
    init {
        // Hands the screen callbacks to every attached stage fragment
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is FeedbackFragment) {
                fragment.onItemClickListener = onOptionSelected
                fragment.onStageChangeListener = onSubmitStateChanged
                fragment.onTextChangedListener = onMessageChanged
            }
        }
    }

    private val binding: ActivityFeedbackBinding by bindComponent(
        (ViewBindingFactory(ActivityFeedbackBinding::class.java) { activity: Activity ->
            // -1 means no explicit root id: the first child of the content view is bound
            val rootViewId = -1
            if (rootViewId == -1) {
                ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
            } else {
                ActivityCompat.requireViewById<View>(activity, rootViewId)
            }
        })::bind,
    )
    /**
     * Both launchers are registered as fields because registerForActivityResult must run before
     * the activity starts; any result from either screen finishes this one.
     */
    private val purchaseLauncher = registerForActivityResult(PurchaseActivity.PurchaseContract()) { finish() }
    private val ratingLauncher = registerForActivityResult(EmpowerRatingScreen.RatingContract()) { finish() }

    /**
     * Read lazily on first use, which happens in onCreate before super.onCreate; a missing extra
     * makes error() throw IllegalStateException.
     */
    val config: FeedbackConfig by lazy {
        IntentCompat.getParcelableExtra(intent, CONFIG_KEY, FeedbackConfig::class.java)
            ?: error("Intent does not contain a parcelable value with the key: $CONFIG_KEY.")
    }

    /**
     * Key into config.stages, set by onOptionSelected; proceed also compares it with string
     * resource ids.
     */
    @JvmField var selectedStageId = -1
    @JvmField val quizNavigator = HapticsController()
    @JvmField var feedbackMessage = ""

    /**
     * Any option tap enables the button. The issue flag is set when the stage mapped to the id is
     * an IssueStage or the id is the issue string itself; for an id with no stage,
     * config.stages[id] gives null rather than throwing.
     */
    @JvmField val onOptionSelected: (Int) -> Unit = { id ->
        binding.button.isEnabled = true
        selectedStageId = id
        quizNavigator.performHaptic()

        val selectedStage = config.stages[id]
        if (selectedStage is IssueStage || id == R.string.feedback_i_experienced_an_issue) {
            FeedbackPrefs.INSTANCE.hadIssueBefore = true
        }
    }

    /**
     * true turns the button into Submit, which builds the report from the current id and message,
     * opens the email and finishes; false restores Next. Each call replaces the click listener, so
     * only the latest state's action runs.
     */
    @JvmField val onSubmitStateChanged: (Boolean) -> Unit = { shouldSubmit ->
        if (shouldSubmit) {
            binding.button.text = getString(R.string.rating_submit)
            binding.button.setOnClickListener {
                val feedbackReport = FeedbackReport(
                    this@FeedbackActivity,
                    selectedStageId,
                    feedbackMessage,
                    config.emailParams,
                    config.rating, "",
                )
                sendEmail(
                    context = this@FeedbackActivity,
                    appEmail = config.appEmail,
                    subject = feedbackReport.getSubject(),
                    text = feedbackReport.buildReport(),
                )
                finish()
            }
        } else {
            binding.button.text = getString(R.string.feedback_next)
            binding.button.setOnClickListener {
                proceed()
            }
        }
    }

    /**
     * A message of only spaces keeps the button disabled.
     */
    @JvmField val onMessageChanged: (String) -> Unit = { message ->
        feedbackMessage = message
        binding.button.isEnabled = message.isNotBlank()
    }

    fun proceed() {
        // Two option ids leave for other screens, whose result finishes this one; any other id is
        // looked up as the next stage.
        when (selectedStageId) {
            R.string.feedback_lots_of_annoying_ads -> purchaseLauncher.launch(config.purchaseConfig)
            R.string.feedback_i_love_your_app -> {
                val ratingConfig = (application as RatingConfigProvider).getRatingConfig().copy(
                    config.isDarkTheme,
                    true,
                    true,
                )
                ratingLauncher.launch(ratingConfig)
            }

            else -> {
                if (config.rating != -1) {
                    EventTracker.dispatch(
                        RedistributionEvent(
                            "RatingWriteFeedbackShow",
                            EventParam.of(
                                config.rating,
                                "rating",
                            )
                        )
                    )
                }
                // getValue throws NoSuchElementException when no stage exists for the id; the
                // button then stays disabled until a callback from the new stage enables it.
                val fragment = FeedbackFragment
                    .newInstance(stage = config.stages.getValue(selectedStageId))
                showStage(fragment)
                binding.button.isEnabled = false
            }
        }
    }

    /**
     * The root stage is kept off the back stack, so backStackEntryCount is 0 while it shows. Each
     * pushed stage is popped by back.
     */
    private fun showStage(fragment: FeedbackFragment, isRoot: Boolean = false) {
        supportFragmentManager.commit {
            if (!isRoot) addToBackStack(null)
            replace(R.id.quiz_container, fragment)
        }
    }

    /**
     * Submit and both launcher results finish through here, which posts DestroyAction and hands
     * RESULT_OK to the caller.
     */
    override fun finish() {
        EventBus.post(DestroyAction.INSTANCE)
        setResult(RESULT_OK)
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Disabled before super pops a stage, so the button stays off until onOptionSelected or
        // onMessageChanged enables it again.
        binding.button.isEnabled = false
        val focusedView = currentFocus ?: ActivityCompat.requireViewById<View>(this, android.R.id.content)
        WindowInsetsControllerCompat(window, focusedView).hide(WindowInsetsCompat.Type.ime())
        // With no pushed stage left, back leaves the screen, so CloseAction is posted before super
        // handles the press.
        if (supportFragmentManager.backStackEntryCount == 0) {
            EventBus.post(CloseAction.INSTANCE)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are set before super.onCreate so the window and layout are created
        // with them.
        delegate.setLocalNightMode(if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        setTheme(config.theme)
        super.onCreate(savedInstanceState)
        // On recreation ShowAction is not posted again, and the fragment manager restores the
        // stages, so the root fragment built below is committed only on first creation.
        if (savedInstanceState == null) {
            EventBus.post(ShowAction.INSTANCE)
        }
        quizNavigator.applyConfig(config.isVibrationEnabled, config.isSoundEnabled)
        binding.button.setOnClickListener {
            proceed()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val fragment = if (config.isSingleFeedbackStage) {
            FeedbackFragment.newInstance(stage = config.stages.values.first() as TitledStage)
        } else {
            val baseStage = config.stages.getValue(-1) as QuestionStage
            // Drops the ads option when purchaseConfig is null and the app-love option when a
            // rating came with the config. Example: [ads, love, issue] with purchaseConfig null
            // and rating 4 becomes [issue].
            val updatedTextItems = baseStage.questionTextItemsRes
                .filterNot { id ->
                    (id == R.string.feedback_lots_of_annoying_ads && config.purchaseConfig == null)
                        || (id == R.string.feedback_i_love_your_app && config.rating != -1)
                }
            FeedbackFragment
                .newInstance(stage = QuestionStage(baseStage.stageTitleRes, updatedTextItems))
        }
        if (savedInstanceState == null) showStage(fragment, isRoot = true)

        // Animates the content appearance once the window is laid out
        val decorView = window.decorView as ViewGroup
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        val contentParent = contentView!!.parent as ViewGroup
        val viewHolder = ActivityViewHolder(
            decorView,
            contentParent.parent as ViewGroup,
            contentView,
        )
        val heightAnimation = HeightAnimationAction(viewHolder)
        val preDrawListener = PreDrawListener(viewHolder, heightAnimation)
        val rootView = viewHolder.nonResizableLayout
        // A pre-draw listener on the holder's nonResizableLayout drives the height animation, and
        // the two attach-state listeners carry actions that remove that listener and cancel the
        // animation.
        rootView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        rootView.addOnAttachStateChangeListener(AttachStateListener(RemovePreDrawAction(viewHolder, preDrawListener)))
        rootView.addOnAttachStateChangeListener(AttachStateListener(CancelAnimationAction.INSTANCE))
    }

    public companion object {
        private const val CONFIG_KEY = "KEY_CONFIG"
        private const val REQUEST_CODE = 5917

        public fun launch(activity: Activity, config: FeedbackConfig) {
            val feedbackConfig = runCatching { config }
                .getOrElse { throwNotImplemented(FeedbackConfigProvider::class.java) }

            // Direct mode builds the report with stage id -1 and an empty message, then opens the
            // email without showing this activity.
            if (feedbackConfig.openEmailDirectly) {
                val feedbackReport = FeedbackReport(
                    activity, -1, "",
                    feedbackConfig.emailParams,
                    feedbackConfig.rating, "",
                )
                sendEmail(
                    context = activity,
                    appEmail = feedbackConfig.appEmail,
                    subject = feedbackReport.getSubject(),
                    text = feedbackReport.buildReport(),
                )
            } else {
                val intent = Intent(activity, FeedbackActivity::class.java).apply {
                    putExtra(CONFIG_KEY, feedbackConfig)
                }
                // Marks the start as allowed for the unwanted start-activity detector
                UnwantedStartActivityDetector.getInstance()
                intent.putExtra("allow_start_activity", true)
                activity.startActivityForResult(intent, REQUEST_CODE)
            }
            // Sent in both modes: a rating of -1 logs a plain open event, and any other rating is
            // sent as the rating parameter.
            if (feedbackConfig.rating == -1) {
                EventTracker.dispatch(RedistributionEvent("FeedbackScreenOpen"))
            } else {
                EventTracker.dispatch(
                    RedistributionEvent(
                        "RatingSelectIssueShow",
                        EventParam.of(
                            feedbackConfig.rating,
                            "rating",
                        )
                    )
                )
            }
        }
    }
}
