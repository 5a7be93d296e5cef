/*
 * Shows the tax rate in the top-right corner: a tax rate layout with the reminder fallback font
 * and reminder color supplies the taxRate view, which a hidden label view wraps. bind does
 * nothing.
 */
package app.display;

import app.calc.HiddenLabelView;
import app.calc.TaxRateLayout;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import layout.Aligner;
import layout.Alignment;
import layout.LayoutElement;
import layout.RenderFactory;

public final class CalculationTaxRatePanel implements LayoutPart {

  public final TaxRateLayout taxRateSource;
  public final HiddenLabelView taxRateLabel;
  public Aligner layout;

  public CalculationTaxRatePanel(RenderFactory renderFactory) {
    this.taxRateSource = new TaxRateLayout(
        renderFactory,
        FontKeys.reminderFallbackText,
        ColorKeys.reminderText);
    this.taxRateLabel = new HiddenLabelView(renderFactory, this.taxRateSource.taxRate, "Calculation TaxRate");
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
  }

  @Override
  public LayoutElement getLayout() {
    // Created once on first use; later calls return the same aligner.
    if (this.layout == null) {
      this.layout = new Aligner(this.taxRateLabel, Alignment.TopRight);
    }
    return this.layout;
  }

}
