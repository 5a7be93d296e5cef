/*
 * Plays the rating screen's intro by waiting 600 ms and fading in every star together, then
 * waiting 300 ms and fading each glow image out.
 */
package app.rating

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class IntroAnimationCoroutine(private val screen: EmpowerRatingScreen) {

    suspend fun run() {
        delay(600L)
        // coroutineScope returns only once every launched star fade has finished, so the 300 ms
        // wait starts after the last star.
        coroutineScope {
            StarFadeLauncher(screen).fadeAll(this)
        }
        delay(300L)
        // Fade out each star's overlay once the intro has played
        for (view in screen.starViews) {
            view.glowImage.animate().setDuration(300L).alpha(0.0f)
        }
    }
}
