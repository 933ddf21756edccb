/*
 * Shows a list of gift plans where exactly one row is highlighted, or none when the list is empty.
 * `submitList` replaces the whole list and picks the starting selection. `select` moves the
 * highlight, redraws only the old and new rows and reports the new index through `onSelected`.
 * Each bind redraws a row's background, its paid-diamond line and its gift tiles from scratch, and
 * wires a row tap back to `select`. The selection lives in `selectedPosition` and is read by both
 * binding and `selectedPlan`.
 */
package cn.calravio.chatroom.dialog.redbag.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.databinding.ItemPasswordRedPacketRecommendPlanBinding
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketGiftPlan
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.SizeUtils

class PasswordRedPacketRecommendPlanAdapter(
    private val onSelected: (Int) -> Unit
) : RecyclerView.Adapter<PasswordRedPacketRecommendPlanAdapter.Holder>() {

    /**
     * The adapter owns this list, and `submitList` replaces its contents wholesale.
     */
    private val items = mutableListOf<PasswordRedPacketGiftPlan>()
    /**
     * -1 means nothing is selected. Otherwise it is an index into `items`.
     */
    var selectedPosition = -1
        private set

    /**
     * Falls back to row 0 when the preferred index is out of range. For example, 3 items with
     * preferred 5 selects 0, and an empty list gives -1. `onSelected` is not called here.
     */
    fun submitList(list: List<PasswordRedPacketGiftPlan>, preferredPosition: Int) {
        items.clear()
        items.addAll(list)
        selectedPosition = when {
            preferredPosition in items.indices -> preferredPosition
            items.isEmpty() -> -1
            else -> 0
        }
        // A full refresh is used because every row may have changed content and selection.
        notifyDataSetChanged()
    }

    /**
     * Returns null while nothing is selected.
     */
    fun selectedPlan(): PasswordRedPacketGiftPlan? = items.getOrNull(selectedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemPasswordRedPacketRecommendPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The selected flag is computed at bind time, so `notifyItemChanged` on a row is enough to
        // add or drop its stroke.
        holder.bind(items[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Out-of-range positions, including -1 from a detached holder, and re-tapping the current row
     * are ignored, so `onSelected` fires only on a real change. For example, with row 0 selected,
     * tapping row 2 refreshes rows 0 and 2 and then calls `onSelected(2)`.
     */
    fun select(position: Int) {
        if (position !in items.indices || position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        // Skips the refresh of a previous row when there was no selection before.
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(position)
        onSelected(position)
    }

    inner class Holder(
        private val binding: ItemPasswordRedPacketRecommendPlanBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(plan: PasswordRedPacketGiftPlan, selected: Boolean) {
            // A fresh drawable is built on each bind, so an unselected row never keeps a stroke
            // from its previously bound plan.
            binding.root.background = GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(10F).toFloat()
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(
                    Color.parseColor("#FFEDD9"),
                    Color.parseColor("#FFFFFF")
                )
                if (selected) {
                    setStroke(SizeUtils.dp2px(1F), Color.parseColor("#F1C686"))
                }
            }
            // A null `actualDiamonds` is shown as 0.
            binding.actualDiamonds.text = "实际支付：${plan.actualDiamonds ?: 0L}钻石"
            // Recycled holders still hold tiles from their last plan, so they must be cleared
            // before new ones are added.
            binding.giftContainer.removeAllViews()
            // A null gift list produces no tiles.
            plan.gifts.orEmpty().forEach { gift ->
                binding.giftContainer.addView(
                    FrameLayout(binding.root.context).apply {
                        background = GradientDrawable().apply {
                            cornerRadius = SizeUtils.dp2px(7F).toFloat()
                            setColor(Color.WHITE)
                        }
                        // Each tile is 55dp square with 2dp on each side.
                        layoutParams = LinearLayout.LayoutParams(
                            SizeUtils.dp2px(55F),
                            SizeUtils.dp2px(55F)
                        ).apply {
                            marginStart = SizeUtils.dp2px(2F)
                            marginEnd = SizeUtils.dp2px(2F)
                        }
                        addView(
                            ImageView(binding.root.context).apply {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                                // The 48dp image sits centred inside the 55dp tile.
                                layoutParams = FrameLayout.LayoutParams(
                                    SizeUtils.dp2px(48F),
                                    SizeUtils.dp2px(48F),
                                    Gravity.CENTER
                                )
                                GlideUtils.loadImage(binding.root.context, gift.coverUrl, this)
                            }
                        )
                        addView(
                            TextView(binding.root.context).apply {
                                // A null count is shown as x0.
                                text = "x${gift.num ?: 0}"
                                setTextColor(Color.parseColor("#FF3F3F"))
                                textSize = 9f
                                gravity = Gravity.CENTER
                                includeFontPadding = false
                                maxLines = 1
                                minWidth = DimensionUtils.dp2px(20)
                                typeface = Typeface.DEFAULT_BOLD
                                background = GradientDrawable().apply {
                                    cornerRadius = SizeUtils.dp2px(7F).toFloat()
                                    setColor(Color.WHITE)
                                    setStroke(SizeUtils.dp2px(1F), Color.parseColor("#FF3F3F"))
                                }
                                setPadding(SizeUtils.dp2px(4F), 0, SizeUtils.dp2px(4F), 0)
                                // The count badge is 14dp tall and pinned to the tile's top-end
                                // corner, over the image.
                                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(14F), Gravity.TOP or Gravity.END).apply {
                                    topMargin = DimensionUtils.dp2px(1)
                                    marginEnd = DimensionUtils.dp2px(2)
                                }
                            }
                        )
                    }
                )
            }
            binding.root.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after items move.
                select(bindingAdapterPosition)
            }
        }
    }
}
