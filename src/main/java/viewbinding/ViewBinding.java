package viewbinding;

/** A generated view binding (see {@link androidx.viewbinding.ViewBinding}). */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
