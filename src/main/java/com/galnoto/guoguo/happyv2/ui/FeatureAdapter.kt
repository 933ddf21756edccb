/*
 * Shows the feature buttons as a horizontal row of images sorted by their sort value, each image
 * sized from a width the parent pushes in. The parent measures the row and calls setItemWidth.
 * Every bind then applies that width, derives the height, and picks a day or night image path from
 * the button id. Taps go to the click lambda.
 */
package com.galnoto.guoguo.happyv2.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.SvgaPath
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.R
import com.galnoto.guoguo.entity.HappyRecommendButton

internal class FeatureAdapter(private val click: (HappyRecommendButton) -> Unit) :
    RecyclerView.Adapter<FeatureAdapter.Holder>() {

    /**
     * Holds the sorted copy made by submit; nothing else changes it.
     */
    private val items = mutableListOf<HappyRecommendButton>()
    /**
     * 0 means no width has been set yet, and bind then leaves the inflated size untouched.
     */
    private var itemWidth = 0

    override fun getItemCount(): Int = items.size

    /**
     * Ignores non-positive and unchanged widths, so repeated calls from the parent's layout passes
     * do not rebind every item.
     */
    fun setItemWidth(value: Int) {
        if (value > 0 && value != itemWidth) {
            itemWidth = value
            notifyDataSetChanged()
        }
    }

    fun submit(values: List<HappyRecommendButton>) {
        items.clear()
        // Buttons without a sort value go last. sortedBy is stable, so ties keep the order they
        // were given in.
        items.addAll(values.sortedBy { it.sort ?: Int.MAX_VALUE })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_happy_v2_feature,
            parent,
            false,
        )
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The last position is flagged so that item gets no trailing gap.
        holder.bind(items[position], position == items.lastIndex)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.findViewById<ImageView>(R.id.featureImage)!!

        fun bind(item: HappyRecommendButton, last: Boolean) {
            if (itemWidth > 0) {
                // For an itemWidth of 164 the height is 164 * 56 / 82 = 112, with integer
                // division.
                val params = image.layoutParams as ViewGroup.MarginLayoutParams
                params.width = itemWidth
                // Keep the 82:56 aspect ratio of the feature artwork.
                params.height = itemWidth * 56 / 82
                // Only the last item drops the 6dp end margin, so the row ends flush with the
                // list.
                params.marginEnd = if (last) 0 else DimensionUtils.dp2px(6)
                image.layoutParams = params
            }
            GlideUtils.loadImage(featureImage(item.id), image)
            image.contentDescription = item.name
            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener { click(item) }
        }

        /**
         * Returns an empty string for a null or blank id. Otherwise it returns the happy_feature
         * base path, the trimmed id, "_dark" in night mode and ".png"; for example, id "vip" at
         * night ends in "vip_dark.png".
         */
        private fun featureImage(id: String?): String {
            val key = id.orEmpty().trim()
            if (key.isBlank()) return ""
            val suffix = if (SKinManager.isNightMode()) "_dark" else ""
            return "${SvgaPath.happy_feature}$key$suffix.png"
        }
    }
}
