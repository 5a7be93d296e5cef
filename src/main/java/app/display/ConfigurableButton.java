/*
 * A BasicPanel for the number pad keys' backspace key; the second constructor also passes a matrix
 * source through.
 */
package app.display;

import app.theme2.ThemeImageKey;
import layout.RenderFactory;
import matrix.MatrixSource;

public final class ConfigurableButton extends BasicPanel
{
    public ConfigurableButton(RenderFactory renderFactory, ThemeImageKey.NumberPadKeys keys)
    {
        super(renderFactory, keys.backspaceKey);
    }

    public ConfigurableButton(RenderFactory renderFactory, ThemeImageKey.NumberPadKeys keys, MatrixSource source)
    {
        super(renderFactory, keys.backspaceKey, source);
    }
}
