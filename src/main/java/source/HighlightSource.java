package source;

/** Says which history row is highlighted. */
public interface HighlightSource {
}
