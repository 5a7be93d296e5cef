/*
 * Builds one history row and rebinds it to a calculation entry on each accept call. The
 * constructor lays out a vertical content column holding a header (menu button at the end, date
 * label, and a comment icon or comment text beside the menu) and a preview area drawn by an
 * InlineHistory in landscape or a HistoryColumnsView in portrait. accept stores the entry, picks
 * border, margins and outline from the entry's place in its group, sets a ripple background,
 * resizes the preview, formats the date and shows either the comment icon or the comment text.
 * Sizes come from a DisplayScale built from the given width, height and orientation.
 */
package com.zenrolio.calculator.droidphone;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calculator4.CalculatorViewFactory;
import app.calculator4.RoundRectOutlineProvider;
import app.purchase.RequestHandler;
import app.history.HistoryColumnsView;
import app.history.InlineHistory;
import app.history.ListSelectionBase;
import layout.Callback;
import layout.ColorRef;
import layout.RenderFactory;
import layout.SizeF2;
import layout.StyleKey;
import layout.ViewFactory;
import app.history3.HistoryMenuBase;
import app.history3.HistoryMenuContract;
import app.calc.DisplayScale;
import app.fraction.CalcEntry;
import app.fraction.HistoryItem;
import app.fraction.OwnedHolder;
import app.observable.StringHelper;
import app.theme2.ColorKeys;
import app.theme2.ImageKeys;
import time.Timestamp;
import app.ads.views.ThemedDrawableFactory;
import app.ads.views.ViewNode;

public final class HistoryItemView extends RelativeLayout implements Callback {
   /**
    * Null until the first accept; the click listeners read it when clicked, so they act on
    * whichever entry was bound last.
    */
   public CalcEntry item;
   public final CalculatorViewFactory calculatorViewFactory;
   public final ViewFactory viewFactory;
   public final RequestHandler commentHandler;
   public final HistoryMenuContract menuHandler;
   public final DisplayScale dimens;
   /**
    * Read once from resources; accept uses it as how far a grouped row's outline is offset.
    */
   public final float cornerRadius;
   public final ColorStateList rippleColors;
   /**
    * Rectangular ripple mask shared by every background that accept creates.
    */
   public final ShapeDrawable maskShape;
   public final TextView dateLabel;
   public final ImageView commentButton;
   public final FrameLayout commentContainer;
   public final TextView commentText;
   public final RelativeLayout previewContainer;
   public final ListSelectionBase previewPresenter;
   public final LinearLayout content;

   /**
    * renderFactory must be a CalculatorViewFactory, or the cast below throws ClassCastException.
    */
   public HistoryItemView(Context context, RenderFactory renderFactory, ViewFactory viewFactory, boolean landscape, float width, float height, RequestHandler commentHandler, HistoryMenuContract menuHandler) {
      super(context);
      View.OnClickListener commentClickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            HistoryItemView.this.commentHandler.handleRequest(HistoryItemView.this.item);
         }
      };
      // menuHandler must be a HistoryMenuBase when clicked; the menu is shown for this view and
      // the current item.
      View.OnClickListener menuClickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ((HistoryMenuBase)HistoryItemView.this.menuHandler).showHistoryMenu(HistoryItemView.this, HistoryItemView.this.item);
         }
      };
      this.calculatorViewFactory = (CalculatorViewFactory)renderFactory;
      this.viewFactory = viewFactory;
      this.commentHandler = commentHandler;
      this.menuHandler = menuHandler;
      // Turns the design values used below into pixels for this width, height and orientation.
      this.dimens = new DisplayScale(width, height, landscape);
      this.cornerRadius = this.getContext().getResources().getDimension(R.dimen.calculator_history_item_corner_radius);
      ColorRef rippleColor = ColorKeys.historyBackgroundRipple;
      this.rippleColors = ColorStateList.valueOf(this.calculatorViewFactory.host.getColor(rippleColor));
      this.maskShape = new ShapeDrawable(new RectShape());
      Context itemContext = this.getContext();
      LinearLayout contentLayout = new LinearLayout(itemContext);
      contentLayout.setOrientation(1);
      // -1 is match_parent and -2 wrap_content; accept later sets this column's margins.
      contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
      RelativeLayout headerLayout = new RelativeLayout(itemContext);
      headerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

      ImageView menuButton = new ImageView(this.getContext());
      menuButton.setId(R.id.history_item_menu_button);
      StyleKey buttonBackground = ImageKeys.historyGroupItemIcCommentBackground;
      menuButton.setBackgroundResource(this.calculatorViewFactory.getImageResourceId(buttonBackground));
      menuButton.setImageResource(R.drawable.history_item_ic_menu);
      ColorRef iconColor = ColorKeys.historyCommentIcon;
      ThemedDrawableFactory theme = this.calculatorViewFactory.host;
      int menuIconColor = theme.getColor(iconColor);
      PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
      menuButton.setColorFilter(menuIconColor, mode);
      RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(-2, -2);
      boolean isLandscape = this.dimens.landscape;
      // Button size is padding plus a square icon: width is twice the side padding plus 20, height
      // is top 9 plus 20 plus bottom. If each scale returned its input, a portrait button would be
      // 9·2+20 = 38 wide and 9+20+6 = 35 tall. The icon height uses scaleWidth so the icon stays
      // square.
      int menuHorizontalPadding = this.dimens.scaleWidth(isLandscape ? 11 : 9);
      int menuTopPadding = this.dimens.scaleHeight(9);
      int menuBottomPadding = this.dimens.scaleHeight(isLandscape ? 5 : 6);
      int menuIconWidth = this.dimens.scaleWidth(20);
      menuParams.width = this.dimens.scaleWidth(isLandscape ? 11 : 9) * 2 + menuIconWidth;
      int menuIconHeight = this.dimens.scaleWidth(20);
      int menuPaddedHeight = this.dimens.scaleHeight(9) + menuIconHeight;
      menuParams.height = this.dimens.scaleHeight(isLandscape ? 5 : 6) + menuPaddedHeight;
      // Rule 21 pins the menu button to the parent's end edge.
      menuParams.addRule(21);
      menuButton.setLayoutParams(menuParams);
      menuButton.setPadding(menuHorizontalPadding, menuTopPadding, menuHorizontalPadding, menuBottomPadding);
      menuButton.setOnClickListener(menuClickListener);

      TextView dateText = new TextView(this.getContext());
      dateText.setId(R.id.history_item_date_label);
      dateText.setIncludeFontPadding(false);
      dateText.setTextColor(theme.getColor(ColorKeys.historyDateText));
      // Size unit 0 is pixels, since the value is already scaled.
      dateText.setTextSize(0, (float)this.dimens.scaleHeight(14));
      ViewGroup.MarginLayoutParams dateParams = new RelativeLayout.LayoutParams(-2, -2);
      int dateHorizontalMargin = this.dimens.scaleWidth(isLandscape ? 12 : 10);
      dateParams.setMargins(dateHorizontalMargin, this.dimens.scaleHeight(11), dateHorizontalMargin, this.dimens.scaleHeight(3));
      dateText.setLayoutParams(dateParams);
      this.dateLabel = dateText;

      // The comment icon copies the menu button's background, tint, padding and size.
      ImageView commentIcon = new ImageView(this.getContext());
      commentIcon.setBackgroundResource(this.calculatorViewFactory.getImageResourceId(buttonBackground));
      commentIcon.setImageResource(R.drawable.history_item_ic_comment);
      commentIcon.setColorFilter(theme.getColor(iconColor), mode);
      RelativeLayout.LayoutParams commentIconParams = new RelativeLayout.LayoutParams(-2, -2);
      int commentHorizontalPadding = this.dimens.scaleWidth(isLandscape ? 11 : 9);
      int commentTopPadding = this.dimens.scaleHeight(9);
      int commentBottomPadding = this.dimens.scaleHeight(isLandscape ? 5 : 6);
      int commentIconWidth = this.dimens.scaleWidth(20);
      commentIconParams.width = this.dimens.scaleWidth(isLandscape ? 11 : 9) * 2 + commentIconWidth;
      int commentIconHeight = this.dimens.scaleWidth(20);
      int commentPaddedHeight = this.dimens.scaleHeight(9) + commentIconHeight;
      commentIconParams.height = this.dimens.scaleHeight(isLandscape ? 5 : 6) + commentPaddedHeight;
      // Rule 16 places the comment icon just before the menu button.
      commentIconParams.addRule(16, R.id.history_item_menu_button);
      commentIcon.setLayoutParams(commentIconParams);
      commentIcon.setPadding(commentHorizontalPadding, commentTopPadding, commentHorizontalPadding, commentBottomPadding);
      commentIcon.setOnClickListener(commentClickListener);
      this.commentButton = commentIcon;

      // The comment frame spans from the date label's end (rule 17) to the menu button's start
      // (rule 16), the same spot as the comment icon; accept shows only one of the two.
      RelativeLayout.LayoutParams commentFrameParams = new RelativeLayout.LayoutParams(-2, -2);
      commentFrameParams.addRule(16, R.id.history_item_menu_button);
      commentFrameParams.addRule(17, R.id.history_item_date_label);
      FrameLayout commentFrame = new FrameLayout(this.getContext());
      commentFrame.setLayoutParams(commentFrameParams);
      FrameLayout.LayoutParams commentTextParams = new FrameLayout.LayoutParams(-2, -2);
      // 8388613 is Gravity.END, so the comment sits against the menu side of the frame.
      commentTextParams.gravity = 8388613;
      commentTextParams.topMargin = this.dimens.scaleHeight(3);
      UnderlinedTextView commentView = new UnderlinedTextView(this.getContext());
      commentView.setIncludeFontPadding(false);
      commentView.setBackgroundResource(this.calculatorViewFactory.getImageResourceId(ImageKeys.historyGroupItemLabelCommentBackground));
      commentView.setTextColor(theme.getColor(ColorKeys.historyCommentText));
      commentView.setTextSize(0, (float)this.dimens.scaleHeight(16));
      int commentTextHorizontalPadding = this.dimens.scaleWidth(isLandscape ? 12 : 10);
      int commentTextVerticalPadding = this.dimens.scaleHeight(6);
      commentView.setPadding(commentTextHorizontalPadding, commentTextVerticalPadding, commentTextHorizontalPadding, commentTextVerticalPadding);
      commentView.setLayoutParams(commentTextParams);
      commentView.setGravity(8388613);
      commentView.setOnClickListener(commentClickListener);
      commentView.setUnderlineColor(theme.getColor(ColorKeys.historyCommentUnderline));
      commentFrame.addView(commentView);
      this.commentContainer = commentFrame;
      // commentText is the same UnderlinedTextView, read back as the frame's only child.
      this.commentText = (TextView)this.commentContainer.getChildAt(0);

      headerLayout.addView(menuButton);
      headerLayout.addView(this.dateLabel);
      headerLayout.addView(this.commentButton);
      headerLayout.addView(this.commentContainer);

      // Preview width is the row width minus the content's side margins (the same values accept
      // sets) and the preview's own side margins. With unit scale in portrait and a width of 360:
      // 360 − 16 − 20 = 324.
      float outerMargins = (float)(this.dimens.scaleWidth(isLandscape ? 12 : 8) * 2);
      float previewWidth = this.dimens.width - outerMargins - (float)(this.dimens.scaleWidth(isLandscape ? 12 : 10) * 2);
      // Landscape previews take 0.415 of the height, portrait ones 0.79.
      float previewHeight = this.dimens.height * (isLandscape ? 0.415F : 0.79F);
      float previewMargin = (float)this.dimens.scaleWidth(isLandscape ? 12 : 10);
      RelativeLayout previewLayout = new RelativeLayout(this.getContext());
      LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(-1, -2);
      // Casting to int drops the fractional part of the height and margin.
      previewParams.height = (int)previewHeight;
      previewParams.rightMargin = previewParams.leftMargin = (int)previewMargin;
      previewLayout.setLayoutParams(previewParams);
      this.previewContainer = previewLayout;
      if (landscape) {
         this.previewPresenter = new InlineHistory(new ViewNode(this.previewContainer), this.calculatorViewFactory, viewFactory, previewWidth, previewHeight, false);
      } else {
         this.previewPresenter = new HistoryColumnsView(new ViewNode(this.previewContainer), this.calculatorViewFactory, viewFactory, previewWidth, previewHeight);
      }
      // The preview's views go into the preview container, which stays where it is added below.
      this.previewPresenter.attachView(null);

      contentLayout.addView(headerLayout);
      contentLayout.addView(this.previewContainer);
      // A blank strip, 8 or 7 scaled units tall, leaves space below the preview inside the row's
      // background.
      View spacer = new View(this.getContext());
      LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(-1, -2);
      spacerParams.height = this.dimens.scaleHeight(isLandscape ? 8 : 7);
      spacer.setLayoutParams(spacerParams);
      contentLayout.addView(spacer);
      this.content = contentLayout;
      this.addView(this.content);
   }

   @Override
   public final void accept(Object entry) {
      // entry must be a CalcEntry that is also an OwnedHolder; its owner's ordinal selects the row
      // style.
      this.item = (CalcEntry)entry;
      HistoryItem position = ((OwnedHolder)this.item).getOwner();
      DisplayScale scale = this.dimens;
      // Margin for a row's open edge; it uses the width scale.
      int topMargin = scale.scaleWidth(3);
      float radius = this.cornerRadius;
      StyleKey backgroundKey;
      int bottomMargin;
      int outlineTopOffset;
      int outlineBottomOffset;
      // The item's place within its group decides the border, the margins and how far the outline reaches past the item.
      switch (position.ordinal()) {
      // Top of a group: top margin only, outline top offset 0 and bottom offset equal to the
      // radius, so 0 and 8 for a radius of 8.
      case 1:
         backgroundKey = ImageKeys.historyGroupItemTopRoundedBorder;
         bottomMargin = 0;
         outlineBottomOffset = (int)radius;
         outlineTopOffset = 0;
         break;
      // Middle of a group: no margins, offsets minus and plus the radius, −8 and 8 for a radius of
      // 8.
      case 2:
         backgroundKey = ImageKeys.historyGroupItemInsideRoundedBorder;
         outlineBottomOffset = (int)radius;
         topMargin = 0;
         bottomMargin = 0;
         outlineTopOffset = -outlineBottomOffset;
         break;
      // Bottom of a group: the margin moves to the bottom, offsets −8 and 0 for a radius of 8.
      case 3:
         backgroundKey = ImageKeys.historyGroupItemBottomRoundedBorder;
         outlineTopOffset = -((int)radius);
         bottomMargin = topMargin;
         outlineBottomOffset = 0;
         topMargin = 0;
         break;
      // Ordinal 0 and any ordinal above 3 get the standalone border, equal top and bottom margins
      // and no outline offsets.
      default:
         backgroundKey = ImageKeys.historyGroupItemNoGroupRoundedBorder;
         bottomMargin = topMargin;
         outlineTopOffset = 0;
         outlineBottomOffset = 0;
         break;
      }

      View contentView = this.content;
      // The cast holds because the content column was given RelativeLayout parameters in the
      // constructor.
      ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams)contentView.getLayoutParams();
      int sideMargin = scale.scaleWidth(scale.landscape ? 12 : 8);
      layoutParams.setMargins(sideMargin, topMargin, sideMargin, bottomMargin);
      // A new outline provider and ripple background replace the earlier ones on every bind.
      contentView.setOutlineProvider(new RoundRectOutlineProvider(this, outlineTopOffset, outlineBottomOffset));
      Drawable background = androidx.core.content.ContextCompat.getDrawable(this.getContext(), this.calculatorViewFactory.getImageResourceId(backgroundKey));
      ShapeDrawable mask = this.maskShape;
      ColorStateList colors = this.rippleColors;
      contentView.setBackground(new RippleDrawable(colors, background, mask));
      // The preview container is resized and its texts placed only when the presenter matches the
      // item, with sizes cut down to whole pixels. Otherwise it keeps its earlier size.
      if (this.previewPresenter.matchesItem(this.item)) {
         // State is reset before getSize so the size reflects this item.
         this.previewPresenter.resetState();
         LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams)this.previewContainer.getLayoutParams();
         SizeF2 size = this.previewPresenter.getSize();
         previewParams.width = (int)size.width;
         previewParams.height = (int)size.height;
      }

      TextView date = this.dateLabel;
      Timestamp timestamp = this.item.getTimestamp();
      // The formatted date is upper-cased using the default locale.
      date.setText(DateUtils.formatDateTime(this.getContext(), timestamp.getMillis(), 65561).toUpperCase());
      String label = this.item.getLabel();
      // Without a label the comment icon shows and the text is cleared; with one the icon hides
      // and the text shows. Both sit before the menu button, so exactly one of them is visible.
      if (StringHelper.isEmpty(label)) {
         this.commentButton.setVisibility(View.VISIBLE);
         this.commentText.setText("");
         this.commentContainer.setVisibility(View.GONE);
      } else {
         this.commentButton.setVisibility(View.GONE);
         this.commentText.setText(label);
         this.commentContainer.setVisibility(View.VISIBLE);
      }
   }
}
