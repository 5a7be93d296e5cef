package app.lifecycle3;

/**
 * A view model or screen component whose lifetime a Lifecycle or scoped container tracks.
 */
public interface Component {
}
