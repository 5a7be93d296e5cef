/*
 * Immutable event that PreDrawListener builds for a keyboard show or hide. It records whether the
 * keyboard is visible, the resizable layout's new height, and that layout's height before the
 * change.
 */
package app.animation;

public final class KeyboardVisibilityChanged
{
    public final boolean visible;
    public final int contentHeight;
    public final int contentHeightBeforeResize;

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof KeyboardVisibilityChanged))
            return false;
        KeyboardVisibilityChanged keyboardVisibilityChanged = (KeyboardVisibilityChanged)other;
        // All three fields must match for two events to be equal.
        if (visible != keyboardVisibilityChanged.visible)
            return false;
        if (contentHeight != keyboardVisibilityChanged.contentHeight)
            return false;
        if (contentHeightBeforeResize == keyboardVisibilityChanged.contentHeightBeforeResize)
            return true;
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The boolean hashes as 1231 or 1237, then each int is folded in with factor 31. For
        // visible=true, 800 and 1200 the result is (38161+800)*31+1200 = 1,208,991.
        return ((visible ? 1231 : 1237) * 31 + contentHeight) * 31 + contentHeightBeforeResize;
    }

    @Override
    public final String toString()
    {
        StringBuilder s = new StringBuilder().append("KeyboardVisibilityChanged(visible=");
        s.append(visible);
        s.append(", contentHeight=").append(contentHeight);
        s.append(", contentHeightBeforeResize=").append(contentHeightBeforeResize).append(")");
        return s.toString();
    }

    public KeyboardVisibilityChanged(boolean visible, int contentHeight, int contentHeightBeforeResize)
    {
        super();
        this.visible = visible;
        this.contentHeight = contentHeight;
        this.contentHeightBeforeResize = contentHeightBeforeResize;
    }
}
