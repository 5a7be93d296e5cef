/*
 * Builds a draggable flow container for precision: a text label with a right margin, followed by a
 * stacked display whose main part is a decimal display of the number fields and whose other slot
 * is empty. getLayout lazily wraps the container in a presenter from the view factory, aligned
 * left, while the container's own view is kept as the source view. bind does nothing.
 */
package app.display;

import app.ads.views.TextLabel;
import app.calc.DecimalDisplay;
import app.calc.NumberFields;
import app.calc.StackedPartDisplay;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import app.theme2.TextKeys;
import layout.EditableView;
import layout.EmptyLayout;
import layout.FlowLayout;
import layout.Group2;
import layout.DrawableBase;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.RenderFactory;
import layout.View2;
import layout.ViewDelegate;
import layout.ViewFactory;
import source.ViewSource;

public final class PrecisionDisplayPanel implements LayoutPart {

  public final ViewFactory owner;
  public final String title;
  public final String subtitle;
  public final NumberFields precisionPanel;
  public final EditableView display;

  public final FlowLayout container;
  public PrecisionLayoutWrapper layout;

  public PrecisionDisplayPanel(RenderFactory renderFactory, ViewFactory viewFactory) {
    this.owner = viewFactory;
    this.title = renderFactory.getLabel(TextKeys.grandTotalWithoutValueShortFormat);
    this.subtitle = renderFactory.getLabel(TextKeys.grandTotalWithValueShortFormat);
    this.precisionPanel = new NumberFields(
        renderFactory, FontKeys.reminderFontText, ColorKeys.reminderText);
    // Scales the number view by 0.85.
    this.precisionPanel.number.setScale(0.85f);
    // The label is later cast to TextLabel, so createLabel must return one or construction
    // throws ClassCastException.
    this.display = renderFactory.createLabel(
        FontKeys.reminderFontText,
        ColorKeys.reminderText,
        "");
    this.container = new FlowLayout(renderFactory.createDraggableView(false));
    ((TextLabel)this.display).withSize(100f, 85f);
    // The label goes in first with a 15 right margin; the stacked display is added after it.
    this.container.addChild(MarginBuilder.rightMargin(this.display, 15f));

    StackedPartDisplay displayLayout = new StackedPartDisplay(
        viewFactory, new DecimalDisplay(viewFactory, this.precisionPanel), new EmptyLayout());
    displayLayout.withSize(100f, 100f);
    // The display is added second, after the label.
    this.container.addChild(displayLayout);
    this.container.withSize(100f, 100f);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    
  }

  @Override
  public LayoutElement getLayout() {
    // Built on the first call; because container is fixed at construction, later calls return the
    // same wrapper.
    if (this.layout == null) {
      this.layout = new PrecisionLayoutWrapper(owner, this.container);
    }
    return this.layout;
  }

  public static final class PrecisionLayoutWrapper
      extends ViewDelegate
      implements ViewSource {

    public final View2 view;

    public PrecisionLayoutWrapper(ViewFactory owner, LayoutElement delegate) {
      // Read from the delegate before the presenter replaces it, so getSourceView gives the flow
      // container's view, not the presenter's.
      this.view = delegate.getView();
      Group2 presenter = owner.getPresenter(delegate);
      // Alignment is set on the presenter, not on the flow container.
      presenter.alignment = DrawableBase.LEFT;
      // The inherited delegate field is what ViewDelegate forwards to.
      super.delegate = presenter;
    }

    @Override
    public View2 getSourceView() {
      return view;
    }

  }

}
