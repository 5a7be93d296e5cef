/*
 * Holds one process-wide raw ArrayList shared by every caller. ArrayList is unsynchronized, so
 * concurrent users must coordinate access themselves.
 */
package app.platform;

import java.util.ArrayList;

public final class SharedList {

    public static final ArrayList items = new ArrayList();
}
