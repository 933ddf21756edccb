/*
 * Binds system message rows to a data-bound item layout and decides, per row, whether the row is
 * shown at all. convert fills three text views from the item's update time, title and content. It
 * then walks an if-else chain: rows with a redirect URL, or whose content contains the "在线客服"
 * literal, are shown; rows whose type matches one of the listed SystemMessageType entries are
 * shown; every other row is collapsed. The click callback is registered through
 * setOnBtnClickListener and is read only when a row is tapped, so it can be set before or after
 * data arrives.
 */
package cn.calravio.usercenter.adapter

import android.view.View
import cn.calravio.common.extension.value
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.SystemMessageBean
import cn.calravio.usercenter.data.SystemMessageType
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSystemMessageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SystemMessageAdapter :
    BaseQuickAdapter<SystemMessageBean, BaseDataBindingHolder<ModuleUsercenterItemSystemMessageBinding>>(
        R.layout.module_usercenter_item_system_message
    ) {

    /**
     * Nullable, so a tap made before any listener is set does nothing.
     */
    private var listener: OnBtnClickListener? = null


    /**
     * Receives the bound item of the tapped row, so the caller can act on its redirect URL or
     * type.
     */
    interface OnBtnClickListener {
        fun onClick(item: SystemMessageBean)
    }

    /**
     * 跳转
     */
    fun setOnBtnClickListener(l: OnBtnClickListener) {
        this.listener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemSystemMessageBinding>,
        item: SystemMessageBean
    ) {
        val binding = holder.dataBinding ?: return
        // The views are filled as written: textContent gets the formatted update time, textAction
        // the title and textTime the content.
        binding.textContent.text = TimeUtils.convertTimeToFormat(item.updateTime.value())
        binding.textAction.text = item.title.toString()
        binding.textTime.text = item.content.toString()
        // Cleared on every bind because holders are recycled, and a row last bound as UNDERAGE
        // would otherwise keep its title.
        binding.textTitle.text = ""
        //如果跳转链接为空、不包含在线客服且没有类型，默认不显示
        if (item.redirectUrl.isNullOrEmpty() && item.content.toString().contains("在线客服")
            .not()
            && item.type.isNullOrEmpty()
        ) {
            binding.divider.visibility = View.INVISIBLE
            // GONE collapses the row so it takes no height, but the item still holds its position
            // in the adapter list.
            binding.rootLayout.visibility = View.GONE
        } else if (item.redirectUrl.isNullOrEmpty().not() || item.content.toString()
                .contains("在线客服")
        ) {
            // This branch is checked before any type, so order decides the outcome. For example,
            // an UNDERAGE row with a non-empty redirectUrl is shown here and never gets its title.
            binding.rootLayout.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.LEVEL_UP.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.LEVEL_UP_WEALTH.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.LEVEL_UP_CHARM.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.ORDER.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.OPENLIVE.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.GUILD.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.RECHARGE_FIRST.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.GIFT_GIVE.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.UNDERAGE.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
            // Only this type gives textTitle a title; every other row has it cleared above.
            binding.textTitle.text = "实名认证"
        } else if (item.type == SystemMessageType.CHECK_IN_BACK.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else if (item.type == SystemMessageType.FOLLOW.type) {
            binding.divider.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
        } else {
            // Fallback: a non-empty type not listed above, with no redirect URL and no literal, is
            // collapsed like the first branch. For example, type "xyz" is hidden.
            binding.divider.visibility = View.INVISIBLE
            binding.rootLayout.visibility = View.GONE
        }
        // Set on every bind, collapsed rows included, so the lambda captures the current item
        // rather than one left over from a recycled holder.
        binding.rootLayout.setOnClickListener {
            listener?.onClick(item)
        }
    }
}
