/*
 * Runs a dispatch-order voice room. onCreated checks roomId, builds the seat grid, message list
 * and bottom bar, observes ChatViewModel2, asks for an RTC token and fetches the current flow and
 * mic data. Seat lists from mikePosDetailOtherList are refilled into maiWeiList, which the grid
 * adapter shares, and then checkSelfOnMic re-checks the user's own seat. Every IM callback is
 * forwarded to ChatRoomMessageListener, which updates the step, queue and dialog state held here.
 * refreshMicData passes a new generation and the current queue revisions to its callback, exitRoom
 * runs at most once, and onDestroy stops polling, timers and animation hosts.
 */
package cn.calravio.chatroom.activity

import io.agora.rtc2.IRtcEngineEventHandler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.BaseMultipleItemQuickAdapter
import cn.calravio.chatroom.adapter.ChartRoomMessageAdapterV2
import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.controller.GiftTipBannerController
import cn.calravio.chatroom.controller.RoomMessageController
import cn.calravio.chatroom.databinding.ModuleChatroomActivityDistributionOrdersV2Binding
import cn.calravio.chatroom.dialog.GiftDialogFragment
import cn.calravio.chatroom.dialog.GuiZhuListDialog
import cn.calravio.chatroom.dialog.InteractionExpressionDialog
import cn.calravio.chatroom.dialog.InviteUserCardInfoDialog
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.dialog.RoomPkConfirmDialog
import cn.calravio.chatroom.dialog.RoomPkDialog
import cn.calravio.chatroom.dialog.RoomPkResultDialog
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketHost
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.participateInPasswordRedPacket
import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DispatchLevelUpgradeIm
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
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomHeatMessage
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.event.MicDownEvent
import cn.calravio.chatroom.event.SendTaEvent
import cn.calravio.chatroom.floating.VoiceRocktFloatingManager
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.handler.ChatRoomHandlerV2
import cn.calravio.chatroom.interactgift.RoomInteractGiftHost
import cn.calravio.chatroom.interactgift.factory.RoomInteractGiftHostFactory
import cn.calravio.chatroom.orderv2.dialog.DispatchLevelUpgradeDialogFragment
import cn.calravio.chatroom.recoverhelper.ChatRoomRecoverDelegate
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.chatroom.vm.RoomDetailPollingManager
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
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
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ChatRoomRecoverHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 派单厅（新版）：主持人、老板位、卖手位分开排麦，派单流程与房间 IM 消息由 [ChatRoomMessageListener] 处理。
 */
@Route(path = "/module_chatroom/distribution_orders_activity_v2")
class DistributionOrdersRoomActivityV2(
    override var mLayoutId: Int = R.layout.module_chatroom_activity_distribution_orders_v2,
) : BaseChatRoomActivity<ModuleChatroomActivityDistributionOrdersV2Binding>(), PasswordRedPacketHost {

    /**
     * Filled from the route. If it is still empty, onCreated finishes the activity before anything
     * else is set up.
     */
    @Autowired(name = "params_room_id")
    override var roomId: String = ""

    /**
     * Entry snapshot from the route. When it is null, onCreated registers no chat listener, works
     * out identity from the user's uid instead, and leaves everEnteredRoom false.
     */
    @Autowired(name = "params_room_enter")
    var inRoomInfo: InRoomInfo? = null

    /**
     * Also written by recoverHelper through setReEnterFloat.
     */
    @Autowired(name = "params_room_reEnter_float_w")
    var isReEnterFloat = false

    /**
     * Restores the checked state of the bottom mic checkbox (checkBox2) in onCreated.
     */
    @Autowired(name = "params_room_float_cbLocMic")
    var bottomMicStatus = false

    /**
     * Passed to the float-window service in openFloatWindow.
     */
    @Autowired(name = "params_room_isOldAtMic")
    var isOldAtMic = false

    /**
     * Passed on to UserCardInfoDialog and RoomMoreMenuDialog.
     */
    @Autowired(name = "params_room_personal_room")
    var personalRoom = false

    @Autowired(name = "params_room_atudo_apply_up")
    var autoApplyUp = false

    @Autowired(name = "params_room_follow_uid")
    var roomFollowUid = ""

    /**
     * Main ViewModel. observeRoom watches its LiveData, and most room requests (posDetail,
     * applyRoom, downMike, collectRoom, leaveRoom) go through it.
     */
    val chatViewModel: ChatViewModel2 by viewModel()
    /**
     * Built lazily by ChatViewModelProvider and passed to activitiesMenuView in initViews.
     */
    val chatViewModel1: ChatViewModel by lazy(ChatViewModelProvider(this, null, null))
    /**
     * Used only as the data source that pollingManager receives in refreshMicData.
     */
    private val micListViewModel: MicListViewModel by lazy(MicListViewModelProvider(this, null, null))

    /**
     * Every IM override below forwards to this listener, and so does the result of getCurrentFlow.
     */
    private val messageListener = ChatRoomMessageListener(this)
    /**
     * Lazy and bound to the activity lifecycle. onCreated first uses it, and both exitRoom and
     * onDestroy call cleanup on it.
     */
    private val pollingManager by lazy { RoomDetailPollingManager(lifecycle) }

    /**
     * Seat list that roomMicAdapter received in initViews. observeRoom clears and refills this
     * same list instead of assigning a new one, so the adapter keeps showing current data. The
     * interactGiftHost lambdas read the property at call time.
     */
    var maiWeiList: MutableList<MikeMultipleEntity>? = null
    val lowGiftBeanList: MutableList<LowGiftBean> = mutableListOf()
    var roomMicAdapter: BaseMultipleItemQuickAdapter? = null
    private var mikePos = ""
    /**
     * The user's own seat. Non-null means isSelfOnMic is true, and its mikePos decides whether the
     * user counts as preside.
     */
    var mikePosDetail: MikePosDetail? = null
    var oldMikePosDetail: MikePosDetail? = null
    /**
     * When true, a successful collectRoom result also calls exitRoom through the observer in
     * observeRoom.
     */
    var isCollectExitRoom = false
    /**
     * An empty string means not a manager (see isMananger). The value "roomSuperManager" also sets
     * isRoomSuperManager in onCreated.
     */
    var identity = ""
    /**
     * Read once from UserUtils when the activity is constructed.
     */
    var bubbleId: String? = UserUtils.getUserInfo().getBubbleId()
    var userInfo: UserInfo? = UserUtils.getUserInfo()
    var roomInfo: RoomInfo? = null
    var isRoomSuperManager = false
    /**
     * When true, sendMessage refuses to send unless isMananger is true.
     */
    var meForbidSay = false
    /**
     * Mirrors checkBox and is passed to the more-menu dialog. The click handler updates it before
     * calling openSound or closeSound.
     */
    var isOpenSound = true
    var guizuNum = 0

    /** 派单流程 */
    var request: RequirementsInfo? = null
    /**
     * -1 means no flow is in progress. initStepData sets it, and updateMicQueue uses mStep >= 0 to
     * decide whether to show the queue badge count.
     */
    var mStep = -1
    var mFlowId: String? = null

    /** 老板位 / 卖手位排麦队列及其人数上限 */
    var mGuestNum = 0
    var mMasterNum = 0
    var guestImQueueUpdatedAt = 0L
    var masterImQueueUpdatedAt = 0L
    /**
     * Incremented each time updateMicQueue replaces the boss queue. refreshMicData captures its
     * value at request time and passes it to RefreshMicDataCallback.
     */
    var guestQueueRevision = 0L
    /**
     * Same as guestQueueRevision, but for the non-boss (master) queue.
     */
    var masterQueueRevision = 0L
    /**
     * Pre-incremented on each refreshMicData call, so the first fetch carries generation 1, the
     * next 2, and so on.
     */
    var micFetchGeneration = 0L
    /**
     * Replaced as a whole in updateMicQueue. Its size feeds the badge count, and it is passed to
     * muBtn.
     */
    private var bossMikeQueue: List<UserInfo> = emptyList()
    private var masterMikeQueue: List<UserInfo> = emptyList()
    /**
     * At most one reconcile job is pending at a time. scheduleMicQueueReconcile cancels the
     * previous job first, and onDestroy cancels it too.
     */
    private var micQueueReconcileJob: Job? = null

    val pqEnterRoomBrand = LinkedList<EnterMessage>()
    val pqEnterRoomAnimation = LinkedList<EnterMessage>()
    val pqEnterRoomMarqueeAnimation = LinkedList<EnterMessage>()
    val danMuList = LinkedList<ContentMessage>()
    /**
     * Ordered by getDiamonds in descending order with an initial capacity of 11. For example, if
     * gifts worth 100 and 520 diamonds are queued, the 520 one is at the head.
     */
    val giftMessageQueue = PriorityQueue<GiftsMessage>(11, compareByDescending { it.getDiamonds() })
    /**
     * showMp4GiftAnimation resets this to false before it sends PLAY_GIFT_VIDEO.
     */
    var shown = false
    var shownUp = false
    var shownEnterRoom = false
    /**
     * Created in onCreated after the roomId check. onDestroy removes all of its pending messages.
     */
    var handler: ChatRoomHandlerV2? = null

    var roomMessageController: RoomMessageController? = null
    var giftTipController: GiftTipBannerController? = null
    var interactGiftHost: RoomInteractGiftHost? = null
    /**
     * Held until showPendingDispatchLevelUpgrade can show it. It is cleared only when a dialog is
     * actually shown.
     */
    var pendingDispatchLevelUpgrade: DispatchLevelUpgradeIm? = null
    val showingDialogTags = mutableSetOf<String>()
    var count = 0
    val invite = AtomicBoolean(false)
    var inviteUserCardInfoDialog: InviteUserCardInfoDialog? = null
    var roomPkConfirmDialog: RoomPkConfirmDialog? = null
    var roomPkDialog: RoomPkDialog? = null
    var roomPkResultDialog: RoomPkResultDialog? = null

    /**
     * Set only when inRoomInfo was present in onCreated, and exposed to recoverHelper through
     * onEverEnteredRoom.
     */
    private var everEnteredRoom = false
    private var needHardReenter = false
    /**
     * Lazy. The first touch in observeNetwork or exitRoom creates it, so the cancel in exitRoom
     * creates and cancels it even if it was never used.
     */
    internal val recoverHelper by lazy {
        ChatRoomRecoverHelper(lifecycleScope, object : ChatRoomRecoverDelegate {
            override val rootView: View? get() = binding?.root
            override val currRoomId: String? get() = roomId
            override val onEverEnteredRoom: Boolean get() = everEnteredRoom
            // The reEnter flag is ignored. This only asks again for seat details.
            override fun enterRoom(reEnter: Boolean) {
                chatViewModel.posDetail(mutableMapOf("roomId" to roomId))
            }
            // The type argument is ignored. This refetches seat details and starts a fresh
            // mic-queue fetch, which bumps micFetchGeneration.
            override fun fetchPosDetail(type: String) {
                chatViewModel.posDetail(mutableMapOf("roomId" to roomId))
                refreshMicData()
            }
            // Registers again only when inRoomInfo carries a chatId. Unlike onCreated, it does not
            // fall back to roomId. It then refetches the current flow.
            override fun doRecoverInternal(reason: String) {
                inRoomInfo?.roomInfo?.chatId?.let { registerChatRoomListener(it) }
                getCurrentFlow()
            }
            override fun setNeedHardReenter(value: Boolean) {
                needHardReenter = value
            }
            override fun setReEnterFloat(value: Boolean) {
                isReEnterFloat = value
            }
        })
    }

    /**
     * The message adapter is given this same list in initViews.
     */
    private val roomMessageList = mutableListOf<MessageMultipleEntity>()
    /**
     * Set by onSendTaEvent. sendMessage keeps it only if the text still contains "@" followed by
     * its name, and clears it after every send.
     */
    private var remindUser: JSONObject? = null
    /**
     * Once-guard for exitRoom, so repeated exit events leave the room only once.
     */
    private var exited = false

    override fun onCreated() {
        super.onCreated()
        // Without a room id, the activity finishes before handler, views or observers exist.
        // Everything later relies on the null-safe binding access.
        if (TextUtils.isEmpty(roomId)) {
            finish()
            return
        }
        handler = ChatRoomHandlerV2(this)
        val info = inRoomInfo
        // Global room id. exitRoom clears it only if it still equals this room's id.
        JobUtils.roomId = roomId
        LiveRoomHolder.getInstance().isFloating = false
        LiveRoomHolder.getInstance().putLiveInfo(roomId, info?.roomInfo?.type, info?.roomInfo?.name, info?.roomInfo?.avatar)
        // Entry info's identity wins. Otherwise it is judged from the current uid.
        identity = info?.identity ?: RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        isRoomSuperManager = "roomSuperManager" == identity
        // initViews creates maiWeiList and roomMicAdapter before observeRoom registers the
        // observers that refill and redraw them.
        initViews()
        observeRoom()
        if (info != null) {
            // Uses chatId when present and roomId otherwise. Setting chatViewModel.roomInfo here
            // also updates the title through the roomInfo observer registered just above.
            info.roomInfo?.let { roomInfo ->
                this.roomInfo = roomInfo
                chatViewModel.roomInfo.value = roomInfo
                registerChatRoomListener(roomInfo.chatId ?: roomId)
            }
            meForbidSay = info.isForbidSay == true
            chatViewModel.seedEntryRoomInfo(info)
            chatViewModel.updateEntryMicSnapshot(info)
            everEnteredRoom = true
        }
        binding?.checkBox2?.isChecked = bottomMicStatus
        // Skipped when there is no RTC delegate. The token comes back through the roomRtcToken
        // observer, which calls joinRoom.
        agoraServiceDelegate?.let { chatViewModel.roomRtcToken(mutableMapOf("roomId" to roomId), it.ownerId) }
        getCurrentFlow()
        refreshMicData()
        pollingManager.startReportTask(chatViewModel, 1)
        // Runs in lifecycleScope, so the banner coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { ShowBannerAfterDelay(this@DistributionOrdersRoomActivityV2).invoke() }
    }

    private fun initViews() {
        // With no binding, no views, adapters or listeners are set up.
        val binding = binding ?: return
        binding.activitiesMenuView.setChatViewModel(chatViewModel1, this)
        binding.activitiesMenuView.addFragmentManager(supportFragmentManager)
        binding.activitiesMenuView.setVoiceActvitiysMenuListener(this)
        binding.activitiesMenuView.setWebContainer(binding.linearLayout10, binding.view, lifecycleScope)
        binding.activitiesMenuView.loadData(roomId, inRoomInfo?.roomInfo?.type, this, JobUtils.enterTime)
        maiWeiList = chatViewModel.initMakeListV2()
        // The click handler uses getOrNull and content?.let, so an out-of-range position or an
        // empty entry does nothing.
        roomMicAdapter = BaseMultipleItemQuickAdapter(this, maiWeiList).also { adapter ->
            adapter.onClickMicItemListener = OnItemClickListener { _, _, position ->
                maiWeiList?.getOrNull(position)?.content?.let { onSeatClick(it) }
            }
        }
        // Seats are laid out in a 4-column grid.
        binding.recyclerView3.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView3.adapter = roomMicAdapter
        val messageAdapter = ChartRoomMessageAdapterV2(roomMessageList)
        binding.recyclerView2.layoutManager = LinearLayoutManager(this)
        binding.recyclerView2.adapter = messageAdapter
        // roomMessageController wraps the message RecyclerView and its adapter.
        roomMessageController = RoomMessageController(binding.recyclerView2, messageAdapter)
        // The lambdas read roomId and maiWeiList when they are called, so the host sees later
        // refills. When InteractGiftMaskProvider returns null, frameLayout7 is used as the mask.
        interactGiftHost = RoomInteractGiftHostFactory.createForRecyclerSeats(
            this, this, this, { roomId }, { InteractGiftMaskProvider(binding).invoke() ?: binding.frameLayout7 },
            { binding.mp4PlayView2 }, binding.recyclerView3, { maiWeiList?.size ?: 0 }, { maiWeiList.orEmpty() },
        ).also { it.init() }
        // 头部
        binding.frameLayout.setOnClickListener { chatViewModel.collectRoom(mutableMapOf("roomId" to roomId), null, null) }
        binding.relativeLayout2.setOnClickListener {
            GuiZhuListDialog().apply {
                roomId = this@DistributionOrdersRoomActivityV2.roomId
                callback = GuiZhuSelected(this@DistributionOrdersRoomActivityV2)
            }.show(supportFragmentManager, "GuiZhuListDialog")
        }
        // 底部操作栏
        binding.checkBox.isChecked = isOpenSound
        // The click listener runs after the checkbox has toggled, so isChecked already holds the
        // new state.
        binding.checkBox.setOnClickListener {
            isOpenSound = binding.checkBox.isChecked
            if (isOpenSound) openSound() else closeSound()
        }
        binding.frameLayout2.setOnClickListener { clickLocalMic() }
        binding.imageView2.setOnClickListener {
            GiftDialogFragment(isShowFirstFullOfCourtesy).apply { roomId = this@DistributionOrdersRoomActivityV2.roomId }.show(supportFragmentManager, "GiftDialog")
        }
        binding.imageView3.setOnClickListener { InteractionExpressionDialog().show(supportFragmentManager, "InteractionExpressionDialog") }
        binding.imageView4.setOnClickListener { showMoreMenu() }
        binding.textView.setOnClickListener { ShowInputAndKeyboardAction(this).invoke() }
        binding.inputLayout.btnSend.setOnClickListener { DistributionOrdersRoomActivityV2SendMessageAction(this).invoke() }
        binding.inputLayout.llImage.setOnClickListener { PostHidePanelAndSendImage(it, this).invoke() }
        binding.muBtn.setChatViewModel(chatViewModel, this)
        binding.muBtn.onClickCallBack = ShowMicListPresideDialogAction(this)
        // 收起 / 退出
        binding.linearLayout7.setOnClickListener {
            // Hides the panel first. FloatWindowPermissionCallback handles the overlay permission
            // result.
            binding.constraintLayout3.visibility = View.GONE
            XXPermissions.with(this).permission(Manifest.permission.SYSTEM_ALERT_WINDOW).request(FloatWindowPermissionCallback(this))
        }
        binding.linearLayout.setOnClickListener { confirmExitRoom() }
    }

    private fun observeRoom() {
        // The second element of the pair is ignored. The list is rebuilt in place from
        // setMakeListV2. Then the adapter, the gift host and the own-seat check (form 10) run in
        // that order.
        chatViewModel.mikePosDetailOtherList.observe(this) { (list, _) ->
            maiWeiList?.let { current ->
                current.clear()
                current.addAll(chatViewModel.setMakeListV2(list, chatViewModel.roomInfo.value))
            }
            roomMicAdapter?.notifyDataSetChanged()
            interactGiftHost?.onMicListChanged()
            checkSelfOnMic(10)
        }
        // Ignored when agoraServiceDelegate is null.
        chatViewModel.roomRtcToken.observe(this) { token -> agoraServiceDelegate?.joinRoom(token) }
        chatViewModel.roomInfo.observe(this) { info -> binding?.textView11?.text = info?.name }
        chatViewModel.onlineNum.observe(this) { binding?.textView3?.text = it }
        // Marks the room as collected and hides the collect button. If the collect came from the
        // exit path (isCollectExitRoom), it also leaves the room.
        chatViewModel.collectRoom.observe(this) {
            chatViewModel.collectHas.value = true
            binding?.frameLayout?.visibility = View.GONE
            if (isCollectExitRoom) exitRoom()
        }
        // A successful mic apply and a finished mic-down both ask for fresh seat details.
        chatViewModel.applyRoomData.observe(this) { chatViewModel.posDetail(mutableMapOf("roomId" to roomId)) }
        chatViewModel.applyRoomDataError.observe(this) { ToastUtils.showCenter(it.errorMessage) }
        chatViewModel.downMikeComplete.observe(this) { chatViewModel.posDetail(mutableMapOf("roomId" to roomId)) }
    }

    override fun observeEmotionMsg(msg: JSONObject) {
    }

    override fun observeIMStateCode(code: IMStatusCode) {
    }

    override fun observeNetwork(isEnable: Boolean) {
        // Network changes go only to recoverHelper, which creates it on first call.
        recoverHelper.onNetworkChanged(isEnable, "observeNetwork")
    }

    // ---------------- 派单流程 ----------------

    fun isMananger(): Boolean = identity.isNotEmpty()

    /** 自己是坐在主持麦（0 号麦）上的管理者 */
    fun isPreside(): Boolean = isMananger() && LiveRoomHolder.isV2PresideMic(mikePosDetail?.mikePos)

    /** 嘉宾席（老板麦）上的用户，无人时为 null */
    fun bossMicDetail(): MikePosDetail? =
        maiWeiList?.firstOrNull { LiveRoomHolder.isV2BossMic(it.content?.mikePos) && !it.content?.uid.isNullOrEmpty() }?.content

    /**
     * True when any boss seat has a non-empty uid.
     */
    fun hasBossOnMic(): Boolean = bossMicDetail() != null

    /** 普通麦（达人麦）上是否有人 */
    fun hasDaRenOnMic(): Boolean =
        maiWeiList?.any { LiveRoomHolder.isV2NomalMic(it.content?.mikePos) && !it.content?.uid.isNullOrEmpty() } == true

    fun getCurrentFlow() {
        // The fetched flow goes to the same handler as the IM flow update, so both paths apply the
        // same step logic. Errors go to GetCurrentFlowStepErrorHandler.
        chatViewModel.getCurrentFlow(roomId, { messageListener.onDistributionOrdersFlowUpdate(it) }, GetCurrentFlowStepErrorHandler)
    }

    /** 切到流程的第 [position] 步（-1 为没有进行中的流程） */
    fun initStepData(position: Int, status: String = "") {
        mStep = position
        val req = request
        // For example, with request name "A" and position 2, this shows "A 选择主播". Position 9 gives
        // "A " because getOrNull returns null. Position -1 or a null request clears the text.
        binding?.textView8?.text = if (req != null && position >= 0) "${req.name} ${STEP_NAMES.getOrNull(position) ?: ""}" else ""
        binding?.linearLayout4?.visibility = if (position >= 0) View.VISIBLE else View.GONE
        // textView7 changes only when status is "inProgress" and the user is a manager. Otherwise
        // it keeps its previous text.
        if (status == "inProgress" && isMananger()) binding?.textView7?.text = STEP_NAMES.getOrNull(position) ?: ""
    }

    fun updateMicOrderNum(inProgress: Boolean) {
        // While a flow is in progress, the badge shows both queues together: 3 boss plus 2 master
        // gives 5. Otherwise it shows 0.
        binding?.activitiesMenuView?.setMicUnReadNumber(if (inProgress) bossMikeQueue.size + masterMikeQueue.size else 0)
    }

    fun updateMicQueue(type: String, list: List<UserInfo>) {
        // Only "boss" selects the boss queue. Any other type string replaces the master queue.
        if (type == "boss") {
            bossMikeQueue = list
            guestQueueRevision++
        } else {
            masterMikeQueue = list
            masterQueueRevision++
        }
        // The preside argument uses the same check as isPreside.
        binding?.muBtn?.setMicFindBtn(
            null, null, isSelfOnMic(), isMananger() && LiveRoomHolder.isV2PresideMic(mikePosDetail?.mikePos),
            mikePosDetail?.mikePos, masterMikeQueue, bossMikeQueue,
        )
        // Recomputes the badge after every queue change.
        updateMicOrderNum(mStep >= 0)
    }

    fun refreshMicData() {
        // Pre-increments micFetchGeneration, then captures the new generation and both current
        // queue revisions for this fetch.
        val generation = ++micFetchGeneration
        pollingManager.fetchMicDataOnce(
            roomId, micListViewModel,
            RefreshMicDataCallback(generation, this, guestQueueRevision, masterQueueRevision),
        )
    }

    fun scheduleMicQueueReconcile(delayMs: Long = MIC_QUEUE_RECONCILE_DELAY_MS) {
        // Cancelling first means repeated calls leave only the latest job. delayMs defaults to
        // 1000 ms.
        micQueueReconcileJob?.cancel()
        micQueueReconcileJob = lifecycleScope.launch { ReconcileMicQueueAfterDelay(delayMs, this@DistributionOrdersRoomActivityV2).invoke() }
    }

    fun showMicListPresideDialog(isBuddy: Boolean) {
        binding?.muBtn?.showMicListPresideDialog(roomId, isBuddy, isSelfOnMic(), mikePosDetail?.mikePos)
    }

    fun showPendingDispatchLevelUpgrade() {
        val event = pendingDispatchLevelUpgrade ?: return
        // Stays pending while the activity is in the background or the event has no display
        // content.
        if (!isForeground || !event.hasDisplayContent()) return
        // Cleared before showing, so each event opens at most one dialog.
        pendingDispatchLevelUpgrade = null
        DispatchLevelUpgradeDialogFragment.newInstance(event.tierIcon, event.tierName, event.rewardLabels(), event.title)
            .show(supportFragmentManager, "DispatchLevelUpgradeDialogFragment")
    }

    // ---------------- 麦位 ----------------

    private fun onSeatClick(seat: MikePosDetail) {
        // Empty seat: a locked seat shows a toast, otherwise the user applies for that mikePos.
        // Occupied seat: opens that user's card.
        if (seat.uid.isNullOrEmpty()) {
            if (seat.isLock == true) ToastUtils.show("麦位已被锁定") else onApplyRoomEvent(ApplyRoomEvent(seat.mikePos))
        } else {
            onGetUserInfoEvent(GetUserInfoEvent(seat.uid))
        }
    }

    fun isSelfOnMic(): Boolean = mikePosDetail != null

    /** 该用户是否在麦位上（成员列表标记在麦用户） */
    fun findUserMicByUid(uid: String): Boolean = maiWeiList?.any { it.content?.uid == uid } == true

    val selfOnMicDetail: MikePosDetail?
        get() = mikePosDetail

    fun setMikePos(pos: String) {
        mikePos = pos
    }

    fun setMicControlsVisible(visible: Boolean) {
        binding?.frameLayout2?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 主持麦上的管理员显示流程操作入口 */
    fun roomOperating(canOperate: Boolean) {
        binding?.imageView10?.visibility = if (canOperate) View.VISIBLE else View.GONE
    }

    /**
     * Runs the own-seat check inside the given trace. Callers pass form 1 from clickLocalMic and
     * form 10 after a seat-list refresh.
     */
    fun checkSelfOnMic(form: Int, trace: RtcTraceContext? = null) {
        RtcTraceReporter.withTrace(trace) {
            DistributionOrdersRoomActivityV2CheckSelfOnMicAction(this, form).invoke()
        }
    }

    /**
     * Each RTC call carries a JSON object with the form value under the key "form".
     */
    private fun rtcIntent(form: String) = JSONObject().apply { put("form", form) }

    fun rtcUpperMic(form: String) {
        agoraServiceDelegate?.upperMic(rtcIntent(form))
    }

    fun rtcLowerMic(form: String) {
        agoraServiceDelegate?.lowerMic(rtcIntent(form))
    }

    fun rtcOpenMic(form: String) {
        // The second argument is true only when form is "2".
        agoraServiceDelegate?.openMic(rtcIntent(form), form == "2")
    }

    fun rtcCloseMic(form: String) {
        agoraServiceDelegate?.closeMic(rtcIntent(form))
    }

    private fun clickLocalMic() {
        // Does nothing without an RTC delegate or a binding.
        val delegate = agoraServiceDelegate ?: return
        val checkBox = binding?.checkBox2 ?: return
        // A checked box is unchecked and the seat is re-checked with form 1, without a permission
        // request.
        if (checkBox.isChecked) {
            checkBox.isChecked = false
            checkSelfOnMic(1)
            return
        }
        val uid = UserUtils.getUserInfo().uid
        // Captures the delegate's ownerId, the current mic-permission version for this uid and a
        // new trace, all taken at request time.
        val callback = MicPermissionResultCallback(
            this, delegate.ownerId, chatViewModel.micPermissionVersion(uid), uid,
            RtcTraceReporter.newTrace("click_loc_mic", roomId, "2"),
        )
        // Stores the callback as the permission result action before the audio permission request
        // starts.
        setPermissionsResultAction(callback)
        PermissionManager.getInstance().requestAudioPermission(this, callback)
    }

    // ---------------- 输入与公屏 ----------------

    fun showInputLayout() {
        binding?.inputLayout?.root?.visibility = View.VISIBLE
        binding?.linearLayout5?.visibility = View.GONE
    }

    private fun hideInputLayout() {
        binding?.inputLayout?.root?.visibility = View.GONE
        binding?.linearLayout5?.visibility = View.VISIBLE
    }

    /** 被禁言时输入框给出提示 */
    fun setSendMessageTips(forbidden: Boolean) {
        binding?.textView?.text = if (forbidden) "你已被禁言" else getString(R.string.say_something)
    }

    fun requestSendImage() {
        // Only the first picked item is used, and an empty result does nothing. The cancel
        // callback is empty.
        PictureselectorManger().openAlbum(this, { result ->
            val media = result?.firstOrNull() ?: return@openAlbum
            val filePath = Ref.ObjectRef<String>()
            // Prefers a non-empty compressPath, then realPath, then "". The holder is shared with
            // the image-check callback.
            filePath.element = media.compressPath?.takeIf { it.isNotEmpty() } ?: media.realPath.orEmpty()
            // The loading dialog stays until OpenAlbumUploadFailed or the image-check path closes
            // it.
            showLoading()
            AliOSSUpload.updaload(
                media.fileName.orEmpty(), filePath.element,
                OpenAlbumImageCheck(this, filePath), OpenAlbumUploadFailed(this),
            )
        }, {})
    }

    override fun roomUserJson(): JSONObject {
        // Identity comes from this activity. The other fields come from the current UserUtils
        // user.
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

    fun sendMessage(isDanmu: Boolean) {
        // Muted managers can still send.
        if (meForbidSay && !isMananger()) {
            ToastUtils.showCenter("你已被禁言")
            return
        }
        val edit = binding?.inputLayout?.inputMessage ?: return
        val text = edit.text?.toString()?.trim().orEmpty()
        // Whitespace-only input is dropped after trimming.
        if (text.isEmpty()) return
        // For example, with remindUser named "Ann", the text "hi @Ann" keeps the mention, while
        // "hi" sends none.
        val remind = remindUser?.takeIf { text.contains("@" + it.getString("name")) }
        // Sends as danmu if the caller asks for it or the danmu button is selected.
        val danmu = isDanmu || binding?.inputLayout?.btnDanmu?.isSelected == true
        if (danmu) sendTextDanMuMessage(text, roomUserJson(), remind) else sendTextMessage(text, roomUserJson(), remind)
        // The mention, the text and the open input are all cleared after each send.
        remindUser = null
        edit.setText("")
        hideInputLayout()
    }

    fun showDanmuNumBer() {
        binding?.inputLayout?.tvDanmuTip?.text = "房间飘屏喇叭，剩余  ${UserUtils.getUserInfo().getDanmuCount()}  个"
    }

    fun showPasswordPacketPhrase(phrase: String) {
        showInputLayout()
        // Also used by onSendTaEvent. The cursor is placed at the end of the phrase.
        binding?.inputLayout?.inputMessage?.setText(phrase)
        binding?.inputLayout?.inputMessage?.setSelection(phrase.length)
    }

    override fun refRedEnNum(size: Int) {
        binding?.activitiesMenuView?.refRedEnNum(size)
    }

    /** 大礼物播放全屏特效，[isLastAnimation] 为 true 时播完后不再续播 */
    fun showMp4GiftAnimation(message: GiftsMessageV2, isLastAnimation: Boolean) {
        // Checked before adding, so only the first batch into an empty queue starts playback.
        val wasEmpty = giftMessageQueue.isEmpty()
        // Queues one GiftsMessage per recipient. For example, three recipients on an empty queue
        // add three entries, but only one PLAY_GIFT_VIDEO message is sent.
        message.tos?.forEach { to -> giftMessageQueue.add(GiftsMessage(message.from, message.gift, to, message.tos)) }
        binding?.mp4PlayView?.visibility = View.VISIBLE
        // With no recipients, nothing is queued, yet the view is still made visible. If the queue
        // was empty, play is still requested.
        if (wasEmpty || isLastAnimation) {
            shown = false
            handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_GIFT_VIDEO)
        }
    }

    /** 进场用户带着火箭时，火箭进入跑马灯队列 */
    fun handleRocketEntryEffect(rocketLevels: List<RocketLevel>?) {
        // Null or empty levels are ignored.
        if (rocketLevels.isNullOrEmpty()) return
        VoiceRocktFloatingManager.putRocketQueue(this, rocketLevels)
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // Uses the speakingUids extension to work out the speaking uids from the volume array.
        roomMicAdapter?.refreshSpeakers(maiWeiList, speakers.speakingUids())
    }

    override fun onPasswordRedPacketJoin(active: PasswordRedPacketActive) {
        // The join path is given the current collected state and a collect function that wraps
        // collectRoom's result and error in the red-packet handlers. The phrase callback fills the
        // input box.
        participateInPasswordRedPacket(
            active,
            chatViewModel.collectHas.value,
            { onSuccess, onFailure ->
                chatViewModel.collectRoom(
                    mutableMapOf("roomId" to roomId),
                    RedPacketJoinResultHandler(onSuccess, onFailure),
                    RedPacketJoinErrorHandler(onFailure),
                )
            },
            ShowPasswordPacketPhrase(this),
        )
    }

    // ---------------- IM：交给消息监听器 ----------------

    override fun onEnterRoomUpdate(message: EnterMessage) = messageListener.onEnterRoomUpdate(message)
    /**
     * These overrides only forward to messageListener, and the behaviour lives there.
     */
    override fun onTextUpdate(message: ContentMessage) = messageListener.onTextUpdate(message)
    override fun onTextWelcome(message: ContentMessage) = messageListener.onTextWelcome(message)
    override fun onImageMessage(message: ContentMessage, msgContent: String) = messageListener.onImageMessage(message, msgContent)
    override fun onMicPopepleUpdate(info: SortMicInfo) = messageListener.onMicPopepleUpdate(info)
    override fun onRocketUpdate(rocketLevel: RocketLevel, type: Int) = messageListener.onRocketUpdate(rocketLevel, type)
    override fun onLowUpMessage(message: JSONObject) = messageListener.onLowUpMessage(message)
    override fun onKickRoomMessage(message: Map<String, Any?>) = messageListener.onKickRoomMessage(message)
    override fun onRoomTypeChange(message: GameRoomType?) = messageListener.onRoomTypeChange(message)
    override fun onRoomValueMessage(message: RoomValueMessage) = messageListener.onRoomValueMessage(message)
    override fun onInviteMessage(message: InviteMessage) = messageListener.onInviteMessage(message)
    override fun onRoomInfoUpdate(roomInfo: RoomInfo) = messageListener.onRoomInfoUpdate(roomInfo)
    override fun onGiftsUpdate(message: GiftsMessageV2) = messageListener.onGiftsUpdate(message)
    override fun onDanMuUpdate(message: ContentMessage) = messageListener.onDanMuUpdate(message)
    override fun onRoomCloseMessage(message: JSONObject) = messageListener.onRoomCloseMessage(message)
    override fun onPkInviteUpdate(message: PkInviteMessage) = messageListener.onPkInviteUpdate(message)
    override fun onPkRefuseUpdate(message: Map<String, Any?>) = messageListener.onPkRefuseUpdate(message)
    override fun onPkSettleUpdate(message: PkResultMessage) = messageListener.onPkSettleUpdate(message)
    override fun onPkRoomDetailUpdate(message: PkRoomDetail) = messageListener.onPkRoomDetailUpdate(message)
    override fun onAuctionFlowUpdate(entity: AuctionDataUpdateEntity) = messageListener.onAuctionFlowUpdate(entity)
    override fun onAuctionPriceUpdate(entity: AuctionBidDataEntity) = messageListener.onAuctionPriceUpdate(entity)
    override fun onNotifySendTextUpdate(message: ContentMessage) = messageListener.onNotifySendTextUpdate(message)
    override fun onSendSuccess() = messageListener.onSendSuccess()
    override fun onRoomOpUpdate(message: Map<String, Any?>) = messageListener.onRoomOpUpdate(message)
    override fun onLocSendTextUpdate(message: ContentMessage) = messageListener.onLocSendTextUpdate(message)
    override fun onManageUpdate(message: ManagerMessage) = messageListener.onManageUpdate(message)
    override fun onUpMessage(message: UpMessage) = messageListener.onUpMessage(message)
    override fun onHudongGift(json: String) = messageListener.onHudongGift(json)
    override fun onRegister() = messageListener.onRegister()
    override fun onRocketList(rocketLevelList: MutableList<RocketLevel>?, experienceInterval: Int) =
        messageListener.onRocketList(rocketLevelList, experienceInterval)
    override fun onExitRoomImMsg(data: String) = messageListener.onExitRoomImMsg(data)
    override fun onRelationImMsg(msg: IMKitC2CRelationshipMessage?) = messageListener.onRelationImMsg(msg)
    override fun onDistributionOrdersFlowUpdate(flow: DistributionOrdersFlowUpdateEntity) =
        messageListener.onDistributionOrdersFlowUpdate(flow)
    override fun onRedPacketUpdate(redPacketGetUser: RedPacketGetUser) = messageListener.onRedPacketUpdate(redPacketGetUser)
    override fun onGuizuTips(tipsBean: GuiZuTipsBean?) = messageListener.onGuizuTips(tipsBean)
    override fun onGifActiveMsg(data: String) = messageListener.onGifActiveMsg(data)
    override fun onRoomHeatMessage(message: RoomHeatMessage) = messageListener.onRoomHeatMessage(message)
    override fun onRoomSystemNotice(message: RoomSystemNoticeIm) = messageListener.onRoomSystemNotice(message)
    override fun onDispatchLevelUpgrade(message: DispatchLevelUpgradeIm) = messageListener.onDispatchLevelUpgrade(message)
    override fun onPasswordRedPacketCreated(message: PasswordRedPacketCreatedIm) = messageListener.onPasswordRedPacketCreated(message)
    override fun onPasswordRedPacketJoined(message: PasswordRedPacketJoinedIm) = messageListener.onPasswordRedPacketJoined(message)
    override fun onPasswordRedPacketWon(message: PasswordRedPacketWonIm) = messageListener.onPasswordRedPacketWon(message)
    override fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage) = messageListener.onMicUpdate(mikeUpdateInfo)

    // ---------------- 房间内事件 ----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyRoomEvent(event: ApplyRoomEvent) {
        // A null mikePos is sent as an empty string.
        chatViewModel.applyRoom(mutableMapOf("roomId" to roomId, "mikePos" to (event.mikePos ?: "")))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicDownEvent(event: MicDownEvent) {
        chatViewModel.downMike(mutableMapOf("roomId" to roomId, "mikePos" to event.mikePos))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetUserInfoEvent(event: GetUserInfoEvent) {
        // An event without a uid opens nothing.
        val uid = event.uid ?: return
        UserCardInfoDialog.newInstance().apply {
            roomId = this@DistributionOrdersRoomActivityV2.roomId
            taUid = uid
            isMyself = uid == UserUtils.getUserInfo().uid
            operationType = event.type
            identity = this@DistributionOrdersRoomActivityV2.identity
            isRoomSuperManager = this@DistributionOrdersRoomActivityV2.isRoomSuperManager
            isPersonRoom = personalRoom
            // Looks up the user's seat in the grid. clickWhere is 1 when the user is on a seat and
            // 2 otherwise.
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
        // Ignored without a messageText. remindUser is replaced even when the map has no
        // JSONObject under "remindUser", which clears any earlier mention.
        val text = event.map?.get("messageText")?.toString() ?: return
        remindUser = event.map?.get("remindUser") as? JSONObject
        showPasswordPacketPhrase(text)
    }

    private fun showMoreMenu() {
        val dialog = RoomMoreMenuDialog()
        dialog.roomId = roomId
        dialog.roomInfo = chatViewModel.roomInfo.value
        dialog.personalRoom = personalRoom
        dialog.identity = identity
        dialog.isOpenSound = isOpenSound
        // ToggleSoundAction receives the dialog so it can act on it when sound is toggled.
        dialog.mnSoundCallBack = ToggleSoundAction(this, dialog)
        dialog.show(supportFragmentManager, "RoomMoreMenuDialog")
    }

    // ---------------- 收起与退出 ----------------

    private fun confirmExitRoom() {
        // Already collected, either through the ViewModel or the entry info, means the room is
        // left without asking.
        binding?.constraintLayout3?.visibility = View.GONE
        if (chatViewModel.collectHas.value == true || inRoomInfo?.isCollect == true) {
            exitRoom()
            return
        }
        val dialog = CommDialog.newInstance()
        // Offers either a plain exit or collect-and-exit.
        dialog.setListener(
            "提示", "收藏房间，下次更快找到它",
            DistributionOrdersRoomActivityV2ExitRoomAction(this), DistributionOrdersRoomActivityV2CollectExitRoomAction(this),
            cancelText = "直接退出", affirmText = "收藏并退出",
        )
        dialog.show(supportFragmentManager, "exitRoomDialog")
    }

    fun openFloatWindow() {
        // The room is not left here: exitRoom is not called, so the server leave and RTC teardown
        // are skipped on this path. onDestroy still stops polling.
        LiveRoomHolder.getInstance().isFloating = true
        (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.let {
            // Configured only when the float binder is a FloatWindowBinder with a service.
            it.cbLockMic = binding?.checkBox2?.isChecked == true
            it.setOldAtMic(isOldAtMic)
            it.onCommand("action_SHOW")
        }
        super.finish()
    }

    /**
     * 离开房间。[isSwitchRoom] 为 true 时是进别的房间前关掉本房间，服务端的离开已由进房页发出。
     */
    fun exitRoom(isSwitchRoom: Boolean = false) {
        if (exited) return
        exited = true
        // Polling and recovery are stopped before leaving, so they issue no room requests during
        // teardown.
        pollingManager.cleanup()
        recoverHelper.cancel()
        leaveRoom()
        chatRoomService?.exitRoom()
        // When switching rooms, the server leave and the JobUtils reset are skipped, and only
        // local state is torn down.
        if (!isSwitchRoom) chatViewModel.leaveRoom(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
        LiveRoomHolder.setIsSeffOnMic(false, "")
        LiveRoomHolder.getInstance().leaveRoom(roomId)
        if (!isSwitchRoom && JobUtils.roomId == roomId) JobUtils.roomId = ""
        finish()
    }

    override fun onDestroy() {
        // cleanup may run a second time here after exitRoom. Passing null removes every pending
        // handler message.
        pollingManager.cleanup()
        micQueueReconcileJob?.cancel()
        handler?.removeCallbacksAndMessages(null)
        interactGiftHost?.release()
        binding?.muBtn?.onDestroy()
        binding?.activitiesMenuView?.onDestory()
        super.onDestroy()
    }

    companion object {
        /**
         * Default delay for scheduleMicQueueReconcile.
         */
        private const val MIC_QUEUE_RECONCILE_DELAY_MS = 1_000L
        /**
         * Indexed by mStep 0 to 4. An index out of range shows as an empty string in initStepData.
         */
        private val STEP_NAMES = listOf("发布需求", "主播试音", "选择主播", "送礼确认", "完成")
    }
}
