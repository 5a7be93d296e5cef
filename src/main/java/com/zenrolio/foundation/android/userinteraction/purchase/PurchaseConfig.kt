/*
 * Carries every setting the purchase screen needs as an immutable data class that can travel in an
 * Intent through Parcelable. writeToParcel and createFromParcel must handle the fields in the same
 * order, so an added field needs matching lines in both.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.applicationmanagement.market.Product

data class PurchaseConfig private constructor(
    val product: Product,
    val appName: Int,
    val featureTitle: String,
    val featureSummary: String,
    val supportSummary: String,
    val placement: String,
    val theme: Int,
    val noInternetDialogTheme: Int,
    val isDarkTheme: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 and read back as true for any nonzero int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(product, flags)
            writeInt(appName)
            writeString(featureTitle)
            writeString(featureSummary)
            writeString(supportSummary)
            writeString(placement)
            writeInt(theme)
            writeInt(noInternetDialogTheme)
            writeInt(if (isDarkTheme) 1 else 0)
            writeInt(if (isVibrationEnabled) 1 else 0)
            writeInt(if (isSoundEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PurchaseConfig> {
        override fun createFromParcel(parcel: Parcel): PurchaseConfig {
            return with(parcel) {
                // The non-null asserts throw on a null string or product; writeToParcel only
                // writes non-null fields, so its own output reads back whole.
                PurchaseConfig(
                    product = readParcelable(PurchaseConfig::class.java.classLoader)!!,
                    appName = readInt(),
                    featureTitle = readString()!!,
                    featureSummary = readString()!!,
                    supportSummary = readString()!!,
                    placement = readString()!!,
                    theme = readInt(),
                    noInternetDialogTheme = readInt(),
                    isDarkTheme = readInt() != 0,
                    isVibrationEnabled = readInt() != 0,
                    isSoundEnabled = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<PurchaseConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Takes product and appName as required values; the other fields start as empty strings, the
     * purchase and no-internet dialog styles, and false for all three flags.
     */
    class PurchaseConfigBuilder(val product: Product, private val appName: Int) {
        var featureTitle: String = ""
        private val featureSummary = ""
        private val supportSummary = ""
        private val placement = ""
        private var theme = R.style.Theme_Purchase
        private var noInternetDialogTheme: Int = R.style.Theme_Dialog_NoInternet
        var isDarkTheme = false
        var isVibrationEnabled = false
        var isSoundEnabled = false
    }
}
