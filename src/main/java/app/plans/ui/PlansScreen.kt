package app.plans.ui

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentAppBarBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType2

/** The paywall v2 app bar: the close callback and a title that fades in once the content's own title scrolls under it. */
class PlansScreen(val config: SubscriptionConfig2) {
    enum class TitleMode { ALWAYS_VISIBLE, SCROLL_DEPENDENT }

    /** Run on a close click (DispatchClickListener kind 14), read at click time. */
    @JvmField var callback: (() -> Unit)? = null

    var binding: ComponentAppBarBinding? = null

    /** Only the standard paywall shows a title in its content, which the app bar's title then follows. */
    val titleMode = if (config.type is SubscriptionType2.Standard) TitleMode.SCROLL_DEPENDENT else TitleMode.ALWAYS_VISIBLE

    /** Scroll offset at which the content's title has passed under the app bar; -1 until known. */
    var scrollPosition = -1

    private var titleAnimator: TitleAnimator? = null

    fun onContentScrolled(scrollY: Int) {
        if (titleMode != TitleMode.SCROLL_DEPENDENT || scrollPosition == -1) return
        val title = binding?.titleText ?: return
        // Built on the first scroll, after layout gave the title its start offset.
        val animator = titleAnimator ?: TitleAnimator(title).also { titleAnimator = it }
        animator.animation.animateToFinalPosition(if (scrollY >= scrollPosition) 1f else 0f)
    }
}
