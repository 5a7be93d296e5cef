package historypanel;

/**
 * The panel that shows the side drawer.
 */
public interface DrawerController extends Panel {
}
