/*
 * A text view that draws an underline beneath each line of text and, for wrapped text, narrows
 * itself to its widest line. Every constructor calls initPaint, which reads the underline height
 * and offset from resources and starts the paint in the default text color until setUnderlineColor
 * replaces it.
 */
package com.zenrolio.calculator.droidphone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public final class UnderlinedTextView extends TextView {
   public Paint underlinePaint;
   public float underlineHeight;
   public float underlineOffset;

   public UnderlinedTextView(Context context) {
      super(context);
      this.initPaint();
   }

   public UnderlinedTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initPaint();
   }

   public UnderlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initPaint();
   }

   public final void initPaint() {
      this.underlineHeight = this.getResources().getDimension(R.dimen.history_comment_underline_height);
      this.underlineOffset = this.getResources().getDimension(R.dimen.history_comment_underline_offset);
      // Flag 1 turns on anti-aliasing for the underline.
      this.underlinePaint = new Paint(1);
      this.underlinePaint.setStrokeWidth(this.underlineHeight);
      this.underlinePaint.setColor(this.getTextColors().getDefaultColor());
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      CharSequence text = this.getText();
      // Null or empty text draws no underline.
      if (text != null && text.length() != 0) {
         int lineCount = this.getLineCount();
         Layout layout = this.getLayout();
         int paddingLeft = this.getPaddingLeft();

         for(int line = 0; line < lineCount; ++line) {
            // Layout line edges exclude padding, so the left padding is added to both ends.
            float lineLeft = layout.getLineLeft(line);
            float padding = (float)paddingLeft;
            float lineRight = layout.getLineRight(line) + padding;
            float baseline = (float)this.getLineBounds(line, null);
            // The stroke is centred on y, so adding half its height puts its top edge
            // underlineOffset below the baseline. With baseline 40, offset 2 and height 2: y = 1 +
            // 40 + 2 = 43, and the stroke covers 42 to 44.
            float underlineY = this.underlineHeight * 0.5F + baseline + this.underlineOffset;
            canvas.drawLine(lineLeft + padding, underlineY, lineRight, underlineY, this.underlinePaint);
         }

      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      Layout layout = this.getLayout();
      // Single-line text is left as measured; a null layout means no text layout exists yet.
      if (layout != null && layout.getLineCount() >= 2) {
         int lineCount = layout.getLineCount();
         float widestLine = 0.0F;

         for(int line = 0; line < lineCount; ++line) {
            float lineMax = layout.getLineMax(line);
            if (lineMax > widestLine) {
               widestLine = lineMax;
            }
         }

         // Shrink the view to its widest line when wrapped text leaves unused width.
         int textWidth = (int)Math.ceil((double)widestLine);
         // For example, a widest line of 100.3 rounds up to 101; with 10 pixels of compound
         // padding on each side the wanted width is 121, and if the first pass gave 200 the view
         // is measured again at 121 with the same spec mode.
         int withLeftPadding = this.getCompoundPaddingLeft() + textWidth;
         int desiredWidth = this.getCompoundPaddingRight() + withLeftPadding;
         if (desiredWidth < this.getMeasuredWidth()) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
         }
      }
   }

   public void setUnderlineColor(int color) {
      this.underlinePaint.setColor(color);
   }
}
