/*
 * Contract for binding a session together with an observer of part changes.
 */
package app.parts2;

import app.session.Session;

public interface ActionBinder {
    void bind(Session session, PartObserver observer);
}
