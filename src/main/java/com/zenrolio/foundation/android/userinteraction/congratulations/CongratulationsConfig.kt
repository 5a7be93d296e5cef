/*
 * Carries every setting the congratulations screen reads, and moves it through an Intent with
 * hand-written Parcelable code. writeToParcel and ParcelableCreator.createFromParcel must stay in
 * step: four resource ids as ints, the features list as a string list, then five booleans each
 * written as 1 or 0, all in constructor order. The Builder exposes a default value for each of the
 * ten fields.
 */
package com.zenrolio.foundation.android.userinteraction.congratulations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * Configuration for the Congratulations screen.
 */
data class CongratulationsConfig(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val buttonTextResId: Int,
    @StyleRes val styleResId: Int,
    val featuresList: List<String>,
    val isConfettiEnabled: Boolean,
    val isCloseButtonEnabled: Boolean,
    val isDarkTheme: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean,
) : Parcelable {
    /**
     * Builder for creating CongratulationsConfig.
     */
    class Builder {
        /**
         * The defaults point at this module's own congratulations strings and theme; the button
         * text defaults to the platform OK string.
         */
        @StringRes
        var titleResId = R.string.congratulations_title

        @StringRes
        var descriptionResId = R.string.congratulations_description

        @StringRes
        var buttonTextResId = android.R.string.ok

        @StyleRes
        var styleResId = R.style.Theme_Congratulations
        /**
         * These two are read-only: an empty list, which makes the screen show the description, and
         * an enabled close button.
         */
        val featuresList = listOf<String>()
        var isConfettiEnabled = true
        val isCloseButtonEnabled = true
        var isDarkTheme = false
        var isVibrationEnabled = false
        var isSoundEnabled = false
    }

    class ParcelableCreator : Parcelable.Creator<CongratulationsConfig> {
        /**
         * Reads in exactly the order writeToParcel writes, and any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = CongratulationsConfig(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        /**
         * Required by Parcelable.Creator for typed arrays; every entry starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CongratulationsConfig>(size)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeInt(descriptionResId)
        parcel.writeInt(buttonTextResId)
        parcel.writeInt(styleResId)
        parcel.writeStringList(featuresList)
        parcel.writeInt(if (isConfettiEnabled) 1 else 0)
        parcel.writeInt(if (isCloseButtonEnabled) 1 else 0)
        parcel.writeInt(if (isDarkTheme) 1 else 0)
        parcel.writeInt(if (isVibrationEnabled) 1 else 0)
        parcel.writeInt(if (isSoundEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CongratulationsConfig> = ParcelableCreator()
    }
}
