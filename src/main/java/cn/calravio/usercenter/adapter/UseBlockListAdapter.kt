/*
 * Binds blocked-user rows with avatar, name, a gender icon and a button. The button hands the
 * row's user to the remove callback of the registered listener.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserBlockListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UseBlockListAdapter :
    BaseQuickAdapter<UserInfo, BaseDataBindingHolder<ModuleUsercenterItemUserBlockListBinding>>(
        R.layout.module_usercenter_item_user_block_list
    ) {

    private var onItemListener: OnItemClickListner? = null


    /**
     * remove takes a nullable user, though convert always passes the non-null bound user.
     */
    interface OnItemClickListner {
        fun remove(user: UserInfo?)
    }

    /**
     * 屏蔽
     */
    fun setOnItemListener(l: OnItemClickListner) {
        onItemListener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserBlockListBinding>,
        user: UserInfo
    ) {
        val binding = holder.dataBinding ?: return
        GlideUtils.loadAvatar(binding.imgAvatar, user.avatar, user.isDynamicAvatar)
        binding.txtName.text = user.name
        // Only a sex equal to Gender.FEMALE.type gets the female icon. Any other value, including
        // an unknown or missing one, shows the male icon.
        val resource = if (user.sex == Gender.FEMALE.type) {
            R.mipmap.icon_gender_female
        } else {
            R.mipmap.icon_gender_male
        }
        binding.imgHeadGender.setImageResource(resource)
        // Always selected, so the button keeps its selected look on every row.
        binding.btnFocus.isSelected = true
        binding.btnFocus.setOnClickListener {
            // Taps are ignored whenever ClickUtils.isClickAvalible returns false; otherwise the
            // captured user goes to remove, and nothing happens if no listener is set.
            if (!ClickUtils.isClickAvalible()) return@setOnClickListener
            onItemListener?.remove(user)
        }
    }
}
