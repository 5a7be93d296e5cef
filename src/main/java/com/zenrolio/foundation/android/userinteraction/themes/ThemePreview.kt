/*
 * Layers a rounded, centre-cropped image under a centred arrow image whose drawable is inflated
 * from an XML resource. animateState blends a colour filter over the image between a start colour
 * and an end colour, and seeks the arrow drawable to a matching play time. A caller that drives
 * percentage from 0 to 1 therefore moves the colour and the arrow together. Properties initialise
 * in declaration order, so the rounded image is added first and the init block's arrow image sits
 * above it.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import a2.f_2
import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.Log
import android.util.Xml
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.makeramen.roundedimageview.RoundedDrawable
import com.makeramen.roundedimageview.RoundedImageView
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class ThemePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageView: RoundedImageView = with(RoundedImageView(context, attrs, defStyleAttr)) {
        addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        scaleType = ImageView.ScaleType.CENTER_CROP
        this
    }
    private val imageBackground = 0x51000000
    private val imageBackgroundSelected = 0xCD566071.toInt()

    private val colorEvaluator = ArgbEvaluator()

    var imageResource: Int
        get() = 0
        set(resId) {
            // The cast throws ClassCastException if the view's drawable is not a RoundedDrawable.
            // Bitmap filtering smooths the image when it is scaled.
            imageView.setImageResource(resId)
            (imageView.drawable as RoundedDrawable).isFilterBitmap = true
        }
    /**
     * The drawable is built on first read, which is the init block's setImageDrawable call. It is
     * declared above init so the Lazy exists by then. Parse or IO failures are logged and yield
     * null, which leaves the arrow image empty and makes animateState skip the seek.
     */
    private val arrowDrawableLazy: Lazy<f_2?> = lazy {
        val resources = context.resources
        try {
            val parser: XmlPullParser = resources.getXml(R.drawable.avd_theme_selector_normal_to_checked)
            val attributeSet = Xml.asAttributeSet(parser)
            var type: Int
            // Skip ahead to the first start tag
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val drawable = f_2()
            drawable.inflate(context.resources, parser, attributeSet, context.theme)
            drawable
        } catch (e: XmlPullParserException) {
            Log.e("SeekableAVD", "parser error", e)
            null
        } catch (e: IOException) {
            Log.e("SeekableAVD", "parser error", e)
            null
        }
    }
    private val arrowDrawable: f_2?
        get() = arrowDrawableLazy.value

    fun animateState(
        checking: Boolean,
        checked: Boolean,
        shouldBeSelected: Boolean,
        wasSelected: Boolean,
        percentage: Float
    ) {
        // Example: with checked false, wasSelected true and checking true, percentage 0 gives
        // imageBackground and percentage 1 gives imageBackgroundSelected. Values in between are
        // interpolated per ARGB channel.
        val startPadding =
            if (checked) imageBackgroundSelected else if (wasSelected) imageBackground else Color.TRANSPARENT
        val endPadding =
            if (checking) imageBackgroundSelected else if (shouldBeSelected) imageBackground else Color.TRANSPARENT
        val paddingColor = colorEvaluator.evaluate(
            percentage,
            startPadding,
            endPadding
        ) as Int
        imageView.colorFilter = PorterDuffColorFilter(paddingColor, PorterDuff.Mode.SRC_OVER)
        // The checked state maps to play time 300 and the unchecked state maps to 0.
        val startValue = if (checked) 300L else 0L
        val endValue = if (checking) 300L else 0L
        arrowDrawable?.run {
            // With checked false, checking true and percentage 0.5, play time is 0.5 × (300 − 0) +
            // 0 = 150.
            val playTime = (percentage * (endValue - startValue) + startValue).toLong()
            // Seeking works only within 0..duration.
            if (playTime in 0..totalDuration) {
                setCurrentPlayTime(playTime)
                invalidateSelf()
            } else {
                // This branch is reached when percentage lies outside 0..1, or when 300 exceeds
                // totalDuration.
                throw UnsupportedOperationException("Error: Play time should always be in between0 and duration.")
            }
        }
    }

    var borderColor: Int
        get() = imageView.borderColor
        set(color) {
            imageView.borderColor = color
        }

    init {
        val arrowImage = AppCompatImageView(context).apply {
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            layoutParams = (layoutParams as LayoutParams).apply {
                gravity = Gravity.CENTER
            }
        }
        arrowImage.setImageDrawable(arrowDrawable)
    }
}
