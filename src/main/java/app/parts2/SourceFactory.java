/*
 * Creates a source from a state holder's state.
 */
package app.parts2;

import sources.Source;
import sources.StateHolder;

public interface SourceFactory {
    Source create(StateHolder.State state);
}
