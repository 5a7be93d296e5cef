package app.display;

import app.observable.ChangeEvent;
import app.observable.ChangeListener;
import app.observable.ObservableProperty;
import app.parts.SourcePart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

public final class ToggleAlignedPanel extends BaseDisplayPanel {

  public ToggleAlignedPanel(RenderFactory renderFactory) {
    super(renderFactory);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    // The base binding wires the feed before the image listener is added.
    super.bind(session, sourcePart);
    //noinspection unchecked
    final ObservableProperty<Boolean> toggle =
        (ObservableProperty<Boolean>)
            ((SourcePart)sourcePart).getSource().getAppState().observeHasError();
    // The toggle is the view's initial-state flag (set by clear all, cleared by typing): AC then,
    // C otherwise. Switches the caption between the alternate and plain images; a null toggle value throws
    // NullPointerException on unboxing.
    ChangeListener listener = new ChangeListener() {
      @Override
      public void onChanged(ChangeEvent e) {
        boolean isToggled = toggle.getValue();
        if (isToggled) {
          ToggleAlignedPanel.this.context.bindStateImage(
              ToggleAlignedPanel.this.buttonCaption.view,
              ThemeImageKey.allClearPair);
        }
        else {
          ToggleAlignedPanel.this.context.bindStateImage(
              ToggleAlignedPanel.this.buttonCaption.view,
              ThemeImageKey.clearPair);
        }
      }
    };
    // Each bind adds another listener, so bind once per panel.
    toggle.addListener(listener);
  }

}
