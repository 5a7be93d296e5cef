/*
 * Exposes the pro state as a stream of Boolean values.
 */
package app.theme2;

import stream.ValueStream;

public interface ProStateSource {
	ValueStream<Boolean> observeProState();
}
