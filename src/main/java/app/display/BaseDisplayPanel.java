package app.display;

import app.ads.views.ImageItemView;
import app.parts.SourcePart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ThemeImageKey;
import feed.ValueFeed;
import layout.RenderFactory;

public class BaseDisplayPanel extends ActionButton {

  /**
   * Kept so subclasses can reattach caption images after construction, as ToggleAlignedPanel does.
   */
  public final RenderFactory context;

  public BaseDisplayPanel(RenderFactory renderFactory) {
    // The caption starts with the plain image.
    super(renderFactory, ThemeImageKey.plain);
    this.context = renderFactory;
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    ValueFeed feed = ((SourcePart)sourcePart).getSource().getFeed();
    ((ImageItemView)buttonControl).addPreLayoutAction(session, feed);
  }

}
