/*
 * Draws a divider drawable below every RecyclerView item except the last adapter item, and
 * reserves matching space for it. getItemOffsets adds the divider's intrinsic height under each
 * such item, and onDraw paints the divider into that gap. The divider spans the full width, or
 * only the area inside the padding when the list clips to padding. While divider is null, no space
 * is reserved and nothing is drawn.
 */
package app.settingsui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Scratch rectangle, reused for each child on every onDraw pass.
   */
  public final Rect bounds = new Rect();
  public Drawable divider;

  @Override
  public final void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // Every item except the one at position getItemCount() - 1 reserves the divider's height below itself.
    // Without a divider, no space is reserved.
    if (divider != null && position != state.getItemCount() - 1) {
      outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, 0, 0);
    }
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    if (parent.getLayoutManager() == null || divider == null) {
      return;
    }

    // save and restore bracket the clipRect below, so the clip does not leak into later drawing on
    // the same canvas.
    canvas.save();
    int left;
    int right;

    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
      // Clipping keeps dividers out of the padding area as children scroll into it.
      canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
    } else {
      left = 0;
      right = parent.getWidth();
    }

    final int childCount = parent.getChildCount();

    // The child holding the final adapter item is skipped, matching the zero offset given to it in
    // getItemOffsets.
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
        continue;
      }
      parent.getDecoratedBoundsWithMargins(child, bounds);
      // Adding the translation makes the divider follow an item while it animates. For example, a
      // bounds bottom of 200 with translationY 12.4 gives a bottom of 212, and a divider 2 high
      // then spans 210 to 212.
      final int bottom = bounds.bottom + Math.round(child.getTranslationY());
      final int top = bottom - divider.getIntrinsicHeight();
      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }

    canvas.restore();
  }
}
