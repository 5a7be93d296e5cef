package layout;

/** Common base of layout elements and view nodes. */
public abstract class ViewNodeBaseLib {
}
