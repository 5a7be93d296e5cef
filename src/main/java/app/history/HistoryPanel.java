/*
 * Abstract base for a sliding calculator history panel. It builds the entry list plus clear and
 * close buttons, placed in a footer in portrait or a side panel in landscape, wraps them in a
 * scroll binder and adds a separate bottom bar. updateScroll sets the host view's height to a
 * given offset and, in portrait, moves and fades the footer and bottom bar from that offset.
 * scrollTo turns pixel offsets into fractions of scrollOffset and leaves the animation to the
 * subclass's animateTo. initialize sets scrollOffset, and buildHistoryView assigns the parts
 * updateScroll moves.
 */
package app.history;

import layout.BaseLayout;
import layout.Container;
import layout.Host;
import layout.LoadPriority;
import layout.MarginHelper;
import layout.MarginItem;
import layout.Point2;
import layout.Predicate;
import layout.ProportionalColumn;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.StyleKey;
import layout.SizeF2;
import layout.TextBlockLayout;
import layout.View2;
import layout.ViewFactory;
import app.ads.views.ListContainer;
import layout.ViewItem;
import layout.Visibility;

import app.theme2.ImageKeys;
import calculator.CalculatorView;
import app.parts2.PartLocator;
import theme.ThemeSettings;
import migration.DataMigration;
import tracking.EventLogger;
import app.purchase.RequestHandler;
import app.history3.HistoryMenuFactory;
import app.settings4.CommentsCountSettings;
import fenvarex.DialogPresenter;
import app.display.HistoryHighlightView;
import config.ConfigProvider;
import device.DeviceConfig;
import action.Action;
import app.observable.ObservableList;
import app.fraction.CalcEntry;
import panels.PanelHost;
import swipe.SwipeTarget;

public abstract class HistoryPanel extends HistoryPresenter implements SwipeTarget
{
    /**
     * Minimum height of the HistoryHighlightView found at construction, or 0 when none is located;
     * currentOffset builds the collapsed offset from it.
     */
    public float baseOffset;
    /**
     * Full height of the host view, captured in initialize; it is the fully open offset and the
     * divisor in scrollTo.
     */
    public float scrollOffset;

    public final ViewFactory scrollWrapper;
    /**
     * Read once from the global config; it chooses the list height and the footer layout in
     * portrait.
     */
    public final boolean smallScreen = ((DeviceConfig) ConfigProvider.get()).smallScreen;
    public final DataMigration scrollHint;
    public final ThemeSettings settings;
    public final CommentsCountSettings analytics;


    // Prepared parts for the scroll view, scrolling UI
    public BaseLayout contentView;
    public TextBlockLayout sidePanel;
    public MarginItem footerImage;
    public MarginItem leftButton;
    public MarginItem rightButton;
    public BaseLayout bottomBar;

    public HistoryPanel(CalculatorView view, app.calculator.CalculatorView calculatorView, ViewFactory scrollFactory, Predicate checker, PartLocator scrollHandler, ThemeSettings theme, DataMigration scrollHint, EventLogger billingService,
                        RequestHandler purchaseControl, HistoryMenuFactory menuFactory, CommentsCountSettings commentsCountSettings, DialogPresenter menuPresenter)
    {
        super(view, calculatorView, checker, billingService, purchaseControl, menuFactory, menuPresenter);
        scrollWrapper = scrollFactory;
        settings = theme;

        this.scrollHint = scrollHint;
        analytics = commentsCountSettings;

        HistoryHighlightView calcView = scrollHandler.locate(HistoryHighlightView.class);

        if (calcView != null)
        {
            baseOffset = calcView.layout.getView().getMinSize().height;
        }
    }

    @Override
    public final void resetState()
    {
        // Returns to the fully open offset with no completion action.
        scrollTo(scrollOffset, null);
    }

    @Override
    public final void initialize()
    {
        // Captures the current view height as the open size, then collapses the view to
        // currentOffset.
        scrollOffset = view.getView().getMinSize().height;
        updateScroll(currentOffset());
    }

    @Override
    public final void onSettled()
    {
        // no-op
    }

    /**
     * Portrait accepts touches at or below the list's minimum height. Landscape accepts touches
     * below 48 percent of the side panel's height and left of its right edge. Example: a side
     * panel 400 high at x 600 and 200 wide accepts y above 192 with x below 800.
     */
    @Override
    public final boolean tryHandle(Point2 touch)
    {
        float touchY = touch.y;

        if (!landscape)
        {
            if (!(touchY >= adapter.getMinSize().height))
            {
                return false;
            }
        }
        else
        {
            BaseLayout panel = sidePanel;
            SizeF2 panelSize = panel.size;
            float minY = panelSize.height * 0.48f;
            float maxX = panel.position.x + panelSize.width;

            if (!(touchY > minY) || !(touch.x < maxX))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void resetPosition()
    {
        updateScroll(scrollOffset);
    }

    @Override
    public final boolean isLandscape()
    {
        return landscape;
    }

    public final TextBlockLayout createHistoryList()
    {
        // Also assigns the inherited adapter field, which tryHandle reads in portrait, so this
        // must run before touches are handled.
        TextBlockLayout historyList = new TextBlockLayout(null, "HistoryList");

        StyleKey scrollTrackKey = landscape
                ? ImageKeys.historyDisplayLandscapeBody
                : ImageKeys.historyDisplayPortraitMidsection;

        ScaleMode aspect = ScaleMode.FitXy;
        LoadPriority loadMode = LoadPriority.Immediate;

        RenderFactory builder = renderFactory;

        View2 scrollTrackFactory = builder.createImageView(scrollTrackKey, aspect, loadMode);

        BaseLayout leftImage = new ViewItem(scrollTrackFactory, scrollTrackKey.name);

        leftImage.withSize(100f, 100f);
        historyList.addChild(leftImage);

        adapter = builder.createListView(ImageKeys.listDivider, landscape);

        // Entries are drawn without gaps; the divider image passed above is given zero height.
        adapter.setDividerHeight(0);

        // setup event handlers
        adapter.getItemClicks().add(new ItemClickHandler(this));

        ((ListContainer) adapter).disableSoundEffects();

        adapter.getItemLongClicks().add(new ItemLongClickHandler(this));

        BaseLayout listHost = new ViewItem(adapter, "HistoryListView");
        listHost.withSize(100f, 100f);

        historyList.addChild(listHost);

        return historyList;
    }

    /**
     * Assigns contentView, sidePanel and bottomBar in both orientations. leftButton and
     * rightButton are set only in portrait, and footerImage only on small portrait screens; the
     * others stay null.
     */
    public final TextBlockLayout buildHistoryView(Host parent)
    {
        TextBlockLayout history = new TextBlockLayout(parent, "History");

        RenderFactory builder = renderFactory;

        Container scrollParent;

        float buttonParentHeight;

        ScaleMode scaleMode = ScaleMode.FitXy;
        LoadPriority loadMode = LoadPriority.Immediate;

        if (landscape)
        {
            Container contentArea = new TextBlockLayout(builder.createDraggableView(false), "HistoryLandscapeContentArea");
            BaseLayout list = createHistoryList();
            list.withSize(100f, 100f);
            contentView = list;

            contentArea.addChild(list);

            // Scroll UI
            TextBlockLayout contentContainer = new TextBlockLayout(null, "HistorySidePanel");

            // in landscape the left/right buttons are stacked one above the other
            contentContainer.addChild(MarginHelper.withMargins(createClearPopup(), 100f, 8f, 48f, 92f, 22f));

            contentContainer.addChild(MarginHelper.withMargins(createClosePopup(), 100f, 8f, 73f, 92f, 22f));

            // The side panel takes 28 percent of the landscape content width beside the list.
            contentContainer.withSize(28f, 100f);

            sidePanel = contentContainer;

            contentArea.addChild(contentContainer);

            scrollParent = contentArea;

            buttonParentHeight = 10f;
        }
        else
        {
            Container contentArea = new ProportionalColumn(builder.createDraggableView(false), "HistoryContentArea");

            float scrollPanelHeight;

            // Example: on a small screen the list takes 85.75 percent and the footer the remaining
            // 14.25; otherwise the split is 88 and 12.
            if (smallScreen)
            {
                scrollPanelHeight = 85.75f;
            }
            else
            {
                scrollPanelHeight = 88f;
            }

            BaseLayout listImage = createHistoryList();
            listImage.withSize(100f, scrollPanelHeight);
            contentView = listImage;

            contentArea.addChild(listImage);

            // Scrollable UI
            TextBlockLayout scrollableUI = new TextBlockLayout(null, "HistoryFooter");

            if (smallScreen)
            {
                StyleKey scrollableUIBg = ImageKeys.historyDisplayPortraitFooter;

                View2 imageProvider = builder.createImageView(scrollableUIBg, scaleMode, loadMode);
                ViewItem factory = new ViewItem(imageProvider, scrollableUIBg.name);

                footerImage = MarginHelper.withMargins(factory, 100f, 0f, 0f, 100f, 100f);
                scrollableUI.addChild(footerImage);

                // Light and dark themes place the buttons at different vertical offsets inside the
                // footer image.
                if (settings.isLightTheme())
                {
                    leftButton = MarginHelper.withMargins(createClearPopup(), 100f, 3.5f, 21f, 39f, 63.5f);

                    rightButton = MarginHelper.withMargins(createClosePopup(), 100f, 57.5f, 21f, 39f, 63.5f);
                }
                else
                {
                    leftButton = MarginHelper.withMargins(createClearPopup(), 100f, 3.5f, 14.5f, 39f, 70f);

                    rightButton = MarginHelper.withMargins(createClosePopup(), 100f, 57.5f, 14.5f, 39f, 70f);
                }
            }
            else
            {
                // Without a footer image, the two buttons split the footer into halves side by
                // side.
                leftButton = MarginHelper.withMargins(createClearPopup(), 100f, 0f, 0f, 50f, 100f);

                rightButton = MarginHelper.withMargins(createClosePopup(), 100f, 50f, 0f, 50.2f, 100f);
            }

            scrollableUI.addChild(leftButton);
            scrollableUI.addChild(rightButton);

            scrollableUI.withSize(100f, 100f - scrollPanelHeight);

            sidePanel = scrollableUI;

            contentArea.addChild(scrollableUI);
            scrollParent = contentArea;

            // Bottom bar height in percent: 3.5 in portrait and 10 in landscape.
            buttonParentHeight = 3.5f;
        }

        scrollParent.withSize(100f, 100f);

        // The scroll binder wraps the whole content area, with list and buttons moving together.
        BaseLayout scrollableView = scrollWrapper.createBinder(scrollParent);
        scrollableView.withSize(100f, 100f);

        history.addChild(scrollableView);

        // Bottom UI - Does not scroll
        StyleKey bottomBarBg = ImageKeys.historyBottomBorder;

        View2 bottomBarBgFactory = builder.createImageView(bottomBarBg, scaleMode, loadMode);

        BaseLayout bottomBar = new ViewItem(bottomBarBgFactory, bottomBarBg.name);
        bottomBar.withSize(100f, buttonParentHeight);

        this.bottomBar = bottomBar;

        history.addChild(bottomBar);

        return history;

    }

    @Override
    public final void open(PanelHost.Callback mainPresenter)
    {
        CommentsCountSettings tracker = analytics;
        tracker.isEnabled();
        // Records the calculator's precision in the settings, then animates to the collapsed
        // offset with the presenter callback as the completion action.
        tracker.setCommentsCount(calculator.getPrecision());

        scrollTo(currentOffset(), mainPresenter);
    }

    /** Landscape lists show each entry inline on one row (see HistoryItemView). */
    @Override
    public final boolean isLandscapeLayout()
    {
        return landscape;
    }

    public final ObservableList<CalcEntry> historyObservable()
    {
        // Items come reversed from the calculator's list, then pass through GroupPositionAssigner
        // with this panel.
        return calculator.observeItems()
                .transform(new ReversedListTransform(0))
                .transform(new GroupPositionAssigner(this));
    }

    static final float procentOfScreenWidth = 1.242f;
    static final float yelpContributionHighPixelDensity = 0.034f;
    static final float yelpContributionLowPixelDensity = 0.03f;

    public final float currentOffset()
    {
        // The two scrollOffset terms cancel, so the result is always baseOffset plus 2; with
        // baseOffset 180 it is 182.
        return baseOffset + 2f + (scrollOffset - scrollOffset);
    }

    /**
     * Result is truncated to int. Example: a screen width of 1000 gives 1242 in landscape and 30
     * in portrait, while scaledHeight gives 34 and 30.
     */
    public final int scaledWidth(float screenWidth)
    {
        return (int) (screenWidth * (landscape ? procentOfScreenWidth : yelpContributionLowPixelDensity));
    }

    public final int scaledHeight(float screenWidth)
    {
        return (int) (screenWidth * (landscape ? yelpContributionHighPixelDensity : yelpContributionLowPixelDensity));
    }

    /**
     * Keeps the view's origin and width and sets its height to offset. In portrait the footer then
     * follows that bottom edge.
     */
    public final void updateScroll(float offset)
    {
        SizeF2 contentSize = new SizeF2(view.getView().getMinSize().width, offset);
        view.getView().setRect(view.getView().getOrigin(), contentSize);

        if (!landscape)
        {
            float contentHeight = contentView.size.height;
            TextBlockLayout scrollUI = sidePanel;
            SizeF2 scrollableSize = scrollUI.size;
            float sideHeight = scrollableSize.height;

            View2 scrollRenderer = scrollUI.view;

            float scrollableOpacity = 1f;

            Point2 scrollablePosition;

            // Below the open offset, the footer sits just above the bottom edge and fades in over
            // the last sideHeight of the list. Example: contentHeight 800, sideHeight 100 and
            // offset 750 put the footer top at 650 with opacity 0.5. Any offset at or below 700
            // gives 0, and any from 800 upward gives 1.
            if (offset < scrollOffset)
            {
                scrollablePosition = new Point2(scrollRenderer.getOrigin().x, offset
                        - sideHeight);

                if (offset < contentHeight)
                {
                    if (offset > contentHeight - sideHeight)
                    {
                        scrollableOpacity = (offset - (contentHeight - sideHeight))
                                / sideHeight;
                    }
                    else
                    {
                        scrollableOpacity = 0f;
                    }
                }
            }
            else
            {
                // At or beyond the open offset, the footer is pinned just above scrollOffset and
                // fully opaque.
                scrollablePosition = new Point2(scrollRenderer.getOrigin().x,
                        scrollOffset - sideHeight);
            }

            MarginItem mover;

            if ((mover = footerImage) != null)
            {
                mover.item.getView().setAlpha(scrollableOpacity);
            }

            leftButton.item.getView().setAlpha(scrollableOpacity);
            rightButton.item.getView().setAlpha(scrollableOpacity);

            scrollRenderer.setRect(scrollablePosition, scrollableSize);

            // Lays out the footer's children again after its frame moved.
            BaseLayout.layoutSelf(sidePanel);

            // below fullyVisible the bottom bar is opaque, above contentHeight it is hidden
            float fullyVisible;

            // Small dark-themed screens fade the bar across the footer band ending at
            // contentHeight. Otherwise the bar stays opaque up to contentHeight plus a tenth of
            // sideHeight and is gone by plus a fifth. Example: contentHeight 800 and sideHeight
            // 100 give full opacity below 810, alpha 0.5 at 815 and 0 above 820.
            if (smallScreen && !settings.isLightTheme())
            {
                fullyVisible = contentHeight - sideHeight;
            }
            else
            {
                fullyVisible = contentHeight + (sideHeight * 0.1f);
                contentHeight += (sideHeight * 0.2f);
            }

            float alpha;

            if (offset < fullyVisible)
            {
                alpha = 1f;
            }
            else
            {
                alpha = (offset > contentHeight)
                        ? 0f
                        : (contentHeight - offset) / (contentHeight - fullyVisible);
            }

            // The adjusted contentHeight is also the limit at or above which setBottomBarPosition
            // hides the bar.
            setBottomBarPosition(offset, contentHeight, alpha);
        }
        else
        {
            // Landscape shows the bar fully opaque whenever the panel is not fully open.
            setBottomBarPosition(offset, scrollOffset, 1f);
        }

        if (scrollHint.shouldExecute())
        {
            // The hint fires only when the panel sits exactly at its open offset.
            if (offset == scrollOffset)
            {
                scrollHint.execute();
            }
        }

    }

    /**
     * first is the current offset, second the limit, and threshold the alpha applied while the bar
     * is shown.
     */
    public final void setBottomBarPosition(float first, float second, float threshold)
    {
        View2 contentView = bottomBar.view;

        if (first < second)
        {
            // pull the bottom bar up into view as the scrollview is pulled
            // up
            float barTop = first - contentView.getMinSize().height + 1f;

            // Example: offset 500 and a bar 40 high put its top at 461, so its bottom edge lies 1
            // pixel below the offset.
            contentView.setRect(
                    new Point2(contentView.getOrigin().x, barTop),
                    contentView.getMinSize());

            if (contentView.getVisibility() != Visibility.VISIBLE)
            {
                contentView.setVisibilityMode(Visibility.VISIBLE);
            }

            contentView.setAlpha(threshold);
        }
        else
        {
            // At or past the limit, the bar is made invisible and parked at the host's bottom
            // edge.
            contentView.setVisibilityMode(Visibility.INVISIBLE);

            // position out-of-view at the bottom of the screen
            float hostHeight = ((Host) view.getView()).getMinSize().height;
            contentView.setRect(
                    new Point2(contentView.getOrigin().x, hostHeight),
                    contentView.getMinSize());
        }
    }

    /**
     * Receives start and end as fractions of scrollOffset, the step count, and the action to run
     * when done.
     */
    public abstract void animateTo(float num, float start, int steps, Action action);

    public final void scrollTo(float value, Action listener)
    {
        float viewHeight = view.getView().getMinSize().height;

        // Offsets are fractions of scrollOffset, and the step count is 200 per whole unit of
        // difference. Example: scrollOffset 1000, current height 1000 and target 182 give 1.0,
        // 0.182 and 163 steps. While scrollOffset is 0, these float divisions yield Infinity or
        // NaN rather than throwing.
        float startOffset = Math.abs(viewHeight / scrollOffset);
        float endOffset = Math.abs(value / scrollOffset);

        int beats = (int) (Math.abs(startOffset
                - endOffset) *
                200f);

        animateTo(startOffset, endOffset, beats, listener);
    }
}
