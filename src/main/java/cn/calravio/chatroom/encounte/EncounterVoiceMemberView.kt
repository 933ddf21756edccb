/*
 * Runs the seat panel of an encounter voice room: a host seat, a list of guest seats and a header
 * with an MVP avatar and status badges. initView wires in the activity, view model,
 * EncounterRoomMikeUiHelper and the interactive-gift host. After that, seat, speaker, gift and
 * flow updates arrive through VoiceMikeInterface callbacks and are mostly passed on to the helper,
 * the seat views or the gift host. maiWeiList keeps the last seat list and is read lazily by the
 * gift host and by gift animations. Header sizes are reapplied in a single posted refresh after a
 * width or configuration change. initView must run before any callback, because the helper and
 * gift host are lateinit.
 */
package cn.calravio.chatroom.encounte

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleEncoubterroomVoiceMikeViewBinding
import cn.calravio.chatroom.encounte.dialog.EncounterExplanatuinDialog
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.HuDongGift
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.XiangQinFlow
import cn.calravio.chatroom.interactgift.RoomInteractGiftHost
import cn.calravio.chatroom.interactgift.factory.RoomInteractGiftHostFactory
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.pk.VoiceCompereMikeView
import cn.calravio.chatroom.pk.VoiceMikeInterface
import cn.calravio.chatroom.pk.VoiceMikeView
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.calcLinkRemainSeconds
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.view.CommonMp4PlayView

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SizeUtils
import com.solvimex.im.framework.imbase.autotime.AutoTime

import java.util.concurrent.ConcurrentLinkedQueue

class EncounterVoiceMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver, VoiceMikeInterface {

    /**
     * Set in initView; every lateinit field here throws UninitializedPropertyAccessException if
     * read before initView.
     */
    private lateinit var mActivity: BaseActivity<*>
    private lateinit var mChatViewModel: ChatViewModel
    internal lateinit var mMikeUiHelper: EncounterRoomMikeUiHelper
    private lateinit var interactGiftHost: RoomInteractGiftHost
    /**
     * Inflated without attaching to this view; the init block adds its root as the only child.
     */
    val binding: ModuleEncoubterroomVoiceMikeViewBinding by lazy {
        ModuleEncoubterroomVoiceMikeViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    /**
     * Read once at construction, whereas most other checks re-read UserUtils each time.
     */
    private val selfUid: String = UserUtils.getUserInfo().uid
    val mVoiceCompereMike: VoiceCompereMikeView by lazy { binding.voiceCompereMike }

    private val defaultTopMargin: Int by lazy { SizeUtils.dp2px(15f) }

    /**
     * Last non-null list passed to onUpdateMikeList, including the host entry; gift code indexes
     * it by micNo.
     */
    private var maiWeiList: List<MikeMultipleEntity>? = null
    /**
     * Looked up in the activity layout during initView, not inside this view.
     */
    var mlowGiftAnimationViewV2: FrameLayout? = null

    private var commonMp4PlayView: CommonMp4PlayView? = null
    /**
     * True while a posted adaptive refresh is pending, so later requests in the same window are
     * dropped.
     */
    private var adaptiveRefreshScheduled = false

    init {
        addView(binding.root)
    }

    /**
     * Every header dimension goes through this, so phone and tablet sizing is decided in
     * EncounterLayoutSize.seat.
     */
    private fun hwOffsetV2(size: Int): Int {
        return EncounterLayoutSize.seat(context, size)
    }

    /** 合并多次刷新请求，post 之后只刷新一次 */
    private fun scheduleAdaptiveRefresh() {
        // Before initView there is nothing to resize. If onSizeChanged and onConfigurationChanged
        // both fire before the post runs, only one refresh happens.
        if (!::mActivity.isInitialized || adaptiveRefreshScheduled) return
        adaptiveRefreshScheduled = true
        post {
            // Cleared before the work so a size change during the refresh can schedule another.
            adaptiveRefreshScheduled = false
            // The view may have been detached between posting and running.
            if (!isAttachedToWindow) return@post
            applyAdaptiveHeaderSize()
            // Reloads the MVP avatar so it is drawn at the size just applied.
            ChatVoiceManager.getMvpUser()?.let { mvpUser ->
                binding.ivEncounterMVP.setHeadUrl(mvpUser.avatar, mvpUser.isDynamicAvatar, true)
            }
            binding.voiceCompereMike.refreshCompereSize()
            binding.chatMikeListView.refreshAfterRoomWidthChange()
        }
    }

    /**
     * 按手机 / 平板差异化设置主持位、MVP 头像及头部各标识按钮的尺寸。
     */
    private fun applyAdaptiveHeaderSize() {
        // Ratio and size are set on the avatar view itself before its layout params are changed
        // below.
        binding.ivEncounterMVP.setRatio(1.52)
        binding.ivEncounterMVP.setHW(hwOffsetV2(42))
        binding.ivEncounterMVP.setBottomTagSizePx(hwOffsetV2(40), hwOffsetV2(12))

        // 主持位容器宽高，平板额外加左侧内边距
        val onlyW = if (AppInfoUtils.isTabletOrEmulator()) hwOffsetV2(135) else hwOffsetV2(125)
        binding.voiceCompereMike.layoutParams = binding.voiceCompereMike.layoutParams.apply {
            width = onlyW
            height = hwOffsetV2(68)
        }
        // Only tablets get a left inset; phones keep zero padding on all sides.
        binding.voiceCompereMike.setPadding(
            if (AppInfoUtils.isTabletOrEmulator()) hwOffsetV2(13) else 0, 0, 0, 0
        )

        // 甜蜜相遇标识尺寸
        binding.ivSweetEncounter.layoutParams = binding.ivSweetEncounter.layoutParams.apply {
            // The cast requires the badge's parent to be a ConstraintLayout; any other parent
            // would throw ClassCastException.
            val lp = this as ConstraintLayout.LayoutParams
            lp.width = hwOffsetV2(52)
            lp.height = hwOffsetV2(18)
        }

        // MVP 头像尺寸及右边距
        binding.ivEncounterMVP.layoutParams = binding.ivEncounterMVP.layoutParams.apply {
            val lp = this as ConstraintLayout.LayoutParams
            lp.width = hwOffsetV2(42)
            lp.height = hwOffsetV2(42)
            // The end margin uses a base of 18 on tablets and 11 on phones.
            lp.marginEnd = if (AppInfoUtils.isTabletOrEmulator()) hwOffsetV2(18) else hwOffsetV2(11)
        }

        // 心动连线标识尺寸
        binding.ivEncounterHeartConnection.layoutParams = binding.ivEncounterHeartConnection.layoutParams.apply {
            val lp = this as ConstraintLayout.LayoutParams
            lp.width = hwOffsetV2(72)
            lp.height = hwOffsetV2(18)
        }

        // 重置按钮尺寸
        binding.ivEncounterResetBtn.layoutParams = binding.ivEncounterResetBtn.layoutParams.apply {
            val lp = this as ConstraintLayout.LayoutParams
            lp.width = hwOffsetV2(32)
            lp.height = hwOffsetV2(18)
        }
    }

    /**
     * Call once, before any VoiceMikeInterface callback. Registering as a lifecycle observer is
     * what lets onDestroy release the gift host.
     */
    fun initView(activity: BaseActivity<*>, viewModel: ChatViewModel) {
        mActivity = activity
        mChatViewModel = viewModel
        mActivity.lifecycle.addObserver(this)
        mlowGiftAnimationViewV2 = mActivity.findViewById(R.id.lowGiftAnimationViewV2)
        // The helper gets this view so it can reach the binding; that is why mMikeUiHelper is
        // internal.
        mMikeUiHelper = EncounterRoomMikeUiHelper(mActivity, this, viewModel).apply { initView() }
        mMikeUiHelper.mVoicePkHelper.mChatViewModel = viewModel

        // 麦位区域顶部距离，调整为默认基准
        binding.chatMikeListView.layoutParams = binding.chatMikeListView.layoutParams.apply {
            val lp = this as ConstraintLayout.LayoutParams
            lp.topMargin = defaultTopMargin
        }
        // Also called from onUpdateMikeList whenever a host seat entry arrives.
        mMikeUiHelper.checkPresideEncounterStatus()

        // MVP 头像底部标识
        binding.ivEncounterMVP.setBottomTag(R.drawable.icon_encoubter_mvp_flag, 40, 12)
        applyAdaptiveHeaderSize()

        binding.ivEncounterMVP.setHeaderFrameResource(R.drawable.icon_encoubter_mvp_head_frame)

        binding.ivEncounterExplanation.clickWithTrigger {
            // showNow commits the dialog transaction synchronously.
            val dialog = EncounterExplanatuinDialog()
            dialog.showNow(mActivity.supportFragmentManager, "EncounterExplanatuinDialog")
        }
        // Built after the helper and the gift animation container lookup.
        initInteractGiftSystem()
        /**
         * 麦位点击事件
         */
        binding.voiceCompereMike.mItemClickListener = { position, entity ->
            mMikeUiHelper.onMikeClick(entity, ChatVoiceManager.getRoomId())
        }

        binding.chatMikeListView.mOnItemClickListener = { position, data ->
            mMikeUiHelper.onMikeClick(data, ChatVoiceManager.getRoomId())
        }
    }

    /**
     * Builds a new list on every read: the host seat first, then the guest views in list order.
     * The gift host takes the first 7.
     */
    val listVoiceMikeView: List<VoiceMikeView>
        get() = ArrayList<VoiceMikeView>().apply {
            add(binding.voiceCompereMike)
            addAll(binding.chatMikeListView.getViewList())
        }
    /**
     * A fixed count, matching the take(7) passed to the interactive-gift host.
     */
    val voiceMikeViewSize: Int
        get() = 7

    /**
     * Bottom of the seat content in this view's coordinates. It is the larger of the list's layout
     * bottom and its on-screen visible bottom minus this view's screen top, plus a scaled base of
     * 8. Example: view top 300, visible bottom 900 gives 600; with a list bottom of 550 the result
     * is 600 + hwOffsetV2(8).
     */
    val contentBottomHeight: Int
        get() {
            val loc = IntArray(2)
            getLocationOnScreen(loc)
            val visibleBottom =
                maxOf(binding.chatMikeListView.bottom, binding.chatMikeListView.getVisibleContentBottomOnScreen() - loc[1])
            return visibleBottom + hwOffsetV2(8)
        }

    /**
     * Replaces any previous listener; the list view holds only one.
     */
    fun setOnContentBoundsChanged(listener: () -> Unit) {
        binding.chatMikeListView.onContentBoundsChanged = listener
    }

    /**
     * Recomputed by the helper on each read.
     */
    private val lowGiftVV2PKGiftPositions: List<GiftPosition>?
        get() = mMikeUiHelper.getLowGiftVV2PKGiftPositions()

    /**
     * Tears down the helper and both seat views; the gift host is released only in onDestroy.
     */
    override fun reset() {
        mMikeUiHelper.onDestory()
        binding.chatMikeListView.onDestory()
        mVoiceCompereMike.onDestroy()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Skips release when the host was never created.
        if (::interactGiftHost.isInitialized) {
            interactGiftHost.release()
        }
    }

    override fun onPlayGiftNumAnim(msg: GiftsMessage) {
        mMikeUiHelper.playGiftNumAnim(msg)
    }

    fun getMikList(): List<MikeMultipleEntity>? = maiWeiList

    override fun playChestGiftAnima(index: Int, mikeMultipleEntity: MikeMultipleEntity) {
        mMikeUiHelper.playChestGiftAnima(index, mikeMultipleEntity)

    }

    override fun onAddGiftAnimView(giftAnimViewList: MutableList<LowGiftBean>) {
        mMikeUiHelper.addGiftAnimView(giftAnimViewList)
    }

    /**
     * Returns early when the sender or the URL is missing. A matching guest plays at its list
     * index, and a matching host seat plays too.
     */
    override fun onPlayMagicExpress(jsonObject: JSONObject) {
        val sender = jsonObject.getString("sender") ?: return
        val animUrl = jsonObject.getString("animationUrl") ?: return
        val foundIn6 = binding.chatMikeListView.mDataList.find { it.uid == sender }
        foundIn6?.let {
            val index = binding.chatMikeListView.mDataList.indexOf(it)
            binding.chatMikeListView.startMagicExpress(index, animUrl)
        }
        val compere = binding.voiceCompereMike.mikePosDetai
        if (compere != null && compere.uid == sender) {
            binding.voiceCompereMike.playMagicExpress(animUrl)
        }
    }

    private fun updateSeatUsers() {
        // The host reads seats and maiWeiList through its suppliers, so this call comes after both
        // are updated.
        interactGiftHost.onMicListChanged()
    }

    private fun initInteractGiftSystem() {
        commonMp4PlayView = mActivity.findViewById(R.id.interactivegiftAnimationView)
        // Each supplier runs when the host calls it, so the host always sees the current room id,
        // seat views and maiWeiList.
        interactGiftHost = RoomInteractGiftHostFactory.createForStaticSeats(
            mActivity,
            mActivity,
            mActivity,
            { JobUtils.getRoomId() },
            { mlowGiftAnimationViewV2!! },
            { mActivity.findViewById<CommonMp4PlayView>(R.id.interactivegiftAnimationView)!! },
            { listVoiceMikeView.take(7) },
            { maiWeiList.orEmpty() }
        )
        interactGiftHost.init()
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
    }

    private fun setTopicClick(view: TextView) {
        view.clickWithTrigger {
            val userIsOrNot = UserUtils.getUserInfo().uid
            val identity = RoomManagerUtils.judgeIdentity(userIsOrNot)
            val roomBean = ChatVoiceManager.getRoomInfo()
            mMikeUiHelper.showRoomTopic(identity, roomBean)
        }
    }

    /**
     * Only true opens the topic for the current user's identity; false changes nothing.
     */
    override fun setTopicTitle(isClick: Boolean) {
        if (isClick) {
            val userIsOrNot = UserUtils.getUserInfo().uid
            val identity = RoomManagerUtils.judgeIdentity(userIsOrNot)
            val roomBean = ChatVoiceManager.getRoomInfo()
            mMikeUiHelper.showRoomTopic(identity, roomBean)
        }
    }

    override fun onPlayMagicGift(message: GiftsMessageV2) {
        interactGiftHost.onPlayMagicGift(message)
    }

    override fun onReceiveHuDongGiftSnapshot(data: HuDongGift?) {
        interactGiftHost.onReceiveHuDongGiftSnapshot(data)

    }

    /**
     * A null list is ignored and keeps the previous seats. Entries without content are dropped.
     * The host entry is moved to the host seat. Guests are updated in place only when both the old
     * and new guest lists hold 8; a full list with a different count is left as is; otherwise the
     * list is replaced. Example: the first update with 9 entries, one of them the host, goes to
     * setList with 8.
     */
    override fun onUpdateMikeList(list: List<MikeMultipleEntity>?) {
        if (list == null) return
        maiWeiList = list
        val mikePosList = convertToMikePosDetailList(list)
        val presideMike = mikePosList.find {
            LiveRoomHolder.isV2PresideMic(it.mikePos)
        }
        if (presideMike != null) {
            mikePosList.remove(presideMike)
            // The host seat gets its own copy at index -1.
            binding.voiceCompereMike.setMikeData(presideMike.copy(), -1)
            mMikeUiHelper.checkPresideEncounterStatus()
        }
        if (list.any { !it.roomInfo?.topicTitle.isNullOrEmpty() }) {
            setTopicTitle(false)
        }
        if (binding.chatMikeListView.mDataList.size == 8) {
            if (mikePosList.size == 8) {
                binding.chatMikeListView.updateList(mikePosList)
            }
        } else {
            binding.chatMikeListView.setList(mikePosList)
        }
        updateSeatUsers()
    }

    override fun onUpdateMikeItem(item: MikeMultipleEntity) {

    }

    /**
     * A null or empty list returns before any flag is cleared. Otherwise every guest is unmarked,
     * then each listed uid is marked, with "0" meaning the current user.
     */
    override fun onUpdateSpeakingMember(list: List<String>?) {
        if (list.isNullOrEmpty()) return
        binding.chatMikeListView.mDataList.forEach { it.speaker = false }
        for (uidRaw in list) {
            val uid = if (uidRaw == "0") UserUtils.getUserInfo().uid else uidRaw
            val foundInA = binding.chatMikeListView.mDataList.find { it.uid == uid }
            foundInA?.apply {
                speaker = true
                val idx = binding.chatMikeListView.mDataList.indexOf(this)
                binding.chatMikeListView.updateSpeaking(idx)
            }
            val foundInH = binding.voiceCompereMike.mikePosDetai
            if (foundInH != null && foundInH.uid == uid) {
                foundInH.speaker = true
                binding.voiceCompereMike.startSpeak(foundInH.voiceId ?: "")
            } else if (list.none { (if (it == "0") UserUtils.getUserInfo().uid else it) == foundInH?.uid }) {
                binding.voiceCompereMike.stopSpeak()
            }
        }
    }

    override fun onremoveUserGift(uid: String) {
        interactGiftHost.onRemoveUserGift(uid)
    }

    /**
     * Comparisons with ChatVoiceManager's flow happen before setXiangQinFlow replaces it. Example:
     * a stored TTL of 600 and a new one of 780 differ by 180, so the extension toast shows.
     */
    override fun onEncounterMsg(json: String) {
        val xiangQinFlow = GsonUtils.jsonToObj(json, XiangQinFlow::class.java)
        if (ChatVoiceManager.getLinkTT() > 0 && ((xiangQinFlow.linkTTL ?: 0L) - ChatVoiceManager.getLinkTT() >= 180L)) {
            ToastUtils.show("主持增加3分钟连线时间")
        }
        val selfInTeamId = xiangQinFlow.index
        // Applies only to a stage 2 message that arrives while already in stage 2, when the stored
        // state has the user in a team but the new team list does not.
        if (selfInTeamId == 2 && xiangQinFlow.index == ChatVoiceManager.flowIndex() && ChatVoiceManager.hasSelfInTeam()){
            if ((xiangQinFlow.team ?: emptyList()).none { it.uidL?.contains(selfUid) == true }){
                ToastUtils.show("您的伙伴下麦了，队伍被解散")
            }
        }

        // Read before the new flow is stored, so it detects the move from stage 1 to stage 2.
        val isFirstFlow = ChatVoiceManager.getXiangQinFlow()?.index == 1
        if (isFirstFlow &&xiangQinFlow.index == 2 && !AppStringUtils.isCollectionEmpty(xiangQinFlow.link)){
            mMikeUiHelper.showEncounterSuccessDialog()
        }
        // The reward or failure dialog appears only on entering stage 3; later stage 3 messages
        // just store the flow.
        if (ChatVoiceManager.getXiangQinFlow()?.index != 3 && xiangQinFlow.index == 3){
            ChatVoiceManager.setXiangQinFlow(xiangQinFlow)
            if (ChatVoiceManager.hasGroupLevelGreaterThan1()){
                mMikeUiHelper.showSelectionRelationRewardDialog()
            }else{
                mMikeUiHelper.showSelectionFailedDialog()
            }
        }else{
            ChatVoiceManager.setXiangQinFlow(xiangQinFlow)
        }
        // Checked against the newly stored flow; a granted, selected team that includes the user
        // closes the reward dialog.
        if (ChatVoiceManager.hasSelfInTeam()){
            val uid = UserUtils.getUserInfo().uid
            val teamList = xiangQinFlow.team?: listOf()
            if (teamList.any { link -> link.uidL?.contains(uid) == true && !link.select.isNullOrEmpty() && link.isGrant }){
                mMikeUiHelper.hidSelectionRelationRewardDialog()
            }
        }
        val successFlow = ChatVoiceManager.establishRelationship()
        // Fires on every stage 3 message where the relationship holds, not only on entering stage
        // 3.
        if (xiangQinFlow.index == 3 && successFlow && ChatVoiceManager.hasGroupLevelGreaterThan1()){
            mMikeUiHelper.showEstablishTopTeamDialog()
        }
        mMikeUiHelper.setEncounterStatus(xiangQinFlow.index, false)

        setXiangQinMikeListUpdate()
    }

    /**
     * Always an empty list; no positions are computed here.
     */
    override fun getGiftPointPosition(
        uid: List<String>, noBossMike: Boolean
    ): ArrayList<Pair<String, Point>> = ArrayList()

    /**
     * Uses the stored flow. In stage 2 the countdown starts from calcLinkRemainSeconds with
     * missing times as 0 and the AutoTime clock; any other stage resets it.
     */
    fun setXiangQinMikeListUpdate() {
        val mvpUser = ChatVoiceManager.getMvpUser()
        mMikeUiHelper.showMVP(mvpUser?.avatar, mvpUser?.isDynamicAvatar)
        binding.chatMikeListView.update()
        if (ChatVoiceManager.flowIndex() == 2) {
            val now = AutoTime.currentTimeMillis()
            val flow = ChatVoiceManager.getXiangQinFlow()
            val linkStartAt = flow?.linkStartAt ?: 0L
            val linkTTL = flow?.linkTTL ?: 0L
            val remainTime = calcLinkRemainSeconds(linkStartAt, linkTTL, now)
            mMikeUiHelper.startTimeCount(remainTime)
        } else {
            mMikeUiHelper.resetTimeCount()
        }
    }

    /**
     * Entries with null content are skipped, so output indexes can differ from those in
     * maiWeiList.
     */
    private fun convertToMikePosDetailList(src: List<MikeMultipleEntity>): MutableList<MikePosDetail> {
        val result = mutableListOf<MikePosDetail>()
        for (entity in src) {
            entity.content?.let { result.add(it) }
        }
        return result
    }


    /**
     * Skips the first layout, where oldw is 0, and height-only changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 仅在已有宽度且宽度变化时刷新
        if (oldw > 0 && w != oldw) {
            scheduleAdaptiveRefresh()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 配置变更后刷新头部尺寸
        scheduleAdaptiveRefresh()
    }

    /**
     * Plays only when the context is a BaseActivity; missing positions become an empty list.
     */
    override fun onPlayMagicGift(message: GiftsMessage) {
        val lowGiftVV2PKGiftPositions = lowGiftVV2PKGiftPositions
        val finalLowGiftPositions = lowGiftVV2PKGiftPositions ?: emptyList()
        if (context is BaseActivity<*>){
             GiftAnimationUtils.playUnifiedGiftsAnim(
                context as BaseActivity<*>,
                message,
                finalLowGiftPositions,
                maiWeiList,
                mlowGiftAnimationViewV2
            ) { uid, micNo, dfx ->
                 if (message.gift?.mikeAnimationUrl.isNullOrEmpty()) return@playUnifiedGiftsAnim
                 // The per-seat callback needs a mic number and a seat animation URL.
                 micNo ?: return@playUnifiedGiftsAnim

                 // micNo indexes the full maiWeiList, host entry included; an index out of range
                 // is ignored.
                 maiWeiList?.getOrNull(micNo)?.let { item ->
                     if (item.cLq == null) {
                         item.cLq = ConcurrentLinkedQueue()
                     }
                     // Clearing before the add leaves only this gift's URL queued, with its
                     // duration and target set before the helper plays it.
                     item.cLq?.clear()
                     item.duration = dfx
                     item.toUid = uid
                     item.cLq?.add(
                         message.gift?.mikeAnimationUrl ?: ""
                     )
                     mMikeUiHelper.onPlayMagicGift(micNo, item)
                 }
            }
        }
    }
}
