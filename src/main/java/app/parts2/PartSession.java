package app.parts2;

import layout.LayoutElement;

/**
 * Owns a part layout through the start, stop and destroy calls.
 */
public interface PartSession {
    void destroy();

    LayoutElement getLayout();

    void start();

    void stop();
}
