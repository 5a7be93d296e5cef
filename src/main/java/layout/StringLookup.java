/*
 * Maps a ResourceType plus a name to an integer string id or index.
 */
package layout;

public interface StringLookup {
    int getStringId(ResourceType resources, String packageName);

    int getStringIndex(ResourceType src, String name);
}
