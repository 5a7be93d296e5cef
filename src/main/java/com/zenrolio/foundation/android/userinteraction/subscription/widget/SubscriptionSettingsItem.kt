/*
 * Draws a settings banner: an icon and bold text laid out in a RelativeLayout over a background
 * made of a gradient, an overlay drawable and a glare bitmap cropped to the item's measured size.
 * Init reads XML attributes into the stored colors, orientation, ripple, text and font, and
 * creates both child views. The layered background, the rounded outline and the elevation are only
 * built in onMeasure, during a pass with non-zero size. Because every such pass rebuilds the
 * layers from the stored fields, setters must update those fields for a change to last. Visibility
 * tracks the subscription service's banner flag from attach onward.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.withStyledAttributes
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.google.android.material.textview.MaterialTextView

import extensions.dimensionToPixels

import kotlin.math.roundToInt

import app.calculator4.ActionClickListener

import purchase.ISubscriptionListener
import purchase.ProductParcel
import purchase.SubscriptionEvent
import purchase.SubscriptionStateParcel

import subscription.SubscriptionService

import theme.resolveColorStateList

class SubscriptionSettingsItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	RelativeLayout(context, attrs, defStyleAttr) {

	/**
	 * Converted with the system display metrics, not the context's. Inside this class elevation
	 * names this 2dp field, which setElevation in onMeasure applies.
	 */
	private val elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics)
	private val outlineRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics)
	private val iconSize = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 28f)
	/**
	 * Tags the gradient layer of each rebuilt LayerDrawable so setBackgroundColor can replace it
	 * in place.
	 */
	private val layerId = View.generateViewId()
	/**
	 * These defaults hold only when XML gives neither backgroundColors nor backgroundColor.
	 */
	private var gradientColors = intArrayOf(Color.RED, Color.LTGRAY, Color.BLUE)
	private var gradientOrientation = GradientDrawable.Orientation.TL_BR
	private var rippleColor = getContext().resolveColorStateList(androidx.appcompat.R.attr.colorControlHighlight)
	private var textColor = Color.WHITE
	private var text = context.getString(R.string.subscription_settings_banner_text)
	private val textSize = dimensionToPixels(TypedValue.COMPLEX_UNIT_SP, 16f)

	private var minHeight: Int
	private val iconView: AppCompatImageView
	private val textView: MaterialTextView
	private var typeface: Typeface? = null

	/**
	 * Assigned only in onMeasure, which is why setBackgroundColor checks isInitialized first.
	 */
	private lateinit var backgroundDrawable: LayerDrawable

	init {
		minHeight = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 60f)
		var isDarkTheme = false
		// A local copy, so the XML size can override the default without reassigning the val
		// field.
		var textSize = this.textSize
		context.withStyledAttributes(attrs, R.styleable.SubscriptionSettingsItem) {
			// android:minHeight overrides the 60dp default that onMeasure resolves the height
			// against.
			minHeight = getDimensionPixelOffset(R.styleable.SubscriptionSettingsItem_android_minHeight, minHeight)

			var colors = getResourceId(R.styleable.SubscriptionSettingsItem_backgroundColors, -1)
			if (colors != -1) {
				gradientColors = resources.getIntArray(colors)
			}

			val color = getColor(R.styleable.SubscriptionSettingsItem_backgroundColor, -1)
			// Setting both attributes at once fails construction with this message.
			check(color == -1 || colors == -1) {
				"Specify either \"app:backgroundColors\" or \"app:backgroundColor\"."
			}
			if (color != -1) {
				gradientColors = intArrayOf(color, color)
			}

			val orientation = getInteger(R.styleable.SubscriptionSettingsItem_orientationGradient,
				gradientOrientation.ordinal)
			// The integer is taken as an Orientation ordinal; when the attribute is absent, the
			// TL_BR default's own ordinal maps back to TL_BR.
			gradientOrientation = GradientDrawable.Orientation.values()[orientation]

			// Read only here, to pick between the dark and light pro icon below.
			isDarkTheme = getBoolean(R.styleable.SubscriptionSettingsItem_darkTheme, false)

			getColorStateList(R.styleable.SubscriptionSettingsItem_rippleColor)?.let {
				rippleColor = it
			}

			textColor = getColor(R.styleable.SubscriptionSettingsItem_android_textColor, textColor)

			text = getString(R.styleable.SubscriptionSettingsItem_android_text) ?: text

			textSize = getDimensionPixelSize(R.styleable.SubscriptionSettingsItem_android_textSize, textSize)

			val fontId = getResourceId(R.styleable.SubscriptionSettingsItem_android_fontFamily, -1)
			if (fontId != -1) {
				// A font resource that resolves to null fails the checkNotNull.
				typeface = checkNotNull(ResourcesCompat.getFont(context, fontId))
			}
		}

		isClickable = true
		iconView = AppCompatImageView(context).apply {
			// A generated id is needed so the text view can be placed RIGHT_OF the icon.
			id = View.generateViewId()
			addView(this, LayoutParams(iconSize, iconSize).apply {
				addRule(ALIGN_PARENT_LEFT)
				addRule(CENTER_VERTICAL)
				topMargin = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 16f)
				bottomMargin = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 16f)
				leftMargin = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 18f)
			})
			setImageResource(if (isDarkTheme) R.drawable.ic_pro_dark else R.drawable.ic_pro_light)
		}

		textView = MaterialTextView(context).apply {
			// Zero width together with RIGHT_OF the icon and ALIGN_PARENT_RIGHT stretches the text
			// across the space between the icon and the right edge.
			addView(this, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
				addRule(RIGHT_OF, iconView.id)
				addRule(ALIGN_PARENT_RIGHT)
				addRule(CENTER_VERTICAL)
				topMargin = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 10f)
				bottomMargin = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 10f)
				rightMargin = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 20f)
				leftMargin = dimensionToPixels(TypedValue.COMPLEX_UNIT_DIP, 16f)
			})
			gravity = Gravity.START or Gravity.CENTER_VERTICAL
			setText(this@SubscriptionSettingsItem.text)
			setTextColor(textColor)
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
			// Without a fontFamily attribute the typeface is null, and the text is set bold in the
			// default typeface.
			setTypeface(this@SubscriptionSettingsItem.typeface, Typeface.BOLD)
		}
		// Set through the plain View setter, which this class does not override, so callers can
		// replace this listener.
		setOnClickListener(ActionClickListener(context, 17))
	}

	private fun updateVisibility() {
		visibility = if (SubscriptionService.getInstance().config.shouldShowSubscriptionBanner()) { View.VISIBLE } else { View.GONE }
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		updateVisibility()

		// Without a lifecycle owner, visibility is set once above and not tracked afterwards.
		val owner = findViewTreeLifecycleOwner() ?: return

		SubscriptionService.getInstance().addObserver(owner, object : ISubscriptionListener {
			override fun updateSubscription(state: SubscriptionStateParcel) = updateVisibility()
			override fun handleEvent(event: SubscriptionEvent?) = Unit
			override fun restorePurchaseFinished() = updateVisibility()
			override fun restorePurchaseStarted() = updateVisibility()
			override fun updateProducts(products: MutableList<ProductParcel>?) = Unit
		})
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The height is resolved against minHeight (60dp unless android:minHeight is set) before
		// measuring, and taken as exact.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(minHeight, heightMeasureSpec), MeasureSpec.EXACTLY))

		// The background is rebuilt from the glare resource on every measure pass. If the item has
		// no area yet or decoding returns null, that pass sets no background and no elevation.
		if (measuredWidth == 0 || measuredHeight == 0) return
		val bitmap = BitmapFactory.decodeResource(resources, R.drawable.subscription_settings_banner_glare) ?: return
		val bitmapWidth = bitmap.width
		val bitmapHeight = bitmap.height

		val itemWidth = measuredWidth
		val itemHeight = measuredHeight

		// Crop to fit image to fill the view
		var scale: Float
		var cropX = 0f
		var cropY = 0f
		// Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled to the
		// item height and centered horizontally (cropX ≤ 0); otherwise it is scaled to the width
		// and centered vertically (cropY ≤ 0).
		if (bitmapWidth * itemHeight > itemWidth * bitmapHeight) {
			scale = itemHeight.toFloat() / bitmapHeight.toFloat()
			cropX = (itemWidth.toFloat() - bitmapWidth.toFloat() * scale) * 0.5f
		} else {
			// Example: for a 400x100 bitmap and a 1000x200 item, 80000 is not above 100000, so
			// scale is 2.5 and cropY is (200 - 250) * 0.5 = -25.
			scale = itemWidth.toFloat() / bitmapWidth.toFloat()
			cropY = (itemHeight.toFloat() - bitmapHeight.toFloat() * scale) * 0.5f
		}

		// Create the transformation matrix
		val matrix = Matrix().apply {
			// Scale uniformly
			setScale(scale, scale)
			postTranslate(cropX.roundToInt().toFloat(), cropY.roundToInt().toFloat())
		}

		// Define the cropping region, centering it when it would exceed the bitmap
		val left = -cropX.roundToInt()
		// Negating the offsets gives a start in source pixels; in the example top is 25.
		val top = -cropY.roundToInt()
		// This is the source region that scales back to the item size: 1000 / 2.5 = 400 wide and
		// 200 / 2.5 = 80 high.
		val cropWidth = (itemWidth / scale).roundToInt()
		val cropHeight = (itemHeight / scale).roundToInt()

		// In the example, top 25 + 80 reaches past 100, so y becomes (100 - 80) * 0.5 = 10, and x
		// becomes 0 since 0 + 400 reaches 400. The 400x80 region scaled by 2.5 yields a 1000x200
		// bitmap.
		val croppedBitmap = Bitmap.createBitmap(bitmap,
			if (left + cropWidth >= bitmapWidth) ((bitmapWidth - cropWidth) * 0.5f).roundToInt() else left,
			if (top + cropHeight >= bitmapHeight) ((bitmapHeight - cropHeight) * 0.5f).roundToInt() else top,
			cropWidth, cropHeight, matrix, true)
		// The decoded source is freed once cropped; only croppedBitmap lives on in the glare
		// layer.
		bitmap.recycle()

		// Rebuilt each pass from the stored orientation and colors, so values set by
		// setBackgroundColor persist.
		val gradient = GradientDrawable(gradientOrientation, gradientColors)
		val overlay = checkNotNull(ContextCompat.getDrawable(getContext(), R.drawable.subscription_settings_banner_background))
		val glareOverlay = BitmapDrawable(resources, croppedBitmap)
		backgroundDrawable = LayerDrawable(arrayOf(gradient, overlay, glareOverlay)).apply { setId(0, layerId) }
		// With no mask layer, the ripple is masked against the composite of the three content
		// layers.
		background = RippleDrawable(rippleColor, backgroundDrawable, null)

		// Rounded outline so the elevation shadow follows the banner's corners
		outlineProvider = object : ViewOutlineProvider() {
			override fun getOutline(view: View, outline: Outline) {
				// Uses the view's size at the time the outline is queried, with the 7dp corner
				// radius.
				outline.setRoundRect(0, 0, view.width, view.height, outlineRadius)
			}
		}
		setElevation(elevation)
	}

	override fun setBackgroundColor(color: Int) {
		// Forces a TOP_BOTTOM gradient of two equal stops, for example blue gives [blue, blue],
		// which is a solid fill.
		gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
		gradientColors = intArrayOf(color, color)
		val gradient = GradientDrawable(gradientOrientation, gradientColors)
		// Before the first measure pass there are no layers yet: the stored orientation and colors
		// give the solid fill when measures build them.
		if (::backgroundDrawable.isInitialized) backgroundDrawable.setDrawableByLayerId(layerId, gradient)
	}

	fun setRippleColor(@ColorInt color: Int) {
		// Stored so that the RippleDrawable rebuilt on the next measure pass keeps this color; the
		// current ripple is updated as well.
		rippleColor = ColorStateList.valueOf(color)
		(background as? RippleDrawable)?.let { it.setColor(rippleColor) }
	}

	fun setText(text: String) {
		// The field is read only during construction; the text view is what displays the change.
		this.text = text
		textView.text = text
	}

	fun setTextColor(@ColorInt color: Int) {
		// As with setText, the field is read only during construction and the text view shows the
		// new color.
		textColor = color
		textView.setTextColor(color)
	}
}
