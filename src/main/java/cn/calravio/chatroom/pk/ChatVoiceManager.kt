/*
 * Keeps process-wide state for the voice room on screen: the bound RoomInfo with its PK entity,
 * the XiangQin session and its flow, the BaoTa activity status, and gift-id lists cached from
 * MMKV. bind() starts a session and returns a version number, and onDestroy() only tears state
 * down when given that same version, so a late destroy from an older screen cannot wipe a newer
 * binding. Setters push flow and PK indices into a weakly held ChatViewModel and switch
 * LiveRoomHolder's model. Query methods derive team values, reward levels and a six-slot mike
 * layout from the current flow. reLoginIM() and doBizLogin() form a throttled path that checks
 * Passport and IM status, then logs in through PassportBizService, fetching user info first after
 * a password error.
 */
package cn.calravio.chatroom.pk

import android.util.Log
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.encounte.bean.MikeLayoutConfig
import cn.calravio.chatroom.encounte.bean.RewardTipResult
import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.chatroom.entity.CardRewardL
import cn.calravio.chatroom.entity.GuanMingBean
import cn.calravio.chatroom.entity.GuanMingItem
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkEntity
import cn.calravio.chatroom.entity.Reward
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.StatBean
import cn.calravio.chatroom.entity.WeekRankConfigBean
import cn.calravio.chatroom.entity.XiangQin
import cn.calravio.chatroom.entity.XiangQinFlow
import cn.calravio.chatroom.entity.XiangQinLink
import cn.calravio.chatroom.entity.XiangQinReward
import cn.calravio.chatroom.entity.XiangQinUser
import cn.calravio.chatroom.event.RoomBaoTaEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.SvgaPath
import cn.calravio.common.notify.Event
import cn.calravio.common.notify.LiveDataBus
import cn.calravio.common.notify.LiveNotifyObserver
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.ImTokenManager
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nimlib.NimLibSdk
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityCountdownCenter

object ChatVoiceManager : LiveNotifyObserver {

    const val TAG = "ChatVoiceManager"

    // ── IM 重登最小间隔（毫秒） ──
    private const val RELOGIN_INTERVAL = 3000L

    // ── 关联状态 ──
    internal var mRoomInfo: RoomInfo? = null
    /**
     * Current XiangQin session. It is replaced by setXiangQinData or bindXiangQin and cleared in
     * onDestroy, and every flow query below reads through it.
     */
    private var mXiangQin: XiangQin? = null
    private var mIChatRoomPKMessageListener: IChatRoomPKMessageListener? = null

    // ── 绑定管理 ──
    @Volatile
    private var currentVersion = 0L

    // ── 版本号生成器 ──
    private val versionGen = AtomicLong(0)

    // ── 绑定的 RoomId（用于清理时检测是否已切换房间） ──
    private var boundRoomId: String? = null

    // ── IM 重登状态 ──
    @Volatile
    internal var isLoggingIn = false

    /**
     * Time of the last reLoginIM call that passed the cooldown check. It is stamped before the
     * network and need checks, so those early exits still start a new 3-second window. onDestroy
     * resets it to 0 so the next room can retry at once.
     */
    @Volatile
    private var lastReLoginTime = 0L

    // ── 刷新用户信息后的登录中（此时失败不再刷新） ──
    @Volatile
    private var isLoginAfterRefresh = false

    // ── 包塔 ──
    private var mActiveStatus: ActiveStatus? = null

    /**
     * Room the BaoTa status belongs to. It can differ from boundRoomId, and onDestroy keeps the
     * BaoTa state when it does. Null means no room, since prepareBaoTaForRoom turns blank ids into
     * null.
     */
    private var baoTaRoomId: String? = null

    // ── 流程是否变化 ──
    private var hasChangeValue = false

    /**
     * Week-rank gift ids, read lazily by isWeekRankGift. It stays null until a config parses, so a
     * missing config is read again on every call. onDestroy clears it.
     */
    private var mGiftIdL: List<String>? = null

    /**
     * Co-branding list cached by getCoBrandingList. Unlike mGiftIdL it is not cleared in
     * onDestroy, so once loaded it lasts for the life of the process.
     */
    private var mCoBrandingGiftIdL: List<GuanMingItem>? = null

    // ── 当前房间模式 ──
    internal const val mDefaultModel = 1
    private const val mPkModel = 2
    /**
     * -1 means no room is bound. bind and onDestroy reset it to -1, so the next call with a real
     * mode always counts as a change and reaches LiveRoomHolder.setModel.
     */
    internal var mCurrentRoomModel = -1

    // ── 关闭标记（onDestroy 中设置 true，bind / setChatViewModel 中恢复为 false） ──
    @Volatile
    private var isShuttingDown = false
    /**
     * Held weakly so this singleton does not keep a ChatViewModel alive. Every use of the view
     * model goes through getMChatViewModel and silently does nothing once the view model has been
     * collected.
     */
    private var chatViewModelRef: WeakReference<ChatViewModel>? = null

    init {
        // observeForever must run on the main thread, so registration is posted to the main
        // handler. The initializer itself may run on whichever thread first touches the object.
        AppHandlerUtil.getMainHandler().post { LiveDataBus.observeForever(this) }
    }

    /**
     * Tears down a binding only if callerVersion matches the version handed out by the latest
     * bind. For example, room A binds as 1 and room B binds as 2; A's later onDestroy(1) then
     * returns without touching B's state.
     */
    fun onDestroy(callerVersion: Long) {
        if (callerVersion != currentVersion) return
        // 包塔房间未切换时才清理包塔状态
        val clearBaoTa = baoTaRoomId == null || baoTaRoomId == boundRoomId
        // 1. 停止新消息进入（标记关闭）
        isShuttingDown = true
        // 2. 清理监听器
        mIChatRoomPKMessageListener = null
        // 后处理对象
        setMChatViewModel(null)
        mRoomInfo = null
        // clearBaoTa is computed above while boundRoomId still holds the old room; after this line
        // the comparison would only see null.
        boundRoomId = null
        mXiangQin = null
        // BaoTa state survives when prepareBaoTaForRoom has moved it to another room, so leaving
        // one room does not stop the countdown of the room now showing it.
        if (clearBaoTa) {
            mActiveStatus = null
            baoTaRoomId = null
            ActivityCountdownCenter.stop()
        }
        // 后处理其他
        lastReLoginTime = 0L
        mGiftIdL = null
        // Returning the model to -1 does not call LiveRoomHolder.setModel, so the holder keeps its
        // last value until the next room sets one.
        resetCurrentRoomModel()
    }

    override fun onChanged(t: Event?) {

    }

    /**
     * 获取pk信息
     */
    fun getPkEntity(): PkEntity? = mRoomInfo?.pkEntity

    /**
     * 适配pk战况
     */
    fun getStat(): StatBean? = getPkEntity()?.stat

    /**
     * 获取pk麦位武器动画地址
     */
    fun getPKWeaponAnimaUrl(mikePos: String): String {
        // Mike seats 1, 2, 5 and 6 belong to the red side, and 3, 4, 7 and 8 to the blue side. Any
        // other seat, or a missing PK entity or weapon, yields an empty string.
        return when (mikePos) {
            "1", "2", "5", "6" -> {
                mRoomInfo?.pkEntity?.getRedMikePKWeapon() ?: return ""
            }

            "3", "4", "7", "8" -> {
                mRoomInfo?.pkEntity?.getBluedMikePKWeapon() ?: return ""
            }

            else -> ""
        }
    }

    /**
     * 获取pk胜负结果
     */
    fun getPkResultUrl(): Pair<String, String> {
        // The pair is (red result, blue result). A draw gives both sides the draw animation. With
        // no winner and no draw, or with no PK entity, both strings are empty.
        getPkEntity()?.apply {
            when (isZhuang()) {
                true -> {
                    return Pair(SvgaPath.PK_DRAW, SvgaPath.PK_DRAW)
                }

                false -> {
                    if (isRedTeamWin()) {
                        return Pair(SvgaPath.PK_VICTORY, SvgaPath.PK_DEFEAT)
                    } else if (isBlueTeamWin()) {
                        return Pair(SvgaPath.PK_DEFEAT, SvgaPath.PK_VICTORY)
                    }
                }
            }
        }
        return Pair("", "")
    }

    /**
     * 获取房间id
     */
    fun getRoomId(): String {
        // A blank room id on the bound RoomInfo falls through to LiveRoomHolder, so an id is still
        // available before bind or after onDestroy. The result is an empty string when neither has
        // one.
        getRoomInfo()?.roomId?.let {
            if (it.isNotBlank()) return it
        }
        val holderRoomId = LiveRoomHolder.getInstance().roomId
        return holderRoomId?.takeIf { it.isNotBlank() } ?: ""
    }

    /**
     * 获取房间名称
     */
    fun getRoomName(): String = getRoomInfo()?.name ?: ""

    /**
     * With isCreat true and a non-null session this goes through bindXiangQin. Otherwise the
     * value, possibly null, is stored directly and its flow index (or null) is posted to the view
     * model.
     */
    fun setXiangQinData(xiangQin: XiangQin?, isCreat: Boolean? = false) {
        if (isCreat == true && xiangQin != null) {
            bindXiangQin(xiangQin)
            return
        }
        mXiangQin = xiangQin
        getMChatViewModel()?.xiangQinStatusChange?.value = mXiangQin?.flow?.index
    }

    /**
     * Compares with the flow type's equals before overwriting, so getFlowStatusChange reports
     * whether this update differed from the stored flow. With no session, null != xiangQinFlow
     * makes the flag true while the flow itself is not stored, yet its index is still posted.
     */
    fun setXiangQinFlow(xiangQinFlow: XiangQinFlow) {
        hasChangeValue = mXiangQin?.flow != xiangQinFlow
        mXiangQin?.flow = xiangQinFlow
        getMChatViewModel()?.xiangQinStatusChange?.value = xiangQinFlow.index
    }

    fun getXiangQinFlow(): XiangQinFlow? {
        return mXiangQin?.flow
    }

    fun getXiangQin(): XiangQin? = mXiangQin

    fun isXiangQin(): Boolean = mXiangQin != null

    /**
     * 组队值（前三）
     */
    fun getTeamValue(): Triple<Long, Long, Long> {
        // Team values are sorted high to low, with ties ordered by id, and padded with 0. For
        // example, values [5, null, 9] give (9, 5, 0), because a null value counts as 0.
        val team = getXiangQinFlow()?.team.orEmpty()
        if (team.isEmpty()) return Triple(0L, 0L, 0L)
        // 取队伍值（降序）只取前三
        val list = team
            .asSequence()
            .sortedWith(compareByDescending<XiangQinLink> { it.value ?: 0L }.thenBy { it.id })
            .map { it.value ?: 0L }
            .take(3)
            .toList()
        val teamOneValue = list.getOrNull(0) ?: 0L
        val teamTwoValue = list.getOrNull(1) ?: 0L
        val teamThreeValue = list.getOrNull(2) ?: 0L
        return Triple(teamOneValue, teamTwoValue, teamThreeValue)
    }

    /**
     * 获取 MVP 用户数据
     */
    fun getMvpUser(): XiangQinUser? {
        // Looks up the MVP by using flow.mvp as the key into the flow's user map.
        return mXiangQin?.flow?.user?.get(mXiangQin?.flow?.mvp)
    }

    /**
     * 获取连线值（降序前三）
     */
    fun getLinkValue(): Triple<Long, Long, Long> {
        // Link values are sorted descending. The swap of the first two locals is undone in the
        // return, so the Triple is (largest, second, third). A null value sorts after all numbers
        // and maps to 0; for example, [3, null, 7] gives (7, 3, 0).
        val linkValue = getXiangQinFlow() ?: return Triple(0L, 0L, 0L)
        val list = linkValue.link
            ?.sortedByDescending { it.value }
            ?.map { it.value ?: 0L }
            ?: emptyList()
        val teamOneValue = list.getOrNull(1) ?: 0L
        val teamTwoValue = list.getOrNull(0) ?: 0L
        val teamThreeValue = list.getOrNull(2) ?: 0L
        return Triple(teamTwoValue, teamOneValue, teamThreeValue)
    }

    /**
     * 获取连线时间
     */
    fun getLinkTT(): Long {
        return getXiangQinFlow()?.linkTTL ?: 0
    }

    /**
     * 当前流程节点
     */
    fun flowIndex(): Int {
        // Falls back to 1 with no session, matching isFlow2, which also reads a missing index as
        // 1.
        return mXiangQin?.flow?.index ?: 1
    }

    /**
     * 根据 uid 获取用户
     */
    fun getUserByUid(uid: String): XiangQinUser? {
        return getXiangQinFlow()?.user?.get(uid)
    }

    fun getOpid(): String = getXiangQinFlow()?.id ?: ""

    fun getBaoTaDuration(): Long = mActiveStatus?.duration ?: 0L

    /**
     * 获取所有奖励列表
     */
    fun getTeamReward(): List<Reward>? = mXiangQin?.relationshipReward

    /**
     * 获取非特殊奖励列表
     */
    fun getTeamRewardNormal(): List<Reward> {
        // Drops rewards whose isSpecial() is true. The result is an empty list when there is no
        // session or no reward list.
        return mXiangQin?.relationshipReward?.filter { !it.isSpecial() } ?: emptyList()
    }

    /**
     * 给出默认判断的奖励内容
     */
    fun getDefaultRewardByLevelAndValue(level: Int, value: Long?): Reward? {
        // Value ranges are half-open, min inclusive and max exclusive: a card with min 100 and max
        // 200 matches 100 through 199. Returns the first reward owning a card of the requested
        // level whose range holds the value. A null value counts as 0, and a level of 0 or less
        // returns null.
        val v = value ?: 0
        return if (level <= 0)
            null
        else
            getTeamReward().orEmpty().firstOrNull { reward ->
                reward.cardRewardL.orEmpty().any { card ->
                    card.level == level && v < card.max && card.min <= v
                }
            }
    }

    /**
     * 根据组队值获取奖励等级
     */
    fun getRewardLevelByValue(value: Long?): Int {
        // Picks the first rule with a positive level whose [min, max) range holds the value. For
        // example, rules L1 [0,100) and L2 [100,300) give 2 for 150 and 0 for 300. Null counts as
        // 0.
        val v = value ?: 0L
        return getXiangQin()?.reward.orEmpty().firstOrNull {
            it.rewardLevel > 0 && v < it.max && it.min <= v
        }?.rewardLevel ?: 0
    }

    /**
     * 距离下一级奖励的提示
     */
    fun getRewardTip(value: Long): RewardTipResult {
        // A zero or negative value, or a session without rules, asks the caller to hide the tip
        // (second field true).
        val rules = getXiangQin()?.reward.orEmpty()
        if (rules.isEmpty() || value <= 0L) {
            return RewardTipResult("", true)
        }
        val sorted = rules.sortedBy { it.min }
        // A value above every range falls back to the rule with the smallest min. For example,
        // with rules L1 [0,100) and L2 [100,300) and value 40, current is L1, next is L2 and diff
        // is 60. With value 500, current is also L1 and diff is clamped to 0.
        val current = sorted.firstOrNull { value >= it.min && value < it.max } ?: sorted.first()
        // No rule at current level + 1 means the top level is reached, and the tip is hidden.
        val next = sorted.firstOrNull { it.rewardLevel == current.rewardLevel + 1 }
            ?: return RewardTipResult("", true)
        val diff = (next.min - value).coerceAtLeast(0L)
        return RewardTipResult("距离指定关系升${next.rewardLevel}级还差${diff}组队值", false)
    }

    /**
     * Unlike the lookups above, this takes the last matching rule, so with overlapping ranges
     * later entries win. Being a member extension, it is available only with this object in scope
     * as a receiver.
     */
    fun List<XiangQinReward>.levelFor(value: Long): Int {
        return lastOrNull { value < it.max && it.min <= value }?.rewardLevel ?: 0
    }

    /**
     * Keeps teams whose value falls in any positive-level [min, max) rule, without recording which
     * level matched.
     */
    fun getTeamsWithRewardLevelGreaterThan0(): List<XiangQinLink> {
        val rules = getXiangQin()?.reward.orEmpty()
        return getXiangQinFlow()?.team.orEmpty().filter { item ->
            val v = item.value ?: 0L
            rules.any { it.rewardLevel > 0 && v >= it.min && v < it.max }
        }
    }

    /**
     * 有奖励的队伍，并带上对应奖励等级
     */
    fun getTeamsWithRewardLevelGreaterThan01(): List<XiangQinLink> {
        val rules = getXiangQin()?.reward.orEmpty()
        // Each qualifying team is returned as a copy, with rewardLevel set from the first matching
        // rule, so the stored flow's links keep their own rewardLevel. Teams without a match are
        // dropped.
        val list = getXiangQinFlow()?.team.orEmpty().mapNotNull { item ->
            val v = item.value ?: 0L
            val matched = rules.firstOrNull { it.rewardLevel > 0 && v < it.max && it.min <= v }
            matched?.let { item.copy(rewardLevel = it.rewardLevel) }
        }
        list.forEachIndexed { index, link ->
            Log.d(
                "ShowReward",
                "【getTeams结果】index=$index id=${link.id} value=${link.value} uidL=${link.uidL}" +
                    " member=${link.member} winSelect=${link.winSelect} select=${link.select}" +
                    " isGrant=${link.isGrant} rewardLevel=${link.rewardLevel}"
            )
        }
        return list
    }

    /**
     * 有奖励的队伍是否都已发放
     */
    fun establishRelationship(): Boolean {
        // True only when at least one team has a reward level and every such team is marked
        // isGrant. No flow, or no rewarded team, gives false.
        val flow = getXiangQinFlow() ?: return false
        val rules = getXiangQin()?.reward.orEmpty()
        val rewarded = flow.team.orEmpty().filter { item ->
            val v = item.value ?: 0L
            rules.any { it.rewardLevel > 0 && v >= it.min && v < it.max }
        }
        if (rewarded.isEmpty()) return false
        return rewarded.all { it.isGrant }
    }

    /**
     * 是否存在奖励等级大于 0 的队伍
     */
    fun hasGroupLevelGreaterThan1(): Boolean {
        // The test is rewardLevel > 0 with the value inside [min, max), the same one used by
        // establishRelationship and getTeamsWithRewardLevelGreaterThan0.
        val flow = getXiangQinFlow() ?: return false
        val rules = getXiangQin()?.reward.orEmpty()
        return flow.team?.any { item ->
            val v = item.value ?: 0L
            rules.any { it.rewardLevel > 0 && v >= it.min && v < it.max }
        } == true
    }

    /**
     * 获取默认奖励
     */
    fun getDefaultCardRewardByLevelAndValue(level: Int, value: Long?): CardRewardL? {
        // Searches the cards of all rewards together and returns the first card matching the level
        // and the [min, max) value, rather than the reward that owns it.
        val v = value ?: 0
        return if (level <= 0)
            null
        else
            getTeamReward().orEmpty().flatMap { it.cardRewardL.orEmpty() }
                .firstOrNull { card ->
                    card.level == level && v < card.max && card.min <= v
                }
    }

    fun getDefaultRewardCategoryIdByLevelAndValue(level: Int, value: Long?): String {
        // Returns an empty string when no default reward matches or the match has no category id.
        return getDefaultRewardByLevelAndValue(level, value)?.categoryId ?: ""
    }

    /**
     * 解析队伍奖励：优先用户选择，否则按等级和值取默认奖励
     */
    fun resolveRewardForTeam(item: XiangQinLink, canShowReward: Boolean): Reward? {
        if (!canShowReward) {
            Log.d("ShowReward", "【奖励解析】canShowReward=false")
            return null
        }
        // A non-blank winSelect wins, and the reward with that category id is returned. A
        // selection that matches nothing yields null without falling back to the default reward.
        val selectedCategoryId = item.winSelect?.trim().orEmpty()
        if (selectedCategoryId.isNotEmpty()) {
            val reward = getTeamReward().orEmpty().firstOrNull { it.categoryId?.trim() == selectedCategoryId }
            Log.d(
                "ShowReward",
                "【奖励解析】走用户选择 selectedCategoryId=$selectedCategoryId result=${reward?.name}"
            )
            return reward
        }
        // A rewardLevel already on the link, as set by getTeamsWithRewardLevelGreaterThan01, is
        // used as is. Otherwise it is derived from the value, and a level of 0 then makes
        // getDefaultRewardByLevelAndValue return null.
        val rewardLevel = if (item.rewardLevel > 0) item.rewardLevel else getRewardLevelByValue(item.value)
        val reward = getDefaultRewardByLevelAndValue(rewardLevel, item.value)
        Log.d(
            "ShowReward",
            "【奖励解析】走默认奖励 value=${item.value} rewardLevel=$rewardLevel result=${reward?.categoryId} name=${reward?.name}"
        )
        return reward
    }

    fun getFlowStatusChange() = hasChangeValue

    private fun getMChatViewModel(): ChatViewModel? {
        return chatViewModelRef?.get()
    }

    /**
     * Clears the shutdown flag, so setPkEntity and closeRoomPK work again for the new view model.
     */
    fun setChatViewModel(chatViewModel: ChatViewModel) {
        isShuttingDown = false
        setMChatViewModel(chatViewModel)
    }

    /**
     * Re-logs into IM at most once per RELOGIN_INTERVAL. The passport state is read first, then
     * cooldown, network and need are checked in that order. A stuck connection is handed to
     * NimLibSdk instead of logging in. Otherwise the online check is reported, a PWD_ERROR status
     * goes through a user info refresh, and any other status logs in directly.
     */
    fun reLoginIM() {
        val now = System.currentTimeMillis()

        val statusValue = IMClientManager.instance.IMStatusCode.value
        val passport = PassportManager.getService(PassportConnService::class)
        val isLonging = passport.isLonging()
        val isSuspend = passport.isSuspend()
        val isNotLogin = passport.isNotLogin()
        val isLogout = passport.isLogout()

        // NOT_LOGIN, LOGOUT and SUSPEND all count as abnormal. Relogin is needed when any of them
        // holds or IM is not LOGIN_SUCCESS, unless the passport is LONGING.
        val passportAbnormal = isNotLogin || isLogout || isSuspend

        // Passport 处于 LONGING 时，即便 IM 状态异常也不触发重登。
        val needRelogin = !isLonging && (passportAbnormal || statusValue != IMStatusCode.LOGIN_SUCCESS.value)

        // ---------- 1. 冷却时间 ----------
        if (now - lastReLoginTime < RELOGIN_INTERVAL) return
        // Stamped as soon as the cooldown passes, so a call that then stops on the network or need
        // check still blocks the next 3 seconds. For example, with calls at t=0 and t=2000 ms, the
        // second returns before this line.
        lastReLoginTime = now

        // ---------- 2. 网络 ----------
        if (!NetworkUtils.isConnected()) return

        // ---------- 3. 是否需要重登 ----------
        if (!needRelogin) {
            LogUtils.d("IM_ROOM", "拦截：当前认为不需要重登（Passport & IMStatus 均正常）")
            return
        }

        // 如果 IM 卡在连接中，则先请求底层恢复连接。
        if (NimLibSdk.recoverConnectionIfStuck("room_relogin")) {
            LogUtils.d("IM_ROOM", "拦截：IM 正在连接中，等待 TCP 恢复")
            return
        }

        // 限频通过后上报上线信息（checkUserOnline）。
        checkUserImOnLine()

        LogUtils.d("IM_ROOM", "拦截：需要重登")

        // ---------- 4. PWD_ERROR 特殊处理 ----------
        if (statusValue == IMStatusCode.PWD_ERROR.value) {
            LogUtils.d("IM_ROOM", "状态=PWD_ERROR，准备刷新用户信息")
            // After a password error the user info is fetched first, and login runs from its
            // callbacks whether the fetch succeeds or fails.
            refreshUserInfoAndLogin()
        } else {
            LogUtils.d("IM_ROOM", "普通异常状态，直接登录")
            doBizLogin()
        }
    }

    /**
     * Stores the session unconditionally and posts its flow index, which is null when the session
     * has no flow.
     */
    fun bindXiangQin(xiangQin: XiangQin) {
        mXiangQin = xiangQin
        getMChatViewModel()?.xiangQinStatusChange?.value = xiangQin.flow?.index
    }

    /**
     * Maps the current mike seats and link pairs to exactly six layout slots. The top three links
     * by value that share no uid take the slot pairs 2&5, 1&6 and 3&4 in that order, and the
     * remaining seats fill the other slots in mikePos order. In flow 1, pairs come from member and
     * need a positive value; otherwise they come from uidL with any value.
     */
    fun buildMikeLayoutByLinks(
        origin: List<MikePosDetail>,
        links: List<XiangQinLink>
    ): List<MikeLayoutConfig> {
        // 优先级：2&5 > 1&6 > 3&4
        val priority = listOf(2 to 5, 1 to 6, 3 to 4)

        // 没有关系数据：直接按 mikePos 的 1..6 原序展示
        if (links.isEmpty()) {
            // With no links, slot i simply shows whoever sits at mikePos i, and empty positions
            // become detail objects with null uid and name.
            val byPos = buildByPosFirst(origin) // map: 1..6 -> detail
            val seats = Array<MikePosDetail?>(6) { idx ->
                MikePosDetail().apply {
                    mikePos = (idx + 1).toString()
                    uid = byPos[idx + 1]?.uid
                    name = byPos[idx + 1]?.name
                }
            }
            return toLayoutListFromSeats(seats)
        }

        // flow == 1：更严格的“强绑定”策略
        if (isFlow1()) {
            // clone holds one fresh detail per mikePos 1..6, each keeping its original mikePos.
            // Later steps move entries between slots, while seatId still shows where the user
            // really sits.
            val clone = buildOriginSeatsByMikePosLocal(origin) // 本地图：保持 mikePos 与 1..6 的映射，只改 uid/name
            // Links need a positive value and at least one member uid. They are ranked by value,
            // and ties keep list order.
            val usable = links
                .withIndex()
                .filter { (it.value.value ?: 0) > 0 }
                .filter { (_, item) ->
                    val (a, b) = pairUid(item); a.isNotEmpty() || b.isNotEmpty()
                }
                .sortedWith(compareByDescending<IndexedValue<XiangQinLink>> { it.value.value ?: 0 }.thenBy { it.index })
                .map { it.value }

            // 选出前 3 条 link（uid 不可重复）
            val chosen = mutableListOf<XiangQinLink>()
            val usedUids = HashSet<String>()
            // Greedy selection: a link is skipped if either of its uids is already in a chosen
            // link, so one user never appears in two pairs. At most three links are kept because
            // there are three slot pairs.
            for (item in usable) {
                if (chosen.size >= 3) break
                val (uA, uB) = pairUid(item)
                if ((uA.isEmpty() && uB.isEmpty()) ||
                    (uA.isNotEmpty() && usedUids.contains(uA)) ||
                    (uB.isNotEmpty() && usedUids.contains(uB))) continue
                if (uA.isNotEmpty()) usedUids.add(uA)
                if (uB.isNotEmpty()) usedUids.add(uB)
                chosen.add(item)
            }

            // 使用优先级给每个 pair 分配“目标位置号对”，例如 [2&5],[1&6],[3&4]
            val linkIndexToPos: MutableMap<String, Int> = HashMap(6)
            // The i-th chosen link gets priority[i], with its first uid mapped to the left slot
            // and its second to the right. For example, the top link [u3, u5] maps u3 to slot 2
            // and u5 to slot 5.
            chosen.forEachIndexed { i, item ->
                val (posA, posB) = priority[i]
                val (uidA, uidB) = pairUid(item)
                if (uidA.isNotEmpty()) linkIndexToPos[uidA] = posA
                if (uidB.isNotEmpty()) linkIndexToPos[uidB] = posB
            }

            // flow==1：按 [2&5] → [1&6] → [3&4] 依次从『本地图』抽取对应 uid，严格放回 mikePos
            val seats = arrayOfNulls<MikePosDetail>(6)
            // Seat entries whose uid is in a chosen pair move to their target slot. A paired uid
            // that is not on any mike leaves its target slot empty for the fill step below.
            for (d in clone) {
                val uidStr = d.uid?.trim().orEmpty()
                if (uidStr.isNotEmpty()) {
                    val targetPos = linkIndexToPos[uidStr] ?: continue
                    val idx = targetPos - 1
                    if (seats[idx] == null) {
                        seats[idx] = d
                    }
                }
            }

            // 其余按原顺序填空位，绝不改 mikePos（即仍按 1..6）
            val emptyIdx = (0 until 6).filter { seats[it] == null }
            // Entries with a paired uid are excluded, and seats without a uid stay in remain.
            // Worked trace: seats u1..u6 at 1..6 and a top link [u3, u5] put u3 at slot 2 and u5
            // at slot 5. Then remain u1, u2, u4, u6 fills empty slots 1, 3, 4 and 6 in order, so
            // slot 3 shows mikePos 2.
            val remain = clone.filter {
                val u = it.uid?.trim().orEmpty()
                // 还没用过的（未被上面强绑定拿走）都可以按原顺序填充
                !(u.isNotEmpty() && linkIndexToPos.containsKey(u))
            }

            // remain can be shorter than the list of empty slots when a paired uid is off mike;
            // the extra slots get placeholders next.
            val fill = min(emptyIdx.size, remain.size)
            for (i in 0 until fill) {
                seats[emptyIdx[i]] = remain[i]
            }

            // 仍没有 uid 且未填充的位置，补一个占位的空详情对象，保证严格 6 个
            for (i in 0 until 6) {
                if (seats[i] == null) {
                    val placeholder = MikePosDetail().apply {
                        mikePos = (i + 1).toString()
                        uid = null
                        name = null
                    }
                    seats[i] = placeholder
                }
            }

            // 直接把最终 6 个座位转成布局返回
            return toLayoutListFromSeats(seats)
        } else {
            // 非 flow == 1 分支
            val clone = buildOriginSeatsByMikePosLocal(origin)
            // Unlike the flow-1 branch, uidL is read and zero or missing values are allowed, so
            // any link with a uid can take a slot pair.
            val usable = links
                .withIndex()
                .filter { (_, item) -> val (uA, uB) = pairUidNonFlow1(item); uA.isNotEmpty() || uB.isNotEmpty() }
                .sortedWith(compareByDescending<IndexedValue<XiangQinLink>> { it.value.value ?: 0 }.thenBy { it.index })
                .map { it.value }

            val chosen = mutableListOf<XiangQinLink>()
            val usedUids = HashSet<String>()
            for (item in usable) {
                if (chosen.size >= 3) break
                val (uA, uB) = pairUidNonFlow1(item)
                if ((uA.isEmpty() && uB.isEmpty()) ||
                    (uA.isNotEmpty() && usedUids.contains(uA)) ||
                    (uB.isNotEmpty() && usedUids.contains(uB))) continue
                if (uA.isNotEmpty()) usedUids.add(uA)
                if (uB.isNotEmpty()) usedUids.add(uB)
                chosen.add(item)
            }

            // Maps each on-mike uid to its seat entry; a uid seated twice keeps the later entry.
            val uidToDetail: MutableMap<String, MikePosDetail> = HashMap()
            for (d in clone) {
                val uid = d.uid?.trim().orEmpty()
                if (uid.isNotEmpty()) uidToDetail[uid] = d
            }

            // All uids of chosen links are pulled out of remain, so they can only enter through
            // their own pair's slots.
            val pairUids = HashSet<String>()
            chosen.forEach { item ->
                val (uA, uB) = pairUidNonFlow1(item)
                if (uA.isNotEmpty()) pairUids.add(uA)
                if (uB.isNotEmpty()) pairUids.add(uB)
            }

            val remain = clone.filter {
                val u = it.uid?.trim().orEmpty()
                !(u.isNotEmpty() && pairUids.contains(u))
            }.toMutableList()

            val seats = arrayOfNulls<MikePosDetail>(6)
            val usedSeatUids = HashSet<String>()
            // Walks all three slot pairs even when fewer links were chosen. A missing link passes
            // empty uids, which makes placePair fill that pair with the next seats in mikePos
            // order.
            priority.forEachIndexed { i, (seatA, seatB) ->
                val item = chosen.getOrNull(i)
                val (uA, uB) = item?.let { pairUidNonFlow1(it) } ?: ("" to "")
                placePair(usedSeatUids, uidToDetail, seats, remain, seatA, uA, seatB, uB)
            }

            // Placeholders here use empty strings where the flow-1 branch uses null.
            // toLayoutListFromSeats turns a blank uid or name into null, so both give the same
            // layout.
            for (i in 0 until 6) {
                if (seats[i] == null) {
                    val ph = MikePosDetail().apply {
                        mikePos = (i + 1).toString()
                        uid = ""
                        name = ""
                    }
                    seats[i] = ph
                }
            }

            return toLayoutListFromSeats(seats)
        }
    }

    /**
     * Reads the logged-in uid as a number; a blank, non-numeric or non-positive uid skips the
     * online check.
     */
    fun checkUserImOnLine() {
        val uid = UserUtils.getUserInfo().uid
            .trim()
            .toLongOrNull()

        if (uid == null || uid <= 0L) {
            LogUtils.w("IM_ROOM", "checkUserImOnLine skipped: uid is unavailable")
            return
        }

        NimLibSdk.checkUserOnline(arrayListOf(uid))
    }

    fun closeRoomPK() {
        if (isShuttingDown) return
        val rid = mRoomInfo?.roomId ?: return
        // Nothing is sent when there is no room id or during shutdown.
        getMChatViewModel()?.delRenewTag(rid, success = CloseRoomPkClearAction, error = CloseRoomPkErrorAction)
    }

    /**
     * mikePos values that are not numeric or fall outside 1..6 are dropped, and when two entries
     * share a position the first one wins.
     */
    private fun buildByPosFirst(list: List<MikePosDetail>): Map<Int, MikePosDetail> {
        return list
            .mapNotNull { d -> posOf(d.mikePos)?.let { it to d } }
            .distinctBy { it.first }
            .toMap()
    }

    private fun buildOriginSeatsByMikePosLocal(list: List<MikePosDetail>): List<MikePosDetail> {
        val map = buildByPosFirst(list)
        return (1..6).map { pos ->
            MikePosDetail().apply {
                mikePos = pos.toString()
                uid = map[pos]?.uid
                name = map[pos]?.name
            }
        }
    }

    private fun copyToPos(d: MikePosDetail, pos: Int): MikePosDetail {
        return MikePosDetail().apply {
            mikePos = pos.toString()
            uid = d.uid
            name = d.name
        }
    }

    private fun norm(s: String?) = s?.trim().orEmpty()
    private fun normUid(s: String?) = s?.trim().orEmpty()
    /**
     * The source list depends on the stage: member in flow 1, uidL otherwise. Only the first two
     * entries are used, trimmed, with missing ones as empty strings.
     */
    private fun pairUid(item: XiangQinLink): Pair<String, String> {
        // flow=1 时：从 member 中读取
        val arr = if (isFlow1()) item.member else item.uidL
        val a = norm(arr?.getOrNull(0))
        val b = norm(arr?.getOrNull(1))
        return a to b
    }

    private fun pairUidNonFlow1(item: XiangQinLink): Pair<String, String> {
        val a = norm(item.uidL?.getOrNull(0))
        val b = norm(item.uidL?.getOrNull(1))
        return a to b
    }

    /**
     * Accepts only positions 1..6: " 3 " gives 3, while "7" or "x" gives null.
     */
    private fun posOf(s: String?): Int? {
        val n = norm(s).toIntOrNull()
        return if (n in 1..6) n else null
    }

    private fun placeAt(
        seats: Array<MikePosDetail?>,
        usedSeatUids: MutableSet<String>,
        posOneBased: Int,
        d: MikePosDetail?,
        tag: String
    ) {
        // Never overwrites: an index outside 0..5, an occupied slot or a null detail leaves seats
        // unchanged. A placed uid is recorded so that takeNextByMikePos will not place the same
        // user again.
        val idx = posOneBased - 1
        if (idx !in 0..5) return
        if (seats[idx] != null) return
        if (d == null) return
        seats[idx] = d
        val u = normUid(d.uid)
        if (u.isNotEmpty()) usedSeatUids.add(u)
    }

    /**
     * Fills one slot pair. Real seat entries for the pair's uids go first. If the pair exists but
     * a member is off mike, that slot takes an empty seat when one is available, else the next
     * unused seat. A slot pair with no link takes the next two seats in order.
     */
    private fun placePair(
        usedSeatUids: HashSet<String>,
        uidToDetail: Map<String, MikePosDetail>,
        seats: Array<MikePosDetail?>,
        remain: MutableList<MikePosDetail>,
        seatA: Int,
        uidA: String,
        seatB: Int,
        uidB: String
    ) {
        val a = normUid(uidA)
        val b = normUid(uidB)
        val hasBPair = a.isNotEmpty() || b.isNotEmpty()

        var placedA = false
        var placedB = false

        // 1) 真实 uid 优先占位
        val dA = if (a.isNotEmpty()) uidToDetail[a] else null
        val dB = if (b.isNotEmpty()) uidToDetail[b] else null

        // A uid already placed in another slot is not placed again, which leaves this slot for the
        // fill step.
        if (dA != null && !usedSeatUids.contains(a)) {
            placeAt(seats, usedSeatUids, seatA, dA, "REAL uidA=$a")
            placedA = true
        }
        if (dB != null && !usedSeatUids.contains(b)) {
            placeAt(seats, usedSeatUids, seatB, dB, "REAL uidB=$b")
            placedB = true
        }

        // 2) 只要有“关系对”，就补齐对应空位（谁空补谁）
        if (hasBPair) {
            if (!placedA) {
                // Prefers a seat with no uid, so a pair slot does not pull in an unrelated user.
                // For example, pair [u3, u9] with u9 off mike puts u3 on slot A and the first
                // empty seat on slot B.
                val fill = takeEmptyMin(remain) ?: takeNextByMikePos(remain, usedSeatUids)
                placeAt(seats, usedSeatUids, seatA, fill, "LINK_FILL_A a=$a")
            }
            if (!placedB) {
                val fill = takeEmptyMin(remain) ?: takeNextByMikePos(remain, usedSeatUids)
                placeAt(seats, usedSeatUids, seatB, fill, "LINK_FILL_B b=$b")
            }
            return
        }

        // 3) 无关系对：按原顺序补位
        val fillA = takeNextByMikePos(remain, usedSeatUids)
        placeAt(seats, usedSeatUids, seatA, fillA, "UNGROUPED_IN_ORDER_A")
        val fillB = takeNextByMikePos(remain, usedSeatUids)
        placeAt(seats, usedSeatUids, seatB, fillB, "UNGROUPED_IN_ORDER_B")
    }

    private fun takeEmptyMin(remain: MutableList<MikePosDetail>): MikePosDetail? {
        // Removes and returns the first remain entry without a uid, or null when every remaining
        // seat is occupied.
        val idx = remain.indexOfFirst { normUid(it.uid).isEmpty() }
        return if (idx >= 0) remain.removeAt(idx) else null
    }

    private fun takeNextByMikePos(
        remain: MutableList<MikePosDetail>,
        usedSeatUids: MutableSet<String>
    ): MikePosDetail? {
        // Entries whose uid is already seated are removed from remain as they are skipped, so they
        // are not considered again.
        while (remain.isNotEmpty()) {
            val d = remain.removeAt(0)
            val u = normUid(d.uid)
            if (u.isEmpty() || !usedSeatUids.contains(u)) return d
        }
        return null
    }

    // 基于当前 seats 生成布局（按位处理，不做归一化）
    private fun toLayoutListFromSeats(seats: Array<MikePosDetail?>): List<MikeLayoutConfig> {
        // Always produces six entries: seatId is the detail's own mikePos, index is the slot
        // number 1..6, and a blank uid or name becomes null.
        val list = ArrayList<MikeLayoutConfig>(6)
        for (i in 0 until 6) {
            val d = seats[i] ?: run {
                val ph = MikePosDetail().apply { mikePos = (i + 1).toString() }
                ph
            }
            val seatId = (d.mikePos).orEmpty()
            val index = (i + 1).toString()
            val uid = d.uid?.trim()?.takeIf { it.isNotEmpty() }
            val usersName = d.name?.trim()?.takeIf { it.isNotEmpty() }
            list.add(MikeLayoutConfig(seatId, index, uid, usersName))
        }
        return list
    }

    //判断是否为第一阶段
    fun isFlow1(): Boolean {
        return mXiangQin?.flow?.index == 1
    }

    //判断是否为第二阶段及之后
    fun isFlow2(): Boolean {
        // Elvis binds tighter than >=, so this reads (index ?: 1) >= 2. No session counts as stage
        // 1 and gives false.
        return mXiangQin?.flow?.index ?: 1 >= 2
    }

    /**
     * 绑定房间
     * @param roomInfo 房间信息
     * @return 本次绑定的版本号，用于后续 onDestroy(callerVersion) 判断是否仍为当前绑定
     */
    fun bind(roomInfo: RoomInfo): Long {
        // Versions come from a counter that only grows, so each bind can be told apart in
        // onDestroy.
        val version = versionGen.incrementAndGet()
        // 换房前重置旧房间模式
        resetCurrentRoomModel()
        currentVersion = version
        isShuttingDown = false
        boundRoomId = roomInfo.roomId
        // Runs before mRoomInfo is replaced. Rebinding the same room keeps the BaoTa status and
        // countdown, while a new room clears them.
        prepareBaoTaForRoom(roomInfo.roomId)
        mRoomInfo = roomInfo
        // The model was reset to -1 above, so this call always sees a change and pushes the new
        // mode to LiveRoomHolder, even when the old room had the same mode.
        setMCurrentRoomModel(if (roomInfo.pkEntity != null) mPkModel else mDefaultModel)

        roomInfo.pkEntity?.let {
            // Only a positive flow index is posted to the view model.
            if (it.getFlowIndex() > 0) getMChatViewModel()?.pkStatusChange?.value = it.getFlowIndex()
        }
        return version
    }

    private fun getCoBrandingList(): List<GuanMingItem>? {

        // The list is cached only once parsing yields one; a null result is stored as null and
        // read again on the next call.
        if (mCoBrandingGiftIdL != null) return mCoBrandingGiftIdL

        val giftList =
            GsonUtils.jsonToObj(
                MmkvHelper.getString(" params_gift_guan_ming"),
                GuanMingBean::class.java
            )?.l
        mCoBrandingGiftIdL = giftList

        return mCoBrandingGiftIdL
    }

    /**
     * 是否有个人粉房包塔
     */
    fun hasBaoTaGift(): Boolean = AppStringUtils.isNotEmpty(mActiveStatus?.backgroundUrl)

    /**
     * 是否是个人粉房包塔礼物
     */
    fun isBaoTaGift(giftId: String?): Boolean {
        if (giftId.isNullOrEmpty()) return false
        val bt = mActiveStatus ?: return false
        // False when there is no status or the status has no gift id list.
        return bt.giftIdL?.any { it == giftId } == true
    }

    /**
     * 是否是包塔房间
     */
    fun isBaoTaRoom(roomId: String?): Boolean {
        // A null or blank id is never a BaoTa room, even when no BaoTa room is set.
        return !roomId.isNullOrBlank() && roomId == baoTaRoomId
    }

    private fun resetCurrentRoomModel() {
        setMCurrentRoomModel(-1)
    }

    private fun setMChatViewModel(mChatViewModel: ChatViewModel?) {
        chatViewModelRef = mChatViewModel?.let { WeakReference(it) }
    }

    private fun setMCurrentRoomModel(mCurrentRoomModel: Int) {
        // Only real changes are applied. -1, or any value other than the two modes, is stored
        // without touching LiveRoomHolder.
        if (this.mCurrentRoomModel != mCurrentRoomModel) {
            this.mCurrentRoomModel = mCurrentRoomModel
            if (mCurrentRoomModel == mDefaultModel) {
                LiveRoomHolder.setModel(false)
            } else if (mCurrentRoomModel == mPkModel) {
                LiveRoomHolder.setModel(true)
            }
        }
    }

    /**
     * Stores the status without starting the countdown or posting RoomBaoTaEvent, unlike
     * setRoomBaoTa.
     */
    fun setPersonRoomBaoTa(r: ActiveStatus?) {
        this.mActiveStatus = r
    }

    fun showLog(log: String) {
    }

    /**
     * 是否是周榜礼物（礼物ID列表读取后缓存）
     */
    fun isWeekRankGift(giftId: String?): Boolean {
        if (giftId.isNullOrEmpty()) return false

        // Once a list is cached, lookups use it without reading MMKV again.
        mGiftIdL?.let {
            return it.any { g -> giftId == g }
        }

        GsonUtils.jsonToObj(
            MmkvHelper.getString(" params_week_rank_config"),
            WeekRankConfigBean::class.java
        )?.let {
            // A config without cfg or giftIdL leaves the cache null, so the next call parses
            // again.
            mGiftIdL = it.cfg?.giftIdL
            // 配置读取成功，直接判断返回
            return mGiftIdL?.any { g -> giftId == g } ?: false
        }

        return false
    }

    private fun refreshUserInfoAndLogin() {
        val uid = UserUtils.getUserInfo().uid
        getMChatViewModel()?.getMyUserInfo(
            uid,
            onSuccess = { loginAfterRefresh() },
            onError = { loginAfterRefresh() })
    }

    private fun loginAfterRefresh() {
        // The flag marks this login as the retry after a refresh, so doBizLogin will not start
        // another refresh if it fails. try/finally clears it even when doBizLogin throws.
        isLoginAfterRefresh = true
        try {
            doBizLogin()
        } finally {
            isLoginAfterRefresh = false
        }
    }

    fun doBizLogin() {
        val uid = UserUtils.getUserInfo().uid
        val token = ImTokenManager.getLatestToken(uid)

        // Without a uid or token there is nothing to log in with, so user info is fetched and
        // doBizLogin is retried once from its callbacks.
        if (uid.isEmpty() || token.isEmpty()) {
            isLoggingIn = false
            if (!isLoginAfterRefresh) refreshUserInfoAndLogin()
            return
        }

        // 登录前检查：Passport 中的 uid 必须与当前登录用户一致，否则跳过本次登录。
        var passportUid = ""
        try {
            // Any exception leaves passportUid empty, which skips the uid comparison below.
            passportUid = PassportManager.getService(PassportInfoService::class).getUid().toString()
        } catch (e: Exception) {
            // 忽略：获取失败时不影响登录
        }
        // A passport already holding a different uid is left alone; for example, passport uid 42
        // while the current user is 57 ends here.
        if (passportUid.isNotEmpty() && passportUid != uid) {
            LogUtils.e("IM_ROOM", "doBizLogin skip: passport uid=$passportUid, want=$uid")
            isLoggingIn = false
            return
        }

        try {
            PassportManager.getService(PassportBizService::class)
                .login(PassportInfo(token, uid, uid))
            LogUtils.d("IM_ROOM", "doBizLogin success, uid: $uid")
        } catch (e: Exception) {
            LogUtils.e("IM_ROOM", "doBizLogin failed: ${e.message}")
            // A failed login clears isLoggingIn and, unless this was already the retry, refreshes
            // user info and tries once more.
            isLoggingIn = false
            if (!isLoginAfterRefresh) refreshUserInfoAndLogin()
        }
    }

    fun getGuanMingItem(giftId: String?): GuanMingItem? {
        if (giftId.isNullOrEmpty()) return null
        // Returns the first item whose gift id matches. An empty id, or no list, returns null.
        getCoBrandingList()?.forEach {
            if (giftId == it.gift?.giftId) {
                return it
            }
        }
        return null
    }

    fun isCoBranding(giftId: String?): Boolean {

        if (giftId.isNullOrEmpty()) return false

        return getCoBrandingList()?.any { giftId == it.gift?.giftId } == true
    }


    fun setRoomBaoTa(a: ActiveStatus?) {
        this.mActiveStatus = a

        // Starts or restarts the countdown from the new status's duration, which is 0 when the
        // status is null, then notifies EventBus subscribers.
        ActivityCountdownCenter.startOrUpdate(getBaoTaDuration())
        EventBus.getDefault().post(RoomBaoTaEvent())
    }

    /**
     * 准备包塔数据
     */
    fun prepareBaoTaForRoom(roomId: String?) {
        // Blank ids are stored as null. Calling again with the same room returns without touching
        // the status, so the countdown keeps running.
        val newBaoTaRoomId = if (roomId.isNullOrBlank()) null else roomId

        if (this.baoTaRoomId == newBaoTaRoomId) {
            return
        }
        this.baoTaRoomId = newBaoTaRoomId
        this.mActiveStatus = null
        ActivityCountdownCenter.stop()
    }

    /**
     * 更新包塔倒计时
     */
    fun updateRoomBaoTa(a: ActiveStatus?): Boolean {
        // 不存在包塔数据或没有包塔礼物
        if (mActiveStatus == null || a == null || !hasBaoTaGift()) {
            return false
        }

        // 同步包塔时长
        mActiveStatus?.duration = a.duration
        // Only the duration is copied from the update, and the other fields of the stored status
        // are kept. An "end" status stops the countdown; any other status restarts it from the new
        // duration.
        if (a.status == "end") {
            ActivityCountdownCenter.stop()
        } else {
            ActivityCountdownCenter.startOrUpdate(getBaoTaDuration())
        }
        EventBus.getDefault().post(RoomBaoTaEvent())

        return true
    }

    /**
     * 判断当前房间是否有组队信息
     */
    fun hasLinkTeam(): Boolean {
        val linkingList = getXiangQinFlow()?.link
        if (linkingList.isNullOrEmpty()) return false
        // True when any link value is positive; null values are skipped before the non-null
        // assertion.
        return linkingList.any { it.value != null && it.value!! > 0 }
    }

    fun getRoomInfo(): RoomInfo? {
        return mRoomInfo
    }

    fun setRoomInfo(roomInfo: RoomInfo?, isCreat: Boolean? = false) {
        // isCreat with a room goes through bind and gets a new version. Otherwise the room is
        // swapped in without touching the version, the shutdown flag or the BaoTa state.
        if (isCreat == true && roomInfo != null) {
            bind(roomInfo)
            return
        }
        mRoomInfo = roomInfo
        // A null room clears mRoomInfo but leaves the current model unchanged.
        if (roomInfo == null) return
        setMCurrentRoomModel(if (roomInfo.pkEntity != null) mPkModel else mDefaultModel)
        roomInfo.pkEntity?.let {
            if (it.getFlowIndex() > 0) getMChatViewModel()?.pkStatusChange?.value = it.getFlowIndex()
        }
    }

    fun setPkEntity(pkEntity: PkEntity?, source: String) {
        // Ignored after onDestroy until bind or setChatViewModel runs. Without a bound room the
        // entity is dropped, but the model still switches.
        if (isShuttingDown) return
        mRoomInfo?.pkEntity = pkEntity
        setMCurrentRoomModel(if (pkEntity != null) mPkModel else mDefaultModel)
    }

    /**
     * 判断当前用户是否已有组队
     */
    fun hasSelfInTeam(): Boolean {
        val uid = UserUtils.getUserInfo().uid
        val teams = getXiangQinFlow()?.team
        // Membership is checked against uidL, not member.
        return teams?.any { it.uidL?.contains(uid) == true } ?: false
    }

    /**
     * 判断当前用户组队是否有团队奖励
     */
    fun hasSelfInTeamReward(): Boolean {
        val uid = UserUtils.getUserInfo().uid
        val team = getXiangQinFlow()?.team ?: return false
        // 获取奖励列表
        val rewardList = getXiangQin()?.reward ?: emptyList()
        // Team membership and a positive-level reward range must both hold for the same team, with
        // the uid matched in uidL.
        return team.any {
            val containsUid = it.uidL?.contains(uid) ?: false
            val v = it.value ?: 0L
            val hasReward = rewardList.any { r -> r.rewardLevel > 0 && v >= r.min && v < r.max }
            containsUid && hasReward
        }
    }

}
