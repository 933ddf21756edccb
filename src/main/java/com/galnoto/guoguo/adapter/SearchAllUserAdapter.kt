/*
 * Renders a mixed search-results list in which each MasterRecommendInfoBean's itemType (0 to 5)
 * selects one of six layouts: title rows for masters, users and rooms, a skill card, a user row
 * and a nested two-column room grid. convert dispatches on the concrete binding class. Title rows
 * post EventBus events, and content rows open screens through ARouter routes. The companion
 * searchKey highlights matches in user names and is handed to the card helper and the room
 * adapter, so it needs to be set before rows are bound. One lazily created UserItemView tracks
 * which card is playing audio across all rows.
 */
package com.galnoto.guoguo.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.core.data.Gender
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.adapter.RoomAdapter
import cn.calravio.usercenter.data.MasterRecommendInfoBean
import cn.calravio.usercenter.data.RoomBean
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeGameV2Binding
import com.galnoto.guoguo.databinding.ItemSearchAllRoomTitleBinding
import com.galnoto.guoguo.databinding.ItemSearchAllUserBinding
import com.galnoto.guoguo.databinding.ItemSearchAllUserMasterTitleBinding
import com.galnoto.guoguo.databinding.ItemSearchAllUserUserTitleBinding
import com.galnoto.guoguo.databinding.ItemSearchRoomBinding
import com.galnoto.guoguo.event.SearchMasterEvent
import com.galnoto.guoguo.event.SearchRoomEvent
import com.galnoto.guoguo.event.SearchUserEvent
import com.galnoto.guoguo.view.UserItemView
import org.greenrobot.eventbus.EventBus

class SearchAllUserAdapter :
    BaseDelegateMultiAdapter<MasterRecommendInfoBean, BaseDataBindingHolder<ViewDataBinding>>() {


    /**
     * One instance serves every card row, so its lastPlayingPosition and lastPlayKeyboard describe
     * the single row currently playing anywhere in the list.
     */
    private val userItemView by lazy {
        UserItemView().apply {
            source = "search"
        }
    }

    private val bgRadius = DimensionUtils.dp2px(10)
    private val strokeWidth = DimensionUtils.dp2px(0.5f)


    /**
     * White fill with a 0.5dp grey border and 10dp corners, built once when the adapter is
     * constructed.
     */
    private val background = ShapeDrawableUtil.getBorderShapeDrawable(
        strokeWidth,
        intArrayOf(
            Color.parseColor("#E6E7E9")
        ),
        bgRadius.toFloat(),
        intArrayOf(
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
        ),
        GradientDrawable.Orientation.TOP_BOTTOM
    )


    init {
        // The view type comes straight from each bean's itemType, so every bean must carry one of
        // the values registered below.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MasterRecommendInfoBean>() {
            override fun getItemType(data: List<MasterRecommendInfoBean>, position: Int): Int {
                return data[position].itemType
            }

        })

        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_search_all_user_master_title)
            addItemType(1, R.layout.item_home_game_v2)
            addItemType(2, R.layout.item_search_all_user_user_title)
            addItemType(3, R.layout.item_search_all_user)
            addItemType(4, R.layout.item_search_all_room_title)
            addItemType(5, R.layout.item_search_room)
        }
    }


    /**
     * Held in the companion, so the value is shared by every instance of this adapter; while it is
     * null, user names are shown without highlighting.
     */
    companion object {
        var searchKey: String? = null
    }


    /**
     * Binds the card through the shared UserItemView and passes it a play callback that keeps at
     * most one card playing at a time.
     */
    private fun setHomeGameView(
        holder: BaseDataBindingHolder<ItemHomeGameV2Binding>?,
        item: MasterRecommendInfoBean,
    ) {
        holder?.dataBinding?.apply {
            userItemView.setUserItemViewData(
                this,
                item,
                searchKey,
            ) {
                val sound = it.sound?.get(0)?.sound.orEmpty()
                // Tapping a different row stops the previous one first: if row 3 is playing and
                // row 5 is tapped, row 3 is reset and redrawn, then row 5 starts.
                if (userItemView.lastPlayingPosition != holder.adapterPosition) {
                    // The previous row is only stopped when its index is still below data.size, so
                    // a stale position left after the list shrank is not read.
                    if (userItemView.lastPlayingPosition < data.size) {
                        val lastBean = data[userItemView.lastPlayingPosition]
                        userItemView.changeToStopStatus(
                            userItemView.lastPlayKeyboard,
                            userItemView.lastPlayAnim,
                            lastBean,
                            true
                        )
                        // Rebinding the old row makes its views show the stopped state.
                        notifyItemChanged(userItemView.lastPlayingPosition)
                    }
                }
                // These are recorded before playback starts so that the next tap on another row
                // can find and stop this one.
                userItemView.lastPlayKeyboard = imgPlay
                userItemView.lastPlayingPosition = holder.adapterPosition
                userItemView.startPlayAudio(
                    sound,
                    imgPlay,
                    imgVoiceAnim,
                    item,
                    true
                )
            }


            // Banned or deleted users only get a toast. Otherwise, a skillInfo with both uid and
            // id opens that skill's order details, and anything else opens the user's page.
            clContent.setOnClickListener {
                if (item.buddyInfo?.isBan == true){
                    ToastUtils.show(AppResourcesUtil.getString(R.string.user_be_ban))
                    return@setOnClickListener
                }
                if (item.buddyInfo?.isDeleted == true){
                    ToastUtils.show(AppResourcesUtil.getString(R.string.user_was_delete))
                    return@setOnClickListener
                }
                val data = item.skillInfo
                if (!TextUtils.isEmpty(data?.uid) && !TextUtils.isEmpty(data?.id)) {
                    ARouter.getInstance().build("/usercenter/order/buy_gameorder_details")
                        .withString(
                            "params_uid",
                            data?.uid
                        )
                        .withString(
                            "params_skill_id",
                            data?.id
                        )
                        .withString("params_skill_source", "personalPage")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_uid", item.buddyInfo?.uid)
                        .withString("params_page_source", "search")
                        .navigation()
                }
            }
        }
    }


    /**
     * Wraps every case-sensitive occurrence of key in content with a red font tag and renders the
     * result as HTML; for example, key "ab" in "xabyab" colours both matches.
     */
    private fun toHtml(key: String, content: String, tv: TextView) {
        var keyword = key
        keyword = "<font color=\"#FF525B\">$keyword</font>"
        tv.text = Html.fromHtml(content.replace(key, keyword))
    }

    /**
     * The binding class follows from the layout registered for the item's type, so each branch
     * below handles exactly one itemType.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: MasterRecommendInfoBean,
    ) {
        val binding = holder.dataBinding
        when (binding) {
            is ItemSearchAllUserMasterTitleBinding -> {
                binding.llAll.setOnClickListener {
                    EventBus.getDefault().post(SearchMasterEvent())
                }
            }
            is ItemHomeGameV2Binding -> {
                // The holder is re-typed so the helper can reach the card's views; the branch has
                // already matched this binding type.
                setHomeGameView(
                    holder as? BaseDataBindingHolder<ItemHomeGameV2Binding>,
                    item,
                )
            }
            is ItemSearchAllUserUserTitleBinding -> {
                binding.llAll.setOnClickListener {
                    EventBus.getDefault().post(SearchUserEvent())
                }
            }
            is ItemSearchAllRoomTitleBinding -> {
                binding.titleLayout.setOnClickListener {
                    EventBus.getDefault().post(SearchRoomEvent())
                }
            }
            is ItemSearchRoomBinding -> {
                // A fresh RoomAdapter and two-column grid are created on every bind, filled from
                // item.room and highlighting with the current searchKey.
                val adapter = RoomAdapter()
                adapter.searchKey = searchKey
                val mLayoutManager = GridLayoutManager(context, 2)
                binding.recyclerView.layoutManager = mLayoutManager
                binding.recyclerView.adapter = adapter
                adapter.setList(item.room)
                adapter.setOnItemClickListener { adapter, view, position ->
                    val data = adapter.getItemOrNull(position) as? RoomBean
                    // A missing or whitespace-only roomId shows a toast instead of opening the
                    // chat room.
                    if (TextUtils.isEmpty(data?.roomId?.trim())) {
                        ToastUtils.show("暂无房间")
                        return@setOnItemClickListener
                    }
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", data?.roomId.toString())
                        .navigation()
                }
            }
            is ItemSearchAllUserBinding -> {
                //是否在线
                if (item.isOnline == true) {
                    binding.imgOnLine.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the indicator's space, so the layout does
                    // not shift between online and offline rows.
                    binding.imgOnLine.visibility = View.INVISIBLE
                }
                //头像
                GlideUtils.loadAvatar(binding.imgAvatar,item.buddyInfo?.avatar,item.buddyInfo?.isDynamicAvatar)
                //昵称
                if (searchKey != null) {
                    val entryName: String = item.buddyInfo?.name.toString()
                    // searchKey is a mutable companion var, so the earlier null check does not
                    // smart-cast it and a fallback is still required.
                    toHtml(searchKey ?: "", entryName, binding.txtName)
                } else {
                    // When the name is null, toString yields the text "null".
                    binding.txtName.text = item.buddyInfo?.name.toString()
                }
                //id
                var uid = ""
                item.buddyInfo?.uid?.let {
                    uid = it
                }
                // A missing uid still shows the "ID: " prefix followed by an empty value.
                binding.tvID.text = String.format("ID: %s", uid)

                //性别
                var isWoman = false
                item.buddyInfo?.let {
                    // Any sex value other than Gender.FEMALE.type, including a missing buddyInfo,
                    // falls through to the man icon.
                    isWoman = it.sex == Gender.FEMALE.type
                }
                val gender = if (isWoman) {
                    R.mipmap.ic_woman_circle
                } else {
                    R.mipmap.ic_man_circle
                }
                binding.imgHeadGender.setImageDrawable(getDrawableResource(gender))

                //标签
                if (item.label.isNullOrEmpty() || item.isOnline == true) {
                    // The tag image is shown only for offline users that have a non-empty label.
                    binding.ivUserTag.visibility = View.GONE
                } else {
                    binding.ivUserTag.visibility = View.VISIBLE
                    GlideUtils.loadImage(item.label, binding.ivUserTag)
                }
                
                // Unlike the skill card, this row always opens the user page once the ban and
                // deletion checks pass.
                binding.rootLayout.setOnClickListener {
                    if (item.buddyInfo?.isBan == true){
                        ToastUtils.show(AppResourcesUtil.getString(R.string.user_be_ban))
                        return@setOnClickListener
                    }
                    if (item.buddyInfo?.isDeleted == true){
                        ToastUtils.show(AppResourcesUtil.getString(R.string.user_was_delete))
                        return@setOnClickListener
                    }
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_uid", item.buddyInfo?.uid)
                        .withString("params_page_source", "search")
                        .navigation()
                }
            }
        }
    }
}
