/*
 * Draws gift effects over a row of mic seats: it builds hidden per-seat ImageViews in an overlay
 * FrameLayout, flies the gift cover between sender, centre and recipients, plays SVGA track clips,
 * pops a charm value over recipient seats and runs entry slides for a single view. The add
 * builders fill LowGiftBean lists and set the shared micCount that the track methods later check,
 * so they must run first. ObjectAnimators, SVGAImageViews and TextViews come from pools, while
 * running sets, pending runnables and weak SVGA references live in singleton collections. Gift
 * methods register a lifecycle observer that cleans up on Activity destruction, and a scheduler
 * prunes stale objects every 30 s.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.addListener
import androidx.core.util.Pools
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A process-wide singleton: every field below is shared by all Activities that call in, which is
 * why the cleanup methods filter by Activity before cancelling or detaching anything.
 */
object GiftAnimationUtils {

    // 入场动画时长配置
    private const val ENTRY_IN_DURATION = 300L
    /**
     * Upper bound for entryAnimation2: fade-in 300 + stay 3000 + slide-out 600 = 3900 ms, so the
     * guard fires 800 ms after a normal finish would, and then cancels the set to force onEnd.
     */
    private const val ENTRY_MAX_GUARD = 4700L
    private const val ENTRY_OUT_DURATION = 600L
    private const val ENTRY_STAY_DURATION = 3000L

    /**
     * Set only when no sender view is on a mic; it then chains the recipients' grow phase before
     * their return phase. The next track call cancels it and nulls it before building anew.
     */
    internal var mSecondAnimatorSet: AnimatorSet? = null
    /**
     * The sender's fly-to-centre set from the latest track call; when present it is started
     * instead of mSecondAnimatorSet, and its listener receives the sender view and the role map.
     */
    internal var mFirstAnimatorSet: AnimatorSet? = null
    // 对象池配置
    private const val MAX_POOL_SIZE = 20
    /**
     * cleanUpWeakReferences scans sVGAImageViews only once it holds more than this many entries;
     * below that, cleared or stale references stay in the list.
     */
    private const val WEAK_REF_CLEANUP_THRESHOLD = 50

    // 对象池
    internal val animatorPool = SafeAnimatorPool(MAX_POOL_SIZE)
    /**
     * Holds SVGAImageViews reused by obtainImageView; sPoolTextView is kept apart so each obtain
     * call gets back the view type it casts to.
     */
    internal val sPoolView = SafeViewPool(MAX_POOL_SIZE)
    internal val sPoolTextView = SafeViewPool(MAX_POOL_SIZE)

    // 全局集合管理
    private val sVGAImageViews = mutableListOf<WeakReference<SVGAImageView>>()
    /**
     * Maps each Activity to its observer so registerLifecycle adds at most one observer per
     * Activity; the entry holds the Activity strongly until its onDestroy removes it.
     */
    internal val lifecycleObservers = Collections.synchronizedMap(mutableMapOf<AppCompatActivity, LifecycleObserver>())
    /**
     * Gift-number AnimatorSets that have been started; each removes itself in its end listener, so
     * code that cancels them iterates over a toList copy rather than the live list.
     */
    internal val textViewAnimators = Collections.synchronizedList(mutableListOf<Animator>())
    /**
     * Delayed gift-number runnables, kept so remove(view) can take them off the view's message
     * queue before they run.
     */
    internal val textViewRunnables = Collections.synchronizedList(mutableListOf<Runnable>())
    /**
     * Scratch lists for the track methods: emptied at the start of each call, filled with the
     * recipients' grow (first) and return (second) animators, then copied into AnimatorSets.
     */
    private val firstAnimatorList = Collections.synchronizedList(mutableListOf<ObjectAnimator>())
    internal val secondAnimatorList = Collections.synchronizedList(mutableListOf<ObjectAnimator>())

    // 配置变量
    internal var micCount: Int = 9
    /**
     * Bean count required by playNormalGiftTrackAnimV2 when the room route is the auction room and
     * no requiredViewCount is passed.
     */
    private var micCountV2 = 5

    // 后台清理任务
    private val executor = Executors.newSingleThreadScheduledExecutor()

    /**
     * Object properties and init blocks run in textual order, so executor must stay declared above
     * this block; the first cleanup run follows 30 s later from the executor thread.
     */
    init {
        startCleanupTask()
    }

    // 入场动画在 View 上保存的 tag
    internal val TAG_ENTRY_ANIM = R.id.tag_entry_anim
    /**
     * With TAG_ENTRY_ANIM above, these are the view tag keys under which entryAnimation2 stores
     * the running AnimatorSet and its guard Runnable, so a repeat call on the same view can cancel
     * both.
     */
    internal val TAG_ENTRY_GUARD = R.id.tag_entry_guard


    /**
     * Result of calculateViewPosition: the raw screen location of the seat's number view and the
     * margins chosen for the gift-number text.
     */
    data class PositionData(val coordinates: IntArray, val layoutParams: FrameLayout.LayoutParams)



    /**
     * Wraps a fixed-size SimplePool and records which pooled views are lent out; release accepts
     * only views in that record, so a view built with a constructor instead of acquire() is not
     * pooled and release returns false for it.
     */
    class SafeViewPool(maxPoolSize: Int) {
        private val pool = Pools.SimplePool<View>(maxPoolSize)
        private val activeViews = Collections.synchronizedSet(mutableSetOf<View>())

        /**
         * Returns null when the pool is empty, which every caller treats as the cue to construct a
         * new view.
         */
        fun acquire(): View? {
            return pool.acquire()?.also { view ->
                activeViews.add(view)
            }
        }

        fun release(instance: View): Boolean {
            // Removing from activeViews first makes a second release of the same view a no-op that
            // returns false.
            if (activeViews.remove(instance)) {
                // SVGA views are stopped, emptied and stripped of their callback so the next
                // borrower starts without the previous clip or finish handler.
                if (instance is SVGAImageView) {
                    instance.stopAnimation(true)
                    instance.clear()
                    instance.callback = null
                }
                (instance.parent as? ViewGroup)?.removeView(instance)
                // SimplePool.release throws IllegalStateException for an instance already in the
                // pool and returns false when the pool is full; both cases end as false here.
                return try {
                    pool.release(instance)
                } catch (_: IllegalStateException) {
                    false
                }
            }
            return false
        }

        fun cleanup() {
            // Releases lent views whose context is a destroyed Activity; views with other
            // contexts, or in a merely finishing Activity, stay lent.
            activeViews.filter {
                it.context == null ||
                        (it.context as? Activity)?.isDestroyed == true
            }.forEach { release(it) }
        }

        fun clear() {
            // release removes each entry from activeViews, so the loop runs over a copy of the
            // set.
            activeViews.toList().forEach { release(it) }
            activeViews.clear()
        }
    }

    /**
     * Same lending scheme as SafeViewPool, for ObjectAnimators; createAnimator borrows from it,
     * and only animators that came out of acquire() can be released back.
     */
    class SafeAnimatorPool(maxPoolSize: Int) {
        private val pool = Pools.SimplePool<ObjectAnimator>(maxPoolSize)
        private val activeAnimators = Collections.synchronizedSet(mutableSetOf<ObjectAnimator>())

        fun acquire(): ObjectAnimator? {
            return pool.acquire()?.also { animator ->
                activeAnimators.add(animator)
            }
        }

        fun release(instance: ObjectAnimator): Boolean {
            if (activeAnimators.remove(instance)) {
                // Cancel happens while listeners are still attached, so they see the cancel;
                // afterwards removeAllListeners ensures a reused animator carries none of the
                // previous owner's listeners.
                instance.cancel()
                instance.removeAllListeners()
                return try {
                    pool.release(instance)
                } catch (_: IllegalStateException) {
                    false
                }
            }
            return false
        }

        fun cleanup() {
            // An animator whose target has been cleared, or whose target view belongs to a
            // finishing or destroyed Activity, goes back to the pool.
            activeAnimators.filter {
                it.target == null ||
                        it.target?.let { target -> isContextValidForView(target) } == false
            }.forEach { release(it) }
        }

        fun clear() {
            activeAnimators.toList().forEach { release(it) }
            activeAnimators.clear()
        }

        /**
         * Non-View targets count as invalid; a View whose context is not an Activity counts as
         * valid.
         */
        private fun isContextValidForView(view: Any?): Boolean {
            if (view !is View) return false
            val context = view.context ?: return false
            return if (context is Activity) {
                !context.isFinishing && !context.isDestroyed
            } else true
        }
    }

    /**
     * Runnable bound to a Context: the block is skipped when the context is an Activity that is
     * finishing or destroyed. cleanupForActivity matches entries of this type in textViewRunnables
     * by their context.
     */
    class ContextAwareRunnable(
        val context: Context,
        private val block: () -> Unit
    ) : Runnable {
        override fun run() {
            if (isContextValid(context)) {
                block()
            }
        }

        private fun isContextValid(context: Context): Boolean {
            // Application or service contexts have no finishing state, so they always pass.
            if (context !is Activity) return true
            return !context.isDestroyed && !context.isFinishing
        }
    }

    /**
     * Object-level twin of the pool check, used by cleanUpWeakReferences to drop SVGA views whose
     * Activity is going away.
     */
    private fun isContextValidForView(view: View?): Boolean {
        val context = view?.context ?: return false
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) return false
        }
        return true
    }

    /**
     * Stricter than the checks above: the view must be attached (non-null windowToken) and its
     * context must itself be an AppCompatActivity, so a view whose context is a wrapper around one
     * fails.
     */
    internal fun View.isViewValid(): Boolean {
        if (windowToken == null) return false
        val activity = context as? AppCompatActivity ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    // 定时清理失效的引用和对象池
    private fun startCleanupTask() {
        // The first run is 30 s after the object initialises, then every 30 s; the executor
        // posts each run to the main thread. The task catches everything because an exception
        // escaping scheduleAtFixedRate suppresses all later runs.
        executor.scheduleAtFixedRate({
            // Posting to the main looper keeps every touch of views, pools and the plain
            // sVGAImageViews list on the UI thread, although the timer itself fires on the
            // executor thread.
            Handler(Looper.getMainLooper()).post {
                try {
                    cleanUpWeakReferences()
                    animatorPool.cleanup()
                    sPoolView.cleanup()
                    sPoolTextView.cleanup()
                } catch (e: Exception) {
                    LogUtils.e("Cleanup task error: ${e.message}")
                }
            }
        }, 30, 30, TimeUnit.SECONDS)
    }

    private fun cleanUpWeakReferences() {
        if (sVGAImageViews.size > WEAK_REF_CLEANUP_THRESHOLD) {
            val iterator = sVGAImageViews.iterator()
            while (iterator.hasNext()) {
                // A cleared reference, or a view whose Activity is finishing or destroyed, is
                // removed; live views are skipped by continue.
                val view = iterator.next().get()
                if (view != null && isContextValidForView(view)) continue
                iterator.remove()
                // view is null for a cleared reference, so stopping and clearing only apply to
                // views that are stale but still reachable.
                view?.stopAnimation(true)
                view?.clear()
            }
        }
    }

    /**
     * Registers a view for the bulk stop and detach in cleanupForActivity and clear; only a weak
     * reference is held, so this list does not keep the view alive.
     */
    fun addSVGAView(view: SVGAImageView){
        sVGAImageViews.add(WeakReference(view))
    }

    /**
     * Overrides the shared seat count that playNormalGiftTrackAnim compares giftAnimViewList.size
     * against; addGiftAnimView and addGiftAnimViewCommon overwrite it as well.
     */
    fun setMicCount(count: Int) {
        micCount = count
    }

    /**
     * 初始化礼物列表
     * @param context Activity 上下文对象
     * @param rvMic RecyclerView 麦位列表
     * @param giftAnimContainer FrameLayout 礼物动画容器
     * @param giftAnimViewList MutableList<LowGiftBean> 存储麦位信息的对象列表
     */
    fun addGiftAnimView(
        context: AppCompatActivity,
        rvMic: RecyclerView?,
        giftAnimContainer: FrameLayout?,
        giftAnimViewList: MutableList<LowGiftBean>
    ) {
        if (rvMic == null) return  // 容错处理
        try{
            // Posting defers the work until after the pending layout pass, so childCount and
            // on-screen locations reflect laid-out seats.
            rvMic.post {
                // The shared micCount becomes the number of child views the RecyclerView has
                // attached at that moment, not the size of any data list.
                micCount = rvMic.childCount
                // A list already sized to micCount is left as is and only logged. Otherwise earlier
                // entries are removed and a full set of views is built.
                if (giftAnimViewList.size == micCount) {
                    AliLogService2.addCustomDataLog(
                        logCode = LogCodes.GIFT,
                        params = hashMapOf(
                            "viewSize" to giftAnimViewList.size.toString(),
                            "micCount" to micCount.toString(),
                            "scnece" to "addGiftAnimView"
                        )
                    )
                    return@post
                }
                // Old overlay views are detached from whatever parent holds them before the list
                // is cleared, so repeated calls do not stack ImageViews in the container.
                giftAnimViewList.forEach { (it.view.parent as? ViewGroup)?.removeView(it.view) }
                giftAnimViewList.clear()
                // The window size, not the container size, defines the centre that the gift views
                // fly to.
                val wm = WindowMetricsCalculator.getOrCreate()
                // Get the size of the current window.
                val currentWindowMetrics = wm.computeCurrentWindowMetrics(context)
                val currentWindowWidth = currentWindowMetrics.bounds.width()
                val currentWindowHeight = currentWindowMetrics.bounds.height()

                // 获取容器在屏幕上的位置
                val containerLocation = IntArray(2)
                // With a null container the location stays (0,0), so the margins below fall back
                // to raw screen coordinates and no view is added.
                giftAnimContainer?.getLocationOnScreen(containerLocation)
                val containerOffsetX = containerLocation[0]
                val containerOffsetY = containerLocation[1]

                // 遍历麦位
                for (i in 0 until rvMic.childCount) {
                    val itemView = rvMic.getChildAt(i)
                    val intArray = IntArray(2)
                    // A child without lowGiftV still gets a bean: size 0x0 and location (0,0),
                    // which keeps bean indexes aligned with child indexes.
                    val lowGiftV = itemView.findViewById<View>(R.id.lowGiftV)
                    lowGiftV?.getLocationOnScreen(intArray)
                    val lowGiftVWidth = lowGiftV?.width ?: 0
                    val lowGiftVHeight = lowGiftV?.height ?: 0

                    // 创建 ImageView
                    val imageView = ImageView(context).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        visibility = View.GONE
                    }
                    val layoutParams = FrameLayout.LayoutParams(lowGiftVWidth, lowGiftVHeight)  // 可根据动画需求设置大小

                    // Margins turn screen coordinates into container coordinates. Example:
                    // lowGiftV at screen (200, 400) and the container at (0, 150) give margins
                    // (200, 250), so the ImageView sits exactly over the seat.
                    layoutParams.setMargins(intArray[0] - containerOffsetX, intArray[1] - containerOffsetY, 0, 0)
                    giftAnimContainer?.addView(imageView, layoutParams)

                    // 依据当前View位置计算动画起始位置
                    val viewSize = SizeUtils.dp2px(72f) // 定义的礼物动画的大小 仅用于计算 实际大小以布局为准
                    // x and y are the translation that moves a 72 dp frame from the seat to the
                    // window centre. Example: window 1080x2340, seat at (200, 400), density 3 so
                    // viewSize 216 and offset 108: x = 540 - 200 - 108 = 232, y = 1170 - 400 - 108
                    // = 662.
                    val offset = viewSize / 2
                    // 将 ImageView 的引用保存到对象列表
                    val lowGiftBean = LowGiftBean(
                        view = imageView,
                        x = currentWindowWidth / 2 - intArray[0] - offset,
                        y = currentWindowHeight / 2 - intArray[1] - offset
                    )
                    giftAnimViewList.add(lowGiftBean)
                }
            }
        }catch (e: Exception) {
            LogUtils.e("addGiftAnimView error: ${e.message}")
        }
    }

    /**
     * 通用方法 初始化可能刷新List，不会控制显隐等
     * @param context Activity
     * @param giftAnimContainer FrameLayout 麦位礼物动画容器
     * @param giftAnimViewList MutableList<LowGiftBean> 存储麦位礼物的对象列表
     * @param childViews List<View> 麦位列表 支持泛型
     */
    fun addGiftAnimViewCommon(
        context: AppCompatActivity,
        giftAnimContainer: FrameLayout?,
        giftAnimViewList: MutableList<LowGiftBean>,
        childViews: List<View>,
        micCount: Int
    ) {
        // The shared micCount is set before the size check, so even the early return changes what
        // playNormalGiftTrackAnim will require.
        this.micCount = micCount
        // A list already holding micCount beans is kept unchanged; unlike addGiftAnimView, a list
        // of any other size is appended to without being cleared or detached first.
        if(giftAnimViewList.size == this.micCount){
            AliLogService2.addCustomDataLog(
                logCode = LogCodes.GIFT,
                params = hashMapOf(
                    "viewSize" to giftAnimViewList.size.toString(),
                    "micCount" to this.micCount.toString(),
                    "scnece" to "添加礼物动画视图的通用方法"
                )
            )
            return
        }
        try {
            // The centre here comes from ScreenUtils screen size rather than from window metrics
            // as in addGiftAnimView; the bean arithmetic is otherwise the same.
            val currentWindowWidth = ScreenUtils.getScreenWidth()
            val currentWindowHeight = ScreenUtils.getScreenHeight()

            // 获取容器在屏幕上的位置
            val containerLocation = IntArray(2)
            giftAnimContainer?.getLocationOnScreen(containerLocation)
            val containerOffsetX = containerLocation[0]
            val containerOffsetY = containerLocation[1]

            // 遍历麦位
            childViews.forEach { itemView ->
                val lowGiftV = itemView.findViewById<View>(R.id.lowGiftV)
                // Children without lowGiftV are skipped, so the bean list can end up shorter than
                // childViews, and bean indexes then stop matching child indexes.
                if (lowGiftV != null) {
                    val intArray = IntArray(2)
                    val lowGiftVWidth = lowGiftV.width
                    val lowGiftVHeight = lowGiftV.height
                    lowGiftV.getLocationOnScreen(intArray)

                    // 创建 ImageView
                    val imageView = ImageView(context).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        visibility = View.GONE
                    }
                    val layoutParams = FrameLayout.LayoutParams(lowGiftVWidth, lowGiftVHeight)  // 可根据动画需求设置大小

                    layoutParams.setMargins(intArray[0] - containerOffsetX, intArray[1] - containerOffsetY, 0, 0)
                    giftAnimContainer?.addView(imageView, layoutParams)

                    // 依据当前View位置计算动画起始位置
                    val viewSize = SizeUtils.dp2px(72f) // 定义的礼物动画的大小 仅用于计算 实际大小以布局为准
                    val offset = viewSize / 2
                    // 将 ImageView 的引用保存到对象列表
                    val lowGiftBean = LowGiftBean(
                        view = imageView,
                        x = currentWindowWidth / 2 - intArray[0] - offset,
                        y = currentWindowHeight / 2 - intArray[1] - offset
                    )
                    giftAnimViewList.add(lowGiftBean)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("addGiftAnimViewCommon error: ${e.message}")
        }
    }

    /**
     * 刷新已创建的麦位礼物视图位置
     * @param giftAnimContainer FrameLayout 麦位礼物动画容器
     * @param giftAnimViewList List<LowGiftBean> 存储麦位礼物的对象列表
     * @param childViews List<View> 麦位列表
     */
    fun refreshGiftAnimViewCommon(
        giftAnimContainer: FrameLayout?,
        giftAnimViewList: List<LowGiftBean>,
        childViews: List<View>
    ) {
        if (giftAnimContainer == null) return
        // Only existing beans are updated; nothing is created or removed, so an empty list means
        // nothing to move.
        if (giftAnimViewList.isEmpty()) return
        try {
            val currentWindowWidth = ScreenUtils.getScreenWidth()
            val currentWindowHeight = ScreenUtils.getScreenHeight()
            val viewSize = SizeUtils.dp2px(72f)

            val containerLocation = IntArray(2)
            giftAnimContainer.getLocationOnScreen(containerLocation)
            val containerOffsetX = containerLocation[0]
            val containerOffsetY = containerLocation[1]

            // Child and bean are paired by index; a child without lowGiftV is skipped without
            // shifting the pairing, and children beyond the list's end are ignored through
            // getOrNull.
            childViews.forEachIndexed { index, childView ->
                val lowGiftV = childView.findViewById<View>(R.id.lowGiftV) ?: return@forEachIndexed
                val intArray = IntArray(2)
                lowGiftV.getLocationOnScreen(intArray)
                giftAnimViewList.getOrNull(index)?.let { lowGiftBean ->
                    lowGiftBean.x = currentWindowWidth / 2 - intArray[0] - viewSize / 2
                    lowGiftBean.y = currentWindowHeight / 2 - intArray[1] - viewSize / 2
                    // Reassigning the same params object makes the view request a layout; a view
                    // whose params are not FrameLayout.LayoutParams keeps its old margins while
                    // its x and y are still updated.
                    val layoutParams = lowGiftBean.view.layoutParams
                    if (layoutParams is FrameLayout.LayoutParams) {
                        layoutParams.setMargins(intArray[0] - containerOffsetX, intArray[1] - containerOffsetY, 0, 0)
                        lowGiftBean.view.layoutParams = layoutParams
                    }
                }
            }
            giftAnimContainer.requestLayout()
        } catch (e: Exception) {
            LogUtils.e("refreshGiftAnimViewCommon error: ${e.message}")
        }
    }

    /**
     * 计算视图位置的工具方法
     */
    internal fun calculateViewPosition(
        itemView: View,
        targetView: View,
        context: Context,
        index: Int,
        listSize: Int
    ): PositionData {
        // If the seat has no liWuNum view the location stays (0,0), and every branch below then
        // works from the screen's top-left corner.
        val intArray = IntArray(2)
        val liWuNum = itemView.findViewById<View>(R.id.liWuNum)
        liWuNum?.getLocationOnScreen(intArray)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These margins are raw screen coordinates; nothing here subtracts the container's own
        // screen position.
        layoutParams.setMargins(intArray[0], intArray[1], 0, 0)

        // 处理特殊位置调整
        if(context is DistributionOrdersRoomActivityV2) {
            // when takes the first matching branch, so listSize - 2 beats 8 or 10. Example with
            // listSize 10: index 8 equals listSize - 2 and takes the first branch, index 9 the
            // last-seat branch. With listSize 12: index 10 is listSize - 2, and index 8 takes the
            // second branch.
            when (index) {
                listSize - 2 -> { // 倒数第2个
                    // Horizontally centred minus 10 dp, and pushed below the seat by a third of
                    // its y plus 20 dp. Example: y 600 at density 3 gives 600 + 200 + 60 = 860.
                    layoutParams.setMargins(
                        ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(10f),
                        intArray[1] + intArray[1] / 3 + SizeUtils.dp2px(20f),
                        0, 0
                    )
                }
                in listOf(8, 10) -> { // 位置 8 和 10
                    layoutParams.setMargins(intArray[0], intArray[1] / 2 + SizeUtils.dp2px(10f), 0, 0)
                }
                listSize - 1 -> { // 最后一个
                    layoutParams.setMargins(intArray[0]-SizeUtils.dp2px(10f), intArray[1], 0, 0)
                }
                else -> { // 其他普通位置
                    // Ordinary seats are raised by a third of their y; a seat at y 600 ends at
                    // 400.
                    layoutParams.setMargins(intArray[0], intArray[1] - intArray[1] / 3, 0, 0)
                }
            }
        }else{
            // Outside that Activity the text sits 50 dp above the seat in chat rooms and 40 dp
            // above it otherwise.
            if(UserUtils.isChatRoom){
                layoutParams.setMargins(intArray[0], intArray[1]-DimensionUtils.dp2px(50), 0, 0)
            }else{
                layoutParams.setMargins(intArray[0], intArray[1]-DimensionUtils.dp2px(40), 0, 0)
            }
        }

        return PositionData(intArray, layoutParams)
    }

    // 礼物数值文字样式
    internal fun TextView.configureGiftTextView(giftMessage: GiftsMessage?) {
        setTextColor(Color.parseColor("#FFDB7F"))
        // textSize set as a plain float is read in sp.
        textSize = 9f
        // A non-null charmValue must parse as a decimal, since BigDecimal throws
        // NumberFormatException for other text. Positive values get a plus sign: "5" shows "+5",
        // while "0" and "-3" show as given. A null charmValue leaves the previous text, which
        // matters for a TextView reused from the pool.
        giftMessage?.gift?.charmValue?.let { charmValue ->
            text = if (BigDecimal(charmValue) > BigDecimal.ZERO) "+$charmValue" else charmValue
        }
    }

    // 礼物数值文字动画：放大弹出 -> 回弹 -> 上移淡出
    internal fun createGiftAnimations(target: TextView, container: ViewGroup): AnimatorSet {
        // Three 350 ms phases played one after another, about 1.05 s in all: grow from nothing to
        // 1.45x while drifting right and up, settle to 1x a little back, then rise further and
        // fade to transparent.
        val popSet = AnimatorSet().apply {
            duration = 350
            playTogether(
                createAnimator(target, "scaleX", 0f, 1.45f),
                createAnimator(target, "scaleY", 0f, 1.45f),
                createAnimator(target, "translationX", 0f, 61.8f),
                createAnimator(target, "translationY", 0f, -20f)
            )
        }
        val settleSet = AnimatorSet().apply {
            duration = 350
            playTogether(
                createAnimator(target, "scaleX", 1.45f, 1.0f),
                createAnimator(target, "scaleY", 1.45f, 1.0f),
                createAnimator(target, "translationX", 61.8f, 40f),
                createAnimator(target, "translationY", -20f, -10f)
            )
        }
        val fadeSet = AnimatorSet().apply {
            duration = 350
            playTogether(
                createAnimator(target, "translationY", -10f, -40f),
                createAnimator(target, "alpha", 1.0f, 0f)
            )
        }
        // The end listener is on the outer set, which is the object playGiftNumAnim adds to
        // textViewAnimators, so removing the animation passed in drops exactly that entry.
        return AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Also reached on cancel, since Android dispatches onAnimationEnd after
                    // onAnimationCancel, so a cancelled text is detached too.
                    container.removeView(target)
                    textViewAnimators.remove(animation)
                }
            })
            playSequentially(popSet, settleSet, fadeSet)
        }
    }

    // 从对象池获取TextView
    fun obtainTextView(context: AppCompatActivity): TextView {
        // A pooled view that is not a TextView falls through to a new TextView built on the given
        // Activity.
        return sPoolTextView.acquire() as? TextView ?: TextView(context)
    }

    /**
     * 麦位礼物数值动画
     * @param context Activity
     * @param giftMessage GiftsMessage? 礼物消息对象
     * @param normalMicRecyclerView 麦位列表 取坐标
     * @param micList 麦位实体列表
     * @param lowGiftAnimationView FrameLayout? 动画容器
     */
    fun playGiftNumAnim(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        normalMicRecyclerView: RecyclerView?,
        micList: List<MikeMultipleEntity>?,
        lowGiftAnimationView: FrameLayout?
    ) {
        // Registered before posting, so destruction of the Activity during the 800 ms delay still
        // runs cleanupForActivity.
        registerLifecycle(context)
        val runnable = object : Runnable {
            override fun run() {
                // The checks run when the runnable fires, not when it is posted, because the
                // container or Activity may have gone in the meantime.
                val container = lowGiftAnimationView ?: return
                if (context.isFinishing || context.isDestroyed) return
                val listSize = micList?.size ?: 0
                // For every seat whose uid equals a recipient uid, one text view is added at that
                // seat; a gift to two seated recipients gives two texts.
                micList?.forEachIndexed { index, mikeMultipleEntity ->
                    giftMessage?.tos?.forEach { giftToBean ->
                        if (giftToBean.uid == mikeMultipleEntity.content?.uid) {
                            // The mic index is used as a RecyclerView child index, so micList
                            // order is taken to match the attached children; a missing child skips
                            // only that recipient.
                            val itemView = normalMicRecyclerView?.getChildAt(index) ?: return@forEach
                            val positionData = calculateViewPosition(itemView, itemView, context, index, listSize)
                            val textView = obtainTextView(context)
                            textView.configureGiftTextView(giftMessage)
                            container.addView(textView, positionData.layoutParams)
                            val animatorSet = createGiftAnimations(textView, container)
                            textViewAnimators.add(animatorSet)
                            animatorSet.start()
                        }
                    }
                }
            }
        }
        textViewRunnables.add(runnable)
        // Nothing is posted when lowGiftAnimationView is null, though the runnable has already
        // been added to textViewRunnables.
        lowGiftAnimationView?.postDelayed(runnable, 800)
    }

    /**
     * 麦位礼物数值动画
     * @param context Activity
     * @param giftMessage GiftsMessage? 礼物消息对象
     * @param mikeViewList 麦位视图列表 取坐标
     * @param micList 麦位实体列表
     * @param lowGiftAnimationView FrameLayout? 动画容器
     */
    fun playGiftNumAnim(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        mikeViewList: List<View>?,
        micList: List<MikeMultipleEntity>?,
        lowGiftAnimationView: FrameLayout?
    ) {
        registerLifecycle(context)
        val runnable = object : Runnable {
            override fun run() {
                val container = lowGiftAnimationView ?: return
                if (context.isFinishing || context.isDestroyed) return
                val listSize = micList?.size ?: 0
                micList?.forEachIndexed { index, mikeMultipleEntity ->
                    giftMessage?.tos?.forEach { giftToBean ->
                        if (giftToBean.uid == mikeMultipleEntity.content?.uid) {
                            // Same flow as the RecyclerView overload, with the seat view looked up
                            // in mikeViewList by mic index.
                            val itemView = mikeViewList?.getOrNull(index) ?: return@forEach
                            val positionData = calculateViewPosition(itemView, itemView, context, index, listSize)
                            val textView = obtainTextView(context)
                            textView.configureGiftTextView(giftMessage)
                            container.addView(textView, positionData.layoutParams)
                            val animatorSet = createGiftAnimations(textView, container)
                            textViewAnimators.add(animatorSet)
                            animatorSet.start()
                        }
                    }
                }
            }
        }
        textViewRunnables.add(runnable)
        lowGiftAnimationView?.postDelayed(runnable, 800)
    }

    // 取最后一个满足条件的 key，没有则返回 -1
    private fun findKey(array: SparseBooleanArray, block: (Boolean) -> Boolean): Int {
        // Example: keys {0:false, 3:true, 5:true} with block { it } give 5, the last match in
        // ascending key order; no match leaves -1, and getOrNull(-1) then yields null.
        var key = -1
        for (i in 0 until array.size()) {
            if (block(array.valueAt(i))) {
                key = array.keyAt(i)
            }
        }
        return key
    }

    /**
     * 常规或普通动画 轨迹2 位移的动画效果
     * @param activity Activity
     * @param giftMessage GiftsMessage? 礼物消息对象
     * @param micList List<MikeMultipleEntity>? 麦位列表
     * @param giftAnimViewList List<LowGiftBean> 存储麦位礼物的对象列表
     * @param onEnd (Animator?) -> Unit 动画结束回调
     */

    fun playNormalGiftTrackAnim(
        activity: AppCompatActivity,
        giftMessage: GiftsMessage?,
        micList: List<MikeMultipleEntity>?,
        giftAnimViewList: List<LowGiftBean>,
        onEnd: (animation: Animator?) -> Unit
    ) {
        registerLifecycle(activity)
        // 礼物动画对象列表长度不能少于麦位数量
        if (giftAnimViewList.size < micCount) {
            onEnd.invoke(null)
            AliLogService2.addCustomDataLog(
                logCode = LogCodes.GIFT,
                params = hashMapOf(
                    "viewSize" to giftAnimViewList.size.toString(),
                    "micCount" to micCount.toString(),
                    "seccne" to "普通小礼物轨迹动画"
                )
            )
            return
        }

        if(giftMessage?.tos?.size == 1 && giftMessage.tos?.get(0)?.name == "收银台") {
            // 收礼方为收银台时不播放轨迹动画
            onEnd.invoke(null)
            return
        }

        // Key is the mic index, value true for the sender and false for a recipient.
        // SparseBooleanArray keeps keys sorted and put overwrites, so a user who is both sender
        // and recipient on one seat ends as false.
        val micRole = SparseBooleanArray()
        micList?.forEachIndexed { index, mikeMultipleEntity ->
            // A mic beyond the views built (e.g. an off-screen item) has no view and is left out,
            // so every key below indexes giftAnimViewList.
            if (index >= giftAnimViewList.size) return@forEachIndexed
            if (giftMessage?.from?.uid == mikeMultipleEntity.content?.uid) {
                //    发送礼物的人存储坐标，最后变大并显示
                micRole.put(index, true)
            }
            giftMessage?.tos?.forEach {
                if (it.uid == mikeMultipleEntity.content?.uid) {
                    //    被赠送礼物的人存储坐标，做轨迹运动，运动到最后才显示在麦位上
                    micRole.put(index, false)
                }
            }
        }
        // Only one track animation runs at a time: cancelling dispatches onAnimationEnd to the old
        // sets' listeners, then the shared scratch lists are emptied for this call.
        mFirstAnimatorSet?.cancel()
        mFirstAnimatorSet = null
        mSecondAnimatorSet?.cancel()
        mSecondAnimatorSet = null
        secondAnimatorList.clear()
        firstAnimatorList.clear()
        if (micRole.size()>0){
            for (i in 0 until micRole.size()) {
                val index = micRole.keyAt(i)
                val value = micRole.valueAt(i)
                // Every key is below giftAnimViewList.size because of the index filter above.
                val giftAnimViewData = giftAnimViewList[index]
                val translationX = giftAnimViewData.x.toFloat()
                val translationY = giftAnimViewData.y.toFloat()
                val view = giftAnimViewData.view
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Each involved seat loads the gift cover sized for the 2.7x scale the view
                    // reaches at the centre.
                    GlideUtils.loadImage(activity, giftMessage?.gift?.coverUrl, view as ImageView, 2.7f * SizeUtils.dp2px(72f), -1)
                }
                // Sender: flies from its seat (translation 0) to the centre while growing from 1x
                // to 2.7x over 1000 ms. If several seats match the sender uid, each replaces
                // mFirstAnimatorSet and the one with the highest key is kept.
                if (value) {
                    //    发送礼物人的坑位
                    mFirstAnimatorSet = AnimatorSet()
                    mFirstAnimatorSet?.setDuration(1000)
                    mFirstAnimatorSet?.playTogether(
                        createAnimator(view, "translationX", 0f, translationX),
                        createAnimator(view, "translationY", 0f, translationY),
                        createAnimator(view, "scaleX", 1.0f, 2.7f),
                        createAnimator(view, "scaleY", 1.0f, 2.7f)
                    )
                } else {
                    // Index 9 in DistributionOrdersRoomActivityV2 ends half its measured width
                    // further right than the centre position, instead of returning to translation
                    // 0.
                    if (activity is DistributionOrdersRoomActivityV2 && index == 9) {
                        val layoutParams0 = view.measuredWidth / 2
                        val max0 = translationX + layoutParams0
                        secondAnimatorList.add(createAnimator(view, "translationX", translationX, max0))
                    } else {
                        secondAnimatorList.add(createAnimator(view, "translationX", translationX, 0f))
                    }
                    // Recipients start at the centre: translation is preset below, the first phase
                    // grows them to 2.7x there, and the second phase brings them back to their
                    // seat at 1x.
                    secondAnimatorList.add(createAnimator(view, "translationY", translationY, 0f))
                    secondAnimatorList.add(createAnimator(view, "scaleX", 2.7f, 1.0f))
                    secondAnimatorList.add(createAnimator(view, "scaleY", 2.7f, 1.0f))
                    firstAnimatorList.add(createAnimator(view, "scaleX", 1.0f, 2.7f))
                    firstAnimatorList.add(createAnimator(view, "scaleY", 1.0f, 2.7f))
                    view.translationX = translationX
                    view.translationY = translationY
                }
                // Scale is reset to 1 for every involved view, so one left at 2.7x by a cancelled
                // run does not show that size before its animator starts.
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }
        AliLogService2.addCustomDataLog(
            logCode = LogCodes.GIFT,
            params = hashMapOf(
                "micRole" to micRole.size().toString(),
                "micCount" to micCount.toString(),
                "scnece" to "遍历麦位角色，开始播放动画"
            )
        )
        // When the sender is on a mic, the sender's fly-to-centre set plays first and the
        // recipient animators collected above follow it; otherwise only the recipients' sets play.
        mFirstAnimatorSet?.apply {
            // sendView is the view at the last true key, which is the sender seat whose set was
            // kept above.
            val sendView = giftAnimViewList.getOrNull(findKey(micRole) { it })?.view
            addListener(NormalGiftTrackAnimatorListener(activity, sendView, micRole, onEnd, giftAnimViewList))
            start()
        } ?: run {
            // thirdAnimatorSet holds the recipients' grow animators and secondSet their return
            // animators; play(...).before(...) runs them back to back.
            val thirdAnimatorSet = AnimatorSet().apply {
                playTogether(firstAnimatorList.toList())
            }
            val secondSet = AnimatorSet().apply {
                playTogether(secondAnimatorList.toList())
            }
            mSecondAnimatorSet = AnimatorSet().apply {
                // setDuration and setInterpolator on an AnimatorSet pass down to its children, so
                // each phase lasts 1500 ms and the whole sequence about 3 s.
                this.duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                // If micRole is empty, both phases have no children and the set ends at once, so
                // onEnd still fires.
                play(thirdAnimatorSet).before(secondSet)
                // toMutableList makes a copy, so later changes to the caller's list do not alter
                // what the listener sees.
                val views = giftAnimViewList.toMutableList()
                addListener(PlayNormalGiftTrackListener(activity, micRole, onEnd, views, micRole, views))
                start()
            }
        }
    }

    /**
     * 常规或普通动画 轨迹2 位移的动画效果V2版本
     * @param activity Activity
     * @param giftMessage GiftsMessage? 礼物消息对象
     * @param micList List<MikeMultipleEntity>? 麦位列表
     * @param giftAnimViewList List<LowGiftBean> 存储麦位礼物的对象列表, 作为初始化传入值
     * @param sevenUid String 需单独处理的用户id
     * @param requiredViewCount Int? 需要的礼物视图数量，为空时按房间类型取值
     * @param onEnd (Animator?) -> Unit 动画结束回调
     */

    fun playNormalGiftTrackAnimV2(
        activity: AppCompatActivity,
        giftMessage: GiftsMessage?,
        micList: List<MikeMultipleEntity>?,
        giftAnimViewList: List<LowGiftBean>,
        sevenUid: String,
        requiredViewCount: Int? = null,
        onEnd: (animation: Animator?) -> Unit
    ) {
        registerLifecycle(activity)
        // An explicit requiredViewCount wins; otherwise the auction-room route needs micCountV2
        // (5) beans and every other room the shared micCount.
        val requiredViews = requiredViewCount ?: if (UserUtils.roomtype == "/module_chatroom/AuctionRoomActivity") micCountV2 else micCount
        // 礼物动画对象列表长度不能少于所需数量
        if (giftAnimViewList.size < requiredViews) {
            onEnd.invoke(null)
            AliLogService2.addCustomDataLog(
                logCode = LogCodes.GIFT,
                params = hashMapOf(
                    "viewSize" to giftAnimViewList.size.toString(),
                    "micCount" to requiredViews.toString(),
                    "scnece" to "普通小礼物轨迹动画 V2版本"
                )
            )
            return
        }

        val micRole = SparseBooleanArray()
        micList?.forEachIndexed { index, mikeMultipleEntity ->
            // A mic beyond the views built (e.g. an off-screen item) has no view and is left out,
            // so every key below indexes giftAnimViewList.
            if (index >= giftAnimViewList.size) return@forEachIndexed
            if (giftMessage?.from?.uid == mikeMultipleEntity.content?.uid) {
                //    发送礼物的人存储坐标，最后变大并显示
                micRole.put(index, true)
            }
            giftMessage?.tos?.forEach {
                if (it.uid == mikeMultipleEntity.content?.uid) {
                    //    被赠送礼物的人存储坐标，做轨迹运动，运动到最后才显示在麦位上
                    micRole.put(index, false)
                }
            }
        }

        // When the single recipient in giftMessage.to is sevenUid, index 1 is forced to recipient,
        // overwriting a sender entry there; the size check makes bean 1 exist.
        if(giftAnimViewList.size > 1 && sevenUid.isNotEmpty()){
            giftMessage?.to?.let {
                if(it.uid == sevenUid){
                    micRole.put(1,false)   // 收礼人为 sevenUid 时，位置 1 按收礼方处理
                }
            }
        }
        // From here the flow matches playNormalGiftTrackAnim, without the single-recipient name
        // shortcut and the index-9 case, and with its own listener classes.
        mFirstAnimatorSet?.cancel()
        mFirstAnimatorSet = null
        mSecondAnimatorSet?.cancel()
        mSecondAnimatorSet = null
        secondAnimatorList.clear()
        firstAnimatorList.clear()
        if (micRole.size()>0){
            for (i in 0 until micRole.size()) {
                val index = micRole.keyAt(i)
                val value = micRole.valueAt(i)
                val giftAnimViewData = giftAnimViewList[index]
                val translationX = giftAnimViewData.x.toFloat()
                val translationY = giftAnimViewData.y.toFloat()
                val view = giftAnimViewData.view
                if (!activity.isFinishing && !activity.isDestroyed) {
                    GlideUtils.loadImage(activity, giftMessage?.gift?.coverUrl, view as ImageView, SizeUtils.dp2px(72f) * 2.7f, -1)
                }
                if (value) {
                    //    发送礼物人的坑位
                    mFirstAnimatorSet = AnimatorSet()
                    mFirstAnimatorSet?.setDuration(1000)
                    mFirstAnimatorSet?.playTogether(
                        createAnimator(view, "translationX", 0f, translationX),
                        createAnimator(view, "translationY", 0f, translationY),
                        createAnimator(view, "scaleX", 1.0f, 2.7f),
                        createAnimator(view, "scaleY", 1.0f, 2.7f)
                    )
                } else {
                    secondAnimatorList.add(createAnimator(view, "translationX", translationX, 0f))
                    secondAnimatorList.add(createAnimator(view, "translationY", translationY, 0f))
                    secondAnimatorList.add(createAnimator(view, "scaleX", 2.7f, 1.0f))
                    secondAnimatorList.add(createAnimator(view, "scaleY", 2.7f, 1.0f))
                    firstAnimatorList.add(createAnimator(view, "scaleX", 1.0f, 2.7f))
                    firstAnimatorList.add(createAnimator(view, "scaleY", 1.0f, 2.7f))
                    view.translationX = translationX
                    view.translationY = translationY
                }
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }

        mFirstAnimatorSet?.apply {
            val sendView = giftAnimViewList.getOrNull(findKey(micRole) { it })?.view
            addListener(PlayNormalGiftTrackV2Listener(activity, sendView, micRole, onEnd, giftAnimViewList.toMutableList(), sendView))
            start()
        } ?: run {
            val thirdAnimatorSet = AnimatorSet().apply {
                playTogether(firstAnimatorList.toList())
            }
            val secondSet = AnimatorSet().apply {
                playTogether(secondAnimatorList.toList())
            }
            mSecondAnimatorSet = AnimatorSet().apply {
                this.duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                play(thirdAnimatorSet).before(secondSet)
                val views = giftAnimViewList.toMutableList()
                addListener(GiftTrackAnimatorListener(activity, micRole, onEnd, views, micRole, views))
                start()
            }
        }
    }

    /**
     * V2 轨迹动画，麦位不可见时从列表左右边缘出发
     */
    fun playNormalGiftTrackAnimV2WithEdgeFallback(
        activity: AppCompatActivity,
        giftMessage: GiftsMessage?,
        micList: List<MikeMultipleEntity>?,
        micRecyclerView: RecyclerView?,
        giftAnimContainer: FrameLayout?,
        sevenUid: String,
        onEnd: (animation: Animator?) -> Unit
    ) {
        // finish is the only path to onEnd, so the caller hears back once even if both an early
        // exit and the delegated animation report, and the first call detaches all temporary
        // anchors.
        var finished = false
        val temporaryViews = mutableListOf<View>()

        // 只回调一次，并移除临时创建的视图
        fun finish(animator: Animator?) {
            if (finished) return
            finished = true
            temporaryViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
            temporaryViews.clear()
            onEnd(animator)
        }

        // Any missing piece ends at once with onEnd(null); nothing is drawn.
        if (
            activity.isFinishing ||
            activity.isDestroyed ||
            micList.isNullOrEmpty() ||
            micRecyclerView == null ||
            giftAnimContainer == null
        ) {
            finish(null)
            return
        }

        // Collects the seat indexes that take part, builds one anchor per mic with real views only
        // at those indexes, then delegates with requiredViewCount = micList.size, which the anchor
        // list always meets.
        val playAction: () -> Unit = {
            val activePositions = linkedSetOf<Int>()
            micList.forEachIndexed { index, mikeMultipleEntity ->
                if (giftMessage?.from?.uid == mikeMultipleEntity.content?.uid) {
                    activePositions.add(index)
                }
                giftMessage?.tos?.forEach {
                    if (it.uid == mikeMultipleEntity.content?.uid) {
                        activePositions.add(index)
                    }
                }
            }
            if (micList.size > 1 && sevenUid.isNotEmpty() && giftMessage?.to?.uid == sevenUid) {
                // Mirrors the sevenUid override in playNormalGiftTrackAnimV2 so index 1 also gets
                // a real anchor view.
                activePositions.add(1)
            }
            val anchors = buildGameRoomV2TrackAnchors(
                activity = activity,
                micListSize = micList.size,
                activePositions = activePositions,
                micRecyclerView = micRecyclerView,
                giftAnimContainer = giftAnimContainer,
                temporaryViews = temporaryViews
            )
            playNormalGiftTrackAnimV2(
                activity = activity,
                giftMessage = giftMessage,
                micList = micList,
                giftAnimViewList = anchors,
                sevenUid = sevenUid,
                requiredViewCount = micList.size,
                onEnd = { animator ->
                    finish(animator)
                }
            )
        }

        // A zero width means layout has not happened yet and locations would be meaningless;
        // doOnPreDraw runs the action once just before the next draw.
        if (micRecyclerView.width > 0 && giftAnimContainer.width > 0) {
            playAction()
        } else {
            micRecyclerView.doOnPreDraw { playAction() }
        }
    }

    /**
     * 为参与动画的麦位在容器中创建临时视图，麦位不可见时放到列表左右边缘
     */
    private fun buildGameRoomV2TrackAnchors(
        activity: AppCompatActivity,
        micListSize: Int,
        activePositions: Set<Int>,
        micRecyclerView: RecyclerView,
        giftAnimContainer: FrameLayout,
        temporaryViews: MutableList<View>
    ): List<LowGiftBean> {
        // centerX is the seat's on-screen horizontal centre, used only to tell which way positions
        // increase.
        data class VisibleAnchor(val position: Int, val targetView: View, val centerX: Int)

        val containerLocation = IntArray(2)
        giftAnimContainer.getLocationOnScreen(containerLocation)
        val recyclerLocation = IntArray(2)
        micRecyclerView.getLocationOnScreen(recyclerLocation)
        val visibleRect = Rect()

        // 收集屏幕上可见的麦位
        val visibleAnchors = ArrayList<VisibleAnchor>()
        // Only attached children with a valid adapter position inside micList and a non-empty
        // on-screen rect count as visible; a seat scrolled away or clipped to nothing is treated
        // as hidden.
        for (i in 0 until micRecyclerView.childCount) {
            val child = micRecyclerView.getChildAt(i) ?: continue
            val position = micRecyclerView.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position !in 0 until micListSize) continue
            val target = child.findViewById<View>(R.id.lowGiftV) ?: continue
            if (target.width > 0 && target.height > 0 && target.isAttachedToWindow &&
                target.getGlobalVisibleRect(visibleRect) && visibleRect.width() > 0 && visibleRect.height() > 0
            ) {
                val location = IntArray(2)
                target.getLocationOnScreen(location)
                visibleAnchors.add(VisibleAnchor(position, target, location[0] + target.width / 2))
            }
        }

        // Hidden seats borrow the size of the first visible seat, or 50 dp when none is visible;
        // coerceAtLeast(1) keeps sizes positive for the halving and the coerceIn bounds.
        val referenceView = visibleAnchors.firstOrNull()?.targetView
        val fallbackSize = SizeUtils.dp2px(50f).coerceAtLeast(1)
        val defaultWidth = (referenceView?.width ?: fallbackSize).coerceAtLeast(1)
        val defaultHeight = (referenceView?.height ?: fallbackSize).coerceAtLeast(1)
        val minPosition = visibleAnchors.minOfOrNull { it.position }
        val maxPosition = visibleAnchors.maxOfOrNull { it.position }

        // 麦位序号是否从左往右递增
        val positionsAscendToRight = if (visibleAnchors.size >= 2) {
            // With two or more visible seats, direction comes from comparing the centres of the
            // lowest and highest positions; with fewer it falls back to the list's layout
            // direction, LTR counting as ascending to the right.
            val minAnchor = visibleAnchors.minByOrNull { it.position }
            val maxAnchor = visibleAnchors.maxByOrNull { it.position }
            (maxAnchor?.centerX ?: 0) >= (minAnchor?.centerX ?: 0)
        } else {
            micRecyclerView.layoutDirection != View.LAYOUT_DIRECTION_RTL
        }

        // Edge anchors sit inside the RecyclerView's span in container coordinates, 6 dp in from
        // its left or right end and vertically centred on it.
        val offsetX = recyclerLocation[0] - containerLocation[0]
        val offsetY = recyclerLocation[1] - containerLocation[1]
        val edgePadding = SizeUtils.dp2px(6f)
        // maxLeft is floored at 0 because coerceIn throws IllegalArgumentException when its
        // minimum exceeds its maximum, which a container narrower than the anchor would cause.
        val maxLeft = (giftAnimContainer.width - defaultWidth).coerceAtLeast(0)
        val leftEdgeX = (offsetX + edgePadding).coerceIn(0, maxLeft)
        val rightEdgeX = (offsetX + micRecyclerView.width - defaultWidth - edgePadding).coerceIn(0, maxLeft)
        val edgeY = (offsetY + (micRecyclerView.height - defaultHeight) / 2)
            .coerceIn(0, (giftAnimContainer.height - defaultHeight).coerceAtLeast(0))

        // 未参与动画的位置用同一个隐藏视图占位
        val placeholder = ImageView(activity).apply {
            // One hidden placeholder fills every inactive index; it is not added to the container,
            // and the role map built later comes from the same rules as activePositions, so no
            // role points at it.
            visibility = View.GONE
        }
        val anchors = ArrayList<LowGiftBean>(micListSize)
        for (i in 0 until micListSize) {
            anchors.add(LowGiftBean(view = placeholder, x = 0, y = 0))
        }

        for (position in activePositions) {
            // Positions outside micList are ignored, so anchors[position] below stays in range.
            if (position !in 0 until micListSize) continue
            val targetView = visibleAnchors.firstOrNull { it.position == position }?.targetView
            val width = (targetView?.width ?: defaultWidth).coerceAtLeast(1)
            val height = (targetView?.height ?: defaultHeight).coerceAtLeast(1)
            val left: Int
            val top: Int
            // A visible seat is covered exactly, clamped so the anchor stays fully inside the
            // container.
            if (targetView != null) {
                val location = IntArray(2)
                targetView.getLocationOnScreen(location)
                left = (location[0] - containerLocation[0])
                    .coerceIn(0, (giftAnimContainer.width - width).coerceAtLeast(0))
                top = (location[1] - containerLocation[1])
                    .coerceIn(0, (giftAnimContainer.height - height).coerceAtLeast(0))
            } else {
                // Hidden seat: one below the visible range goes to the side where positions are
                // lower, one above it to the other side, and one in between to the nearer half.
                // Example, ascending to the right with visible 3..6: 1 goes left, 8 right, a
                // clipped 5 right since 5 > (3+6)/2 = 4.
                val useLeftEdge = if (minPosition != null && maxPosition != null) {
                    when {
                        position < minPosition -> positionsAscendToRight
                        position > maxPosition -> !positionsAscendToRight
                        position > (minPosition + maxPosition) / 2 -> !positionsAscendToRight
                        else -> positionsAscendToRight
                    }
                } else {
                    // With nothing visible, the lower half of positions uses the left edge: for 8
                    // mics, 0 to 3 left and 4 to 7 right.
                    position < micListSize / 2
                }
                left = if (useLeftEdge) leftEdgeX else rightEdgeX
                top = edgeY
            }

            val imageView = ImageView(activity).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                visibility = View.GONE
            }
            val layoutParams = FrameLayout.LayoutParams(width, height).apply {
                setMargins(left, top, 0, 0)
            }
            giftAnimContainer.addView(imageView, layoutParams)
            temporaryViews.add(imageView)
            // x and y are measured to the container's centre, not the screen's. Example: container
            // 1080 wide, anchor left 900 and width 150: x = 540 - 900 - 75 = -435.
            anchors[position] = LowGiftBean(
                view = imageView,
                x = giftAnimContainer.width / 2 - left - width / 2,
                y = giftAnimContainer.height / 2 - top - height / 2
            )
        }
        return anchors
    }

    /**
     * 通用礼物轨迹动画
     * @param context Activity
     * @param giftMessage GiftsMessage? 礼物消息对象
     * @param giftPositions List<GiftPosition> 麦位坐标列表
     * @param micList List<MikeMultipleEntity>? 麦位列表
     * @param animContainer FrameLayout? 动画容器
     * @param onEnd (String, Int, Long) -> Unit 动画结束回调
     */

    fun playUnifiedGiftsAnim(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        giftPositions: List<GiftPosition>,
        micList: List<MikeMultipleEntity>?,
        animContainer: FrameLayout?,
        onEnd: (String, Int, Long) -> Unit,
    ) {
        registerLifecycle(context)

        // 查找发送者位置
        var currentX = ScreenUtils.getScreenWidth() / 2
        // Without a seated sender whose index has a GiftPosition, the gift starts from the
        // horizontal centre at three fifths of the screen height; otherwise from the sender's
        // GiftPosition.
        var currentY = ScreenUtils.getScreenHeight() * 3 / 5
        micList?.forEachIndexed { index, mikeMultipleEntity ->
            if (giftMessage?.from?.uid == mikeMultipleEntity.content?.uid) {
                giftPositions.getOrNull(index)?.let { giftPosition ->
                    currentX = giftPosition.x
                    currentY = giftPosition.y
                }
            }
        }

        // 获取容器在屏幕上的位置
        val containerLocation = IntArray(2)
        // With a null container the offset stays (0,0), and the addView calls further on are
        // skipped too.
        animContainer?.getLocationOnScreen(containerLocation)
        val containerOffsetX = containerLocation[0]
        val containerOffsetY = containerLocation[1]

        // 为每个接收者播放动画
        micList?.forEachIndexed { index, mikeMultipleEntity ->
            giftMessage?.tos?.forEach { giftToBean ->
                if (giftToBean.uid == mikeMultipleEntity.content?.uid) {
                    // giftPositions is indexed like micList; a recipient whose index has no
                    // position gets no animation and no onEnd call.
                    giftPositions.getOrNull(index)?.let { giftPosition ->
                        playSingleGiftAnimation(
                            context = context,
                            giftMessage = giftMessage,
                            giftPos = giftPosition,
                            animContainer = animContainer,
                            containerOffsetX = containerOffsetX,
                            containerOffsetY = containerOffsetY,
                            currentX = currentX,
                            currentY = currentY,
                            mikeEntity = mikeMultipleEntity,
                            index = index,
                            onEnd = onEnd
                        )
                    }
                }
            }
        }
    }

    /**
     * 单个礼物轨迹动画
     */
    private fun playSingleGiftAnimation(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        giftPos: GiftPosition,
        animContainer: FrameLayout?,
        containerOffsetX: Int,
        containerOffsetY: Int,
        currentX: Int,
        currentY: Int,
        mikeEntity: MikeMultipleEntity,
        index: Int,
        onEnd: (String, Int, Long) -> Unit,
    ) {
        // A pooled view may come back holding an old image, clip or callback, hence the explicit
        // reset further down.
        val imgView = obtainImageView(context)
        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
        imgView.visibility = View.VISIBLE

        // 更新视图位置
        val marginX = giftPos.x - containerOffsetX
        // The container offset is subtracted from giftPos, placing the view at the recipient's
        // position in container coordinates.
        val marginY = giftPos.y - containerOffsetY
        val layoutParams = FrameLayout.LayoutParams(giftPos.width, giftPos.height).apply {
            setMargins(marginX, marginY, 0, 0)
        }
        animContainer?.addView(imgView, layoutParams)

        // 计算位移偏移量
        val translateX = currentX - giftPos.x
        // The translation starts at the sender offset and ends at 0, so the view travels from
        // sender to recipient. Example: sender (540, 1404), recipient (100, 300): start
        // translation (440, 1104).
        val translateY = currentY - giftPos.y

        // 创建组合动画
        val animatorSet = AnimatorSet().apply {
            // The gift's trackDuration wins; without it the flight takes 708 ms. This set is
            // started only in the parse callback, after decoding succeeds.
            duration = giftMessage?.gift?.trackDuration?: 708
            val translationXAnimator = createAnimator(imgView, "translationX", translateX.toFloat(), 0f)
            val translationYAnimator = createAnimator(imgView, "translationY", translateY.toFloat(), 0f)
            playTogether(translationXAnimator, translationYAnimator)
        }

        // 加载动画资源
        val svgaUrl = giftMessage?.gift?.trackAnimationUrl
        // 1. 显式清理状态（防止复用时残留旧画面）
        imgView.setImageDrawable(null) // 清理 Drawable
        imgView.setImageBitmap(null) // 清理 Bitmap
        imgView.setVideoItem(null) // 清理 SVGA 资源

        // 2. 显式设置循环次数（确保只播一次）
        imgView.loops = 1

        // This callback is in effect only until decoding completes; the parse callback then
        // installs its own. With an empty trackAnimationUrl nothing is decoded or started; the
        // view is released and onEnd is reached directly.
        imgView.callback = SimpleSVGACallback(onFinished = {
            if (animContainer?.indexOfChild(imgView) != -1){
                // Removal is posted to the container's queue, so the view is detached after this
                // callback has returned.
                animContainer?.post {
                    animContainer.removeView(imgView)
                }
            }
            imgView.stopAnimation(true)
            if (mikeEntity.content?.tuid != "-1") {
                // Any tuid other than "-1", null included, takes this branch and reaches onEnd
                // through showAnimatorText with 1000.
                showAnimatorText(
                    animContainer,
                    imgView.context,
                    giftMessage,
                    mikeEntity.content?.mikePos,
                    mikeEntity.content?.uid,
                    index,
                    onEnd
                )
            }else if(mikeEntity.content?.tuid==null && mikeEntity.content?.tmikeId == null){
                onEnd.invoke(mikeEntity.content?.uid ?: "", index, 1000L)
            }
        })

        // The URL is built inside the try, so a malformed URL throws before decodeFromURL and goes
        // to the same cleanup, with 2000 passed to onEnd.
        if (!svgaUrl.isNullOrEmpty()) {
            val parser = SVGAParser(context)
            try {
                parser.decodeFromURL(
                    URL(ImageLoader.replaceOssUrl(svgaUrl)),
                    createParseCallback(
                        imgView,
                        animatorSet,
                        animContainer,
                        mikeEntity,
                        index,
                        giftMessage,
                        onEnd
                    )
                )
            } catch (e: Exception) {
                removeViews(animContainer, imgView) {
                    onEnd.invoke(mikeEntity.content?.uid ?: "", index, 2000L)
                }
            }
        } else {
            // Without a track URL the view is released at once; onEnd is reached through
            // showInteractiveMicAnim only when the mic has content.
            removeViews(animContainer, imgView) {
                mikeEntity.content?.let { content ->
                    showInteractiveMicAnim(
                        animContainer,
                        context = imgView.context,
                        content = content,
                        giftMessage = giftMessage,
                        index = index,
                        onEnd = onEnd
                    )
                }
            }
        }
    }

    /**
     * 轨迹落到接收者麦位后，接收者麦位的麦上动画交给 onEnd（uid、麦位序号、时长）。
     * 麦位上的礼物数值文字由 playGiftNumAnim 播放。
     */
    private fun showAnimatorText(
        container: FrameLayout?,
        context: Context,
        giftMessage: GiftsMessage?,
        mikePos: String?,
        uid: String?,
        index: Int,
        onEnd: (String, Int, Long) -> Unit,
    ) {
        // Only uid and index reach the caller; a null uid becomes an empty string and 1000 is the
        // fixed last argument. The other parameters are not read.
        onEnd.invoke(uid ?: "", index, 1000L)
    }

    /**
     * 交互礼物轨迹播完后，接收者麦位的麦上动画交给 onEnd（uid、麦位序号、时长）。
     */
    private fun showInteractiveMicAnim(
        container: FrameLayout?,
        context: Context,
        content: MikePosDetail,
        giftMessage: GiftsMessage?,
        index: Int,
        onEnd: (String, Int, Long) -> Unit,
    ) {
        // Same hand-off as showAnimatorText, taking the uid from the MikePosDetail.
        onEnd.invoke(content.uid ?: "", index, 1000L)
    }

    // 从对象池获取动画，没有则新建
    internal fun createAnimator(targetView: View, propertyName: String, vararg values: Float): ObjectAnimator {
        // Property names are resolved to setters by reflection, so "scaleX" drives setScaleX. A
        // pooled animator keeps any duration, delay or interpolator from its last use, since
        // release only cancels it and drops listeners.
        val animator = animatorPool.acquire() ?: ObjectAnimator()
        animator.target = targetView
        animator.setPropertyName(propertyName)
        animator.setFloatValues(*values)
        return animator
    }

    // 回收动画集合中的子动画
    internal fun releaseAnimator(vararg animatorSet: AnimatorSet?) {
        // Only direct children are visited, so ObjectAnimators inside nested child AnimatorSets
        // are not returned to the pool; cancel in finally runs even when release fails.
        animatorSet.forEach { set ->
            set?.childAnimations?.forEach { animator ->
                if (animator is ObjectAnimator) {
                    try {
                        animatorPool.release(animator)
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    } finally {
                        animator.cancel()
                    }
                }
            }
        }
    }

    // 从对象池获取ImageView
    private fun obtainImageView(context: AppCompatActivity): SVGAImageView {
        return sPoolView.acquire() as? SVGAImageView ?: SVGAImageView(context)
    }

    // 移除并回收动画视图，最后执行回调
    internal fun removeViews(container: FrameLayout?, imageView: SVGAImageView, callback: () -> Unit) {
        try {
            // The view is removed only from the container it is expected in; a view already
            // elsewhere or detached is left as it is.
            if (container != null && imageView.parent == container) {
                container.removeView(imageView)
            }
            imageView.stopAnimation(true)
            imageView.clear()
            imageView.callback = null
            // Only views lent by sPoolView are taken back; the weak-reference list is then purged
            // of this view.
            sPoolView.release(imageView)
            sVGAImageViews.removeAll { it.get() == imageView }
        } catch (e: Exception) {
            LogUtils.e(e.message ?: "Unknown error in removeViews")
        } finally {
            // callback sits in finally so the caller's onEnd chain continues even when cleanup
            // throws.
            callback()
        }
    }

    // 创建动画回调
    private fun createParseCallback(
        imgView: SVGAImageView,
        animatorSet: AnimatorSet,
        animContainer: FrameLayout?,
        mikeEntity: MikeMultipleEntity,
        index: Int,
        giftMessage: GiftsMessage?,
        onEnd: (String, Int, Long) -> Unit,
    ) = object : SVGAParser.ParseCompletion {
        // On a successful decode the finish handler is replaced: when the clip ends the view is
        // released and the seat hand-off runs. The clip and the translation set start together.
        override fun onComplete(videoItem: SVGAVideoEntity) {
            imgView.setVideoItem(videoItem)
            imgView.callback = SimpleSVGACallback(onFinished = {
                removeViews(animContainer, imgView) {
                    mikeEntity.content?.let { content ->
                        showInteractiveMicAnim(
                            animContainer,
                            context = imgView.context,
                            content = content,
                            giftMessage = giftMessage,
                            index = index,
                            onEnd = onEnd
                        )
                    }
                }
            })
            imgView.startAnimation()
            animatorSet.start() // 启动动画
        }
        // A decode failure releases the view and reports 2000 to onEnd.
        override fun onError() {
            removeViews(animContainer, imgView) {
                onEnd.invoke(mikeEntity.content?.uid ?: "", index, 2000)
            }
        }
    }

    /**
     * 交互礼物轨迹动画
     * @param context Activity
     * @param giftMessage GiftsMessage? 礼物消息对象
     * @param normalMicRecyclerView 麦位列表 取坐标
     * @param micList 麦位实体列表，与列表坐标个数一样
     * @param animContainer FrameLayout? 动画容器
     * @param onEnd (String, Int, Long) -> Unit 动画结束回调每次更新uid，index，时间
     */
    fun playInteractiveGiftsAnim(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        normalMicRecyclerView: RecyclerView?,
        micList: List<MikeMultipleEntity>?,
        animContainer: FrameLayout?,
        onEnd: (String, Int, Long) -> Unit
    ) {
        registerLifecycle(context)

        // 坐标
        var currentX = ScreenUtils.getScreenWidth() / 2 // 屏幕水平中间
        // Both defaults are overwritten by the top-left screen corner of the sender's lowGiftVV2
        // when the sender uid matches a seat; the RecyclerView child is looked up by mic index.
        var currentY = ScreenUtils.getScreenHeight() * 3 / 5 // 屏幕高度的 3/5
        micList?.forEachIndexed { index, mikeMultipleEntity ->
            if (giftMessage?.from?.uid == mikeMultipleEntity.content?.uid) {
                val view = normalMicRecyclerView?.getChildAt(index)
                val intArray = IntArray(2)
                val liWuNum = view?.findViewById<View>(R.id.lowGiftVV2)
                liWuNum?.getLocationOnScreen(intArray)
                currentX = intArray[0]
                currentY = intArray[1]
            }

        }

        val containerLocation = IntArray(2)
        animContainer?.getLocationOnScreen(containerLocation)
        val containerOffsetX = containerLocation[0]
        val containerOffsetY = containerLocation[1]

        micList?.forEachIndexed { index, mikeMultipleEntity ->
            giftMessage?.tos?.forEach { giftToBean ->
                if (giftToBean.uid == mikeMultipleEntity.content?.uid) {
                    // Each recipient's view covers its lowGiftVV2 and starts displaced by the
                    // sender offset, so the translation back to 0 carries it from sender to
                    // recipient.
                    val view = normalMicRecyclerView?.getChildAt(index)
                    val intArray = IntArray(2)
                    val liWuNum = view?.findViewById<View>(R.id.lowGiftVV2)
                    liWuNum?.getLocationOnScreen(intArray)
                    val width = liWuNum?.width ?: 0
                    val height = liWuNum?.height ?: 0
                    val imgView = obtainImageView(context).apply {
                        // 只保留必要配置
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        visibility = View.VISIBLE
                    }
                    val layoutParams =
                        FrameLayout.LayoutParams(width, height).apply {
                            setMargins(intArray[0] - containerOffsetX, intArray[1] - containerOffsetY, 0, 0)
                        }
                    animContainer?.addView(imgView, layoutParams)
                    // 计算位移
                    val translateX = currentX - intArray[0]
                    val translateY = currentY - intArray[1]
                    val animatorSet = AnimatorSet().apply {
                        // giftMessage needs no safe call here: the enclosing giftMessage?.tos
                        // chain only runs when it is non-null.
                        duration = giftMessage.gift?.trackDuration?:708
                        playTogether(
                            createAnimator(imgView, "translationX", translateX.toFloat(), 0f),
                            createAnimator(imgView, "translationY", translateY.toFloat(), 0f)
                        )
                    }

                    // A new parser per recipient; each decode delivers its result to that
                    // recipient's own view.
                    val parser = SVGAParser(context)
                    // 1. 显式清理状态（防止复用时残留旧画面）
                    imgView.setImageDrawable(null) // 清理 Drawable
                    imgView.setImageBitmap(null)   // 清理 Bitmap
                    imgView.setVideoItem(null)     // 清理 SVGA 资源
                    // 2. 显式设置循环次数（确保只播一次）
                    imgView.loops = 1
                    imgView.callback = SimpleSVGACallback(onFinished = {
                        // 直接移除
                        if (animContainer?.indexOfChild(imgView) != -1){
                            animContainer?.post {
                                animContainer.removeView(imgView)
                            }
                        }
                        imgView.stopAnimation(true)
                        if (mikeMultipleEntity.content?.tuid != "-1") {
                            showAnimatorText(
                                animContainer,
                                imgView.context,
                                giftMessage,
                                mikeMultipleEntity.content?.mikePos,
                                mikeMultipleEntity.content?.uid,
                                index,
                                onEnd,
                            )
                        } else if (mikeMultipleEntity.content?.tuid == null && mikeMultipleEntity.content?.tmikeId == null){
                            onEnd.invoke(mikeMultipleEntity.content?.uid ?: "", index, 1000)
                        }
                    })

                    try {
                        if (!giftMessage.gift?.trackAnimationUrl.isNullOrEmpty()) {
                            parser.decodeFromURL(
                                URL(ImageLoader.replaceOssUrl(giftMessage.gift?.trackAnimationUrl)),
                                object : SVGAParser.ParseCompletion {
                                    override fun onComplete(videoItem: SVGAVideoEntity) {
                                        imgView.setVideoItem(videoItem)
                                        imgView.callback = SimpleSVGACallback(onFinished = {
                                            removeViews(animContainer, imgView) {
                                                // 取消动画 后处理麦上动画
                                                mikeMultipleEntity.content?.let { content ->
                                                    showInteractiveMicAnim(
                                                        animContainer,
                                                        context = context,
                                                        content = content,
                                                        giftMessage = giftMessage,
                                                        index = index,
                                                        onEnd = onEnd
                                                    )
                                                }
                                            }
                                        })
                                        // The translation set starts once decoding succeeds; this
                                        // block does not call imgView.startAnimation itself, and
                                        // the extra listener receives the set and the view.
                                        animatorSet.addListener(InteractiveGiftAnimatorListener(animatorSet, imgView))
                                        animatorSet.start()
                                    }
                                    override fun onError() {
                                        removeViews(animContainer, imgView) {
                                            onEnd.invoke(mikeMultipleEntity.content?.uid ?: "", index, 2000)
                                        }
                                    }
                                }
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while decoding is being started, such as a
                        // malformed URL, releases the view and reports 2000.
                        removeViews(animContainer, imgView) { onEnd.invoke(mikeMultipleEntity.content?.uid ?: "", index, 2000) }
                    }
                }
            }

        }
    }

    /**
     * 入场动画：从当前位置平移到左侧
     */
    fun entryAnimation(view: View, onEnd: (Animator) -> Unit) {
        // Translation runs from 0 to -left, bringing the view's left edge to its parent's left
        // edge: a view at left 300 moves 300 px left over 1000 ms, decelerating. The alpha
        // animator holds 1 throughout.
        view.visibility = View.VISIBLE
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f)
        val left = view.left.toFloat()
        val translationAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, -left)
        translationAnimator.interpolator = DecelerateInterpolator()
        val animatorSet = AnimatorSet()
        // The listener receives the starting left and the screen width.
        animatorSet.addListener(EntryAnimationListener(view, left, ScreenUtils.getScreenWidth(), onEnd))
        animatorSet.playTogether(alphaAnimator, translationAnimator)
        animatorSet.duration = 1000
        animatorSet.start()
    }

    /**
     * 入场动画：淡入、停留、滑出，超时兜底结束
     */
    fun entryAnimation2(view: View, onEnd: (Animator) -> Unit) {
        // 取消上一次的动画和兜底任务
        (view.getTag(TAG_ENTRY_ANIM) as? Animator)?.cancel()
        (view.getTag(TAG_ENTRY_GUARD) as? Runnable)?.let { view.removeCallbacks(it) }
        view.animate().cancel()
        view.clearAnimation()
        // Alpha 0 and translation 0 clear state left by a cancelled run, so each call fades in
        // from a hidden view at its laid-out place.
        view.alpha = 0f
        view.translationX = 0f
        view.visibility = View.VISIBLE

        // Sequence: 300 ms fade-in, then after a 3000 ms start delay a 600 ms slide to -right,
        // which moves the view's right edge to the parent's left edge so it leaves entirely.
        val run = {
            val enterAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = ENTRY_IN_DURATION
            }
            val exitAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, -view.right.toFloat()).apply {
                startDelay = ENTRY_STAY_DURATION
                duration = ENTRY_OUT_DURATION
            }
            var finished = false
            val animatorSet = AnimatorSet()
            val guard = Runnable { animatorSet.cancel() }
            animatorSet.addListener(onEnd = { animator ->
                if (!finished) {
                    // finished makes onEnd fire once even if both the normal end and the guard's
                    // cancel report; the tags are cleared so the next call finds nothing to
                    // cancel.
                    finished = true
                    view.removeCallbacks(guard)
                    view.setTag(TAG_ENTRY_ANIM, null)
                    view.setTag(TAG_ENTRY_GUARD, null)
                    onEnd(animator)
                }
            })
            animatorSet.playSequentially(enterAnimator, exitAnimator)
            view.setTag(TAG_ENTRY_ANIM, animatorSet)
            view.setTag(TAG_ENTRY_GUARD, guard)
            // 兜底：超时未结束时强制结束
            view.postDelayed(guard, ENTRY_MAX_GUARD)
            animatorSet.start()
        }
        // Unmeasured views wait for doOnPreDraw so view.right reflects the final layout when the
        // slide distance is taken.
        if (view.width != 0 && view.height != 0) {
            run()
        } else {
            view.doOnPreDraw { run() }
        }
    }

    /**
     * 扩大 View 的点击区域
     */
    fun expandTouchArea(view: View, top: Int, bottom: Int, left: Int, right: Int) {
        // The view must already have a View parent, since a null parent makes this cast throw.
        // Posting waits for layout so getHitRect returns laid-out bounds.
        val parentView = view.parent as View
        parentView.post {
            val rect = Rect()
            view.getHitRect(rect)
            // The rect grows outward by each amount: hit rect (100, 100, 150, 150) with 20 on
            // every side becomes (80, 80, 170, 170). A parent holds one TouchDelegate, so this
            // replaces any earlier one on it.
            rect.top -= top
            rect.bottom += bottom
            rect.left -= left
            rect.right += right
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }

    // 注册生命周期监听，页面销毁时清理该页面的动画
    fun registerLifecycle(activity: AppCompatActivity) {
        // At most one observer per Activity; repeat calls from each gift method return here.
        if (lifecycleObservers.containsKey(activity)) return
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Cleanup runs before the observer unregisters itself and the map entry is
                // dropped, which releases the strong reference to the Activity.
                cleanupForActivity(activity)
                activity.lifecycle.removeObserver(this)
                lifecycleObservers.remove(activity)
            }
        }
        activity.lifecycle.addObserver(observer)
        lifecycleObservers[activity] = observer
    }

    // 移除延迟执行的数值动画任务
    fun remove(view: View?) {
        try {
            // removeCallbacks only removes runnables queued on this view; the list is emptied
            // either way.
            textViewRunnables.forEach { runnable ->
                view?.removeCallbacks(runnable)
            }
            textViewRunnables.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 清理属于指定页面的动画与视图
    fun cleanupForActivity(activity: AppCompatActivity) {
        // Cancelling a gift-number set runs its end listener, which detaches the text and removes
        // the set from textViewAnimators, so the loop works on a copy.
        textViewAnimators.toList().forEach { animator ->
            if (animator is ObjectAnimator) {
                val target = animator.target
                if (target is View && target.context == activity) {
                    animator.cancel()
                }
            } else if (animator is AnimatorSet) {
                if (targetsActivity(animator, activity)) {
                    animator.cancel()
                }
            }
        }
        // Only ContextAwareRunnable entries carry a context to match, so other runnables in the
        // list stay.
        textViewRunnables.removeAll { it is ContextAwareRunnable && it.context == activity }
        // Each step has its own try so one failing call on a half-torn-down SVGA view does not
        // skip the remaining steps.
        sVGAImageViews.toList().forEach { reference ->
            reference.get()?.takeIf { it.context == activity }?.let { view ->
                try {
                    view.stopAnimation(true)
                } catch (_: Throwable) {
                }
                try {
                    view.clear()
                } catch (_: Throwable) {
                }
                try {
                    view.callback = null
                } catch (_: Throwable) {
                }
                try {
                    (view.parent as? ViewGroup)?.removeView(view)
                } catch (_: Throwable) {
                }
            }
        }
        // Also drops references whose views were already collected.
        sVGAImageViews.removeAll { it.get() == null || it.get()?.context == activity }
        // Pool cleanup is not limited to this Activity: it releases any lent object that fails the
        // pool's own context check.
        sPoolView.cleanup()
        sPoolTextView.cleanup()
        animatorPool.cleanup()
        // A shared track set is cancelled when any direct child targets this Activity's views;
        // mSecondAnimatorSet is also searched through nested sets by targetsActivity. Both fields
        // stay set after cancel.
        mFirstAnimatorSet?.childAnimations?.toList()?.forEach { animator ->
            if (animator is ObjectAnimator) {
                val target = animator.target
                if (target is View && target.context == activity) {
                    mFirstAnimatorSet?.cancel()
                }
            }
        }
        mSecondAnimatorSet?.childAnimations?.toList()?.forEach { animator ->
            if (targetsActivity(animator, activity)) {
                mSecondAnimatorSet?.cancel()
            }
        }
    }

    // Whether the animator, or any animator nested in it, targets a view of the Activity.
    private fun targetsActivity(animator: Animator, activity: AppCompatActivity): Boolean = when (animator) {
        is ObjectAnimator -> (animator.target as? View)?.context == activity
        is AnimatorSet -> animator.childAnimations.any { targetsActivity(it, activity) }
        else -> false
    }

    // 全部清理
    fun clear(activity: AppCompatActivity) {
        // Full teardown beyond the given Activity: all tracked animations are cancelled and all
        // three pools and global lists are emptied.
        try {
            cleanupForActivity(activity)
            cancelAllAnimations()
            clearAnimatorPool()
            clearViewPool()
            clearTextViewPool()
            clearGlobalLists()
        } catch (e: Exception) {
            LogUtils.e("GiftAnimationUtils.clear error: ${e.message}")
        }
    }

    private fun cancelAllAnimations() {
        mSecondAnimatorSet?.cancel()
        mFirstAnimatorSet?.cancel()
        mSecondAnimatorSet = null
        mFirstAnimatorSet = null
        textViewAnimators.toList().forEach { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        // Stopping SVGA views here does not detach them; clearGlobalLists stops them again and
        // then forgets the references.
        sVGAImageViews.forEach { reference ->
            reference.get()?.stopAnimation(true)
        }
    }

    private fun clearAnimatorPool() {
        animatorPool.clear()
    }

    private fun clearViewPool() {
        sPoolView.clear()
    }

    private fun clearTextViewPool() {
        sPoolTextView.clear()
    }

    private fun clearGlobalLists() {
        sVGAImageViews.forEach { reference ->
            reference.get()?.stopAnimation(true)
        }
        sVGAImageViews.clear()
        textViewAnimators.clear()
        textViewRunnables.clear()
        firstAnimatorList.clear()
        secondAnimatorList.clear()
    }
}
