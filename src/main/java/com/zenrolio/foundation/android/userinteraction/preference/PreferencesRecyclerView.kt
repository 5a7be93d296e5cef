/*
 * A RecyclerView with its horizontal scrollbar off that attaches a new adapter at once but clears
 * an adapter only after a delay.
 */
package com.zenrolio.foundation.android.userinteraction.preference

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView

internal class PreferencesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isHorizontalScrollBarEnabled = false
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter != null) {
            super.setAdapter(adapter)
        } else {
            // Removing the adapter is deferred by 300 ms
            postDelayed({ super.setAdapter(null) }, 300)
        }
    }
}
