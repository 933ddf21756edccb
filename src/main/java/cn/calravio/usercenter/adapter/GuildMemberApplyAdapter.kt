/*
 * Binds guild join applications to rows showing an avatar, the name passed through
 * AppStringUtils.truncateName with 8, the uid, a gender badge, and agree/reject buttons. Both
 * buttons forward the item's uid to the single OnItemListener stored by setOnItemListener; with no
 * listener set they do nothing. Tapping the avatar routes through ARouter to the user page with
 * the uid as "params_uid".
 */
package cn.calravio.usercenter.adapter

import cn.calravio.common.core.data.Gender
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GuildMemberBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGuildMemberApplyBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GuildMemberApplyAdapter :
    BaseQuickAdapter<GuildMemberBean, BaseDataBindingHolder<ModuleUsercenterItemGuildMemberApplyBinding>>(
        R.layout.module_usercenter_item_guild_member_apply
    ) {

    private var onItemListener: OnItemListener? = null

    fun setOnItemListener(l: OnItemListener) {
        this.onItemListener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemGuildMemberApplyBinding>,
        item: GuildMemberBean,
    ) {
        holder.dataBinding?.apply {
            GlideUtils.loadCircleImage96x96(context, item.avatar, imgAvatar)
            tvSecond.text = AppStringUtils.truncateName(item.name, 8)
            tvFirst.text = String.format("ID: %s", item.uid)
            // Click listeners are set again on every bind, so a recycled row always reports the
            // uid of the item it currently shows.
            btnSecond.setOnClickListener {
                onItemListener?.onReject(item.uid)
            }
            btnFirst.setOnClickListener {
                onItemListener?.onAgree(item.uid)
            }
            // A null sex or any value other than Gender.FEMALE.type shows the male icon.
            if (item.sex != null && item.sex == Gender.FEMALE.type) {
                imgBadge.setImageResource(R.mipmap.icon_gender_female)
            } else {
                imgBadge.setImageResource(R.mipmap.icon_gender_male)
            }
            imgAvatar.setOnClickListener {
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", item.uid)
                    .navigation()
            }
        }
    }

    /**
     * Implemented by the host to act on an application; each call receives only the applicant's
     * uid.
     */
    interface OnItemListener {
        fun onAgree(uid: String)
        fun onReject(uid: String)
    }
}
