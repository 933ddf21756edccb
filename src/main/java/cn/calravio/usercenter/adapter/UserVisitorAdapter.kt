/*
 * Binds each visitor record to a list row and forwards row taps to one shared listener. convert
 * picks one of three presentations for the visitor's user: banned users get a placeholder avatar
 * and a fixed name, mysterious users show their disguise name, avatar and logo, and everyone else
 * shows their own. It then decides whether to show the live indicator, formats the visit time and
 * installs the click handlers. Until setOnItemClickListener is called, taps do nothing because
 * every callback goes through a null-safe call.
 */
package cn.calravio.usercenter.adapter

import android.text.TextUtils
import android.view.View
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.WearingResources
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.VisitorInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserVisitorBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvimex.im.nimlib.utils.getString

class UserVisitorAdapter :
    BaseQuickAdapter<VisitorInfoBean, BaseDataBindingHolder<ModuleUsercenterItemUserVisitorBinding>>(
        R.layout.module_usercenter_item_user_visitor
    ) {

    private var listener: onItemClikcListener? = null

    /**
     * Returns the animationUrl of the first non-null entry whose category is "avatar", or "" when
     * there is none. The first match returns at once, so for [avatar entry with a null url, avatar
     * entry with "x"] the result is "".
     */
    private fun getHeadFrameImage(decorate: List<WearingResources?>?): String {
        decorate?.forEach {
            if (it?.category == "avatar") {
                return it.animationUrl ?: ""
            }
        }
        return ""
    }

    /**
     * Replaces any earlier listener, so only the last one set receives callbacks.
     */
    fun setOnItemClickListener(l: onItemClikcListener) {
        listener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserVisitorBinding>,
        item: VisitorInfoBean
    ) {
        holder.dataBinding?.run {
            // When userInfo is null, the avatar, name and noble icon are left untouched.
            item.userInfo?.let { userInfo ->
                btnFocus.isSelected = true
                // The ban check comes first, so a banned user who is also mysterious still gets
                // the banned presentation.
                if (userInfo.isBan == true) {
                    imgAvatar.setHeadResource(R.mipmap.img_error_holder_circle)
                    tvName.text = getString(R.string.banned_nickname)
                    guizhuIcon?.visibility = View.GONE
                } else if (userInfo.isMysteriousPerson()) {
                    val guiZu = userInfo.guiZu
                    tvName.text = guiZu?.mysteriousPerson?.name
                    imgAvatar.showHead(guiZu?.mysteriousPerson?.avatar)
                    guizhuIcon?.visibility =
                        if (TextUtils.isEmpty(guiZu?.mysteriousPerson?.logo)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    // The image is loaded only after visibility is decided, so a null or empty
                    // logo never starts a load.
                    if (guizhuIcon?.visibility == View.VISIBLE) {
                        GlideUtils.loadImage(guiZu?.mysteriousPerson?.logo, guizhuIcon)
                    }
                } else {
                    imgAvatar.showHead(
                        userInfo.avatar,
                        "",
                        userInfo.isDynamicAvatar
                    )
                    // A null name is shown as an empty string.
                    tvName.setEllipsizedText(userInfo.name ?: "", 120f)
                    guizhuIcon?.visibility =
                        if (TextUtils.isEmpty(userInfo.guiZu?.guiZu?.logo)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    if (guizhuIcon?.visibility == View.VISIBLE) {
                        GlideUtils.loadImage(userInfo.guiZu?.guiZu?.logo, guizhuIcon)
                    }
                }
            }
            val roomId = item.roomId
            val info = item.userInfo
            // Null userInfo passes both `!= true` checks, so a visitor with a room id but no
            // userInfo still shows the live indicator.
            if (!roomId.isNullOrEmpty() && info?.onlineInvisible() != true && info?.isMysteriousPerson() != true) {
                imgLiving.visibility = View.VISIBLE
                sivRipple.visibility = View.VISIBLE
                ImageLoader.withWebp(context, sivRipple, R.drawable.chatting)
            } else {
                imgLiving.visibility = View.GONE
                sivRipple.visibility = View.GONE
            }
            val format = context.getString(R.string.module_usercenter_fromat_recent_visit)
            tvTime.text = String.format(format, TimeUtils.convertTimeToFormat(item.updateTime))
            rootLayout.setOnClickListener {
                val user = item.userInfo
                // Mysterious users cannot be opened: a toast is shown and no listener method runs.
                if (user?.isMysteriousPerson() == true) {
                    ToastUtils.showCenter(AppResourcesUtil.getString(R.string.the_user_is_mysterious))
                    return@setOnClickListener
                }

                val roomId = item.roomId
                // An online-invisible user with a room id goes to the home page instead of the
                // room; a null user with a room id goes to the room.
                if (!roomId.isNullOrEmpty() && user?.onlineInvisible() != true) {
                    listener?.toLiveRoom(roomId)
                } else {
                    // uid is null here when the visitor has no userInfo.
                    listener?.toPersonalHomePage(user?.uid)
                }
            }
            btnFocus.setOnClickListener {
                // The user passed here may be null.
                listener?.sayHello(item.userInfo)
            }
        }
    }

    interface onItemClikcListener {
        fun toLiveRoom(roomId: String?)
        fun sayHello(user: UserInfo?)
        fun toPersonalHomePage(uid: String?)
    }
}
