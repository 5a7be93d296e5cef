/*
 * A disposable scope; track registers a component and hands it back.
 */
package app.container;

import app.lifecycle3.Component;

import disposable.Disposable;

public interface ScopedContainerHandle extends Disposable {
    Object track(Component component);
}
