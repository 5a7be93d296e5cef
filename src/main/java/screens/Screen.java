package screens;

/** A panel shown over the calculator. */
public interface Screen {
}
