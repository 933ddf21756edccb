/*
 * Binds skill cards through BaseQuickAdapter: convert fills each card from a SkillInfoBean and
 * decides whether an invite button appears. The invite tap is passed out through
 * onViewItemClickListener, which callers assign; while it is null, taps do nothing.
 */
package cn.calravio.usercenter.adapter

import android.view.View
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserpageSkillsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserPageSkillAdapter :
    BaseQuickAdapter<SkillInfoBean, BaseDataBindingHolder<ModuleUsercenterItemUserpageSkillsBinding>>(
        R.layout.module_usercenter_item_userpage_skills
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserpageSkillsBinding>,
        item: SkillInfoBean
    ) {
        holder.dataBinding?.apply {
            // The same logo feeds both the plain avatar image and the circular level image.
            GlideUtils.loadImage(context, item.logo, imgAvatar)
            GlideUtils.loadCircleImage(context, item.logo, imgGameLevel)
            tvName.text = item.name
            tvGameLevel.text = item.duan?.name
            tvPrice.text = item.price.toString()
            // A null priceUnit shows as the text null, because format writes null arguments that
            // way.
            tvUnit.text = "%s".format(item.priceUnit)
            tvPeopleNumber.text = "开黑%s次".format(item.countOrder)
            // No invite button on the user's own skills
            if (item.uid == UserUtils.getUserInfo().uid) {
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                btnInvite.visibility = View.INVISIBLE
            } else {
                btnInvite.visibility = View.VISIBLE
                btnInvite.setOnClickListener {
                    onViewItemClickListener?.onInvite(item)
                }
            }
        }
    }

    var onViewItemClickListener: OnViewItemClickListener? = null

    interface OnViewItemClickListener {
        fun onInvite(info: SkillInfoBean)
    }


}
