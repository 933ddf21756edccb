/*
 * Runs an ordinary voice room page: it checks the room id, builds the header, menu, bottom bar,
 * input box and public-screen list, then watches ChatViewModel LiveData for the seat list, the RTC
 * token, room info and collect results. IM callbacks either add entries to RoomMessageController's
 * public-screen queue or fill the entry, danmu and gift queues that ChatRoomHandlerV2 plays. Each
 * seat-list update goes to VoiceMikeManager and then to checkSelfOnMic. Switching to a game room,
 * folding into the float window and exitRoom are the three ways the page closes, and only exitRoom
 * leaves the room. A keep-alive coroutine pings the server until exit or destroy.
 */
package cn.calravio.chatroom.activity

import io.agora.rtc2.IRtcEngineEventHandler
import android.Manifest
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.ChartRoomMessageAdapter
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.controller.RoomMessageController
import cn.calravio.chatroom.databinding.ModuleChatroomActivityChatroomBinding
import cn.calravio.chatroom.dialog.GiftDialogFragment
import cn.calravio.chatroom.dialog.HourChartDialog
import cn.calravio.chatroom.dialog.InteractionExpressionDialog
import cn.calravio.chatroom.dialog.InviteUserCardInfoDialog
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.dialog.RoomPkConfirmDialog
import cn.calravio.chatroom.dialog.RoomPkResultDialog
import cn.calravio.chatroom.dialog.RoomPkWaitDialog
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketHost
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.participateInPasswordRedPacket
import cn.calravio.chatroom.encounte.VoiceMikeManager
import cn.calravio.chatroom.relationship.ReceivedInvitationOfRelationshipDialog
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.event.CollectRoomEvent
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.entity.RoomModelEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.event.MicDownEvent
import cn.calravio.chatroom.event.MicOffEvent
import cn.calravio.chatroom.event.SendTaEvent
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
import cn.calravio.chatroom.entity.PkEntity
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomStatusInfo
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.chatroom.floating.VoiceRocktFloatingManager
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.handler.ChatRoomHandlerV2
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.session.RoomModeSwitchCoordinator
import cn.calravio.chatroom.utils.LogConstant
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.view.BottomListener
import cn.calravio.chatroom.view.CommVoiceBottomView
import cn.calravio.chatroom.view.CommonChatInputView
import cn.calravio.chatroom.view.VoiceHeaderListener
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.hjq.permissions.XXPermissions
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import java.util.LinkedList
import java.util.PriorityQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 普通语音房：麦位、公屏、底部操作栏、收起到悬浮窗、退出。
 */
@Route(path = "/module_chatroom/chatroom_real_actiivty")
class ChatRoomActivity(override var mLayoutId: Int = R.layout.module_chatroom_activity_chatroom) :
    BaseChatRoomActivity<ModuleChatroomActivityChatroomBinding>(), BottomListener, VoiceHeaderListener,
    PasswordRedPacketHost, IChatRoomPKMessageListener {

    /**
     * Filled by ARouter from the route extras. An empty value makes onCreated finish at once.
     * switchRoomMode sends the same key to the next page.
     */
    @Autowired(name = "params_room_id")
    override var roomId: String = ""

    /**
     * Entry payload. When it is null, onCreated skips seeding the view model, binding
     * ChatVoiceManager and registering the chat and PK listeners.
     */
    @Autowired(name = "params_room_enter")
    var inRoomInfo: InRoomInfo? = null

    @Autowired(name = "params_room_reEnter_float_w")
    var isReEnterFloat = false

    /**
     * Start value of the bottom local-mic toggle. It is applied after restoreRoomModeSwitch, so it
     * replaces the snapshot's localMicEnabled whenever both are present.
     */
    @Autowired(name = "params_room_float_cbLocMic")
    var bottomMicStatus = false

    /**
     * Whether the mic was publishing on the previous page. It is passed on unchanged to the next
     * page by switchRoomMode and to the float service by openFloatWindow.
     */
    @Autowired(name = "params_room_isOldAtMic")
    var isOldAtMic = false

    /**
     * True only when this page was opened by a room mode switch. It gates restoreRoomModeSwitch,
     * isRoomModeSwitchContextValid and the stricter check in isValidRoomModeMicList.
     */
    @Autowired(name = "params_room_mode_switch")
    var isRoomModeSwitchRequested = false

    /**
     * Key for RoomModeSwitchCoordinator.consume. The sending page fills it from
     * snapshot.generation.
     */
    @Autowired(name = "params_room_mode_switch_generation")
    var roomModeSwitchGeneration = 0L

    /**
     * Forwarded to the gift dialog, the more-menu dialog and the user card dialog.
     */
    @Autowired(name = "params_room_personal_room")
    var personalRoom = false

    /**
     * Picks the status code in onCreated: 2 for an encounter room, otherwise 1.
     */
    @Autowired(name = "params_room_encount_room")
    var isEncounteRoom = false

    @Autowired(name = "params_room_follow_uid")
    var roomFollowUid = ""

    val chatViewModel: ChatViewModel by viewModel()

    /**
     * Both views are read from binding on every access, so they are null whenever binding is null.
     */
    val bottomLayout: CommVoiceBottomView?
        get() = binding?.commVoiceBottomView
    val inputLayout: CommonChatInputView?
        get() = binding?.chatInputView

    /**
     * Rebuilt from setMakeList on every mikePosDetailOtherList emission. The user card and
     * switchRoomMode read their seat data from it.
     */
    var maiWeiList: MutableList<MikeMultipleEntity>? = null
    val lowGiftBeanList: MutableList<LowGiftBean> = mutableListOf()
    var mikePos = ""
    /**
     * Current user's own seat. The observer reads its mikePos before checkSelfOnMic runs, to
     * detect a seat change, and switchRoomMode treats non-null as being on mic.
     */
    var mikePosDetail: MikePosDetail? = null
    var oldMikePosDetail: MikePosDetail? = null
    var actionUpperMicJson: JSONObject? = null
    /**
     * When true, a successful collectRoom response makes the observer call exitRoom.
     */
    var isCollectExitRoom = false
    /**
     * Forces the next seat-list emission to use form 1 instead of 10. It is cleared right after
     * that emission.
     */
    var forceRoomModeRtcReconcile = false
    /**
     * Counts reconcile runs. It is capped at MAX_RECONCILE_ATTEMPTS and also scales the delay
     * before each run.
     */
    var roomModeMicReconcileAttempts = 0
    /**
     * Only the newest pending reconcile is kept. Scheduling again cancels the previous job.
     */
    private var roomModeMicReconcileJob: Job? = null

    /**
     * Entries that carry a cardId, waiting for nameplate playback. onEnterRoomUpdate posts
     * PLAY_ENTRY_NAMEPLATE only when the queue was empty.
     */
    val pqEnterRoomBrand = LinkedList<EnterMessage>()
    /**
     * Entries that carry a carId, waiting for entry video playback. PLAY_ENTRY_VIDEO is posted
     * only when the queue was empty.
     */
    val pqEnterRoomAnimation = LinkedList<EnterMessage>()
    /**
     * Danmu waiting for display. Unlike the other queues, every new item posts PLAY_DANMU.
     */
    val danMuList = LinkedList<ContentMessage>()
    /**
     * Largest diamond count first. For example, gifts worth 100 and 500 are queued and the 500 one
     * is polled first. 11 is only the initial capacity.
     */
    val giftMessageQueue = PriorityQueue<GiftsMessage>(11, compareByDescending { it.getDiamonds() })
    /**
     * Reset to false each time the gift queue goes from empty to non-empty, just before
     * PLAY_GIFT_VIDEO is posted.
     */
    var shown = false
    var shownEnterRoom = false
    var handler: ChatRoomHandlerV2? = null

    /**
     * Role of the current user. An empty value hides PK invites. It is set from the entry info or
     * judgeIdentity and recomputed in onManageUpdate.
     */
    private var identity = ""
    private var roomPkConfirmDialog: RoomPkConfirmDialog? = null
    private var roomPkResultDialog: RoomPkResultDialog? = null
    /**
     * Backing list of the public-screen adapter. switchRoomMode copies it into the snapshot so the
     * next page can show the same messages.
     */
    private val roomMessageList = mutableListOf<MessageMultipleEntity>()
    private var roomMessageController: RoomMessageController? = null
    private var voiceMikeManager: VoiceMikeManager? = null
    /**
     * Value returned by ChatVoiceManager.bind, handed back to ChatVoiceManager.onDestroy.
     */
    private var chatVoiceVersion = 0L
    private var keepAliveJob: Job? = null
    /**
     * The user picked through an @ event. It is kept until the next send, which uses it only if
     * the text still mentions that name.
     */
    private var remindUser: JSONObject? = null
    /**
     * Guard that makes exitRoom run its teardown once, even though kicks, close messages, exit
     * events and dialogs can each call it.
     */
    private var exited = false

    /**
     * Order matters here. The handler exists before any IM listener is registered, and views and
     * observers are set up before the view model is seeded from the entry info.
     */
    override fun onCreated() {
        super.onCreated()
        // Finishing and returning here means no handler, listener or keep-alive job is ever
        // created for an empty room id.
        if (TextUtils.isEmpty(roomId)) {
            finish()
            return
        }
        handler = ChatRoomHandlerV2(this)
        val info = inRoomInfo
        // exitRoom clears this global only if it still holds this room id.
        JobUtils.roomId = roomId
        LiveRoomHolder.getInstance().isFloating = false
        LiveRoomHolder.getInstance().putLiveInfo(roomId, info?.roomInfo?.type, info?.roomInfo?.name, info?.roomInfo?.avatar)
        // A role carried in the entry info wins. Otherwise the role is worked out from the current
        // uid.
        identity = info?.identity ?: RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        initViews()
        observeRoom()
        if (info != null) {
            info.roomInfo?.let { roomInfo ->
                chatViewModel.roomInfo.value = roomInfo
                ChatVoiceManager.setChatViewModel(chatViewModel)
                chatVoiceVersion = ChatVoiceManager.bind(roomInfo)
                ChatVoiceManager.setXiangQinData(info.xiangQin, true)
                binding?.voiceCommonHeader?.setRoomInfo(roomInfo)
                // A null chatId falls back to the room id.
                registerChatRoomListener(roomInfo.chatId ?: roomId)
                chatRoomService?.registerRoomPKListener(this)
            }
            chatViewModel.seedEntryRoomInfo(info)
            chatViewModel.mRoomStatusBean.value = RoomStatusInfo(roomId, if (isEncounteRoom) 2 else 1)
            chatViewModel.updateEntryMicSnapshot(info)
        }
        // Runs before the bottom toggle is set from bottomMicStatus, so the extra overrides the
        // snapshot's toggle value.
        if (isRoomModeSwitchRequested) restoreRoomModeSwitch()
        bottomLayout?.cbLocMicChecked = bottomMicStatus
        // The token is requested only when an RTC delegate exists. The roomRtcToken observer then
        // calls joinRoom with the result.
        agoraServiceDelegate?.let { chatViewModel.roomRtcToken(mutableMapOf("roomId" to roomId), it.ownerId) }
        // The ping is sent first and then the loop waits, so pings go out at 0 s, 30 s, 60 s and
        // so on. exitRoom and onDestroy both cancel the job, and lifecycleScope ends it on destroy
        // as well.
        keepAliveJob = lifecycleScope.launch {
            while (true) {
                chatViewModel.keepRoomAlivePing(mutableMapOf("roomId" to roomId))
                delay(KEEP_ALIVE_INTERVAL_MS)
            }
        }
    }

    /**
     * Returns silently when binding is null, which leaves every view listener, the adapter and the
     * seat manager unset.
     */
    private fun initViews() {
        val binding = binding ?: return
        binding.voiceCommonHeader.setChatViewModel(chatViewModel)
        binding.voiceCommonHeader.addFragmentManager(supportFragmentManager)
        binding.voiceCommonHeader.setVoiceHeaderListener(this)
        binding.voiceCommonHeader.loadData(this, true)
        binding.actvitiysMenuView.setChatViewModel(chatViewModel, this)
        binding.actvitiysMenuView.addFragmentManager(supportFragmentManager)
        binding.actvitiysMenuView.setVoiceActvitiysMenuListener(this)
        binding.actvitiysMenuView.setWebContainer(binding.webContainer, binding.outSideView, lifecycleScope)
        binding.actvitiysMenuView.loadData(roomId, inRoomInfo?.roomInfo?.type, this, JobUtils.enterTime)
        binding.commVoiceBottomView.setBottomListener(this)
        binding.commVoiceBottomView.setOnSendMessageClickListener { inputLayout?.showInputLayout() }
        binding.chatInputView.init(binding, chatViewModel, chatRoomService)
        // The send button sends a danmu when the danmu button is selected, and a normal text
        // message otherwise.
        binding.chatInputView.btnSendClickCallBack = { sendMessage(binding.chatInputView.findViewById<View>(R.id.btnDanmu)?.isSelected == true) }
        val adapter = ChartRoomMessageAdapter(roomMessageList)
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = adapter
        // From here on, every public-screen message goes through this controller into
        // roomMessageList.
        roomMessageController = RoomMessageController(binding.messageList, adapter)
        binding.hourChart.setOnClickListener {
            HourChartDialog().apply { roomId = this@ChatRoomActivity.roomId }.show(supportFragmentManager, LogConstant.HOURCHARTDIALOG)
        }
        binding.packRoom.setOnClickListener { foldRoom() }
        binding.exitRoom.setOnClickListener { confirmExitRoom() }
        voiceMikeManager = VoiceMikeManager(this, binding.maiWeiListLayout, chatViewModel).also { it.init() }
        // Posted to the seat layout's message queue, so it runs after initViews has returned.
        binding.maiWeiListLayout.post(MikeUiPreDrawRunnable(binding.maiWeiListLayout, this))
    }

    private fun observeRoom() {
        // The second element of the emitted pair is ignored.
        chatViewModel.mikePosDetailOtherList.observe(this) { (list, _) ->
            val seatBefore = mikePosDetail?.mikePos
            // The list is built with the room info current at the time of the emission.
            maiWeiList = chatViewModel.setMakeList(list, chatViewModel.roomInfo.value).toMutableList()
            voiceMikeManager?.getUpdateInterface()?.onUpdateMikeList(maiWeiList)
            // 自己刚上麦或换了麦位时立即切换 RTC 角色（麦克风仍关着）；其余刷新只做对账
            val mySeat = maiWeiList?.lastOrNull { it.content?.uid == UserUtils.getUserInfo().uid }?.content?.mikePos
            // Form 1 is used when a reconcile is forced, or when the user is on a seat other than
            // the one held before. Otherwise form 10 is used. For example, seat "3" becoming "5"
            // gives 1, and seat "3" staying "3" gives 10. Being off mic gives 10 unless forced.
            // With duplicate seats, lastOrNull takes the last match.
            checkSelfOnMic(if (forceRoomModeRtcReconcile || mySeat != null && mySeat != seatBefore) 1 else 10)
            // Cleared after use, so one forced reconcile covers exactly one emission.
            forceRoomModeRtcReconcile = false
        }
        chatViewModel.roomRtcToken.observe(this) { token ->
            agoraServiceDelegate?.joinRoom(token)
        }
        chatViewModel.roomInfo.observe(this) { roomInfo ->
            binding?.voiceCommonHeader?.setRoomInfo(roomInfo)
            binding?.roomTypeText?.text = roomInfo?.label
        }
        chatViewModel.collectRoom.observe(this) {
            // Any successful collect marks the room as collected, whether or not the user is
            // exiting.
            chatViewModel.collectHas.value = true
            if (isCollectExitRoom) exitRoom()
        }
        chatViewModel.collectRoomCancel.observe(this) { chatViewModel.collectHas.value = false }
        // 上下麦、锁麦等操作完成后以服务端麦位为准刷新
        chatViewModel.applyRoomData.observe(this) { refreshMicList() }
        chatViewModel.applyRoomDataError.observe(this) { ToastUtils.showCenter(it.errorMessage) }
        chatViewModel.downMikeComplete.observe(this) { refreshMicList() }
    }

    /**
     * Asks the server for the current seat list.
     */
    private fun refreshMicList() {
        chatViewModel.posDetail(mutableMapOf("roomId" to roomId))
    }

    // ---------------- 房间内事件 ----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyRoomEvent(event: ApplyRoomEvent) {
        // A null seat is sent as an empty string.
        chatViewModel.applyRoom(mutableMapOf("roomId" to roomId, "mikePos" to (event.mikePos ?: "")))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicDownEvent(event: MicDownEvent) {
        chatViewModel.downMike(mutableMapOf("roomId" to roomId, "mikePos" to event.mikePos))
    }

    /** 麦位开麦(2)/闭麦(1) */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicOffEvent(event: MicOffEvent) {
        // Only 2 means open. Any other value, 1 included, sends "close".
        val op = if (event.what == 2) "open" else "close"
        // The seat list is reloaded only on success.
        chatViewModel.roomMikeOp(mutableMapOf("roomId" to roomId, "mikePos" to event.mikePos, "op" to op), onSuccess = { refreshMicList() })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetUserInfoEvent(event: GetUserInfoEvent) {
        // An event without a uid shows no card.
        val uid = event.uid ?: return
        UserCardInfoDialog.newInstance().apply {
            roomId = this@ChatRoomActivity.roomId
            taUid = uid
            isMyself = uid == UserUtils.getUserInfo().uid
            operationType = event.type
            identity = this@ChatRoomActivity.identity
            isPersonRoom = personalRoom
            // Uses the first seat held by that uid. clickWhere becomes 1 for a user on mic and 2
            // for everyone else.
            mikePosDetail = maiWeiList?.firstOrNull { it.content?.uid == uid }?.content
            clickWhere = if (mikePosDetail != null) 1 else 2
        }.show(supportFragmentManager, "UserCardInfoDialog")
    }

    /** 普通/PK 模式切换后刷新麦位布局 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomModelEvent(event: RoomModelEvent) {
        voiceMikeManager?.getUpdateInterface()?.onChangeMedole()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitRoomEvent(event: ExitRoomEvent) {
        exitRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectRoomEvent(event: CollectRoomEvent) {
        // Only an explicit true cancels the collect. A missing map or flag sends a collect
        // request.
        if (event.map?.get("isCollect") == true) {
            chatViewModel.collectRoomCancel(mutableMapOf("roomId" to roomId))
        } else {
            chatViewModel.collectRoom(mutableMapOf("roomId" to roomId))
        }
    }

    /** @某人：把昵称填进输入框，发送时带上被@的人 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendTaEvent(event: SendTaEvent) {
        // Ignored when there is no text. A remindUser that is not a JSONObject becomes null.
        val text = event.map?.get("messageText")?.toString() ?: return
        remindUser = event.map?.get("remindUser") as? JSONObject
        inputLayout?.showInputLayout()
        inputLayout?.getInputEdit()?.setText(text)
        // Puts the caret at the end of the filled-in text.
        inputLayout?.getInputEdit()?.setSelection(text.length)
    }

    override fun observeEmotionMsg(msg: JSONObject) {
        voiceMikeManager?.getUpdateInterface()?.onPlayMagicExpress(msg)
    }

    override fun observeIMStateCode(code: IMStatusCode) {
    }

    override fun observeNetwork(isEnable: Boolean) {
    }

    // ---------------- 麦位 ----------------

    /** 根据麦位列表判断自己是否在麦上，并同步麦克风 */
    fun checkSelfOnMic(form: Int, trace: RtcTraceContext? = null) {
        // The trace wraps the whole decision, so every record made while the action runs is tied
        // to it.
        RtcTraceReporter.withTrace(trace) {
            ChatRoomActivityCheckSelfOnMicAction(this, form).invoke()
        }
    }

    /** 上麦 / 下麦时切换 RTC 角色 */
    fun uporLowerMic(isOnMic: Boolean, intent: JSONObject?, form: Int) {
        // A passed-in intent is changed in place. form is stored as a string, so 10 becomes "10".
        // Being on mic calls upperMic, otherwise lowerMic.
        val payload = intent ?: JSONObject()
        payload["form"] = form.toString()
        if (isOnMic) agoraServiceDelegate?.upperMic(payload) else agoraServiceDelegate?.lowerMic(payload)
    }

    /**
     * Matches the container height to its first child. Nothing happens when the child is missing,
     * has zero height or already has the same height.
     */
    fun adjustMaiWeiContainerHeight() {
        val binding = binding ?: return
        val child = binding.maiWeiListLayout.getChildAt(0) ?: return
        val params = binding.maiWeiListLayout.layoutParams
        if (params.height != child.height && child.height > 0) {
            params.height = child.height
            binding.maiWeiListLayout.layoutParams = params
        }
    }

    /**
     * False once the page is finishing or destroyed, so delayed reconcile work stops by itself.
     */
    fun isRoomModeSwitchContextValid(): Boolean =
        isRoomModeSwitchRequested && !isFinishing && !isDestroyed && roomId.isNotEmpty()

    /**
     * Outside a mode switch every list passes, null included. During a switch the list must be
     * non-empty and every item must have a non-empty mikePos, and a null item fails. For example,
     * [seat "1", null] fails.
     */
    fun isValidRoomModeMicList(list: List<MikePosDetail?>?): Boolean =
        !isRoomModeSwitchRequested || !list.isNullOrEmpty() && list.all { !it?.mikePos.isNullOrEmpty() }

    /**
     * The delay grows with each attempt: 500, 1000, 1500, 2000 and then 2500 ms. After the fifth
     * attempt further calls return at once, and nothing in this class resets the counter.
     */
    fun scheduleRoomModeMicReconcile() {
        if (!isRoomModeSwitchContextValid() || roomModeMicReconcileAttempts >= MAX_RECONCILE_ATTEMPTS) return
        roomModeMicReconcileAttempts++
        roomModeMicReconcileJob?.cancel()
        roomModeMicReconcileJob = lifecycleScope.launch {
            delay(RECONCILE_DELAY_MS * roomModeMicReconcileAttempts)
            // Checked again after the delay because the page may have closed meanwhile. The job
            // reference is cleared before the request, so a later schedule does not cancel a
            // request already sent.
            if (!isRoomModeSwitchContextValid()) return@launch
            roomModeMicReconcileJob = null
            chatViewModel.posDetail(
                mutableMapOf("roomId" to roomId),
                onSuccess = ScheduleRoomModeMicReconcileRoomInfo(this@ChatRoomActivity),
                onFail = ScheduleRoomModeMicReconcileError(this@ChatRoomActivity),
            )
        }
    }

    /** 由游戏房切换回来：接上切换前的公屏消息，再核对一次麦位 */
    private fun restoreRoomModeSwitch() {
        // consume can return null. Then no messages or toggle state are restored, but a reconcile
        // is still scheduled.
        RoomModeSwitchCoordinator.consume(
            roomModeSwitchGeneration, roomId, inRoomInfo?.roomInfo?.chatId,
            UserUtils.getUserInfo().uid, ROUTE
        )?.let { snapshot ->
            snapshot.publicMessages.forEach { roomMessageController?.enqueueMessage(it) }
            bottomLayout?.cbLocMicChecked = snapshot.localMicEnabled
        }
        scheduleRoomModeMicReconcile()
    }

    // ---------------- 底部操作栏 ----------------

    override fun clickBtnAudio(isChecked: Boolean) {
        // Checked turns remote sound on, and unchecked turns it off.
        if (isChecked) openSound() else closeSound()
    }

    override fun clickBtnLiWui() {
        GiftDialogFragment(isShowFirstFullOfCourtesy, isPersonRoom = personalRoom).apply { roomId = this@ChatRoomActivity.roomId }.show(supportFragmentManager, "GiftDialog")
    }

    override fun clickBtnMore() {
        RoomMoreMenuDialog().apply {
            roomId = this@ChatRoomActivity.roomId
            roomInfo = this@ChatRoomActivity.chatViewModel.roomInfo.value
            personalRoom = this@ChatRoomActivity.personalRoom
            identity = this@ChatRoomActivity.identity
            canQueryCasualGameEntry = true
            // Choosing the casual game entry opens showGuildGameSelector.
            onCasualGameClick = ClickBtnMoreGuildGameSelector(this@ChatRoomActivity)
        }.show(supportFragmentManager, "RoomMoreMenuDialog")
    }

    override fun clickBtnMagic() {
        InteractionExpressionDialog().show(supportFragmentManager, "InteractionExpressionDialog")
    }

    /**
     * Turning the toggle off needs no permission: it is cleared and the mic is rechecked with form
     * 1. Turning it on goes through the audio permission request. The callback gets the delegate's
     * owner id and the current mic permission version for this uid.
     */
    override fun clickBtnLocMic() {
        val delegate = agoraServiceDelegate ?: return
        val bottom = bottomLayout ?: return
        if (bottom.cbLocMicChecked) {
            bottom.cbLocMicChecked = false
            checkSelfOnMic(1)
            return
        }
        val uid = UserUtils.getUserInfo().uid
        // The trace is created with form "2".
        val trace = RtcTraceReporter.newTrace("click_loc_mic", roomId, "2")
        val callback = ClickBtnLocMicPermissionCallback(
            this, delegate.ownerId, chatViewModel.micPermissionVersion(uid), uid, trace, bottom
        )
        setPermissionsResultAction(callback)
        PermissionManager.getInstance().requestAudioPermission(this, callback)
    }

    /** 打开游戏选择（更多菜单里的休闲游戏入口）；选中后由服务端把房间切成游戏房 */
    fun showGuildGameSelector() {
        // Choosing a game only sends updateInfo with the current name and the game id, and success
        // does nothing here. The room switch itself happens in onRoomTypeChange.
        val dialog = GuildGameSelectorDialog(this) { game ->
            chatViewModel.updateInfo(
                chatViewModel.roomInfo.value?.name.orEmpty(), roomId, game.gameId.orEmpty(),
                {}, { ToastUtils.showCenter(it.errorMessage) },
            )
        }
        // The dialog is shown before the list arrives. A failed request fills it with an empty
        // list.
        dialog.show()
        chatViewModel.getGameList(roomId, { dialog.setGames(it.list.orEmpty()) }, { dialog.setGames(emptyList()) })
    }

    // ---------------- 头部 ----------------

    override fun showRoomDetail() {
        binding?.voiceCommonHeader?.getRoomGuiZhuList(roomId)
    }

    override fun showPeRoom() {
        binding?.peRoom?.visibility = View.VISIBLE
    }

    // ---------------- 公屏 ----------------

    override fun roomUserJson(): JSONObject {
        // Sender data attached to every public-screen message sent from this page.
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
     * Text is trimmed. Empty text returns without clearing the box or remindUser.
     */
    private fun sendMessage(isDanmu: Boolean) {
        val input = inputLayout ?: return
        val text = input.getInputEdit().text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        // The mention is kept only if the text still has "@" followed by the stored name. For
        // example, with name "abc", "hi @abc" keeps it and "hi" drops it.
        val remind = remindUser?.takeIf { text.contains("@" + it.getString("name")) }
        if (isDanmu) sendTextDanMuMessage(text, roomUserJson(), remind) else sendTextMessage(text, roomUserJson(), remind)
        // Cleared after every send, so a mention never carries over to the next message.
        remindUser = null
        input.getInputEdit().setText("")
        input.hideInputLayout()
    }

    /**
     * Fills the box with the red packet phrase and leaves sending to the user.
     */
    fun showPasswordPacketPhrase(phrase: String) {
        inputLayout?.showInputLayout()
        inputLayout?.getInputEdit()?.setText(phrase)
        inputLayout?.getInputEdit()?.setSelection(phrase.length)
    }

    /**
     * Builds an entry of the given view type and hands it to the controller. Nothing is queued
     * before initViews has created the controller.
     */
    private fun enqueue(type: Int, block: MessageMultipleEntity.() -> Unit) {
        roomMessageController?.enqueueMessage(MessageMultipleEntity(type).apply(block))
    }

    /**
     * One entry can start both animations. Each handler message is posted only when its queue goes
     * from empty to non-empty. For example, a second car entry arriving during playback is only
     * appended. The text entry of type 3 is always added.
     */
    override fun onEnterRoomUpdate(message: EnterMessage) {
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
     * A locally sent text is shown the same way as one received from others.
     */
    override fun onLocSendTextUpdate(message: ContentMessage) = onTextUpdate(message)

    /**
     * Only changes the status of the existing entry with that messageId, with no new entry.
     */
    override fun onNotifySendTextUpdate(message: ContentMessage) {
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
        // Every danmu posts PLAY_DANMU, even when others are still waiting.
        danMuList.add(message)
        handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_DANMU)
    }

    override fun onSendSuccess() {
        // Runs after each successful send. The failure callback is empty.
        chatViewModel.guiZuRecordDeduct(UserUtils.getUserInfo().uid, ShowDanmuNumberAction(this)) {}
    }

    // ---------------- IM：麦位与房间 ----------------

    override fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage) {
        // Drops the update when there is no RTC delegate. Null items are removed and the rest are
        // copied. The owner id is read now and passed on with the list.
        val delegate = agoraServiceDelegate ?: return
        val ownerId = delegate.ownerId
        // A null list is ignored completely.
        val list = mikeUpdateInfo.list?.mapNotNull { it?.copy() } ?: return
        lifecycleScope.launch { applyIncomingMicList(ownerId, list) }
    }

    override fun onMicPopepleUpdate(info: SortMicInfo) {
    }

    override fun onRoomInfoUpdate(roomInfo: RoomInfo) {
        chatViewModel.roomInfo.value = roomInfo
    }

    override fun onRoomValueMessage(message: RoomValueMessage) {
        // Each value is written only when it differs, so equal values do not make the LiveData
        // emit again. A null hotValueStr leaves the online count alone.
        message.hotValueStr?.let { if (chatViewModel.onlineNum.value != it) chatViewModel.onlineNum.value = it }
        if (chatViewModel.cabin.value != message.cabin) chatViewModel.cabin.value = message.cabin
    }

    override fun onRoomTypeChange(message: GameRoomType?) {
        // Only a message whose isTurnGameOn is true switches the page. A null message or false
        // does nothing.
        if (message?.isTurnGameOn == true) switchRoomMode(GameRoomActivity.ROUTE)
    }

    /** 房间切换为游戏房：带上麦位与公屏，由游戏房页接手（不离开房间） */
    private fun switchRoomMode(route: String) {
        // Returns without switching when there is no entry info. The snapshot holds seat, mic and
        // public-screen state for the next page to consume.
        val info = inRoomInfo ?: return
        val snapshot = RoomModeSwitchCoordinator.prepare(
            roomId = roomId,
            chatId = info.roomInfo?.chatId.orEmpty(),
            uid = UserUtils.getUserInfo().uid,
            targetRoute = route,
            isOnMic = mikePosDetail != null,
            micPos = mikePos,
            localMicEnabled = bottomLayout?.cbLocMicChecked == true,
            remoteAudioEnabled = true,
            wasPublishing = isOldAtMic,
            micList = maiWeiList?.map { it.content }.orEmpty(),
            publicMessages = roomMessageList.toList(),
            screen = info.roomInfo?.screen,
            screenPic = info.roomInfo?.screenPic,
        )
        // Set to true only when the target is the game room route.
        info.isTurnGameOn = route == GameRoomActivity.ROUTE
        // The next page is opened with the same extra keys this class reads, plus the snapshot
        // generation.
        ARouter.getInstance().build(route)
            .withParcelable("params_room_enter", info)
            .withString("params_room_id", roomId)
            .withBoolean("params_room_float_cbLocMic", bottomLayout?.cbLocMicChecked == true)
            .withBoolean("params_room_isOldAtMic", isOldAtMic)
            .withBoolean("params_room_mode_switch", true)
            .withLong("params_room_mode_switch_generation", snapshot.generation)
            .withBoolean("params_room_personal_room", personalRoom)
            .navigation(this)
        UserUtils.roomtype = route
        // Finishes without exitRoom, so the server, IM and RTC room are not left. The keep-alive
        // job still ends in onDestroy.
        super.finish()
    }

    override fun onKickRoomMessage(message: Map<String, Any?>) {
        // The uid is compared as a string, so a missing uid becomes "null" and never matches.
        // Kicks of other users are only shown as system messages of type 4.
        if (UserUtils.getUserInfo().uid == message["uid"].toString()) {
            exitRoom()
            ToastUtils.showCenter("你被踢出房间")
        } else {
            enqueue(4) { systemMessage = message }
        }
    }

    override fun onRoomOpUpdate(message: Map<String, Any?>) {
        // Acts only when the message is addressed to the current user. "black" exits silently,
        // "kick" exits and shows a toast, and any other op is ignored.
        val to = message["to"].toString()
        if (UserUtils.getUserInfo().uid != to) return
        when (message["op"].toString()) {
            "black" -> exitRoom()
            "kick" -> {
                exitRoom()
                ToastUtils.show("你已被踢出房间")
            }
        }
    }

    override fun onRoomCloseMessage(message: JSONObject) {
        // Messages for other rooms are ignored. The tips toast is shown only when it is non-empty.
        if (message.getString("roomId") == roomId) {
            exitRoom()
            message.getString("tips")?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showCenter(it) }
        }
    }

    override fun onManageUpdate(message: ManagerMessage) {
        // The manager list is saved first and the role is recomputed afterwards.
        MmkvHelper.put("manager", GsonUtils.objToJsonString(message.list))
        identity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
    }

    override fun onInviteMessage(message: InviteMessage) {
        // Only invites for the current user are shown, and at most one at a time.
        if (message.uid != UserUtils.getUserInfo().uid) return
        if (supportFragmentManager.findFragmentByTag("InviteUserCardInfoDialog") != null) return
        InviteUserCardInfoDialog().apply { inviteMessage = message }
            .show(supportFragmentManager, "InviteUserCardInfoDialog")
    }

    override fun onLowUpMessage(message: JSONObject) {
    }

    override fun onExitRoomImMsg(data: String) {
    }

    override fun onRegister() {
    }

    override fun onRelationImMsg(msg: IMKitC2CRelationshipMessage?) {
        // 仅麦上的被邀请人收到亲友邀请
        if (!LiveRoomHolder.isSelfOnMic() || msg?.toUser?.uid != UserUtils.getUserInfo().uid) return
        ReceivedInvitationOfRelationshipDialog().apply { mMesg = msg }
            .showNow(supportFragmentManager, "receivedInvitation_" + (msg.messageId ?: System.currentTimeMillis()))
    }

    override fun onGifActiveMsg(data: String) {
    }

    override fun onHudongGift(json: String) {
    }

    // ---------------- IM：礼物、火箭、PK、红包 ----------------

    override fun onGiftsUpdate(message: GiftsMessageV2) {
        // A gift to three users adds three public-screen entries and three queue items, each queue
        // item holding the full recipient list.
        message.tos?.forEach { to -> enqueue(6) { giftsMessage = GiftsMessage(message.from, message.gift, to) } }
        val wasEmpty = giftMessageQueue.isEmpty()
        message.tos?.forEach { to -> giftMessageQueue.add(GiftsMessage(message.from, message.gift, to, message.tos)) }
        // Playback starts only when the queue was empty before these items were added. Otherwise
        // the playback already running takes them in turn.
        if (wasEmpty) {
            shown = false
            handler?.sendEmptyMessage(ChatRoomHandlerV2.PLAY_GIFT_VIDEO)
        }
    }

    override fun onRocketUpdate(rocketLevel: RocketLevel, type: Int) {
        // Every level update goes to the floating rocket in its minimized form.
        VoiceRocktFloatingManager.enterMinimizedModel(this, rocketLevel)
    }

    override fun onRocketList(rocketLevelList: MutableList<RocketLevel>?, experienceInterval: Int) {
        VoiceRocktFloatingManager.syncRocketList(rocketLevelList, this, false)
    }

    /** 其他房间邀请 PK：仅管理者可见，新邀请替换已打开的确认/结果弹窗 */
    override fun onPkInviteUpdate(message: PkInviteMessage) {
        // Ignored when identity is empty. Any confirm or result dialog already showing is closed
        // first, and the tag is the pkId.
        if (identity.isEmpty()) return
        dismissPkDialogs()
        roomPkConfirmDialog = RoomPkConfirmDialog().apply { roomId = this@ChatRoomActivity.roomId; pkMessage = message }
        roomPkConfirmDialog?.showNow(supportFragmentManager, message.pkId.toString())
    }

    override fun onPkRefuseUpdate(message: Map<String, Any?>) {
        (supportFragmentManager.findFragmentByTag("RoomPkWaitDialog" + (message["pkId"]?.toString() ?: "")) as? RoomPkWaitDialog)?.dismiss()
        if (roomPkConfirmDialog?.dialog?.isShowing == true) roomPkConfirmDialog?.dismiss()
    }

    override fun onPkSettleUpdate(message: PkResultMessage) {
        // A settlement hides the PK layout and closes the menu's PK dialog before the result
        // dialog is shown.
        binding?.actvitiysMenuView?.setPkLayoutVisible(false)
        binding?.actvitiysMenuView?.disMissroomPkDialog()
        dismissPkDialogs()
        roomPkResultDialog = RoomPkResultDialog().apply { roomId = this@ChatRoomActivity.roomId; pkResultMessage = message }
        roomPkResultDialog?.showNow(supportFragmentManager, "RoomPkResultDialog" + message.roomId)
    }

    override fun onPkRoomDetailUpdate(message: PkRoomDetail) {
        (supportFragmentManager.findFragmentByTag("RoomPkWaitDialog" + message.pkId) as? RoomPkWaitDialog)?.dismiss()
        // The wait dialog for this pkId and any open confirm or result dialog are closed before
        // the detail is passed to the menu view.
        dismissPkDialogs()
        binding?.actvitiysMenuView?.onPkRoomDetailUpdate(message)
    }

    /**
     * Closes only the dialogs that are actually showing.
     */
    private fun dismissPkDialogs() = listOf(roomPkConfirmDialog, roomPkResultDialog).forEach { if (it?.dialog?.isShowing == true) it.dismiss() }

    /** PK 数据更新：以发送时间计算剩余时长；不带 pkId 的表示 PK 已关闭 */
    override fun onRoomPK(json: String, sendTs: Long) {
        // JSON that fails to parse is ignored. The send time is attached so the remaining time can
        // be worked out from it.
        val pk = GsonUtils.jsonToObj(json, PkEntity::class.java)?.apply { this.sendTs = sendTs } ?: return
        // A missing or empty pkId clears the stored PK.
        ChatVoiceManager.setPkEntity(pk.takeUnless { it.pkId.isNullOrEmpty() }, "onRoomPK")
        voiceMikeManager?.getUpdateInterface()?.run {
            updateOperationUI(pk)
            updatePkInfo(pk, "onRoomPK")
            // The first-blood and miaoSha animations each play only when present.
            listOfNotNull(pk.firstBlood, pk.miaoSha).forEach { playPkStatusAnima(it) }
        }
    }

    override fun onMessageMerge(json: String, sendTs: Long) {
        // Merged messages go through the same PK handling.
        onRoomPK(json, sendTs)
    }

    // ---------------- IM：关系、相亲 ----------------

    override fun onRelationSayHi(sayHi: String) {
        voiceMikeManager?.getUpdateInterface()?.showWelcomePopup(sayHi)
    }

    override fun onRelationMikeSeat(mikeSeat: String) {
        voiceMikeManager?.getUpdateInterface()?.playRelationShipAnim(mikeSeat)
    }

    override fun onXiangQin(json: String) {
        voiceMikeManager?.getUpdateInterface()?.onEncounterMsg(json)
    }

    override fun refRedEnNum(size: Int) {
        binding?.actvitiysMenuView?.refRedEnNum(size)
    }

    override fun onPasswordRedPacketCreated(message: PasswordRedPacketCreatedIm) {
        binding?.passwordRedPacketEntry?.onCreated(message)
    }

    override fun onPasswordRedPacketJoined(message: PasswordRedPacketJoinedIm) {
        binding?.passwordRedPacketEntry?.onJoined(message)
    }

    override fun onPasswordRedPacketWon(message: PasswordRedPacketWonIm) {
        binding?.passwordRedPacketEntry?.onWon(message)
    }

    override fun onRoomSystemNotice(message: RoomSystemNoticeIm) {
        // The two checks are independent, so one notice can both add a screen entry and update the
        // red packet entry.
        if (message.hasDisplayContent()) roomMessageController?.enqueueMessage(MessageMultipleEntity.fromRoomSystemNotice(message))
        if (message.isRedPacketSource()) binding?.passwordRedPacketEntry?.onDrawn(message)
    }

    /** 参与口令红包：需要先收藏的红包先收藏房间，再把口令填进输入框由用户发出 */
    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // The uids of the current speakers are passed to the seat view to highlight who is
        // talking.
        voiceMikeManager?.getUpdateInterface()?.onUpdateSpeakingMember(speakers.speakingUids())
    }

    override fun onPasswordRedPacketJoin(active: PasswordRedPacketActive) {
        // Passes the current collect state and a function that collects the room, reporting back
        // through the result and error wrappers around onSuccess and onFailure. The phrase is
        // routed to showPasswordPacketPhrase.
        participateInPasswordRedPacket(
            active,
            chatViewModel.collectHas.value,
            { onSuccess, onFailure ->
                chatViewModel.collectRoom(
                    mutableMapOf("roomId" to roomId),
                    OnPasswordRedPacketJoinResult(onSuccess, onFailure),
                    OnPasswordRedPacketJoinError(onFailure),
                )
            },
            OnPasswordRedPacketJoinPhrase(this),
        )
    }

    override fun onAuctionFlowUpdate(entity: AuctionDataUpdateEntity) {
    }

    override fun onAuctionPriceUpdate(entity: AuctionBidDataEntity) {
    }

    override fun onDistributionOrdersFlowUpdate(flow: DistributionOrdersFlowUpdateEntity) {
    }

    // ---------------- 收起与退出 ----------------

    /** 收起房间：需要悬浮窗权限，拒绝则直接退出 */
    private fun foldRoom() {
        binding?.peRoom?.visibility = View.GONE
        // Requests the system overlay permission. The result is handled by
        // ChatRoomActivityFoldRoomPermissionCallback.
        XXPermissions.with(this).permission(Manifest.permission.SYSTEM_ALERT_WINDOW).request(ChatRoomActivityFoldRoomPermissionCallback(this))
    }

    /** 未收藏的房间退出前问一次是否收藏 */
    private fun confirmExitRoom() {
        binding?.peRoom?.visibility = View.GONE
        // A room already collected, either in this session or per the entry info, exits without
        // asking.
        if (chatViewModel.collectHas.value == true || inRoomInfo?.isCollect == true) {
            exitRoom()
            return
        }
        val dialog = CommDialog.newInstance()
        // Cancel ("直接退出") leaves at once. Confirm ("收藏并退出") collects and then exits.
        dialog.setListener(
            "提示", "收藏房间，下次更快找到它",
            ExitRoomClickAction(this), ExitRoomCollectAction(this),
            cancelText = "直接退出", affirmText = "收藏并退出",
        )
        dialog.show(supportFragmentManager, "exitRoomDialog")
    }

    /** 收起到悬浮窗：悬浮窗服务接管语音，页面关闭但不离开房间 */
    fun openFloatWindow() {
        // Set before the service is updated. A missing binder or service still finishes the page,
        // but the float window is not shown.
        LiveRoomHolder.getInstance().isFloating = true
        (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.let {
            it.cbLockMic = bottomLayout?.cbLocMicChecked == true
            it.setOldAtMic(isOldAtMic)
            it.onCommand("action_SHOW")
        }
        // Like switchRoomMode, this closes the page without leaving the room.
        super.finish()
    }

    /** 离开房间：语音、IM、服务端各退一次，清掉当前房间记录 */
    fun exitRoom() {
        // Later calls do nothing, whichever path triggered the first one.
        if (exited) return
        exited = true
        // The keep-alive job is cancelled first, so no ping goes out after the leave request. Then
        // RTC, IM and the server are left in that order.
        keepAliveJob?.cancel()
        leaveRoom()
        chatRoomService?.exitRoom()
        // Both result callbacks are empty, so a failed leave request has no effect here.
        chatViewModel.leaveRoom(mutableMapOf("roomId" to roomId), {}, {})
        LiveRoomHolder.setIsSeffOnMic(false, "")
        LiveRoomHolder.getInstance().leaveRoom(roomId)
        // The global is left alone when it already names a different room.
        if (JobUtils.roomId == roomId) JobUtils.roomId = ""
        finish()
    }

    override fun onDestroy() {
        keepAliveJob?.cancel()
        // Queued playback messages are dropped so none runs after the page is gone.
        handler?.removeCallbacksAndMessages(null)
        ChatVoiceManager.onDestroy(chatVoiceVersion)
        binding?.voiceCommonHeader?.onDestory()
        binding?.actvitiysMenuView?.onDestory()
        super.onDestroy()
    }

    companion object {
        const val ROUTE = "/module_chatroom/chatroom_real_actiivty"
        /**
         * Time between keep-alive pings, in milliseconds.
         */
        private const val KEEP_ALIVE_INTERVAL_MS = 30_000L
        /**
         * Base reconcile delay. Attempt n waits n times this value.
         */
        private const val RECONCILE_DELAY_MS = 500L
        /**
         * Most reconcile runs allowed for one page.
         */
        private const val MAX_RECONCILE_ATTEMPTS = 5
    }
}
