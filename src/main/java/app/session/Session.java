package app.session;

/**
 * The screen session that display parts are bound to; parts queue their view actions on it.
 */
public class Session extends ScreenBuilder {
}
