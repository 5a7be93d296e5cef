package orientation;

/** Decides the activity's orientation (see {@link screen.OrientationContract}). */
public interface OrientationSource {
}
