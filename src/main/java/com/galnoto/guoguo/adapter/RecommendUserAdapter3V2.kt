/*
 * Binds each RecommendUserItem row of a BaseQuickAdapter list as either an image banner or a chat
 * room card, depending on the item's isBanner flag. convert passes only the expected binding type
 * to bindDataRoomChild, which toggles between the banner and clContent layouts and fills whichever
 * is shown. Every banner that gets images is kept through a weak reference so that onDestory can
 * later stop it with the same owner. Set owner before rows are bound, and call onDestory when the
 * host is torn down, because it clears the banner references and the owner.
 */
package com.galnoto.guoguo.adapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import cn.calravio.common.core.data.Gender
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeFriendsRoomChildV2Binding
import com.galnoto.guoguo.entity.RecommendUserItem
import com.galnoto.guoguo.view.UserSkillView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import java.lang.ref.WeakReference

class RecommendUserAdapter3V2(val clickCallback: ((String, RecommendUserItem) -> Unit)? = null) :
    BaseQuickAdapter<RecommendUserItem, BaseDataBindingHolder<ViewDataBinding>>(
        R.layout.item_home_friends_room_child_v2
    ) {
    /**
     * Holds only the banner adapter created most recently, because each banner row replaces it;
     * onDestory sets it to null.
     */
    private var mGameImageBannerAdapterV2: GameImageBannerAdapterV2? = null
    /**
     * Passed to each banner's lifecycle observer and to Banner.onDestroy, so it may still be null
     * if rows bind before it is set.
     */
    var owner: LifecycleOwner? = null
    /**
     * Weak references let detached banner views be collected; a view that is rebound as a banner
     * is appended again, so the same view can appear more than once.
     */
    private val bannerList = arrayListOf<WeakReference<Banner<*, *>>>()

    /**
     * Six dp converted to pixels, used as the width of the invisible spacer drawn between room
     * tags.
     */
    private val horizontalSpacing = DimensionUtils.dp2px(6)

    private fun bindDataRoomChild(
        binding: ItemHomeFriendsRoomChildV2Binding,
        item: RecommendUserItem
    ) {
        if (item.isBanner) {
            val bannerImageData = item.bannerList ?: emptyList()
            val bannerLayout = binding.banner
            // A banner item whose bannerList is null or empty falls back to showing clContent
            // instead of the banner.
            if (bannerImageData.isNotEmpty()) {
                // Recorded here so that onDestory can reach this banner and destroy it.
                bannerList.add(WeakReference(bannerLayout))
                binding.clContent.visibility = View.GONE
                bannerLayout.visibility = View.VISIBLE
                bannerLayout.setOrientation(Banner.HORIZONTAL)
                mGameImageBannerAdapterV2 = GameImageBannerAdapterV2(bannerImageData.toMutableList())
                bannerLayout.setAdapter(mGameImageBannerAdapterV2)
                bannerLayout.addBannerLifecycleObserver(owner).setStartPosition(1)
                // The circle indicator is set only for two or more images; a single image gets no
                // indicator in this branch.
                if (bannerImageData.size > 1) {
                    bannerLayout.setIndicator(CircleIndicator(context))
                        .setIndicatorNormalColorRes(R.color.white_alpha_30)
                        .setIndicatorSelectedColorRes(R.color.white)
                        .setIndicatorMargins(IndicatorConfig.Margins().apply {
                            bottomMargin = SizeUtils.dp2px(2f)
                        })
                }
            } else {
                bannerLayout.visibility = View.GONE
                binding.clContent.visibility = View.VISIBLE
            }
        } else {
            binding.clContent.visibility = View.VISIBLE
            binding.banner.visibility = View.GONE
            GlideUtils.loadAvatar(binding.ivUserAvtar, item.avatar, item.isDynamicAvatar)
            binding.tvRooName.text = item.roomName
            binding.flowRoomTag.visibility = View.VISIBLE
            // A GradientDrawable sized horizontalSpacing by 0 draws nothing but reserves space,
            // and SHOW_DIVIDER_MIDDLE places it only between tags, never at the ends.
            binding.flowRoomTag.setDividerDrawableVertical(android.graphics.drawable.GradientDrawable().apply { setSize(horizontalSpacing, 0) })
            binding.flowRoomTag.setShowDividerVertical(com.google.android.flexbox.FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            // Reused holders still contain the previous item's tags, so they are cleared before
            // new ones are added.
            binding.flowRoomTag.removeAllViews()
            item.roomLabels?.forEach { label ->
                val userSkillView = UserSkillView(context)
                userSkillView.setData(label.text ?: "", label.icon)
                binding.flowRoomTag.addView(userSkillView)
            }
            ImageLoader.withWebp(context, binding.imgLiving, R.drawable.ic_rooming_red)

            val drawableResource =
                if ((item.sex ?: 1) == Gender.FEMALE.type) getDrawableResource(
                    R.mipmap.ic_woman_circle
                ) else getDrawableResource(
                    R.mipmap.ic_man_circle
                )
            //侧边性别
            binding.ivUserGender.setImageDrawable(drawableResource)

            binding.clContent.setOnClickListener {
                joinChatRoom(item.roomId.toString(), item)
            }
            // A null or empty memberCount hides both the count text and its icon; a value of "12"
            // displays as "12人".
            if (!TextUtils.isEmpty(item.memberCount)) {
                binding.tvOnlineRoomMember.visibility = View.VISIBLE
                binding.tvOnlineRoomMember.text = item.memberCount + "人"
                binding.ivOnlineRoomMember.visibility = View.VISIBLE
            } else {
                binding.tvOnlineRoomMember.visibility = View.GONE
                binding.ivOnlineRoomMember.visibility = View.GONE
            }

            binding.rlvRoomMember.visibility = View.VISIBLE
            if (binding.rlvRoomMember.visibility == View.VISIBLE) {
                val urlList: MutableList<String> = mutableListOf()
                if (!AppStringUtils.isCollectionEmpty(item.mikeUser)) {
                    // Shows at most three mic avatars, but the label counts the whole list; five
                    // users show three avatars and "5人聊天中".
                    item.mikeUser?.take(3)?.forEach { urls ->
                        urlList.add(urls.avatar ?: "")
                    }
                    binding.tvRoomMember.visibility = View.VISIBLE
                    binding.tvRoomMember.text = "${item.mikeUser?.size}人聊天中"
                } else {
                    // 没有麦上用户时显示房间封面
                    urlList.add(item.roomCover ?: "")
                    binding.tvRoomMember.visibility = View.GONE
                }
                // With no mic users the list holds a single entry: the room cover, or an empty
                // string if the cover is null.
                binding.rlvRoomMember.setImageData(urlList)
            }
            ImageLoader.withWebp(context, binding.sivRipple, R.drawable.chatting)
        }

    }

    /**
     * A null, empty or whitespace-only id shows a toast and stops; otherwise it routes to the chat
     * room with the item's uid and name, which may be null.
     */
    private fun joinChatRoom(roomId: String?, user: RecommendUserItem? = null) {
        if (TextUtils.isEmpty(roomId?.trim())) {
            ToastUtils.show("暂无房间")
            return
        }
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", roomId)
            .withString("params_room_follow_uid", user?.uid)
            .withString("params_room_follow_name", user?.name)
            .navigation()
    }

    /**
     * Destroys only the banners whose views are still reachable, then drops every reference, so
     * banners bound afterwards have no owner until it is set again.
     */
    fun onDestory() {
        for (bannerReference in bannerList) {
            val banner: Banner<*, *>? = bannerReference.get()
            banner?.onDestroy(owner)
        }
        mGameImageBannerAdapterV2 = null
        bannerList.clear()
        owner = null
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: RecommendUserItem) {
        val viewDataBinding = holder.dataBinding
        // Any other binding type is left unbound.
        if (viewDataBinding is ItemHomeFriendsRoomChildV2Binding) {
            bindDataRoomChild(viewDataBinding, item)
        }

    }

}
