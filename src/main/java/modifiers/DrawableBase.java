package modifiers;

/** The visibility of a declaration. */
public interface DrawableBase {
}
