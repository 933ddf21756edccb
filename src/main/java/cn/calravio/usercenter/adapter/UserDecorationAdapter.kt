/*
 * Binds decoration grid cells: image, name, selection state, a status icon and an optional text.
 * The status icon depends on two fields together, isGet and status, and every view is set on each
 * bind so recycled cells carry nothing over.
 */
package cn.calravio.usercenter.adapter

import android.view.View
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.DecorationInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserDecorationBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserDecorationAdapter(val type: String) :
    BaseQuickAdapter<DecorationInfoBean, BaseDataBindingHolder<ModuleUsercenterItemUserDecorationBinding>>(
        R.layout.module_usercenter_item_user_decoration
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserDecorationBinding>,
        item: DecorationInfoBean
    ) {
        val binding = holder.dataBinding ?: return
        // Selection lives on the item, so the caller changes isSelected and rebinds to move the
        // highlight.
        binding.rootLayout.isSelected = (item.isSelected)
        GlideUtils.loadImage(item.imageUrl, binding.img)
        binding.tvName.text = item.name ?: ""
        // Three outcomes. isGet true with status "on" shows the in-use icon. isGet true with any
        // other status shows the awarded icon. isGet false or null hides the icon with INVISIBLE,
        // so the cell keeps its layout.
        if (item.isGet != true || item.status != "on") {
            if (item.isGet == true) {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setImageResource(R.mipmap.icon_decoration_awarded2)
            } else {
                binding.tvStatus.visibility = View.INVISIBLE
            }
        } else {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.setImageResource(R.mipmap.icon_decoration_in_use2)
        }
        // tvText shows a non-empty text. An empty text clears it.
        if (item.text.equals("", false).not()) {
            // A null text is not equal to "" and also lands here, which leaves the TextView empty.
            binding.tvText.text = item.text
        } else {
            binding.tvText.text = ""
        }
    }
}
