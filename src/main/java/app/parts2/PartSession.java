package app.parts2;

import layout.LayoutElement;

/**
 * Owns a part layout through the start, update and stop calls.
 */
public interface PartSession {
    void update();

    LayoutElement getLayout();

    void start();

    void stop();
}
