/*
 * Binds a mixed list to a RecyclerView: CharSequence items become title rows and Feature items
 * become feature cards. Each layout resource id doubles as a view type, so onCreateViewHolder just
 * inflates the viewType it gets, and onBindViewHolder branches on the same id. Title rows place
 * the item inside a localized template, keeping its color span when possible. Feature rows fill a
 * view binding from resource ids.
 */
package com.zenrolio.foundation.android.userinteraction.promotion

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.getSpans
import androidx.recyclerview.widget.RecyclerView
import app.extensions.bindViewHolder
import app.ui.binding.ViewHolderBinder
import com.zenrolio.foundation.android.userinteraction.promotion.config.Feature
import com.zenrolio.foundation.android.userinteraction.promotion.databinding.ItemPromotionFeaturesFeatureBinding

internal class PromotionFeaturesAdapter(
    private val items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any item that is neither a CharSequence nor a Feature throws as soon as the list asks for
     * its type.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is CharSequence -> R.layout.item_promotion_features_title
            is Feature -> R.layout.item_promotion_features_feature
            else -> throw IllegalArgumentException()
        }

    /**
     * Both view types share one holder class; its binding is lazy and is only touched for feature
     * rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val holder = holder as FeatureViewHolder
        when (getItemViewType(pos)) {
            R.layout.item_promotion_features_title -> {
                val item = items[pos] as CharSequence
                val view = holder.itemView as TextView
                val context = view.context
                // Puts the title, with its single color span, in place of the "app_name" annotation of the template
                val formattedText =
                    if (item is SpannedString) {
                        // singleOrNull means a title with no color span, or with more than one,
                        // falls back to the plain format below.
                        val colorSpan = item
                            .getSpans<ForegroundColorSpan>(0, item.length)
                            .singleOrNull()
                        if (colorSpan != null) {
                            val colorStart = item.getSpanStart(colorSpan)
                            val colorEnd = item.getSpanEnd(colorSpan)
                            // The template must be a SpannedString holding an Annotation whose
                            // value is "app_name"; otherwise the fallback is used.
                            val appNameTemplate = context.getText(R.string.features_promotion_whats_new)
                            if (appNameTemplate is SpannedString) {
                                appNameTemplate
                                    .getSpans<Annotation>(0, appNameTemplate.length)
                                    .firstOrNull { annotation -> annotation.value == "app_name" }
                                    ?.let { annotation ->
                                        val start = appNameTemplate.getSpanStart(annotation)
                                        val end = appNameTemplate.getSpanEnd(annotation)
                                        // The item replaces the annotated range, so its color span
                                        // shifts by start. For example, an annotation at 9 to 17
                                        // and a color span at 4 to 7 in the item give a span at 13
                                        // to 16 in the result.
                                        SpannableString(appNameTemplate.replaceRange(start, end, item)).apply {
                                            setSpan(
                                                colorSpan,
                                                colorStart + start,
                                                start + colorEnd,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    }
                            } else
                                null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // getString returns a plain String, so the fallback keeps the item's text but
                // drops its coloring.
                view.text = formattedText ?: context.getString(R.string.features_promotion_whats_new, item)
            }

            R.layout.item_promotion_features_feature -> {
                val item = items[pos] as Feature
                with(holder.binding) {
                    val context = holder.view.context
                    // Feature fields hold resource ids, so the text is resolved from the row's own
                    // context.
                    title.text = context.getString(item.title)
                    icon.setImageResource(item.iconRes)
                    description.text = context.getString(item.description)
                    // Both branches set visibility, because a recycled holder may still show the
                    // label from a bonus feature it displayed before.
                    if (item.isBonus) {
                        type.text = context.getString(R.string.localization_premium)
                        type.visibility = View.VISIBLE
                    } else
                        type.visibility = View.GONE
                }
            }

            else -> error("Something went wrong")
        }
    }

    override fun getItemCount(): Int = items.size

    class FeatureViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created on first access and cached per holder.
         */
        val binding by bindViewHolder {
            ViewHolderBinder(ItemPromotionFeaturesFeatureBinding::class.java)
                .bind(this)
        }
    }
}
