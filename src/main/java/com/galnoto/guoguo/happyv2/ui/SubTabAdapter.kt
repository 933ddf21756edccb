/*
 * Keeps the enabled sub-tab configs sorted by order and renders each one as a chip whose
 * background, text color and bold weight show whether its id matches the selected id. Callers pass
 * the full list and the current selection to submit, which rebuilds the list, redraws every row
 * and returns the selected position. Tapping a row only hands the item to the click callback, so
 * the highlight moves only when submit is called again.
 */
package com.galnoto.guoguo.happyv2.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource

import com.galnoto.guoguo.R
import com.galnoto.guoguo.happyv2.model.HappySubTabConfig

internal class SubTabAdapter(
    private val click: (HappySubTabConfig) -> Unit
) : RecyclerView.Adapter<SubTabAdapter.Holder>() {

    /**
     * Filtered, sorted copy of the last submitted list; adapter positions index into it.
     */
    private val items = arrayListOf<HappySubTabConfig>()
    /**
     * Compared with each item's id during bind; it stays empty until the first submit.
     */
    private var selected = ""

    /**
     * Returns the selected item's index in the filtered list, or -1 when the id is absent or
     * disabled; for example, orders 3, 1, 2 with the order-2 item selected give 1.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(
        values: List<HappySubTabConfig>,
        selectedId: String
    ): Int {
        items.clear()
        items.addAll(
            values
                .filter { it.enabled }
                .sortedBy { it.order }
        )
        // Set before the refresh so that every rebind sees the new selection.
        selected = selectedId
        notifyDataSetChanged()
        return items.indexOfFirst { it.id == selectedId }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_happy_v2_subtab,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    inner class Holder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val name: TextView =
            view.findViewById<TextView>(R.id.subTabName)!!

        fun bind(item: HappySubTabConfig) {

            val chosen = item.id == selected

            name.text = item.name

            name.background = getDrawableResource(
                if (chosen) {
                    R.drawable.happy_v2_chip_selected
                } else {
                    R.drawable.happy_v2_chip_normal
                }
            )

            name.setTextColor(
                getColorResource(
                    if (chosen) {
                        R.color.color_222222
                    } else {
                        R.color.happy_v2_chip_text_skin
                    }
                )
            )

            name.typeface = Typeface.create(
                Typeface.DEFAULT,
                if (chosen) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                }
            )

            // Replaced on every bind, so a recycled view reports the item it now shows.
            itemView.setOnClickListener {
                click(item)
            }
        }
    }
}
