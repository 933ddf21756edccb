/*
 * A FrameLayout that hosts a voice room's seat area: a host seat, a list of the other seats, PK
 * progress and operator controls, and two topic tips. initView must run before anything else,
 * because it stores the activity and view model, registers for lifecycle events, builds the
 * VoiceRoomMikeUiHelper that most interface callbacks delegate to, wires the click listeners and
 * creates the RoomInteractGiftHost. Seat data arrives through onUpdateMikeList. That method caches
 * the list in maiWeiList, moves the host seat into its own view, refreshes the seat list and PK
 * panel, and then tells the gift host that seats changed. The gift host reads views and seat data
 * through lambdas, so it sees the current values at call time, and it is released when the
 * activity's lifecycle reaches destroy.
 */
package cn.calravio.chatroom.pk

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomVoiceMikeViewBinding
import cn.calravio.chatroom.dialog.RoomPlaySettingsDialog
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.HuDongGift
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkEntity
import cn.calravio.chatroom.entity.PkStatusAnimaBean
import cn.calravio.chatroom.entity.RoomStatusInfo
import cn.calravio.chatroom.interactgift.RoomInteractGiftHost
import cn.calravio.chatroom.interactgift.factory.RoomInteractGiftHostFactory
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.view.CommonMp4PlayView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SizeUtils
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The lateinit fields mMikeUiHelper, mActivity and interactGiftHost are only set in initView, so
 * calling most interface methods before initView throws UninitializedPropertyAccessException.
 */
class ChatVoiceMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver, VoiceMikeInterface {
    /**
     * Looked up from the activity in initView and may be null there, but the gift host's supplier
     * dereferences it with !!, so the view must exist whenever the host asks for it.
     */
    var mlowGiftAnimationViewV2: FrameLayout? = null

    // CommonMp4PlayView 引用
    private lateinit var commonMp4PlayView: CommonMp4PlayView
    
    // 使用 RoomInteractGiftHost 接管礼物系统生命周期
    private lateinit var interactGiftHost: RoomInteractGiftHost

    /**
     * Inflated without attaching, then attached by the init block. Because of that, the first
     * access happens during construction, before initView.
     */
    val binding: ModuleChartroomVoiceMikeViewBinding by lazy {
        ModuleChartroomVoiceMikeViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Created in initView. The PK, topic, gift-number and settlement callbacks all forward to it.
     */
    private lateinit var mMikeUiHelper: VoiceRoomMikeUiHelper

    val mikeUiHelper: VoiceRoomMikeUiHelper get() = mMikeUiHelper

    val mPKLeftSvgaImageView by lazy {
        binding.ivLeftPkAnimView
    }
    val mPKRightSvgaImageView by lazy {
        binding.ivRightPkAnimVview
    }

    val mPkProgressView by lazy {
        binding.chatRoomVoicePkProgressView
    }

    val mVoicePkOperationView by lazy {
        binding.voicePkOperationView
    }

    val mVoiceCompereMike by lazy {
        binding.voiceCompereMike
    }

    /**
     * The seat list without the host seat. onUpdateMikeList treats voiceMikeViewSize − 1 entries
     * as its full size.
     */
    val mChatMikeListViewew by lazy {
        binding.chatMikeListView
    }

    private lateinit var mActivity: BaseActivity<*>

    private lateinit var mChatViewModel: ChatViewModel

    val mTextTip1 by lazy {
        binding.textTip1
    }
    val mTextTip0 by lazy {
        binding.textTip0
    }


    /**
     * 15 dp converted to pixels on first use. It is applied only when the seat list has no
     * positive top margin outside PK mode.
     */
    private val defaultTopMargin by lazy {
        SizeUtils.dp2px(15f)
    }

    /**
     * The full seat list from the latest non-null onUpdateMikeList, host seat included. The
     * magic-gift callback indexes it by seat position, and the gift host reads it through its
     * supplier, falling back to an empty list while it is null.
     */
    internal var maiWeiList: List<MikeMultipleEntity>? = null

    init {
        addView(binding.root)
    }

    // 缓存 VoiceMike 列表，避免重复创建
    private val voiceMikeViews: List<VoiceMikeView> by lazy {
        // The host seat goes first and the list's seat views follow. This order fixes which view
        // the gift host pairs with each index.
        buildList {
            add(binding.voiceCompereMike)
            addAll(binding.chatMikeListView.viewList)
        }
    }

    /**
     * Fixed at 9. The gift host's view supplier takes at most this many views, and
     * onUpdateMikeList compares the non-host list against 9 − 1 = 8.
     */
    val voiceMikeViewSize: Int get() = 9

    val listVoiceMikeView: List<VoiceMikeView> get() = voiceMikeViews

    /**
     * 初始化礼物动画系统（使用统一的 RoomInteractGiftHost）
     */
    private fun initInteractGiftSystem() {
        // 创建并初始化 RoomInteractGiftHost
        commonMp4PlayView = mActivity.findViewById<CommonMp4PlayView>(R.id.interactivegiftAnimationView)!!
        
        // Every argument after the three activity references is a lambda the host calls later. The
        // room id, animation container, MP4 view, seat views and seat list are therefore read
        // fresh on each call rather than captured now.
        interactGiftHost = RoomInteractGiftHostFactory.createForStaticSeats(
            mActivity,
            mActivity,
            mActivity,
            { JobUtils.roomId },
            { mlowGiftAnimationViewV2!! },
            { 
                mActivity.findViewById<CommonMp4PlayView>(R.id.interactivegiftAnimationView)!!
            },
            { 
                // 只使用前9个麦位
                listVoiceMikeView.take(voiceMikeViewSize)
            },
            { maiWeiList ?: emptyList() }
        )
        // Must follow creation. onPlayMagicGift(GiftsMessageV2), onReceiveHuDongGiftSnapshot,
        // onremoveUserGift and updateSeatUsers all call into this host.
        interactGiftHost.init()
    }

    /**
     * Entries whose content is null are dropped, so 9 entries with one null content yield 8
     * details. The result is mutable so the caller can remove the host seat from it.
     */
    private fun convertToMikePosDetailList(src: List<MikeMultipleEntity>): MutableList<MikePosDetail> {
        return src.mapNotNull { it.content }.toMutableList()
    }

    fun initView(
        activity: BaseActivity<*>,
        viewModel: ChatViewModel
    ) {
        // mActivity must be set before the helper and the gift host are built, since both read it.
        mActivity = activity
        mChatViewModel = viewModel
        // Registering lets onDestroy release the gift host when the activity is destroyed.
        activity.lifecycle.addObserver(this)
        mlowGiftAnimationViewV2 = activity.findViewById(R.id.lowGiftAnimationViewV2)

        mMikeUiHelper = VoiceRoomMikeUiHelper(
            mActivity,
            this@ChatVoiceMemberView,
            mChatViewModel
        ).apply {
            initView()
        }

        // Passes the view model to the PK helper separately from the UI helper's constructor
        // argument.
        mMikeUiHelper.mVoicePkHelper.mChatViewModel = mChatViewModel

        mChatMikeListViewew.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Outside PK mode, a layout top margin of 0 becomes 15 dp in pixels and a positive
            // margin is kept. In PK mode the margin is left exactly as the layout set it.
            if (!LiveRoomHolder.isPKModel()) {
                if (params.topMargin <= 0) {
                    params.topMargin = defaultTopMargin
                }
            }
            layoutParams = params
        }
        // Host-seat and list-seat clicks both go to onMikeClick with the current room id. The
        // clicked view is ignored.
        binding.voiceCompereMike.mItemClickListener = { view, mikePos ->
            mMikeUiHelper.onMikeClick(
                mikePos,
                ChatVoiceManager.getRoomId()
            )
        }

        setTopicClick(mTextTip0)
        setTopicClick(mTextTip1)

        mChatMikeListViewew.mOnItemClickListener = { view, mikePos ->
            mMikeUiHelper.onMikeClick(mikePos, ChatVoiceManager.getRoomId())
        }
        // The PK entity may be null, in which case a null pkId is passed to the settlement
        // display.
        mPkProgressView.onShowResultCallback = {
            ChatVoiceManager.getPkEntity().let { pkInfo ->
                mMikeUiHelper.showPKSettlement(it, pkInfo?.pkId)
            }
        }
       
        mPkProgressView.onShowStartPKCallback = {
            mMikeUiHelper.playPkStartAnima(it)
        }

        // 初始化统一的礼物交互系统
        initInteractGiftSystem()

        // Each operator action asks the PK helper to act and updates the panel only inside the
        // helper's completion callback. Close and finish first show a confirmation dialog.
        mVoicePkOperationView.listener = (object : PkOperationListener {
            override fun onAddPkDuration(time: Int) {
                mMikeUiHelper.mVoicePkHelper.pushAddPkDuration(time) {
                    mVoicePkOperationView.showAddPkDuration(time)
                }
            }

            override fun onClosePK() {
                showClosePKTips()
            }

            override fun onFinishPK() {
                showFinishTips(mVoicePkOperationView)
            }

            override fun onFinishPKPunishment() {
                mMikeUiHelper.mVoicePkHelper.finishPKPunishment {
                    mVoicePkOperationView.showReady(true)
                }
            }

            override fun onPKSett() {
                RoomPlaySettingsDialog().show(
                    mActivity.supportFragmentManager,
                    "RoomPlaySettingsDialog"
                )
            }

            override fun onStartPK() {
                mMikeUiHelper.mVoicePkHelper.startPk {
                    mVoicePkOperationView.showStarted()
                }
            }
        })
    }

    /**
     * The caller's identity is derived from the signed-in user's uid on every click, so a role
     * change between clicks is reflected in the topic dialog.
     */
    private fun setTopicClick(textTip: TextView) {
        textTip.clickWithTrigger {
            val userInfo = UserUtils.getUserInfo()
            val userType = RoomManagerUtils.judgeIdentity(userInfo.uid)
            mMikeUiHelper.showRoomTopic(
                userType,
                ChatVoiceManager.mRoomInfo
            )
        }
    }

    /**
     * Closing the PK happens only after the user confirms. Dismissing the dialog leaves the PK
     * running.
     */
    private fun showClosePKTips() {
        val dialog = CommDialog.newInstance()
        dialog.setListener("提示", "确认要关闭PK吗？", null, {
            ChatVoiceManager.closeRoomPK()
        })
        dialog.showDialog(mActivity.supportFragmentManager, "checkUnderageTag")
    }

    /**
     * On confirmation the PK moves to its punishment phase, and the panel switches to the
     * punishment view once the helper reports back.
     */
    private fun showFinishTips(mVoicePkOperationView: VoicePkOperationView) {
        val dialog = CommDialog.newInstance()
        dialog.setListener("提示", "确认要结束PK吗？", null, {
            mMikeUiHelper.mVoicePkHelper.enterPkPublish {
                mVoicePkOperationView.showPKPunishmentView()
            }
        })
        dialog.showDialog(mActivity.supportFragmentManager, "checkUnderageTag")
    }

    override fun onAddGiftAnimView(giftAnimViewList: MutableList<LowGiftBean>) {
        mMikeUiHelper.addGiftAnimView(giftAnimViewList)
    }

    override fun onChangeMedole() {
        mMikeUiHelper.changePKModel(null)
    }

    /**
     * Guarded because this observer may receive destroy even if initView stopped before the gift
     * host was created.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 释放 RoomInteractGiftHost 资源
        if (::interactGiftHost.isInitialized) {
            interactGiftHost.release()
        }
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onPlayGiftNumAnim(msg: GiftsMessage) {
        mMikeUiHelper.playGiftNumAnim(msg)
    }

    /**
     * Runs only when the view's context is a BaseActivity; otherwise the message is dropped. The
     * completion lambda receives the target uid, a seat position and a duration.
     */
    override fun onPlayMagicGift(message: GiftsMessage) {
        val lowGiftVV2PKGiftPositions = lowGiftVV2PKGiftPositions

        if (context is BaseActivity<*>) {
            GiftAnimationUtils.playUnifiedGiftsAnim(
                context as BaseActivity<*>,
                message,
                lowGiftVV2PKGiftPositions,
                maiWeiList,
                mlowGiftAnimationViewV2
            ) { uid, pos, duration ->
                // Success! Update Mike State
                val gift = message.gift
                val mikeAnimationUrl = gift?.mikeAnimationUrl
                // A seat animation is applied only if the gift has a non-empty seat animation URL
                // and a position was reported.
                if (!mikeAnimationUrl.isNullOrEmpty() && pos != null) {

                    // Uses getOrNull, so a position outside maiWeiList, or a null list, is ignored
                    // rather than throwing.
                    val mike = maiWeiList?.getOrNull(pos)
                    if (mike != null) {
                        // Ensure Init
                        if (mike.cLq == null) {
                            // Creates the queue on demand. The clear that follows leaves this
                            // gift's URL as the only queued animation for the seat.
                            mike.cLq = ConcurrentLinkedQueue()
                        }
                        // Clear & Add
                        mike.cLq?.clear()
                        // Apply Duration & Anim
                        mike.duration = duration
                        mike.toUid = uid

                        mike.cLq?.add(message.gift?.mikeAnimationUrl ?: "")
                        mMikeUiHelper.onPlayMagicGift(pos, mike)
                    }
                }
            }
        }

    }

    /**
     * Requires initView to have run; it delegates entirely to the gift host.
     */
    override fun onPlayMagicGift(message: GiftsMessageV2) {
        // 使用 RoomInteractGiftHost 播放礼物动画
        interactGiftHost.onPlayMagicGift(message)
    }

    override fun onPlayMagicExpress(jsonObject: JSONObject) {
        // Returns early if either the sender or the animation URL is missing from the JSON.
        val senderId = jsonObject.getString("sender") ?: return
        val animationUrl = jsonObject.getString("animationUrl") ?: return

        // Play animation on ChatMikeListView (座位麦位)
        val findMike = binding.chatMikeListView.mDataList.find { it.uid == senderId }
        if (findMike != null) {
            val index = binding.chatMikeListView.mDataList.indexOf(findMike)
            binding.chatMikeListView.startMagicExpress(index, animationUrl)
        }

        // Play animation on VoiceCompereMike (房主麦位)
        val compereMike = binding.voiceCompereMike.mikePosDetai
        if (compereMike != null && compereMike.uid == senderId) {
            binding.voiceCompereMike.playMagicExpress(animationUrl)
        }
    }

    /**
     * Passes a possibly null snapshot straight to the gift host.
     */
    override fun onReceiveHuDongGiftSnapshot(data: HuDongGift?) {
        // 使用 RoomInteractGiftHost 加载互动礼物快照
        interactGiftHost.onReceiveHuDongGiftSnapshot(data)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onUpdateMikeItem(item: MikeMultipleEntity) {

    }

    override fun onUpdateMikeList(list: List<MikeMultipleEntity>?) {
        // A null list is ignored and the previous maiWeiList is kept.
        if (list == null) return
        maiWeiList = list
        var mikeList = convertToMikePosDetailList(list)
        // The host seat is located by position rather than by order. Removing it leaves only list
        // seats, and the view gets a copy, so it does not share the object held in maiWeiList.
        val voiceCompereMikeDetail = mikeList.find {
            LiveRoomHolder.isV2PresideMic(it.mikePos)
        }
        if (voiceCompereMikeDetail != null) {
            mikeList.remove(voiceCompereMikeDetail)
            mVoiceCompereMike.setMikeData(voiceCompereMikeDetail.copy(), -1)
        }

        // Any entry with a topic title triggers a refresh. The title itself is read from
        // ChatVoiceManager.mRoomInfo, not from that entry.
        val curRoomInfo = list.find {
            it.roomInfo?.topicTitle?.isNotEmpty() == true
        }
        if (curRoomInfo != null) {
            setTopicTitle(false)
        }
        // If the view already holds 8 seats, it is updated in place only when the new non-host
        // list also has 8. For example, 8 shown and 7 incoming leaves the view unchanged. Any
        // other current size replaces the list.
        if (mChatMikeListViewew.mDataList.size == voiceMikeViewSize - 1) {
            if (mikeList.size == voiceMikeViewSize - 1) {
                mChatMikeListViewew.updateList(mikeList)
            }
        } else {
            mChatMikeListViewew.setList(mikeList)
        }
        // The operator panel shows only in PK mode when the helper reports the host seat check as
        // true. It is hidden otherwise.
        val showOperation = LiveRoomHolder.isPKModel()
                && mMikeUiHelper.isCompereMike()
        mVoicePkOperationView.isVisible = showOperation
        if (showOperation) {
            val flowIndex = ChatVoiceManager.getPkEntity()?.getFlowIndex()
            // Flow index 1 shows ready, 2 shows started, and 3 or 4 show the punishment view. Null
            // or any other value leaves the panel's state as it was.
            when (flowIndex) {
                1 -> {
                    mVoicePkOperationView.showReady(true)
                }

                2 -> {
                    mVoicePkOperationView.showStarted()
                    // Integer division by 60: 300 gives 5, and anything below 60 gives 0, which is
                    // not shown.
                    val addTime =
                        ((ChatVoiceManager.getPkEntity()?.pkAddDuration ?: 0) / 60).toInt()
                    if (addTime > 0) {
                        mVoicePkOperationView.showAddPkDuration(addTime)
                    }
                }

                3, 4 -> {
                    mVoicePkOperationView.showPKPunishmentView()
                }
            }
        }
        if (LiveRoomHolder.isPKModel()) {
            val pkInfo = ChatVoiceManager.getPkEntity()
            // A null PK entity or one still in preparation skips the score refresh.
            if (pkInfo?.isPrepareProgress() == false) {
                mMikeUiHelper.updateAllPKValues(ChatVoiceManager.getPkEntity())
            }
        }
        // Runs last, after maiWeiList holds the new list, so the gift host's supplier reads the
        // updated seats.
        updateSeatUsers()
    }


    override fun onUpdateRoomStatusInfo(statusInfo: RoomStatusInfo) {

    }

    override fun onUpdateSpeakingMember(list: List<String>?) {
        // A null or empty list changes nothing, so previous speaker flags remain set.
        if (!list.isNullOrEmpty()) {
            binding.chatMikeListView.mDataList.forEach { it.speaker = false }
            list.forEach { item ->
                val uid = if (item == "0") UserUtils.getUserInfo().uid else item
                // ChatMikeListView
                val mikeIndexInList = binding.chatMikeListView.mDataList
                    .firstOrNull { it.uid == uid }
                if (mikeIndexInList != null) {
                    mikeIndexInList.speaker = true
                    val index = binding.chatMikeListView.mDataList.indexOf(mikeIndexInList)
                    binding.chatMikeListView.updateSpeaking(index)
                }
                // ChatVoiceCompereMike
                val compereMikePos = binding.voiceCompereMike.mikePosDetai
                // The host seat stops speaking only when no entry in the whole list maps to its
                // uid. An item for another user therefore never stops a host who appears elsewhere
                // in the list. A null host seat also leads to stopSpeak.
                if (compereMikePos != null && compereMikePos.uid == uid) {
                    compereMikePos.speaker = true
                    binding.voiceCompereMike.startSpeak(compereMikePos.voiceId ?: "")
                } else if (list.none { (if (it == "0") UserUtils.getUserInfo().uid else it) == compereMikePos?.uid }) {
                    binding.voiceCompereMike.stopSpeak()
                }
            }
        }
    }

    override fun onremoveUserGift(uid: String) {
        // 使用 RoomInteractGiftHost 清除礼物数据
        interactGiftHost.onRemoveUserGift(uid)
    }

    override fun playChestGiftAnima(
        index: Int,
        mikeMultipleEntity: MikeMultipleEntity
    ) {
        mMikeUiHelper.playChestGiftAnima(index, mikeMultipleEntity)
    }

    override fun playPkStatusAnima(p: PkStatusAnimaBean) {
        mMikeUiHelper.playPkStatusAnima(p)
    }

    override fun playRelationShipAnim(json: String) {
        mMikeUiHelper.playRelationShipAnim(json)
    }

    override fun playRelationShipGiftAnim(json: String) {
        mMikeUiHelper.playRelationShipGiftAnim(json)
    }

    /**
     * Stops and clears this view's own MP4 player and tears down the helper and child seat views.
     * The gift host is not released here; that happens only in onDestroy.
     */
    override fun reset() {
        binding.mp4PlayView.stopAnimation()
        binding.mp4PlayView.clear()
        mMikeUiHelper.onDestory()
        mPkProgressView.onDestory()
        mChatMikeListViewew.onDestory()
        mVoiceCompereMike.onDestroy()
    }

    /**
     * The argument is not used. The title comes from ChatVoiceManager.mRoomInfo, and a null room
     * info passes a null title to the helper.
     */
    override fun setTopicTitle(isClick: Boolean) {
        val roomInfo = ChatVoiceManager.mRoomInfo
        mMikeUiHelper.setTopicTitle(roomInfo?.topicTitle)
    }

    override fun getGiftPointPosition(
        uid: List<String>,
        noBossMike: Boolean
    ): ArrayList<Pair<String, Point>> {
        return ArrayList()
    }

    /**
     * Recomputed by the helper on every access rather than cached.
     */
    val lowGiftVV2PKGiftPositions: List<GiftPosition>
        get() = mMikeUiHelper.getLowGiftVV2PKGiftPositions()

    /**
     * Lets the gift host re-read seat views and maiWeiList after they change.
     */
    private fun updateSeatUsers() {
        // 直接使用 RoomInteractGiftHost 更新麦位数据
        interactGiftHost.onMicListChanged()
    }

    override fun showWelcomePopup(sayHi: String) {
        mMikeUiHelper.showWelcomePopup(sayHi)
    }

    override fun updateOperationUI(pkInfo: PkEntity) {
        mMikeUiHelper.updateOperationUI(pkInfo)
    }

    override fun updatePkInfo(pkInfo: PkEntity?, source: String) {
        mMikeUiHelper.mVoicePkHelper.updatePkInfo(pkInfo, source)
    }

    /**
     * Returns the cached list, which stays null until the first non-null onUpdateMikeList.
     */
    fun getMikList(): List<MikeMultipleEntity>? {
        return maiWeiList
    }
}
