/*
 * Hosts a series of ad unit views inside one RelativeLayout and hands each one to a mediator.
 * initializeAds takes one configuration at a time from a shared AdUnitIterator. For each, it
 * builds the unit through the factory, sizes and positions its view, adds the view hidden, wraps
 * it in an AdUnitLogic for the mediator, and reschedules itself on the UI thread until the
 * iterator runs out. The constructor hooks an ExceptionFilter into the application's exception
 * handler so crashes can be traced to ad code by their stack traces. Touch-down events and window
 * visibility changes are passed on to static interaction tracking and to the contained web views.
 */
package ads;

import app.platform.StackTraceMatcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdUnitLogic;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;
import com.zenrolio.foundation.advertising.mediation.IAdUsageLogger;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.ExceptionSourceDetector;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import layout.SizeF2;

import app.ads.views.ScreenMetrics;

import advertising.AdHelper;
import advertising.ProviderRegistry;

import java.util.HashSet;
import java.util.Iterator;

import functions.Action;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

@SuppressLint("ViewConstructor")
public final class AdMediatorView extends RelativeLayout {

    public static final Logger LOG = LibraryLoader.getLogger("AdMediatorView", LogLevel.Info);
    public final IAdUsageLogger usageLogger;
    public final IAdExecutionContext executionContext;
    /**
     * Each entry is passed to addRule(verb) on every unit view's layout params, so only rules that
     * take no sibling anchor fit here; when null, no rules are added.
     */
    public int[] layoutRules;
    /**
     * Last window visibility applied to the web views; it starts false, so the first VISIBLE
     * window change activates them.
     */
    public boolean visible;
    public com.zenrolio.foundation.android.advertising.diagnostics.DiagnosticsView diagnostics;
    /**
     * Must be set before initializeAds creates any unit, since each created unit is added to it
     * without a null check.
     */
    public IAdUnitMediator mediator;
    public AdUnitIterator pendingUnits;

    /**
     * Handler that already holds a filter; it is compared by identity, so a replaced handler
     * instance gets its own filter.
     */
    private static ZenrolioExceptionHandler filteredHandler;

    /**
     * The first construction registers one ExceptionFilter with the application's exception
     * handler. Only the filter is added to that handler's list.
     */
    public AdMediatorView(final Context context, IAdUsageLogger usageLogger, IAdExecutionContext executionContext) {
        super(context);
        this.usageLogger = usageLogger;
        this.executionContext = executionContext;

        AdHelper.applyLayerType(this);

        final ZenrolioExceptionHandler exceptionHandler = FoundationApplication.getInstance().exceptionHandler;
        if (filteredHandler != exceptionHandler) {
            final ExceptionFilter exceptionFilter = new ExceptionFilter();
            exceptionHandler.handlers.add(exceptionFilter);
            filteredHandler = exceptionHandler;
        }
    }

    /**
     * Attributes a Throwable to the first package name found among its stack trace classes, trying
     * registered provider namespaces before the fixed prefixes; null means no match.
     */
    public static final class ExceptionFilter implements ExceptionSourceDetector {

        public static final String[] PACKAGE_PREFIXES = {
                "com.att.ads",
                "com.google.analytics.tracking",
                "com.google.android.gms.analytics",
                "com.flurry",
                "com.ironsource",
                "com.zenrolio.foundation.advertising"
        };

        @Override
        public String detectSource(Throwable exception) {
            // The namespaces are cast to a HashSet, whose iteration order is not fixed, so when
            // several namespaces match the same trace the one returned can vary.
            for (final String network : (HashSet<String>) ProviderRegistry.namespaces) {
                if (StackTraceMatcher.hasStackTraceClass(network, exception)) {
                    return network;
                }
            }

            for (final String prefix : PACKAGE_PREFIXES) {
                if (StackTraceMatcher.hasStackTraceClass(prefix, exception)) {
                    return prefix;
                }
            }

            return null;
        }
    }

    /**
     * Handles exactly one configuration per call; an iterator that is already empty returns here
     * without calling logEndInitializeAds.
     */
    public void initializeAds(final AdUnitIterator units, final IAdUnitFactory factory) {
        if (!units.hasNext()) {
            return;
        }

        // Reads from the wrapped iterator directly; the hasNext check above has already honoured
        // the finished flag.
        final AdUnitConfiguration config = units.units.next();

        // A show rate of exactly 0.0 skips the unit; any other value, negatives included, goes on
        // to creation.
        if (config.getShowRate() == 0.0f) {
            LOG.warn(config.getSettingsName(),
                    "Ignoring ad unit of type %s because the show rate is 0.0");
        } else {
            LOG.info(config.getSettingsName(),
                    "Creating %s ad unit");
            final IAdUnit adUnit = factory.create(config);

            if (adUnit == null) {
                LOG.warn(config.getSettingsName(),
                        "Ignoring ad unit of type %s because ad unit could not be created");
            } else {
                final View adUnitView = (View) adUnit.getView();

                // The configuration id becomes the view tag, so the view can be matched to its
                // configuration later.
                adUnitView.setTag(config.getId());

                final SizeF2 size = config.getFixedSizeDp();
                if (size != null) {
                    final ScreenMetrics metrics = new ScreenMetrics(adUnitView.getContext());
                    final DisplayMetrics displayMetrics = metrics.displayMetrics;
                    // Converts the fixed dp size to pixels and rounds half up by adding 0.5 before
                    // truncating: 320 by 50 dp at density 1.5 gives 480 by 75 px, and 50 dp at
                    // density 1.33 gives 66.5 and so 67 px.
                    final SizeF2 sizeInPixels = new SizeF2(
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.width, displayMetrics),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.height, displayMetrics));
                    adUnitView
                            .setLayoutParams(
                                    new android.widget.RelativeLayout.LayoutParams(
                                            (int) (sizeInPixels.width + 0.5f),
                                            (int) (sizeInPixels.height + 0.5f)));
                }

                AdHelper.applyLayerType(adUnitView);

                ViewGroup.LayoutParams viewLayoutParams = adUnitView.getLayoutParams();
                final RelativeLayout.LayoutParams relativeLayoutParams;
                // Reuses the params set just above or supplied by the unit; any other params type
                // is replaced by wrap-content params, dropping its size.
                if (viewLayoutParams instanceof RelativeLayout.LayoutParams) {
                    relativeLayoutParams = (RelativeLayout.LayoutParams) viewLayoutParams;
                } else {
                    relativeLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                }

                if (layoutRules != null) {
                    for (int verb : layoutRules) {
                        relativeLayoutParams.addRule(verb);
                    }
                }
                adUnitView.setLayoutParams(relativeLayoutParams);

                // Added invisible so it takes part in layout without being shown until something
                // makes it visible.
                adUnitView.setVisibility(View.INVISIBLE);
                addView(adUnitView);

                final AdUnitLogic adUnitLogic = new AdUnitLogic(
                        adUnit,
                        config.getId(),
                        config.getShowRate(),
                        config.getSoftTimeoutSeconds(),
                        config.getSettingsName());

                mediator.add(adUnitLogic);
            }
        }

        // The next unit is created after a delay of 50 on the UI thread, which spreads unit
        // creation over separate callbacks; setting finished on the iterator stops the chain at
        // this check.
        if (units.hasNext()) {
            final Action action = new Action() {
                @Override
                public void Invoke() {
                    initializeAds(units, factory);
                }
            };

            executionContext.scheduleOnUiThread(action, 50);
        } else {
            usageLogger.logEndInitializeAds();
        }
    }

    /**
     * Wraps a configuration iterable with a finished flag that makes hasNext report false early;
     * next ignores the flag and remove does nothing.
     */
    public static final class AdUnitIterator implements Iterator {

        public final Iterator<AdUnitConfiguration> units;
        public boolean finished;

        public AdUnitIterator(final Iterable<AdUnitConfiguration> units) {
            this.units = units.iterator();
            this.finished = false;
        }

        @Override
        public boolean hasNext() {
            return !finished && units.hasNext();
        }

        @Override
        public Object next() {
            return units.next();
        }

        @Override
        public void remove() {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture updates the timestamp and the
        // 40000 ms timeout.
        if (ev.getAction() == 0) {
            // Record when the user last touched the ad area
            UnwantedStartActivityDetector.getInstance();
            UnwantedStartActivityDetector.lastUserInteraction = SystemClock.elapsedRealtime();
            UnwantedStartActivityDetector.interactionTimeout = 40000L;
        }
        // Delegates to the default behaviour, so the touch is observed here but not taken away
        // from the ad views.
        boolean b = super.onInterceptTouchEvent(ev);
        return b;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        final boolean visible = visibility == View.VISIBLE;
        // Web views are toggled only when visibility actually changes; GONE and INVISIBLE both
        // count as not visible.
        if (this.visible != visible) {
            AdHelper.setWebViewsActive(this, visible);
            this.visible = visible;
        }
    }
}
