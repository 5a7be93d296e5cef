package binding;

/**
 * A generated view binding: holds the views of one layout and gives its root.
 */
public interface Binding extends androidx.viewbinding.ViewBinding {
}
