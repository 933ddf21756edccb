/*
 * Binds friend-room cards: each card loads the chatting animation, cover and avatar images, four
 * text fields and an optional overlay image from AppSwitchConfig, and opens the chat room on tap.
 * When the first payload is "refresh_anim", only the animation is reloaded instead of the whole
 * card being bound again. Taps go through joinChatRoom, which refuses empty room ids with a toast
 * and otherwise routes with the room id and the followed user's uid and name.
 */
package com.galnoto.guoguo.adapter

import android.graphics.drawable.AnimationDrawable

import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeFriendsRoomChildBinding
import com.galnoto.guoguo.entity.RecommendUserItem

class FriendsRoomAdapter : BaseQuickAdapter<RecommendUserItem, BaseDataBindingHolder<ItemHomeFriendsRoomChildBinding>>(R.layout.item_home_friends_room_child, null) {

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun joinChatRoom(roomid : String,bean : RecommendUserItem? = null){
        // A null roomId arrives here as an empty string, because the click handler passes roomId
        // ?: "", so both cases show the toast.
        if (roomid.isEmpty()){
            ToastUtils.show("暂无房间")
            return
        }
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", roomid)
            .withString("params_room_follow_uid", bean?.uid)
            .withString("params_room_follow_name", bean?.name)
            .navigation()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHomeFriendsRoomChildBinding>,
                         item: RecommendUserItem, payloads: List<Any>
    ) {
        // Only the first payload is checked, and the elvis fallback runs only when the holder has
        // no binding.
        if (payloads.isNotEmpty() && payloads[0] == "refresh_anim" ){
            holder.dataBinding?.apply {
                ImageLoader.withWebp(
                    context,
                    this.svgaImage, R.drawable.chatting
                )
            } ?: super.convert(holder, item, payloads)
        }else{
            super.convert(holder, item, payloads)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHomeFriendsRoomChildBinding>, item: RecommendUserItem) {
        holder.dataBinding?.apply {

            ImageLoader.withWebp(
                context,
                this.svgaImage, R.drawable.chatting
            )

            GlideUtils.loadRoundImageAddHolder256x256(context,item.avatar,12, this.img,R.mipmap.img_error_holder)
            GlideUtils.loadCircleImage96x96(context, item.roomCover,this.ivUserAvtar)
            this.countText.text = "${item.name}"
            this.timeText.text = "${item.roomName}"
            this.nameText.text = "${item.hotStr}"
            this.idText.text = "${item.roomLabel}"

            (this.iconImage.background as? AnimationDrawable)?.start()
            // The overlay is loaded only when every step of the config chain yields a value.
            AppSwitchConfig.appContent?.home?.imgFriendsLayer?.let {
                GlideUtils.loadImage(context, it,this.imgLayer)
            }
            rootLayout.setOnClickListener {
                joinChatRoom(item.roomId ?: "",item)
            }
        }
    }
}
