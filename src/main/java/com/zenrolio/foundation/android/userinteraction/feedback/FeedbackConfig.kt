/*
 * Builds and carries the settings for a multi-stage feedback flow, including a map of stages keyed
 * by int ids, and moves them across a Parcel. Callers fill a Builder, call addStage for each issue
 * option, and then call build(). build() adds a fixed set of stages: a starting question stage
 * under INITIAL_STAGE_RES_ID, a question stage listing the added issue ids, and input stages keyed
 * by string resources. writeToParcel and createFromParcel use one shared field order, so the two
 * must change together.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

data class FeedbackConfig(
    val stages: Map<Int, TitledStage>,
    val appEmail: String,
    val theme: Int,
    val isDarkTheme: Boolean,
    val emailParams: List<String> = emptyList(),
    val rating: Int = -1,
    val purchaseConfig: PurchaseConfig? = null,
    val isSingleFeedbackStage: Boolean = false,
    val isVibrationEnabled: Boolean = false,
    val isSoundEnabled: Boolean = false,
    val openEmailDirectly: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is the format: first the stage count, then key and stage pairs, then the
     * scalar fields, all read back in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(stages.size)
            stages.forEach { (key, value) ->
                writeInt(key)
                writeParcelable(value, flags)
            }
            writeString(appEmail)
            writeInt(theme)
            writeInt(if (isDarkTheme) 1 else 0)
            writeStringList(emailParams)
            writeInt(rating)
            // A 1/0 presence flag comes before the nested config so the reader knows whether to
            // parse it; the config is written inline, not through writeParcelable.
            if (purchaseConfig != null) {
                writeInt(1)
                purchaseConfig.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            writeInt(if (isSingleFeedbackStage) 1 else 0)
            writeInt(if (isVibrationEnabled) 1 else 0)
            writeInt(if (isSoundEnabled) 1 else 0)
            writeInt(if (openEmailDirectly) 1 else 0)
        }
    }

    class Builder {
        /**
         * build() writes the fixed stages into this same map, so they overwrite caller entries
         * with equal keys, and the returned config holds this mutable map.
         */
        @JvmField val stages = mutableMapOf<Int, TitledStage>()
        /**
         * Keeps addStage order and duplicates: adding one id twice gives two options but only one
         * map entry.
         */
        private val stageIds = mutableListOf<Int>()
        var appEmail: String = ""

        var theme: Int = R.style.Theme_Feedback

        var isDarkTheme: Boolean = false

        var emailParams = emptyList<String>()

        /**
         * Fixed at -1, so build() always keeps the "love your app" option and always passes -1 as
         * rating.
         */
        private val rating = -1

        var purchaseConfig: PurchaseConfig? = null
        var isSingleFeedbackStage = false
        var isVibrationEnabled = false
        var isSoundEnabled = false

        /**
         * Each id becomes both an option of the issue question and the key of its own IssueStage,
         * with that id as the title.
         */
        fun addStage(stageId: Int) {
            stageIds += stageId
            stages[stageId] = IssueStage(stageId)
        }

        fun build(): FeedbackConfig {
            stages.putAll(
                listOf(
                    INITIAL_STAGE_RES_ID to QuestionStage(
                        stageTitleRes = R.string.feedback_how_can_we_help_you,
                        questionTextItemsRes = listOfNotNull(
                            R.string.feedback_i_experienced_an_issue,
                            R.string.feedback_function_is_missing,
                            R.string.feedback_i_have_an_idea_to_share,
                            R.string.feedback_complicated_to_use,
                            R.string.feedback_lots_of_annoying_ads,
                            R.string.feedback_i_love_your_app.takeIf { rating == -1 },
                            R.string.feedback_other
                        )
                    ),
                    R.string.feedback_i_experienced_an_issue to QuestionStage(
                        stageTitleRes = R.string.feedback_what_is_the_issue,
                        questionTextItemsRes = stageIds.filter {
                            // purchaseConfig is read when build() runs, so it must be set first;
                            // for example, ids [x, ads] without a purchaseConfig give the options
                            // [x].
                            it != R.string.feedback_lots_of_annoying_ads || purchaseConfig != null
                        }
                    ),
                    R.string.feedback_function_is_missing to InputStage(R.string.feedback_function_is_missing),
                    R.string.feedback_i_have_an_idea_to_share to InputStage(R.string.feedback_tell_us_your_amazing_idea),
                    R.string.feedback_complicated_to_use to InputStage(R.string.feedback_complicated_to_use),
                    R.string.feedback_other to InputStage(R.string.feedback_how_can_we_help_you)
                )
            )

            // The final false sets openEmailDirectly, which the Builder cannot change.
            return FeedbackConfig(
                stages,
                appEmail,
                theme,
                isDarkTheme,
                emailParams,
                rating,
                purchaseConfig,
                isSingleFeedbackStage,
                isVibrationEnabled,
                isSoundEnabled,
                false
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedbackConfig> {
        /**
         * A negative key for the first question stage, kept apart from the string-resource keys.
         */
        const val INITIAL_STAGE_RES_ID = -1

        override fun createFromParcel(parcel: Parcel): FeedbackConfig {
            with(parcel) {
                // Values are nullable because readParcelable returns a nullable type; the
                // unchecked cast below treats them as present.
                val stages = mutableMapOf<Int, TitledStage?>().apply {
                    repeat(readInt()) {
                        // The key is read before its stage, matching the write loop.
                        this[readInt()] = readParcelable(FeedbackConfig::class.java.classLoader)
                    }
                }

                @Suppress("UNCHECKED_CAST")
                return FeedbackConfig(
                    stages as Map<Int, TitledStage>,
                    readString()!!,
                    readInt(),
                    readInt() != 0,
                    createStringArrayList()!!,
                    readInt(),
                    if (readInt() != 0) PurchaseConfig.createFromParcel(parcel) else null,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<FeedbackConfig?> = arrayOfNulls(size)
    }
}
