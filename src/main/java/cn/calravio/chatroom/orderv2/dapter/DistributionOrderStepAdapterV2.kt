/*
 * Binds each order step row, setting a highlight bar and the name's look from the step's selection
 * and its index. The public mStep is read on every bind to choose which row shows the bar, so rows
 * change only when bound again. Every unselected row after the first is shown locked, with a lock
 * icon, faded colour and smaller text.
 */
package cn.calravio.chatroom.orderv2.dapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemDistrutionOrderStepV2Binding
import cn.calravio.chatroom.entity.DistributionOrderStep
import cn.calravio.common.extension.setCompoundDrawable
import cn.calravio.common.utils.AppResourcesUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 分布下单步骤
 */
class DistributionOrderStepAdapterV2 :
    BaseQuickAdapter<DistributionOrderStep, BaseDataBindingHolder<ItemDistrutionOrderStepV2Binding>>(
        R.layout.item_distrution_order_step_v2
    ) {
    /**
     * A single drawable instance is shared by the bar of every row.
     */
    private val background = AppResourcesUtil.getDrawable(R.drawable.ic_room_order_step_bg)
    /**
     * Text colours from the layout, kept before any row applies the locked colour.
     */
    private var defaultTextColors: ColorStateList? = null
    /**
     * With the default 0, row 0 shows the bar if it is selected; -1 moves the bar to an unselected
     * row 0.
     */
    var mStep = 0
    override fun convert(holder: BaseDataBindingHolder<ItemDistrutionOrderStepV2Binding>, item: DistributionOrderStep) {
        holder.dataBinding?.run {
            // Index of the item in the adapter's data, used for both the mStep check and the
            // first-row check.
            val position = getItemPosition(item)
            // With mStep = 2, only row 2 shows the bar, and only if selected; with mStep = -1,
            // only row 0 shows it, and only while unselected.
            if ((item.isSelected && mStep == position) || (!item.isSelected && mStep == -1 && position == 0)) {
                viewLineStep1.visibility = View.VISIBLE
                viewLineStep1.background = background
            } else {
                viewLineStep1.visibility = View.GONE
            }

            tvName.text = item.name
            tvName.isSelected = item.isSelected
            if (!item.isSelected && position != 0) {
                tvName.setCompoundDrawable(0, 0, R.drawable.ic_room_order_step_lock, 0)
                // Captured once, from the first locked row bound, before its colour is overridden,
                // so unlocked rows can restore it.
                if (defaultTextColors == null) defaultTextColors = tvName.textColors
                tvName.setTextColor(Color.parseColor("#80FFFFFF"))
                tvName.textSize = 16F
            } else {
                // Both branches set size, colour and drawables because holders are reused across rows.
                defaultTextColors?.let { tvName.setTextColor(it) }
                // Unlocked rows use 18 against the locked 16.
                tvName.textSize = 18F
                tvName.setCompoundDrawables(null, null, null, null)
            }
        }
    }

}
