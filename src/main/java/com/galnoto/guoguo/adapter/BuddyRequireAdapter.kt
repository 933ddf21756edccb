/*
 * Renders each Conditions entry as a rounded text chip whose background and text colour show
 * whether the item is selected. Both chip drawables and both colours are built once per adapter
 * and shared by every row. Any bind, full or with payloads, ends in the same full redraw of the
 * chip.
 */
package com.galnoto.guoguo.adapter

import cn.calravio.common.bean.Conditions
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemFindBuddyRequireBinding

class BuddyRequireAdapter: BaseQuickAdapter<Conditions,BaseDataBindingHolder<ItemFindBuddyRequireBinding>>(
    R.layout.item_find_buddy_require) {

    /**
     * Both shape drawables use a 10dp corner radius, so selected and unselected chips keep the
     * same outline and only the fill changes.
     */
    private val nlrmalBg = getColorResource(R.color.color_F6F6F6_skin_1AF6F6F6).let {
        ShapeDrawableUtil.getShapeDrawable(it, DimensionUtils.dp2px(10))
    }
    private val selectBg = getColorResource(R.color.color_1A0FE7CC_skin_335C99FF).let {
        ShapeDrawableUtil.getShapeDrawable(it, DimensionUtils.dp2px(10))
    }

    private val normalColor = getColorResource(R.color.color_999999_skin_99ffffff)
    private val selectColor = getColorResource(R.color.color_0FE7CC_skin_5C99FF)
    public override fun convert(
        holder: BaseDataBindingHolder<ItemFindBuddyRequireBinding>,
        item: Conditions,
        payloads: List<Any>
    ) {
        // A non-empty payload list redraws the whole chip through the full bind; an empty list
        // does nothing here.
        if (payloads.isNotEmpty()) {
            convert(holder, item)
        }
    }

    public override fun convert(
        holder: BaseDataBindingHolder<ItemFindBuddyRequireBinding>,
        item: Conditions
    ) {
        // If the holder has no binding, the row is left unchanged. isSelected picks both the
        // background and the text colour, so the two always agree.
        holder.dataBinding?.run {
            this.textView.background = if (item.isSelected) selectBg else nlrmalBg
            this.textView.setTextColor(if (item.isSelected) selectColor else normalColor)
            this.textView.text = item.name
            this.textView.invalidate()
        }
    }
}
