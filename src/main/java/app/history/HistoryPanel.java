package app.history;

import layout.BaseLayout;
import layout.Container;
import layout.Host;
import layout.ImageKey;
import layout.LoadMode;
import layout.MarginHelper;
import layout.MarginItem;
import layout.Point2;
import layout.Predicate;
import layout.ProportionalColumn;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.SizeF2;
import layout.TextBlockLayout;
import layout.View2;
import layout.ViewFactory;
import layout.ViewItem;
import layout.Visibility;

import widgets.ImageSource;
import app.theme2.ImageKeys;
import calculator.CalculatorView;
import controller.CalculatorController;
import app.parts2.PartLocator;
import theme.ThemeSettings;
import hints.ScrollHint;
import billing.BillingService;
import app.purchase.RequestHandler;
import app.history3.HistoryMenuFactory;
import app.settings4.CommentsCountSettings;
import fenvarex.DialogPresenter;
import app.display.HistoryHighlightView;
import config.ConfigProvider;
import device.DeviceConfig;
import events.Action;
import app.observable.ObservableList;
import app.fraction.CalcEntry;
import panels.PanelHost;
import swipe.SwipeTarget;

/**
 * Abstract history panel whose view slides vertically between a collapsed offset and the full
 * height stored in scrollOffset. Subclasses supply animateTo to drive the motion.
 */
public abstract class HistoryPanel extends HistoryPresenter implements SwipeTarget
{
    /**
     * Height of the highlight view found at construction. It stays 0 when the locator finds none.
     */
    public float baseOffset;
    /**
     * Full view height, captured by initialize(). updateScroll treats offsets at or above it as
     * fully open.
     */
    public float scrollOffset;

    public final ViewFactory scrollWrapper;
    public final boolean smallScreen = ((DeviceConfig) ConfigProvider.get()).smallScreen;
    public final ScrollHint scrollHint;
    public final ThemeSettings settings;
    public final CommentsCountSettings analytics;


    // Prepared parts for the scroll view, scrolling UI
    public BaseLayout contentView;
    public TextBlockLayout sidePanel;
    public MarginItem footerImage;
    public MarginItem leftButton;
    public MarginItem rightButton;
    public BaseLayout bottomBar;

    public HistoryPanel(CalculatorView view, CalculatorController calculatorView, ViewFactory scrollFactory, Predicate checker, PartLocator scrollHandler, ThemeSettings theme, ScrollHint scrollHint, BillingService billingService,
                        RequestHandler purchaseControl, HistoryMenuFactory menuFactory, CommentsCountSettings commentsCountSettings, DialogPresenter menuPresenter)
    {
        super(view, calculatorView, checker, billingService, purchaseControl, menuFactory, menuPresenter);
        scrollWrapper = scrollFactory;
        settings = theme;

        this.scrollHint = scrollHint;
        analytics = commentsCountSettings;

        HistoryHighlightView calcView = (HistoryHighlightView) scrollHandler.find(HistoryHighlightView.class);

        if (calcView != null)
        {
            // Read once here, so later size changes of the highlight view are not picked up.
            baseOffset = calcView.view.getView().getSize().height;
        }
    }

    @Override
    public final void resetState()
    {
        scrollTo(scrollOffset, null);
    }

    @Override
    public final void initialize()
    {
        // Must be set before updateScroll runs, because updateScroll compares every offset against
        // scrollOffset.
        scrollOffset = view.getView().getSize().height;
        updateScroll(currentOffset());
    }

    @Override
    public final void onDragStarted()
    {
        // no-op
    }

    /**
     * Portrait accepts touches at or below the list container's height. Landscape accepts touches
     * below 48% of the side panel's height and left of its right edge.
     */
    @Override
    public final boolean containsTouch(Point2 touch)
    {
        float touchY = touch.y;

        if (!landscape)
        {
            // The negated comparison also rejects the touch when either value is NaN.
            if (!(touchY >= listContainer.getSize().height))
            {
                return false;
            }
        }
        else
        {
            BaseLayout panel = sidePanel;
            SizeF2 panelSize = panel.size;
            // For example, a side panel 500 high only accepts touches below y = 240.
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

    /**
     * Builds the list layer: a stretched background image under the list view. It assigns
     * listContainer, which containsTouch reads, so it must run before touches are tested.
     */
    public final TextBlockLayout createHistoryList()
    {
        TextBlockLayout historyList = new TextBlockLayout(null, "HistoryList");

        ImageKey scrollTrackKey = landscape
                ? ImageKeys.HISTORY_LIST_LANDSCAPE
                : ImageKeys.HISTORY_LIST_PORTRAIT;

        ScaleMode aspect = ScaleMode.FitXy;
        LoadMode loadMode = LoadMode.Immediate;

        RenderFactory builder = renderFactory;

        ImageSource scrollTrackFactory = builder.loadImage(scrollTrackKey, aspect, loadMode);

        BaseLayout leftImage = new ViewItem(scrollTrackFactory, scrollTrackKey.name);

        leftImage.setPercentSize(100f, 100f);
        historyList.addChild(leftImage);

        listContainer = builder.createList(ImageKeys.HISTORY_LIST_ITEM, landscape);

        listContainer.prepare();

        // setup event handlers
        listContainer.selected().add(new SelectionHandler(this));

        setUseEditMode();

        listContainer.scrolled().add(new ScrollHandler(this));

        BaseLayout listHost = new ViewItem(listContainer, "HistoryListView");
        listHost.setPercentSize(100f, 100f);

        historyList.addChild(listHost);

        return historyList;
    }

    /**
     * Builds the scrolling content plus a bottom bar that does not scroll. It sets contentView and
     * sidePanel, and in portrait also leftButton and rightButton, all of which updateScroll reads.
     * Call it before updateScroll.
     */
    public final TextBlockLayout buildHistoryView(Host parent)
    {
        TextBlockLayout history = new TextBlockLayout(parent, "History");

        RenderFactory builder = renderFactory;

        Container scrollParent;

        float buttonParentHeight;

        ScaleMode scaleMode = ScaleMode.FitXy;
        LoadMode loadMode = LoadMode.Immediate;

        if (landscape)
        {
            Container contentArea = new TextBlockLayout(builder.rootView(false), "HistoryLandscapeContentArea");
            BaseLayout list = createHistoryList();
            list.setPercentSize(100f, 100f);
            contentView = list;

            contentArea.addChild(list);

            // Scroll UI
            TextBlockLayout contentContainer = new TextBlockLayout(null, "HistorySidePanel");

            // in landscape the left/right buttons are stacked one above the other
            contentContainer.addChild(MarginHelper.place(leftColumn(), 100f, 8f, 48f, 92f, 22f));

            contentContainer.addChild(MarginHelper.place(rightColumn(), 100f, 8f, 73f, 92f, 22f));

            contentContainer.setPercentSize(28f, 100f);

            sidePanel = contentContainer;

            contentArea.addChild(contentContainer);

            scrollParent = contentArea;

            // The bottom bar takes 10% of the height in landscape and 3.5% in portrait.
            buttonParentHeight = 10f;
        }
        else
        {
            Container contentArea = new ProportionalColumn(builder.rootView(false), "HistoryContentArea");

            float scrollPanelHeight;

            // Percent height of the list. The footer takes the rest: 88 leaves 12, and 85.75
            // leaves 14.25.
            if (smallScreen)
            {
                scrollPanelHeight = 85.75f;
            }
            else
            {
                scrollPanelHeight = 88f;
            }

            BaseLayout listImage = createHistoryList();
            listImage.setPercentSize(100f, scrollPanelHeight);
            contentView = listImage;

            contentArea.addChild(listImage);

            // Scrollable UI
            TextBlockLayout scrollableUI = new TextBlockLayout(null, "HistoryFooter");

            if (smallScreen)
            {
                ImageKey scrollableUIBg = ImageKeys.HISTORY_FOOTER;

                ImageSource imageProvider = builder.loadImage(scrollableUIBg, scaleMode, loadMode);
                ViewItem factory = new ViewItem(imageProvider, scrollableUIBg.name);

                // footerImage is only created on small screens. updateScroll checks it for null.
                footerImage = MarginHelper.place(factory, 100f, 0f, 0f, 100f, 100f);
                scrollableUI.addChild(footerImage);

                if (settings.usesCompactButtons())
                {
                    leftButton = MarginHelper.place(leftColumn(), 100f, 3.5f, 21f, 39f, 63.5f);

                    rightButton = MarginHelper.place(rightColumn(), 100f, 57.5f, 21f, 39f, 63.5f);
                }
                else
                {
                    leftButton = MarginHelper.place(leftColumn(), 100f, 3.5f, 14.5f, 39f, 70f);

                    rightButton = MarginHelper.place(rightColumn(), 100f, 57.5f, 14.5f, 39f, 70f);
                }
            }
            else
            {
                leftButton = MarginHelper.place(leftColumn(), 100f, 0f, 0f, 50f, 100f);

                rightButton = MarginHelper.place(rightColumn(), 100f, 50f, 0f, 50.2f, 100f);
            }

            scrollableUI.addChild(leftButton);
            scrollableUI.addChild(rightButton);

            scrollableUI.setPercentSize(100f, 100f - scrollPanelHeight);

            sidePanel = scrollableUI;

            contentArea.addChild(scrollableUI);
            scrollParent = contentArea;

            buttonParentHeight = 3.5f;
        }

        scrollParent.setPercentSize(100f, 100f);

        // The list and footer scroll together inside this view. The bottom bar added after it
        // stays fixed.
        BaseLayout scrollableView = scrollWrapper.createScrollView(scrollParent);
        scrollableView.setPercentSize(100f, 100f);

        history.addChild(scrollableView);

        // Bottom UI - Does not scroll
        ImageKey bottomBarBg = ImageKeys.HISTORY_BOTTOM_BAR;

        ImageSource bottomBarBgFactory = builder.loadImage(bottomBarBg, scaleMode, loadMode);

        BaseLayout bottomBar = new ViewItem(bottomBarBgFactory, bottomBarBg.name);
        bottomBar.setPercentSize(100f, buttonParentHeight);

        this.bottomBar = bottomBar;

        history.addChild(bottomBar);

        return history;

    }

    /**
     * Records the current entry count, then animates to the collapsed offset. The callback is
     * handed to the animation.
     */
    @Override
    public final void open(PanelHost.Callback mainPresenter)
    {
        CommentsCountSettings tracker = analytics;
        tracker.isEnabled();
        tracker.record(historyData.getCount());

        scrollTo(currentOffset(), mainPresenter);
    }

    public final ObservableList<CalcEntry> historyObservable()
    {
        return historyData.getEntries()
                .map(new HistoryEntryTransform(0))
                .map(new HistoryItemTransform(this));
    }

    static final float procentOfScreenWidth = 1.242f;
    static final float yelpContributionHighPixelDensity = 0.034f;
    static final float yelpContributionLowPixelDensity = 0.03f;

    public final float currentOffset()
    {
        return baseOffset + 2f + (scrollOffset - scrollOffset);
    }

    /**
     * Truncates toward zero. A width of 400 gives 496 in landscape and 12 in portrait.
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
     * Resizes the view to the given height. In portrait it also moves the footer so its bottom
     * edge sits at the offset, and fades the footer and the bottom bar. Landscape only moves the
     * bottom bar.
     */
    public final void updateScroll(float offset)
    {
        SizeF2 contentSize = new SizeF2(view.getView().getSize().width, offset);
        view.getView().setFrame(view.getView().getPosition(), contentSize);

        if (!landscape)
        {
            float contentHeight = contentView.size.height;
            TextBlockLayout scrollUI = sidePanel;
            SizeF2 scrollableSize = scrollUI.size;
            float sideHeight = scrollableSize.height;

            View2 scrollRenderer = scrollUI.view;

            float scrollableOpacity = 1f;

            Point2 scrollablePosition;

            // While partly closed, the footer follows the offset. At or past scrollOffset it is
            // pinned to the bottom of the full height.
            if (offset < scrollOffset)
            {
                scrollablePosition = new Point2(scrollRenderer.getPosition().x, offset
                        - sideHeight);

                // Footer alpha is 0 until the offset passes contentHeight - sideHeight, then rises
                // linearly to 1 at contentHeight. With contentHeight 880 and sideHeight 120,
                // offset 820 gives (820 - 760) / 120 = 0.5.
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
                scrollablePosition = new Point2(scrollRenderer.getPosition().x,
                        scrollOffset - sideHeight);
            }

            MarginItem mover;

            if ((mover = footerImage) != null)
            {
                mover.inner.getView().setAlpha(scrollableOpacity);
            }

            // Both buttons must already exist; buildHistoryView creates them in portrait.
            leftButton.inner.getView().setAlpha(scrollableOpacity);
            rightButton.inner.getView().setAlpha(scrollableOpacity);

            scrollRenderer.setFrame(scrollablePosition, scrollableSize);

            // Relayout so the buttons follow the moved footer.
            BaseLayout.relayout(sidePanel);

            // below fullyVisible the bottom bar is opaque, above contentHeight it is hidden
            float fullyVisible;

            if (smallScreen && !settings.usesCompactButtons())
            {
                fullyVisible = contentHeight - sideHeight;
            }
            else
            {
                // The fade end is widened after fullyVisible is taken. With contentHeight 880 and
                // sideHeight 120, the bar is opaque below 892 and hidden above 904.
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

            setBottomBarPosition(offset, contentHeight, alpha);
        }
        else
        {
            setBottomBarPosition(offset, scrollOffset, 1f);
        }

        // Only an offset exactly equal to scrollOffset shows the hint.
        if (scrollHint.isEnabled())
        {
            if (offset == scrollOffset)
            {
                scrollHint.show();
            }
        }

    }

    /**
     * The third argument is used as the bar's alpha. Below second, the bar's bottom edge lands at
     * first + 1, overlapping the content edge by one pixel. Otherwise the bar is hidden and parked
     * just below the host.
     */
    public final void setBottomBarPosition(float first, float second, float threshold)
    {
        View2 contentView = bottomBar.view;

        if (first < second)
        {
            // pull the bottom bar up into view as the scrollview is pulled
            // up
            float barTop = first - contentView.getSize().height + 1f;

            contentView.setFrame(
                    new Point2(contentView.getPosition().x, barTop),
                    contentView.getSize());

            // Visibility is only written when it actually changes.
            if (contentView.getVisibility() != Visibility.VISIBLE)
            {
                contentView.setVisibility(Visibility.VISIBLE);
            }

            contentView.setAlpha(threshold);
        }
        else
        {
            contentView.setVisibility(Visibility.INVISIBLE);

            // position out-of-view at the bottom of the screen
            float hostHeight = ((Host) view.getView()).getSize().height;
            contentView.setFrame(
                    new Point2(contentView.getPosition().x, hostHeight),
                    contentView.getSize());
        }
    }

    /**
     * Receives start and end as fractions of scrollOffset, not pixels, plus a step count.
     */
    public abstract void animateTo(float num, float start, int steps, Action action);

    /**
     * Converts both heights to fractions of scrollOffset and allows 200 steps per full height.
     * Going from 1000 to 500 with scrollOffset 1000 runs from 1.0 to 0.5 in 100 steps.
     * scrollOffset must already be a nonzero height.
     */
    public final void scrollTo(float value, Action listener)
    {
        float viewHeight = view.getView().getSize().height;

        float startOffset = Math.abs(viewHeight / scrollOffset);
        float endOffset = Math.abs(value / scrollOffset);

        int beats = (int) (Math.abs(startOffset
                - endOffset) *
                200f);

        animateTo(startOffset, endOffset, beats, listener);
    }
}
