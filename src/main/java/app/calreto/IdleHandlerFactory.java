/*
 * Wraps an idle callback in an Android idle service.
 */
package app.calreto;

import app.platform.AndroidIdleHandlerFactory;

public interface IdleHandlerFactory {
    AndroidIdleHandlerFactory.AndroidIdleService createIdleHandler(IdleHandler idleHandler);
}
