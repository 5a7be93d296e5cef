/*
 * Something that can be asked to refresh itself, with no arguments or result.
 */
package layout;

public interface Refreshable {
    void refresh();
}
