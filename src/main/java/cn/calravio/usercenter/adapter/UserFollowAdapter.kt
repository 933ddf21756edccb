/*
 * Binds each row of a followed-users list from a UserFansBean. convert picks one of three looks
 * for the avatar, name and noble badge from item.userInfo: banned, mysterious, or normal. It then
 * shows a live indicator when the row has a room and the user is not hidden online. Button and row
 * clicks are forwarded to the OnItemListner stored by setOnItemListener. While no listener is set,
 * follow, chat and non-mysterious row taps do nothing, but the mysterious-user toasts still show.
 */
package cn.calravio.usercenter.adapter

import android.text.TextUtils

import androidx.core.view.isGone
import androidx.core.view.isVisible

import cn.calravio.common.core.data.WearingResources
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.UserFansBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemFocusBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvimex.im.nimlib.utils.getString

class UserFollowAdapter : BaseQuickAdapter<UserFansBean, BaseDataBindingHolder<ModuleUsercenterItemFocusBinding>>(
    R.layout.module_usercenter_item_focus
) {
    private var onItemListener: OnItemListner? = null

    private fun getHeadFrameImage(decorate: List<WearingResources?>?): String {
        if (decorate == null) return ""
        return decorate.find { it?.category == "avatar" }?.animationUrl ?: ""
    }
    fun setOnItemListener(l: OnItemListner) {
        onItemListener = l
    }

    /**
     * Rows are recycled, so each branch sets guizhuicon's visibility itself rather than relying on
     * a default. The ban check comes first, so a banned user who is also mysterious still shows
     * the banned placeholder and name. When userInfo is null, this whole block is skipped.
     */
    override fun convert(holder: BaseDataBindingHolder<ModuleUsercenterItemFocusBinding>, item: UserFansBean) {
        holder.dataBinding?.apply {
            item.userInfo?.let { userInfo ->

                if (userInfo.isBan == true) {
                    imgAvatar.setHeadResource(R.mipmap.img_error_holder_circle)
                    txtName.text = getString(R.string.banned_nickname)
                    guizhuicon.isGone = true
                } else if (userInfo.isMysteriousPerson()) {
                    txtName.text =userInfo.guiZu?.mysteriousPerson?.name
                    imgAvatar.showHead(userInfo.guiZu?.mysteriousPerson?.avatar)

                    if (!TextUtils.isEmpty(userInfo.guiZu?.mysteriousPerson?.logo)) {
                        guizhuicon.isVisible = true
                    } else {
                        guizhuicon.isGone = true
                    }
                    // The visibility set just above decides this, so the logo is loaded only when
                    // its URL is non-empty.
                    if (guizhuicon.isVisible) {
                        GlideUtils.loadImage(userInfo?.guiZu?.mysteriousPerson?.logo, guizhuicon)
                    }

                } else {
                    imgAvatar.showHead(userInfo?.avatar, "", userInfo.isDynamicAvatar)

                    if (!TextUtils.isEmpty(userInfo.guiZu?.guiZu?.logo)) {
                        guizhuicon.isVisible = true
                    } else {
                        guizhuicon.isGone = true
                    }

                    // The name passes through setEllipsizedText with 110f instead of being set
                    // directly. A null name becomes an empty string.
                    txtName.setEllipsizedText(userInfo.name ?: "", 110f)
                    if (guizhuicon.isVisible) {
                        GlideUtils.loadImage(userInfo?.guiZu?.guiZu?.logo, guizhuicon)
                    }
                }


                // Every row with userInfo starts with the follow button unselected.
                btnFocus.isSelected = false
            }
            // The row counts as live only when roomId is non-empty and onlineInvisible() is not
            // true. A null userInfo therefore still counts as live if a room is present.
            if (!item.roomId.isNullOrEmpty() && item.userInfo?.onlineInvisible() != true) {
                imgLiving.isVisible = true
                sivRipple.apply {
                    isVisible = true
                    ImageLoader.withWebp(
                        this@UserFollowAdapter.context,
                        sivRipple,
                        R.drawable.chatting
                    )
                }
            } else {
                imgLiving.isVisible = false
                sivRipple.isVisible = false
            }

            btnFocus.setOnClickListener {
                // The position is looked up when the click happens, not when the row is bound, so
                // it follows later insertions or removals.
                onItemListener?.unfollow(item.uid, getItemPosition(item))
            }
            btnChat.clickWithTrigger {
                if (item.userInfo?.isMysteriousPerson() == true) {
                    ToastUtils.showCenter(AppResourcesUtil.getString(R.string.to_chat_user_is_mysterious))
                } else
                    onItemListener?.toChat(item.userInfo?.uid, item.userInfo?.name)
            }

            // The checks run in priority order. A mysterious user only gets a toast. Otherwise the
            // same live condition used for the indicator opens the room. Anything else opens the
            // personal home page.
            rootLayout.setOnClickListener {
                if (item.userInfo?.isMysteriousPerson() == true) {
                    ToastUtils.showCenter(AppResourcesUtil.getString(R.string.the_user_is_mysterious))
                } else if (!item.roomId.isNullOrEmpty() && item.userInfo?.onlineInvisible() != true) {
                    onItemListener?.toLiveRoom(item.roomId,item.userInfo?.uid,item.userInfo?.name)
                } else onItemListener?.toPersonalHomePage(item.userInfo?.uid)
            }
        }
    }
}
