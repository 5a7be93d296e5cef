package settings;

/** A display setting that is on or off. */
public interface Preferences {

    boolean isEnabled();
}
