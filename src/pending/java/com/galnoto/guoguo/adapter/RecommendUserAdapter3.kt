/*
 * Binds a mixed home feed in a RecyclerView: a random-room menu, a listening-history strip, a
 * title row, recommended users, a grid of friends' rooms and single room cards. Each row's layout
 * comes from RecommendUserItem.itemType, and convert picks the binder by the generated binding
 * class. Most binders fill a nested RecyclerView with their own adapter. Clicks either go to the
 * constructor callbacks or open the chat room or user page through ARouter. friendsRoomAdapter is
 * kept between calls, so a "refresh_anim" payload can redraw the room grid without rebuilding it.
 */
package com.galnoto.guoguo.adapter

import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.Gender
import cn.calravio.common.extension.value
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.LinearCommItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemFriendRecommendTitleBinding
import com.galnoto.guoguo.databinding.ItemHomeFriendsRoomBinding
import com.galnoto.guoguo.databinding.ItemHomeFriendsRoomChildBinding
import com.galnoto.guoguo.databinding.ItemMySoundRecorderBinding
import com.galnoto.guoguo.databinding.ItemRandomRoomViewBinding
import com.galnoto.guoguo.databinding.ListItemFriendRecommendBinding
import com.galnoto.guoguo.entity.HistoryItemInfo
import com.galnoto.guoguo.entity.RecommendUserItem
import com.galnoto.guoguo.entity.RoomInfo
import com.galnoto.guoguo.view.itemdecoration.MyListenItemDecoration
import com.galnoto.guoguo.view.itemdecoration.SkillSearchHistoryItemSpaceDecoration
import com.opensource.svgaplayer.SVGAImageView

/**
 * clickCallbackMenu is passed unchanged to each RandomRoomAdapter. clickCallback receives the
 * row's roomId, or "" when it is null, together with the whole item from a user row.
 */
class RecommendUserAdapter3(val clickCallbackMenu: ((String?, String?) -> Unit)? = null, val clickCallback: ((String?, RecommendUserItem?) -> Unit)? = null) :
    BaseDelegateMultiAdapter<RecommendUserItem, BaseDataBindingHolder<ViewDataBinding>>() {

    /**
     * Item type ids. Each is registered to one layout in init, and RecommendUserItem.itemType must
     * hold one of these values for its row to resolve.
     */
    companion object {
        const val ITEM_ROOM_MUNU = 1
        const val ITEM_RECORD = 2
        const val ITEM_USER_TITLE = 3
        const val ITEM_USER = 4
        const val ITEM_ROOM_LIST = 5
        const val ITEM_ROOM = 6
    }

    /**
     * Holds the adapter built by the most recent bindDataRoom call. Only this latest instance is
     * reached by the "refresh_anim" payload path.
     */
    private var friendsRoomAdapter: FriendsRoomAdapter ?= null
    init {

        setMultiTypeDelegate(object : BaseMultiTypeDelegate<RecommendUserItem>() {
            override fun getItemType(data: List<RecommendUserItem>, position: Int): Int {
                return data[position].itemType
            }
        })

        multiTypeDelegate?.let {
            it.addItemType(ITEM_ROOM_MUNU, R.layout.item_random_room_view)
            it.addItemType(ITEM_RECORD, R.layout.item_my_sound_recorder)
            it.addItemType(ITEM_USER_TITLE, R.layout.item_friend_recommend_title)
            it.addItemType(ITEM_USER, R.layout.list_item_friend_recommend)
            it.addItemType(ITEM_ROOM_LIST, R.layout.item_home_friends_room)
            it.addItemType(ITEM_ROOM, R.layout.item_home_friends_room_child)
        }
    }

    /**
     * 4 dp converted to pixels once, then used for both the horizontal and vertical gaps in the
     * menu grid decoration.
     */
    val mMargin: Int = DimensionUtils.dp2px(4)

    /**
     * A single lazily created instance is shared by every record row. Tapping a history entry
     * joins that room with no follow user.
     */
    private val listenHistoryAdapter by lazy {
        ListenHistoryAdapter() { roomId ->
            joinChatRoom(roomId)
        }
    }

    /**
     * Dispatches on the binding class rather than on itemType. This works because each type
     * inflates a distinct layout, so the binding class identifies the row.
     */
    override fun convert(helper: BaseDataBindingHolder<ViewDataBinding>, item: RecommendUserItem) {
        Log.i("RecommendUserAdapter3", "position=${getItemPosition(item)}")
        val mBinding = helper.dataBinding
        if (mBinding is ItemRandomRoomViewBinding) {
            bindataMunu(mBinding, item.roomMunu)
        } else if (mBinding is ItemMySoundRecorderBinding) {
            bindDataRoomRecord(mBinding, item.historyRoomList)
        } else if (mBinding is ItemFriendRecommendTitleBinding) {
            // 标题项无需绑定数据
        } else if (mBinding is ListItemFriendRecommendBinding) {
            bindDataUser(mBinding, item)
        } else if (mBinding is ItemHomeFriendsRoomBinding) {
            bindDataRoom(mBinding, item.roomsList)
        } else if (mBinding is ItemHomeFriendsRoomChildBinding) {
            bindDataRoomChild(mBinding, item)
        }
    }
    /**
     * A new FriendsRoomAdapter is built on every bind and stored in the field. The items are shown
     * in a two-column grid.
     */
    private fun bindDataRoom(mBinding: ItemHomeFriendsRoomBinding, roomChildList: List<RecommendUserItem>?) {
        friendsRoomAdapter = FriendsRoomAdapter()
        val recyclerView= mBinding.recyclerView
        // With no item animator, change notifications such as the payload refresh redraw cells
        // directly instead of running change animations.
        recyclerView.itemAnimator = null
        val layoutManager = GridLayoutManager(recyclerView.context, 2)
        // The spacing decoration is kept at index 0 and replaced there, so rebinding a recycled
        // holder does not stack a second 9 dp gap.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(SkillSearchHistoryItemSpaceDecoration(SizeUtils.dp2px(9f)), 0)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = friendsRoomAdapter

        friendsRoomAdapter?.setList(roomChildList)
    }

    /**
     * Clicking the card joins item.roomId and passes the item, so its uid and name travel as the
     * follow parameters.
     */
    private fun bindDataRoomChild(mBinding: ItemHomeFriendsRoomChildBinding, item: RecommendUserItem) {
        val svgaImageView = mBinding.sivRipple
        playSVGAAnim(svgaImageView)
        GlideUtils.loadRoundImageAddHolder256x256(context, item.avatar, 12, mBinding.img, R.mipmap.img_error_holder)
        GlideUtils.loadCircleImage96x96(context, item.roomCover, mBinding.ivUserAvtar)
        mBinding.countText.text = "${item.name}"
        mBinding.timeText.text = "${item.roomName}"
        mBinding.nameText.text = "${item.hotStr}"
        mBinding.idText.text = "${item.roomLabel}"
        val background = mBinding.iconImage.background
        // The background is started only when it is an AnimationDrawable. Any other background
        // stays static.
        if (background is AnimationDrawable){
            background.start()
        }
        // The overlay is loaded only when the app config supplies imgFriendsLayer.
        AppSwitchConfig.appContent?.home?.imgFriendsLayer?.let {
            GlideUtils.loadImage(context, it, mBinding.imgLayer)
        }

        mBinding.rootLayout.setOnClickListener {
            joinChatRoom(item.roomId, item)
        }

    }

    /**
     * Every record row attaches the same listenHistoryAdapter and then submits this row's history
     * list.
     */
    private fun bindDataRoomRecord(mBinding: ItemMySoundRecorderBinding, histryList: List<HistoryItemInfo>?) {
        mBinding.recyclerView.run {
            setHasFixedSize(true)
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(MyListenItemDecoration())
            adapter = listenHistoryAdapter
        }
        listenHistoryAdapter.submitList(histryList)
    }

    private fun bindDataUser(mBinding: ListItemFriendRecommendBinding, item: RecommendUserItem) {
        val rippleView = mBinding.sivRipple
        playSVGAAnim(rippleView)
        // An empty or null name falls back to "用户" followed by the uid. For example, uid "1024"
        // gives "用户1024", and a null uid gives "用户" alone.
        mBinding.userNameText.text = if (item.name.isNullOrEmpty()) "用户"+(item.uid?:"") else item.name

        // A null sex is treated as 1. Only a value equal to Gender.FEMALE.type gets the woman
        // icon, and every other value gets the man icon.
        val gravity = if ((item.sex ?:1) == Gender.FEMALE.type) R.mipmap.ic_master_woman else R.mipmap.ic_master_man
        mBinding.userNameText.setCompoundDrawablesWithIntrinsicBounds(0,0,gravity,0)
        GlideUtils.loadCircleImage(item.avatar, mBinding.ivUserAvtar)
        // A skill chip is shown only when its entry exists and is not blank. For ["唱歌", " "], the
        // first chip shows "唱歌" and the second is hidden, as is either chip when skillNames is
        // null or too short.
        item.skillNames?.getOrNull(0)?.let {
            if (it.trim().isNotEmpty()) {
                mBinding.ivUserSkills1.visibility = View.VISIBLE
                mBinding.ivUserSkills1.text = it
            } else {
                mBinding.ivUserSkills1.visibility = View.GONE
            }
        } ?: run { mBinding.ivUserSkills1.visibility = View.GONE }

        item.skillNames?.getOrNull(1)?.let {
            if (it.trim().isNotEmpty()) {
                mBinding.ivUserSkills2.visibility = View.VISIBLE
                mBinding.ivUserSkills2.text = it
            } else {
                mBinding.ivUserSkills2.visibility = View.GONE
            }
        } ?: run { mBinding.ivUserSkills2.visibility = View.GONE }

        mBinding.userSignText.text = if (item.slogan.isNullOrEmpty()) "这个人很神秘，什么都没有留下" else item.slogan
        // Posting delays the work until the view has been laid out, so spaceView.measuredWidth
        // holds a measured width for PhotoAdapter instead of the 0 it may have before layout.
        mBinding.rvPhotos.post {
            val photo = item.photos
            if (photo != null) {
                val newlist = mutableListOf<String>()
                // Null and blank URLs are dropped. A kept URL is added in its original, untrimmed
                // form.
                photo.forEach { items ->
                    if (items?.trim()?.isNotEmpty() == true) {
                        val itemTrim = items?.trim()
                        if (!itemTrim.isNullOrBlank()) {
                            newlist.add(items)
                        }
                    }
                }
                LogUtils.i("photos urls = $photo,isEmpty = ${newlist.isEmpty()},size = ${newlist.size}")

                if (newlist.isNotEmpty()) {
                    mBinding.rvPhotos.visibility = View.VISIBLE
                    val screenWidth = mBinding.spaceView.measuredWidth
                    val photoAdapter = PhotoAdapter(screenWidth, newlist)
                    if (mBinding.rvPhotos.itemDecorationCount > 0 ) {
                        mBinding.rvPhotos.removeItemDecorationAt(0)
                    }
                    mBinding.rvPhotos.addItemDecoration(LinearCommItemDecoration(SizeUtils.dp2px(4f)), 0)
                    mBinding.rvPhotos.adapter = photoAdapter
                    // At most three photos are shown. Five valid URLs submit only the first three.
                    val playData = if (newlist.size > 3) newlist.subList(0, 3) else newlist
                    photoAdapter.submitList(playData)
                } else {
                    mBinding.rvPhotos.visibility = View.GONE
                }
            } else {
                mBinding.rvPhotos.visibility = View.GONE
            }
        }

        // The voice-chat button, the avatar and the ripple all fire the same clickCallback. The
        // row itself opens the user page instead.
        mBinding.voiceChatText.setOnClickListener {
            clickCallback?.invoke(item.roomId ?: "", item)
        }

        mBinding.ivUserAvtar.setOnClickListener {
            clickCallback?.invoke(item.roomId ?: "", item)
        }

        mBinding.sivRipple.setOnClickListener {
            clickCallback?.invoke(item.roomId ?: "", item)
        }

        mBinding.root.setOnClickListener {
            // An empty or null uid leaves the row click doing nothing.
            if (!item.uid.isNullOrEmpty()) {
                toUserPage(item.uid)
            }
        }
    }

    /**
     * A new RandomRoomAdapter is created on each bind, carrying the menu click callback.
     */
    private fun bindataMunu(holder: ItemRandomRoomViewBinding, roomMunu: List<RoomInfo>?) {
        val randomRoomAdapter = RandomRoomAdapter(clickCallbackMenu)

        holder.recyclerView.also {
            it.setHasFixedSize(true)
            it.adapter = randomRoomAdapter
        }

        // 添加间距，先移除旧的，避免重复绑定时叠加
        if (holder.recyclerView.itemDecorationCount > 0) {
            holder.recyclerView.removeItemDecorationAt(0)
        }
        // Treats positions as two per row. Even positions get a right inset and odd ones a left
        // inset, giving an 8 dp gutter, and rows after the first get an 8 dp top gap. Position 0
        // gets right=4dp, position 1 gets left=4dp, and position 2 gets right=4dp and top=8dp.
        holder.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // During removal this can return -1. Since -1 % 2 is -1, such a view takes the
                // left-inset branch and gets no top gap.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition % 2 == 0) {
                    outRect.right = mMargin
                } else {
                    outRect.left = mMargin
                }
                if (itemPosition > 1) {
                    outRect.top = 2 * mMargin
                }
            }
        })

        randomRoomAdapter.submitList(roomMunu)
    }

    /**
     * TextUtils.isEmpty is true for both null and "". A null, empty or whitespace-only roomId
     * therefore only shows the toast and does not navigate.
     */
    private fun joinChatRoom(roomId: String?, user: RecommendUserItem? = null) {
        if (TextUtils.isEmpty(roomId?.trim())) {
            ToastUtils.show("暂无房间")

            return
        }
        // Without a user, the follow uid and name extras are passed as null.
        ARouter.getInstance()
            .build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", roomId)
            .withString("params_room_follow_uid", user?.uid)
            .withString("params_room_follow_name", user?.name)
            .navigation()
    }

    private fun playSVGAAnim(svgaImageView: SVGAImageView) {
        // A view that is already animating is left alone, so rebinding does not reload or restart
        // its animation.
        if (svgaImageView.isAnimating) return
        ImageLoader.withWebp(svgaImageView.context, svgaImageView, R.drawable.chatting)
    }

    private fun toUserPage(uid: String?) {
        // Opens the user page with the page source fixed to "homePage".
        ARouter.getInstance().build("/usercenter/userpage_activity")
            .withString("params_uid",uid)
            .withString(
                "params_page_source",
                 "homePage"
            )
            .navigation()
    }
    override fun convert(
        helper: BaseDataBindingHolder<ViewDataBinding>,
        item: RecommendUserItem,
        payloads: List<Any>
    ) {
        // Only a first payload equal to "refresh_anim" gets the partial refresh. On a room-list
        // row, it re-notifies every cell of the kept friendsRoomAdapter instead of rebuilding the
        // grid. Other rows, and other payloads, go to the base implementation.
        if (payloads.isNotEmpty() && payloads[0] == "refresh_anim"){
            val mBinding = helper.dataBinding
            if (mBinding is ItemHomeFriendsRoomBinding) {
                friendsRoomAdapter?.notifyItemRangeChanged(0,friendsRoomAdapter?.itemCount.value())
            } else {
                super.convert(helper, item, payloads)
            }
        } else {
            super.convert(helper, item, payloads)
        }
    }
}
