/*
 * Binds game-room entries into rows showing the room owner's avatar and gender icon, the room
 * name, the game name and an optional online count. A click on a row opens the chat room page
 * through ARouter, passing the room id and the owner's uid and name. The adapter also takes on
 * load-more paging from LoadMoreModule. convert only binds holders whose binding is
 * ItemCasualGameChildV2Binding and leaves any other binding untouched.
 */
package com.galnoto.guoguo.adapter

import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding

import cn.calravio.common.core.data.Gender
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemCasualGameChildV2Binding
import com.galnoto.guoguo.entity.GameRoomInfoItem

/**
 * 休闲游戏Adapter
 * @param clickCallback 点击回调
 */
class CasualGameAdapterV2(
    val clickCallback: ((String, GameRoomInfoItem) -> Unit)? = null
) : BaseQuickAdapter<GameRoomInfoItem, BaseDataBindingHolder<ViewDataBinding>>(R.layout.item_casual_game_child_v2),
    LoadMoreModule {

    /**
     * 绑定组房间数据
     */
    private fun bindDataRoomChild(
        binding: ItemCasualGameChildV2Binding,
        item: GameRoomInfoItem,
        position: Int
    ) {
        with(binding) {
            val master = item.master
            GlideUtils.loadAvatar(ivUserAvtar, master?.avatar, master?.isDynamicAvatar)
            userName.text = item.roomInfo?.name
            gameType.text = item.gameInfo?.gameName
            // A missing owner or sex defaults to 1. Only a value equal to Gender.FEMALE.type shows
            // the woman icon; every other value, the default included, shows the man icon.
            val sex = item.master?.sex ?: 1
            val genderBg =
                if (sex == Gender.FEMALE.type) R.mipmap.ic_woman_circle else R.mipmap.ic_man_circle
            userGender.setImageDrawable(getDrawableResource(genderBg))
            rootLayout.setOnClickListener {
                // Rows with no room info or a null room id ignore the click, so navigation never
                // starts without a room id.
                if (item.roomInfo == null || item.roomInfo?.roomId == null) {
                    return@setOnClickListener
                }
                // Because the null case has already returned, roomId here is the real id. An empty
                // id still reaches joinChatRoom, which shows a toast instead of navigating.
                val roomId = item.roomInfo?.roomId ?: ""
                joinChatRoom(roomId, item)
            }
            // An empty or null memberCount hides the label with GONE, so it takes no space.
            // Otherwise the count is shown with the suffix "人在线", for example "12" becomes
            // "12人在线".
            if (!TextUtils.isEmpty(item.memberCount)) {
                tvOnlineRoomMember.visibility = View.VISIBLE
                tvOnlineRoomMember.text = item.memberCount + "人在线"
            } else {
                tvOnlineRoomMember.visibility = View.GONE
            }
        }
    }

    /**
     * Navigation takes the room id plus the owner's uid and name. These extras are null when user
     * or its master is null, as in the default call.
     */
    private fun joinChatRoom(roomId: String, user: GameRoomInfoItem? = null) {
        if (roomId.isEmpty()) {
            ToastUtils.show("暂无房间")
            return
        }
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", roomId)
            .withString("params_room_follow_uid", user?.master?.uid)
            .withString("params_room_follow_name", user?.master?.name)
            .navigation()
    }

    public override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: GameRoomInfoItem
    ) {
        val binding = holder.dataBinding
        // A holder of any other binding type is skipped without being bound.
        if (binding is ItemCasualGameChildV2Binding) {
            bindDataRoomChild(binding, item, holder.bindingAdapterPosition)
        }
    }
}
