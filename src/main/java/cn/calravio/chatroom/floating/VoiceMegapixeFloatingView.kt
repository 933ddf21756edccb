/*
 * A draggable floating view shows a rocket's level icon, progress bar, countdown and a looping
 * SVGA animation. Callers pass a RocketLevel to setRocketData, which moves to the main thread.
 * updateRocketData then picks resources from maps keyed by level label and restarts the countdown.
 * Timer ticks come back through a weak reference and update the mm:ss text. When the timer
 * finishes, after two seconds the view either drops one level with a three-minute countdown or
 * asks VoiceRocktFloatingManager to remove the rocket. destroyView, also run on detach, cancels
 * the timer, stops the animation and drops pending posts.
 */
package cn.calravio.chatroom.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.LayoutVoiceRoomFloatingViewBinding
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.NumberFormatUtils
import cn.calravio.common.utils.SvgaLoader
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class VoiceMegapixeFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated without a parent, so the init block must attach the root with addView before
     * anything shows.
     */
    private val binding: LayoutVoiceRoomFloatingViewBinding by lazy {
        LayoutVoiceRoomFloatingViewBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    /**
     * Each timer gets this reference, so a running timer does not keep the view strongly
     * reachable, and its callbacks do nothing once the view is collected.
     */
    private val weakSelf = WeakReference(this)

    /**
     * Numeric level of the running countdown. onTimerFinish compares it with 1 to choose between
     * downgrade and removal, and runnable2 subtracts one from it.
     */
    private var currLevel = 0
    /**
     * Offset between the view position and the finger at ACTION_DOWN. Each move adds it to the raw
     * coordinates, so the view keeps the point where it was grabbed.
     */
    private var dX = 0f
    private var dY = 0f
    private var mUser: UserInfo? = null
    /**
     * Keyed by level label. In this map and in the progress and countdown maps, "max" shares the
     * level-5 entry; only rocketLevelMap has its own "max" image. A missing key falls back to an
     * empty string or 0 at the call sites.
     */
    private val svgaMap =
        hashMapOf(
            "1" to "https://cdn.rocket-assets.example/room/rocket_1.svga",
            "2" to "https://cdn.rocket-assets.example/room/rocket_2.svga",
            "3" to "https://cdn.rocket-assets.example/room/rocket_3.svga",
            "4" to "https://cdn.rocket-assets.example/room/rocket_4.svga",
            "5" to "https://cdn.rocket-assets.example/room/rocket_5.svga",
            "max" to "https://cdn.rocket-assets.example/room/rocket_5.svga"
        )
    private val progressDrawableMap = hashMapOf(
        "1" to R.drawable.rocket_lv1_progress,
        "2" to R.drawable.rocket_lv2_progress,
        "3" to R.drawable.rocket_lv3_progress,
        "4" to R.drawable.rocket_lv4_progress,
        "5" to R.drawable.rocket_lv5_progress,
        "max" to R.drawable.rocket_lv5_progress
    )
    private val countdownMap = hashMapOf(
        "1" to R.mipmap.ic_rocket_countdown_lv1,
        "2" to R.mipmap.ic_rocket_countdown_lv2,
        "3" to R.mipmap.ic_rocket_countdown_lv3,
        "4" to R.mipmap.ic_rocket_countdown_lv4,
        "5" to R.mipmap.ic_rocket_countdown_lv5,
        "max" to R.mipmap.ic_rocket_countdown_lv5
    )
    private val rocketLevelMap = hashMapOf(
        "1" to R.mipmap.ic_rocket_lv1,
        "2" to R.mipmap.ic_rocket_lv2,
        "3" to R.mipmap.ic_rocket_lv3,
        "4" to R.mipmap.ic_rocket_lv4,
        "5" to R.mipmap.ic_rocket_lv5,
        "max" to R.mipmap.ic_rocket_max,
    )
    private var countdownTimer: CountDownTimer? = null

    /**
     * startAt of the rocket last shown. A different value marks a new rocket and replays the
     * animation.
     */
    private var mStartAt = 0L
    /**
     * Kept because a downgrade has no fresh RocketLevel, so setRocketDowngrade reuses the last
     * exp.
     */
    private var mExp: Int = 0

    /**
     * Read once in init. Dragging is clamped to the screen size, not to the parent's bounds.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    init {
        addView(binding.root)
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        setupTouchListener()
    }

    /**
     * Forwards ticks and finish to the view only while the weak reference still resolves.
     */
    class SafeCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val ref: WeakReference<VoiceMegapixeFloatingView>
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {ref.get()?.onTimerFinish()}
        override fun onTick(millisUntilFinished: Long) {ref.get()?.onTimerTick(millisUntilFinished)}
    }

    /**
     * The UTC zone stops the device offset from shifting Date(millis). For example, 125000 ms
     * shows as 02:05.
     */
    private val formate = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * 180000 ms, the countdown length given after each downgrade.
     */
    private val threeMinutesInMillis = (3 * 60 * 1000).toLong()
    private var mProgressMax = 200000
    /**
     * Cancels the old timer and any pending follow-up posts, so only one countdown and one finish
     * action are live. It also stores the level and user those follow-ups reuse, and ticks every
     * 1000 ms.
     */
    private fun countDownTimer(countDownTime: Long, level: Int, user: UserInfo?) {
        countdownTimer?.cancel()
        currLevel = level
        mUser = user
        AppHandlerUtil.getMainHandler().removeCallbacks(runnable)
        AppHandlerUtil.getMainHandler().removeCallbacks(runnable2)
        countdownTimer = SafeCountDownTimer(countDownTime, 1000, weakSelf).apply { start() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun playBigGiftToSVGA(
        giftUrl: String,
        user: UserInfo?
    ) {

        // A loops value of -1 repeats without end. Avatar and name go in as dynamic content under
        // "head" and "name", as empty strings when user is null. Exceptions are printed and
        // swallowed, so the rest of the update still runs.
        try {
            binding.ivRoomPic.apply {
                visibility = View.VISIBLE
                loops = -1
                SvgaLoader.loadWithDynamicContent(
                    context,
                    giftUrl,
                    binding.ivRoomPic,
                    hashMapOf("head" to (user?.avatar ?: ""), "name" to (user?.name ?: "")),
                    hashMapOf()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Max is set before progress so the new value is checked against the new max, not the old one.
     */
    private fun setProgress(progressDrawable: Int, progress: Int, progressMax: Int) {
        binding.megapixeProgressBar.progressDrawable = AppResourcesUtil.getDrawable(progressDrawable)
        binding.megapixeProgressBar.max = progressMax
        binding.megapixeProgressBar.progress = progress
        binding.megapixeProgressBar.isIndeterminate = false
        val progressStr = NumberFormatUtils.fomatNumberW(progress.toLong())
        val progressMaxStr = NumberFormatUtils.fomatNumberW(progressMax.toLong())
        binding.megapixeProgressLevelText.text = "${progressStr}/${progressMaxStr}"
    }

    /**
     * Shows a lower level after a countdown expires. It uses the same lookups as updateRocketData
     * but reuses mExp and always replays the animation. The label goes through toSafeInt to become
     * the timer's level.
     */
    private fun setRocketDowngrade(countDownTime: Long, icLevel: String, user: UserInfo?) {
        val currSvgaUrl = svgaMap[icLevel] ?: ""
        val progressDrawable = progressDrawableMap[icLevel] ?: 0
        val icCountdown = countdownMap[icLevel]
        val icRocketLevel = rocketLevelMap[icLevel]

        playBigGiftToSVGA(
            giftUrl = currSvgaUrl,
            user = user
        )
        countDownTimer(countDownTime, icLevel.toSafeInt(), user)
        setProgress(progressDrawable, mExp, mProgressMax)
        binding.countDownText.background = (AppResourcesUtil.getDrawable(icCountdown ?: 0))
        binding.ivLevelImage.background = (AppResourcesUtil.getDrawable(icRocketLevel ?: 0))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Returning true on ACTION_DOWN is needed for ACTION_MOVE to be delivered; other actions
        // return false.
        setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {

                    val viewWidth = view.width
                    val viewHeight = view.height

                    // Clamp example: with screenWidth 1080 and a view 300 wide, newX 900 gives
                    // 1200 > 1080, so newX becomes 780.
                    var newX = event.rawX + dX
                    var newY = event.rawY + dY
                    if (newX < 0) {
                        newX = 0f
                    }
                    val newWidth = newX + viewWidth
                    if (newWidth > screenWidth) {
                        newX = (screenWidth - viewWidth).toFloat()
                    }
                    if (newY < 0) {
                        newY = 0f
                    }
                    val newHeight = newY + viewHeight
                    if (newHeight > screenHeight) {
                        newY = (screenHeight - viewHeight).toFloat()
                    }

                    // Zero duration moves the view at once through its x and y properties.
                    view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Posted after finish when currLevel > 1, it restarts one level lower. For example, level 3
     * becomes label "2" with a three-minute countdown.
     */
    private val runnable2 = Runnable {
        setRocketDowngrade(threeMinutesInMillis, (currLevel - 1).toString(), mUser)
    }

    /**
     * Posted when the level is 1 or lower. It asks the manager to remove this rocket by view id,
     * but only when the context is an Activity.
     */
    private val runnable = Runnable {
        (context as? Activity)?.let { VoiceRocktFloatingManager.onRemoveRocket(id, it, true) }
    }

    /**
     * Applies a rocket level: replays the animation when a new rocket starts,
     * restarts the countdown and refreshes the progress and level icons.
     */
    private fun updateRocketData(rocketLevel: RocketLevel) {
        val level = rocketLevel.getLevelLabel()
        val countDownTime = rocketLevel.getCountDownTime()
        val exp = rocketLevel.exp
        val currSvgaUrl = svgaMap[level] ?: ""
        val progressDrawable = progressDrawableMap[level] ?: 0
        val icCountdown = countdownMap[level]
        val icRocketLevel = rocketLevelMap[level]
        // The animation replays only when startAt changes, so repeated updates for the same rocket
        // do not restart it.
        if (rocketLevel.startAt != mStartAt) {
            playBigGiftToSVGA(
                giftUrl = currSvgaUrl, user = rocketLevel.user
            )
        }
        mStartAt = rocketLevel.startAt
        mExp = rocketLevel.exp
        // The timer restarts on every update, so the remaining time always comes from the latest
        // getCountDownTime.
        countDownTimer(countDownTime, rocketLevel.level, rocketLevel.user)

        setProgress(progressDrawable, exp, mProgressMax)

        binding.countDownText.background = (AppResourcesUtil.getDrawable(icCountdown ?: 0))
        binding.ivLevelImage.background = (AppResourcesUtil.getDrawable(icRocketLevel ?: 0))
        binding.root.requestLayout()
        binding.root.invalidate()
    }

    /**
     * Releases the timer, animation and pending posts. onDetachedFromWindow calls it so a removed
     * view stops firing callbacks.
     */
    fun destroyView() {
        countdownTimer?.cancel()
        countdownTimer = null
        binding.ivRoomPic.stopAnimation()
        binding.ivRoomPic.clear()
        binding.ivRoomPic.callback = null
        AppHandlerUtil.getMainHandler().removeCallbacks(runnable)
        AppHandlerUtil.getMainHandler().removeCallbacks(runnable2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyView()
    }

    /**
     * The 2000 ms delay lets the final countdown frame stay visible before downgrade or removal.
     */
    fun onTimerFinish() {
        if (currLevel > 1) {
            AppHandlerUtil.getMainHandler().postDelayed(runnable2, 2000)
        } else {
            AppHandlerUtil.getMainHandler().postDelayed(runnable, 2000)
        }
    }

    fun onTimerTick(millisUntilFinished: Long) {
        val milliseconds = millisUntilFinished
        val currCountDown = formate.format(Date(milliseconds))
        binding.countDownText.text = currCountDown
    }

    /**
     * May be called from any thread. On the main looper it updates at once; otherwise it posts the
     * update to the main handler.
     */
    fun setRocketData(rocketLevel: RocketLevel) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateRocketData(rocketLevel)
        } else {
            AppHandlerUtil.getMainHandler().post {
                updateRocketData(rocketLevel)
            }
        }
    }
}
