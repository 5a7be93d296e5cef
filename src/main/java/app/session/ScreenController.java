/*
 * Controller that ties a callback to a screen. Each constructor wraps the callback in an
 * ActionRunner and adds it as a child of a host node, so invoking that node's actions calls the
 * callback. The controller field holds the container when one is known.
 */
package app.session;

import callbacks.Callback;

import controllers.BaseController;
import controllers.ControllerContainer;
import controllers.ControllerEnvironment;

import layout.Host;

public final class ScreenController extends BaseController {
    public final Callback callback;
    public ControllerContainer controller;

    public ScreenController(Host owner, Callback callback, ControllerEnvironment controllerEnv) {
        super(controllerEnv);
        this.callback = callback;
        // controller stays null when the owner is not a ControllerContainer, so any code reading
        // it must allow for null.
        if (owner instanceof ControllerContainer) {
            this.controller = (ControllerContainer) owner;
        }
        // This constructor adds the runner to the owner's click event, while the other one adds it to
        // the container's content.
        owner.getClickEvent().addChild(new ActionRunner(callback));
    }

    public ScreenController(ControllerContainer container, Callback callback, ControllerEnvironment controllerEnv) {
        super(controllerEnv);
        this.controller = container;
        this.callback = callback;
        container.getContent().addChild(new ActionRunner(callback));
    }
}
