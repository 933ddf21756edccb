/*
 * Shows a room's detail panel: its cover, name, guild, collect count, owner, room water, manager
 * chips, gift wall and a bottom row of actions. newInstance packs the room data and flags into the
 * arguments bundle, and onCreated copies them into fields. onViewCreated then reads those fields
 * to fill the views and to build three list adapters over lists this fragment owns. The collect
 * action goes through ChatViewModel, and its collectRoom and collectRoomCancel results flip
 * roomDetailData.isCollect, relabel the collect entry in place and broadcast CollectRoomEvent.
 * Most navigation actions also post DismissEvent on EventBus so that whatever listens can close
 * the panel.
 */
package cn.calravio.chatroom.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.controller.RoomRecommendationUpdates
import cn.calravio.chatroom.databinding.FragmentRoomDetailsBinding
import cn.calravio.chatroom.dialog.CasualGameMenuHost
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.entity.GiftWall
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMenu
import cn.calravio.chatroom.event.CollectRoomEvent
import cn.calravio.chatroom.event.DismissEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.bralazo.chat.dialog.RoomShareDialog

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setTextToDinABold

/**
 * The default layout argument lets newInstance use the no-argument constructor, and getMLayoutId
 * hands the chosen layout to DataBindingFragment.
 */
class RoomDetailsFragment(private val mLayoutId: Int = R.layout.fragment_room_details) :
    DataBindingFragment<FragmentRoomDetailsBinding>() {

    /**
     * Hides the guild row when true and is passed on unchanged to RoomMoreMenuDialog.
     */
    var personalRoom: Boolean = false
    /**
     * The bundle keys are instance values, so newInstance has to create the fragment before it can
     * read them, and onCreated reads the arguments back under the same names.
     */
    val MY_TAB_TYPE = "tab_type"
    val ROOMID = "roomId"
    val IDENTITY = "identity"
    /**
     * Declared nullable, but onCreated always stores true or false, and every use compares it with
     * == true.
     */
    var isRoomSuperManager: Boolean? = null
    val ROOM_DETAILDATA = "RoomDetailData"
    val ROOM_INFO = "roomInfo"
    /**
     * Reaches RoomMoreMenuDialog only when the host activity is also a CasualGameMenuHost.
     */
    var canQueryCasualGameEntry: Boolean = false

    override fun getMLayoutId(): Int = mLayoutId

    private var tabType = 0
    /**
     * Becomes the empty string when the argument is absent; it is sent as the roomId of collect
     * requests and passed to the more-menu dialog and the recommendation countdown lookup.
     */
    private var roomId = ""
    private var identity = ""
    var roomInfo: RoomInfo? = null
    var roomDetailData: RoomDetailData? = null
    private var isManager = false
    private var managerAdapter: BaseQuickAdapter<Manager, BaseViewHolder>? = null
    private var bottomMenuAdapter: BaseQuickAdapter<RoomMenu, BaseViewHolder>? = null
    private var giftWallAdapter: BaseQuickAdapter<GiftWall, BaseViewHolder>? = null
    private val chatViewModel by viewModel<ChatViewModel>()
    /**
     * A missing argument falls back to a default: strings become "", booleans become false and
     * parcelables become null.
     */
    override fun onCreated() {
        roomInfo = arguments?.getParcelable(ROOM_INFO)
        roomDetailData = arguments?.getParcelable(ROOM_DETAILDATA)
        roomId =
            arguments?.getString(ROOMID) ?: ""
        identity =
            arguments?.getString(IDENTITY) ?: ""
        personalRoom =
            arguments?.getBoolean("params_room_personal_room") ?: false
        isRoomSuperManager =
            arguments?.getBoolean("isRoomSuperManager") ?: false
        canQueryCasualGameEntry =
            arguments?.getBoolean("canQueryCasualGameEntry") ?: false
    }


    /**
     * These lists back the three adapters. onViewCreated refills them, and the collect observers
     * change bottomMenuList entries in place.
     */
    private val managerList = mutableListOf<Manager>()
    private val giftWallList = mutableListOf<GiftWall>()
    private val bottomMenuList = mutableListOf<RoomMenu>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! assumes the base class has bound the view before onViewCreated runs, while the
        // later binding?. calls would just be skipped if it had not.
        GlideUtils.loadRoundImage(
            requireActivity(),
            roomDetailData?.roomCover,
            10,
            binding!!.roomImage,
            80f,
            placeholder = R.drawable.moudule_chart_room_load_image_placeholder_black
        )
        binding?.apply {
            roomName.text = roomDetailData?.roomName
            if (personalRoom) { //个人房
                guildGroup.visibility = View.GONE
            } else {
                guildGroup.visibility = View.VISIBLE
                GlideUtils.loadCircleImage(
                    requireActivity(),
                    roomDetailData?.guildAvatar,
                    guildImage,
                    22f,
                    R.drawable.moudule_chart_room_load_image_placeholder_black
                )
                guildName.text = roomDetailData?.guildName
            }
            // If roomDetailData or collectNum is null, this shows the text "null", because
            // toString on a null receiver returns "null".
            collectNum.text = roomDetailData?.collectNum.toString()
            houseOwnerName.text = roomDetailData?.master?.name
            // Opens the owner's user page and then posts DismissEvent.
            houseOwnerName.setOnClickListener {
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", roomDetailData?.master?.uid)
                    .withString("params_page_source", "chatRoom").navigation()
                EventBus.getDefault().post(DismissEvent())
            }
            // A missing value counts as "0". BigDecimal throws NumberFormatException for text that
            // is not a decimal number. compareTo returns -1, 0 or 1 and ignores scale, so "12.5"
            // shows the group with roomWaterStr, while "0" or "0.00" hides it.
            val roomWater = roomDetailData?.roomWater ?: "0"
            val b1 = BigDecimal(roomWater)
            val b2 = BigDecimal("0")
            if (b1.compareTo(b2) == 1) {
                roomWaterGroup.visibility = View.VISIBLE
                roomConsumptionNum.setTextToDinABold(roomDetailData?.roomWaterStr ?: "")
            } else roomWaterGroup.visibility = View.GONE

            // Clearing before addAll keeps entries from doubling if the view is created again for
            // the same fragment.
            managerList.clear()
            managerList.addAll(roomDetailData?.managers ?: mutableListOf())

            giftWallList.clear()
            giftWallList.addAll(roomDetailData?.giftWall ?: mutableListOf())
        }
        // A row-direction, wrapping, start-aligned flexbox lets the manager chips flow onto new
        // lines as wide as each name needs.
        val fl = FlexboxLayoutManager(requireActivity())

        fl.flexDirection = FlexDirection.ROW

        fl.flexWrap = FlexWrap.WRAP

        fl.justifyContent = JustifyContent.FLEX_START

        binding?.recyclerView?.layoutManager = fl
        managerAdapter =
            object :
                BaseQuickAdapter<Manager, BaseViewHolder>(R.layout.item_manage, managerList) {
                override fun convert(holder: BaseViewHolder, item: Manager) {
                    holder.getView<TextView>(R.id.manageName).text =
                        item.name
                    // Only an identity of exactly "superAdmin" gets the super-manager background;
                    // every other identity gets the plain one.
                    if ("superAdmin" == item.identity) holder.getView<TextView>(R.id.manageName)
                        .setBackgroundResource(R.drawable.bg_shape_super_manage)
                    else holder.getView<TextView>(R.id.manageName)
                        .setBackgroundResource(R.drawable.bg_shape_manage)
                }
            }.apply {
                // What a chip click does depends on the viewer. The isRoomSuperManager flag is
                // checked first, then the viewer's own role from RoomManagerUtils.judgeIdentity. A
                // user-info request goes through GetUserInfoEvent with type 3 and is throttled to
                // one per 1200 ms; otherwise the click opens the user page.
                setOnItemClickListener { adapter, view, position ->
                    val data = adapter.data[position] as Manager
                    val userIdentity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
                    // A super manager gets the user page for the room master and a user-info
                    // request for everyone else.
                    if (isRoomSuperManager == true) {
                        if ("master" == data.identity)
                            ARouter.getInstance().build("/usercenter/userpage_activity")
                                .withString("params_uid", data.uid)
                                .withString("params_page_source", "chatRoom").navigation()
                        else if (ClickUtils.isClickAvalible(1200L))
                            EventBus.getDefault().post(GetUserInfoEvent(data.uid, 3))
                    } else {
                        // Example: a viewer whose role is superAdmin tapping an admin posts
                        // GetUserInfoEvent(uid, 3), tapping another superAdmin opens that user's
                        // page, and an admin or unranked viewer always gets the page.
                        when (userIdentity) {
                            "master" -> {
                                if (ClickUtils.isClickAvalible(1200L))
                                    EventBus.getDefault().post(GetUserInfoEvent(data.uid, 3))
                            }

                            "superAdmin" -> {
                                if (data.identity == "superAdmin")
                                    ARouter.getInstance().build("/usercenter/userpage_activity")
                                        .withString("params_uid", data.uid)
                                        .withString("params_page_source", "chatRoom")
                                        .navigation()
                                else
                                    if (ClickUtils.isClickAvalible(1200L))
                                        EventBus.getDefault().post(GetUserInfoEvent(data.uid, 3))
                            }

                            "admin" -> {
                                ARouter.getInstance().build("/usercenter/userpage_activity")
                                    .withString("params_uid", data.uid)
                                    .withString("params_page_source", "chatRoom").navigation()
                            }

                            else -> {
                                ARouter.getInstance().build("/usercenter/userpage_activity")
                                    .withString("params_uid", data.uid)
                                    .withString("params_page_source", "chatRoom")
                                    .navigation()
                            }
                        }
                    }

                    // DismissEvent goes out after every chip click, even when the throttle stopped
                    // the user-info event.
                    EventBus.getDefault().post(DismissEvent())
                }
            }
        binding?.recyclerView?.adapter = managerAdapter
        // The gift wall is a vertical grid with four cells per row.
        val gridLayoutManagerGift = GridLayoutManager(requireActivity(), 4)
        gridLayoutManagerGift.orientation = RecyclerView.VERTICAL
        binding?.giftRecyclerView?.layoutManager = gridLayoutManagerGift
        giftWallAdapter =
            object :
                BaseQuickAdapter<GiftWall, BaseViewHolder>(R.layout.item_gift_wall, giftWallList) {
                override fun convert(holder: BaseViewHolder, item: GiftWall) {
                    holder.getView<TextView>(R.id.giftName).text =
                        item.giftName
                    // Prefixes the count, so a num of 5 shows as "x5".
                    holder.getView<TextView>(R.id.giftNum).text = "x" + item.num
                    GlideUtils.loadImage(
                        requireActivity(),
                        item.coverUrl,
                        holder.getView<ImageView>(R.id.giftImage),
                        56f,
                        R.drawable.moudule_chart_room_load_image_placeholder_black
                    )
                }
            }
        binding?.giftRecyclerView?.adapter = giftWallAdapter

        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.bottomMenuList?.layoutManager = gridLayoutManager
        // The menu entries are rebuilt from scratch. menuCode 0 is collect or uncollect, 1 is
        // share and 2 opens room management, and the click handler dispatches on these codes.
        bottomMenuList.clear()
        // An empty identity means the viewer has no room role, so the management entry appears
        // only for a super manager and the row holds two or three entries.
        if (TextUtils.isEmpty(RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid))) {
            if (isRoomSuperManager == true)
                bottomMenuList.add(
                    RoomMenu(
                        R.drawable.ic_room_bottom_menu_0,
                        "房间管理",
                        2
                    )
                )
            // The collect label follows isCollect; a null roomDetailData counts as not collected.
            if (roomDetailData?.isCollect == true) {
                bottomMenuList.add(
                    RoomMenu(
                        R.drawable.ic_room_bottom_menu_1,
                        "已收藏",
                        0
                    )
                )
            } else
                bottomMenuList.add(
                    RoomMenu(
                        R.drawable.ic_room_bottom_menu_1,
                        "收藏房间",
                        0
                    )
                )
            bottomMenuList.add(
                RoomMenu(
                    R.drawable.ic_room_bottom_menu_2,
                    "分享房间",
                    1
                )
            )
        } else {
            // Any room role always gets the management entry, giving three entries.
            bottomMenuList.add(
                RoomMenu(
                    R.drawable.ic_room_bottom_menu_0,
                    "房间管理",
                    2
                )
            )
            if (roomDetailData?.isCollect == true) {
                bottomMenuList.add(
                    RoomMenu(
                        R.drawable.ic_room_bottom_menu_1,
                        "已收藏",
                        0
                    )
                )
            } else
                bottomMenuList.add(
                    RoomMenu(
                        R.drawable.ic_room_bottom_menu_1,
                        "收藏房间",
                        0
                    )
                )
            bottomMenuList.add(
                RoomMenu(
                    R.drawable.ic_room_bottom_menu_2,
                    "分享房间",
                    1
                )
            )
        }

        // Setting the span count to the list size puts every entry in one row, for example three
        // entries make three columns.
        gridLayoutManager.spanCount = bottomMenuList.size
        bottomMenuAdapter =
            object :
                BaseQuickAdapter<RoomMenu, BaseViewHolder>(
                    R.layout.item_room_details_bottom_menu,
                    bottomMenuList
                ) {
                override fun convert(holder: BaseViewHolder, item: RoomMenu) {
                    holder.getView<TextView>(R.id.menuName).text =
                        item.menuName
                    holder.getView<ImageView>(R.id.menuImage).setImageResource(item.resImage)
                }
            }
        // On success this posts two CollectRoomEvents, one with no payload and one carrying
        // isCollect = true. The cancel observer sends only the payload form.
        chatViewModel.collectRoom.observe(viewLifecycleOwner) {
            if (it?.ret == true) {
                EventBus.getDefault().post(CollectRoomEvent())
                roomDetailData?.isCollect = true
                EventBus.getDefault().post(CollectRoomEvent(mutableMapOf("isCollect" to (roomDetailData?.isCollect ?: false))))
                // The collect entry is found by menuCode rather than by position, because it sits
                // at index 0 or 1 depending on whether the management entry was added.
                bottomMenuList.forEachIndexed { index, roomMenu ->
                    if (roomMenu.menuCode == 0) {
                        roomMenu.menuName = "已收藏"
                        bottomMenuAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        chatViewModel.collectRoomCancel.observe(viewLifecycleOwner) {
            if (it?.ret == true) {
                // Flipping isCollect here is what makes the next tap send a collect request
                // instead of a cancel.
                roomDetailData?.isCollect = false
                EventBus.getDefault().post(CollectRoomEvent(mutableMapOf("isCollect" to (roomDetailData?.isCollect ?: false))))
                bottomMenuList.forEachIndexed { index, roomMenu ->
                    if (roomMenu.menuCode == 0) {
                        roomMenu.menuName = "收藏房间"
                        bottomMenuAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        // Dispatches on menuCode. The share and management entries close the panel with
        // DismissEvent after their dialog is shown; the collect entry does not close it.
        bottomMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            when (bottomMenuList[position].menuCode) {
                0 -> {
                    // Chooses the request from the cached isCollect flag, which only the two
                    // observers above update after a successful response.
                    if (roomDetailData?.isCollect == true) {
                        chatViewModel.collectRoomCancel(mutableMapOf("roomId" to roomId))
                    } else {
                        chatViewModel.collectRoom(mutableMapOf("roomId" to roomId))
                    }
                }

                1 -> {
                    // The share dialog takes its avatar, name and roomId from roomInfo, not from
                    // roomDetailData.
                    val dialog = RoomShareDialog()
                    dialog.title = "分享好友"
                    dialog.avatar = roomInfo?.avatar
                    dialog.name = roomInfo?.name
                    dialog.roomId = roomInfo?.roomId
                    // showNow commits the dialog synchronously, so it is already attached when
                    // DismissEvent is posted on the next line.
                    dialog.showNow(requireActivity().supportFragmentManager, "RoomShareDialog")
                    EventBus.getDefault().post(DismissEvent())
                }
                2 -> {
                    val dialog = RoomMoreMenuDialog()
                    dialog.personalRoom = personalRoom
                    dialog.roomId = roomId
                    dialog.roomName = roomInfo?.name
                    dialog.identity = identity
                    dialog.isRoomSuperManager = isRoomSuperManager
                    // The casual-game callback and its query flag are wired only when the activity
                    // implements CasualGameMenuHost, so without such a host both end up null or
                    // false.
                    val host = activity as? CasualGameMenuHost
                    dialog.onCasualGameClick = if (host != null) host::onCasualGameMenuClick else null
                    dialog.canQueryCasualGameEntry =
                        canQueryCasualGameEntry && host != null
                    dialog.roomInfo = roomInfo
                    // Uses the latest online count held by the view model, or an empty string if
                    // none has arrived yet.
                    dialog.heatNum = chatViewModel.onlineNum.value ?: ""
                    dialog.recTime = RoomRecommendationUpdates.getRemainingSeconds(roomId)
                    dialog.show(requireActivity().supportFragmentManager, "RoomSettingsDialog")

                    EventBus.getDefault().post(DismissEvent())
                }
            }
        }
        binding?.bottomMenuList?.adapter = bottomMenuAdapter

        // The guild avatar and the guild name both open the guild details page, and both do
        // nothing when guildId is null.
        binding?.guildImage?.setOnClickListener {
            roomDetailData?.guildId?.let { guildId ->
                ARouter.getInstance()
                    .build("/usercenter/trade_union_details")
                    .withString("params_guild_id", guildId)
                    .navigation()
            }
        }
        binding?.guildName?.setOnClickListener {
            roomDetailData?.guildId?.let { guildId ->
                ARouter.getInstance()
                    .build("/usercenter/trade_union_details")
                    .withString("params_guild_id", guildId)
                    .navigation()
            }
        }
    }

    companion object {
        /**
         * Packs every value into the arguments bundle that onCreated reads back. Null roomId or
         * identity values are stored as null, and onCreated later turns them into "".
         */
        fun newInstance(
            tabType: Int,
            roomId: String?,
            identity: String?,
            roomDetailData: RoomDetailData?,
            roomInfo: RoomInfo?,
            personalRoom: Boolean,
            isRoomSuperManager: Boolean?,
            canQueryCasualGameEntry: Boolean?,
        ): RoomDetailsFragment {
            // The instance is created first because the key names are instance values read through
            // it.
            val fragment = RoomDetailsFragment()

            val bundle = Bundle()
            bundle.putInt(fragment.MY_TAB_TYPE, tabType)
            bundle.putString(fragment.ROOMID, roomId)
            bundle.putString(fragment.IDENTITY, identity)
            bundle.putBoolean("params_room_personal_room", personalRoom)
            bundle.putParcelable(fragment.ROOM_DETAILDATA, roomDetailData)
            bundle.putParcelable(fragment.ROOM_INFO, roomInfo)
            // A null flag is stored as false, so onCreated never sees a missing isRoomSuperManager
            // or canQueryCasualGameEntry once the bundle comes from here.
            bundle.putBoolean("isRoomSuperManager", isRoomSuperManager ?: false)
            bundle.putBoolean("canQueryCasualGameEntry", canQueryCasualGameEntry ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }
}
