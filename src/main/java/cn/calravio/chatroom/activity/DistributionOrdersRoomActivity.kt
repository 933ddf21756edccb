/*
 * Runs the order-dispatch voice room: it checks the injected room id, binds the seat grid, chat
 * list and step strip, observes the view model's LiveData and pings the room every 30 seconds
 * until exit. IM callbacks from the base class feed seat snapshots, chat lines, gifts and flow
 * updates. Flow updates set `request` and `step`, which decide which host clicks on steps and
 * seats act. Web pages are tagged with a generation counter so that callbacks from a replaced page
 * can be ignored. `exitRoom` is guarded by `exited`, so its teardown runs at most once;
 * `onDestroy` repeats only the job, handler and web view cleanup.
 */
package cn.calravio.chatroom.activity

import io.agora.rtc2.IRtcEngineEventHandler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.MikeMultipleItemQuickAdapter2
import cn.calravio.chatroom.adapter.ChartRoomMessageAdapterV2
import cn.calravio.chatroom.adapter.DistributionOrderStepAdapter
import cn.calravio.chatroom.config.RtcTraceContext
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.controller.RoomMessageController
import cn.calravio.chatroom.databinding.ModuleChatroomActivityDistributionOrdersBinding
import cn.calravio.chatroom.dialog.GiftDialogFragment
import cn.calravio.chatroom.dialog.GuiZhuListDialog
import cn.calravio.chatroom.dialog.InteractionExpressionDialog
import cn.calravio.chatroom.dialog.PublishOrderDialogFragment
import cn.calravio.chatroom.dialog.PublishOrderMicListDialogFragment
import cn.calravio.chatroom.dialog.PublishOrderRecordDialogFragment
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DistributionOrderStep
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
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.RocketLevel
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
import cn.calravio.chatroom.handler.ChatRoomHandlerV2
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.view.WebViewComponents
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.common.BaseApplication
import cn.calravio.common.H5UrlConfig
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 派单厅（旧版）：主持人发布陪玩需求，主播试音、主持人选人定价、老板送礼确认，流程走完后重置。
 */
@Route(path = "/module_chatroom/distribution_orders_activity")
class DistributionOrdersRoomActivity(override var mLayoutId: Int = R.layout.module_chatroom_activity_distribution_orders) :
    BaseChatRoomActivity<ModuleChatroomActivityDistributionOrdersBinding>() {

    /**
     * Injected by the router; when it is empty, `onCreated` finishes the activity before any other
     * setup.
     */
    @Autowired(name = "params_room_id")
    override var roomId: String = ""

    /**
     * Optional entry snapshot. When present it seeds the room info, the chat listener and the
     * entry mic snapshot in `onCreated`.
     */
    @Autowired(name = "params_room_enter")
    var inRoomInfo: InRoomInfo? = null

    @Autowired(name = "params_room_reEnter_float_w")
    var isReEnterFloat = false

    /**
     * Initial checked state of the local mic checkbox, applied once in `onCreated`.
     */
    @Autowired(name = "params_room_float_cbLocMic")
    var bottomMicStatus = false

    /**
     * Handed to the floating window service in `openFloatWindow`; this class does not change it.
     */
    @Autowired(name = "params_room_isOldAtMic")
    var isOldAtMic = false

    /**
     * Passed on to the user card and more-menu dialogs.
     */
    @Autowired(name = "params_room_personal_room")
    var personalRoom = false

    @Autowired(name = "params_room_atudo_apply_up")
    var autoApplyUp = false

    @Autowired(name = "params_room_follow_uid")
    var roomFollowUid = ""

    val chatViewModel: ChatViewModel2 by viewModel()
    /**
     * Built lazily through the provider; in this class it is only used to deduct the record after
     * a send succeeds.
     */
    val chatViewModel1: ChatViewModel by lazy(ChatViewModelProvider(this, null, null))

    /**
     * Same list instance the seat adapter was built with. The seat observer clears and refills it
     * in place, so the adapter keeps seeing current data without being rebuilt.
     */
    var maiWeiList: MutableList<MikeMultipleEntity>? = null
    val lowGiftBeanList: MutableList<LowGiftBean> = mutableListOf()
    var roomMicAdapter: MikeMultipleItemQuickAdapter2? = null
    var mikePos = ""
    /**
     * Null means the current user holds no seat. The mic-list button passes `mikePosDetail ==
     * null` to its dialog.
     */
    var mikePosDetail: MikePosDetail? = null
    var oldMikePosDetail: MikePosDetail? = null
    /**
     * When true, the collect-success observer also exits the room, which lets a "collect and exit"
     * choice finish after the server confirms.
     */
    var isCollectExitRoom = false
    /**
     * A non-empty value makes `isHost()` true. It comes from the entry snapshot or
     * `RoomManagerUtils`, and is recomputed on every manager update.
     */
    var identity = ""
    /**
     * Read once when the activity is constructed, not refreshed afterwards.
     */
    var bubbleId: String? = UserUtils.getUserInfo().getBubbleId()

    /** 当前派单需求与流程步骤（-1 表示没有进行中的流程） */
    var request: RequirementsInfo? = null
    /**
     * Index into `STEP_NAMES` of the step in progress, or -1 when there is no flow. Host clicks
     * act only on the step equal to this value.
     */
    var step = -1

    /**
     * Entries with a card id or car id queue here. `onEnterRoomUpdate` posts a play message to the
     * handler only when the queue was empty before adding.
     */
    val pqEnterRoomBrand = LinkedList<EnterMessage>()
    val pqEnterRoomAnimation = LinkedList<EnterMessage>()
    /**
     * Danmu waiting for playback. Unlike the other queues, every arrival posts a play message.
     */
    val danMuList = LinkedList<ContentMessage>()
    /**
     * Gift playback queue ordered by diamonds, highest first, so a larger gift overtakes smaller
     * ones that are still waiting.
     */
    val giftMessageQueue = PriorityQueue<GiftsMessage>(11, compareByDescending { it.getDiamonds() })
    /**
     * Reset to false whenever the gift queue goes from empty to non-empty, just before playback is
     * requested.
     */
    var shown = false
    var shownEnterRoom = false
    var handler: ChatRoomHandlerV2? = null

    /**
     * Backing list of the chat adapter. New lines are added through `roomMessageController`, not
     * directly.
     */
    val roomMessageList = mutableListOf<MessageMultipleEntity>()
    var messageAdapterV2: ChartRoomMessageAdapterV2? = null
    private var roomMessageController: RoomMessageController? = null
    private val stepAdapter = DistributionOrderStepAdapter()
    /**
     * The user to mention, set by `onSendTaEvent`. It is sent only if the text still contains "@"
     * plus that name, and is cleared after every send.
     */
    private var remindUser: JSONObject? = null
    /**
     * Keep-alive ping loop. It is cancelled in both `exitRoom` and `onDestroy`.
     */
    private var keepAliveJob: Job? = null
    /**
     * Set by the first `exitRoom` call so that later exits from kicks, events or dialogs do
     * nothing.
     */
    private var exited = false

    private var webView: WebViewComponents? = null
    /**
     * Incremented on every hide and every new page. Callbacks compare against it to tell whether
     * their page is still the live one.
     */
    private var webViewGeneration = 0L

    /**
     * Sets up the room in a fixed order: handler, holder state, identity, views, observers, entry
     * snapshot, RTC token, current flow and keep-alive.
     */
    override fun onCreated() {
        super.onCreated()
        // Without a room id nothing else can be keyed, so the activity closes before touching any
        // shared holders.
        if (TextUtils.isEmpty(roomId)) {
            finish()
            return
        }
        handler = ChatRoomHandlerV2(this)
        val info = inRoomInfo
        JobUtils.roomId = roomId
        LiveRoomHolder.getInstance().isFloating = false
        LiveRoomHolder.getInstance().putLiveInfo(roomId, info?.roomInfo?.type, info?.roomInfo?.name, info?.roomInfo?.avatar)
        // The entry snapshot's identity takes priority; the local judgement is used only when
        // there is no snapshot.
        identity = info?.identity ?: RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        // Views must exist before the observers, because the seat observer writes into
        // `maiWeiList` and the adapter, and does nothing while they are null.
        initViews()
        observeRoom()
        if (info != null) {
            info.roomInfo?.let { roomInfo ->
                chatViewModel.roomInfo.value = roomInfo
                // The chat listener uses the room's chat id, falling back to the room id when the
                // chat id is null.
                registerChatRoomListener(roomInfo.chatId ?: roomId)
            }
            chatViewModel.seedEntryRoomInfo(info)
            chatViewModel.updateEntryMicSnapshot(info)
        }
        binding?.secondCheckBox?.isChecked = bottomMicStatus
        // The token is requested only when an RTC delegate exists; the token observer then joins
        // the channel.
        agoraServiceDelegate?.let { chatViewModel.roomRtcToken(mutableMapOf("roomId" to roomId), it.ownerId) }
        // Fetches the flow in progress so that the step strip is right before any live flow update
        // arrives.
        chatViewModel.getCurrentFlow(roomId, { onDistributionOrdersFlowUpdate(it) }, GetCurrentFlowErrorNoop)
        // The first ping goes out right away, then one every 30 seconds. The loop ends only
        // through cancellation or the lifecycle scope ending.
        keepAliveJob = lifecycleScope.launch {
            while (true) {
                chatViewModel.keepRoomAlivePing(mutableMapOf("roomId" to roomId))
                delay(KEEP_ALIVE_INTERVAL_MS)
            }
        }
    }

    /**
     * With no binding it returns at once, which leaves `maiWeiList` and both adapters null.
     */
    private fun initViews() {
        val binding = binding ?: return
        maiWeiList = chatViewModel.initMakeList()
        // Seat clicks look up the seat with `getOrNull`, so a stale position beyond the list is
        // ignored.
        roomMicAdapter = MikeMultipleItemQuickAdapter2(this, maiWeiList).also { adapter ->
            adapter.onClickMicItemListener = OnItemClickListener { _, _, position ->
                maiWeiList?.getOrNull(position)?.content?.let { onSeatClick(it) }
            }
        }
        // The seats are laid out four per row.
        binding.recyclerFourth.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerFourth.adapter = roomMicAdapter
        messageAdapterV2 = ChartRoomMessageAdapterV2(roomMessageList)
        binding.recyclerThird.layoutManager = LinearLayoutManager(this)
        binding.recyclerThird.adapter = messageAdapterV2
        roomMessageController = RoomMessageController(binding.recyclerThird, messageAdapterV2!!)
        binding.recyclerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerList.adapter = stepAdapter
        // One step item per entry of `STEP_NAMES`, carrying its index as the last argument, so an
        // item's position equals the `step` value it stands for.
        stepAdapter.setList(STEP_NAMES.mapIndexed { index, name -> DistributionOrderStep(name, false, 0, index) })
        stepAdapter.setOnClickListener(object : DistributionOrderStepAdapter.OnClickListener {
            override fun onCLick(position: Int) = onStepClick(position)
        })
        // 头部
        binding.frameFirst.setOnClickListener { chatViewModel.collectRoom(mutableMapOf("roomId" to roomId), null, null) }
        // The dialog receives this room's id and a callback bound to this activity.
        binding.relativeSecond.setOnClickListener {
            GuiZhuListDialog().apply {
                roomId = this@DistributionOrdersRoomActivity.roomId
                callback = GuiZhuListDialogAction(this@DistributionOrdersRoomActivity)
            }.show(supportFragmentManager, "GuiZhuListDialog")
        }
        // 派单：发布需求、排麦、派单记录
        binding.linearFifth.setOnClickListener { PublishOrderDialogFragment.newInstance(roomId).show(supportFragmentManager, "PublishOrderDialogFragment") }
        // The dialog is told whether the user currently holds no seat.
        binding.frameThird.setOnClickListener { PublishOrderMicListDialogFragment.newInstance(mikePosDetail == null).show(supportFragmentManager, "PublishOrderMicListDialogFragment") }
        binding.linearSixth.setOnClickListener { PublishOrderRecordDialogFragment.newInstance(roomId).show(supportFragmentManager, "PublishOrderRecordDialogFragment") }
        // 底部操作栏
        binding.firstCheckBox.setOnClickListener { if (binding.firstCheckBox.isChecked) openSound() else closeSound() }
        binding.frameSecond.setOnClickListener { clickLocalMic() }
        binding.imageFourth.setOnClickListener { GiftDialogFragment().apply { roomId = this@DistributionOrdersRoomActivity.roomId }.show(supportFragmentManager, "GiftDialog") }
        binding.imageFifth.setOnClickListener { InteractionExpressionDialog().show(supportFragmentManager, "InteractionExpressionDialog") }
        binding.imageSixth.setOnClickListener { showMoreMenu() }
        binding.captionText.setOnClickListener { DistributionOrdersRoomActivityShowInputAction(this).invoke() }
        binding.imageThird.setOnClickListener { DistributionOrdersRoomActivityHideInputPanelAction(this).invoke() }
        binding.chatInputBinding.btnSend.setOnClickListener { DistributionOrdersRoomActivitySendMessageAction(this).invoke() }
        binding.chatInputBinding.llImage.setOnClickListener { DistributionOrdersRoomActivitySendImageAction(it, this).invoke() }
        binding.dividerView.setOnClickListener { hideInputLayout() }
        // 收起 / 退出
        binding.linearSeventh.setOnClickListener {
            // The panel is hidden before the overlay permission request; the callback receives
            // this activity for the outcome.
            binding.constraintFourth.visibility = View.GONE
            XXPermissions.with(this).permission(Manifest.permission.SYSTEM_ALERT_WINDOW).request(DistributionOrdersRoomActivityFoldRoomPermissionCallback(this))
        }
        // Exiting always goes through the confirm step, which may skip the dialog.
        binding.linearFirst.setOnClickListener { confirmExitRoom() }
    }

    private fun observeRoom() {
        // Each seat snapshot replaces the list contents, refreshes the whole grid and then
        // re-checks the user's own seat with form 10.
        chatViewModel.mikePosDetailOtherList.observe(this) { (list, _) ->
            maiWeiList?.let { current ->
                current.clear()
                current.addAll(chatViewModel.setMakeList(list.filterNotNull(), chatViewModel.roomInfo.value))
            }
            roomMicAdapter?.notifyDataSetChanged()
            checkSelfOnMic(10)
        }
        // Each new RTC token triggers a join through the delegate.
        chatViewModel.roomRtcToken.observe(this) { token -> agoraServiceDelegate?.joinRoom(token) }
        chatViewModel.roomInfo.observe(this) { roomInfo -> showRoomInfo(roomInfo) }
        chatViewModel.onlineNum.observe(this) { binding?.textSecond?.text = it }
        // After a successful collect, the flag is set for `showRoomInfo` and `confirmExitRoom`,
        // and the button is hidden.
        chatViewModel.collectRoom.observe(this) {
            chatViewModel.collectHas.value = true
            binding?.frameFirst?.visibility = View.GONE
            if (isCollectExitRoom) exitRoom()
        }
        // Both a successful apply and a completed down-mic re-fetch the seat list from the server.
        chatViewModel.applyRoomData.observe(this) { refreshMicList() }
        chatViewModel.applyRoomDataError.observe(this) { ToastUtils.showCenter(it.errorMessage) }
        chatViewModel.downMikeComplete.observe(this) { refreshMicList() }
        // A result with no url, or an empty one, opens nothing.
        chatViewModel.getActivityGameAgreementApply.observe(this) { result ->
            result?.getString("url")?.takeIf { it.isNotEmpty() }?.let { initGame(it) }
        }
    }

    /**
     * Shows room details. With no fake id the real room id is shown, so a null `fakeId` with room
     * "123" gives "ID:123".
     */
    private fun showRoomInfo(roomInfo: RoomInfo?) {
        val binding = binding ?: return
        GlideUtils.loadAvatar(binding.topLeftImage, roomInfo?.avatar, false)
        binding.textFourteenth.text = roomInfo?.name
        binding.textThirteenth.text = "ID:${roomInfo?.fakeId ?: roomId}"
        binding.textSixth.text = roomInfo?.label
        // The collect button is hidden if either the live flag or the entry snapshot says the room
        // is collected.
        binding.frameFirst.visibility = if (chatViewModel.collectHas.value == true || inRoomInfo?.isCollect == true) View.GONE else View.VISIBLE
    }

    /**
     * Asks for the seat details again; the reply comes back through the seat observer.
     */
    private fun refreshMicList() {
        chatViewModel.posDetail(mutableMapOf("roomId" to roomId))
    }

    override fun observeEmotionMsg(msg: JSONObject) {
    }

    override fun observeIMStateCode(code: IMStatusCode) {
    }

    override fun observeNetwork(isEnable: Boolean) {
    }

    // ---------------- 派单流程 ----------------

    private fun isHost(): Boolean = identity.isNotEmpty()

    /** 流程推进：试音完成 → 选主播定价 → 送礼确认；主持人可退回上一步 */
    private fun onStepClick(position: Int) {
        // Only the host acts, and only on the step in progress. Steps 1 to 3 each run their
        // action; 0, 4 and anything else do nothing. Example: with `step` = 2, a host click on
        // position 2 opens the price dialog, and a click on 3 is ignored.
        if (!isHost() || position != step) return
        when (position) {
            1 -> CompleteAuditionAction(this).invoke()
            2 -> ShowOrderMoneyDialogAction(this).invoke()
            3 -> CompleteConfirmAction(this).invoke()
            else -> return
        }
    }

    private fun rollBackStep() {
        val dialog = CommDialog.newInstance()
        // Rolling back from step 3 uses its own action; every other step uses the general rollback
        // action.
        dialog.setListener("提示", "确认退回上一步吗？", null, if (step == 3) OrderStepRollBackSecondAction(this) else OrderStepRollBackAction(this))
        dialog.show(supportFragmentManager, "orderStepRollBack")
    }

    /**
     * Highlights only the item whose index equals `step`, so -1 highlights none and `getOrNull`
     * leaves the title blank.
     */
    private fun showStep() {
        stepAdapter.data.forEachIndexed { index, item -> item.isSelected = index == step }
        stepAdapter.notifyDataSetChanged()
        binding?.textEleventh?.text = STEP_NAMES.getOrNull(step) ?: ""
        // With no request the line is blank; otherwise it shows the category name and the queue
        // count.
        binding?.textNinth?.text = request?.let { "${it.name} 发布中...(${it.queueNumber}人排队)" } ?: ""
        // Only a host at step 2 or later gets the rollback dialog. The listener returns true in
        // all cases, so the long press is always consumed.
        binding?.textNinth?.setOnLongClickListener {
            if (isHost() && step > 1) rollBackStep()
            true
        }
    }

    /**
     * An empty or null step list ends the flow and resets `request` and `step`.
     */
    override fun onDistributionOrdersFlowUpdate(flow: DistributionOrdersFlowUpdateEntity) {
        val steps = flow.flowStepList
        if (steps.isNullOrEmpty()) {
            request = null
            step = -1
        } else {
            val first = steps.first()
            val requirement = first.requirement
            // The existing request object is reused, so fields not set here, such as the queue
            // count, keep their earlier values.
            request = (request ?: RequirementsInfo()).apply {
                name = requirement?.category?.name
                logo = requirement?.category?.logo
                roomId = first.roomId
            }
            // Later steps overwrite earlier ones, so the last non-null anchor selection and
            // confirm win.
            steps.forEach { item ->
                item.selectingAnchor?.let { request?.selectingAnchor = it }
                item.confirm?.let { request?.confirm = it }
            }
            // The last step marked "inProgress" becomes current. Statuses [done, done, inProgress,
            // pending] give 2; none in progress gives -1.
            step = steps.indexOfLast { it.status == "inProgress" }
        }
        showStep()
    }

    // ---------------- 网页活动 ----------------

    /** 打开房间内的半屏活动页 */
    private fun initGame(url: String) {
        // Without the container nothing opens. Any earlier page is torn down first.
        val container = binding?.linearNinth ?: return
        hidWebContainer()
        // Because the hide has already bumped the counter, the new page gets a fresh generation
        // that no earlier callback can hold.
        val generation = ++webViewGeneration
        val components = WebViewComponents(this)
        // The JS bridge is attached only when the URL passes the whitelist check; the page
        // callbacks are told the same result.
        val whitelisted = H5UrlConfig.isWhitelistedUrl(url)
        if (whitelisted) components.setJSInterface(this, url)
        webView = components
        components.onPageStartedCallback = NewWebViewPageStartedCallback(whitelisted, this, components, generation)
        components.onPageFinishedCallback = NewWebViewUrlCallback(whitelisted, this, components, generation)
        // Load errors are checked in the lifecycle scope, and each check gets the page and
        // generation it was created for.
        components.onReceivedErrorCallback = { _, errorCode, description, _, _, error, _ ->
            lifecycleScope.launch {
                NewWebViewLoadErrorCheck(this@DistributionOrdersRoomActivity, components, generation, errorCode, description).check()
                NewWebViewReceivedErrorCheck(this@DistributionOrdersRoomActivity, components, generation, error).check()
            }
        }
        container.addView(components)
        container.visibility = View.VISIBLE
        components.loadUrlIfAllowed(url)
    }

    /**
     * Both must match: after a hide, `webView` is null and the counter has moved on, so old
     * callbacks get false.
     */
    fun isCurrentWebView(components: WebViewComponents, generation: Long): Boolean =
        generation == webViewGeneration && webView === components

    /**
     * Stale pages never receive the token. It is handed over by calling the page's JS function
     * with the token as a quoted string.
     */
    fun sendToken(components: WebViewComponents, generation: Long) {
        if (!isCurrentWebView(components, generation)) return
        components.evaluateJavascript("javascript:kekeAppSendToken('" + UserUtils.getToken() + "');") { }
    }

    /**
     * The counter is bumped before teardown, so callbacks already queued for the old page fail
     * `isCurrentWebView`.
     */
    fun hidWebContainer() {
        webViewGeneration++
        webView?.destroySafely("hide")
        webView = null
        binding?.linearNinth?.removeAllViews()
        binding?.linearNinth?.visibility = View.GONE
    }

    // ---------------- 麦位 ----------------

    private fun onSeatClick(seat: MikePosDetail) {
        // An empty seat shows a toast when locked and otherwise asks to join it. A host in step 2
        // tapping someone else's seat sets that anchor's order count. Every other tap opens the
        // user card.
        if (seat.uid.isNullOrEmpty()) {
            if (seat.isLock == true) ToastUtils.show("麦位已被锁定") else onApplyRoomEvent(ApplyRoomEvent(seat.mikePos))
        } else if (isHost() && step == 2 && seat.uid != UserUtils.getUserInfo().uid) {
            // 选主播环节：主持人给麦上主播设置接单数
            val dialog = cn.calravio.chatroom.dialog.OrderAmountConfirmDialogFragment.newInstance()
            dialog.onSubmit = SetOrderCountCallback(this, seat, request?.selectingAnchor?.bossUid)
            // The dialog is added with an empty tag and committed even after state is saved.
            supportFragmentManager.beginTransaction().add(dialog, "").commitAllowingStateLoss()
        } else {
            onGetUserInfoEvent(GetUserInfoEvent(seat.uid))
        }
    }

    fun notifyItemChanged(position: Int) {
        roomMicAdapter?.notifyItemChanged(position)
    }

    fun setMicControlsVisible(visible: Boolean) {
        binding?.frameSecond?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The seat check runs inside the given trace context, which may be null.
     */
    fun checkSelfOnMic(form: Int, trace: RtcTraceContext? = null) {
        RtcTraceReporter.withTrace(trace) {
            SelfOnMicChecker(this, form).invoke()
        }
    }

    /** 上麦 / 下麦时切换 RTC 角色 */
    fun actionUpperLowerMic(isOnMic: Boolean, form: Int, source: String?) {
        // A non-null source replaces the form in the payload: form 3 with no source sends "3", and
        // with source "x" sends "x".
        val payload = JSONObject()
        payload["form"] = source ?: form.toString()
        if (isOnMic) agoraServiceDelegate?.upperMic(payload) else agoraServiceDelegate?.lowerMic(payload)
    }

    /** 开 / 闭本地麦克风 */
    fun actionMuteMic(publish: Boolean, form: Int, source: String?) {
        val payload = JSONObject()
        payload["form"] = source ?: form.toString()
        // Only form 2 passes true as the second argument to `openMic`.
        if (publish) agoraServiceDelegate?.openMic(payload, form == 2) else agoraServiceDelegate?.closeMic(payload)
    }

    /**
     * Turning the mic off needs no permission: the box is unchecked and the seat check runs with
     * form 1. Turning it on goes through the audio permission request.
     */
    private fun clickLocalMic() {
        val delegate = agoraServiceDelegate ?: return
        val checkBox = binding?.secondCheckBox ?: return
        if (checkBox.isChecked) {
            checkBox.isChecked = false
            checkSelfOnMic(1)
            return
        }
        val uid = UserUtils.currentUidForDiagnostics()
        val callback = DistributionOrdersRoomActivityMicPermissionCallback(
            this, delegate.ownerId, chatViewModel.micPermissionVersion(uid), RtcTraceReporter.newTrace("click_loc_mic", roomId, "2"),
        )
        // The callback is registered with the base class before the request, so the permission
        // result can reach it.
        setPermissionsResultAction(callback)
        PermissionManager.getInstance().requestAudioPermission(this, callback)
    }

    fun setGuizuNum(num: Int) {
        binding?.textThird?.text = num.toString()
    }

    // ---------------- 输入与公屏 ----------------

    fun showInputLayout() {
        binding?.chatInputBinding?.root?.visibility = View.VISIBLE
        binding?.linearFourth?.visibility = View.GONE
    }

    private fun hideInputLayout() {
        binding?.chatInputBinding?.root?.visibility = View.GONE
        binding?.linearFourth?.visibility = View.VISIBLE
    }

    /**
     * Takes the first picked item and prefers the compressed path when it is non-empty, otherwise
     * the real path or an empty string.
     */
    fun requestSendImage() {
        PictureselectorManger().openAlbum(this, { result ->
            val media = result?.firstOrNull() ?: return@openAlbum
            // The path sits in a shared reference so the upload callback reads the same value that
            // was uploaded.
            val filePath = Ref.ObjectRef<String>()
            filePath.element = media.compressPath?.takeIf { it.isNotEmpty() } ?: media.realPath.orEmpty()
            // Loading is shown before the upload; the upload callbacks receive this activity.
            showLoading()
            AliOSSUpload.updaload(
                media.fileName.orEmpty(), filePath.element,
                DistributionOrdersRoomActivityOpenAlbumUploadCallback(this, filePath),
                DistributionOrdersRoomActivityOpenAlbumUploadFailCallback(this),
            )
        }, OpenAlbumNoOp)
    }

    /**
     * Identity, profile stats and bubble id are attached to every outgoing chat message.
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
     * Blank input after trimming sends nothing and leaves the panel open.
     */
    fun sendMessage(isDanmu: Boolean) {
        val edit = binding?.chatInputBinding?.inputMessage ?: return
        val text = edit.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        val remind = remindUser?.takeIf { text.contains("@" + it.getString("name")) }
        // The danmu path is used when the caller asks for it or the danmu toggle is selected.
        val danmu = isDanmu || binding?.chatInputBinding?.btnDanmu?.isSelected == true
        if (danmu) sendTextDanMuMessage(text, roomUserJson(), remind) else sendTextMessage(text, roomUserJson(), remind)
        // The mention, text and input panel are all reset after each send.
        remindUser = null
        edit.setText("")
        hideInputLayout()
    }

    fun showDanmuNumBer() {
        binding?.chatInputBinding?.tvDanmuTip?.text = "房间飘屏喇叭，剩余  ${UserUtils.getUserInfo().getDanmuCount()}  个"
    }

    /**
     * The position is held in a shared reference so a value found off the main thread can be read
     * here.
     */
    fun updateSendTextStatus(position: Ref.IntRef) {
        notifySendTextItemChanged(position.element)
    }

    /**
     * Builds the chat entry of the given type, fills it with the block and queues it through the
     * controller.
     */
    private fun enqueue(type: Int, block: MessageMultipleEntity.() -> Unit) {
        roomMessageController?.enqueueMessage(MessageMultipleEntity(type).apply(block))
    }

    /**
     * One entry can feed both queues when it has a card id and a car id. Each queue posts a play
     * message only on going from empty to non-empty. A chat line is always queued.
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
     * Local sends use the same path as received text.
     */
    override fun onLocSendTextUpdate(message: ContentMessage) = onTextUpdate(message)

    override fun onNotifySendTextUpdate(message: ContentMessage) {
        // Starts at -1 until the handler, running on the default dispatcher, finds the message.
        val position = Ref.IntRef()
        position.element = -1
        lifecycleScope.launch(Dispatchers.Default) { SendTextUpdateHandler(position, this@DistributionOrdersRoomActivity, message)() }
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

    /**
     * Successful sends trigger a record deduction; success refreshes the danmu count and failure
     * shows a toast.
     */
    override fun onSendSuccess() {
        chatViewModel1.guiZuRecordDeduct(UserUtils.getUserInfo().uid, DanmuRefreshOnSendSuccess(this), SendSuccessErrorToast)
    }

    override fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage) {
        // Needs the RTC delegate and a non-null list. Null seats are dropped and the rest are
        // copied before the snapshot.
        val delegate = agoraServiceDelegate ?: return
        val list = mikeUpdateInfo.list?.mapNotNull { it?.copy() } ?: return
        snapshotMicList(delegate.ownerId, list)
    }

    /** 排麦人数变化 */
    override fun onMicPopepleUpdate(info: SortMicInfo) {
        // Queue count first, then the request title, both from the same info.
        MikeQueueCountUpdate(this).invoke(info)
        MikeQueueRequestTitleUpdate(this).invoke(info)
    }

    override fun onRoomInfoUpdate(roomInfo: RoomInfo) {
        chatViewModel.roomInfo.value = roomInfo
    }

    override fun onRoomValueMessage(message: RoomValueMessage) {
        // `onlineNum` is written only when the value changes, because each write notifies
        // observers again.
        message.hotValueStr?.let { if (chatViewModel.onlineNum.value != it) chatViewModel.onlineNum.value = it }
    }

    override fun onRoomTypeChange(message: GameRoomType?) {
    }

    override fun onKickRoomMessage(message: Map<String, Any?>) {
        // Compared with `toString()`, so a missing uid turns into "null" and matches no real user.
        // Other users see the kick as a system line.
        if (UserUtils.getUserInfo().uid == message["uid"].toString()) {
            exitRoom()
            ToastUtils.showCenter("你被踢出房间")
        } else {
            enqueue(4) { systemMessage = message }
        }
    }

    override fun onRoomOpUpdate(message: Map<String, Any?>) {
        // Only ops aimed at this user count. "black" leaves silently, "kick" leaves with a toast
        // and anything else is ignored.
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
        // Close notices for other rooms are ignored. The tips text is shown only when non-empty.
        if (message.getString("roomId") == roomId) {
            exitRoom()
            message.getString("tips")?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showCenter(it) }
        }
    }

    override fun onManageUpdate(message: ManagerMessage) {
        // The message content is not read; identity is judged again for the current user.
        identity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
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
        // One chat line per recipient, so three recipients give three lines and three queued
        // gifts, each queued gift also holding the full recipient list.
        message.tos?.forEach { to -> enqueue(6) { giftsMessage = GiftsMessage(message.from, message.gift, to) } }
        val wasEmpty = giftMessageQueue.isEmpty()
        message.tos?.forEach { to -> giftMessageQueue.add(GiftsMessage(message.from, message.gift, to, message.tos)) }
        // Playback is started only when the queue was empty, so a running chain is not posted
        // again.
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

    override fun onAuctionFlowUpdate(entity: AuctionDataUpdateEntity) {
    }

    override fun onAuctionPriceUpdate(entity: AuctionBidDataEntity) {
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
        // Events without a uid are dropped. The dialog marks it as the user's own card when the
        // uid matches.
        val uid = event.uid ?: return
        UserCardInfoDialog.newInstance().apply {
            roomId = this@DistributionOrdersRoomActivity.roomId
            taUid = uid
            isMyself = uid == UserUtils.getUserInfo().uid
            operationType = event.type
            identity = this@DistributionOrdersRoomActivity.identity
            isPersonRoom = personalRoom
            // The seat is found by uid; `clickWhere` is 1 for a seated user and 2 otherwise.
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
        // Without message text nothing happens. A remind user that is not a JSON object becomes
        // null.
        val text = event.map?.get("messageText")?.toString() ?: return
        remindUser = event.map?.get("remindUser") as? JSONObject
        showInputLayout()
        binding?.chatInputBinding?.inputMessage?.setText(text)
        // The cursor is put at the end of the prefilled text.
        binding?.chatInputBinding?.inputMessage?.setSelection(text.length)
    }

    private fun showMoreMenu() {
        RoomMoreMenuDialog().apply {
            roomId = this@DistributionOrdersRoomActivity.roomId
            roomInfo = this@DistributionOrdersRoomActivity.chatViewModel.roomInfo.value
            personalRoom = this@DistributionOrdersRoomActivity.personalRoom
            identity = this@DistributionOrdersRoomActivity.identity
        }.show(supportFragmentManager, "RoomMoreMenuDialog")
    }

    // ---------------- 收起与退出 ----------------

    private fun confirmExitRoom() {
        binding?.constraintFourth?.visibility = View.GONE
        // Already collected by either source means leaving without asking. Otherwise the dialog
        // offers a direct exit or collect-then-exit.
        if (chatViewModel.collectHas.value == true || inRoomInfo?.isCollect == true) {
            exitRoom()
            return
        }
        val dialog = CommDialog.newInstance()
        dialog.setListener(
            "提示", "收藏房间，下次更快找到它",
            DistributionOrdersRoomActivityDirectExitAction(this), DistributionOrdersRoomActivityCollectAndExitAction(this),
            cancelText = "直接退出", affirmText = "收藏并退出",
        )
        dialog.show(supportFragmentManager, "exitRoomDialog")
    }

    /**
     * Marks the room as floating and passes the mic checkbox and `isOldAtMic` to the float service
     * when it is bound. No leave request is sent here; finishing only reaches `onDestroy` cleanup.
     */
    fun openFloatWindow() {
        LiveRoomHolder.getInstance().isFloating = true
        (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.let {
            it.cbLockMic = binding?.secondCheckBox?.isChecked == true
            it.setOldAtMic(isOldAtMic)
            it.onCommand("action_SHOW")
        }
        super.finish()
    }

    /**
     * 离开房间。[isSwitchRoom] 为 true 时是进别的房间前关掉本房间，服务端的离开已由进房页发出。
     */
    fun exitRoom(isSwitchRoom: Boolean = false) {
        // Later calls return at once, so kicks, close notices and events can call this freely.
        if (exited) return
        exited = true
        keepAliveJob?.cancel()
        hidWebContainer()
        leaveRoom()
        chatRoomService?.exitRoom()
        // The server leave is skipped when switching rooms, because the entering page has already
        // sent it.
        if (!isSwitchRoom) chatViewModel.leaveRoom(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
        LiveRoomHolder.setIsSeffOnMic(false, "")
        LiveRoomHolder.getInstance().leaveRoom(roomId)
        // The shared room id is cleared only if it still points at this room and this is not a
        // switch.
        if (!isSwitchRoom && JobUtils.roomId == roomId) JobUtils.roomId = ""
        finish()
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // Speaking indicators follow each RTC volume callback, matched against the current seat
        // list.
        roomMicAdapter?.refreshSpeakers(maiWeiList, speakers.speakingUids())
    }

    override fun onDestroy() {
        keepAliveJob?.cancel()
        // Pending queue playback messages are dropped so nothing posts after destroy.
        handler?.removeCallbacksAndMessages(null)
        webView?.destroySafely("destroy")
        super.onDestroy()
    }

    companion object {
        /**
         * The keep-alive ping interval.
         */
        private const val KEEP_ALIVE_INTERVAL_MS = 30_000L
        /**
         * Five steps; index 0 to 4 match the values `step` takes while a flow runs.
         */
        private val STEP_NAMES = listOf("发布需求", "主播试音", "选择主播", "送礼确认", "完成")
    }
}
