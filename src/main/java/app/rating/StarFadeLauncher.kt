/*
 * Launches one coroutine per star view, each given the star's position in starViews.
 */
package app.rating

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StarFadeLauncher(private val screen: EmpowerRatingScreen) {

    fun fadeAll(scope: CoroutineScope) {
        for ((index, starView) in screen.starViews.withIndex()) {
            // launch returns at once, so fadeAll does not wait; the caller's scope waits for the
            // fades.
            scope.launch {
                StarFadeCoroutine(starView, index).run()
            }
        }
    }
}
