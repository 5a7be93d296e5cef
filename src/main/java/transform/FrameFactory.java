package transform;

/** Gives the frame that rotates content about the given pivot. */
public interface FrameFactory {

    Frame getFrame(float pivotX, float pivotY);
}
