/*
 * Shows the current calculation in a ScalingOperationView built with the current-calculation font
 * key and the given color. That view is returned unchanged as this part's layout.
 */
package app.display;

import app.calc.ScalingOperationView;
import app.parts2.LayoutPart;
import app.theme2.FontKeys;
import layout.ColorRef;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ValueKey;
import layout.ViewFactory;

public abstract class CurrentCalculationPanel implements LayoutPart
{
    public final ScalingOperationView layout;

    public CurrentCalculationPanel(RenderFactory renderFactory, ViewFactory viewFactory, ColorRef colorRef)
    {
        ValueKey key = FontKeys.currentCalculationFontText;
        layout = new ScalingOperationView(renderFactory, viewFactory, key, colorRef, false, "CurrentCalculationDisplayLayout");
    }

    @Override
    public final LayoutElement getLayout()
    {
        return layout;
    }
}
