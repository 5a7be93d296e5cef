/*
 * A draggable panel view built around an image. It uses a plain scalable image view when the
 * rotation is the identity matrix and a transforming view otherwise. The constructors chain so the
 * wrapper exists before the super call, and the private one sets scale type, focus and zero
 * padding. addPreLayoutAction queues a layout action on the screen's action list for the
 * pre-layout phase.
 */
package app.ads.views;

import android.content.Context;
import android.view.View;

import app.actions.LayoutAction;
import app.matrix.IdentityMatrix;
import app.matrix.MatrixSource;
import app.parts2.Lifecycle;
import app.session.PendingViewAction;
import app.session.ScreenBuilder;
import app.timing.Phase;
import layout.PanelView;
import layout.ScaleMode;

public final class ImageItemView extends DraggableView implements PanelView {
  public final ImageViewWrapper imageView;

  public ImageItemView(Context context, Lifecycle lifecycle, ScaleMode scaleMode) {
    // With the identity matrix, createImageViewWrapper picks ScalableImageView.
    this(context, lifecycle, scaleMode, IdentityMatrix.getInstance());
  }

  public ImageItemView(
      Context context, Lifecycle lifecycle, ScaleMode scaleMode, MatrixSource rotation) {
    this(createImageViewWrapper(context, rotation), lifecycle, scaleMode);
  }

  private ImageItemView(
      ImageViewWrapper imageView, Lifecycle lifecycle, ScaleMode scaleMode) {
    super((View) imageView.getValue(), lifecycle);
    this.imageView = imageView;
    this.imageView.setScaleType(ViewNode.toAndroidScaleType(scaleMode));
    this.imageView.setFocusable(true);
    this.imageView.setPadding(0, 0, 0, 0);
  }

  private static ImageViewWrapper createImageViewWrapper(
      Context context, MatrixSource rotation) {
    // The choice is by type: any other MatrixSource, even one that acts like the identity, gets a
    // TransformButtonView.
    return rotation instanceof IdentityMatrix
        ? new ScalableImageView(context)
        : new TransformButtonView(context, rotation);
  }

  public void addPreLayoutAction(ScreenBuilder screen, Object action) {
    // The action must be a LayoutAction, or this cast throws ClassCastException.
    LayoutAction layoutAction = (LayoutAction) action;
    Phase phase = Phase.PreLayout;
    screen.actions.add(new PendingViewAction(this, layoutAction, phase));
  }
}
