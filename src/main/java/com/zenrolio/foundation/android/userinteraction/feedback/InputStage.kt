/*
 * A parcelable stage that holds only its title resource, written as one int.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable

internal class InputStage(override val stageTitleRes: Int) : TitledStage(stageTitleRes) {
    override fun describeContents(): Int = 0

    /**
     * Writes one int, which createFromParcel reads back as the title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stageTitleRes)
    }

    companion object CREATOR : Parcelable.Creator<InputStage> {
        override fun createFromParcel(parcel: Parcel): InputStage = InputStage(parcel.readInt())
        override fun newArray(size: Int): Array<InputStage?> = arrayOfNulls(size)
    }
}
