package app.fraction;

/**
 * A history entry that knows its place in its group.
 */
public interface OwnedEntry extends OwnedHolder {
}
