/*
 * Sealed base for feedback stages, each with a parcelable title resource.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable

sealed class TitledStage(open val stageTitleRes: Int) : Parcelable
