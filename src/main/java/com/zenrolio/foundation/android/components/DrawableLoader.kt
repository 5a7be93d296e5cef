/*
 * Defers loading a drawable resource until invoked; each call loads it again from the context and
 * throws IllegalStateException if ContextCompat returns null.
 */
package com.zenrolio.foundation.android.components

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal class DrawableLoader(private val context: Context, @param:DrawableRes private val resId: Int) :
    Function0<Drawable> {
    override fun invoke(): Drawable {
        return checkNotNull(ContextCompat.getDrawable(context, resId))
    }
}
