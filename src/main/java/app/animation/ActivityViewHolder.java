/*
 * Groups the three view containers that the keyboard-tracking code reads: the layout whose size
 * stays fixed, the one that resizes, and the content view. PreDrawListener compares the heights of
 * the first two on every frame. RemovePreDrawAction goes through the fixed layout's view tree
 * observer to unregister that listener. Instances are immutable values with field-by-field
 * equality.
 */
package app.animation;

import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewHolder
{
    public final ViewGroup nonResizableLayout;
    public final ViewGroup resizableLayout;
    public final ViewGroup contentView;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof ActivityViewHolder))
            return false;
        ActivityViewHolder activityViewHolder = (ActivityViewHolder)other;
        // Two holders are equal only when all three views are equal. The views are compared with
        // Intrinsics.areEqual in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(nonResizableLayout, activityViewHolder.nonResizableLayout))
            return false;
        if (!Intrinsics.areEqual(resizableLayout, activityViewHolder.resizableLayout))
            return false;
        if (Intrinsics.areEqual(contentView, activityViewHolder.contentView))
            return true;
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Combines the three view hashes as 961*a + 31*b + c, so it agrees with equals. For hashes
        // 1, 2 and 3 this gives 31*(31+2)+3 = 1026.
        return (31 * (nonResizableLayout.hashCode() * 31 + resizableLayout.hashCode()) + contentView.hashCode());
    }

    @Override
    public final String toString()
    {
        StringBuilder s = new StringBuilder().append("ActivityViewHolder(nonResizableLayout=");
        ViewGroup viewgroup = nonResizableLayout;
        s.append(viewgroup);
        s.append(", resizableLayout=").append(resizableLayout);
        s.append(", contentView=").append(contentView).append(")");
        return s.toString();
    }

    public ActivityViewHolder(ViewGroup nonResizableLayout, ViewGroup resizableLayout, ViewGroup contentView)
    {
        super();
        // All three views are required, and a null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(nonResizableLayout, "nonResizableLayout");
        Intrinsics.checkNotNullParameter(resizableLayout, "resizableLayout");
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        this.nonResizableLayout = nonResizableLayout;
        this.resizableLayout = resizableLayout;
        this.contentView = contentView;
    }

    /**
     * Declares no members of its own and exists only as the static Companion singleton.
     */
    public static final class Companion
    {

        public Companion(DefaultConstructorMarker marker)
        {
        }

    }

    public static final Companion Companion = new Companion(null);
}
