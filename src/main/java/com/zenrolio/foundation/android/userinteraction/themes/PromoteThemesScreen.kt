/*
 * Shows a theme-promotion screen whose theme, preview image and vibration/sound settings come from
 * a PromoteThemesConfig stored under KEY_CONFIG. The config arrives in the launching Intent's
 * extras and is saved back to the instance-state Bundle under the same key, so a recreated screen
 * reads the same values. The OK and close buttons get click listeners with fixed codes. A back
 * press or the result of a launched activity ends the screen.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import analytics.RedistributionEvent
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import app.calculator4.ActionClickListener
import app.calculator4.DispatchClickListener
import bundle.ParcelableReader
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.components.RedistButton
import haptics.HapticsController
import logging.EventTracker

class PromoteThemesScreen : LocalizedActivity() {
    lateinit var config: PromoteThemesConfig
    @JvmField
    val feedbackPlayer = HapticsController()

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to the caller only for RESULT_OK on request code 3414. Any other
        // result still finishes the screen, but no result is set here.
        if (resultCode == Activity.RESULT_OK && requestCode == 3414) {
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    override fun onBackPressed() {
        logEvent("Dismiss")
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        val extras = if (savedInstanceState == null) intent.extras else savedInstanceState
        // The !! throws if neither source holds a bundle or if the read returns null.
        config =
            extras?.let { ParcelableReader.read(it, "KEY_CONFIG", PromoteThemesConfig::class.java) }!!
        // setTheme runs before super.onCreate and setContentView, so the configured style applies
        // to the inflated layout.
        setTheme(config.styleResId)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promote_themes)
        window.setBackgroundDrawable(ColorDrawable(DEFAULT_VALUE))
        feedbackPlayer.applyConfig(config.isVibrationEnabled, config.isSoundEnabled)
        val image = findViewById<ImageView>(R.id.image)!!
        image.setImageResource(config.themesPreviews)
        val button = findViewById<RedistButton>(R.id.buttonOk)!!
        button.setOnClickListener(
            DispatchClickListener(
                this@PromoteThemesScreen,
                19
            )
        )
        findViewById<FrameLayout>(R.id.close_button)!!
            .setOnClickListener(ActionClickListener(this@PromoteThemesScreen, 18))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("KEY_CONFIG", config)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun logEvent(name: String) {
            // For example, logEvent("Dismiss") dispatches an event named PromoteThemesDismiss.
            EventTracker.dispatch(RedistributionEvent("PromoteThemes$name"))
        }
    }
}
