/*
 * Wraps a single StarView.c call for one star, passing its index.
 */
package app.rating

import com.zenrolio.foundation.android.userinteraction.rating.StarView

class StarFadeCoroutine(private val view: StarView, private val index: Int) {

    suspend fun run() {
        view.c(index)
    }
}
