package layout;

/** Kinds of app resources looked up by name; the ordinals follow drawable, string, layout, id, color. */
public enum ResourceType {
    Image,
    Text,
    Layout,
    Id,
    Color
}
