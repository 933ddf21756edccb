/*
 * Renders a user profile card inside a frame. The inflated binding supplies all child views.
 * layoutViews fills the name, avatar, gender, label and signature from a UserInfo, while
 * setUserCard fills the room entry, online dot and skill chips from a UserCardBean. The two
 * methods write separate views, so they can be called in either order and repeated to rebind.
 * Apart from layoutViews' null-user early exit, each visibility check sets the view on every
 * branch, so state from an earlier bind does not linger. Taps on the avatar and room entry
 * navigate through ARouter paths with string extras.
 */
package com.bralazo.chat.view.viewholder

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cn.calravio.common.R
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.data.UserCardBean
import com.bralazo.chat.databinding.ModuleChatItemUserCardBinding

import org.greenrobot.eventbus.EventBus

class UserCardHolder(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    /**
     * Inflated lazily without a parent; the init block attaches its root, so the binding exists
     * once construction finishes.
     */
    private val mBinding: ModuleChatItemUserCardBinding by lazy {
        ModuleChatItemUserCardBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(mBinding.root)
    }

    /**
     * Does nothing when fromUser is null, leaving whatever a previous call displayed. mSource is
     * passed unchanged as the page source extra when the avatar is tapped.
     */
    fun layoutViews(fromUser: UserInfo?, mSource: String?) {
        if (mBinding != null && fromUser != null) {
            // A banned user gets a fixed nickname string and a local placeholder image instead of
            // the real name and avatar; isBan == true treats null as not banned.
            if (fromUser.isBan == true) {
                mBinding.tvNickName.text = com.solvimex.im.nimlib.utils.getString(R.string.banned_nickname)
                GlideUtils.loadImage(
                    com.bralazo.chat.R.mipmap.img_error_holder_circle,
                    mBinding.imgAvatar
                )
            } else {
                mBinding.tvNickName.text = fromUser.name
                GlideUtils.loadAvatar(mBinding.imgAvatar, fromUser.avatar,fromUser.isDynamicAvatar)
            }
            // Any sex value other than the female type, including unknown values, shows the male
            // icon.
            mBinding.imgGender.setImageResource(if (fromUser.sex == Gender.FEMALE.type) {
                com.bralazo.chat.R.mipmap.ic_game_woman
            } else {
                com.bralazo.chat.R.mipmap.ic_game_man
            })
            if (fromUser.label.isNullOrEmpty()){
                mBinding.imgLabel.visibility = View.GONE
            }else{
                mBinding.imgLabel.visibility = View.VISIBLE
                GlideUtils.loadImage( fromUser.label, mBinding.imgLabel)
            }
            // Null and whitespace-only slogans both become empty here, so both fall back to the
            // default text in the format below.
            val slogan = (fromUser.slogan ?: "").trim()
            mBinding.tvSignature.text = String.format(
                "签名: %s",
                if (slogan.isEmpty()) {
                    "这个人很神秘，什么都没有留下"
                } else slogan)

            // The listener captures this fromUser; a later call replaces it with one bound to the
            // new user.
            mBinding.imgAvatar.setOnClickListener {
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", fromUser.uid)
                    .withString("params_page_source", mSource)
                    .navigation()
            }
        }
    }

    /**
     * A null userCardBean hides the room entry, the online dot and the skill row.
     */
    fun setUserCard(userCardBean: UserCardBean?) {
        if (mBinding != null) {
            val room_id = if (userCardBean != null && userCardBean.roomInfo != null) {
                userCardBean.roomInfo?.roomId
            } else {
                null
            }
            // The room entry shows only when a non-empty roomId exists and the user is not
            // online-invisible; a missing user counts as not invisible here.
            if (TextUtils.isEmpty(room_id)) {
                mBinding.clRoom.visibility = View.GONE
            } else { //是否在线
                val online_invisible_ = (userCardBean != null && userCardBean.user != null
                        && userCardBean.user!!.onlineInvisible())
                if (!online_invisible_) {
                    mBinding.clRoom.visibility = View.VISIBLE
                    if (userCardBean != null && userCardBean.roomInfo != null) {
                        val roomInfo = userCardBean.roomInfo
                        mBinding.tvRoomName.text = ("Ta在的房间: " + roomInfo!!.name)
                        // The handler uses the roomInfo and bean captured at bind time, so it
                        // reflects the data from the last call.
                        mBinding.clRoom.setOnClickListener(OnClickListener { v: View? ->
                            if (AppStringUtils.equals(
                                    roomInfo.roomId,
                                    LiveRoomHolder.getInstance().roomId
                                )
                            ) {
                                // Tapping the room the viewer is already in only shows a toast,
                                // skipping the exit event and navigation.
                                ToastUtils.show("您已在房间中啦")
                                return@OnClickListener
                            }
                            // The exit event is posted before navigating, so subscribers leave the
                            // current room first.
                            EventBus.getDefault().post(ExitRoomEvent(""))
                            var uid: String? = ""
                            val userUid = userCardBean.user?.uid
                            var userName = userCardBean.user?.name

                            // When the card shows the current user, uid stays empty and the name
                            // is cleared, so no follow target is passed; otherwise both carry the
                            // card user's values. For example, viewing another user "u2" sends
                            // follow uid "u2" and that user's name.
                            if (userUid == UserUtils.getUserInfo().uid) {
                                userName = ""
                            } else {
                                uid = userUid
                            }
                            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                                .withString("params_room_id", roomInfo.roomId)
                                .withString("params_room_follow_uid", uid)
                                .withString("params_room_follow_name", userName)
                                .navigation()
                        })
                        GlideUtils.loadCircleImage(roomInfo.cover, mBinding.imgRoom)
                    }
                } else {
                    mBinding.clRoom.visibility = View.GONE
                }
            } //是否在线
            val isOnline = if (userCardBean != null && userCardBean.roomInfo != null) {
                userCardBean.roomInfo?.isOnline == true
            } else {
                false
            }
            // The dot needs roomInfo.isOnline true and a non-null user who is not
            // online-invisible; a null user hides it, unlike the room entry check above.
            if (isOnline) {
                val online_invisible_ = (userCardBean != null && userCardBean.user != null
                        && !userCardBean.user!!.onlineInvisible())
                if (online_invisible_) {
                    mBinding.ivOnline.visibility = View.VISIBLE
                } else {
                    mBinding.ivOnline.visibility = View.GONE
                }
            } else {
                mBinding.ivOnline.visibility = View.GONE
            }

            //技能标签
            val is_online = userCardBean != null
                    && userCardBean.skillLabel != null
                    && userCardBean.skillLabel!!.isNotEmpty()
                    && ((userCardBean.user != null &&
                    userCardBean.user!!.isBan != true)
                    || userCardBean.user == null)
            // Despite its name, is_online is true when there is at least one skill label and the
            // user is either absent or not banned.
            if (is_online) {
                mBinding.llSkill.visibility = View.VISIBLE
                // Clears chips from a previous bind before adding new ones, so rebinding does not
                // duplicate them.
                mBinding.llSkill.removeAllViews()
                if (userCardBean?.skillLabel != null) for (i in userCardBean.skillLabel!!.indices) {
                    val tv = TextView(mBinding.llSkill.context)
                    val height = DimensionUtils.dp2px(22)
                    val horizontal = DimensionUtils.dp2px(10)
                    val vertical = DimensionUtils.dp2px(3)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                    // Only chips after the first get a 6dp left margin, giving gaps between chips
                    // but none at the start; three labels get margins of 0, 6 and 6 dp.
                    if (i > 0) {
                        params.leftMargin = DimensionUtils.dp2px(6)
                    }
                    tv.layoutParams = params
                    tv.setPadding(horizontal, vertical, horizontal, vertical)
                    tv.textSize = 11f
                    tv.setTextColor(getColorResource(com.bralazo.chat.R.color.color_999999_skin_99ffffff))
                    tv.text = userCardBean.skillLabel!![i]
                    tv.setBackgroundDrawable(
                        getDrawableResource(com.bralazo.chat.R.drawable.module_chat_bg_skill_label)
                    )
                    mBinding.llSkill.addView(tv)
                }
            } else {
                mBinding.llSkill.visibility = View.GONE
            }
        }
    }
}
