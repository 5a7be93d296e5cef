/*
 * Carries a flat set of subscription screen settings as a Parcelable value, with no validation or
 * builder; both theme fields are annotated as style resource IDs.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SubscriptionConfig2(
    public val type: SubscriptionType2,

    @StyleRes
    public val theme: Int,

    @Suppress("SpellCheckingInspection")
    public val placement: String,

    public val analyticsType: String,

    public val appName: Int,

    @StyleRes
    public val noInternetDialogTheme: Int,

    public val darkTheme: Boolean,
    public val vibrationEnabled: Boolean,
    public val soundEnabled: Boolean
) : Parcelable
