/*
 * Builds and drives a banner ad area for one activity. The constructor creates the black
 * AdMediatorView container and a diagnostics aggregator, and starts the process-wide traffic
 * sampler. updateAdSize marks the ads for rebuilding when the size changes. loadAds then builds
 * the mediator configuration, a dependency container for ad units, the unit list and a
 * SimpleAdSequencer. Pause and resume only record the resumed flag and pass it to the current
 * SequencerAdHost through applyResumeState, which loadAds also calls after each rebuild, so a host
 * built while paused starts paused.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.IAdHost;
import com.zenrolio.foundation.advertising.SimpleAdSequencer;
import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdDiagnosticsAggregator;
import com.zenrolio.foundation.advertising.mediation.AdUnitMediator;
import com.zenrolio.foundation.advertising.mediation.IAdUsageLogger;
import com.zenrolio.foundation.advertising.provider.AdUnitFactory;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.AdLoggingConfig;
import com.zenrolio.foundation.android.advertising.diagnostics.DiagnosticsView;

import ads.AdMediatorView;
import advertising.AdExecutionContext;
import analytics.UsageLogger;
import app.advertising.bidding.BannerBidCoordinator;
import app.ads.views.ScreenMetrics;
import app.banner.BannerProvider;
import app.collections.IterableCounter;
import app.container.ManagedContainer;
import app.threading.HandlerHolder;
import app.traffic.TrafficMonitor2;
import app.traffic.TrafficSampleTask;
import layout.SizeF2;

import java.util.Timer;

public final class ActivityAdController implements IAdHost {
    public final Activity activity;
    public final HandlerHolder handlerHolder;

    /**
     * Set once the diagnostics logger has been added to this controller's aggregator.
     */
    public boolean loggerAttached;
    public final UsageLogger applicationContext;
    public final IAdConfiguration adConfiguration;
    public final IAdUsageLogger usageLogger;
    /**
     * One execution context per controller, built on the same handler holder that destroyAds
     * clears and whose generation it bumps; the container, mediator, bid coordinator and sequencer
     * all share it.
     */
    public final AdExecutionContext adCache;
    public final AdDiagnosticsAggregator diagnostics;

    /**
     * Cached result of adConfiguration.getAdConfiguration; null means the next loadAds derives it
     * again from the container's measured size.
     */
    public AdMediatorConfiguration mediatorConfiguration;
    public DiagnosticsView diagnosticsView;

    public final BannerProvider bannerProvider;
    /**
     * Host for the sequencer made by the latest loadAds; each rebuild replaces it and destroys the
     * previous one.
     */
    public SequencerAdHost sequencerHost;
    public final AdMediatorView adContainer;

    /**
     * Last size passed to updateAdSize, compared field by field to skip needless rebuilds; starts
     * as SizeF2.ZERO.
     */
    public SizeF2 adSize;

    /**
     * needsRebuild is set by updateAdSize and cleared at the end of loadAds; resumed holds the
     * last pause or resume request.
     */
    public boolean needsRebuild, resumed;
    /**
     * Refreshed from the configuration on every updateAdSize call.
     */
    public int adHeight;

    public ActivityAdController(Activity activity, UsageLogger applicationContext, IAdConfiguration adConfiguration, IAdUsageLogger usageLogger,
                                HandlerHolder handlerHolder, BannerProvider bannerProvider) {
        this.activity = activity;
        this.applicationContext = applicationContext;
        this.adConfiguration = adConfiguration;
        this.usageLogger = usageLogger;
        this.handlerHolder = handlerHolder;
        this.adCache = new AdExecutionContext(handlerHolder);
        this.bannerProvider = bannerProvider;

        adContainer = new AdMediatorView(activity, usageLogger, adCache);
        adContainer.setBackgroundColor(Color.BLACK);
        // Full width and wrap-content height; loadAds later reads this view's measured size to
        // choose the ad size class.
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        diagnostics = new AdDiagnosticsAggregator();
        adSize = SizeF2.ZERO;

        // The diagnostics logger is shared by every controller.
        if (adConfiguration.isAdLoggerEnabled() && !loggerAttached) {
            // With AdMobBaseConfiguration this branch is skipped, since its isAdLoggerEnabled
            // returns false.
            var logger = AdDiagnosticsLogger.getInstance();
            // start takes effect once per process.
            logger.start(AdLoggingConfig.DEFAULT);
            diagnostics.addDiagnosticsListener(logger);
            loggerAttached = true;
        }

        // The monitor is created lazily and shared by the process; a non-null timer means an
        // earlier controller already started it, so a later controller only logs a warning instead
        // of scheduling a second task.
        if (TrafficMonitor2.instance == null) {
            TrafficMonitor2.instance = new TrafficMonitor2();
        }
        var trafficMonitor = TrafficMonitor2.instance;
        if (trafficMonitor.timer != null) {
            TrafficMonitor2.logger.warn("Already running.");
        } else {
            // The first sample records a new baseline.
            trafficMonitor.sampling = false;
            // Samples run on a named Timer thread every 1000 ms after a first delay of 1000 ms;
            // with fixed-rate scheduling, runs missed during a stall are made up back to back.
            trafficMonitor.timer = new Timer("BackgroundTrafficMonitor");
            TrafficSampleTask sampleTask = trafficMonitor.task = new TrafficSampleTask(trafficMonitor);
            trafficMonitor.timer.scheduleAtFixedRate(sampleTask, 1000L, 1000L);
        }
    }

    /**
     * Only the first call does any work: it creates the on-screen DiagnosticsView, subscribes it
     * to the aggregator and adds it over the whole container; later calls return at once. loadAds
     * adds the view back after clearing the container's children.
     */
    public final void attachDiagnostics() {
        if (diagnosticsView != null) {
            return;
        }

        diagnosticsView = new DiagnosticsView(activity);
        diagnostics.addDiagnosticsListener(diagnosticsView);
        var view = diagnosticsView;
        BaseApplication.getInstance();
        adContainer.diagnostics = view;
        // The parent check stops a view that already has a parent from being added again, which
        // Android would reject with an exception.
        if (view != null && view.getParent() == null) {
            adContainer.diagnostics.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            adContainer.addView(adContainer.diagnostics);
        }
    }

    /**
     * Does nothing until updateAdSize has set needsRebuild, so updateAdSize must run first, after
     * the container has been measured.
     */
    public final void loadAds() {
        if (!needsRebuild) {
            return;
        }
        var context = activity;

        // Measured pixels are converted to density-independent units and the height is rounded to
        // the nearest integer to pick the size class; for example, 150 px at density 3.0 gives
        // 50.0 dp, and (int)(50.0 + 0.5) = 50.
        if (mediatorConfiguration == null) {
            var metrics = new ScreenMetrics(context);
            var adSizeCopy = new SizeF2(adContainer.getMeasuredWidth(), adContainer.getMeasuredHeight());
            float density = metrics.displayMetrics.density;
            adSizeCopy = new SizeF2(adSizeCopy.width / density, adSizeCopy.height / density);
            var adClass = AdSizeClass.fromHeight((int) (adSizeCopy.height + 0.5F));
            mediatorConfiguration = adConfiguration.getAdConfiguration(adSizeCopy, adClass);
        }
        var configuration = mediatorConfiguration;
        // Layout rules handed to the container so units sit at the bottom, centred horizontally.
        var alignment = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL};
        // A new mediator and bid coordinator are made on each rebuild; the container and the
        // sequencer share the same mediator.
        var unitMediator = new AdUnitMediator(usageLogger, adCache, diagnostics);
        var bidCoordinator = new BannerBidCoordinator(adCache);

        // Services available to the ad units created by the factory
        var unitContainer = new ManagedContainer("AdUnitContainer");
        // Activity and Context both resolve to the same activity instance, so a unit can ask for
        // either type.
        unitContainer.beginRegistration(Activity.class).registerInstance(context);
        unitContainer.beginRegistration(Context.class).registerInstance(context);
        unitContainer.beginRegistration(UsageLogger.class).registerInstance(applicationContext);
        unitContainer.beginRegistration(IAdExecutionContext.class).registerInstance(adCache);
        unitContainer.beginRegistration(BannerBidCoordinator.class).registerInstance(bidCoordinator);
        unitContainer.beginRegistration(BannerProvider.class).registerInstance(bannerProvider);
        // The factory creates units through the container's activator, which resolves the
        // instances registered above.
        var unitFactory = new AdUnitFactory(applicationContext, unitContainer.activator);

        Iterable<AdUnitConfiguration> adUnitConfigurations = configuration.getAdUnitConfigurations();
        IAdUsageLogger containerLogger = adContainer.usageLogger;
        containerLogger.logStartInitializeAds();
        // The count is used only for the debug message.
        Integer configurationCount = IterableCounter.count(adUnitConfigurations);
        AdMediatorView.LOG.debug(configurationCount, "Initializing with %d ad configurations");
        try {
            // Clears all children without requesting a layout pass, then puts the diagnostics
            // overlay back if attachDiagnostics had set one.
            adContainer.removeAllViewsInLayout();
            View containerDiagnostics = adContainer.diagnostics;
            if (containerDiagnostics != null && containerDiagnostics.getParent() == null) {
                adContainer.diagnostics.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                adContainer.addView(adContainer.diagnostics);
            }
            var unitList = new AdMediatorView.AdUnitIterator(adUnitConfigurations);
            // A unit list from an earlier rebuild is marked finished before the new one replaces
            // it, and the end of that earlier initialisation is logged.
            var previousList = adContainer.pendingUnits;
            if (previousList != null) {
                previousList.finished = true;
                containerLogger.logEndInitializeAds();
            }
            adContainer.pendingUnits = unitList;
            adContainer.layoutRules = alignment;
            adContainer.mediator = unitMediator;
            adContainer.initializeAds(unitList, unitFactory);
        } catch (RuntimeException exception) {
            containerLogger.logInternalError("ErrorInitializingAds", exception);
        }

        // The sequencer refreshes through the shared mediator at the configuration's default
        // interval, given in seconds.
        var sequencer = new SimpleAdSequencer(
                unitMediator, configuration.getDefaultAdRefreshIntervalSeconds(),
                adCache, diagnostics);

        // The new host is installed before the old one is destroyed, so sequencerHost is never
        // null again after the first rebuild.
        var previousHost = sequencerHost;
        sequencerHost = new SequencerAdHost(sequencer, adContainer);
        if (previousHost != null) {
            previousHost.destroyAds();
        }

        // Applies the current resumed flag to the new host before the rebuild is marked done.
        applyResumeState();
        needsRebuild = false;
    }

    /**
     * Reloads the ad height, then returns early only when a configuration is cached and both sizes
     * are non-null with equal width and height. Otherwise it drops the cached configuration so the
     * next loadAds recomputes it. For example, 320x50 after 320x50 changes nothing, while 320x50
     * after 320x100, or a null size, forces a rebuild.
     */
    public final void updateAdSize(SizeF2 size) {
        adHeight = adConfiguration.getAdHeight();

        if (mediatorConfiguration != null) {
            var currentSize = adSize;
            if (size != null && currentSize != null && size.height == currentSize.height && size.width == currentSize.width) {
                return;
            }
        }

        mediatorConfiguration = null;
        needsRebuild = true;
        adSize = size;
    }

    /**
     * Has no effect before the first loadAds, since no host exists yet; loadAds calls it again
     * once the host is built.
     */
    public final void applyResumeState() {
        if (sequencerHost != null) {
            if (resumed) {
                sequencerHost.resumeAds();
            } else {
                sequencerHost.pauseAds();
            }
        }
    }

    /**
     * Destroys the current sequencer, removes every pending callback and message from the shared
     * handler, and increments the holder's generation counter. The host reference is kept, and a
     * later loadAds still replaces it.
     */
    @Override
    public final void destroyAds() {
        if (sequencerHost != null) {
            sequencerHost.destroyAds();
        }
        var holder = handlerHolder;
        holder.handler.removeCallbacksAndMessages(null);
        holder.generation++;
    }

    /**
     * The state is recorded first, so a later rebuild also starts the new host paused.
     */
    @Override
    public final void pauseAds() {
        resumed = false;
        applyResumeState();
    }

    /**
     * The state is recorded first, so a later rebuild also starts the new host running.
     */
    @Override
    public final void resumeAds() {
        resumed = true;
        applyResumeState();
    }
}
