package controllers;

import events.Disposer;

/**
 * A view that holds a controlled content area.
 */
public interface ControllerContainer {
    /**
     * The event that runs its handlers when the content is clicked.
     */
    Disposer getContent();
}
