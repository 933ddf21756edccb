/*
 * Binds each follower entry into a list row showing identity, follow state and a live badge, and
 * forwards taps to an OnItemListner set by the caller. Identity follows a priority: banned users
 * get a placeholder, mysterious persons show their masked persona, and others show their own
 * profile. The adapter changes no data itself; follow, chat, room and home-page actions are all
 * left to the listener.
 */
package cn.calravio.usercenter.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.calravio.common.core.data.WearingResources
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.UserFansBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserFansBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvimex.im.nimlib.utils.getString

class UserFansAdapter :
    BaseQuickAdapter<UserFansBean, BaseDataBindingHolder<ModuleUsercenterItemUserFansBinding>>(R.layout.module_usercenter_item_user_fans) {
    private fun getHeadFrameImage(decorate: List<WearingResources?>?): String {
        return decorate?.takeIf { it.isNotEmpty() }?.find { it?.category == "avatar" }?.animationUrl
            ?: ""
    }

    /**
     * Null until setOnItemListner is called; every callback goes through ?. so taps are ignored
     * while it is unset.
     */
    private var onItemListener: OnItemListner? = null

    fun setOnItemListner(onItemListner: OnItemListner) {
        this.onItemListener = onItemListner
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserFansBinding>,
        item: UserFansBean,
    ) {
        // If the holder has no binding, nothing in the row is updated.
        holder.dataBinding?.run {
            item.userInfo?.apply {
                // The ban check runs first, so a banned user who is also a mysterious person still
                // shows the banned placeholder.
                if (isBan == true) {
                    imgAvatar.setHeadResource(R.mipmap.img_error_holder_circle)
                    txtName.text = getString(R.string.banned_nickname)
                    guizhuicon?.isVisible = false
                } else {
                    if (isMysteriousPerson()) {
                        txtName.text = guiZu?.mysteriousPerson?.name
                        imgAvatar.showHead(guiZu?.mysteriousPerson?.avatar)
                        // The noble icon appears only for a non-empty logo, and the image loads
                        // only in that case.
                        guizhuicon?.isVisible = !TextUtils.isEmpty(guiZu?.mysteriousPerson?.logo)
                        if (guizhuicon?.isVisible == true) {
                            GlideUtils.loadImage(guiZu?.mysteriousPerson?.logo, guizhuicon)
                        }
                    } else {
                        imgAvatar.showHead(avatar, "", isDynamicAvatar)
                        // A null name is drawn as empty text, ellipsized against a limit of 110f.
                        txtName.setEllipsizedText(name ?: "", 110f)
                        guizhuicon?.isVisible = !TextUtils.isEmpty(guiZu?.guiZu?.logo)
                        if (guizhuicon?.isVisible == true) {
                            GlideUtils.loadImage(guiZu?.guiZu?.logo, guizhuicon)
                        }
                    }
                }
            }

            item.fansRelation?.apply {
                // Listeners are reassigned on every bind, replacing those left from the row's
                // previous item; the position is looked up with getItemPosition when tapped, not
                // captured at bind time.
                if (fans == true) {
                    tvAttention.isSelected = false
                    tvAttention.text = context.getString(R.string.focus_already)
                    tvAttention.setOnClickListener {
                        if (ClickUtils.isClickAvalible()) {
                            onItemListener?.unfollow(from, getItemPosition(item))
                        }
                    }
                } else {
                    tvAttention.isSelected = true
                    tvAttention.text = context.getString(R.string.focus_together)
                    tvAttention.setOnClickListener {
                        if(ClickUtils.isClickAvalible()) {
                            onItemListener?.follow(from, getItemPosition(item))
                        }
                    }
                }
            }
            // The live badge and ripple appear only for a non-empty roomId and a user who is not
            // online-invisible; a null userInfo counts as visible.
            if (!item.roomId.isNullOrEmpty() && item.userInfo?.onlineInvisible() != true) {
                imgLiving.isGone = false
                sivRipple.isGone = false
                ImageLoader.withWebp(context, sivRipple, R.drawable.chatting)
                imgLiving.visibility = View.VISIBLE
            } else {
                imgLiving.isGone = true
                sivRipple.isGone = true
            }
            rlUser.clickWithTrigger {
                // Mysterious persons cannot be messaged: a centered toast shows instead of the
                // chat callback.
                if (item.userInfo?.isMysteriousPerson() == true) {
                    ToastUtils.showCenter(AppResourcesUtil.getString(R.string.to_chat_user_is_mysterious))
                } else {
                    onItemListener?.toChat(item.userInfo?.uid, item.userInfo?.name)
                }
            }
            rlLiveRoom.setOnClickListener {
                // This is the exact negation of the live-badge test, so the tap leads to the live
                // room only when the badge is visible; otherwise it opens the home page, or shows
                // a toast for mysterious persons.
                if (item.roomId.isNullOrEmpty() || item.userInfo?.onlineInvisible() == true) {
                    if(item.userInfo?.isMysteriousPerson() == true){
                        ToastUtils.showCenter(AppResourcesUtil.getString(R.string.the_user_is_mysterious))
                    }else {
                        onItemListener?.toPersonalHomePage(item.userInfo?.uid)
                    }
                } else {
                    onItemListener?.toLiveRoom(item.roomId, item.userInfo?.uid, item.userInfo?.name)
                }
            }
        }
    }
}
