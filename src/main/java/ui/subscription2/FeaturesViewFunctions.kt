@file:JvmName("FeaturesViewFunctions")

package ui.subscription2

import android.content.Context
import android.text.SpannedString
import android.widget.LinearLayout
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature

/** Adds the given number of feature rows to this layout (see FeaturesViewKt.addFeatures). */
fun LinearLayout.addFeatures(count: Int, translucent: Boolean): LinearLayout =
    FeaturesViewKt.addFeatures(this, count, translucent)

/** Fills this layout's feature rows with the features (see FeaturesViewKt.bindFeatures). */
fun LinearLayout.bindFeatures(features: List<Feature>) = FeaturesViewKt.bindFeatures(this, features)

/** The app name string with the "Pro" label (see FeaturesViewKt.buildProLabel). */
fun buildProLabel(context: Context, stringRes: Int): SpannedString = FeaturesViewKt.buildProLabel(context, stringRes)
