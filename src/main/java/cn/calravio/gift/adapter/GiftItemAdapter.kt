/*
 * Binds gift beans into grid cells showing cover image, name and price, and highlights the bean
 * whose select flag is set. Clicking a cell first tells the listener, which the parent uses to
 * clear every selection. It then marks the clicked bean and repaints that cell's background at
 * once.
 */
package cn.calravio.gift.adapter

import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.gift.R
import cn.calravio.gift.data.GiftBean
import cn.calravio.gift.databinding.ModuleGiftItemGiftBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GiftItemAdapter : BaseQuickAdapter<GiftBean, BaseDataBindingHolder<ModuleGiftItemGiftBinding>>(
    R.layout.module_gift_item_gift,
    null
) {
    interface OnItemClickListener {
        fun onItemClickListener()
    }
    /**
     * Holds a single listener; a later setOnItemClickListener call replaces the earlier one.
     */
    var listener: OnItemClickListener? = null
    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }
    override fun convert(
        holder: BaseDataBindingHolder<ModuleGiftItemGiftBinding>,
        item: GiftBean
    ) {
        holder.dataBinding?.let {
            GlideUtils.loadImage(item.coverUrl, it.giftImage)
            it.giftName.text = item.name ?: ""
            // The price text is the diamonds value followed by the 钻石 suffix, for example 10 gives
            // 10钻石.
            it.giftPrice.text = "${item.diamonds}钻石"
            // Both branches set the background because a recycled cell may still carry another
            // item's highlight.
            if (item.select) {
                it.itemLayout.background = getDrawableResource(R.drawable.module_gift_bg_shape_gift_select)
            } else {
                it.itemLayout.setBackgroundResource(R.color.transparent)
            }
            it.itemLayout.setOnClickListener { layout ->
                listener?.onItemClickListener()
                item.select = true
                layout.background = getDrawableResource(R.drawable.module_gift_bg_shape_gift_select)
            }
        }
    }
}
