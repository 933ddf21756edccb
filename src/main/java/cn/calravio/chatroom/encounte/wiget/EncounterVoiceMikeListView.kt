/*
 * Shows six VoiceMikeView seats arranged around the central isLanderView, keeps its own six-slot
 * copy of the seat data, and moves seats by swapping ConstraintLayout anchors and then animating a
 * translation. setList and updateList copy the data and call update(). The first update goes
 * through initLayoutForDevice and applyDefaultLayout, which queues normalModelRunnable through
 * setNormalModel; that runnable sets isInit and, 300 ms later, heartbeatRunnable. Once isInit is
 * set, update either takes the normal heartbeat path or applies a team layout from a list of
 * MikeLayoutConfig. posViewMap, basePosY and mLastMikeLayoutConfig carry results from layout
 * passes into the heartbeat and translation code, and onDestory clears the data and cancels the
 * handler runnables.
 */
package cn.calravio.chatroom.encounte.wiget

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleEncounterroomVoiceMikeListBinding
import cn.calravio.chatroom.encounte.EncounterLayoutSize
import cn.calravio.chatroom.encounte.bean.MikeLayoutConfig
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.XiangQinLink
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.pk.VoiceMikeView
import cn.calravio.common.utils.AppInfoUtils

import com.blankj.utilcode.util.ScreenUtils

import kotlin.math.abs
import kotlin.math.max

import unnamed.setTextToDinABold

/**
 * A seat's index in mViewList and _dataList is fixed. The position it shows (1..6) is chosen
 * separately by the layout code and only decides its constraints and translation.
 */
class EncounterVoiceMikeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated without attaching; the init block adds the root once, so every binding view lives
     * inside this FrameLayout.
     */
    private val binding: ModuleEncounterroomVoiceMikeListBinding =
        ModuleEncounterroomVoiceMikeListBinding.inflate(
            LayoutInflater.from(context), this, false
        )

    /**
     * Index i of this list always pairs with _dataList[i]; setList, updateList and the notify
     * methods rely on that pairing.
     */
    internal val mViewList: List<VoiceMikeView> by lazy {
        listOf(
            binding.mikeView1,
            binding.mikeView2,
            binding.mikeView3,
            binding.mikeView4,
            binding.mikeView5,
            binding.mikeView6
        )
    }
    /**
     * Read once at construction, so a change in device class is not picked up until the view is
     * rebuilt.
     */
    private val isRealyTablet = AppInfoUtils.isRealyTablet()

    /**
     * The setter replaces each seat's click handler. The handler looks up _dataList when the click
     * happens, so it reports the current item and does nothing for an index with no item, for
     * example after onDestory has emptied the list. Setting null still installs handlers, but they
     * invoke nothing.
     */
    var mOnItemClickListener: ((index: Int, item: MikePosDetail) -> Unit)? = null
        set(value) {
            mViewList.forEachIndexed { index, voiceMikeView ->
                voiceMikeView.mItemClickListener = { _, _ ->
                    _dataList.getOrNull(index)?.let { item ->
                        value?.invoke(index, item)
                    }
                }
            }
            field = value
        }

    /**
     * Calls the listener twice: on the next loop pass, and again 260 ms later, after the 220 ms
     * seat animations started in the same pass would have ended, so listeners also see the settled
     * bounds.
     */
    internal fun notifyContentBoundsChanged() {
        binding.root.post { onContentBoundsChanged?.invoke() }
        binding.root.postDelayed({ onContentBoundsChanged?.invoke() }, 260L)
    }

    fun getTopMargin(): Int {
        // mAddTopMargin is 0 until initLayoutForDevice has run, so an earlier call returns only
        // the first two terms.
        return hwOffsetV2(80) + hwOffsetV2(200) + mAddTopMargin
    }

    fun getViewList(): List<VoiceMikeView> {
        return mViewList
    }

    /**
     * Always six slots while the view is live; mDataList returns this same list as a read-only
     * List, not a copy.
     */
    private val _dataList: MutableList<MikePosDetail> = MutableList(6) { MikePosDetail() }
    val mDataList: List<MikePosDetail> get() = _dataList
    /**
     * Filled only by applyMikeLayout and applyV2DefaultPositions;
     * updateHeartbeatConnectionPosition reads positions 1, 6, 3 and 4 from it and skips a pair
     * when either view is missing.
     */
    private val posViewMap = LinkedHashMap<Int, VoiceMikeView>()
    /**
     * Baseline Y per position, recorded once after the default layout and read by
     * computeFinalTranslation in V2 mode.
     */
    private val basePosY = LinkedHashMap<Int, Float>()
    /**
     * Last applied layout; getGroupUid reads it to decide group membership, and
     * refreshAfterRoomWidthChange applies it again.
     */
    private val mLastMikeLayoutConfig = arrayListOf<MikeLayoutConfig>()

    //    默认布局位置（也用于基准位置录制）
    private val defaultPositions = intArrayOf(1, 2, 3, 4, 5, 6)
    /**
     * Keeps the baseline from being recorded again; only refreshAfterRoomWidthChange resets it.
     */
    private var basePosRecorded = false
    /**
     * Set from isFlow2 on every update after init, and forced to false by normalModelRunnable
     * before init. It changes the margins for positions 2 and 5, the translation formulas and the
     * heartbeat visibility.
     */
    private var isV2ModelUI = false
    /**
     * Becomes true only inside normalModelRunnable, so until that first run, every update takes
     * the init branch.
     */
    private var isInit = false
    /**
     * True while an updateHeartbeatConnectionPosition call is posted and not yet run.
     */
    private var pendingUpdatePos = false

    init {
        addView(binding.root)
    }

    private var mAddTopMargin = 0

    /** 内容可见范围可能变化时回调 */
    var onContentBoundsChanged: (() -> Unit)? = null

    /**
     * Holds normalModelRunnable and heartbeatRunnable so that onDestory can remove them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    fun setList(list: MutableList<MikePosDetail>) {
        // onDestory empties _dataList, so the six slots are put back before indexing.
        while (_dataList.size < mViewList.size) {
            _dataList.add(MikePosDetail())
        }
        // Copies at most six items: a list of 4 fills slots 0..3 and the loop below resets slots 4
        // and 5 to an empty MikePosDetail. Items past the sixth are ignored.
        var index = 0
        while (index < list.size && index < mViewList.size) {
            // Stores a copy, so later changes to the caller's item objects do not reach the stored
            // slot.
            _dataList[index] = list[index].copy()
            mViewList[index].setMikeData(mDataList[index], index)
            index++
        }
        if (index < mViewList.size) {
            for (i in index until mViewList.size) {
                _dataList[i] = MikePosDetail()
                mViewList[i].setMikeData(mDataList[i], i)
            }
        }
        // Runs after every slot has been rebound, so the layout sees the complete new data.
        update()
    }

    fun update() {
        // Before the first normalModelRunnable run, the layout is not computed here;
        // applyDefaultLayout schedules the first render itself.
        if (!isInit) {
            //        初始化心跳UI
            initLayoutForDevice()
            applyDefaultLayout()
            return
        }
        isV2ModelUI =
            ChatVoiceManager.isFlow2()
        // In flow1, only links whose two members both sit on a seat are used; otherwise the team
        // list of the current flow is used, and a missing list is treated as empty.
        val linkList = if (ChatVoiceManager.isFlow1()) getIndex1Link()
        else ChatVoiceManager.getXiangQinFlow()?.team
        val layoutConfig = ChatVoiceManager.buildMikeLayoutByLinks(mDataList, linkList ?: emptyList())
        mLastMikeLayoutConfig.clear()
        // Stored before it is applied, so getGroupUid and a later width refresh see this layout.
        mLastMikeLayoutConfig.addAll(layoutConfig)

        if (ChatVoiceManager.isFlow1()) {
            // The normal path is delayed by 300 ms in setNormalModel, and the heartbeat values
            // follow another 300 ms after it is applied.
            setNormalModel(layoutConfig)
        } else {
            //       直接隐藏底部图层
            hidHeartbeat()
            //       重新布局
            applyMikeLayout(mLastMikeLayoutConfig)
            //       设置组数 更新徽章数值
            setTeamGroupValue()
        }
        //        更新底部图层
        binding.isLanderView.updateSmallLoveBackground()
    }

    /** 根据麦位信息配置应用布局并刷新麦位视图 */
    private fun applyMikeLayout(config: List<MikeLayoutConfig>) {
        // Identity mapping: index i falls back to position i + 1.
        val seatPositions = intArrayOf(1, 2, 3, 4, 5, 6)

        if (config.isEmpty()) {
            // With no config, V2 gets the fixed 1..6 order with animation, while the other mode
            // gets the unanimated default layout.
            if (isV2ModelUI) {
                applyV2DefaultPositions()
            } else {
                applyDefaultLayout()
            }
            return
        }

        // Maps uid to position, dropping entries with a blank uid, a non-numeric position or a
        // position outside 1..6. For a duplicate uid, the later entry wins. Example: (a,"2"), ("
        // ","3"), (b,"9") gives {a=2}.
        val layoutMap =
            config
                .mapNotNull { item ->
                    val uid = item.uid?.trim()
                    val pos = item.position?.toIntOrNull()
                    if (uid.isNullOrEmpty() || pos == null || pos !in 1..6) null else uid to pos
                }.toMap()

        // Outside V2, a config that yields no usable uid falls back to the default layout.
        if (!isV2ModelUI && layoutMap.isEmpty()) {
            applyDefaultLayout()
            return
        }

        // Non-null only in V2 when no uid mapping exists but some entry carries a numeric
        // position.
        val positionOnlyTargets = buildPosOnlyTargetsIfNeeded(config, layoutMap)

        // x and y include the current translation, so each seat can start its animation from where
        // it is drawn now, even after its anchors change.
        val oldTranslations =
            mViewList.associateWith { view -> view.x to view.y }


        //     第一阶段：确定每个 view 的目标位置
        val targetPosList =
            IntArray(mViewList.size) { index ->
                val uid = mDataList.getOrNull(index)?.uid?.trim().orEmpty()
                // A seated uid with a non-empty map uses its mapped position, or index + 1 if the
                // uid is not in the map. A slot without a uid also ends up at index + 1 unless
                // position-only targets exist. Example: an empty map with no position-only targets
                // sends index 3 to position 4.
                val target =
                    when {
                        uid.isNotEmpty() && layoutMap.isNotEmpty() -> layoutMap[uid]
                        positionOnlyTargets != null -> positionOnlyTargets.getOrNull(index)
                        else -> seatPositions.getOrNull(index)
                    } ?: (index + 1)
                target.coerceIn(1, 6)
            }

        //      第二阶段：分配最终位置
        //      规则：
        //      1. 有 uid 只按 uid 配置
        //      2. 有 uid 的成员优先占用目标位置
        //      3. 没 uid 的成员只能填空位
        val finalPosList = IntArray(mViewList.size) { -1 }
        // Size 7 so positions 1..6 index directly; slot 0 is never used.
        val occupied = BooleanArray(7)

        //        按目标位置分组
        val grouped = Array(7) { mutableListOf<Int>() }
        for (index in mViewList.indices) {
            // Several seats may share a target here; the next loop keeps one seat per position.
            grouped[targetPosList[index].coerceIn(1, 6)].add(index)
        }

        // 3 means the uid is found in the layout map, 2 means a uid that is not in the map, 1
        // means an empty seat.
        fun priority(index: Int): Int {
            val uid = mDataList.getOrNull(index)?.uid?.trim().orEmpty()
            return when {
                uid.isNotEmpty() && layoutMap.containsKey(uid) -> 3
                uid.isNotEmpty() -> 2
                else -> 1
            }
        }

        for (pos in 1..6) {
            val group = grouped[pos]
            if (group.isEmpty()) continue

            // Highest priority wins. Among equal priorities, the descending index order makes the
            // lowest index the maximum. Example: group [0, 3], both priority 3, gives the position
            // to index 0.
            val winner = group.maxWith(compareBy<Int> { priority(it) }.thenByDescending { it })
            finalPosList[winner] = pos
            occupied[pos] = true
        }

        // Tries the seat's target, then its index-based fallback, then the lowest free position.
        // The final return is reached only when all six are taken.
        fun pickFreePos(target: Int, fallback: Int): Int {
            val safeTarget = target.coerceIn(1, 6)
            if (!occupied[safeTarget]) return safeTarget

            val safeFallback = fallback.coerceIn(1, 6)
            if (!occupied[safeFallback]) return safeFallback

            for (pos in 1..6) {
                if (!occupied[pos]) return pos
            }

            return safeFallback
        }

        //        分配后保险处理：还没定位置的统一塞到空位
        for (index in finalPosList.indices) {
            // Only the losers of the grouping step reach pickFreePos.
            if (finalPosList[index] != -1) continue

            // Example: indexes 0 and 1 both target 2 and index 0 wins. Index 1 finds 2 taken, and
            // its fallback (1 + 1 = 2) is also taken, so it gets the lowest free position.
            finalPosList[index] =
                pickFreePos(
                    target = targetPosList[index],
                    fallback = seatPositions.getOrNull(index) ?: (index + 1)
                )
            // Marked immediately so that a later loser cannot get the same position.
            occupied[finalPosList[index]] = true
        }

        //        应用最终位置
        mViewList.forEachIndexed { index, view ->
            val targetPos = finalPosList.getOrNull(index)?.takeIf { it in 1..6 } ?: (seatPositions.getOrNull(index) ?: 1)

            // Anchors change now, but the visible move happens in the pre-draw block below, after
            // the new left and top are known.
            applyConstraintsForPosition(view, targetPos)
            view.updateMaiWeiNum(targetPos)
        }

        // Rebuilt from scratch so that no position keeps a view that has moved away.
        posViewMap.clear()
        mViewList.forEachIndexed { index, view ->
            val pos = finalPosList.getOrNull(index)
            if (pos != null && pos in 1..6) {
                posViewMap[pos] = view
            }
        }

        binding.root.requestLayout()

        // Runs after the next layout pass, so left, top and the measured sizes read by
        // computeFinalTranslation already reflect the new constraints.
        binding.root.doOnPreDraw {
            mViewList.forEachIndexed { index, view ->
                val targetPos = finalPosList.getOrNull(index)?.takeIf { it in 1..6 } ?: return@forEachIndexed
                val (finalDx, finalDy) = computeFinalTranslation(view, targetPos)
                val (oldX, oldY) = oldTranslations[view] ?: (view.x to view.y)
                // 约束已变更，先让麦位停在原来的位置，再平移到目标位置
                view.animate().cancel()
                // Cancelling first stops a running animation from overwriting these values.
                // Example: the old x is 100 and the new left is 40, so translationX becomes 60 and
                // the seat stays visually in place before it animates to finalDx.
                view.translationX = oldX - view.left
                view.translationY = oldY - view.top
                view.animate()
                    .translationX(finalDx)
                    .translationY(finalDy)
                    .setDuration(220L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            // Sent after the animations start, so the delayed second callback arrives once they
            // have ended.
            notifyContentBoundsChanged()
        }
    }

    /** V2 默认位置：按 1~6 顺序摆放麦位 */
    private fun applyV2DefaultPositions() {
        // Index i always gets position i + 1, regardless of seat data.
        val seatPositions = intArrayOf(1, 2, 3, 4, 5, 6)

        // Same start-from-current-place animation as in applyMikeLayout.
        val oldTranslations =
            mViewList.associateWith { view -> view.x to view.y }

        mViewList.forEachIndexed { index, view ->
            val targetPos = seatPositions[index]

            applyConstraintsForPosition(view, targetPos)
            view.updateMaiWeiNum(targetPos)
        }

        // Every position 1..6 maps to a view after this reset, so both heartbeat pairs can be
        // placed.
        posViewMap.clear()

        mViewList.forEachIndexed { index, view ->
            posViewMap[seatPositions[index]] = view
        }

        binding.root.requestLayout()

        binding.root.doOnPreDraw {
            mViewList.forEachIndexed { index, view ->
                val targetPos = seatPositions.getOrNull(index) ?: return@forEachIndexed
                val (finalDx, finalDy) = computeFinalTranslation(view, targetPos)
                val (oldX, oldY) = oldTranslations[view] ?: (view.x to view.y)
                // 约束已变更，先让麦位停在原来的位置，再平移到目标位置
                view.animate().cancel()
                view.translationX = oldX - view.left
                view.translationY = oldY - view.top
                view.animate()
                    .translationX(finalDx)
                    .translationY(finalDy)
                    .setDuration(220L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            notifyContentBoundsChanged()
        }
    }

    private fun buildPosOnlyTargetsIfNeeded(
        config: List<MikeLayoutConfig>,
        layoutMap: Map<String, Int>
    ): IntArray? {
        // Outside V2, or when uids already decide placement, the caller uses other targets.
        if (!isV2ModelUI) return null
        if (layoutMap.isNotEmpty()) return null

        val hasPosition = config.any { it.position?.toIntOrNull() != null }
        if (!hasPosition) return null

        // Index i takes config[i]'s position when it is in 1..6, otherwise i + 1. Example:
        // positions "3" and null give [3, 2, 3, 4, 5, 6], and the clash at 3 is settled by the
        // grouping step.
        return IntArray(mViewList.size) { index ->
            val pos = config.getOrNull(index)?.position?.toIntOrNull()
            pos?.takeIf { it in 1..6 } ?: (index + 1)
        }
    }

    /** 根据位置为麦位设置相对心动组件的约束 */
    private fun applyConstraintsForPosition(
        view: VoiceMikeView,
        position: Int
    ) {
        // The cast requires every seat view to be a direct child of a ConstraintLayout.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams

        // Clears the anchors left by the previous position, so that only the ones set below apply.
        resetAllConstraints(lp)

        val centerId = binding.isLanderView.id

        val hadjust = hwOffsetV2(4)
        val hadjust20 = hwOffsetV2(20)

        // Positions 1 and 6 get the same anchors, and so do 3 and 4. They sit on top of each other
        // until computeFinalTranslation moves them apart.
        when (position) {
            //位置1 或者6 上方居中
            1, 6 -> {
                lp.startToStart = centerId
                lp.endToEnd = centerId
                lp.bottomToTop = centerId
                lp.horizontalBias = 0.5f
            }

            //            位置2 左上，V2 模式下 top 间距大一点
            2 -> {
                lp.startToStart = centerId
                lp.topToTop = centerId

                lp.marginStart = hadjust
                // Only in V2 do positions 2 and 5 get the extra top margin; other positions leave
                // topMargin unchanged.
                lp.topMargin =
                    if (!isV2ModelUI) 0
                    else hadjust20

            }

            //            位置3 4 下方 水平居中
            3, 4 -> {
                lp.startToStart = centerId
                lp.endToEnd = centerId
                lp.topToBottom = centerId

                lp.horizontalBias = 0.5f
            }

            //            位置5  右上，V2 模式下 top 间距大一点
            5 -> {
                lp.endToEnd = centerId
                lp.topToTop = centerId
                lp.marginEnd = hadjust
                lp.topMargin =
                    if (!isV2ModelUI) 0
                    else hadjust20

            }
        }

        view.layoutParams = lp
    }


    /**
     * Puts every seat at its default position without animation and does not touch posViewMap.
     */
    private fun applyDefaultLayout() {
        mViewList.forEachIndexed { index, view ->
            defaultPositions.getOrNull(index)?.let { pos ->
                placeMike(view, pos, animate = false)
                view.updateMaiWeiNum(pos)
            }
        }
        binding.root.requestLayout()

        notifyContentBoundsChanged()


        // Posted so that view.y and the lander height come from a finished layout; the flag makes
        // the baseline a one-time recording.
        binding.root.post {
            if (basePosRecorded) return@post
            basePosRecorded = true

            basePosY.clear()

            // The floor of 1 keeps the math defined if the lander has not been measured yet.
            val groupHeight = max(binding.isLanderView.height.toFloat(), 1f)

            mViewList.forEachIndexed { index, view ->
                val position = defaultPositions.getOrNull(index) ?: return@forEachIndexed

                // Example: a group height of 200 moves positions 3 and 4 by -86, positions 1 and 6
                // by +24, and positions 2 and 5 by +18 before extraDy is added.
                val increaseY: Float = when (position) {
                    1, 6 -> +0.12f * groupHeight
                    2, 5 -> +0.09f * groupHeight
                    3, 4 -> -0.43f * groupHeight
                    else -> 0f
                }

                val (_, extraDy) = padExtraOffsetFor(position)
                basePosY[position] = view.y + increaseY + extraDy
            }
        }

        // 尚未初始化时，执行首次 Normal 模式的渲染
        if (!isInit) {
            // Until init, every call schedules the first normal render, and setNormalModel keeps
            // only the latest one.
            val xiangQinFlow = ChatVoiceManager.getXiangQinFlow()
            val link =
                if (ChatVoiceManager.isFlow1()) getIndex1Link()
                else xiangQinFlow?.team
            setNormalModel(
                ChatVoiceManager.buildMikeLayoutByLinks(
                    mDataList,
                    link ?: emptyList()
                )
            )
        }
    }

    private fun approx(scale: Float, target: Float): Boolean {
        // Tolerance of 0.02 on the width scale, so 1.45 matches 1.44 but 1.47 does not.
        return abs(scale - target) < 0.02f
    }

    /**
     * 计算 pad 上心动组件根据不同设备对应的 top margin 值
     */
    private fun calcLanderTopMargin(isEmulatorTablet: Boolean, scaleW: Float): Int {
        // scaleW is the screen width divided by LAYOUT_SCALE_CONDITION. Example: a width of 540
        // gives 1.44, which picks 120 before scaling. Devices other than emulator tablets always
        // get 64.
        if (!isEmulatorTablet) return hwOffsetV2(64)

        val margin = when {
            approx(scaleW, 1.44f) -> 120
            approx(scaleW, 1.92f) -> 120
            approx(scaleW, 2.4f) -> 120
            approx(scaleW, 2.112f) -> 160
            approx(scaleW, 2.304f) -> 200
            approx(scaleW, 2.88f) -> 150
            approx(scaleW, 3.84f) -> 280
            else -> 70
        }

        return hwOffsetV2(margin)
    }

    private fun setTeamGroupValue() {
        val teamValue = ChatVoiceManager.getTeamValue()
        // The three values update, in order, the value and tip views of groups 1, 2 and 3.
        val (aValue, bValue, cValue) = teamValue
        updateGroupValue(aValue, binding.tvEncoubter1GroupValue, binding.tvEncoubter1GroupNextValue)
        updateGroupValue(bValue, binding.tvEncoubter2GroupValue, binding.tvEncoubter2GroupNextValue)
        updateGroupValue(cValue, binding.tvEncoubter3GroupValue, binding.tvEncoubter3GroupNextValue)
    }

    private fun updateGroupValue(addValue: Long, tv: TextView, tipTextView: TextView) {
        tv.setTextToDinABold(addValue.toString())
        // A value of zero or less hides the tip with INVISIBLE, which keeps its space, and clears
        // its text.
        if (addValue <= 0) {
            tipTextView.visibility = INVISIBLE
            tipTextView.text = ""
            return
        }
        val rewardTip = ChatVoiceManager.getRewardTip(addValue)
        // The tip is shown only below the max level and only with non-blank text.
        val showTip = !rewardTip.isMaxLevel && rewardTip.tip.isNotBlank()
        tipTextView.visibility =
            if (showTip) VISIBLE else INVISIBLE
        tipTextView.text =
            if (showTip) rewardTip.tip else ""
    }

    private fun hidHeartbeat() {
        // The overlays are reset when the bottom value is showing or when in V2. The group seat
        // container is then shown only in V2.
        if (binding.tvBottompHeartbeatValue.visibility == VISIBLE || isV2ModelUI) {
            binding.isLanderView.setHidWaveDrawable()
            binding.tvBottompHeartbeatValue.visibility = GONE
            binding.tvTopHeartbeatValue.visibility = GONE
            binding.ivBottomHeartbeatConnection.visibility = GONE
            binding.ivTopHeartbeatConnection.visibility = GONE
            binding.isLanderView.setGroupValue(0)
        }

        binding.clHeartbeatGroupSeat.visibility = if (isV2ModelUI) VISIBLE else GONE


    }


    /** 获取当前的连线值 */
    private fun getLinkValue(): Triple<Long, Long, Long> {
        val index1LinkListRaw = getIndex1Link()
        // An empty link list and a null one (no flow) both give all zeros.
        if (index1LinkListRaw != null && index1LinkListRaw.isEmpty()) return Triple(0L, 0L, 0L)
        val index1LinkList =
            index1LinkListRaw?.sortedByDescending { it.value }
        val linkValues = index1LinkList?.map { it.value }

        // Values are sorted in descending order. Example: [5, 20, 8] becomes [20, 8, 5] and the
        // result is Triple(20, 8, 5): largest first, then second, then third, and missing ones
        // become 0.
        val leftGroupValue = linkValues?.getOrNull(1) ?: 0L
        val rightGroupValue = linkValues?.getOrNull(0) ?: 0L
        val topGroupValue = linkValues?.getOrNull(2) ?: 0L

        return Triple(rightGroupValue, leftGroupValue, topGroupValue)
    }

    /** 找到当前的组 */
    private fun getGroupUid(groupIndex: Int): Pair<String, String> {
        // groupIndex 0 reads positions 2 and 5, groupIndex 1 reads positions 1 and 6, and
        // groupIndex 2 reads positions 3 and 4.
        val groupPairs = listOf("2" to "5", "1" to "6", "3" to "4")
        if (groupIndex !in groupPairs.indices) return "" to ""
        val linkCfg = mLastMikeLayoutConfig.filter { !it.position.isNullOrEmpty() }
        // When two configs name the same position, the later one wins; a missing or null uid
        // becomes "".
        val posUid = linkCfg.associate { it.position!! to it.uid }
        val (posA, posB) = groupPairs[groupIndex]
        val uidA = posUid[posA] ?: ""
        val uidB = posUid[posB] ?: ""
        return uidA to uidB
    }

    /** 找到两名成员都在麦上的连线 */
    private fun getIndex1Link(): List<XiangQinLink>? {
        val index0UidList = mutableListOf<String>()
        mDataList.forEach {
            // Only seats with a uid take part; empty seats can never complete a link.
            if (!it.uid.isNullOrEmpty()) {
                index0UidList.add(it.uid ?: "")
            }
        }
        val linkList = ChatVoiceManager.getXiangQinFlow()?.link ?: return null
        val index1LinkList = linkList.filter {
            val uid0 = it.member?.get(0) ?: ""
            // A link is kept only when both members are seated.
            index0UidList.contains(uid0) && index0UidList.contains(it.member?.get(1) ?: "")

        }

        return index1LinkList
    }

    /** 是否是处于CP组  */
    private fun isGroup(groupIndex: Int): Boolean {
        val (firstUid, secondUid) = getGroupUid(groupIndex)
        // A group counts only when both of its positions hold a non-empty uid in the last layout.
        if (firstUid.isEmpty() || secondUid.isEmpty()) return false
        return true
    }

    private fun hwOffsetV2(size: Int): Int {
        // Every size and offset in this class goes through this call or EncounterLayoutSize.stage.
        return EncounterLayoutSize.seat(context, size)
    }

    /** 根据麦位位置给麦位View设置约束，并在布局后平移到目标偏移（可选动画） */
    private fun placeMike(view: VoiceMikeView, position: Int, animate: Boolean) {
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        resetAllConstraints(lp)

        // 使用心动组件作为参照父节点
        val centerId = binding.isLanderView.id

        when (position) {
            1, 6 -> { // 心动组件上方水平居中
                lp.startToStart = centerId
                lp.endToEnd = centerId
                lp.bottomToTop = centerId
                lp.horizontalBias = 0.5f
            }

            2 -> { // 左上  // 偏移量
                lp.startToStart = centerId
                lp.topToTop = centerId
                lp.marginStart = hwOffsetV2(4)
            }

            3, 4 -> { // 心动组件下方水平居中
                lp.startToStart = centerId
                lp.endToEnd = centerId
                lp.topToBottom = centerId
                lp.horizontalBias = 0.5f
            }

            5 -> { // 右上  // 偏移量
                lp.endToEnd = centerId
                lp.topToTop = centerId
                lp.marginEnd = hwOffsetV2(4)
            }
        }

        view.layoutParams = lp

        view.post {
            val (dx0, dy0) = designOffsetNonV2(position, view.width.toFloat(), view.height.toFloat())

            val (extraDx, extraDy) = padExtraOffsetFor(position)

            val finalDx = dx0 + extraDx
            val finalDy = dy0 + extraDy
            if (!animate) {
                // The unanimated path sets the translation directly.
                view.translationX = finalDx
                view.translationY = finalDy
                return@post
            }

            // An animation starts only when the translation actually changes.
            if (view.translationX != finalDx || view.translationY != finalDy) {
                view.animate().cancel()
                view.animate()
                    .translationX(finalDx)
                    .translationY(finalDy)
                    .setDuration(220L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
    }

    /**
     * Clears all eight anchor links and resets the bias. Margins are left as they are.
     */
    private fun resetAllConstraints(lp: ConstraintLayout.LayoutParams) {
        lp.startToStart = ConstraintLayout.LayoutParams.UNSET
        lp.startToEnd = ConstraintLayout.LayoutParams.UNSET
        lp.endToStart = ConstraintLayout.LayoutParams.UNSET
        lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET
        lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
        lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        lp.horizontalBias = 0.5f
    }


    /** 计算当前麦位的最终位移 */
    internal fun computeFinalTranslation(
        view: VoiceMikeView,
        position: Int,
    ): Pair<Float, Float> {
        // Both values are 0 until the view has been measured.
        val width = view.width.toFloat()
        val height = view.height.toFloat()

        // Outside V2, the result is the design offset plus any device-specific pad offset.
        if (!isV2ModelUI) {
            val (baseDx, baseDy) = designOffsetNonV2(position, width, height)
            val (extraDx, extraDy) = padExtraOffsetFor(position)
            return baseDx + extraDx to baseDy + extraDy
        }
        // In V2, seats follow the group seat images whenever those images have been measured.
        computeTeamSeatTranslation(view, position)?.let { return it }

        // 心动组件中心 X
        var dst_x_ux: Float =
            binding.isLanderView.left + binding.isLanderView.width / 2f
        val dst_d_dx = hwOffsetV2(80).toFloat()
        val dst_x_dx = hwOffsetV2(-20).toFloat()
        val hadjust = hwOffsetV2(8).toFloat()
        val hadjust10 = hwOffsetV2(10).toFloat()

        val dst_hadjust = hwOffsetV2(8).toFloat()

        val dst_top_dx = hwOffsetV2(4).toFloat()
        val dst_top_adjust = hwOffsetV2(10).toFloat()


        // Positions 1 and 6 use the baseline of 3, positions 3 and 4 use the baseline of 4, and
        // positions 2 and 5 use the baseline of 1. Each falls back to its own baseline and then to
        // view.top.
        val dst_y_uy =
            when (position) {
                1, 6 -> {
                    (basePosY[3] ?: basePosY[position] ?: view.top.toFloat()) - dst_top_adjust
                }

                3, 4 -> {
                    (basePosY[4] ?: basePosY[position] ?: view.top.toFloat()) - dst_top_adjust
                }

                2, 5 -> {
                    (basePosY[1] ?: basePosY[position] ?: view.top.toFloat()) - hadjust
                }

                else -> {
                    (basePosY[position] ?: view.top.toFloat())
                }
            }
        // Translation is the target minus the laid-out top, so a target equal to top gives 0.
        val dst_y = dst_y_uy - view.top

        // After the width/2 subtraction below, the left edge of position 4 sits at center +
        // hwOffsetV2(80) + hwOffsetV2(10) + hwOffsetV2(-20)/2. The right edge of position 1 sits
        // at exactly the mirrored point left of center.
        when (position) {
            1 -> { // 上 (1) 向左移动
                dst_x_ux -= dst_d_dx + hadjust10 + (dst_x_dx + width) / 2f
            }

            2 -> { // 左上 (2) 向左移动
                dst_x_ux -= (dst_x_dx + width) / 2f - dst_top_dx
            }

            3 -> { // 左下 (3) 向右移动
                dst_x_ux += dst_d_dx + hadjust10 - (dst_x_dx + width) / 2f + dst_hadjust
            }

            4 -> { // 右下 (4) 向右移动
                dst_x_ux += dst_d_dx + hadjust10 + (dst_x_dx + width) / 2f
            }

            5 -> { // 右上 (5) 向右移动
                dst_x_ux += (dst_x_dx + width) / 2f - dst_top_dx
            }

            6 -> { // 下 (6) 向左移动
                dst_x_ux += -dst_d_dx - hadjust10 + (dst_x_dx + width) / 2f - dst_hadjust
            }
        }

        // Turns the computed center into a left edge.
        dst_x_ux -= width / 2f
        val dst_x = dst_x_ux - view.left

        val (v2cx, v2cy) = v2PadExtraOffsetFor(position)
        var cx = dst_x + v2cx
        var cy = dst_y + v2cy

        // Phones that are not a tablet or emulator get small per-position nudges; cx and cy add to
        // any pad offset.
        if (!AppInfoUtils.isTabletOrEmulator()) {
            val v2PosY1 =
                hwOffsetV2(3).toFloat()

            val v2PosY2 =
                hwOffsetV2(4).toFloat()

            val v2PosY3_6 =
                hwOffsetV2(6).toFloat()

            val v2PosY4 =
                hwOffsetV2(5).toFloat()

            val v2PosY5 =
                hwOffsetV2(4).toFloat()

            val v2Ypos3_4: Float =
                hwOffsetV2(2).toFloat()

            cx += when (position) {
                1 -> -v2PosY1
                2 -> -v2PosY2
                3 -> -v2PosY5
                4 -> v2PosY5
                5 -> v2PosY4
                6 -> v2PosY3_6
                else -> 0f
            }

            // This is subtracted, so a positive offset moves the seat up.
            cy -= when (position) {
                1, 2 ,5,6-> v2Ypos3_4
                3, 4 -> v2PosY3_6
                else -> 0f
            }
        }

        return cx to cy
    }


    private fun computeTeamSeatTranslation(
        view: VoiceMikeView,
        position: Int
    ): Pair<Float, Float>? {
        // Positions 2 and 5 use group seat 1, positions 1 and 6 use group seat 2, and positions 3
        // and 4 use group seat 3. -1 puts a seat left of the image center and +1 puts it right of
        // it.
        val (imageView, direction) = when (position) {
            1 -> binding.ivEncoubter2GroupSeat to -1
            2 -> binding.ivEncoubter1GroupSeat to -1
            3 -> binding.ivEncoubter3GroupSeat to -1
            4 -> binding.ivEncoubter3GroupSeat to 1
            5 -> binding.ivEncoubter1GroupSeat to 1
            6 -> binding.ivEncoubter2GroupSeat to 1
            else -> return null
        }

        // 组座位图尚未测量完成时返回 null，改用默认位移计算
        if (imageView.width <= 0 || imageView.height <= 0) return null

        // Screen locations of the image and the root are subtracted to get root-relative
        // coordinates.
        val imagePos = IntArray(2)
        val rootPos = IntArray(2)
        imageView.getLocationOnScreen(imagePos)
        binding.root.getLocationOnScreen(rootPos)

        // Falls back to hwOffsetV2(54) while the head view has no width.
        val headSize = view.mikeHeadView.width.takeIf { it > 0 }
            ?: hwOffsetV2(54)

        // Example: a head of 100 px gives 114, so the two seats of a group center 57 px either
        // side of the image center.
        val teamOffset = headSize * 1.14f

        val targetCenterX = (imagePos[0] - rootPos[0]) + imageView.width / 2f + direction * teamOffset / 2f

        // The top of the seat aligns with the top of the image.
        val targetCenterY = (imagePos[1] - rootPos[1]).toFloat()

        val finalX = targetCenterX - view.width / 2f - view.left

        val finalY = targetCenterY - view.top

        return finalX to finalY
    }

    private fun designOffsetNonV2(
        position: Int,
        width: Float,
        height: Float
    ): Pair<Float, Float> {
        val dx_dst_dx = hwOffsetV2(60).toFloat()
        val dx_dst_dy = hwOffsetV2(25).toFloat()

        val dx_dst_m_dx = hwOffsetV2(25).toFloat()

        val dx_dst_h_dy = hwOffsetV2(62).toFloat()

        val dx_dst_j_dy = hwOffsetV2(62).toFloat()

        val dx_deveation_k = hwOffsetV2(15).toFloat()

        val dx_deveation_n = hwOffsetV2(15).toFloat()

        // Positions 2 and 5 scale with the seat width; a width of 160 gives a shift of 50 px to
        // either side. The other positions use fixed scaled offsets.
        var (dx, dy) =
            when (position) {
                1 -> -dx_dst_dx to +dx_dst_dy
                2 -> -width / 3.2f to dx_deveation_k
                3 -> -dx_dst_dx to -dx_dst_h_dy
                4 -> dx_dst_dx to -dx_dst_j_dy
                5 -> width / 3.2f to dx_deveation_n
                6 -> dx_dst_dx to +dx_dst_m_dx
                else -> 0f to 0f
            }

        val dy_dx_1_6 = hwOffsetV2(5).toFloat()
        val dy_dx_3_4 = hwOffsetV2(10).toFloat()

        // Positions 1, 6, 3 and 4 are then moved up a bit more, and 2 and 5 are left as they are.
        dy +=
            when (position) {
                1, 6 -> -dy_dx_1_6
                3, 4 -> -dy_dx_3_4
                else -> 0f
            }

        return dx to dy
    }

    private fun padExtraOffsetFor(
        position: Int
    ): Pair<Float, Float> =
        when {
            AppInfoUtils.isPhoneEmulator24() ->{
                if (isV2ModelUI) return 0f to 0f
                val dst_v2_top_dx =  hwOffsetV2(5).toFloat()
                when (position) {
                    1, 6 -> {
                        0f to -dst_v2_top_dx
                    }

                    else -> 0f to 0f
                }
            }

            isRealyTablet -> {
                if (isV2ModelUI) return 0f to 0f

                val dst_v2_top_dx = hwOffsetV2(2).toFloat()
                val dst_v2_top_dx_2_5 = hwOffsetV2(5).toFloat()

                when (position) {
                    1, 6 -> 0f to -dst_v2_top_dx
                    2, 5 -> 0f to -dst_v2_top_dx_2_5
                    else -> 0f to 0f
                }
            }

            AppInfoUtils.isTabletOrEmulator() ->{
                if (isV2ModelUI) return 0f to 0f
                0f to 0f
            }
            else -> 0f to 0f
        }

    private fun v2PadExtraOffsetFor(
        position: Int
    ): Pair<Float, Float> {
        // Non-zero only for tablets or emulators in V2 mode; isRealyTablet picks between the two
        // sets of offsets.
        val isPhone = AppInfoUtils.isTabletOrEmulator() && isV2ModelUI
        if (!isPhone) {
            return 0f to 0f
        }
        val dst_v2_top_dx = (if (isRealyTablet)
            hwOffsetV2(1)
        else hwOffsetV2(3)).toFloat()
        val dst_v2_top_dx_2_5 =
            (if (isRealyTablet) hwOffsetV2(5) else hwOffsetV2(4)).toFloat()
        val dst_v3_top_dx_3_4 = (if (isRealyTablet)
            hwOffsetV2(3)
        else hwOffsetV2(4)).toFloat()
        val dst_v3_top_dx_1_6 = (if (isRealyTablet)
            hwOffsetV2(4)
        else hwOffsetV2(5)).toFloat()

        val dst_v3_top_dx_1_2 = (if (isRealyTablet)
            hwOffsetV2(2)
        else hwOffsetV2(4)).toFloat()

        val dst_v2_top_dx_3_4_y = (if (isRealyTablet) hwOffsetV2(1)
        else hwOffsetV2(2)).toFloat()
        val dst_v2_top_dx_6_y = (if (isRealyTablet) hwOffsetV2(2)
        else hwOffsetV2(10)).toFloat()
        val dst_v2_top_dx_1_5_y = (if (isRealyTablet) hwOffsetV2(2)
        else hwOffsetV2(15)).toFloat()

        val dx = when (position) {
            1 -> -dst_v2_top_dx
            2 -> -dst_v2_top_dx
            3 -> -dst_v3_top_dx_1_6
            4 -> dst_v3_top_dx_1_2
            5 -> dst_v3_top_dx_3_4
            6 -> dst_v2_top_dx_2_5
            else -> 0f
        }
        val dy = when (position) {
            1, 6 -> -dst_v2_top_dx_6_y
            2,5-> -dst_v2_top_dx_3_4_y
            3, 4 -> -dst_v2_top_dx_1_5_y
            else -> 0f
        }
        return dx to dy
    }

    fun notifyDataSetChanged() {
        // Bounded by mDataList, so after onDestory this rebinds nothing.
        for (index in mDataList.indices) {
            mViewList.getOrNull(index)?.setMikeData(mDataList[index], index)
        }
    }

    fun notifyItemChanged(index: Int) {
        // An out-of-range index is ignored.
        val item = mDataList.getOrNull(index) ?: return
        mViewList.getOrNull(index)?.setMikeData(item, index)
    }

    fun onDestory() {
        // setList refills the six slots. updateList and the notify methods do nothing while the
        // list is empty.
        _dataList.clear()
        mViewList.forEach {
            it.onDestroy()
        }
        // Only runnables held by mainHandler are removed here.
        mainHandler.removeCallbacks(normalModelRunnable)
        mainHandler.removeCallbacks(heartbeatRunnable)
    }

    fun findViewByUid(uid: String): Pair<Point, String>? {
        // Uses the first matching slot. The result is null when no seat matches or the view has no
        // headPoint, and a null mikePos becomes "".
        val index = mDataList.indexOfFirst { it.uid == uid }
        if (index < 0) return null
        val view = mViewList.getOrNull(index) ?: return null
        return ((view.headPoint ?: return null) to (mDataList[index].mikePos ?: ""))
    }

    fun startMagicExpress(position: Int, path: String) {
        // position is an index into mViewList, not a seat position 1..6.
        mViewList.getOrNull(position)?.playMagicExpress(path)
    }

    fun updateSpeaking(itemPosition: Int) {
        val item = mDataList.getOrNull(itemPosition) ?: return
        // A slot without a voiceId is skipped.
        val voiceId = item.voiceId ?: return
        mViewList.getOrNull(itemPosition)?.startSpeak(voiceId)
    }

    fun updateList(list: List<MikePosDetail>) {
        var index = 0
        // Only slots present in both lists are compared, and slots beyond list.size keep their
        // previous data, unlike in setList.
        val maxIndex = minOf(list.size, minOf(mViewList.size, mDataList.size))
        while (index < maxIndex) {
            val item = list[index]
            // Slots are compared with equals, so an unchanged item is neither copied nor rebound.
            if (item != mDataList[index]) {
                _dataList[index] = item.copy()
                notifyItemChanged(index)
            }
            index++
        }
        // The layout is always refreshed, even when nothing changed.
        update()
    }

    fun findMikeByMikePos(mikePos: String): MikePosDetail? {
        // Returns the first match only; duplicates after it are never seen.
        return mDataList.firstOrNull { it.mikePos == mikePos }
    }
    fun findMikeByUid(uid:String) : MikePosDetail? {
        return mDataList.firstOrNull { it.uid == uid }
    }

    private fun setHeartbeatValues() {
        // Only flow1 shows heartbeat values; other flows use setTeamGroupValue instead.
        if (!ChatVoiceManager.isFlow1()) return
        // Hiding the group seat container changes the visible bottom, so listeners are notified.
        if (binding.clHeartbeatGroupSeat.visibility == View.VISIBLE) {
            binding.clHeartbeatGroupSeat.visibility = View.GONE
            notifyContentBoundsChanged()
        }
        val (leftGroupValue, rightGroupValue, topGroupValue) = getLinkValue()
        val isLeftGroup = isGroup(0)
        val isRightGroup = isGroup(1)
        val isTopGroup = isGroup(2)

        // A group shows only when both of its seats were filled in the last layout and its value
        // is above zero.
        val leftGroupShow = isLeftGroup && leftGroupValue > 0
        val rightGroupShow = isRightGroup && rightGroupValue > 0
        val topGroupShow = isTopGroup && topGroupValue > 0

        // The top value drives the bottom connection, and the right value drives the top
        // connection.
        binding.ivBottomHeartbeatConnection.visibility = if (topGroupShow) View.VISIBLE else View.GONE
        binding.tvBottompHeartbeatValue.visibility = if (topGroupShow) View.VISIBLE else View.GONE

        binding.ivTopHeartbeatConnection.visibility = if (rightGroupShow) View.VISIBLE else View.GONE
        binding.tvTopHeartbeatValue.visibility = if (rightGroupShow) View.VISIBLE else View.GONE

        if (topGroupShow) {
            binding.tvBottompHeartbeatValue.setTextToDinABold(topGroupValue.toString())
        }
        if (rightGroupShow) {
            binding.tvTopHeartbeatValue.setTextToDinABold(rightGroupValue.toString())
        }
        if (leftGroupShow) {
            // The left value goes to the lander, which also gets its wave drawables here;
            // otherwise the lander value is reset to 0.
            binding.isLanderView.setGroupValue(leftGroupValue)
            binding.isLanderView.setRightWaveDrawable(R.drawable.icon_encoubter_left_big_haertbeat)
            binding.isLanderView.setLeftWaveDrawable(R.drawable.icon_encoubter_right_big_haertbeat)
        } else {
            binding.isLanderView.setGroupValue(0)
        }

        // Positioning is deferred, so that views changed to VISIBLE above are laid out first.
        requestUpdateHeartbeatPos()
    }

    private fun requestUpdateHeartbeatPos() {
        // 合并同一帧内的多次请求
        if (pendingUpdatePos) return
        pendingUpdatePos = true
        // The flag is cleared before the update runs, so a request made during it can post again.
        binding.root.post {
            pendingUpdatePos = false
            updateHeartbeatConnectionPosition()
        }
    }

    private fun updateHeartbeatConnectionPosition() {
        // Reads the last map built by applyMikeLayout or applyV2DefaultPositions; after only the
        // default layout, the map may be empty and nothing moves.
        val p1View = posViewMap[1]
        val p2View = posViewMap[6]
        val left = posViewMap[3]
        val right = posViewMap[4]

        if (p1View != null && p2View != null) {
            // x and y include the translation. Example: seat centers (100, 50) and (300, 70) give
            // a midpoint of (200, 60).
            val centerX = (
                    p1View.x + p1View.width / 2f +
                            p2View.x + p2View.width / 2f
                    ) / 2f

            val centerY = (
                    p1View.y + p1View.height / 2f +
                            p2View.y + p2View.height / 2f
                    ) / 2f

            // Posted so that the image and text have their sizes before they are centered on the
            // midpoint.
            binding.ivTopHeartbeatConnection.post {
                val heartWidth = binding.ivTopHeartbeatConnection.width.toFloat()
                val heartHeight = binding.ivTopHeartbeatConnection.height.toFloat()
                binding.ivTopHeartbeatConnection.x = centerX - heartWidth / 2f
                binding.ivTopHeartbeatConnection.y = centerY - heartHeight / 2f
                val textWidth = binding.tvTopHeartbeatValue.width.toFloat()
                val textHeight = binding.tvTopHeartbeatValue.height.toFloat()
                binding.tvTopHeartbeatValue.x = binding.ivTopHeartbeatConnection.x + heartWidth / 2f - textWidth / 2f
                binding.tvTopHeartbeatValue.y = binding.ivTopHeartbeatConnection.y + heartHeight / 2f - textHeight / 2f
            }
        }

        if (left != null && right != null) {

            val leftHeartCenterX =
                (
                        left.x + left.width / 2f + right.x + right.width / 2f
                        ) / 2f

            val leftHeartCenterY =
                (
                        left.y + left.height / 2f +
                                right.y + right.height / 2f
                        ) / 2f

            binding.ivBottomHeartbeatConnection.post {
                val heartWidth = binding.ivBottomHeartbeatConnection.width.toFloat()
                val heartHeight = binding.ivBottomHeartbeatConnection.height.toFloat()

                binding.ivBottomHeartbeatConnection.x = leftHeartCenterX - heartWidth / 2f
                // The bottom connection sits hwOffsetV2(5) below the midpoint, and the value text
                // is centered on the image.
                binding.ivBottomHeartbeatConnection.y = leftHeartCenterY - heartHeight / 2f + hwOffsetV2(5)

                val textWidth = binding.tvBottompHeartbeatValue.width.toFloat()
                val textHeight = binding.tvBottompHeartbeatValue.height.toFloat()

                binding.tvBottompHeartbeatValue.x = binding.ivBottomHeartbeatConnection.x + heartWidth / 2f - textWidth / 2f
                binding.tvBottompHeartbeatValue.y = binding.ivBottomHeartbeatConnection.y + heartHeight / 2f - textHeight / 2f
            }
        }
    }

    fun refreshAfterRoomWidthChange() {
        // Sizes are recomputed first, so the baseline recorded next uses the new width.
        initLayoutForDevice()
        binding.isLanderView.refreshEncounterSize()

        mViewList.forEach { view ->
            view.refreshEncounterSize()
        }

        basePosY.clear()
        // Lets applyDefaultLayout record a fresh baseline.
        basePosRecorded = false
        applyDefaultLayout()

        // After init, the last layout is reapplied one loop later, on top of the default layout.
        if (isInit) {
            binding.root.post {
                applyMikeLayout(mLastMikeLayoutConfig)
            }
        }
    }

    /**
     * layout is assigned just before each post, so a run always uses the list from the latest
     * setNormalModel call.
     */
    private val normalModelRunnable =
        object : Runnable {
            var layout: List<MikeLayoutConfig> = emptyList()

            override fun run() {
                // Before init, flows 1 and 2 are rendered in non-V2 mode.
                if (ChatVoiceManager.isFlow1() || ChatVoiceManager.isFlow2()) {
                    if (!isInit) {
                        isV2ModelUI = false
                    }
                }
                applyMikeLayout(layout)
                mLastMikeLayoutConfig.clear()
                mLastMikeLayoutConfig.addAll(layout)
                // Heartbeat values follow 300 ms later, so the seats' positions come from this
                // layout pass.
                mainHandler.postDelayed(heartbeatRunnable, 300L)

                if (!isInit) {
                    // The first run ends the init phase; in flow2, update then switches to the
                    // team layout at once.
                    isInit = true
                    if (ChatVoiceManager.isFlow2()) {
                        update()
                    }
                }
            }
        }
    private val heartbeatRunnable = Runnable { setHeartbeatValues() }

    private fun setNormalModel(list: List<MikeLayoutConfig>) {
        val counterView = binding.isLanderView
        // Removes the pending run from both the lander view and the handler, so within 300 ms only
        // the last list is applied. Example: two calls 100 ms apart render only the second.
        counterView.removeCallbacks(normalModelRunnable)
        mainHandler.removeCallbacks(normalModelRunnable)
        mainHandler.removeCallbacks(heartbeatRunnable)
        // Waits for the lander to be attached, so that the layout is not applied to a detached
        // view.
        counterView.runWhenAttached {
            normalModelRunnable.layout = list
            mainHandler.postDelayed(normalModelRunnable, 300L)
        }
    }

    private fun View.runWhenAttached(block: () -> Unit) {
        if (isAttachedToWindow) {
            block()
        } else {
            // The listener removes itself, so block runs once per call.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    block()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    private fun initLayoutForDevice() {
        // The screen width divided by LAYOUT_SCALE_CONDITION is the scale matched in
        // calcLanderTopMargin; a width of 750 gives 2.0.
        val conditionField = ScreenUtils.getAppScreenWidth() / LAYOUT_SCALE_CONDITION
        val emulatorTablet = AppInfoUtils.isEmulatorTablet()
        val emulatorPhone = AppInfoUtils.isTabletOrEmulator()
        binding.clRootLayout.layoutParams =
            (binding.clRootLayout.layoutParams as FrameLayout.LayoutParams).apply {
                height = hwOffsetV2(269)
            }
        val groupCounterParam =
            binding.isLanderView.layoutParams as ConstraintLayout.LayoutParams
        groupCounterParam.apply {
            width = EncounterLayoutSize.stage(context, 311)
            height = EncounterLayoutSize.stage(context, 167)
        }
        val lander_top_margin: Int = calcLanderTopMargin(
            emulatorTablet,
            conditionField
        )
        groupCounterParam.topMargin = lander_top_margin
        // Stored for getTopMargin, so callers get the same margin the lander uses.
        mAddTopMargin = lander_top_margin
        binding.isLanderView.layoutParams = groupCounterParam

        binding.ivTopHeartbeatConnection.layoutParams =
            (binding.ivTopHeartbeatConnection.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(72)
                height = hwOffsetV2(40)
            }

        binding.ivBottomHeartbeatConnection.layoutParams =
            (binding.ivBottomHeartbeatConnection.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(72)
                height = hwOffsetV2(40)
            }


        binding.tvTopHeartbeatValue.layoutParams =
            (binding.tvTopHeartbeatValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = hwOffsetV2(10)
            }

        binding.clHeartbeatGroupSeat.layoutParams =
            (binding.clHeartbeatGroupSeat.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(331)
                height = hwOffsetV2(269)
                topMargin = hwOffsetV2(-45)
            }

        binding.llTopHeartbeatGroup.layoutParams =
            (binding.llTopHeartbeatGroup.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(248)
                topMargin = hwOffsetV2(-4)
            }

        binding.llEncoubter1GroupValue.layoutParams =
            (binding.llEncoubter1GroupValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(100)
                height = hwOffsetV2(17)
                topMargin = hwOffsetV2(-4)
            }

        binding.ivEncoubter1GroupSeat.layoutParams =
            (binding.ivEncoubter1GroupSeat.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(248)
                height = hwOffsetV2(96)
                topMargin = hwOffsetV2(5)
            }

        binding.llSecondHeartbeatGroup.layoutParams =
            (binding.llSecondHeartbeatGroup.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(146)
                // Real tablets use 3; other devices use 10 when isTabletOrEmulator is true,
                // otherwise 3.
                bottomMargin =
                    if (isRealyTablet) hwOffsetV2(3)
                    else hwOffsetV2(if (emulatorPhone) 10 else 3)
            }

        binding.ivEncoubter2GroupSeat.layoutParams =
            (binding.ivEncoubter2GroupSeat.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(146)
                height = hwOffsetV2(86)
            }

        binding.llEncoubter2GroupValue.layoutParams =
            (binding.llEncoubter2GroupValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(100)
                height = hwOffsetV2(17)
                topMargin = hwOffsetV2(-1)
            }

        binding.llThridHeartbeatGroup.layoutParams =
            (binding.llThridHeartbeatGroup.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(146)
                // Same rule as above, with 8 and 15.
                bottomMargin =
                    if (isRealyTablet) hwOffsetV2(8)
                    else hwOffsetV2(if (emulatorPhone) 15 else 8)
            }

        binding.llEncoubter3GroupValue.layoutParams =
            (binding.llEncoubter3GroupValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(100)
                height = hwOffsetV2(17)
                topMargin = hwOffsetV2(-1)
            }

        binding.ivEncoubter3GroupSeat.layoutParams =
            (binding.ivEncoubter3GroupSeat.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = hwOffsetV2(146)
                height = hwOffsetV2(86)
            }

    }


    /**
     * Returns the lowest on-screen bottom of the shown views with a size, or 0 when none
     * qualifies.
     */
    fun getVisibleContentBottomOnScreen(): Int {
        var bottom = 0

        fun include(view: View) {
            // Views that are hidden or not measured would report a bottom that is not drawn.
            if (!view.isShown || view.width <= 0 || view.height <= 0) return
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            bottom = max(bottom, location[1] + view.height)
        }

        // When the group seat container is visible, only the lander is counted instead of the
        // whole root layout.
        if (binding.clHeartbeatGroupSeat.visibility == View.VISIBLE) {
            include(binding.isLanderView)
        } else {
            include(binding.clRootLayout)
        }
        include(binding.clHeartbeatGroupSeat)

        mViewList.forEach { include(it) }

        return bottom
    }

    companion object {
        /**
         * Divisor that turns the screen width into the scale compared in calcLanderTopMargin.
         */
        private const val LAYOUT_SCALE_CONDITION = 375f
    }
}
