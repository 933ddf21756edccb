package com.galnoto.guoguo.adapter

import cn.calravio.common.core.data.ItemFilterBean
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeGameFilterBinding

class HomeGameFilterAdapter :
    BaseQuickAdapter<ItemFilterBean, BaseDataBindingHolder<ItemHomeGameFilterBinding>>(R.layout.item_home_game_filter) {


    /**
     * This is the icon's side length, 8 dp converted once per adapter. Both bounds use it, so the
     * icon is square.
     */
    private val wh = DimensionUtils.dp2px(8)
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeGameFilterBinding>,
        item: ItemFilterBean
    ) {
        holder.dataBinding?.let {

            // The selected state is set before the label is rebuilt on a full bind.
            it.filterText.isSelected = item.isSelected
            SpanUtils
                .with(it.filterText)
                .append(item.name ?: "")
                //加粗第一个
                .run {
                    // A row with no adapter position (-1) is not treated as the first row.
                    if (holder.bindingAdapterPosition == 0) {
                        this.setBold()
                    } else {
                        this
                    }
                }.run {
                    // The icon is added only when isPrce is true and the drawable resolves; a
                    // missing drawable leaves the text alone instead of failing.
                    if (item.isPrce()) {
                        val drawableResource = getDrawableResource(R.drawable.ic_game_filter_jt)
                        if (drawableResource == null)
                            this
                        else {
                            // A Drawable has zero size until its bounds are set, so they are set
                            // to wh by wh.
                            drawableResource.setBounds(0, 0, wh, wh)
                            this.appendImage(drawableResource, 2)
                        }
                    } else this
                }
                .create()

            // This is set on every bind, so a recycled view that moves away from position 0 loses
            // the fake bold.
            it.filterText.paint.isFakeBoldText = (holder.bindingAdapterPosition == 0)

        }



    }

    /**
     * The payload path rebuilds the label with colours and a font chosen by selection, and keeps
     * the same icon rule as the full bind.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeGameFilterBinding>,
        item: ItemFilterBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {
            SpanUtils
                .with(it.filterText)
                .append(item.name ?: "")
                .run {
                    if (item.isSelected) {
                        // A selected item gets the dark colour and a medium font family; an
                        // unselected item only changes colour.
                        this.setForegroundColor(AppResourcesUtil.getColor(R.color.color_222222)).setFontFamily("sans-serif-medium")
                    } else {
                        this.setForegroundColor(AppResourcesUtil.getColor(R.color.color_8D959F))
                    }
                }.run {
                    if (item.isPrce()) {
                        val drawableResource = getDrawableResource(R.drawable.ic_game_filter_jt)
                        if (drawableResource == null)
                            this
                        else {
                            drawableResource.setBounds(0, 0, wh, wh)
                            this.appendImage(drawableResource, 2)
                        }
                    } else this
                }
                .create()
            // Here the selected state is set after the text, the opposite order from the full
            // bind.
            it.filterText.isSelected = item.isSelected
            it.filterText.paint.isFakeBoldText = (holder.bindingAdapterPosition == 0)
        }
    }
}
