package controllers;

/**
 * Base class of the screen controllers: holds the environment they work in.
 */
public abstract class BaseController {
    public final ControllerEnvironment environment;

    public BaseController(ControllerEnvironment environment) {
        this.environment = environment;
    }
}
