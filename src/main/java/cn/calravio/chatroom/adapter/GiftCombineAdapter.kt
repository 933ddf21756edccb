/*
 * Draws gift-combination options in which adapter position 0 is a custom entry. That entry shows
 * only the custom label, with the item name on a rounded translucent background. Every other
 * position shows the gift count and name instead. Selected items get a highlight background and
 * the rest become transparent.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.setTextToDinABold

class GiftCombineAdapter(giftCombineList: MutableList<GiftCombine>) :
    BaseQuickAdapter<GiftCombine, BaseViewHolder>(R.layout.item_gift_combine, giftCombineList) {
    /**
     * One drawable is shared by all custom cells: a white fill with alpha 0x1A, about 10% opacity,
     * and a 14dp corner radius.
     */
    private val customBg = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(Color.parseColor("#1AFFFFFF"), Color.parseColor("#1AFFFFFF")),
        DimensionUtils.dp2px(14)
    )

    override fun convert(holder: BaseViewHolder, item: GiftCombine) {

        val rootView = holder.getView<ConstraintLayout>(R.id.rootView)


        // Whether a cell is custom depends only on its bound position, not on the item's data.
        val isCustomPosition = holder.bindingAdapterPosition == 0


        val combineNumView = holder.getView<TextView>(R.id.combineNum).apply {
            visibility = if (isCustomPosition) View.GONE else View.VISIBLE
        }

        val combineNameView = holder.getView<TextView>(R.id.combineName).apply {
            visibility = if (isCustomPosition) View.GONE else View.VISIBLE
        }

        // A null gift count shows as 0 and a null name as an empty string.
        val num = item.giftNum ?: 0
        combineNumView.setTextToDinABold(num.toString())
        combineNameView.text = item.name ?: ""

        val combineCutsomView = holder.getView<TextView>(R.id.combineCutsom).apply {
            visibility = if (isCustomPosition) View.VISIBLE else View.GONE
            // Text and background are set only for the custom cell; on other positions the view is
            // hidden, so any old text it holds is not seen.
            if (isCustomPosition) {
                text = item.name ?: ""
                background = customBg
            }
        }

        // The background is set on both branches because holders are recycled between selected and
        // unselected items.
        if (item.select) {
            rootView.setBackgroundResource(R.drawable.bg_shape_combine)
        } else {
            rootView.setBackgroundResource(android.R.color.transparent)
        }
    }
}
