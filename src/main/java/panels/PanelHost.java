package panels;

/** A panel that slides open over the screen (the history panel). */
public interface PanelHost {

    /** Opens the panel; the callback runs once it is fully open. */
    void open(Callback callback);

    /** Run when a panel has finished opening. */
    abstract class Callback extends action.Action {
    }
}
