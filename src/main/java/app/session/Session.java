package app.session;

/**
 * The screen session that display parts are bound and attached to.
 */
public interface Session {
}
