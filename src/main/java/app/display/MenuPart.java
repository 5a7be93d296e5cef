package app.display;

import app.parts2.Part;
import app.session.Session;
import app.theme2.ImageKeys;
import holder.LayoutHolder;
import layout.BaseLayout;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.ViewItem;

/**
 * The menu button image in the toolbar. Taps are taken by ShowDialogPart, which lies over it and
 * toggles the drawer.
 */
public final class MenuPart extends LayoutHolder<BaseLayout> {
    public MenuPart(RenderFactory renderFactory) {
        super(new ViewItem(renderFactory.createImageView(ImageKeys.menuButton, ScaleMode.FitCenter), "MenuButton"));
    }

    @Override
    public void bind(Session session, Part<?> part) {
    }
}
