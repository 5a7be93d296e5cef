/*
 * A parcelable stage for one issue option, whose title is the option's id.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable

internal class IssueStage(override val stageTitleRes: Int) : TitledStage(stageTitleRes) {
    override fun describeContents(): Int = 0

    /**
     * Writes one int, which createFromParcel restores as stageTitleRes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stageTitleRes)
    }

    companion object CREATOR : Parcelable.Creator<IssueStage> {
        override fun createFromParcel(parcel: Parcel) = IssueStage(parcel.readInt())
        override fun newArray(size: Int): Array<IssueStage?> = arrayOfNulls(size)
    }
}
