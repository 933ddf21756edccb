/*
 * Keeps per-user rocket badges laid out over the content view of room activities, and drives two
 * full-screen MP4 overlays: one fed by a marquee queue and one by a big-rocket queue. After init
 * registers the lifecycle callback, pausing any activity removes the badges and overlays from its
 * content root and empties both queues. Resuming a room activity re-creates the overlays, re-lays
 * the badges and rebuilds them from the room info. The badge map, both queues and the current
 * marquee entry are shared singleton state. Player completion callbacks re-enter through
 * runOnUiThread to start the next queued video.
 */
package cn.calravio.chatroom.floating

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cn.calravio.chatroom.activity.AuctionRoomActivity
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.activity.GameRoomActivity
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.gift.view.CommonMp4PlayView
import com.solvimex.im.nimlib.utils.postCatchedException
import java.util.LinkedList

/**
 * 语音房悬浮窗管理器
 */
object VoiceRocktFloatingManager {
    // 存储用户ID到悬浮窗View的映射
    private val floatingViews = mutableMapOf<Int, VoiceMegapixeFloatingView>()

    // MP4播放View：跑马灯动画
    private var mMarqueeMp4PlayView: CommonMp4PlayView? = null

    // MP4播放View：大火箭动画
    private var mBigRocketMp4PlayView: CommonMp4PlayView? = null

    // 大火箭动画队列
    private val bigRocketAnimation = LinkedList<RocketLevel>()

    // 跑马灯动画队列
    private val marqueeRocketAnimation = LinkedList<RocketLevel>()

    // 当前正在播放的跑马灯动画（用于移除时判断是否中断）
    private var mCurrMarqueeRocket: RocketLevel? = null

    /**
     * 活动恢复/暂停回调 - 用于管理浮窗的生命周期
     */
    private val mResumeCallback = object : GlobalActivityLifecycleMonitor.ActivityResumePauseCallback {
        // onDestroy runs only if checkActivityShow still accepts the activity at this point: one
        // of the five room types, neither finishing nor destroyed.
        override fun onActivityDestroyed(activity: Activity?) {
            if (checkActivityShow(activity)) {
                onDestroy()
            }
        }

        // Unlike resume and destroy, this handler does not filter by activity type. It removes
        // views from whichever activity paused and empties the map and both queues, so the next
        // resume rebuilds everything from room info.
        override fun onActivityPause(activity: Activity?) {
            // 页面暂停时移除所有悬浮窗
            removeAllVoiceFloatingViews(activity)
            floatingViews.clear()
            marqueeRocketAnimation.clear()
            bigRocketAnimation.clear()
        }

        // The room-type filter is applied inside restoreRocketViewsOnResume, so resuming other
        // activities does nothing.
        override fun onActivityResume(activity: Activity?) {
            // 页面返回前台时，根据房间信息恢复悬浮窗
            restoreRocketViewsOnResume(activity)
        }
    }

    /**
     * Keys are the printed level labels "1" to "5" and "max" for the marquee, plus "big", which
     * only playBigRocketAnimation reads.
     */
    private var pmdMap = hashMapOf<String, String>().apply {
        put("1", "https://cdn.media-host.example/room/pmd_level_1.mp4")
        put("2", "https://cdn.media-host.example/room/pmd_level_2.mp4")
        put("3", "https://cdn.media-host.example/room/pmd_level_3.mp4")
        put("4", "https://cdn.media-host.example/room/pmd_level_4.mp4")
        put("5", "https://cdn.media-host.example/room/pmd_level_5.mp4")
        put("max", "https://cdn.media-host.example/room/pmd_level_6.mp4")
        put("big", "https://cdn.media-host.example/room/room_rocket_launch.mp4")
    }

    /**
     * Nothing in this object reacts to activity pause or resume until this registration has run.
     */
    fun init() {
        // 注册活动生命周期回调
        GlobalActivityLifecycleMonitor.addActivityResumePauseCallback(mResumeCallback)
    }

    /**
     * True only for a non-null activity that is not finishing, not destroyed, and is one of the
     * five room activity types.
     */
    private fun checkActivityShow(activity: Activity?): Boolean {
        var showRocket =
            activity != null && !activity.isFinishing && !activity.isDestroyed && (activity is ChatRoomActivity || activity is GameRoomActivity || activity is DistributionOrdersRoomActivity || activity is AuctionRoomActivity || activity is DistributionOrdersRoomActivityV2)
        return showRocket
    }

    /**
     * Badges are keyed by the uid passed through toSafeInt, so lookups must convert the same way.
     */
    fun checkRockExits(id: String): Boolean {
        return floatingViews[id.toSafeInt()] != null
    }

    /**
     * 进入最小化模式 - 单个添加
     */
    fun enterMinimizedModel(
        activity: Activity,
        rocketLevel: RocketLevel
    ) {
        // A level of 0 is treated as a removal request: the user's badge and queued marquee
        // entries are dropped instead of shown.
        if (rocketLevel.level==0){
            onRemoveRocket(rocketLevel.uid.toSafeInt(),activity)
            return
        }
        // The cap of 8 is checked before the existing-user branch, so once 8 badges exist, updates
        // to users already shown are ignored too.
        if (floatingViews.size>=8) return
        // 检查是否已经存在该用户的悬浮窗
        if (floatingViews.containsKey(rocketLevel.uid.toSafeInt())){
            val rockView = floatingViews[rocketLevel.uid.toSafeInt()]
            rockView?.setRocketData(rocketLevel)
            rockView?.invalidate()
            rockView?.requestLayout()
            return
        }

        // 创建浮窗
        val floatingView = VoiceMegapixeFloatingView(activity)
        // The view id is set to the uid so onRemoveRocket and syncRocketList can find the badge
        // with findViewById.
        floatingView.id = rocketLevel.uid.toSafeInt()
        floatingViews[rocketLevel.uid.toSafeInt()] = floatingView

        // 获取root视图并添加悬浮窗
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // If any view in the content tree already has this id, the badge is still recorded in the
        // map but is not attached.
        if (root.findViewById<View>(floatingView.id) == null) {
            // The new entry is already in the map, so size - 1 is its slot. With 3 badges, a
            // fourth gets index 3.
            val index = floatingViews.size - 1
            val layoutParams = getLayoutParamsForPosition(index, root)
            root.addView(floatingView, layoutParams)
        }

        // 重新排列所有悬浮窗
        arrangeFloatingViews(root)
        // 设置用户数据
        floatingView.setRocketData(rocketLevel)
    }

    /**
     * 根据位置索引获取布局参数
     * 位置排列：从右向左水平排列，优先保证不越界
     */
    private fun getLayoutParamsForPosition(index: Int, root: ViewGroup): FrameLayout.LayoutParams {
        // Width and height are truncated pixel sizes from dpToPx, so they follow the screen
        // density.
        val itemWidth = 87.dpToPx(root.context)
        val itemHeight = 108.dpToPx(root.context)
        val layoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)

        // 获取屏幕宽度和高度
        val screenWidth = root.resources.displayMetrics.widthPixels
        val screenHeight = root.resources.displayMetrics.heightPixels
        // Badges start two thirds of the way down the screen, moved up by 40dp through
        // DimensionUtils.
        val top = screenHeight * 2 / 3 - DimensionUtils.dp2px(40)

        // Spacing is the space left over once four items are placed, split into five gaps.
        // Example: width 1080 and itemWidth 261 (87dp at density 3) give (1080 - 1044) / 5 = 7 in
        // integer division.
        val adjustedSpacing = (screenWidth - itemWidth * 4) / 5
        val marginVertical = 20.dpToPx(root.context)

        // 计算每排能显示的最大数量（避免越界）
        var maxItemsPerRow = 4
        // This shrinks the row until the items and the gaps between them fit. With the numbers
        // above, 4 * 261 + 3 * 7 = 1065 <= 1080, so four per row remain.
        while (maxItemsPerRow > 1 && maxItemsPerRow * itemWidth + (maxItemsPerRow - 1) * adjustedSpacing > screenWidth) {
            maxItemsPerRow--
        }
        // Example with four per row: index 5 gives row 1 and col 1. The top margin becomes top +
        // (itemHeight + 20dp), and the left margin becomes 1080 - 2 * 261 - 7 = 551.
        val row = index / maxItemsPerRow
        val col = index % maxItemsPerRow
        val yOffset = row * (itemHeight + marginVertical)
        layoutParams.topMargin = top + yOffset
        // 横向位置：从右向左排列，col=0 在窗口右侧
        layoutParams.leftMargin = screenWidth - (col + 1) * itemWidth - col * adjustedSpacing

        return layoutParams
    }

    /**
     * 重新排列所有悬浮窗
     */
    private fun arrangeFloatingViews(root: ViewGroup) {
        // mutableMapOf keeps insertion order, so badges keep their arrival order. Removing one
        // moves every later badge up one slot.
        floatingViews.values.forEachIndexed { index, floatingView ->
            val layoutParams = getLayoutParamsForPosition(index, root)
            floatingView.layoutParams = layoutParams
            floatingView.requestLayout()
        }
    }

    /**
     * dp转px
     */
    private fun Int.dpToPx(context: Context): Int {
        val density = context.resources.displayMetrics.density
        // Truncates toward zero, for example 87 * 2.75 = 239.25 becomes 239.
        return (this * density).toInt()
    }

    /**
     * 销毁资源
     */
    fun onDestroy() {
        // Each player is stopped in its own try block, so a failure on the marquee player does not
        // keep the big player from stopping.
        try {
            // 停止跑马灯播放并清除回调
            mMarqueeMp4PlayView?.apply {
                stop()
                onFailed = null
                onVideoComplete = null
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("onDestroy marquee: ${e.message}"))
        }
        try {
            // 停止大动画播放并清除回调
            mBigRocketMp4PlayView?.apply {
                stop()
                onFailed = null
                onVideoComplete = null
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("onDestroy big: ${e.message}"))
        }
        // The players and badges are dropped from the fields without being detached from the view
        // tree. This path runs only when the room activity is being destroyed.
        mMarqueeMp4PlayView = null
        mBigRocketMp4PlayView = null
        
        mCurrMarqueeRocket = null
        marqueeRocketAnimation.clear()
        bigRocketAnimation.clear()
        
        floatingViews.clear()
    }

    /**
     * 移除所有语音房悬浮窗及MP4播放View
     */
    private fun removeAllVoiceFloatingViews(activity: Activity?) {
        if (activity == null) return
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Only badges whose parent is this activity's content root are detached, but the whole map
        // is cleared afterwards either way.
        floatingViews.values.toList().forEach {
            try {
                it.destroyView()
                if (it.parent == rootView) {
                    rootView.removeView(it)
                }
            } catch (e: Exception) {
                postCatchedException(Throwable("removeAllVoiceFloatingViews: ${e.message}"))
            }
        }
        floatingViews.clear()
        removeAllMp4PlayViews(activity)
    }

    /**
     * 移除火箭/动画播放 View
     */
    private fun removeAllMp4PlayViews(activity: Activity?) {
        if (activity == null) return
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // 先移除跑马灯View
        try {
            // Callbacks are cleared after stop so a completion raised while stopping cannot
            // trigger checkNext or checkBigRocketNext on a view that is being discarded.
            mMarqueeMp4PlayView?.let { view ->
                view.stop()
                view.onFailed = null
                view.onVideoComplete = null
                // 确保移除时检查一下父容器
                if (view.parent == rootView) {
                    rootView.removeView(view)
                }
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("removeAllMp4PlayViews marquee: ${e.message}"))
        }
        
        // 再移除大动画View
        try {
            mBigRocketMp4PlayView?.let { view ->
                view.stop()
                view.onFailed = null
                view.onVideoComplete = null
                if (view.parent == rootView) {
                    rootView.removeView(view)
                }
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("removeAllMp4PlayViews big: ${e.message}"))
        }
        
        mMarqueeMp4PlayView = null
        mBigRocketMp4PlayView = null
    }

    private fun addCommonMp4PlayView(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Activities that are not a BaseActivity get no players, because the players have to bind
        // to its host and lifecycle.
        val baseActivity = activity as? BaseActivity<*> ?: return
        // 先移除旧的View（防止泄漏或重复）
        try {
            mMarqueeMp4PlayView?.let { view ->
                if (view.parent == rootView) {
                    rootView.removeView(view)
                }
                view.stop()
                view.onFailed = null
                view.onVideoComplete = null
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("addCommonMp4PlayView remove marquee old view: ${e.message}"))
        }
        try {
            mBigRocketMp4PlayView?.let { view ->
                if (view.parent == rootView) {
                    rootView.removeView(view)
                }
                view.stop()
                view.onFailed = null
                view.onVideoComplete = null
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("addCommonMp4PlayView remove big old view: ${e.message}"))
        }
        
        // 创建两个独立的View
        // 跑马灯动画（index 1）与 大火箭动画（index 2）层级互不干涉
        mMarqueeMp4PlayView = CommonMp4PlayView(activity).apply {
            bindHost(baseActivity)
            bindLifecycle(baseActivity)
        }
        mBigRocketMp4PlayView = CommonMp4PlayView(activity).apply {
            bindHost(baseActivity)
            bindLifecycle(baseActivity)
        }
        
        // Inserting at child index 1 and then 2 puts the big-rocket overlay above the marquee
        // overlay. Badges added later with plain addView are appended after both.
        // ViewGroup.addView throws if the index is greater than the current child count, so the
        // root needs at least one child here.
        rootView.addView(
            mMarqueeMp4PlayView,
            1,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        rootView.addView(
            mBigRocketMp4PlayView,
            2,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )


        // 注册跑马灯回调：失败或播完后都播放队列中的下一个
        mMarqueeMp4PlayView?.onFailed = { isSameVideo ->
            baseActivity.checkNext()
        }
        // The isSameVideo flag is ignored; success and failure both advance their queue the same
        // way.
        mMarqueeMp4PlayView?.onVideoComplete = { isSameVideo ->
            baseActivity.checkNext()
        }
        
        // 注册大动画回调
        mBigRocketMp4PlayView?.onFailed = { isSameVideo ->
            baseActivity.checkBigRocketNext()
        }
        mBigRocketMp4PlayView?.onVideoComplete = { isSameVideo ->
            baseActivity.checkBigRocketNext()
        }
    }

    /**
     * playEnten only peeks, so the finished entry is still at the head here. checkNext polls it
     * off and then starts the new head or hides the overlay.
     */
    private fun BaseActivity<*>.checkNext() {
        if (isFinishing) {
            return
        }

        runOnUiThread {
            val iterator = marqueeRocketAnimation
            iterator.pollFirst()
            Log.w(
                "rocketLevel",
                "checkNext isEmpty:${iterator.isEmpty()} "
            )
            if (!iterator.isEmpty()) {
                playEnten()
            } else {
                mMarqueeMp4PlayView?.isVisible = false
            }
        }
    }
    /**
     * No poll happens here, because playBigRocketAnimation removes the head itself before playing
     * it.
     */
    private fun BaseActivity<*>.checkBigRocketNext() {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (!bigRocketAnimation.isEmpty()) {
                playBigRocketAnimation(this@checkBigRocketNext)
            } else {
                mBigRocketMp4PlayView?.isVisible = false
            }
        }
    }

    /**
     * 根据火箭列表同步浮标，移除不在列表中的用户的浮标
     * @param list 当前火箭列表
     */
    fun syncRocketList(list: List<RocketLevel>?, activity: Activity, isJion: Boolean? = false) {
        // An empty list removes every badge and both players, but leaves the queues as they are.
        if (!checkActivityShow(activity)) return
        if (AppStringUtils.isCollectionEmpty(list)) {
            removeAllVoiceFloatingViews(activity)
            return
        }
        val currentSet = list?.map { it.uid.toSafeInt() }?.toSet()
        val iterator = floatingViews.entries.iterator()
        // With isJion true, pruning is skipped entirely, so entries are only added or updated,
        // never removed for being absent from the list.
        while (iterator.hasNext() && isJion == false) {
            val entry = iterator.next()
            val exists = currentSet?.contains(entry.key) == true
            val isInRoom = exists // 用户是否在列表内
            if (!isInRoom) {
                // Removing through the entry iterator avoids a ConcurrentModificationException
                // while the loop walks the map.
                iterator.remove()
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
                val view = rootView.findViewById<VoiceMegapixeFloatingView?>(entry.key)
                if (view != null) {
                    view.destroyView()
                    rootView.removeView(view)
                }
                arrangeFloatingViews(rootView)
            }
        }
        // 为列表中的用户创建或更新浮标
        list?.forEach { level ->
            if (TextUtils.isEmpty(level.uid).not()) {
                // enterMinimizedModel also handles level 0 entries by removing them, so one pass
                // both updates badges and removes them.
                enterMinimizedModel(activity, level)
            }
        }
    }

    private fun onRemoveRocketMarquee(uid: Int) {
        try {
            // 检查当前是否在播放该用户的跑马灯动画，如果是则立即中断
            if (mCurrMarqueeRocket != null && mCurrMarqueeRocket?.uid.toSafeInt() == uid) {
                // 停止当前动画播放
                mMarqueeMp4PlayView?.apply {
                    // stop alone would not advance the queue, so the completion callback is called
                    // by hand. When this runs on the UI thread, runOnUiThread executes
                    // immediately: checkNext polls the interrupted head and starts the next entry
                    // before removeIf clears the user's other queued entries.
                    if (isRunning()) {
                        stop()
                        onVideoComplete?.invoke(true)
                    }
                }
            }

            marqueeRocketAnimation.removeIf {
                it.uid.toSafeInt() == uid
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("onRemoveRocketMarquee" + e))
        }
    }

    /**
     * 处理用户被移除事件
     * 当用户被移除时,移除该用户的悬浮窗
     */
    fun onRemoveRocket(viewId: Int, activity: Activity, isCounDowm: Boolean? = false) {
        try {
            // Queued and playing marquee entries for the user are cleared first, whether or not a
            // badge exists.
            onRemoveRocketMarquee(viewId)
            // 移除大火箭浮窗
            val rockView = floatingViews[viewId]
            rockView?.destroyView()
            // 从集合中移除
            floatingViews.remove(viewId)
            // 从UI中移除
            val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val floatingView = rootView.findViewById<VoiceMegapixeFloatingView?>(viewId)
            if (floatingView != null) {
                try {
                    // NoClassDefFoundError is caught by the outer handler and swallowed without
                    // reporting, while other exceptions are posted.
                    floatingView.destroyView()
                    rootView.removeView(floatingView)
                } catch (e: Exception) {
                    postCatchedException(Throwable("onRemoveRocket: ${e.message}"))
                }
            }
            // 重新排列剩余的浮窗
            arrangeFloatingViews(rootView)
        } catch (noDef: NoClassDefFoundError) {

        } catch (e: Exception) {
            postCatchedException(Throwable("onRemoveRocket:" + e))
        }
    }

    private fun restoreRocketViewsOnResume(activity: Activity?) {
        if (!checkActivityShow(activity)) return
        val baseActivity = activity ?: return
        val rootView = baseActivity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // 确保动画播放View存在
        ensureCommonMp4PlayView(baseActivity)
        // Badges are re-laid before the room-info pass. enterMinimizedModel then updates users
        // already in the map and appends new ones.
        arrangeFloatingViews(rootView)
        // 从房间信息中获取火箭列表
        val tempData = getRocktLevel(baseActivity)
        // 根据火箭列表进行浮窗恢复
        tempData?.forEach { data ->
            if (!android.text.TextUtils.isEmpty(data.uid)) {
                enterMinimizedModel(baseActivity, data)
            }
        }
    }

    private fun getRocktLevel(activity: Activity): List<RocketLevel>? {
        // Activity types not listed here yield null, so resume rebuilds no badges from room info
        // for them.
        return when (activity) {
           is ChatRoomActivity -> activity.inRoomInfo?.rocketL
           is GameRoomActivity -> activity.inRoomInfo?.rocketL
           is DistributionOrdersRoomActivity -> activity.inRoomInfo?.rocketL
           is AuctionRoomActivity -> activity.inRoomInfo?.rocketL
           else -> null
       }
    }

    /**
     * 确保 MP4 播放 View 存在且绑定在当前 Activity
     */
    private fun ensureCommonMp4PlayView(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // A player counts as present only if it is attached to this activity's content root.
        // Players left attached to another activity fail this check, and both players are rebuilt.
        val marqueeOk = mMarqueeMp4PlayView != null && mMarqueeMp4PlayView?.parent == rootView
        val bigRocketOk = mBigRocketMp4PlayView != null && mBigRocketMp4PlayView?.parent == rootView
        if (!marqueeOk || !bigRocketOk) {
            addCommonMp4PlayView(activity)
        }
    }

    /**
     * 加入跑马灯播放队列
     */
    fun putRocketQueue(activity: BaseActivity<*>,list: List<RocketLevel>) {
        // Restoring first makes sure the marquee player exists before anything is queued or
        // played.
        restoreRocketViewsOnResume(activity)
        // Emptiness is read before appending. If the queue already held entries, a video is
        // already running and checkNext will reach the new ones. Example: [A] is playing and [B,
        // C] arrive, so nothing starts now; when A completes, checkNext polls A and plays B.
        val isEmpty = marqueeRocketAnimation.isEmpty()
        list.forEach {
            marqueeRocketAnimation.add(it)
        }
        Log.w("rocketLevel", "putRocketQueue isEmpty:${isEmpty} ")
        if (isEmpty) {
            // 队列原本为空,需要启动新动画
            playEnten()
        }
    }

    /**
     * 播放大火箭动画
     * 使用独立的 CommonMp4PlayView
     */
    fun playBigRocket(rocketLevel: RocketLevel,activity: BaseActivity<*>) {
        // restoreRocketViewsOnResume already applies the same activity check, so the check below
        // only repeats it.
        restoreRocketViewsOnResume(activity)
        // 判断当前 Activity 的状态
        if (!checkActivityShow(activity)) return
        
        val rocketList = bigRocketAnimation
        val isEmpty = rocketList.isEmpty()
        rocketList.add(rocketLevel)
        
        if (mBigRocketMp4PlayView == null) {
            addCommonMp4PlayView(activity)
        }
        
        // The head is polled before playing, so the queue is empty while the last rocket plays. A
        // rocket that arrives then sees isEmpty as true, but isRunning blocks it, and
        // checkBigRocketNext plays it on completion.
        if (isEmpty) {
            mBigRocketMp4PlayView?.let {
                // 如果当前不正在播放，则开始播放
                if (!it.isRunning()) {
                    playBigRocketAnimation(activity)
                }
            }
        }
    }

    /**
     * 播放下一个大动画
     */
    private fun playBigRocketAnimation(activity: BaseActivity<*>) {
        val iterator = bigRocketAnimation
        val rocket = iterator.pollFirst()
        if (rocket != null) {
            val rocketUrl = pmdMap["big"]
            mBigRocketMp4PlayView?.isVisible = true
            // The big rocket plays once (1 is passed in the argument where playEnten passes its
            // totalCount), with the sender's avatar.
            mBigRocketMp4PlayView?.playVideoView(rocketUrl, 1, rocket.user?.avatar)
        } else {
            mBigRocketMp4PlayView?.isVisible = false
        }
    }

    /**
     * 播放跑马灯队列动画
     */
    private fun playEnten() {
        var totalCount = 1
        // Peek, not poll: the entry stays at the head while it plays, so checkNext can remove it
        // on completion and onRemoveRocketMarquee can match it.
        val rocketLevel = marqueeRocketAnimation.peekFirst()
        if (rocketLevel != null) {
            mMarqueeMp4PlayView?.isVisible = true
            if (rocketLevel.num > 0) {
                totalCount = rocketLevel.num
            } else {
                // A num of zero or less falls back to a count of 7.
                totalCount = 7
            }
            mCurrMarqueeRocket = rocketLevel
            // The level label is looked up as a string key, so it must print as one of the map keys; any
            // other value gives a null URL.
            val pmdLevel =
                pmdMap["${rocketLevel.getLevelLabel()}"]
            Log.w("rocketLevel", "playEnten playVideoView totalCount:${totalCount} url:${pmdLevel}")
            mMarqueeMp4PlayView?.playVideoView(pmdLevel, totalCount)

        } else {
            Log.w("rocketLevel", "playEnten mMarqueeMp4PlayView?.isVisible = false")
            mMarqueeMp4PlayView?.isVisible = false
        }

    }
}
