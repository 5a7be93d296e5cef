package controllers;

/**
 * What a screen controller works in.
 */
public interface ControllerEnvironment {
}
