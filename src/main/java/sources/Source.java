package sources;

/** A source of values a screen session listens to. */
public interface Source {
}
