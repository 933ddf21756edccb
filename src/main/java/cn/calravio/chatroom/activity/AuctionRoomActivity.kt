/*
 * Runs an auction voice room. A host sets up an item and starts the auction, and guests bid by
 * sending auction gifts. onCreated checks the room id, stores shared room state, wires the views
 * and LiveData observers, and then loads the auction settings, the current flow and the bid gifts.
 * It also starts a repeating keep-alive ping. Chat-room callbacks from the base activity feed the
 * message queue, the seat grid, the gift and entry-effect queues and the auction panels.
 * onAuctionFlowUpdate sets roomStatus, which updateButtonStatus, bid and onAuctionSettingClick
 * read to decide what the host and guests may do. exitRoom runs its leave steps once, guarded by
 * the exited flag, and then finishes the activity.
 */
package cn.calravio.chatroom.activity

import io.agora.rtc2.IRtcEngineEventHandler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.MikeMultipleItemQuickAdapter3
import cn.calravio.chatroom.adapter.ChartRoomMessageAdapter
import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.controller.RoomMessageController
import cn.calravio.chatroom.databinding.ModuleChatroomActivityAuctionRoomBinding
import cn.calravio.chatroom.dialog.AuctionMenuDialog
import cn.calravio.chatroom.dialog.CheckstandGiftDialogFragment
import cn.calravio.chatroom.dialog.GuiZhuListDialog
import cn.calravio.chatroom.dialog.InteractionExpressionDialog
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketHost
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.participateInPasswordRedPacket
import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.AuctionMenuData
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.GameRoomType
import cn.calravio.chatroom.entity.Gift
import cn.calravio.chatroom.entity.GiftUserInfo
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.InviteMessage
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.ManagerMessage
import cn.calravio.chatroom.entity.MessageMultipleEntity
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.MikePosDetailMessage
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.event.MicDownEvent
import cn.calravio.chatroom.event.SendTaEvent
import cn.calravio.chatroom.event.ShowAuctionMenuEvent
import cn.calravio.chatroom.floating.VoiceRocktFloatingManager
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.handler.ChatRoomHandlerV2
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.chatroom.vm.ChatViewModelAuction
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.Manifest
import com.hjq.permissions.XXPermissions
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import java.util.LinkedList
import java.util.PriorityQueue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 拍卖房：主持人设置拍品并开拍，嘉宾用拍卖礼物出价，主持人落锤成交或流拍。
 */
@Route(path = "/module_chatroom/AuctionRoomActivity")
class AuctionRoomActivity(override var mLayoutId: Int = R.layout.module_chatroom_activity_auction_room) :
    BaseChatRoomActivity<ModuleChatroomActivityAuctionRoomBinding>(), PasswordRedPacketHost {

    /**
     * Filled from the route extra of this name. If it is still empty when onCreated runs, the
     * activity finishes before any other setup.
     */
    @Autowired(name = "params_room_id")
    override var roomId: String = ""

    /**
     * Entry snapshot from the route. When it is null, identity is judged from the current uid, no
     * chat listener is registered in onCreated, and the collect state comes from the view model
     * alone.
     */
    @Autowired(name = "params_room_enter")
    var inRoomInfo: InRoomInfo? = null

    @Autowired(name = "params_room_reEnter_float_w")
    var isReEnterFloat = false

    /**
     * Copied into the local-mic checkbox in onCreated, so the checkbox state carries over from the
     * floating window.
     */
    @Autowired(name = "params_room_float_cbLocMic")
    var bottomMicStatus = false

    /**
     * Handed to the float window service in openFloatWindow.
     */
    @Autowired(name = "params_room_isOldAtMic")
    var isOldAtMic = false

    /**
     * Passed on to the user card dialog and the more-menu dialog.
     */
    @Autowired(name = "params_room_personal_room")
    var personalRoom = false

    @Autowired(name = "params_room_follow_uid")
    var roomFollowUid = ""

    /**
     * Both view models are created lazily on first access. chatViewModel drives seats, room info,
     * the auction calls and exit. chatViewModel1 serves the activity menu view and the
     * noble-record deduction after a send.
     */
    val chatViewModel: ChatViewModelAuction by lazy(ChatViewModelAuctionProvider(this, null, null))
    val chatViewModel1: ChatViewModel by lazy(ChatViewModelProvider(this, null, null))

    /**
     * Seat list shared with roomMicAdapter. The seat observer clears and refills this same list
     * object rather than replacing it, so the adapter sees the new seats after
     * notifyDataSetChanged.
     */
    var maiWeiList: MutableList<MikeMultipleEntity>? = null
    val lowGiftBeanList: MutableList<LowGiftBean> = mutableListOf()
    var roomMicAdapter: MikeMultipleItemQuickAdapter3? = null
    /**
     * Set from outside through setMikePos; nothing in this class reads it back.
     */
    private var mikePos = ""
    var mikePosDetail: MikePosDetail? = null
    var oldMikePosDetail: MikePosDetail? = null
    /**
     * When true, the next successful collect result also exits the room. The collect observer in
     * observeRoom checks this flag.
     */
    var isCollectExitRoom = false
    /**
     * A non-empty value marks the user as host. It is re-judged on every manager update.
     */
    var identity = ""
    /**
     * Read once, when the activity object is constructed.
     */
    var bubbleId: String? = UserUtils.getUserInfo().getBubbleId()

    /** 拍卖状态：0 未开拍，1 拍卖中（流程 index：1 已设置，2 拍卖中，3 已落锤） */
    var roomStatus = 0

    /** 收银台（收礼人）uid */
    var sevenUid: String? = null

    /** 出价按钮对应的拍卖礼物及其钻石价 */
    val giftMianList = mutableListOf<String>()
    /**
     * Parallel to giftMianList: index i in both lists is the same auction gift. showBidGifts
     * writes the diamond price at index i into the i-th bid button.
     */
    val giftMianListDiamond = mutableListOf<String>()

    /**
     * Entry nameplates and entry videos wait here. onEnterRoomUpdate posts a play message to the
     * handler only when a list goes from empty to non-empty, so later entries just wait their
     * turn.
     */
    val pqEnterRoomBrand = LinkedList<EnterMessage>()
    val pqEnterRoomAnimation = LinkedList<EnterMessage>()
    /**
     * Unlike the other queues, each danmu added here posts its own PLAY_DANMU message.
     */
    val danMuList = LinkedList<ContentMessage>()
    /**
     * Gifts waiting for their effect, ordered so that the entry with the highest getDiamonds()
     * value comes out first. The 11 is only the starting capacity, not a limit.
     */
    val giftMessageQueue = PriorityQueue<GiftsMessage>(11, compareByDescending { it.getDiamonds() })
    /**
     * Reset to false in onGiftsUpdate just before a new PLAY_GIFT_VIDEO is posted.
     */
    var shown = false
    var shownEnterRoom = false
    /**
     * Created in onCreated. Before that, every handler?.send call here does nothing.
     */
    var handler: ChatRoomHandlerV2? = null

    /**
     * Backing list of the public-screen adapter. New entries reach it through
     * roomMessageController, not by direct adds.
     */
    private val roomMessageList = mutableListOf<MessageMultipleEntity>()
    private var roomMessageController: RoomMessageController? = null
    /**
     * Set by a SendTaEvent and cleared after each sendMessage, so an @-mention applies to one
     * message at most.
     */
    private var remindUser: JSONObject? = null
    /**
     * Handle of the keep-alive loop, cancelled in both exitRoom and onDestroy.
     */
    private var keepAliveJob: Job? = null
    /**
     * Guard that lets exitRoom run its leave steps once. A kick, a room close and a user exit can
     * all arrive for the same room.
     */
    private var exited = false

    /**
     * The order of steps matters. handler and identity are set before initViews, because initViews
     * ends with updateButtonStatus, which reads identity. observeRoom runs before the entry
     * snapshot is pushed into the view model.
     */
    override fun onCreated() {
        super.onCreated()
        // Without a room id nothing else can work, so the activity finishes before the handler,
        // keep-alive or any network call is started.
        if (TextUtils.isEmpty(roomId)) {
            finish()
            return
        }
        handler = ChatRoomHandlerV2(this)
        val info = inRoomInfo
        // Records this room globally. exitRoom later clears the value only if it still names this
        // room.
        JobUtils.roomId = roomId
        LiveRoomHolder.getInstance().isFloating = false
        LiveRoomHolder.getInstance().putLiveInfo(roomId, info?.roomInfo?.type, info?.roomInfo?.name, info?.roomInfo?.avatar)
        // The identity from the entry snapshot wins. Only when it is missing is the role judged
        // from the current user's uid.
        identity = info?.identity ?: RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        initViews()
        observeRoom()
        if (info != null) {
            info.roomInfo?.let { roomInfo ->
                chatViewModel.roomInfo.value = roomInfo
                // When the entry room info has no chat id, the room id is used as the chat
                // listener key.
                registerChatRoomListener(roomInfo.chatId ?: roomId)
            }
            chatViewModel.seedEntryRoomInfo(info)
            chatViewModel.updateEntryMicSnapshot(info)
        }
        binding?.secondCheckBox?.isChecked = bottomMicStatus
        // The RTC token is requested only when agoraServiceDelegate exists. The roomRtcToken
        // observer then joins the channel with it.
        agoraServiceDelegate?.let { chatViewModel.roomRtcToken(mutableMapOf("roomId" to roomId), it.ownerId) }
        // 拍卖设置从未设置开始（拍品为空、时长与价格为 "0"），各设置弹窗在此之上填写
        AuctionUtils.auctionMenuData.value = AuctionMenuData("", "0", "0", "0", null, null, null, null)
        chatViewModel.getAuctionItemList(roomId)
        // Reads the item currently on sale with told = false, so an item that was already sold
        // before entry does not post a congratulation.
        chatViewModel.getAuctionCurrentFlow(roomId, { onAuctionFlowUpdate(it, told = false) }, PaiMaiInfoError)
        // Both lists are cleared first, so a repeated result replaces the bid gifts rather than
        // appending to them. A missing id becomes an empty string and a missing price becomes "0",
        // which keeps the two lists the same length.
        chatViewModel.giftAuctiolist(true, {
            giftMianList.clear()
            giftMianListDiamond.clear()
            list?.forEach { gift ->
                giftMianList.add(gift.giftId.orEmpty())
                giftMianListDiamond.add(gift.diamonds ?: "0")
            }
            showBidGifts()
        }, GiftAuctionListError, GiftAuctionListEmpty, GiftAuctionListComplete)
        // The loop is bound to lifecycleScope, so it also ends with the activity. It pings first
        // and then waits, so the first ping goes out at once and the rest follow every
        // KEEP_ALIVE_INTERVAL_MS (30,000 ms, that is 30 s).
        keepAliveJob = lifecycleScope.launch {
            while (true) {
                chatViewModel.keepRoomAlivePing(mutableMapOf("roomId" to roomId))
                delay(KEEP_ALIVE_INTERVAL_MS)
            }
        }
    }

    /**
     * Wires all click handlers and adapters. It does nothing if the binding is not available yet.
     */
    private fun initViews() {
        val binding = binding ?: return
        binding.voiceActivityMenuView.setChatViewModel(chatViewModel1, this)
        binding.voiceActivityMenuView.addFragmentManager(supportFragmentManager)
        binding.voiceActivityMenuView.setVoiceActvitiysMenuListener(this)
        binding.voiceActivityMenuView.setWebContainer(binding.fourteenthLinearLayout, binding.dividerView, lifecycleScope)
        binding.voiceActivityMenuView.setAuctionRoom(true)
        binding.voiceActivityMenuView.loadData(roomId, inRoomInfo?.roomInfo?.type, this, JobUtils.enterTime)
        // The adapter below is built on this same list instance, and observeRoom later refills it
        // in place.
        maiWeiList = chatViewModel.initMakeList()
        roomMicAdapter = MikeMultipleItemQuickAdapter3(maiWeiList).also { adapter ->
            adapter.onClickMicItemListener = OnItemClickListener { _, _, position ->
                maiWeiList?.getOrNull(position)?.content?.let { onSeatClick(it) }
            }
        }
        // Seats are laid out four to a row.
        binding.thirdRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.thirdRecyclerView.adapter = roomMicAdapter
        val messageAdapter = ChartRoomMessageAdapter(roomMessageList, true)
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.secondRecyclerView.adapter = messageAdapter
        // The controller owns the message adapter from here on, and enqueue passes every
        // public-screen message through it.
        roomMessageController = RoomMessageController(binding.secondRecyclerView, messageAdapter)
        // 头部：收藏、贵族
        binding.firstFrame.setOnClickListener { chatViewModel.collectRoom(mutableMapOf("roomId" to roomId)) }
        binding.fourthRelativeLayout.setOnClickListener {
            GuiZhuListDialog().apply {
                roomId = this@AuctionRoomActivity.roomId
                callback = AuctionRoomActivityGuiZhuSelect(this@AuctionRoomActivity)
            }.show(supportFragmentManager, "GuiZhuListDialog")
        }
        // 底部操作栏
        binding.firstCheckBox.setOnClickListener { if (binding.firstCheckBox.isChecked) openSound() else closeSound() }
        binding.secondFrame.setOnClickListener { clickLocalMic() }
        binding.secondImage.setOnClickListener { showCheckstand() }
        binding.thirdImage.setOnClickListener { InteractionExpressionDialog().show(supportFragmentManager, "InteractionExpressionDialog") }
        binding.fourthImage.setOnClickListener { showMoreMenu() }
        binding.subtitleText.setOnClickListener { ShowInputAction(this).invoke() }
        binding.firstImage.setOnClickListener { HideInputAction(this).invoke() }
        binding.chatInputBinding.btnSend.setOnClickListener { AuctionRoomActivitySendMessageAction(this).invoke() }
        binding.chatInputBinding.llImage.setOnClickListener { RequestSendImageAction(it, this).invoke() }
        // 出价：前三个按钮直接送对应的拍卖礼物，第四个打开收银台自选礼物
        binding.ninthLinearLayout.setOnClickListener { bid(GiftBrushAction(this), CashierErrorToast) }
        // Each of the first three bid buttons has its own gift action and its own error toast. The
        // bid check runs before either of them.
        binding.tenthLinearLayout.setOnClickListener { bid(SecondGiftBrushAction(this), SecondGiftCashierErrorToast()) }
        binding.eleventhLinearLayout.setOnClickListener { bid(ThirdGiftBrushAction(this), ThirdGiftCashierErrorToast()) }
        // The fourth bid button opens the checkstand instead of sending a fixed gift. It is still
        // gated on the auction running.
        binding.twelfthLinearLayout.setOnClickListener { bid(ShowCheckstandAction(this), RoomGiftReceiverError) }
        // 主持人：未开拍时设置拍品，设置好后开拍；拍卖中落锤
        binding.firstAppImage.setOnClickListener { onAuctionSettingClick() }
        // Starting the auction is left to StartAuctionAction. The button is visible only to the
        // host while roomStatus is 0.
        binding.extraImage.setOnClickListener { StartAuctionAction(this).invoke() }
        // 出价弹窗的关闭按钮
        binding.sixthImage.setOnClickListener { hideFirstRelativeLayout() }
        // 收起 / 退出
        binding.seventhLinearLayout.setOnClickListener {
            binding.secondConstraintLayout.visibility = View.GONE
            XXPermissions.with(this).permission(Manifest.permission.SYSTEM_ALERT_WINDOW).request(AuctionRoomActivityFoldRoomPermissionCallback(this))
        }
        binding.firstLinearLayout.setOnClickListener { confirmExitRoom() }
        // First pass runs with roomStatus still 0, before any auction flow has been read.
        updateButtonStatus()
    }

    private fun observeRoom() {
        // The second value of the pair is ignored. The seat list is rebuilt in place from the new
        // details and the current room info.
        chatViewModel.mikePosDetailOtherList.observe(this) { (list, _) ->
            maiWeiList?.let { current ->
                current.clear()
                current.addAll(chatViewModel.setMakeList(list, chatViewModel.roomInfo.value))
            }
            // 7 号麦（拍卖位）上的人即本场拍品的主人，主持人设置拍卖时用
            list.firstOrNull { it?.mikePos == "7" }?.uid?.takeIf { it.isNotEmpty() }?.let { sevenUid = it }
            roomMicAdapter?.notifyDataSetChanged()
            // After every seat refresh, the current user's own mic state is checked again; 10 tags
            // this caller.
            checkSelfOnMic(10)
        }
        chatViewModel.roomRtcToken.observe(this) { token -> agoraServiceDelegate?.joinRoom(token) }
        chatViewModel.roomInfo.observe(this) { roomInfo -> showRoomInfo(roomInfo) }
        chatViewModel.onlineNum.observe(this) { binding?.timerText?.text = it }
        chatViewModel.errorApi.observe(this) { AuctionRoomActivityApiErrorCenterToast(it) }
        // A successful collect marks the room as collected and hides the collect button. It exits
        // only when the collect came from the exit dialog.
        chatViewModel.collectRoom.observe(this) {
            chatViewModel.collectHas.value = true
            binding?.firstFrame?.visibility = View.GONE
            if (isCollectExitRoom) exitRoom()
        }
        // After a seat apply or a step-down succeeds, the seat details are requested again.
        chatViewModel.applyRoomData.observe(this) { refreshMicList() }
        chatViewModel.applyRoomDataError.observe(this) { ToastUtils.showCenter(it.errorMessage) }
        chatViewModel.downMikeComplete.observe(this) { refreshMicList() }
    }

    /**
     * The ID line shows fakeId when there is one, otherwise the real room id. The collect button
     * is hidden if either the view model or the entry snapshot says the room is collected.
     */
    private fun showRoomInfo(roomInfo: RoomInfo?) {
        val binding = binding ?: return
        GlideUtils.loadAvatar(binding.seventeenthImage, roomInfo?.avatar, false)
        binding.eleventhText.text = roomInfo?.name
        binding.tenthText.text = "ID:${roomInfo?.fakeId ?: roomId}"
        binding.titleCountText.text = roomInfo?.label
        binding.firstFrame.visibility = if (chatViewModel.collectHas.value == true || inRoomInfo?.isCollect == true) View.GONE else View.VISIBLE
    }

    private fun refreshMicList() {
        chatViewModel.posDetail(mutableMapOf("roomId" to roomId))
    }

    override fun observeEmotionMsg(msg: JSONObject) {
    }

    override fun observeIMStateCode(code: IMStatusCode) {
    }

    override fun observeNetwork(isEnable: Boolean) {
    }

    // ---------------- 拍卖 ----------------

    private fun isHost(): Boolean = identity.isNotEmpty()

    /** 按拍卖状态与身份切换主持人设置按钮与出价按钮 */
    fun updateButtonStatus() {
        // Host means a non-empty identity. The host always sees the settings button.
        val binding = binding ?: return
        val host = isHost()
        binding.firstAppImage.visibility = if (host) View.VISIBLE else View.GONE
        // The start button appears only for the host before bidding opens, and the guest bid panel
        // appears only while the auction runs. For example, a host with roomStatus 1 sees the
        // settings button but neither the start button nor the bid panel.
        binding.extraImage.visibility = if (host && roomStatus == 0) View.VISIBLE else View.GONE
        binding.seventhRelativeLayout.visibility = if (!host && roomStatus == 1) View.VISIBLE else View.GONE
    }

    /**
     * At most four gifts are shown. getOrNull drops any extra prices or images rather than
     * failing.
     */
    private fun showBidGifts() {
        val binding = binding ?: return
        val images = listOf(binding.thirteenthImage, binding.fourteenthImage, binding.fifteenthImage, binding.sixteenthImage)
        val texts = listOf(binding.firstStatusText, binding.secondStatusText, binding.thirdStatusText, binding.fourthStatusText)
        giftMianListDiamond.forEachIndexed { index, diamonds -> texts.getOrNull(index)?.text = diamonds }
        // Images come from the view model's gift entity, while the price texts come from
        // giftMianListDiamond. Both are read index by index.
        chatViewModel.giftAuctioEntity.value?.list?.forEachIndexed { index, gift ->
            images.getOrNull(index)?.let { GlideUtils.loadImage(this, gift.coverUrl, it) }
        }
    }

    /** 出价前先查收银台（收礼人） */
    private fun bid(onCashier: (cn.calravio.chatroom.entity.CashierInfo) -> Unit, onError: (cn.calravio.common.net.exception.ApiException) -> Unit) {
        // Bids are refused with a toast and no network call unless the auction is running.
        if (roomStatus != 1) {
            ToastUtils.show("拍卖还未开始")
            return
        }
        // The gift receiver is looked up before any gift is sent. Success passes the CashierInfo
        // to the chosen gift action.
        chatViewModel.getRoomGiftReceiver(roomId, onCashier, onError)
    }

    /**
     * Same receiver lookup as bid, but without the roomStatus check, so the bottom gift button
     * works outside an auction too.
     */
    private fun showCheckstand() {
        chatViewModel.getRoomGiftReceiver(roomId, ShowCheckstandAction(this), CashierErrorToast)
    }

    /**
     * The given uid becomes the dialog's gift receiver.
     */
    fun showCheckstandGiftDialog(uid: String) {
        CheckstandGiftDialogFragment().apply {
            roomId = this@AuctionRoomActivity.roomId
            sevenUid = uid
        }.show(supportFragmentManager, "CheckstandGiftDialogFragment")
    }

    /**
     * Before an auction the button opens the settings menu. During one it asks whether the item
     * sold: cancel ("流拍") runs the unsold action and confirm ("成交") runs the sold action.
     */
    private fun onAuctionSettingClick() {
        if (roomStatus == 0) {
            showAuctionMenu()
            return
        }
        val dialog = CommDialog.newInstance()
        dialog.setListener(
            "落锤", "本场拍卖是否成交？",
            AuctionUnsoldAction(this), AuctionSoldAction(this),
            cancelText = "流拍", affirmText = "成交",
        )
        dialog.show(supportFragmentManager, "completeAuctionDialog")
    }

    private fun showAuctionMenu() {
        AuctionMenuDialog().apply {
            roomId = this@AuctionRoomActivity.roomId
            // An empty string is passed when no seat-7 owner is known yet.
            bossId = sevenUid.orEmpty()
        }.show(supportFragmentManager, "AuctionMenuDialog")
    }

    /** 余额不足时提示去充值，其它错误直接提示 */
    fun showRecharge(code: Int, message: String?) {
        // Only CODE_NOT_ENOUGH_DIAMONDS (-100003) offers a recharge. When the message is null, the
        // dialog uses its own default text.
        if (code == CODE_NOT_ENOUGH_DIAMONDS) {
            val dialog = CommDialog.newInstance()
            dialog.setListener("提示", message ?: "钻石不足，是否去充值？", ShowRechargeNoOp, ShowRechargeGoPay(dialog), affirmText = "去充值")
            dialog.show(supportFragmentManager, "rechargeDialog")
        } else {
            ToastUtils.show(message)
        }
    }

    /**
     * Delivered on the main thread, because it shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAuctionMenuEvent(event: ShowAuctionMenuEvent) {
        showAuctionMenu()
    }

    /**
     * The IM path passes told = true, so a sale announced in the room posts a congratulation.
     */
    override fun onAuctionFlowUpdate(entity: AuctionDataUpdateEntity) = onAuctionFlowUpdate(entity, told = true)

    /** [told]：房内收到的拍卖流程（222）；进房时读取的当前拍品为 false */
    private fun onAuctionFlowUpdate(entity: AuctionDataUpdateEntity, told: Boolean) {
        val auction = entity.auction
        // Only flow index 2 counts as running. Index 1 (set up) and index 3 (hammered) both give
        // roomStatus 0. For example, index 3 hides the auction frame and closes the bid popup, and
        // the host's settings button opens the setup menu again.
        roomStatus = if (auction?.index == 2) 1 else 0
        binding?.fifthFrame?.visibility = if (roomStatus == 1) View.VISIBLE else View.GONE
        binding?.fifthText?.text = auction?.auctionItem?.name
        binding?.sixthText?.text = auction?.auctionItem?.durationStr
        binding?.nameText?.text = auction?.hammerPrice?.toString()
        // The owner is replaced only when the update carries an owner uid.
        if (entity.ownerUserInfo?.uid != null) sevenUid = entity.ownerUserInfo.uid
        updateButtonStatus()
        // 拍品不在拍卖中（成交或流拍）时出价弹窗关闭；房内被告知成交时公屏恭喜买家（进房时已成交的拍品不再恭喜）
        if (roomStatus != 1) hideFirstRelativeLayout()
        // A message of type 212 is posted only for a live sale that has a buyer.
        if (told && auction?.isSold == true && entity.buyerUserInfo != null) enqueue(212) { auctionMessage = entity }
    }

    override fun onAuctionPriceUpdate(entity: AuctionBidDataEntity) {
        // Updates without a bid are ignored.
        val bid = entity.bid ?: return
        // The bidder's profile comes from the bid ranking entry that has the same uid. If the
        // bidder is not ranked, the avatar and name stay null.
        val bidder = entity.bidRank?.firstOrNull { it.bid?.uid == bid.uid }?.user
        // 出价弹窗：出价人（出价排行里的用户）的头像、名字（priceText 即 chujianame）与累计出价（nameText 即 chujiamoney）
        binding?.let {
            GlideUtils.loadAvatar(it.seventhImage, bidder?.avatar, false)
            it.priceText.text = bidder?.name
            // The running total is shown when present, otherwise the diamonds of this bid.
            it.nameText.text = bid.totalDiamonds ?: bid.diamonds
        }
        // The popup is revealed in a coroutine, and only when the popup layout exists.
        binding?.firstRelativeLayout?.let { lifecycleScope.launch { ChuJiaDialogReveal(this@AuctionRoomActivity).reveal() } }
        // 公屏：出价人出价了本次的钻石
        val from = GiftUserInfo(bidder?.avatar, bidder?.charm, null, bidder?.name, bid.uid, bidder?.wealth)
        val gift = Gift(null, null, bid.diamonds, null, null, null, null, null, null, null, null, null, null, null)
        enqueue(211) { giftsMessage = GiftsMessage(from, gift, null) }
    }

    // ---------------- 麦位 ----------------

    private fun onSeatClick(seat: MikePosDetail) {
        // An empty seat gets a toast if it is locked and a seat request otherwise. An occupied
        // seat opens the occupant's user card.
        if (seat.uid.isNullOrEmpty()) {
            if (seat.isLock == true) ToastUtils.show("麦位已被锁定") else onApplyRoomEvent(ApplyRoomEvent(seat.mikePos))
        } else {
            onGetUserInfoEvent(GetUserInfoEvent(seat.uid))
        }
    }

    fun setMikePos(pos: String) {
        mikePos = pos
    }

    fun setMicControlsVisible(visible: Boolean) {
        // Shows or hides the local-mic control.
        binding?.secondFrame?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Runs the self-on-mic check inside the given trace. trace defaults to null when a caller has
     * none.
     */
    fun checkSelfOnMic(form: Int, trace: RtcTraceContext? = null) {
        RtcTraceReporter.withTrace(trace) {
            AuctionRoomActivityCheckSelfOnMicAction(this, form).invoke()
        }
    }

    fun uporLowerMic(isOnMic: Boolean, intent: JSONObject?, form: Int) {
        // When an intent is given, that same object gets the "form" key, so the caller's JSON is
        // changed in place. The form number is stored as a string.
        val payload = intent ?: JSONObject()
        payload["form"] = form.toString()
        if (isOnMic) agoraServiceDelegate?.upperMic(payload) else agoraServiceDelegate?.lowerMic(payload)
    }

    /**
     * Does nothing without an RTC delegate or a bound checkbox.
     */
    private fun clickLocalMic() {
        val delegate = agoraServiceDelegate ?: return
        val checkBox = binding?.secondCheckBox ?: return
        // A checked box is unchecked and followed by a self-on-mic check tagged 1. A new
        // permission request happens only when the box was unchecked.
        if (checkBox.isChecked) {
            checkBox.isChecked = false
            checkSelfOnMic(1)
            return
        }
        val uid = UserUtils.getUserInfo().uid
        // The callback carries the RTC owner id, the mic permission version read for this uid at
        // click time, and a new trace. The same callback is registered as the result action and
        // passed to the audio permission request.
        val callback = AuctionRoomActivityMicPermissionCallback(
            this, delegate.ownerId, chatViewModel.micPermissionVersion(uid), uid,
            RtcTraceReporter.newTrace("click_loc_mic", roomId, "2"),
        )
        setPermissionsResultAction(callback)
        PermissionManager.getInstance().requestAudioPermission(this, callback)
    }

    fun setGuizuNum(num: Int) {
        binding?.rankText?.text = num.toString()
    }

    // ---------------- 输入与公屏 ----------------

    fun showInputLayout() {
        binding?.chatInputBinding?.root?.visibility = View.VISIBLE
        binding?.fourthLinearLayout?.visibility = View.GONE
    }

    private fun hideInputLayout() {
        binding?.chatInputBinding?.root?.visibility = View.GONE
        binding?.fourthLinearLayout?.visibility = View.VISIBLE
    }

    /**
     * Only the first picked media is used. An empty result does nothing.
     */
    fun requestSendImage() {
        PictureselectorManger().openAlbum(this, { result ->
            val media = result?.firstOrNull() ?: return@openAlbum
            val filePath = Ref.ObjectRef<String>()
            // The compressed path is preferred unless it is null or empty; otherwise the real path
            // is used, or an empty string. The Ref holder lets the upload callback read the same
            // path.
            filePath.element = media.compressPath?.takeIf { it.isNotEmpty() } ?: media.realPath.orEmpty()
            // The loading view is shown before the upload starts. The upload callbacks take over
            // from there.
            showLoading()
            AliOSSUpload.updaload(
                media.fileName.orEmpty(), filePath.element,
                AuctionRoomActivityOpenAlbumUpload(this, filePath), AuctionRoomActivityOpenAlbumUploadError(this),
            )
        }, AuctionRoomActivityOpenAlbumNoop)
    }

    /**
     * Built fresh on each call from the current user info plus this room's identity.
     */
    override fun roomUserJson(): JSONObject {
        val user = UserUtils.getUserInfo()
        return JSONObject().apply {
            put("identity", identity)
            put("name", user.name)
            put("uid", user.uid)
            put("wealth", user.wealth)
            put("charm", user.charm)
            put("bubbleId", user.getBubbleId())
        }
    }

    /**
     * Trims the input and does nothing when it is empty.
     */
    fun sendMessage(isDanmu: Boolean) {
        val edit = binding?.chatInputBinding?.inputMessage ?: return
        val text = edit.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        // The pending mention is kept only if the text still contains "@" plus that user's name.
        // For example, a remindUser named Amy with the text "hi @Amy" is sent with the mention,
        // while "hi" is sent without it.
        val remind = remindUser?.takeIf { text.contains("@" + it.getString("name")) }
        // A danmu is sent if the caller asks for one or the danmu button is selected.
        val danmu = isDanmu || binding?.chatInputBinding?.btnDanmu?.isSelected == true
        if (danmu) sendTextDanMuMessage(text, roomUserJson(), remind) else sendTextMessage(text, roomUserJson(), remind)
        // The mention is cleared, the input emptied and the input row closed after every send,
        // whichever kind was sent.
        remindUser = null
        edit.setText("")
        hideInputLayout()
    }

    fun showDanmuNumBer() {
        binding?.chatInputBinding?.tvDanmuTip?.text = "房间飘屏喇叭，剩余  ${UserUtils.getUserInfo().getDanmuCount()}  个"
    }

    /**
     * Opens the input with the phrase filled in and puts the cursor at its end.
     */
    fun showPasswordPacketPhrase(phrase: String) {
        showInputLayout()
        binding?.chatInputBinding?.inputMessage?.setText(phrase)
        binding?.chatInputBinding?.inputMessage?.setSelection(phrase.length)
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // The speaking-state highlight is refreshed over the current seat list.
        roomMicAdapter?.refreshSpeakers(maiWeiList, speakers.speakingUids())
    }

    /**
     * Joining a password red packet goes through the collect call, and its success or failure is
     * reported back through the given callbacks.
     */
    override fun onPasswordRedPacketJoin(active: PasswordRedPacketActive) {
        participateInPasswordRedPacket(
            active,
            chatViewModel.collectHas.value,
            { onSuccess, onFailure ->
                chatViewModel.collectRoom(
                    mutableMapOf("roomId" to roomId),
                    AuctionRoomActivityPasswordRedPacketJoinResult(onSuccess, onFailure),
                    AuctionRoomActivityPasswordRedPacketJoinError(onFailure),
                )
            },
            AuctionRoomActivityPasswordRedPacketJoinPhrase(this),
        )
    }

    /**
     * Every public-screen message goes through here. In this class, type 3 is an entry, 4 a system
     * notice, 5 text, 6 a gift, 103 an image, 105 a welcome, 209 an up message, 211 a bid, 212 a
     * sale and 225 a noble tip.
     */
    private fun enqueue(type: Int, block: MessageMultipleEntity.() -> Unit) {
        roomMessageController?.enqueueMessage(MessageMultipleEntity(type).apply(block))
    }

    override fun onEnterRoomUpdate(message: EnterMessage) {
        // One entry can queue both a nameplate (cardId) and a vehicle video (carId). Either way it
        // is also posted to the public screen.
        if (!TextUtils.isEmpty(message.cardId)) {
            val wasEmpty = pqEnterRoomBrand.isEmpty()
            pqEnterRoomBrand.add(message)
            if (wasEmpty) handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_ENTRY_NAMEPLATE)
        }
        if (!TextUtils.isEmpty(message.carId)) {
            val wasEmpty = pqEnterRoomAnimation.isEmpty()
            pqEnterRoomAnimation.add(message)
            if (wasEmpty) handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_ENTRY_VIDEO)
        }
        enqueue(3) { enterMessage = message }
    }

    override fun onTextUpdate(message: ContentMessage) {
        enqueue(5) {
            messageStatus = message.messageStatus
            messageId = message.messageId
            content = message.text
            roomUserInfo = message.user
            remindUser = message.remindUser
        }
    }

    /**
     * Locally sent text goes down the same path as received text.
     */
    override fun onLocSendTextUpdate(message: ContentMessage) = onTextUpdate(message)

    override fun onNotifySendTextUpdate(message: ContentMessage) {
        // Only the status of the message already shown, matched by message id, is updated. No new
        // entry is added.
        roomMessageController?.updateMessageStatus(message.messageId, message.messageStatus)
    }

    override fun onTextWelcome(message: ContentMessage) {
        enqueue(105) {
            content = message.text
            roomUserInfo = message.user
            remindUser = message.remindUser
        }
    }

    override fun onImageMessage(message: ContentMessage, msgContent: String) {
        enqueue(103) {
            content = msgContent
            roomUserInfo = message.user
            remindUser = message.remindUser
        }
    }

    override fun onUpMessage(message: UpMessage) {
        enqueue(209) { upMessage = message }
    }

    override fun onGuizuTips(tipsBean: GuiZuTipsBean?) {
        enqueue(225) { guiZuTipsBean = tipsBean }
    }

    override fun onDanMuUpdate(message: ContentMessage) {
        danMuList.add(message)
        handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_DANMU)
    }

    override fun onSendSuccess() {
        // After a successful send, the noble record is deducted for the current user.
        chatViewModel1.guiZuRecordDeduct(UserUtils.getUserInfo().uid, SendSuccessRecordCallback(this), SendSuccessErrorToast)
    }

    override fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage) {
        // Does nothing without an RTC delegate or a seat list.
        val delegate = agoraServiceDelegate ?: return
        val ownerId = delegate.ownerId
        // Each seat is copied before the coroutine applies it.
        val list = mikeUpdateInfo.list?.map { it?.copy() } ?: return
        lifecycleScope.launch { applyMicUpdate(ownerId, list) }
    }

    override fun onMicPopepleUpdate(info: SortMicInfo) {
    }

    override fun onRoomInfoUpdate(roomInfo: RoomInfo) {
        // Going through the LiveData makes the roomInfo observer redraw the header.
        chatViewModel.roomInfo.value = roomInfo
    }

    override fun onRoomValueMessage(message: RoomValueMessage) {
        // The value is set only when it changed, so observers are not woken for an equal value.
        message.hotValueStr?.let { if (chatViewModel.onlineNum.value != it) chatViewModel.onlineNum.value = it }
    }

    override fun onRoomTypeChange(message: GameRoomType?) {
    }

    override fun onKickRoomMessage(message: Map<String, Any?>) {
        // When the kicked uid is the current user, that user leaves and sees a toast. A kick of
        // anyone else becomes a system message on the public screen.
        if (UserUtils.getUserInfo().uid == message["uid"].toString()) {
            exitRoom()
            ToastUtils.showCenter("你被踢出房间")
        } else {
            enqueue(4) { systemMessage = message }
        }
    }

    override fun onRoomOpUpdate(message: Map<String, Any?>) {
        // Only ops addressed to the current user count. "black" exits without a toast, "kick"
        // exits with one, and any other op is ignored.
        if (UserUtils.getUserInfo().uid != message["to"].toString()) return
        when (message["op"].toString()) {
            "black" -> exitRoom()
            "kick" -> {
                exitRoom()
                ToastUtils.show("你已被踢出房间")
            }
        }
    }

    override fun onRoomCloseMessage(message: JSONObject) {
        // Only a close for this room exits. The optional tips text is shown only when it is
        // non-empty.
        if (message.getString("roomId") == roomId) {
            exitRoom()
            message.getString("tips")?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showCenter(it) }
        }
    }

    override fun onManageUpdate(message: ManagerMessage) {
        // Host rights may change, so the role is judged again and the host buttons refreshed.
        identity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        updateButtonStatus()
    }

    override fun onInviteMessage(message: InviteMessage) {
    }

    override fun onLowUpMessage(message: JSONObject) {
    }

    override fun onExitRoomImMsg(data: String) {
    }

    override fun onRegister() {
    }

    override fun onRelationImMsg(msg: IMKitC2CRelationshipMessage?) {
    }

    override fun onGifActiveMsg(data: String) {
    }

    override fun onHudongGift(json: String) {
    }

    override fun onGiftsUpdate(message: GiftsMessageV2) {
        // One public-screen message is posted for each recipient.
        message.tos?.forEach { to -> enqueue(6) { giftsMessage = GiftsMessage(message.from, message.gift, to) } }
        val wasEmpty = giftMessageQueue.isEmpty()
        // Each recipient also gets its own queued effect entry, which carries the full recipient
        // list. For example, a gift to 3 users adds 3 messages and 3 queue entries but posts one
        // PLAY_GIFT_VIDEO, and that post happens only if the queue was empty.
        message.tos?.forEach { to -> giftMessageQueue.add(GiftsMessage(message.from, message.gift, to, message.tos)) }
        if (wasEmpty) {
            shown = false
            handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_GIFT_VIDEO)
        }
    }

    override fun onRocketUpdate(rocketLevel: RocketLevel, type: Int) {
        VoiceRocktFloatingManager.enterMinimizedModel(this, rocketLevel)
    }

    override fun onRocketList(rocketLevelList: MutableList<RocketLevel>?, experienceInterval: Int) {
        VoiceRocktFloatingManager.syncRocketList(rocketLevelList, this, false)
    }

    override fun onPkInviteUpdate(message: PkInviteMessage) {
    }

    override fun onPkRefuseUpdate(message: Map<String, Any?>) {
    }

    override fun onPkSettleUpdate(message: PkResultMessage) {
    }

    override fun onPkRoomDetailUpdate(message: PkRoomDetail) {
    }

    override fun refRedEnNum(size: Int) {
        binding?.voiceActivityMenuView?.refRedEnNum(size)
    }

    override fun onPasswordRedPacketCreated(message: PasswordRedPacketCreatedIm) {
        binding?.redPacketEntryView?.onCreated(message)
    }

    override fun onPasswordRedPacketJoined(message: PasswordRedPacketJoinedIm) {
        binding?.redPacketEntryView?.onJoined(message)
    }

    override fun onPasswordRedPacketWon(message: PasswordRedPacketWonIm) {
        binding?.redPacketEntryView?.onWon(message)
    }

    override fun onRoomSystemNotice(message: RoomSystemNoticeIm) {
        // A notice is posted only if it has displayable content. A red-packet notice also updates
        // the red-packet entry.
        if (message.hasDisplayContent()) roomMessageController?.enqueueMessage(MessageMultipleEntity.fromRoomSystemNotice(message))
        if (message.isRedPacketSource()) binding?.redPacketEntryView?.onDrawn(message)
    }

    override fun onDistributionOrdersFlowUpdate(flow: DistributionOrdersFlowUpdateEntity) {
    }

    // ---------------- 房间内事件 ----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyRoomEvent(event: ApplyRoomEvent) {
        // A null seat number is sent as an empty string.
        chatViewModel.applyRoom(mutableMapOf("roomId" to roomId, "mikePos" to (event.mikePos ?: "")))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicDownEvent(event: MicDownEvent) {
        chatViewModel.downMike(mutableMapOf("roomId" to roomId, "mikePos" to event.mikePos))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetUserInfoEvent(event: GetUserInfoEvent) {
        // Events without a uid are ignored.
        val uid = event.uid ?: return
        UserCardInfoDialog.newInstance().apply {
            roomId = this@AuctionRoomActivity.roomId
            taUid = uid
            isMyself = uid == UserUtils.getUserInfo().uid
            operationType = event.type
            identity = this@AuctionRoomActivity.identity
            isPersonRoom = personalRoom
            // The seat is looked up by uid. clickWhere is then 1 for a user on a seat and 2
            // otherwise.
            mikePosDetail = maiWeiList?.firstOrNull { it.content?.uid == uid }?.content
            clickWhere = if (mikePosDetail != null) 1 else 2
        }.show(supportFragmentManager, "UserCardInfoDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitRoomEvent(event: ExitRoomEvent) {
        exitRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendTaEvent(event: SendTaEvent) {
        // Events without message text are ignored. remindUser is replaced even when the event
        // carries no JSONObject mention, in which case it becomes null.
        val text = event.map?.get("messageText")?.toString() ?: return
        remindUser = event.map?.get("remindUser") as? JSONObject
        showPasswordPacketPhrase(text)
    }

    private fun showMoreMenu() {
        RoomMoreMenuDialog().apply {
            roomId = this@AuctionRoomActivity.roomId
            roomInfo = this@AuctionRoomActivity.chatViewModel.roomInfo.value
            personalRoom = this@AuctionRoomActivity.personalRoom
            identity = this@AuctionRoomActivity.identity
        }.show(supportFragmentManager, "RoomMoreMenuDialog")
    }

    // ---------------- 收起与退出 ----------------

    private fun confirmExitRoom() {
        // A room that is already collected exits at once. Otherwise the user chooses between a
        // direct exit and collecting before exiting.
        binding?.secondConstraintLayout?.visibility = View.GONE
        if (chatViewModel.collectHas.value == true || inRoomInfo?.isCollect == true) {
            exitRoom()
            return
        }
        val dialog = CommDialog.newInstance()
        dialog.setListener(
            "提示", "收藏房间，下次更快找到它",
            AuctionRoomActivityDirectExitAction(this), AuctionRoomActivityCollectAndExitAction(this),
            cancelText = "直接退出", affirmText = "收藏并退出",
        )
        dialog.show(supportFragmentManager, "exitRoomDialog")
    }

    fun openFloatWindow() {
        // The room is marked as floating before the activity closes. If no float service is bound,
        // no window is shown, but the activity still finishes.
        LiveRoomHolder.getInstance().isFloating = true
        (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.let {
            it.cbLockMic = binding?.secondCheckBox?.isChecked == true
            it.setOldAtMic(isOldAtMic)
            it.onCommand("action_SHOW")
        }
        // The base finish is called directly, so none of exitRoom's leave steps run and the room
        // stays joined for the floating window.
        super.finish()
    }

    /**
     * 离开房间。[isSwitchRoom] 为 true 时是进别的房间前关掉本房间，服务端的离开已由进房页发出。
     */
    fun exitRoom(isSwitchRoom: Boolean = false) {
        // Later calls return at once. The flag is set before any step, so a second exit arriving
        // during the first is also stopped.
        if (exited) return
        exited = true
        keepAliveJob?.cancel()
        // The RTC channel and the chat service are left first, then the server is told unless this
        // is a room switch. The callbacks passed to the leave call ignore every result.
        leaveRoom()
        chatRoomService?.exitRoom()
        if (!isSwitchRoom) chatViewModel.leaveRoom(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
        LiveRoomHolder.setIsSeffOnMic(false, "")
        LiveRoomHolder.getInstance().leaveRoom(roomId)
        // The global room id is cleared only when it still names this room, so a switch to another
        // room that has already set it is left alone.
        if (!isSwitchRoom && JobUtils.roomId == roomId) JobUtils.roomId = ""
        finish()
    }

    override fun onDestroy() {
        // Cancelling again is harmless after exitRoom. Removing all handler messages stops queued
        // gift, entry and danmu plays after the view is gone.
        keepAliveJob?.cancel()
        handler?.removeCallbacksAndMessages(null)
        binding?.voiceActivityMenuView?.onDestory()
        super.onDestroy()
    }

    companion object {
        /**
         * Keep-alive period in milliseconds (30 s).
         */
        private const val KEEP_ALIVE_INTERVAL_MS = 30_000L
        /**
         * Server code for too few diamonds; showRecharge offers a recharge only for it.
         */
        private const val CODE_NOT_ENOUGH_DIAMONDS = -100003
    }
}
