/*
 * A bottom-anchored dialog for a chat room that shows two five-column menu grids. The upper grid
 * holds personal and room-play entries. The lower grid holds management toggles, history lists,
 * sharing, reporting and settings. Both grids are built in onViewCreated from fields the caller
 * sets (identity, isRoomSuperManager, roomInfo, personalRoom and others), and onSaveInstanceState
 * and onCreate carry those fields across recreation. A tap either opens another dialog or page, or
 * sends a ChatViewModel request whose LiveData observer later flips a label, inserts an entry or
 * dismisses this dialog.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.controller.RoomHeatUpdates
import cn.calravio.chatroom.controller.RoomRecommendationUpdates
import cn.calravio.chatroom.databinding.DialogRoomMoreBinding
import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMenu
import cn.calravio.chatroom.event.RedEvent
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.js.CommWebviewDialogFragment
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralazo.chat.dialog.RoomShareDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomMoreMenuDialog : DataBindingDialogFragment<DialogRoomMoreBinding>() {

    companion object {
        /**
         * Fragment tag for the props web dialog. openRecharge looks it up in
         * parentFragmentManager, so a second tap while that dialog is open does nothing.
         */
        private const val ROOM_PROPS_DIALOG_TAG = "H5_ROOM_PROPS"
        private const val ROOM_PROPS_ENTRY_ENABLED = true
    }

    val chatViewModel: ChatViewModel by viewModel()
    var roomId: String? = null
    var roomInfo: RoomInfo? = null
    var personalRoom = false
    /**
     * Must be true before onViewCreated runs, or the casual-game lookup is skipped. It survives
     * recreation through the saved state.
     */
    var canQueryCasualGameEntry = false
    /**
     * Called after this dialog is dismissed. It is nulled in onDestroyView, so the click handler
     * copies it first.
     */
    var onCasualGameClick: (() -> Unit)? = null
    private var clickType = 0
    /**
     * Called with true when the room-sound entry is tapped. This dialog never changes isOpenSound
     * itself.
     */
    var mnSoundCallBack: ((Any) -> Unit)? = null
    /**
     * Runs only when the flag is set, identity is non-empty and roomId is non-blank. It is called
     * after onViewCreated may have replaced identity with "roomSuperManager".
     */
    private fun loadCasualGameEntryIfAllowed() {
        if (!canQueryCasualGameEntry || identity.isEmpty()) return
        val roomId = roomId ?: return
        if (roomId.isBlank()) return

        chatViewModel.getEnableGameRoom(
            roomId,
            { data ->
                if (!data.isEnable || !isAdded || binding == null || identity.isEmpty()) {
                    return@getEnableGameRoom
                }
                // Keeps a repeated result from adding a second casual-game entry.
                if (bottomMenuList.any { it.menuCode == menuType_casual_game_code }) return@getEnableGameRoom
                // Inserts before the props entry (code 7). Example: codes [1,2,3,4,5,6,7] give
                // index 6, so the new entry lands just before 道具. If there is no code 7, the entry
                // is appended.
                val insertIndex = bottomMenuList.indexOfFirst { it.menuCode == 7 }
                    .takeIf { it >= 0 } ?: bottomMenuList.size
                bottomMenuList.add(
                    insertIndex,
                    RoomMenu(R.drawable.ic_room_casual_game, "休闲游戏", menuType_casual_game_code)
                )
                // A full refresh is used because the insert position varies.
                bottomMenuAdapter?.notifyDataSetChanged()
            },
            { }
        )
    }

    /**
     * Only chooses the icon of the room-sound entry.
     */
    var isOpenSound = false


    private var bottomMenuAdapter: BaseQuickAdapter<RoomMenu, BaseViewHolder> ? = null
    internal var bottomMenuAdapter2 : BaseQuickAdapter<RoomMenu, BaseViewHolder> ? = null

    var roomName: String? = null
    /**
     * Role string. "superAdmin", "roomSuperManager", "master" and "admin" unlock the management
     * entries. An empty value hides the casual-game entry. The value is appended as-is to the
     * props URL.
     */
    var identity = ""
    /**
     * May contain thousands separators; normalizeHeatNum strips them before the value goes into
     * the URL.
     */
    var heatNum = ""
    /**
     * A positive value is used as-is. Zero or less falls back to the remaining seconds from
     * RoomRecommendationUpdates.
     */
    var recTime = 0L
    /**
     * Nullable so that "not set" stays distinct from false. It is saved only when non-null, and
     * restored only when the key exists.
     */
    var isRoomSuperManager: Boolean? = null
    /**
     * Records which roomSet request was sent last, so the shared roomSet observer knows which
     * entry to flip.
     */
    var menuType = ""
    private val menuType_counter_reset = "counterClear"
    private val menuType_screen = "screen"
    private val menuType_mikeAutoLock = "mikeAutoLock"

    /**
     * Its item.time drives the countdown in the lower adapter and the cooldown check on click.
     */
    private val menuType_guizhu_code = 10010 // 房间推荐


    /**
     * Codes above 10000 identify specific entries. Several other entries share code 1, and code 5
     * appears in both lists, so those entries are matched by name in the click handlers.
     */
    private val menuType_screen_code = 10002
    private val menuType_mikeAutoLock_code = 10001
    private val menuType_counter_reset_code = 10003
    private val menutype_open_sound_code=10004

    private val menuType_casual_game_code = 10011

    /**
     * The adapters hold these lists directly, so any mutation must be followed by a notify call.
     */
    private var bottomMenuList: MutableList<RoomMenu> = ArrayList()
    private var bottomMenuList2: MutableList<RoomMenu> = ArrayList()

    /**
     * Example: "12,345" becomes 12345 and returns "12345". A blank or non-numeric value returns
     * "0".
     */
    private fun normalizeHeatNum(value: String): String {
        val heat = value.replace(",", "").toLongOrNull()
        return heat?.toString() ?: "0"
    }

    /**
     * Heat is taken from RoomHeatUpdates for this room first. Otherwise it comes from heatNum, or
     * from the view model's online number when heatNum is blank, normalized in both cases.
     */
    private fun openRecharge() {
        if (parentFragmentManager.findFragmentByTag(ROOM_PROPS_DIALOG_TAG) != null) return

        val currentRoomId = roomId.orEmpty()
        val currentHeatNum = RoomHeatUpdates.getRawHeat(currentRoomId)
            ?: normalizeHeatNum(heatNum.ifBlank { chatViewModel.getOnlineNum().value.orEmpty() })
        val currentRecTime = if (recTime > 0) {
            recTime
        } else {
            RoomRecommendationUpdates.getRemainingSeconds(currentRoomId)
        }

        CommWebviewDialogFragment().apply {
            // identity is appended directly after the base URL, and roomId, heatNum and recTime
            // follow as & parameters.
            url = H5UrlConfig.H5_ROOM_PROPS_URL + identity +
                "&roomId=" + currentRoomId +
                "&heatNum=" + currentHeatNum +
                "&recTime=" + currentRecTime
            onDismissCallback = { }
            hasRoomWebView = true
            isHomeAd = false
        }.showAllowingStateLoss(parentFragmentManager, ROOM_PROPS_DIALOG_TAG)

        // The web dialog lives in parentFragmentManager, so it stays open after this menu
        // dismisses.
        dismiss()
    }

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override val mlayoutId: Int get() = R.layout.dialog_room_more

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each read falls back to the current field value, so a missing key leaves whatever the
        // caller set.
        savedInstanceState?.let { state ->
            roomId = state.getString("roomId", roomId)
            roomName = state.getString("roomName", roomName)
            roomInfo = state.getParcelable("roomInfo") ?: roomInfo
            identity = state.getString("identity", identity)
            heatNum = state.getString("heatNum", heatNum)
            recTime = state.getLong("recTime", recTime)
            // getBoolean would turn a missing key into false, so containsKey keeps null. This
            // matches onSaveInstanceState, which skips the key when the value is null.
            isRoomSuperManager = if (state.containsKey("isRoomSuperManager")) {
                state.getBoolean("isRoomSuperManager")
            } else {
                isRoomSuperManager
            }
            menuType = state.getString("menuType", menuType)
            personalRoom = state.getBoolean("personalRoom", personalRoom)
            canQueryCasualGameEntry = state.getBoolean("canQueryCasualGameEntry", canQueryCasualGameEntry)
            isOpenSound = state.getBoolean("isOpenSound", isOpenSound)
        }
        // The style must be set before the dialog is created, which is why it happens here and not
        // in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style_v2)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * In-flight flag that ignores repeated red-packet taps. It is cleared by the request's
     * completion lambda and in onDestroyView.
     */
    private var requestingRedPacketConfig = false

    override fun onDestroyView() {
        // Resets the flag and closes any loading dialog a pending config request may have left on
        // the activity.
        requestingRedPacketConfig = false
        (activity as? BaseActivity<*>)?.dismissLoadingDialog()
        bottomMenuList.clear()
        bottomMenuList2.clear()
        // Nulling the callbacks stops them from holding caller references after the view is gone.
        mnSoundCallBack = null
        onCasualGameClick = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("roomName", roomName)
        outState.putParcelable("roomInfo", roomInfo)
        outState.putString("identity", identity)
        outState.putString("heatNum", heatNum)
        outState.putLong("recTime", recTime)
        isRoomSuperManager?.let { outState.putBoolean("isRoomSuperManager", it) }
        outState.putString("menuType", menuType)
        outState.putBoolean("personalRoom", personalRoom)
        outState.putBoolean("canQueryCasualGameEntry", canQueryCasualGameEntry)
        outState.putBoolean("isOpenSound", isOpenSound)
    }

    /**
     * Posts a RedEvent for another subscriber to show the red-packet UI, with both password flags
     * set to the same value. It does nothing once detached or while the activity is finishing. It
     * uses dismissAllowingStateLoss because it runs from an async callback.
     */
    private fun openRedPacket(
        openPasswordRedPacket: Boolean,
        passwordRedPacketConfig: PasswodGiftBean?
    ) {
        if (!isAdded || activity?.isFinishing == true) return
        EventBus.getDefault().post(
            RedEvent(
                mutableMapOf(
                    "show" to true,
                    "openPasswordRedPacket" to openPasswordRedPacket,
                    "passwordRedPacketEnabled" to openPasswordRedPacket,
                    "passwordRedPacketConfig" to passwordRedPacketConfig
                )
            )
        )
        dismissAllowingStateLoss()
    }

    private fun requestRedPacketConfigAndOpen() {
        // Inside DistributionOrdersRoomActivity the config request is skipped and the password red
        // packet is requested directly.
        if (activity is DistributionOrdersRoomActivity) {
            EventBus.getDefault().post(RedEvent(mutableMapOf("show" to true, "openPasswordRedPacket" to true)))
            dismissAllowingStateLoss()
            return
        }
        if (requestingRedPacketConfig) return
        requestingRedPacketConfig = true
        // Going by the lambda bodies: show loading; clear the flag and loading; open with the
        // config; open without one. A null config makes config?.enabled == true false, so a plain
        // red packet opens.
        chatViewModel.getKouLingRedPacketConfig(
            { (activity as? BaseActivity<*>)?.showLoading() },
            {
                requestingRedPacketConfig = false
                (activity as? BaseActivity<*>)?.dismissLoadingDialog()
            },
            { config ->
                openRedPacket(
                    openPasswordRedPacket = config?.enabled == true,
                    passwordRedPacketConfig = config
                )
            },
            {
                openRedPacket(openPasswordRedPacket = false, passwordRedPacketConfig = null)
            }
        )
    }

    /**
     * Runs on every start. It makes the window transparent, anchors it to the bottom and stretches
     * it to the app screen width.
     */
    override fun onStart() {
        super.onStart()

  
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
   
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0f  // 完全透明，不遮黑
            // The dim flag is set, but with a dim amount of 0 the content behind stays fully
            // visible.
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ScreenUtils.getAppScreenWidth()
            window.attributes = layoutParams
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Upper grid, five columns wide.
        val layoutManager = GridLayoutManager(requireActivity(), 5)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.menuRecyclerView?.layoutManager = layoutManager
        bottomMenuList.clear()
        bottomMenuList.add( RoomMenu(R.drawable.ic_manage_edit_info, "编辑资料", 1))
        bottomMenuList.add( RoomMenu(R.drawable.ic_manage_profit, "我的收益", 2))
        bottomMenuList.add( RoomMenu(R.drawable.ic_manage_personalized_attire, "个性装扮", 3))
        bottomMenuList.add( RoomMenu(R.drawable.ic_manage_red_envelope, "红包", 4))
        // A super-manager is treated as the "roomSuperManager" role for every identity check
        // below.
        if (isRoomSuperManager == true) identity = "roomSuperManager"

        // PK entries appear only in chat-room mode while ChatVoiceManager.isXiangQin() is false.
        // Personal rooms get room PK but not hall PK.
        if (UserUtils.isChatRoom && !ChatVoiceManager.isXiangQin()) {
            when (identity) {
                "superAdmin", "roomSuperManager", "master", "admin" -> {
                    bottomMenuList.add( RoomMenu(R.drawable.ic_manage_room_pk, "房间PK", 5))
                    if (!personalRoom) {
                        bottomMenuList.add( RoomMenu(R.drawable.ic_room_group_pk, "厅内PK", 6))
                    }
                }
                else -> {}
            }
        }
        // Added last, so it marks where loadCasualGameEntryIfAllowed inserts its entry.
        bottomMenuList.add(RoomMenu(R.drawable.ic_manage_room_prop, "道具", 7))
        bottomMenuAdapter = object : BaseQuickAdapter<RoomMenu, BaseViewHolder>(R.layout.item_manage_function, bottomMenuList) {
            override fun convert(holder: BaseViewHolder, item: RoomMenu) {
                holder.getView<TextView>(R.id.manageMenuName).text = item.menuName
                holder.getView<ImageView>(R.id.manageMenu).setImageResource(item.resImage)
            }
        }
        // 红包 and the PK and page entries are matched by name; casual game and props are matched by
        // code. Edit info, earnings and decoration open pages without dismissing.
        bottomMenuAdapter?.setOnItemClickListener { adapter, _, position ->
            if (bottomMenuList[position].menuName == "红包") { // 口令红包
                requestRedPacketConfigAndOpen()
            } else if (bottomMenuList[position].menuCode == menuType_casual_game_code) {
                // 先取出回调，dismiss 后 onDestroyView 会将其置空
                val onCasualGameClick = onCasualGameClick
                dismiss()
                onCasualGameClick?.invoke()
            } else if (bottomMenuList[position].menuName == "房间PK") {
                // Shown on the activity's manager, so it stays open after this menu dismisses.
                var gameDialog = RoomPkInviteDialog()
                gameDialog.title = "房间PK"
                gameDialog.roomId = roomId ?: ""
                gameDialog.show(requireActivity().supportFragmentManager, "")
                dismiss()
            } else if (bottomMenuList[position].menuName == "编辑资料") {
                ARouter.getInstance()
                    .build("/usercenter/user_info_edit_activity")
                        .navigation()
            } else if (bottomMenuList[position].menuName == "我的收益"){
                PageJumpUtils.goRechargePay(1)
            } else if (bottomMenuList[position].menuName == "个性装扮"){
                PageJumpUtils.toUserDecorationPage()
            }else if (bottomMenuList[position].menuName == "厅内PK") { // 厅内PK
                var roomPlaySetting = RoomPlaySettingsDialog()

                roomPlaySetting.show(requireActivity().supportFragmentManager, "RoomPlaySettingsDialog")
                dismiss()
            } else if (bottomMenuList[position].menuCode == 7) {  // 道具
                openRecharge()
            }
   
        }
        binding?.menuRecyclerView?.adapter = bottomMenuAdapter
        // Runs after the adapter is attached, so its notifyDataSetChanged reaches the grid.
        loadCasualGameEntryIfAllowed()


        val layoutManager2 = GridLayoutManager(requireActivity(), 5)
        layoutManager2.orientation = LinearLayoutManager.VERTICAL
        binding?.menuRecyclerView2?.layoutManager = layoutManager2
        bottomMenuList2.clear()
        if (isRoomSuperManager == true) identity = "roomSuperManager"
        // Only management roles get lock, screen, counter-reset, history and settings entries.
        when (identity) {
            "superAdmin", "roomSuperManager", "master", "admin" -> {
                // The label names the action a tap will perform: with auto-lock "enable" it offers
                // 取消锁麦. A null roomInfo counts as not enabled.
                if ("enable" == roomInfo?.mikeAutoLock) {
                    bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_unlock_wheat, "取消锁麦", menuType_mikeAutoLock_code))
                } else {
                    bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_lock_wheat, "自动锁麦", menuType_mikeAutoLock_code))
                }
                
                // A screen value of "enable" gives 开启公屏, and any other value, including null,
                // gives 禁用公屏. The roomSet observer uses the same mapping after a toggle.
                if ("enable" != roomInfo?.screen) {
                    bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_public_screen, "禁用公屏", menuType_screen_code))
                } else {
                    bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_unpublic_screen, "开启公屏", menuType_screen_code))
                }
                // Inside this branch identity is one of four non-empty role strings, so this check
                // always passes.
                if (identity.isNotEmpty() || isRoomSuperManager == true){
                    bottomMenuList2.add(RoomMenu(R.drawable.ic_counter_reset, "计数器清零", menuType_counter_reset_code))
                }
                bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_prohibition_his, "禁言列表", 1))
                bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_kick_his, "踢人记录", 1))
                bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_room_setting, "房间设置", 1))
            }
        }

        // 自己在麦上时显示“房间声音”入口
        var baseActivity= RunningActivityManager.getTopActivity()
        // The sound entry needs the top activity to be DistributionOrdersRoomActivityV2 and the
        // user to be on a mic.
        if (baseActivity is DistributionOrdersRoomActivityV2){
            if (baseActivity.isSelfOnMic()){
                bottomMenuList2.add(
                    RoomMenu(
                        if(isOpenSound) R.drawable.ic_kaiqishengyin_v2 else R.drawable.ic_jingyin_v2,
                        "房间声音",
                        menutype_open_sound_code
                    )
                )
            }
        }

        bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_share_room, "分享房间", 1))
        bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_report, "举报", 1))
        bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_audiofro, "模式设置", 1))
        // 贵族等级为 8 时显示房间推荐入口
        if ( (UserUtils.getUserInfo().getGuizuLevel() == 8)) {
            bottomMenuList2.add(RoomMenu(R.drawable.fangjiantuijina, "房间推荐", menuType_guizhu_code))
        }
        // 开关返回 "off" 时隐藏“屏蔽特效”，为 null 时默认显示
        if (!AppStringUtils.equals("off",AppSwitchConfig.shieldingEffect)){
            // Code 5 is also used by 房间PK above; the click handler matches this entry by name.
            bottomMenuList2.add(RoomMenu(R.drawable.ic_manage_shielding_effect, "屏蔽特效", 5))
        }

        // Inserts 拉黑列表 three places from the end. Example: 10 entries give index 7, placing it
        // before the last three. Fewer than three entries clamp the index to 0. The observer may
        // fire before bottomMenuAdapter2 exists, which is why the notify uses a safe call.
        chatViewModel.getRoomRelateStatus.observe(this){
                var blackSwitch=it.getBoolean("blackSwitch")
                if (blackSwitch==true){
                    var index=bottomMenuList2.size-3
                    if (index<0){
                        index=0
                    }
                    bottomMenuList2.add(index, RoomMenu(R.drawable.ic_manage_block_his, "拉黑列表", 1)
                    )
                }
            bottomMenuAdapter2?.notifyDataSetChanged()

        }

        // Binds name and icon for every entry. Only the recommendation entry also gets a grey
        // state and a countdown label.
        bottomMenuAdapter2 = object : BaseQuickAdapter<RoomMenu, BaseViewHolder>(R.layout.item_manage_function, bottomMenuList2) {
            // One job per adapter, so each rebind of the recommendation entry cancels the previous
            // countdown and restarts from item.time.
            private var recCountdownJob: Job? = null

            override fun convert(holder: BaseViewHolder, item: RoomMenu) {
      
                holder.getView<TextView>(R.id.manageMenuName).text = item.menuName
     
                val manageMenu = holder.getView<ImageView>(R.id.manageMenu)
                manageMenu.setImageResource(item.resImage)
                val doajishi = holder.getView<TextView>(R.id.doajishi)
                when (item.menuCode) {
                    menuType_guizhu_code -> {
                        val time = item.time!!
                        // A positive time means the entry is cooling down: grey icon with the
                        // countdown label shown.
                        if (time > 0) {
                            doajishi.visibility = View.VISIBLE
                            manageMenu.setImageResource(R.drawable.fangjiantuijinahui)
                            Log.e("dana", "显示灰色")
                        } else {
                            Log.e("dana", "显示亮色")
                            doajishi.visibility = View.GONE
                            manageMenu.setImageResource(R.drawable.fangjiantuijina)
                        }

                        // 协程倒计时
                        recCountdownJob?.cancel()
                        // lifecycleScope is the fragment's, so the loop ends when the fragment is
                        // destroyed. Example: time 3 shows 3, 2, 1, then hides the label and
                        // restores the bright icon. Each step writes back to item.time, so a
                        // rebind resumes from the current value and the click check sees 0 once
                        // the countdown ends.
                        recCountdownJob = lifecycleScope.launch {
                            var remaining = time
                            while (remaining > 0) {
                                doajishi.text = remaining.toString()
                                delay(1000)
                                remaining--
                                item.time = remaining
                            }
                            doajishi.visibility = View.GONE
                            manageMenu.setImageResource(R.drawable.fangjiantuijina)
                        }
                    }
                }


            }
        }

        // menuType picks which toggle the result belongs to. A counter-reset result matches
        // neither branch and is ignored here.
        chatViewModel.roomSet.observe(this) {
            if (menuType == menuType_screen) {
                if (it?.ret == true) {
                    // roomInfo is the object the caller assigned, so anyone else holding it sees
                    // the flipped value.
                    roomInfo?.screen = if ("enable" == roomInfo?.screen) "disable" else "enable"
                    bottomMenuList2.forEachIndexed { i, item ->
                        if (item.menuCode == menuType_screen_code) {
                            if ("enable" == roomInfo?.screen) {
                                item.resImage = R.drawable.ic_manage_unpublic_screen
                                item.menuName = "开启公屏"
                            } else {
                                item.resImage = R.drawable.ic_manage_public_screen
                                item.menuName = "禁用公屏"
                            }
                            bottomMenuAdapter2?.notifyItemChanged(i)
                        }
                    }
                    dismiss()
                }

            } else if (menuType == menuType_mikeAutoLock) {
                if (it?.ret == true) {
                    roomInfo?.mikeAutoLock = if ("enable" == roomInfo?.mikeAutoLock) "disable" else "enable"
                    bottomMenuList2.forEachIndexed { i, item ->
                        if (item.menuCode == menuType_mikeAutoLock_code) {
                            if ("enable" == roomInfo?.mikeAutoLock) {
                                item.resImage = R.drawable.ic_manage_unlock_wheat
                                item.menuName = "取消锁麦"
                            } else {
                                item.resImage = R.drawable.ic_manage_lock_wheat
                                item.menuName = "自动锁麦"
                            }
                            bottomMenuAdapter2?.notifyItemChanged(i)
                        }
                    }

                    dismiss()
                }
            }
        }

        // Any roomManage emission closes the menu, including the one after a counter reset.
        chatViewModel.roomManage.observe(this){
            dismiss()
        }
        chatViewModel.roomManageError.observe(this) { }
        // The first chain, matched by code, sends requests. The second chain, matched by name,
        // opens dialogs or pages. Every tap is checked against both chains.
        bottomMenuAdapter2?.setOnItemClickListener { adapter, _, position ->
            if (bottomMenuList2[position].menuCode == menuType_screen_code) { // 公屏
                menuType = menuType_screen
                // roomId must be set, or the !! throws. The value sent is the opposite of the
                // current screen state.
                chatViewModel.roomSet(mutableMapOf("roomId" to roomId!!, "screen" to if ("enable" == roomInfo?.screen) "disable" else "enable"), { }, { }, { }, { })
            } else if (bottomMenuList2[position].menuCode == menuType_mikeAutoLock_code) { // 自动锁麦
                menuType = menuType_mikeAutoLock
                chatViewModel.roomSet(mutableMapOf("roomId" to roomId!!, "mikeAutoLock" to if ("enable" == roomInfo?.mikeAutoLock) "disable" else "enable"), { }, { }, { }, { })
            } else if (bottomMenuList2[position].menuCode == menuType_counter_reset_code) { // 计数器清零
                menuType = menuType_counter_reset
                roomManage("", "counterClear")
            } else if(bottomMenuList2[position].menuCode == menutype_open_sound_code){  // 房间声音
                // Always passes true; the receiver decides what toggling means.
                mnSoundCallBack?.invoke(true)
            }


            if (bottomMenuList2[position].menuName == "屏蔽特效"){
                // The shield-effect dialog opens only when the top activity is a BaseActivity, but
                // this menu dismisses either way.
                RunningActivityManager.getTopActivity()?.let {
                    if (it is BaseActivity<*>){

                        ShieldingEffectDialog().showAllowingStateLoss(it.supportFragmentManager,"ShieldingEffectDialog")

                    }
                }
                dismiss()
            } else if (bottomMenuList2[position].menuName == "拉黑列表"){
                val roomCommHisDialog=RoomCommHisDialog()
                roomCommHisDialog.roomId = roomId
                roomCommHisDialog.title="拉黑列表"
                roomCommHisDialog.topLeftText="全部解除"
                // History dialogs go on childFragmentManager while this menu stays open, so they
                // are tied to this dialog's lifetime.
                roomCommHisDialog.show(childFragmentManager,"RoomCommHisDialog")

            } else if (bottomMenuList2[position].menuName == "模式设置"){
                RoomAudioProfileDialog().show(requireActivity().supportFragmentManager, "RoomAudioProfileDialog")
                dismiss()
            } else if (bottomMenuList2[position].menuName == "房间推荐") {  
                // Only the recommendation entry matches. A time of 0 opens a confirm dialog that
                // hands MenuTuiJianAction the item and its index. Any other time, including null,
                // shows the cooldown toast.
                bottomMenuList2.forEachIndexed { index, menu ->
                    if (menu.menuCode == menuType_guizhu_code && menu.time?.toInt() == 0) {
                        CommDialog().apply {
                            setListener("是否推荐", "打开后当前房间排序到首页第一位？",
                                { },
                                MenuTuiJianAction(this@RoomMoreMenuDialog, menu, index), false
                            )
                        }.show(requireActivity().supportFragmentManager, "CommDialog")
                    } else if (menu.menuCode == menuType_guizhu_code) {
                        ToastUtils.show("技能正在冷却")
                    }
                }

            } else if (bottomMenuList2[position].menuName == "举报") {
                ARouter.getInstance().build("/common/common_report_activity").withString("params_room_id", roomId).navigation()
                dismiss()
            } else if (bottomMenuList2[position].menuName == "房间设置") {
                var roomSettings = RoomSettingsDialog()
                roomSettings.roomId = roomId
                roomSettings.roomName = roomName
                roomSettings.personalRoom = personalRoom
                roomSettings.roomInfo = roomInfo
                roomSettings.show(requireActivity().supportFragmentManager, "RoomSettingsDialog")

                dismiss()
            } else if (bottomMenuList2[position].menuName == "禁言列表") {
                var roomHis = RoomCommHisDialog()
                roomHis.roomId = roomId
                roomHis.title="禁言列表"
                roomHis.topLeftText="全部解除"
                roomHis.show(childFragmentManager,"RoomCommHisDialog")
            } else if (bottomMenuList2[position].menuName == "踢人记录") {
                var kickDialog = RoomCommHisDialog()
                kickDialog.roomId = roomId
                kickDialog.title="踢人记录"
                kickDialog.topLeftText="全部解除"
                kickDialog.show(childFragmentManager,"RoomCommHisDialog")
            } else if (bottomMenuList2[position].menuName == "分享房间") {
                var shareDialog = RoomShareDialog()
                shareDialog.title = "分享好友"
                shareDialog.avatar = roomInfo?.avatar
                shareDialog.name = roomInfo?.name
                shareDialog.roomId = roomInfo?.roomId
                // showNow commits immediately, and this menu stays open.
                shareDialog.showNow(requireActivity().supportFragmentManager, "RoomShareDialog")
            }
        }

        binding?.menuRecyclerView2?.adapter = bottomMenuAdapter2
        // Starts the request whose result feeds the getRoomRelateStatus observer registered above.
        chatViewModel.getRoomRelateStatus()
    }
    /**
     * Holds the last room-management operation sent.
     */
    var op = ""

    //房管操作
    fun roomManage(to: String, op: String){
        // roomId must be non-null, or the !! throws. The target is added only when non-empty, so a
        // counter reset sends just roomId and op.
        this.op=op
        val params: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "roomId" to roomId!!,
            "op" to op
        )
        if (!to.isNullOrEmpty()) {
            params["to"] = to
        }
        chatViewModel.roomManage(params, { }, { }, { }, { })
    }


}
