package app.history;

import layout.BaseLayout;
import layout.Host;
import layout.ImageKey;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.TextBlockLayout;
import layout.ViewItem;

import app.ads.views.DraggableView;
import app.theme2.ImageKeys;
import app.parts2.ClickType;
import graphics.LoadListener;
import panels.OverlayPanel;
import events.Action;

/**
 * Three-page help overlay. Tapping the overlay or the page image advances the page, and advancing
 * past page 3 closes the panel.
 */
public final class DecimalHelpPanel extends OverlayPanel
{


    public final LoadListener loadListener;
    public final Host overviewImage;
    public final Host pageImage;
    public final Host decimalHelpImage;


    public final class PageAdvanceAction extends Action
    {
        @Override
        public final void Invoke()
        {
            showNextPage();
        }
    }


    public final void showNextPage()
    {
        // page is incremented before the check, which is why show() resets it to 0 to land on page
        // 1.
        page++;
        if (page <= 3)
        {
            final RenderFactory builder = renderFactory;

            ImageKey imageKey;

            LoadListener callback;

            // The overlay, page and background images are all reloaded on each advance and report
            // to the same load listener.
            builder.setImage(overviewImage, ImageKeys.DECIMAL_HELP_OVERLAY, callback = loadListener);

            Host pageView = pageImage;

            // Only pages 1 to 3 reach this switch. A page below 1, which needs a negative page
            // field, throws.
            switch (page)
            {
                default:
                {
                    throw new UnsupportedOperationException("Asking for help page that doesn't exist.");
                }

                case 3:
                {
                    imageKey = ImageKeys.DECIMAL_HELP_PAGE_3;

                    break;
                }

                case 2:
                {
                    imageKey = ImageKeys.DECIMAL_HELP_PAGE_2;

                    break;
                }

                case 1:
                {
                    imageKey = ImageKeys.DECIMAL_HELP_PAGE_1;

                    break;
                }
            }


            builder.setImage(pageView, imageKey, callback);

            builder.setImage(decimalHelpImage, ImageKeys.DECIMAL_HELP_BACKGROUND, callback);
        }
        else
        {
            close(ClickType.NEXT_CLICK);
        }
    }

    /**
     * Current page, 1 to 3 while shown. Public, so outside writes also steer showNextPage.
     */
    public int page;

    public DecimalHelpPanel(RenderFactory builder, LoadListener callback)
    {
        super(builder);

        loadListener = callback;

        // Starting at 1 lets the switch below pick the first page image.
        page = 1;

        final String accessoryId = "DecimalHelpAccessory";

        boolean decimalHelp = true;

        TextBlockLayout mini = new TextBlockLayout(renderFactory.rootView(decimalHelp), accessoryId);

        ImageKey imageKey;

        ScaleMode aspect;

        imageKey = ImageKeys.DECIMAL_HELP_BACKGROUND;

        aspect = ScaleMode.FitXy;
        decimalHelpImage = renderFactory.createImage(imageKey, aspect);

        BaseLayout showcase = new ViewItem(decimalHelpImage);
        showcase.setPercentSize(100f, 100f);

        mini.addChild(showcase);

        ImageKey visualKey = ImageKeys.DECIMAL_HELP_OVERLAY;

        ScaleMode aspectRatioBand = ScaleMode.FitCenter;

        overviewImage = renderFactory.createImage(visualKey, aspectRatioBand);

        ((DraggableView) overviewImage).clicked.addListener(new PageAdvanceAction());

        BaseLayout renderer = new ViewItem(overviewImage);

        renderer.setPercentSize(100f, 100f);

        mini.addChild(renderer);

        final int step = page;


        switch (step)
        {
            default:
            {
                throw new UnsupportedOperationException("Asking for help page that doesn't exist.");

            }

            case 3:
            {
                imageKey = ImageKeys.DECIMAL_HELP_PAGE_3;

                break;
            }

            case 2:
            {
                imageKey = ImageKeys.DECIMAL_HELP_PAGE_2;

                break;
            }

            case 1:
            {
                imageKey = ImageKeys.DECIMAL_HELP_PAGE_1;

                break;
            }
        }


        pageImage = renderFactory.createImage(imageKey, aspectRatioBand);

        ((DraggableView) pageImage).clicked.addListener(new PageAdvanceAction());

        BaseLayout overlay = new ViewItem(pageImage);
        overlay.setPercentSize(100f, 100f);

        mini.addChild(overlay);



        root = mini;
    }

    @Override
    public final void show()
    {
        // Reset to 0 so showNextPage() increments to page 1 and reloads every image.
        page = 0;
        showNextPage();
    }
}
