/*
 * A RelativeLayout that lets one custom listener decide touch interception. It also catches
 * IllegalArgumentException thrown while collecting accessibility children and reports it through
 * an optional UsageLogger. LibraryLoader.load is called in the static initialiser, before any
 * instance exists.
 */
package app.ads.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import analytics.Event;
import analytics.UsageLogger;
import java.util.ArrayList;
import loader.LibraryLoader;

public final class EnhancedRelativeLayout extends RelativeLayout
{
    static
    {
        // Runs once, when the class is initialised.
        LibraryLoader.load("EnhancedRelativeLayout");
    }

    public View.OnTouchListener customTouchListener;

    public void setCustomInterceptTouchListener(View.OnTouchListener listener)
    {
        // The listener can be set only once, and a second call throws even with the same listener;
        // passing null leaves it unset, so a later call can still set one.
        if (customTouchListener !=null) throw new UnsupportedOperationException("Cannot change custom intercept touch listener once it is set.");
        customTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // When a listener is set, its return value alone decides interception, and the base class
        // is not consulted.
        return customTouchListener !=null ? customTouchListener.onTouch(this, ev) : super.onInterceptTouchEvent(ev);
    }

    // The accessibility error is reported only once per process.
    public static boolean loggedError = false;

    public final UsageLogger errorHandler;
    public EnhancedRelativeLayout(Context context)
    {
        this(context, null);
    }

    /**
     * errorHandler may be null; the accessibility exception is then still caught but not reported.
     */
    public EnhancedRelativeLayout(Context context, UsageLogger errorHandler)
    {
        super(context);
        this.errorHandler = errorHandler;
    }

    @Override
    public void addChildrenForAccessibility(ArrayList<View> outChildren)
    {
        try
        {
            super.addChildrenForAccessibility(outChildren);
        }
        catch (IllegalArgumentException ex)
        {
            // loggedError is static and shared by all instances. It is set only after a report
            // succeeds, so instances without a logger do not use up the single report.
            if (!loggedError)
            {
                final UsageLogger logger = errorHandler;
                if (logger != null)
                {
                    logger.trackEvent(new Event("IllegalArgumentException - Comparison method error is occured"));
                    loggedError = true;
                }
            }
        }
    }
}
