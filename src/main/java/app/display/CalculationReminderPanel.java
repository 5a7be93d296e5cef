/*
 * Shows the calculation reminder in the top-right corner. A reminder layout built from the
 * formatter supplies five pieces, the two parentheses, two numbers and the reminder type, and a
 * mixed-number display arranges them under one label. bind does nothing here.
 */
package app.display;

import app.calc.MixedNumberDisplay;
import app.calc.ReminderTypeLayout;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ColorKeys;
import calculator.ReminderFormatter;
import layout.Aligner;
import layout.Alignment;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ViewFactory;

public final class CalculationReminderPanel implements LayoutPart {

  public final ReminderTypeLayout reminderSource;
  public final MixedNumberDisplay reminderLabel;

  public Aligner layout;

  public CalculationReminderPanel(RenderFactory renderFactory, ViewFactory viewFactory, ReminderFormatter formatter) {
    this.reminderSource = new ReminderTypeLayout(renderFactory, formatter, ColorKeys.reminderText);
    this.reminderLabel = new MixedNumberDisplay(
        viewFactory,
        reminderSource.openParenthesis,
        reminderSource.firstNumber,
        reminderSource.reminderType,
        reminderSource.secondNumber,
        reminderSource.closeParenthesis,
        "Calculation Reminder",
        false);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
  }

  @Override
  public LayoutElement getLayout() {
    // Built on the first getLayout call and reused after that, so every caller gets the same
    // aligner.
    if (this.layout == null) {
      this.layout = new Aligner(this.reminderLabel, Alignment.TopRight);
    }
    return this.layout;
  }

}
