/*
 * Loads a Resource from a fallback, a mask, an extra folder and a debug flag.
 */
package layout;

import resources.Resource;

public interface ResourceLoader {
	Resource loadResource(String fallback, String mask, String extraFolder, boolean debug);
}
