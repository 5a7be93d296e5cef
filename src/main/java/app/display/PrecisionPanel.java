/*
 * Shows the precision text in the top-right corner. A precision holder built with the reminder
 * fallback font and color supplies precisionText, which a hidden label view wraps, and getLayout
 * lazily puts that label in a top-right aligner. bind does nothing.
 */
package app.display;

import app.calc.HiddenLabelView;
import app.calc.PrecisionHolder;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import layout.Aligner;
import layout.Alignment;
import layout.LayoutElement;
import layout.RenderFactory;

public final class PrecisionPanel implements LayoutPart {

  public final HiddenLabelView precisionLabel;
  public final PrecisionHolder precisionSource;
  public Aligner layout;

  public PrecisionPanel(RenderFactory renderFactory) {
    this.precisionSource = new PrecisionHolder(
        renderFactory,
        FontKeys.reminderFallbackText,
        ColorKeys.reminderText);
    precisionLabel = new HiddenLabelView(
        renderFactory,
        this.precisionSource.precisionText, "Calculation Precision");
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
  }

  @Override
  public LayoutElement getLayout() {
    // Created once on the first call and returned on every later one.
    if (layout == null) {
      layout = new Aligner(precisionLabel, Alignment.TopRight);
    }
    return layout;
  }

}
