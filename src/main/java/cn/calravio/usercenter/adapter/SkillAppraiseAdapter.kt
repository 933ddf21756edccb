/*
 * Binds skill reviews to data-binding rows: avatar, name, update time and text, a divider between
 * rows, and a rating icon and label chosen from the review type. Nothing is bound when the holder
 * has no binding.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.SkillAppraiseBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSkillAppraiseBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SkillAppraiseAdapter :
    BaseQuickAdapter<SkillAppraiseBean, BaseDataBindingHolder<ModuleUsercenterItemSkillAppraiseBinding>>(R.layout.module_usercenter_item_skill_appraise) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemSkillAppraiseBinding>,
        item: SkillAppraiseBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            GlideUtils.loadAvatar(binding.imgAvatar, item.avatar, item.isDynamicAvatar)
            binding.tvNickName.text = item.name ?: ""
            binding.tvTime.text = TimeUtils.transformToDataTime(item.updateTime)
            binding.tvContent.text = item.content
            // 是否显示分割线
            binding.itemDivider.visibility =
                if (holder.adapterPosition != data.size - 1) View.VISIBLE else View.GONE

            // 根据type切换评价
            when (item.type) {
                // Type 1 is "very bad", 2 is "average" and 3 is "satisfied"; any other type leaves
                // the icon and label unchanged.
                1 -> {
                    binding.imgAppraise.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_very_bad_selected)
                    binding.tvAppraise.text = "非常差"
                }

                2 -> {
                    binding.imgAppraise.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_medium_selected)
                    binding.tvAppraise.text = "一般般"
                }

                3 -> {
                    binding.imgAppraise.setImageResource(R.mipmap.module_usercenter_icon_skill_appraise_good_selected)
                    binding.tvAppraise.text = "很满意"
                }
            }
        }
    }
}
