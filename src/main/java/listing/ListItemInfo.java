package listing;

/**
 * Which item of a list an event is about: its adapter position and row id.
 */
public class ListItemInfo {
    public final int position;
    public final long id;

    public ListItemInfo(int position, long id) {
        this.position = position;
        this.id = id;
    }
}
