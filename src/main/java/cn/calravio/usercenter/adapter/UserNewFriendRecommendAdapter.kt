/*
 * Binds recommended-user rows from UserInfo. Each row shows the avatar (or a rounded placeholder
 * when the URL is empty), the name, an "ID: <uid>" line, a gender icon and an optional label
 * image. Greeting and row taps go to the OnItemClickListner set through setOnItemListner. A tap is
 * forwarded only when ClickUtils.isClickAvalible() returns true.
 */
package cn.calravio.usercenter.adapter

import android.text.TextUtils
import android.view.View

import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserNewFriendsRecommendBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserNewFriendRecommendAdapter : BaseQuickAdapter<UserInfo, BaseDataBindingHolder<ModuleUsercenterItemUserNewFriendsRecommendBinding>>(R.layout.module_usercenter_item_user_new_friends_recommend) {

    /**
     * Callbacks for the two tap targets. Each receives the whole bound UserInfo.
     */
    interface OnItemClickListner {
        fun sayHello(user: UserInfo)
        fun toUserPage(user: UserInfo)
    }

    private var onItemListener: OnItemClickListner? = null

    fun setOnItemListner(onItemListner: OnItemClickListner) {
        this.onItemListener = onItemListner
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserNewFriendsRecommendBinding>,
        item: UserInfo
    ) {
        holder.dataBinding?.apply {
            if (TextUtils.isEmpty(item.avatar)) {
                GlideUtils.loadRoundImage(context,R.mipmap.img_error_holder,24,imgAvatar)
            } else {
                GlideUtils.loadAvatar(imgAvatar, item.avatar, item.isDynamicAvatar)
            }
            txtName.text = item.name
            tvUid.text = String.format("ID: %s", item.uid)

            // Only an exact match with Gender.FEMALE.type gets the female icon. Any other value,
            // including an unset one, shows the male icon.
            val ivGender = if (item.sex == Gender.FEMALE.type) R.mipmap.ic_game_woman
            else R.mipmap.ic_game_man

            imgHeadGender.setImageResource(ivGender)
            // Unlike the follow list, this button is always bound as selected.
            btnFocus.isSelected = true

            // Visibility is set in both branches, so a recycled row never keeps an earlier row's
            // label.
            if (item.label.isNullOrEmpty()) {
                imgLabel.visibility = View.GONE
            } else {
                imgLabel.visibility = View.VISIBLE
                GlideUtils.loadImage(item.label,imgLabel)
            }

            btnFocus.setOnClickListener {
                if (ClickUtils.isClickAvalible()) {
                    onItemListener?.sayHello(item)
                }
            }

            rootLayout.setOnClickListener {
                if (ClickUtils.isClickAvalible()) {
                    onItemListener?.toUserPage(item)
                }
            }
        }
    }
}
