/*
 * Binds decoration gift cells with a cover image, a name, a count shown as "x" followed by the
 * number, and the selection highlight taken from the item.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.DecorationGiftInfo
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserDecorationGiftBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserDecorationGiftAdapter :
    BaseQuickAdapter<DecorationGiftInfo, BaseDataBindingHolder<ModuleUsercenterItemUserDecorationGiftBinding>>(
        R.layout.module_usercenter_item_user_decoration_gift
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserDecorationGiftBinding>,
        item: DecorationGiftInfo
    ) {
        val binding = holder.dataBinding ?: return
        GlideUtils.loadImage(item.coverUrl, binding.img)
        binding.tvName.text = item.name
        // For example, num 3 shows as "x3".
        binding.tvNum.text = "x" + item.num
        // Set on every bind, like the name and count, so recycled cells don't keep another item's
        // highlight.
        binding.rootLayout.isSelected = item.isSelected
    }
}
