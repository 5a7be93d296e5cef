package delegates;

/**
 * An event: handlers added to it run each time it is dispatched (see events.Disposer).
 */
public class Disposer extends events.Disposer {
}
