package app.ads.views;

import transform.Frame;
import transform.FrameFactory;

public final class CachedFrameProvider implements FrameFactory
{
    public Frame frame;
    // Reuses the last frame while its rotation and pivot are unchanged.
    @Override
    public final Frame getFrame(float pivotX, float pivotY)
    {
        Frame f = frame;
        // Exact float comparisons: any pivot change builds a new frame. The rotation check also
        // covers a frame assigned through the public field.
        if (f==null || f.rotation!=-90.0F || f.pivotX!=pivotX || f.pivotY!=pivotY)
        {
            frame=f = new Frame(-90.0F, pivotX, pivotY);
        }

        return f;
    }
}
