/*
 * Property delegate that re-applies a RedistButton configuration to its button after each
 * assignment, even of an equal value; the initial value is not applied here.
 */
package com.zenrolio.foundation.android.components

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ColorChangeObserver(
    initialValue: RedistButton.InHouseConfiguration,
    private val button: RedistButton,
) : ObservableProperty<RedistButton.InHouseConfiguration>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: RedistButton.InHouseConfiguration,
        newValue: RedistButton.InHouseConfiguration,
    ) {
        RedistButton.applyConfiguration(button, newValue)
    }
}
