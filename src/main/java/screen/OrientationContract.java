package screen;

/** Sets the activity's orientation, as the help screen and the rotation lock ask. */
public interface OrientationContract extends orientation.OrientationSource {

    void applyInitialOrientation();

    void applyOrientation(boolean landscape);

    boolean isRotationLocked();

    void updateOrientation();

    boolean isLandscape();

    void lockLandscape();
}
