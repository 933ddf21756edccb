/*
 * Binds guild members to list rows. A row shows a placeholder name and avatar for banned members,
 * a guild role badge, a room role badge and the member's displayed room text. The edit button
 * appears only when selftRole equals GuildRole.MASTER.role and the row is not the signed-in user.
 * Taps on the avatar and on the edit button go to the OnItemListener set through seOnItemListener.
 * The listener is read at tap time, so one set after rows are bound still gets those taps, and
 * taps before any is set do nothing.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.utils.app.GuildUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GuildMemberBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGuildMember2Binding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvimex.im.nimlib.utils.getString

/**
 * selftRole is the viewer's own guild role, and every row compares it against the master role.
 */
class RoomMemberListAadapter(
    val selftRole: String? = ""
) : BaseQuickAdapter<GuildMemberBean, BaseDataBindingHolder<ModuleUsercenterItemGuildMember2Binding>>(R.layout.module_usercenter_item_guild_member2) {

    private var onItemListener: OnItemListener? = null
    fun seOnItemListener(onItemListener: OnItemListener) {
        this.onItemListener = onItemListener
    }

    override fun convert(holder: BaseDataBindingHolder<ModuleUsercenterItemGuildMember2Binding>, item: GuildMemberBean) {
        val binding = holder.dataBinding
        binding?.apply {
            // A null isBan counts as not banned.
            if (item.isBan == true) {
                tvName.text = getString(R.string.banned_nickname)
                GlideUtils.loadImage(
                    context,
                    R.mipmap.img_error_holder_circle,
                    imgAvatar
                )
            } else {
                GlideUtils.loadAvatar(
                    imgAvatar,
                    item.avatar,
                    item.isDynamicAvatar
                )
                // The display name is passed through truncateName with a limit of 8.
                tvName.text = AppStringUtils.truncateName(item.name, 8)
            }

            imgGuildIdentity.setImageResource(GuildUtils.getRoleIcon(item.position))
            // The literal is on the left, so a null tag matches neither room role and falls
            // through to GONE.
            if ("RoomSuperAdmin" == item.tag) {
                imgRoomIdentity.visibility = View.VISIBLE
                imgRoomIdentity.setImageResource(R.mipmap.icon_room_identity_super_manager)
            } else if ("RoomAdmin" == item.tag) {
                imgRoomIdentity.visibility = View.VISIBLE
                imgRoomIdentity.setImageResource(R.mipmap.icon_room_identity_manager)
            } else {
                imgRoomIdentity.visibility = View.GONE
            }

            // Both conditions must hold, so a master never sees the edit button on their own row.
            if (selftRole == GuildRole.MASTER.role && item.uid != UserUtils.userInfo.uid) {
                btnFocus.visibility = View.VISIBLE
            } else {
                btnFocus.visibility = View.GONE
            }

            val displayedInformation = item.displayedInformation
            // An empty string shows the placeholder text. Null clears the room name text.
            if (null != displayedInformation) {
                val notDance = displayedInformation.isEmpty()
                val needInformation = if (notDance) {
                    "暂无排挡房间"
                } else {
                    displayedInformation
                }
                tvRoomName.text = needInformation
            } else {
                tvRoomName.text = ""
            }

            // Click listeners are set again on every bind, so a recycled view acts on its current
            // item; a null uid is passed on as an empty string.
            imgAvatar.setOnClickListener {
                onItemListener?.apply {
                    toUserPage(item.uid ?: "")
                }
            }

            // onEdit gets the raw nullable fields, including displayedInformation before any
            // placeholder is put in its place.
            btnFocus.setOnClickListener {
                onItemListener?.apply {
                    onEdit(
                        item.guildId,
                        item.uid,
                        item.name,
                        item.avatar,
                        item.displayedInformation
                    )
                }
            }
        }
    }

    /**
     * Row callbacks: toUserPage always gets a non-null uid, while any argument of onEdit may be
     * null.
     */
    interface OnItemListener {
        fun toUserPage(uid: String)
        fun onEdit(
            guildId: String?,
            uid: String?,
            userName: String?,
            avatar: String?,
            displayedInformation: String?,
        )
    }
}
