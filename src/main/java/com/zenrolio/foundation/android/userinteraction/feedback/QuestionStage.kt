/*
 * A parcelable stage pairing a title resource with an ordered list of option resource ids.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable

internal data class QuestionStage(
    override val stageTitleRes: Int,
    val questionTextItemsRes: List<Int>
) : TitledStage(stageTitleRes) {
    override fun describeContents(): Int = 0

    /**
     * Writes the title, the list size, then each item; reading follows that order, so [7, 9]
     * becomes the four ints title, 2, 7, 9.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(stageTitleRes)
            writeInt(questionTextItemsRes.size)
            questionTextItemsRes.forEach { writeInt(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionStage> {
        override fun createFromParcel(parcel: Parcel): QuestionStage {
            return with(parcel) {
                QuestionStage(
                    readInt(),
                    List(readInt()) { readInt() }
                )
            }
        }

        override fun newArray(size: Int): Array<QuestionStage?> = arrayOfNulls(size)
    }
}
