/*
 * Shows a themed feedback screen about the subscription. It attaches itself to the application
 * delegate, sets night mode and orientation before creation, then inflates the layout. It styles
 * the content card with rounded corners and wires the click listeners. Finally it stacks two
 * drawables into the image.
 */
package com.zenrolio.calculator.droidphone.subscription;

import util.DimensionUtils;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import app.calculator4.ActionClickListener;
import app.calculator4.DispatchClickListener;
import actions.DelegateClickListener;
import app.theme.ThemeUtils;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import ui.ThemedActivity;

import res.DrawableLoader;

import theme.ThemeSettings;

public class SubscriptionFeedbackScreen extends ThemedActivity {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Replaces the default exit animation with a fade out.
   */
  @Override
  public final void finish() {
    super.finish();
    overridePendingTransition(
        android.R.anim.fade_in,
        android.R.anim.fade_out
    );
  }

  @SuppressLint("SourceLockedOrientationActivity")
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The application instance must be a CalculatorApplicationDelegateBase or this cast throws;
    // this activity is attached only when none is attached yet.
    CalculatorApplicationDelegateBase
        activityAttached =
        (CalculatorApplicationDelegateBase) ZenrolioApplication.getInstance();
    if (!activityAttached.activityAttached) {
      activityAttached.attachActivity(this);
    }

    // The dark-theme flag is read from the application's container, so attaching must come first.
    boolean isDarkTheme =
        activityAttached.container.resolve(ThemeSettings.class).isDarkTheme();
    // 2 selects the dark mode, 1 the light mode
    getDelegate().setLocalNightMode(isDarkTheme
        ? 2 : 1);

    // Portrait lock, either way up by the sensor, is requested on every API level except 26
    // (Android 8.0).
    if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    // Night mode and orientation are set before super.onCreate so the activity is created with
    // them already in effect.
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_subscription_feedback);

    View rootLayout = findViewById(R.id.rootLayout);
    rootLayout.setOnClickListener(new ActionClickListener(this, 4));

    // Builds an 8dp rounded shape filled with the theme's colorSurface, used as the content card's
    // background.
    ShapeAppearanceModel shapeAppearanceModel =
        ShapeAppearanceModel.builder()
        .setAllCorners(new RoundedCornerTreatment())
        .setAllCornerSizes(DimensionUtils.dpToPx(8))
        .build();
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    materialShapeDrawable.setFillColor(
        ThemeUtils.resolveColorStateList(this, R.attr.colorSurface, new TypedValue(), true));
    findViewById(R.id.content).setBackground(materialShapeDrawable);

    // The close button and the root layout both pass 4, but through different listener classes.
    findViewById(R.id.close_button).setOnClickListener(
        new DispatchClickListener(this, 4));
    findViewById(R.id.button).setOnClickListener(
        new DelegateClickListener(2, this, activityAttached));

    ImageView imageView = findViewById(R.id.image);

    Drawable historyImage = DrawableLoader.getDrawable(this, R.drawable.new_history_image_background);
    Drawable shieldImage = DrawableLoader.getDrawable(this, R.drawable.subscription_feedback_image_foreground);
    // LayerDrawable draws in array order, so the shield foreground is painted over the history
    // background.
    imageView.setImageDrawable(new LayerDrawable(new Drawable[]{historyImage, shieldImage}));
  }
}
