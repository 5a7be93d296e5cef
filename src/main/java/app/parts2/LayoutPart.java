/*
 * Part that can be bound to a session and exposes its layout.
 */
package app.parts2;

import app.session.Session;

import layout.LayoutElement;

public interface LayoutPart {
    void bind(Session session, Part<?> part);

    LayoutElement getLayout();
}
