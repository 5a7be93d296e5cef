/*
 * A MaterialButton that keeps the caller's click listener in a public field. It installs one
 * internal listener, which forwards each click to whatever that field holds at click time.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zenrolio.foundation.android.userinteraction.R
import com.google.android.material.button.MaterialButton

class RoundedButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {
    @JvmField
    var onClickListener: View.OnClickListener? = null
    @JvmField
    var lastClickTime: Long = 0

    init {
        // Clicks are routed through this listener to the one set by the caller
        super.setOnClickListener {
            onClickListener?.onClick(it)
        }
    }

    /**
     * The listener is stored rather than registered, so the forwarding listener stays installed;
     * passing null makes clicks do nothing, while the button stays clickable.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        onClickListener = listener
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
