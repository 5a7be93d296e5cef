/*
 * Builds a drawer entry whose background is a ripple over two layers: a diagonal gradient and a
 * foreground drawable. The colors come from XML attributes, and they can be changed later by
 * swapping the tagged gradient layer. Clicks go through the listener returned by
 * getOnClickListener, which is installed on attach through the superclass setter because the
 * public setter is routed to fail. On attach, visibility follows the subscription service's banner
 * flag. When a lifecycle owner exists, it is refreshed again on subscription updates and when a
 * purchase restore starts or finishes.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import com.zenrolio.foundation.android.userinteraction.subscription.R

import ui.drawer.items.DrawerItemClickListener

import extensions.fail

import purchase.ISubscriptionListener
import purchase.ProductParcel
import purchase.SubscriptionEvent
import purchase.SubscriptionStateParcel

import subscription.SubscriptionService

import theme.resolveColorStateList

open class SubscriptionDrawerListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : DrawerTextItem(context, attrs, defStyleAttr) {

	/**
	 * Tags the gradient layer at index 0 so setGradientBackground can swap it without rebuilding
	 * the foreground or the ripple.
	 */
	private val layerId = View.generateViewId()
	private val backgroundLayer: LayerDrawable
	private val clickListener: DrawerItemClickListener

	/**
	 * Default palette, kept only when XML gives neither backgroundColors nor backgroundColor.
	 */
	private var gradientColors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)

	init {
		// The theme's highlight color is the ripple default; an app:rippleColor attribute
		// overrides it below.
		var rippleColor = getContext().resolveColorStateList(androidx.appcompat.R.attr.colorControlHighlight)
		context.withStyledAttributes(attrs, R.styleable.SubscriptionDrawerListItem) {
			// -1 marks an absent attribute for both color reads below.
			var colors = getResourceId(R.styleable.SubscriptionDrawerListItem_backgroundColors, -1)
			if (colors != -1) {
				gradientColors = resources.getIntArray(colors)
			}

			val color = getColor(R.styleable.SubscriptionDrawerListItem_backgroundColor, -1)
			// Setting both backgroundColors and backgroundColor fails construction with this
			// message.
			check(color == -1 || colors == -1) {
				"Specify either \"app:backgroundColors\" or \"app:backgroundColor\"."
			}
			if (color != -1) {
				// A single color becomes a two-stop gradient of that color, giving a solid fill
				// while keeping the gradient layer in place.
				gradientColors = intArrayOf(color, color)
			}

			getColorStateList(R.styleable.SubscriptionDrawerListItem_rippleColor)?.let {
				rippleColor = it
			}
		}

		// An opaque rectangular mask confines the ripple to the item's bounds.
		val mask = ShapeDrawable(RectShape()).apply { setTint(Color.WHITE) }
		val gradient = GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors)
		val foreground = checkNotNull(ContextCompat.getDrawable(getContext(), R.drawable.subscription_drawer_list_item_foreground))
		backgroundLayer = LayerDrawable(arrayOf(gradient, foreground)).apply { setId(0, layerId) }
		background = RippleDrawable(rippleColor, backgroundLayer, mask)

		clickListener = DrawerItemClickListener(context, 1)
	}

	/**
	 * Replaces only the gradient layer; the foreground and ripple stay as built. Fewer than two
	 * colors fail the require.
	 */
	fun setGradientBackground(orientation: GradientDrawable.Orientation, vararg colors: Int) {
		require(colors.size > 1)
		val gradient = GradientDrawable(orientation, colors)
		backgroundLayer.setDrawableByLayerId(layerId, gradient)
	}

	private fun updateVisibility() {
		visibility = if (SubscriptionService.getInstance().config.shouldShowSubscriptionBanner()) View.VISIBLE else View.GONE
	}

	open fun getOnClickListener(): OnClickListener = clickListener
	/**
	 * Any outside listener is routed to fail. The item's own listener is set in onAttachedToWindow
	 * through super.setOnClickListener, which bypasses this override, so subclasses change clicks
	 * by overriding getOnClickListener.
	 */
	final override fun setOnClickListener(listener: OnClickListener?) = fail("setOnClickListener is forbidden!")

	final override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		updateVisibility()
		super.setOnClickListener(getOnClickListener())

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

	override fun setBackgroundColor(color: Int) {
		// A solid color is passed as two equal stops, for example red gives [red, red], so the
		// at-least-two-colors require holds.
		setGradientBackground(GradientDrawable.Orientation.TOP_BOTTOM, color, color)
	}

	/**
	 * Has no effect once the background is no longer a RippleDrawable.
	 */
	fun setRippleColor(@ColorInt color: Int) {
		(background as? RippleDrawable)?.let { it.setColor(ColorStateList.valueOf(color)) }
	}
}
