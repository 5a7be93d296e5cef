/*
 * Packs the settings for the theme-promotion screen into a Parcelable so they can travel in an
 * Intent or a saved-state Bundle. writeToParcel writes every field in a fixed sequence, and
 * ConfigCreator rebuilds an instance by reading that same sequence back through the constructor.
 * The two sequences must stay in the same order. Every construction runs the init block, including
 * construction while unparcelling.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.ApplicationDelegate
import state.ThemesChangeState

class PromoteThemesConfig @JvmOverloads constructor(
    val styleResId: Int = R.style.Theme_PromoteThemes_Window,
    val themesPreviews: Int,
    val themesInput: ThemesActivity.ChangeTheme.Input?,
    val themesActivityClass: Class<out Activity> = ThemesActivity::class.java,
    val themesChangedByOldUser: Boolean = false,
    val themesChangedByUser: Boolean,
    val showAlwaysInDebug: Boolean = false,
    val showAlways: Boolean = false,
    val promoteThemesThreshold: Int = 10,
    val isVibrationEnabled: Boolean = false,
    val isSoundEnabled: Boolean = false
) : Parcelable {
    init {
        // The !! throws NullPointerException when the delegate has no user experience settings, so
        // construction fails in that case.
        ApplicationDelegate.getInstance().userExperienceSettings!!
        ThemesChangeState(
            themesChangedByOldUser = this.themesChangedByOldUser,
            themesChangedByUser = this.themesChangedByUser
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(styleResId)
        out.writeInt(themesPreviews)
        // A 0/1 marker comes before the optional input so the reader knows whether its fields
        // follow. When the input is null, nothing else is written for it.
        if (themesInput == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            themesInput.writeToParcel(out, flags)
        }
        out.writeSerializable(themesActivityClass)
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        out.writeInt(if (themesChangedByOldUser) 1 else 0)
        out.writeInt(if (themesChangedByUser) 1 else 0)
        out.writeInt(if (showAlwaysInDebug) 1 else 0)
        out.writeInt(if (showAlways) 1 else 0)
        out.writeInt(promoteThemesThreshold)
        out.writeInt(if (isVibrationEnabled) 1 else 0)
        out.writeInt(if (isSoundEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ConfigCreator : Parcelable.Creator<PromoteThemesConfig> {
        override fun createFromParcel(parcel: Parcel): PromoteThemesConfig {
            // The arguments are positional and each read consumes the next value, so their order
            // must match both the constructor's parameters and writeToParcel's write order.
            return PromoteThemesConfig(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    ThemesActivity.ChangeTheme.Input.CREATOR.createFromParcel(parcel)
                },
                parcel.readSerializable() as Class<out Activity>,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromoteThemesConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoteThemesConfig> = ConfigCreator()
    }
}
