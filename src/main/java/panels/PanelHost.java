package panels;

/** A panel that slides open over the screen (the history panel). */
public interface PanelHost {

    /** Slides the panel to its collapsed offset, as it closes; the callback runs once it is there. */
    void open(Callback callback);

    /** Run when a panel has finished sliding. */
    abstract class Callback extends action.Action {
    }
}
