/*
 * Restyles an AlertDialog window. It keeps the drawable inside an existing inset background, or
 * uses plain white, wraps it in a 16dp InsetDrawable and sizes the window to its content. It then
 * installs an OutsideTouchListener built with that same inset, so touches in the transparent
 * margin are treated as outside the dialog.
 */
package app.settingsui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import util.Dimens;

/**
 * Gives a dialog window an inset background and forwards touches outside its content to the dialog.
 */
public final class DialogWindowStyler {

  public static void applyDialogStyle (AlertDialog dialog) {
    Window window = dialog.getWindow();
    // With no window there is nothing to style, so the call returns and changes nothing.
    if (window == null) {
      return;
    }

    Drawable windowBackground = window.getDecorView().getBackground();
    Drawable backgroundDrawable;
    // Unwrapping avoids nesting the new inset inside an old one. A background that is not an
    // inset, or an inset with no inner drawable, is replaced by white.
    if (windowBackground instanceof InsetDrawable) {
      InsetDrawable insetDrawable = (InsetDrawable) windowBackground;
      if (insetDrawable.getDrawable() != null) {
        backgroundDrawable = insetDrawable.getDrawable();
      } else {
        backgroundDrawable = new ColorDrawable(Color.WHITE);
      }
    } else {
      backgroundDrawable = new ColorDrawable(Color.WHITE);
    }
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    int inset = Dimens.dp(16);
    // The same inset is handed to the listener so its content bounds line up with the drawn
    // background.
    final Rect insets = new Rect(inset, inset, inset, inset);
    Drawable backgroundWithOffset = new InsetDrawable(backgroundDrawable, inset, inset, inset, inset);
    window.setBackgroundDrawable(backgroundWithOffset);
    window.getDecorView()
        .setOnTouchListener(new OutsideTouchListener(dialog, insets));
  }
}
