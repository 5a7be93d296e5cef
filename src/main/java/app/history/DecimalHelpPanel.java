/*
 * Runs a three-page help overlay. The constructor stacks a stretched background image, an overview
 * image and a page-text image in one draggable block, and tapping either foreground image advances
 * the page. show resets the shared page counter to 0 and calls showNextPage, which increments it
 * and rebinds the images with the stored load listener. Once the counter passes 3, showNextPage
 * closes the overlay with a next-click result.
 */
package app.history;

import layout.BaseLayout;
import layout.Host;
import layout.StyleKey;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.TextBlockLayout;
import layout.ViewItem;

import app.theme2.ImageKeys;
import app.parts2.ClickType;
import matrix.MatrixSource;
import panels.OverlayPanel;
import events.Action;

public final class DecimalHelpPanel extends OverlayPanel
{


    public final MatrixSource loadListener;
    public final Host overviewImage;
    public final Host pageImage;
    public final Host decimalHelpImage;


    /**
     * Click handler attached to both the overview image and the page image, so a tap on either
     * moves forward exactly one page.
     */
    public final class PageAdvanceAction extends Action
    {
        @Override
        public final void Invoke()
        {
            showNextPage();
        }
    }


    /**
     * Increments page before checking it, so each call shows the page after the current one. Pages
     * 1 to 3 pick helpText1 to helpText3 for the page image, while the overview and background
     * images are rebound to the same keys every time.
     */
    public final void showNextPage()
    {
        page++;
        // Example: on page 3 a tap makes page 4, the check fails, and the overlay closes instead
        // of binding images.
        if (page <= 3)
        {
            final RenderFactory builder = renderFactory;

            StyleKey imageKey;

            MatrixSource callback;

            builder.bindImage(overviewImage, ImageKeys.helpImage1, callback = loadListener);

            Host pageView = pageImage;

            switch (page)
            {
                // page is public, so a value of 0 or below set from outside reaches this branch
                // and throws; values above 3 never get here because of the check above.
                default:
                {
                    throw new UnsupportedOperationException("Asking for help page that doesn't exist.");
                }

                case 3:
                {
                    imageKey = ImageKeys.helpText3;

                    break;
                }

                case 2:
                {
                    imageKey = ImageKeys.helpText2;

                    break;
                }

                case 1:
                {
                    imageKey = ImageKeys.helpText1;

                    break;
                }
            }


            builder.bindImage(pageView, imageKey, callback);

            builder.bindImage(decimalHelpImage, ImageKeys.helpPageBackground, callback);
        }
        else
        {
            close(ClickType.NEXT_CLICK);
        }
    }

    /**
     * Current page number; 1 to 3 while a page is displayed, and reset to 0 by show just before
     * the first increment.
     */
    public int page;

    public DecimalHelpPanel(RenderFactory builder, MatrixSource callback)
    {
        super(builder);

        loadListener = callback;

        // Starting at 1 makes the constructor's switch below choose helpText1 for the initial page
        // image.
        page = 1;

        final String accessoryId = "DecimalHelpAccessory";

        boolean decimalHelp = true;

        TextBlockLayout mini = new TextBlockLayout(renderFactory.createDraggableView(decimalHelp), accessoryId);

        StyleKey imageKey;

        ScaleMode aspect;

        imageKey = ImageKeys.helpPageBackground;

        aspect = ScaleMode.FitXy;
        decimalHelpImage = renderFactory.createImageView(imageKey, aspect);

        BaseLayout showcase = new ViewItem(decimalHelpImage);
        showcase.withSize(100f, 100f);

        mini.addChild(showcase);

        StyleKey visualKey = ImageKeys.helpImage1;

        ScaleMode aspectRatioBand = ScaleMode.FitCenter;

        overviewImage = renderFactory.createImageView(visualKey, aspectRatioBand);

        overviewImage.getClickEvent().addHandler(new PageAdvanceAction());

        BaseLayout renderer = new ViewItem(overviewImage);

        renderer.withSize(100f, 100f);

        mini.addChild(renderer);

        // page was set to 1 a few lines up, so this switch always takes case 1 when the panel is
        // built.
        final int step = page;


        switch (step)
        {
            default:
            {
                throw new UnsupportedOperationException("Asking for help page that doesn't exist.");

            }

            case 3:
            {
                imageKey = ImageKeys.helpText3;

                break;
            }

            case 2:
            {
                imageKey = ImageKeys.helpText2;

                break;
            }

            case 1:
            {
                imageKey = ImageKeys.helpText1;

                break;
            }
        }


        pageImage = renderFactory.createImageView(imageKey, aspectRatioBand);

        pageImage.getClickEvent().addHandler(new PageAdvanceAction());

        BaseLayout overlay = new ViewItem(pageImage);
        overlay.withSize(100f, 100f);

        mini.addChild(overlay);



        root = mini;
    }

    @Override
    public final void show()
    {
        // Setting 0 rather than 1 lets showNextPage's increment land on page 1, so every reopening
        // restarts from the first page.
        page = 0;
        showNextPage();
    }
}
