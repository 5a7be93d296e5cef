/*
 * Possible results of in-house banner selection; only Promote carries data, the app to promote.
 */
package com.zenrolio.foundation.advertising.inhouse

sealed class BannerToShow {
    data object Subscribe : BannerToShow()
    data object Purchase : BannerToShow()
    class Promote(val app: CrossPromoBannerApp) : BannerToShow()
    data object Nothing : BannerToShow()
}
