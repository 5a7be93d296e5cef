/*
 * Drawer text item whose visibility follows the debug menu: it starts VISIBLE or GONE from
 * DebugMenu.isEnabled, and keeps a DebugItemVisibilityListener registered in DebugMenu.listeners
 * only while it is attached to a window.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.content.Context
import android.util.AttributeSet
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import com.zenrolio.foundation.android.debug.DebugMenu
import ui.drawer.items.DebugItemVisibilityListener
import ui.drawer.items.DrawerItemClickListener

public class DrawerDebugItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawerTextItem(context, attrs, defStyleAttr) {

    init {
        setVisibility(if (DebugMenu.isEnabled) VISIBLE else GONE)
        setOnClickListener(DrawerItemClickListener(context, 0))
    }

    // Keeps the item's visibility in sync with the debug menu state
    private val listener = DebugItemVisibilityListener(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugMenu.listeners += listener
    }

    override fun onDetachedFromWindow() {
        // The same listener instance that onAttachedToWindow added is removed here, so a detached
        // item does not stay in the debug menu's listener list.
        DebugMenu.listeners -= listener
        super.onDetachedFromWindow()
    }
}
