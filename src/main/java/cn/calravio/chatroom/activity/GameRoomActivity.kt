/*
 * Runs a game room screen with a mini-game area on top, a five-column mic seat grid and a public
 * chat list below. onCreated checks the room id, seeds holders and entry data, then initViews
 * builds the adapters and click handlers before observeRoom wires the view model's LiveData, so
 * the seat list exists before the first update refills it. Seat updates rebuild maiWeiList in
 * place and re-run the self-on-mic check. Game config arrives through liteGameData and startGame,
 * which stamps each Quleban session and its listeners with gameSwitchGeneration so callbacks from
 * a replaced game can be told apart. Turning the game off hands a snapshot to
 * RoomModeSwitchCoordinator and moves to ChatRoomActivity. exitRoom runs once, guarded by exited.
 */
package cn.calravio.chatroom.activity

import io.agora.rtc2.IRtcEngineEventHandler
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.MikeMultipleItemQuickAdapterGame
import cn.calravio.chatroom.adapter.ChartRoomMessageAdapter
import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.controller.RoomMessageController
import cn.calravio.chatroom.databinding.ModuleChatroomActivityGameOrdersBinding
import cn.calravio.chatroom.dialog.GiftDialogFragment
import cn.calravio.chatroom.dialog.InteractionExpressionDialog
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketHost
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.participateInPasswordRedPacket
import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.GameRoomType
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
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomGameConfig
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.event.MicDownEvent
import cn.calravio.chatroom.event.SendTaEvent
import cn.calravio.chatroom.floating.VoiceRocktFloatingManager
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.game.QulebanGameSession
import cn.calravio.chatroom.game.QulebanPaymentChain
import cn.calravio.chatroom.handler.ChatRoomHandlerV2
import cn.calravio.chatroom.session.RoomModeSwitchCoordinator
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.view.GameRoomClearScreenController
import cn.calravio.chatroom.view.VoiceHeaderListener
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.BaseApplication
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.Manifest
import com.hjq.permissions.XXPermissions
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.torsalix.quleban.QulebanConfig
import com.torsalix.quleban.QulebanPlayerState
import com.torsalix.quleban.QulebanPlayerStateEvent
import java.security.MessageDigest
import java.util.LinkedList
import java.util.PriorityQueue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 游戏房：上方是小游戏，下面是麦位与公屏；房间关掉游戏后切回普通语音房。
 */
@Route(path = "/module_chatroom/GameRoomActivity")
class GameRoomActivity(override var mLayoutId: Int = R.layout.module_chatroom_activity_game_orders) :
    BaseChatRoomActivity<ModuleChatroomActivityGameOrdersBinding>(), VoiceHeaderListener, PasswordRedPacketHost {

    /**
     * NONE means no game is running; startGame picks SUD only when the vendor string is "sud" and
     * QULEBAN for any other value, and only QULEBAN creates a session.
     */
    enum class GameVendor { NONE, QULEBAN, SUD }

    /**
     * Filled from the route; when it is empty, onCreated finishes at once and sets nothing up.
     */
    @Autowired(name = "params_room_id")
    override var roomId: String = ""

    /**
     * Entry snapshot for the room. When null, identity is computed locally, no room info is seeded
     * and onRoomTypeChange cannot switch modes.
     */
    @Autowired(name = "params_room_enter")
    var inRoomInfo: InRoomInfo? = null

    @Autowired(name = "params_room_reEnter_float_w")
    var isReEnterFloat = false

    /**
     * Written to cbLocalMic in onCreated after restoreRoomModeSwitch, so it overrides the
     * snapshot's localMicEnabled.
     */
    @Autowired(name = "params_room_float_cbLocMic")
    var bottomMicStatus = false

    /**
     * Handed on to the float window service and to ChatRoomActivity on a mode switch, and stored
     * as wasPublishing in the mode-switch snapshot.
     */
    @Autowired(name = "params_room_isOldAtMic")
    var isOldAtMic = false

    /**
     * True when this screen was opened by a room mode switch; it gates the snapshot restore, the
     * mic reconcile retries and the stricter mic list check.
     */
    @Autowired(name = "params_room_mode_switch")
    var isRoomModeSwitchRequested = false

    /**
     * Passed to RoomModeSwitchCoordinator.consume so only the snapshot of the matching switch is
     * restored.
     */
    @Autowired(name = "params_room_mode_switch_generation")
    var roomModeSwitchGeneration = 0L

    @Autowired(name = "params_room_personal_room")
    var personalRoom = false

    /**
     * When set, onCreated applies for a free seat picked by findAvailableMicForSudJoin from the
     * seat list built in initViews.
     */
    @Autowired(name = "params_room_atudo_apply_up")
    var autoApplyUp = false

    @Autowired(name = "params_room_follow_uid")
    var roomFollowUid = ""


    val chatViewModel: ChatViewModel by viewModel()

    /**
     * The same list instance is given to the adapter; the seat observer clears and refills it
     * rather than replacing it, so the adapter keeps showing the current seats.
     */
    var maiWeiList: MutableList<MikeMultipleEntity>? = null
    val lowGiftBeanList: MutableList<LowGiftBean> = mutableListOf()
    var roomMicAdapter: MikeMultipleItemQuickAdapterGame? = null
    /**
     * Parsed by currentQulebanMicSeat and stored as micPos in the mode-switch snapshot.
     */
    var mikePos = ""
    /**
     * Read as the "on mic" signal: onRoomTypeChange treats non-null as seated, and the Quleban mic
     * trace reports it as micMatched.
     */
    var mikePosDetail: MikePosDetail? = null
    var oldMikePosDetail: MikePosDetail? = null
    var isCollectExitRoom = false
    /**
     * One-shot flag: the next seat list update runs checkSelfOnMic with form 1 instead of 10 and
     * then clears it.
     */
    var forceRoomModeRtcReconcile = false
    /**
     * Counts reconcile retries; scheduleRoomModeMicReconcile stops once it reaches
     * MAX_RECONCILE_ATTEMPTS and uses it to scale the delay.
     */
    var roomModeMicReconcileAttempts = 0
    /**
     * Each new schedule cancels this job first, so at most one reconcile is pending.
     */
    var roomModeMicReconcileJob: Job? = null

    /** 底部本地麦克风开关是否显示（在麦上才显示） */
    var micControlsVisible: Boolean = false
        set(value) {
            // Setting the value also shows or hides btnLocalMic; restoreMessageListConstraints
            // reads it to hide btnFind while mic controls are shown.
            field = value
            binding?.btnLocalMic?.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** 当前游戏环节是否允许开麦 */
    var canspeak = true
    /**
     * An empty value means no management role: canSwitchGuildGame refuses and the close-game
     * button stays hidden. Only "roomOwner" may take the host seat when auto-picking.
     */
    var identity = ""
    /**
     * Read once when the activity is created; later changes to the user's bubble do not update it.
     */
    var bubbleId: String? = UserUtils.getUserInfo().getBubbleId()

    /**
     * Nameplate queue; the handler is started only when an entry arrives into an empty queue.
     */
    val pqEnterRoomBrand = LinkedList<EnterMessage>()
    val pqEnterRoomAnimation = LinkedList<EnterMessage>()
    val danMuList = LinkedList<ContentMessage>()
    /**
     * Gifts are ordered by diamonds, highest first; 11 is only the starting capacity.
     */
    val giftMessageQueue = PriorityQueue<GiftsMessage>(11, compareByDescending { it.getDiamonds() })
    /**
     * Reset to false each time a gift burst starts on an empty queue.
     */
    var shown = false
    var shownEnterRoom = false
    var handler: ChatRoomHandlerV2? = null

    // ---------------- 游戏 ----------------
    var activeGameVendor = GameVendor.NONE
    /**
     * Compared in startGame to skip restarting the same game, and required for the close-game
     * button in onManageUpdate; stopGame leaves it set.
     */
    var mGameid: Long? = null
    /**
     * Bumped once per startGame before listeners capture it; isCurrentOrder compares a captured
     * value against it to drop work from an older game.
     */
    var gameSwitchGeneration = 0L
    /**
     * While true, game switching is refused and seated players are marked as playing; stopGame
     * clears it.
     */
    var isGameIng = false
    var qulebanSession: QulebanGameSession? = null
    var qulebanRechargeOpened = false
    /**
     * Insertion-ordered set of user ids seated in the game; adding an id twice keeps one entry.
     */
    val qulebanSeatedPlayers = linkedSetOf<String>()
    var clearScreenController: GameRoomClearScreenController? = null
    private var sudSpeechMicBlocked = false
    /**
     * Null until the first report, so the first open or close is always traced; afterwards only
     * changes are.
     */
    private var reportedSudMicOpen: Boolean? = null

    private val roomMessageList = mutableListOf<MessageMultipleEntity>()
    private var roomMessageController: RoomMessageController? = null
    private var remindUser: JSONObject? = null
    private var keepAliveJob: Job? = null
    /**
     * Makes exitRoom run once and tells onDestroy that the game was already stopped.
     */
    private var exited = false

    override fun onCreated() {
        super.onCreated()
        // Without a room id nothing below can work, so the screen closes before any state is
        // touched.
        if (TextUtils.isEmpty(roomId)) {
            finish()
            return
        }
        handler = ChatRoomHandlerV2(this)
        val info = inRoomInfo
        // Cleared again in exitRoom only if it still names this room.
        JobUtils.roomId = roomId
        LiveRoomHolder.getInstance().isFloating = false
        LiveRoomHolder.getInstance().putLiveInfo(roomId, info?.roomInfo?.type, info?.roomInfo?.name, info?.roomInfo?.avatar)
        // The entry info's identity wins; otherwise it is worked out from the current uid.
        identity = info?.identity ?: RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        initViews()
        observeRoom()
        if (info != null) {
            info.roomInfo?.let { roomInfo ->
                chatViewModel.roomInfo.value = roomInfo
                binding?.voiceHeaderView?.setRoomInfo(roomInfo)
                // Falls back to the room id when the room has no chat id.
                registerChatRoomListener(roomInfo.chatId ?: roomId)
            }
            chatViewModel.seedEntryRoomInfo(info)
            chatViewModel.updateEntryMicSnapshot(info)
        }
        if (isRoomModeSwitchRequested) restoreRoomModeSwitch()
        // Runs after restoreRoomModeSwitch, so the route flag decides the final checkbox state.
        binding?.cbLocalMic?.isChecked = bottomMicStatus
        // No token is requested without an Agora delegate; the token observer then joins the
        // channel.
        agoraServiceDelegate?.let { chatViewModel.roomRtcToken(mutableMapOf("roomId" to roomId), it.ownerId) }
        chatViewModel.getRoomGameInfo(roomId)
        // Pings at once, then every 30 seconds until exitRoom or onDestroy cancels the job.
        keepAliveJob = lifecycleScope.launch {
            while (true) {
                chatViewModel.keepRoomAlivePing(mutableMapOf("roomId" to roomId))
                delay(KEEP_ALIVE_INTERVAL_MS)
            }
        }
        if (autoApplyUp) findAvailableMicForSudJoin()?.let { onApplyRoomEvent(ApplyRoomEvent(it)) }
    }

    private fun initViews() {
        // Without a binding nothing is wired, including the seat list, which stays null.
        val binding = binding ?: return
        binding.voiceHeaderView.setChatViewModel(chatViewModel)
        binding.voiceHeaderView.addFragmentManager(supportFragmentManager)
        binding.voiceHeaderView.setVoiceHeaderListener(this)
        binding.voiceHeaderView.setTurnGameOn(true)
        binding.voiceHeaderView.loadData(this, true)
        binding.activitiesMenuView.setChatViewModel(chatViewModel, this)
        binding.activitiesMenuView.addFragmentManager(supportFragmentManager)
        binding.activitiesMenuView.setVoiceActvitiysMenuListener(this)
        binding.activitiesMenuView.setWebContainer(binding.webContainer, binding.outSide, lifecycleScope)
        binding.activitiesMenuView.loadData(roomId, inRoomInfo?.roomInfo?.type, this, JobUtils.enterTime)
        maiWeiList = chatViewModel.initMakeList()
        roomMicAdapter = MikeMultipleItemQuickAdapterGame(this, maiWeiList).also { adapter ->
            adapter.onClickMicItemListener = OnItemClickListener { _, _, position ->
                maiWeiList?.getOrNull(position)?.content?.let { onSeatClick(it) }
            }
        }
        binding.otherMaiWeiList.layoutManager = GridLayoutManager(this, 5)
        binding.otherMaiWeiList.adapter = roomMicAdapter
        val messageAdapter = ChartRoomMessageAdapter(roomMessageList)
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = messageAdapter
        roomMessageController = RoomMessageController(binding.messageList, messageAdapter)
        // The checkbox has already toggled when the click arrives, so its new state decides
        // whether sound opens or closes.
        binding.btnAudio.setOnClickListener { if (binding.btnAudio.isChecked) openSound() else closeSound() }
        binding.btnLocalMic.setOnClickListener { clickLocalMic() }
        binding.btnGift.setOnClickListener {
            GiftDialogFragment(isShowFirstFullOfCourtesy, isPersonRoom = personalRoom).apply { roomId = this@GameRoomActivity.roomId }.show(supportFragmentManager, "GiftDialog")
        }
        binding.btnMagic.setOnClickListener { InteractionExpressionDialog().show(supportFragmentManager, "InteractionExpressionDialog") }
        binding.btnMore.setOnClickListener { showMoreMenu() }
        binding.btnFind.setOnClickListener { HideInputPanelCallback(this).invoke() }
        binding.btnSendMessage.setOnClickListener { ShowKeyboardCallback(this).invoke() }
        binding.chatInputLayout.btnSend.setOnClickListener { SendMessageCallback(this).invoke() }
        binding.chatInputLayout.btnEmoji.setOnClickListener { HideInputPanelCallback(this).invoke() }
        binding.chatInputLayout.llImage.setOnClickListener { RequestSendImageCallback(it, this).invoke() }
        // Hides the menu, then asks for the overlay permission; the callback decides whether to
        // fold into a float window.
        binding.packRoom.setOnClickListener {
            binding.peRoom.visibility = View.GONE
            XXPermissions.with(this).permission(Manifest.permission.SYSTEM_ALERT_WINDOW).request(GameRoomActivityFoldRoomPermissionCallback(this))
        }
        binding.exitRoom.setOnClickListener {
            binding.peRoom.visibility = View.GONE
            ExitRoomCallback(this).invoke()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(SoftKeyboardListener(binding.root, this))
        // The lambda reports true only while the chat input is not visible.
        clearScreenController = GameRoomClearScreenController(
            binding.clearScreenLayout,
            binding.btnOptions,
            binding.coverView,
            { binding.chatInputLayout.root.visibility != View.VISIBLE },
            SyncClearScreenStateCallback(this),
        )
    }

    private fun observeRoom() {
        // Only the first value of the pair is used; the list is merged with the current room info
        // before refilling the seats.
        chatViewModel.mikePosDetailOtherList.observe(this) { (list, _) ->
            maiWeiList?.let { current ->
                current.clear()
                current.addAll(chatViewModel.setMakeList(list, chatViewModel.roomInfo.value))
            }
            roomMicAdapter?.notifyDataSetChanged()
            // Form 1 when a reconcile was forced, 10 for ordinary updates.
            checkSelfOnMic(if (forceRoomModeRtcReconcile) 1 else 10)
            forceRoomModeRtcReconcile = false
        }
        chatViewModel.roomRtcToken.observe(this) { token -> agoraServiceDelegate?.joinRoom(token) }
        chatViewModel.roomInfo.observe(this) { roomInfo ->
            binding?.voiceHeaderView?.setRoomInfo(roomInfo)
            binding?.roomType?.text = roomInfo?.label
        }
        chatViewModel.liteGameData.observe(this) { config -> startGame(config) }
        // Marks the room collected; exits only when the collect was started by the
        // collect-and-exit flow.
        chatViewModel.collectRoom.observe(this) {
            chatViewModel.collectHas.value = true
            if (isCollectExitRoom) exitRoom()
        }
        // After applying for or leaving a seat, the seat details are requested again instead of
        // edited locally.
        chatViewModel.applyRoomData.observe(this) { refreshMicList() }
        chatViewModel.applyRoomDataError.observe(this) { ToastUtils.showCenter(it.errorMessage) }
        chatViewModel.downMikeComplete.observe(this) { refreshMicList() }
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

    // ---------------- 麦位 ----------------

    private fun onSeatClick(seat: MikePosDetail) {
        // Empty seat: a locked one only shows a toast, an open one sends an apply request for its
        // position; an occupied seat opens the user card.
        if (seat.uid.isNullOrEmpty()) {
            if (seat.isLock == true) ToastUtils.show("麦位已被锁定") else onApplyRoomEvent(ApplyRoomEvent(seat.mikePos))
        } else {
            onGetUserInfoEvent(GetUserInfoEvent(seat.uid))
        }
    }

    /** 找一个空闲未锁的麦位：按麦位序号取最小的，房主才可以坐 0 号麦 */
    private fun findAvailableMicForSudJoin(): String? {
        // Only the owner may take the host seat.
        val canUseHostMic = identity == "roomOwner"
        // Null seat contents are dropped before the filter, comparator and selector run; returns
        // null when the list is null or no seat passes.
        return maiWeiList?.mapNotNull { it.content }
            ?.filter(FindAvailableMicFilter(canUseHostMic))
            ?.sortedWith(FindAvailableMicForSudJoinComparator())
            ?.firstOrNull()
            ?.let(FindAvailableMicPosSelector)
    }

    /**
     * Runs the check inside the given trace scope; with no trace the default null is passed
     * through.
     */
    fun checkSelfOnMic(form: Int, trace: RtcTraceContext? = null) {
        RtcTraceReporter.withTrace(trace) {
            GameRoomActivityCheckSelfOnMicAction(this, form).invoke()
        }
    }

    /**
     * form is always sent as text; mikePos is added only when a seat number is given.
     */
    fun uporLowerMic(isOnMic: Boolean, seatNo: String?, form: Int) {
        val payload = JSONObject()
        payload["form"] = form.toString()
        seatNo?.let { payload["mikePos"] = it }
        if (isOnMic) agoraServiceDelegate?.upperMic(payload) else agoraServiceDelegate?.lowerMic(payload)
    }

    private fun clickLocalMic() {
        // Nothing happens without an Agora delegate or the checkbox.
        val delegate = agoraServiceDelegate ?: return
        val checkBox = binding?.cbLocalMic ?: return
        // A checked box means the user is turning the mic off: it is unchecked first so the check
        // with form 1 sees the new state.
        if (checkBox.isChecked) {
            checkBox.isChecked = false
            checkSelfOnMic(1)
            return
        }
        // Opening is refused while the game phase or a room ban forbids speaking.
        if (isSudSpeechMicOpeningBlocked()) {
            ToastUtils.showCenter("当前游戏环节不能开麦~")
            return
        }
        val uid = UserUtils.getUserInfo().uid
        // The callback carries the owner id, the permission version for this uid and a new trace,
        // and is registered both as the activity's result action and with the permission request.
        val callback = GameRoomActivityMicPermissionCallback(
            this, delegate.ownerId, chatViewModel.micPermissionVersion(uid), uid,
            RtcTraceReporter.newTrace("click_loc_mic", roomId, "2"),
        )
        setPermissionsResultAction(callback)
        PermissionManager.getInstance().requestAudioPermission(this, callback)
    }

    /** 当前游戏环节禁止开麦时为 true */
    fun isSudSpeechMicOpeningBlocked(): Boolean = sudSpeechMicBlocked || !canspeak

    fun closeMicForSudSpeechControl() {
        // Unchecks first, then closes the RTC mic, then reports the closed state once.
        binding?.cbLocalMic?.isChecked = false
        agoraServiceDelegate?.closeMic()
        reportSudMicrophoneStateIfNeeded(false)
    }

    /** 麦克风状态变了才告诉游戏，同一状态不重复上报 */
    fun reportSudMicrophoneStateIfNeeded(open: Boolean) {
        // Repeated reports of the same state are dropped.
        if (reportedSudMicOpen == open) return
        reportedSudMicOpen = open
        qulebanSession?.traceEvent("APP micGameStatus status=${if (open) "open" else "close"} micMatched=${mikePosDetail != null}")
    }

    /** 自己在趣乐班游戏里的座位号：麦位序号（1~9），不在麦上为 0 */
    fun currentQulebanMicSeat(): Int = mikePos.toIntOrNull()?.takeIf { it in 1..9 } ?: 0

    /** 游戏区让出头部与底部操作栏 */
    fun updateSudGameSafeArea() {
        val binding = binding ?: return
        val container = binding.gameContainer
        // A container with no height has not been laid out yet, which is why startGame posts this
        // call.
        if (container.height <= 0) return
        // Example: header bottom at 200 and container top at 150 give a top inset of 50; a
        // negative gap becomes 0.
        val top = binding.voiceHeaderView.bottom - container.top
        // Example: container bottom at 1800 and seat list top at 1500 give a bottom inset of 300.
        val bottom = container.bottom - binding.otherMaiWeiList.top
        com.torsalix.quleban.QulebanSdk.setGameSafeArea(top.coerceAtLeast(0), bottom.coerceAtLeast(0))
    }

    /**
     * Reconciling only makes sense for a mode switch on a live screen with a room id.
     */
    fun isRoomModeSwitchContextValid(): Boolean =
        isRoomModeSwitchRequested && !isFinishing && !isDestroyed && roomId.isNotEmpty()

    /**
     * Outside a mode switch any list passes. During one, the list must be non-empty and every
     * entry non-null with a non-empty mikePos; a null entry fails because its mikePos reads as
     * null.
     */
    fun isValidRoomModeMicList(list: List<MikePosDetail?>?): Boolean =
        !isRoomModeSwitchRequested || !list.isNullOrEmpty() && list.all { !it?.mikePos.isNullOrEmpty() }

    fun scheduleRoomModeMicReconcile() {
        // Stops after five attempts or when the switch context is gone.
        if (!isRoomModeSwitchContextValid() || roomModeMicReconcileAttempts >= MAX_RECONCILE_ATTEMPTS) return
        roomModeMicReconcileAttempts++
        roomModeMicReconcileJob?.cancel()
        // The delay grows linearly: 500, 1000, 1500, 2000 and 2500 ms for attempts one to five.
        val delayMs = RECONCILE_DELAY_MS * roomModeMicReconcileAttempts
        roomModeMicReconcileJob = lifecycleScope.launch { runRoomModeMicReconcile(delayMs) }
    }

    private fun restoreRoomModeSwitch() {
        // Returns null when no snapshot matches; the reconcile below is scheduled either way.
        RoomModeSwitchCoordinator.consume(
            roomModeSwitchGeneration, roomId, inRoomInfo?.roomInfo?.chatId,
            UserUtils.getUserInfo().uid, ROUTE
        )?.let { snapshot ->
            snapshot.publicMessages.forEach { roomMessageController?.enqueueMessage(it) }
            binding?.cbLocalMic?.isChecked = snapshot.localMicEnabled
        }
        scheduleRoomModeMicReconcile()
    }

    // ---------------- 游戏 ----------------

    private fun startGame(config: RoomGameConfig?) {
        // A missing game or a non-numeric game id leaves the current game running.
        val game = config?.liteGame ?: return
        val gameId = game.gameId?.toLongOrNull() ?: return
        // The same game with a live session is not restarted.
        if (qulebanSession != null && mGameid == gameId) return
        // The previous session is closed before its generation is replaced.
        stopGame("switch")
        mGameid = gameId
        gameSwitchGeneration++
        binding?.voiceHeaderView?.setGameId(game.gameId)
        binding?.voiceHeaderView?.setGameName(game.name.orEmpty())
        binding?.voiceHeaderView?.showGuildCloseGameButton(identity.isNotEmpty())
        // SUD updates the header but creates no session here.
        activeGameVendor = if (game.vendor == "sud") GameVendor.SUD else GameVendor.QULEBAN
        if (activeGameVendor != GameVendor.QULEBAN) return
        val container = binding?.gameContainer ?: return
        // Captured so each listener can tell if it belongs to a replaced game.
        val generation = gameSwitchGeneration
        val uid = UserUtils.getUserInfo().uid
        qulebanSession = QulebanGameSession(
            roomId = roomId,
            gameId = gameId.toInt(),
            config = QulebanConfig(
                appChannel = "", appId = 0L, userId = uid, code = config.code.orEmpty(),
                roomId = roomId, gameRoomId = config.roomId, micSeat = currentQulebanMicSeat(),
            ),
            container = container,
            onGameError = QulebanErrorListener(container, generation, this),
            onJoinFailed = QulebanJoinFailedToast(container, generation, this),
            onPlayerStateChanged = QulebanPlayerStateListener(container, generation, this),
            onRecharge = QulebanRechargeOpener(container, generation, this),
            onRoundStatus = QulebanRoundStatusListener(container, generation, this),
            onUserInfo = QulebanUserInfoListener(container, generation, this),
            onPayment = { requestId, orderId, orderToken -> handleQulebanPayment(requestId, orderId, orderToken) },
        ).also { it.start() }
        // Posted so the insets are measured after the container is laid out.
        container.post { updateSudGameSafeArea() }
    }

    /**
     * Closes and drops the session, clears seated players and resets the running flag and vendor;
     * mGameid is kept.
     */
    private fun stopGame(reason: String) {
        qulebanSession?.close(reason)
        qulebanSession = null
        qulebanSeatedPlayers.clear()
        isGameIng = false
        activeGameVendor = GameVendor.NONE
    }

    fun showQulebanGameError(message: String) {
        qulebanSession?.traceEvent("APP showGameError")
        ToastUtils.showCenter(message)
    }

    /** 游戏里有人坐下/离座：记下在座玩家，同步麦位上的游戏状态 */
    fun handleQulebanPlayerState(event: QulebanPlayerStateEvent) {
        // Events without a user id are ignored.
        val uid = event.userId ?: return
        when (event.state) {
            QulebanPlayerState.SIT, QulebanPlayerState.JOIN_ROOM -> qulebanSeatedPlayers.add(uid)
            // Leaving the seat or room also clears the player's seat badge.
            QulebanPlayerState.STAND, QulebanPlayerState.LEAVE_ROOM -> {
                qulebanSeatedPlayers.remove(uid)
                changeGameStatus(uid, "")
            }
            else -> {}
        }
        // Example: a SIT during a running game adds the uid and then marks its seat "isPlaying"; a
        // STAND removes it, so no badge is set.
        if (isGameIng && uid in qulebanSeatedPlayers) changeGameStatus(uid, "isPlaying")
    }

    /** 麦位上显示玩家的游戏状态 */
    fun changeGameStatus(uid: String, status: String) {
        val list = maiWeiList ?: return
        // Every seat holding the uid is updated, and only seats whose status actually changes are
        // redrawn.
        list.forEachIndexed { index, item ->
            if (item.content?.uid == uid && item.gameStatus != status) {
                item.gameStatus = status
                roomMicAdapter?.notifyItemChanged(index)
            }
        }
    }

    fun traceQulebanPayment(message: String) {
        qulebanSession?.traceEvent(message)
    }

    /**
     * Holds only when generation, session instance, room and user all still match and the screen
     * is alive.
     */
    fun isCurrentOrder(generation: Long, session: QulebanGameSession, orderRoomId: String, orderUid: String): Boolean =
        generation == gameSwitchGeneration && session === qulebanSession && orderRoomId == roomId &&
            orderUid == UserUtils.getUserInfo().uid && !isFinishing && !isDestroyed

    /** 游戏内下单：由服务端扣款，结果回给游戏 */
    private fun handleQulebanPayment(requestId: String, orderId: String, orderToken: String) {
        // No payment starts without a live session.
        val session = qulebanSession ?: return
        // The first six bytes of the SHA-256 of the order id are formatted into a short key used
        // in traces instead of the raw id.
        val orderKey = MessageDigest.getInstance("SHA-256").digest(orderId.toByteArray())
            .take(6).joinToString("", transform = OrderKeyByteFormatter)
        // A missing game id is recorded as 0.
        val chain = QulebanPaymentChain(roomId, mGameid ?: 0L, session.traceId)
        chain.setOrderId(orderId)
        traceQulebanPayment("APP payment request order=$orderKey")
        // The result handler gets the generation, room id and uid as they are now, plus the
        // message shown while the result is unconfirmed.
        chatViewModel.payQulebanOrder(
            orderToken,
            HandleQulebanPaymentStep(chain),
            QulebanPaymentResultHandler(
                this, orderKey, chain, session, requestId, orderId,
                "支付结果确认中，请稍后查看余额", gameSwitchGeneration, roomId, UserUtils.getUserInfo().uid,
            ),
        )
    }

    fun canSwitchGuildGame(): Boolean {
        // Checks run in order: role first, then whether a game is running.
        if (identity.isEmpty()) {
            ToastUtils.showCenter("只有房主和管理员可以切换游戏")
            return false
        }
        if (isGameIng) {
            ToastUtils.showCenter("游戏进行中，不能切换")
            return false
        }
        return true
    }

    fun requestGuildGameUpdate(gameId: String) {
        // Keeps the current room name and sends only the new game id; success does nothing here.
        chatViewModel.updateInfo(
            chatViewModel.roomInfo.value?.name.orEmpty(), roomId, gameId,
            {}, ExitRoomErrorCallback,
        )
    }

    fun showGuildGameSelector() {
        // The dialog is shown before the list arrives; a failed fetch fills it with an empty list.
        val dialog = GuildGameSelectorDialog(this) { game ->
            GuildGameSelectedAction(game.gameId?.toLongOrNull(), this).invoke()
        }
        dialog.show()
        chatViewModel.getGameList(roomId, { dialog.setGames(it.list.orEmpty()) }, { dialog.setGames(emptyList()) })
    }

    override fun closeGuildGame() {
        // An empty game id asks the server to clear the room's game.
        requestGuildGameUpdate("")
    }

    // ---------------- 输入与公屏 ----------------

    fun showInputLayout() {
        binding?.chatInputLayout?.root?.visibility = View.VISIBLE
        binding?.llInputContainer?.visibility = View.GONE
    }

    /**
     * Hiding the input also restores the chat list's height and the buttons beside it.
     */
    private fun hideInputLayout() {
        binding?.chatInputLayout?.root?.visibility = View.GONE
        binding?.llInputContainer?.visibility = View.VISIBLE
        restoreMessageListConstraints()
    }

    /** 输入时公屏固定高度，避免被键盘顶乱 */
    fun setMessageListHeightFixed() {
        val list = binding?.messageList ?: return
        val params = list.layoutParams
        // Pins the current pixel height; a list not yet laid out keeps its old params.
        if (list.height > 0) {
            params.height = list.height
            list.layoutParams = params
        }
    }

    fun restoreMessageListConstraints() {
        val list = binding?.messageList ?: return
        val params = list.layoutParams
        // MATCH_CONSTRAINT lets the constraints size the list again.
        params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        list.layoutParams = params
        binding?.radiusLayout?.visibility = View.VISIBLE
        binding?.btnFind?.visibility = if (micControlsVisible) View.GONE else View.VISIBLE
        syncMessageExpandVisibility()
    }

    fun syncMessageExpandVisibility() {
        val inputShown = binding?.chatInputLayout?.root?.visibility == View.VISIBLE
        // The expand control shows only when the input is hidden and the screen is not cleared; a
        // missing controller counts as not cleared.
        binding?.activitiesMenuView?.setMessageExpandVisible(!inputShown && clearScreenController?.isCleared != true)
    }

    fun syncClearScreenState(clearScreen: Boolean) {
        // INVISIBLE keeps the menu's space in the layout.
        binding?.activitiesMenuView?.visibility = if (clearScreen) View.INVISIBLE else View.VISIBLE
        syncMessageExpandVisibility()
    }

    /** 公屏发图：选图、上传、审核通过后按原图尺寸发出 */
    fun requestSendImage() {
        PictureselectorManger().openAlbum(this, { result ->
            val media = result?.firstOrNull() ?: return@openAlbum
            val filePath = Ref.ObjectRef<String>()
            // The compressed file is used when present, otherwise the original path.
            filePath.element = media.compressPath?.takeIf { it.isNotEmpty() } ?: media.realPath.orEmpty()
            showLoading()
            // The path holder is shared with the success callback so it sends the same file.
            AliOSSUpload.updaload(
                media.fileName.orEmpty(), filePath.element,
                GameRoomActivityOpenAlbumUploadCallback(this, filePath), GameRoomActivityOpenAlbumUploadFailCallback(this),
            )
        }, {})
    }

    /**
     * Builds the sender block attached to each text message from the current user and this room's
     * identity.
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

    fun sendMessage() {
        val edit = binding?.chatInputLayout?.inputMessage ?: return
        // Trimmed text is sent; empty input does nothing.
        val text = edit.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        // The mention is kept only if the text still contains "@name" for the stored user.
        val remind = remindUser?.takeIf { text.contains("@" + it.getString("name")) }
        sendTextMessage(text, roomUserJson(), remind)
        // Cleared after every send so a mention never carries over.
        remindUser = null
        edit.setText("")
        hideInputLayout()
    }

    fun showDanmuNumBer() {
        binding?.chatInputLayout?.tvDanmuTip?.text = "房间飘屏喇叭，剩余  ${UserUtils.getUserInfo().getDanmuCount()}  个"
    }

    fun showPasswordPacketPhrase(phrase: String) {
        showInputLayout()
        binding?.chatInputLayout?.inputMessage?.setText(phrase)
        // Puts the cursor after the inserted phrase.
        binding?.chatInputLayout?.inputMessage?.setSelection(phrase.length)
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        roomMicAdapter?.refreshSpeakers(maiWeiList, speakers.speakingUids())
    }

    override fun onPasswordRedPacketJoin(active: PasswordRedPacketActive) {
        // Gets whether the room is collected and a lambda that collects it, so joining can collect
        // the room first.
        participateInPasswordRedPacket(
            active,
            chatViewModel.collectHas.value,
            { onSuccess, onFailure ->
                chatViewModel.collectRoom(
                    mutableMapOf("roomId" to roomId),
                    PasswordRedPacketSuccessHandler(onSuccess, onFailure),
                    PasswordRedPacketErrorHandler(onFailure),
                )
            },
            ShowPasswordPacketPhraseAction(this),
        )
    }

    private fun enqueue(type: Int, block: MessageMultipleEntity.() -> Unit) {
        // Builds a chat item of the given type, fills it through block and queues it on the chat
        // list.
        roomMessageController?.enqueueMessage(MessageMultipleEntity(type).apply(block))
    }

    override fun onEnterRoomUpdate(message: EnterMessage) {
        if (!TextUtils.isEmpty(message.cardId)) {
            // Example: two entries arriving back to back start the handler once; the second waits
            // in the queue.
            val wasEmpty = pqEnterRoomBrand.isEmpty()
            pqEnterRoomBrand.add(message)
            if (wasEmpty) handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_ENTRY_NAMEPLATE)
        }
        if (!TextUtils.isEmpty(message.carId)) {
            val wasEmpty = pqEnterRoomAnimation.isEmpty()
            pqEnterRoomAnimation.add(message)
            if (wasEmpty) handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_ENTRY_VIDEO)
        }
        // Every entry also gets a public chat line, with or without nameplate or animation.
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
     * A locally sent text is shown through the same path as received text.
     */
    override fun onLocSendTextUpdate(message: ContentMessage) = onTextUpdate(message)

    override fun onNotifySendTextUpdate(message: ContentMessage) {
        // Updates an already shown item by message id instead of adding one.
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
        // Each danmu message sends a play signal, even if others are still queued.
        handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_DANMU)
    }

    override fun onSendSuccess() {
        chatViewModel.guiZuRecordDeduct(
            UserUtils.getUserInfo().uid, GameRoomActivityOnSendSuccessRecordCallback(this),
            GameRoomActivityOnSendSuccessErrorCallback,
        )
    }

    // ---------------- IM：麦位与房间 ----------------

    override fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage) {
        // Seat updates are ignored without an Agora delegate or a seat list.
        val delegate = agoraServiceDelegate ?: return
        // Each non-null seat is copied, so later changes to the incoming message do not affect
        // this work.
        val list = mikeUpdateInfo.list?.mapNotNull { it?.copy() } ?: return
        val ownerId = delegate.ownerId
        // The owner id is read now and the update runs as a coroutine tied to this screen's
        // lifecycle.
        lifecycleScope.launch { GameRoomActivityMicUpdate(this@GameRoomActivity, ownerId, list).invokeSuspend() }
    }

    override fun onMicPopepleUpdate(info: SortMicInfo) {
    }

    override fun onRoomInfoUpdate(roomInfo: RoomInfo) {
        chatViewModel.roomInfo.value = roomInfo
    }

    override fun onRoomValueMessage(message: RoomValueMessage) {
        // Values are set only when they differ, so observers are not notified again for the same
        // value.
        message.hotValueStr?.let { if (chatViewModel.onlineNum.value != it) chatViewModel.onlineNum.value = it }
        if (chatViewModel.cabin.value != message.cabin) chatViewModel.cabin.value = message.cabin
    }

    /** 游戏关闭：切回普通语音房，带上麦位与公屏 */
    override fun onRoomTypeChange(message: GameRoomType?) {
        // Turning the game on only refetches game info; turning it off switches screens.
        if (message == null) return
        if (message.isTurnGameOn) {
            chatViewModel.getRoomGameInfo(roomId)
            return
        }
        val info = inRoomInfo ?: return
        // The game stops before the snapshot is taken.
        stopGame("room_mode_switch")
        val snapshot = RoomModeSwitchCoordinator.prepare(
            roomId = roomId,
            chatId = info.roomInfo?.chatId.orEmpty(),
            uid = UserUtils.getUserInfo().uid,
            targetRoute = ChatRoomActivity.ROUTE,
            isOnMic = mikePosDetail != null,
            micPos = mikePos,
            localMicEnabled = binding?.cbLocalMic?.isChecked == true,
            remoteAudioEnabled = binding?.btnAudio?.isChecked != false,
            wasPublishing = isOldAtMic,
            micList = maiWeiList?.map { it.content }.orEmpty(),
            publicMessages = roomMessageList.toList(),
            screen = info.roomInfo?.screen,
            screenPic = info.roomInfo?.screenPic,
        )
        // The entry info is marked as no longer a game room before it is passed on.
        info.isTurnGameOn = false
        ARouter.getInstance().build(ChatRoomActivity.ROUTE)
            .withParcelable("params_room_enter", info)
            .withString("params_room_id", roomId)
            .withBoolean("params_room_float_cbLocMic", binding?.cbLocalMic?.isChecked == true)
            .withBoolean("params_room_isOldAtMic", isOldAtMic)
            .withBoolean("params_room_mode_switch", true)
            .withLong("params_room_mode_switch_generation", snapshot.generation)
            .withBoolean("params_room_personal_room", personalRoom)
            .navigation(this)
        UserUtils.roomtype = ChatRoomActivity.ROUTE
        // exitRoom is not called, so the room is not left; onDestroy later cancels the ping and
        // handler.
        super.finish()
    }

    override fun onKickRoomMessage(message: Map<String, Any?>) {
        // The uid is compared as text, so a missing value becomes "null" and never matches a real
        // uid.
        if (UserUtils.getUserInfo().uid == message["uid"].toString()) {
            exitRoom()
            ToastUtils.showCenter("你被踢出房间")
        } else {
            enqueue(4) { systemMessage = message }
        }
    }

    override fun onRoomOpUpdate(message: Map<String, Any?>) {
        // Only ops addressed to the current user are handled; unknown ops are ignored.
        if (UserUtils.getUserInfo().uid != message["to"].toString()) return
        when (message["op"].toString()) {
            "forbidSay" -> canspeak = false
            "forbidSayCancel" -> canspeak = true
            "black" -> exitRoom()
            "kick" -> {
                exitRoom()
                ToastUtils.show("你已被踢出房间")
            }
        }
    }

    override fun onRoomCloseMessage(message: JSONObject) {
        // Closes only when the message names this room; the tip toast shows only if it is
        // non-empty.
        if (message.getString("roomId") == roomId) {
            exitRoom()
            message.getString("tips")?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showCenter(it) }
        }
    }

    override fun onManageUpdate(message: ManagerMessage) {
        // Identity is recomputed; the close-game button needs both a role and a game id.
        identity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        binding?.voiceHeaderView?.showGuildCloseGameButton(identity.isNotEmpty() && mGameid != null)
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
        // Each recipient gets its own chat line and its own queue entry.
        message.tos?.forEach { to -> enqueue(6) { giftsMessage = GiftsMessage(message.from, message.gift, to) } }
        val wasEmpty = giftMessageQueue.isEmpty()
        message.tos?.forEach { to -> giftMessageQueue.add(GiftsMessage(message.from, message.gift, to, message.tos)) }
        // The gift handler is started only when the queue was empty before this message.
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
        binding?.activitiesMenuView?.onPkRoomDetailUpdate(message)
    }

    override fun refRedEnNum(size: Int) {
        binding?.activitiesMenuView?.refRedEnNum(size)
    }

    override fun onAuctionFlowUpdate(entity: AuctionDataUpdateEntity) {
    }

    override fun onAuctionPriceUpdate(entity: AuctionBidDataEntity) {
    }

    override fun onDistributionOrdersFlowUpdate(flow: DistributionOrdersFlowUpdateEntity) {
    }

    // ---------------- 头部、更多 ----------------

    override fun showRoomDetail() {
        binding?.voiceHeaderView?.getRoomGuiZhuList(roomId)
    }

    override fun showPeRoom() {
        binding?.peRoom?.visibility = View.VISIBLE
    }

    private fun showMoreMenu() {
        RoomMoreMenuDialog().apply {
            roomId = this@GameRoomActivity.roomId
            roomInfo = this@GameRoomActivity.chatViewModel.roomInfo.value
            personalRoom = this@GameRoomActivity.personalRoom
            identity = this@GameRoomActivity.identity
            onCasualGameClick = GuildGameSelectorRef(this@GameRoomActivity)
        }.show(supportFragmentManager, "RoomMoreMenuDialog")
    }

    // ---------------- 房间内事件 ----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyRoomEvent(event: ApplyRoomEvent) {
        // A missing seat position is sent as an empty string.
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
            roomId = this@GameRoomActivity.roomId
            taUid = uid
            isMyself = uid == UserUtils.getUserInfo().uid
            operationType = event.type
            identity = this@GameRoomActivity.identity
            isPersonRoom = personalRoom
            mikePosDetail = maiWeiList?.firstOrNull { it.content?.uid == uid }?.content
            // 1 when the user holds a seat, 2 otherwise.
            clickWhere = if (mikePosDetail != null) 1 else 2
        }.show(supportFragmentManager, "UserCardInfoDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitRoomEvent(event: ExitRoomEvent) {
        exitRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendTaEvent(event: SendTaEvent) {
        // Events without message text are ignored; the mention is replaced, or set to null when it
        // is not a JSON object.
        val text = event.map?.get("messageText")?.toString() ?: return
        remindUser = event.map?.get("remindUser") as? JSONObject
        showPasswordPacketPhrase(text)
    }

    // ---------------- 收起与退出 ----------------

    fun openFloatWindow() {
        // Marks the room floating and passes the mic states to the float service when it is bound,
        // then closes the screen without leaving the room.
        LiveRoomHolder.getInstance().isFloating = true
        (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.let {
            it.cbLockMic = binding?.cbLocalMic?.isChecked == true
            it.setOldAtMic(isOldAtMic)
            it.onCommand("action_SHOW")
        }
        super.finish()
    }

    /** 通知服务端离开房间 */
    private fun closeRoom() {
        // Tells the server the user left; all four callbacks are fixed handlers.
        chatViewModel.leaveRoom(
            mutableMapOf("roomId" to roomId), CloseRoomNoOpAction, CloseRoomNoOpSecondAction,
            CloseRoomResultCallback, CloseRoomErrorCallback,
        )
    }

    fun exitRoom() {
        // Later calls return at once.
        if (exited) return
        exited = true
        // Stops the ping and game first, then leaves RTC and the chat room service, then the
        // server, then clears the shared holders.
        keepAliveJob?.cancel()
        stopGame("exit")
        leaveRoom()
        chatRoomService?.exitRoom()
        closeRoom()
        LiveRoomHolder.setIsSeffOnMic(false, "")
        LiveRoomHolder.getInstance().leaveRoom(roomId)
        // Cleared only if no other room has taken it over.
        if (JobUtils.roomId == roomId) JobUtils.roomId = ""
        finish()
    }

    override fun onDestroy() {
        keepAliveJob?.cancel()
        handler?.removeCallbacksAndMessages(null)
        clearScreenController?.release()
        // When exitRoom already ran, the game was stopped there.
        if (!exited) stopGame("destroy")
        binding?.voiceHeaderView?.onDestory()
        binding?.activitiesMenuView?.onDestory()
        super.onDestroy()
    }

    companion object {
        const val ROUTE = "/module_chatroom/GameRoomActivity"
        /**
         * Keep-alive period: 30 seconds.
         */
        private const val KEEP_ALIVE_INTERVAL_MS = 30_000L
        /**
         * Base reconcile delay; attempt n waits n times this.
         */
        private const val RECONCILE_DELAY_MS = 500L
        private const val MAX_RECONCILE_ATTEMPTS = 5
    }
}
