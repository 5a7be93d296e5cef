/*
 * Part observer that can hide, show or toggle its panel.
 */
package historypanel;

import app.parts2.PartObserver;

public interface Panel extends PartObserver {
    void hide();

    void show();

    void toggle();
}
