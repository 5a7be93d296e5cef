/*
 * Part for a menu part, holding the panel it is built with.
 */
package app.parts;

import app.display.MenuPart;
import historypanel.Panel;

public final class ScreenPart extends PartBase<MenuPart> {
    public final Panel screenSettings;

    public ScreenPart(Panel screenSettings) {
        this.screenSettings = screenSettings;
    }
}
