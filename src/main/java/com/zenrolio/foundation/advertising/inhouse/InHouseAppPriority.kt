/*
 * Priority levels that are matched against the stored group when picking a cross-promoted app.
 */
package com.zenrolio.foundation.advertising.inhouse

internal enum class InHouseAppPriority {
    High,
    Medium,
    Low,
    Disabled
}
