/*
 * Shows one banner notice at a time inside a CommonBannerLayoutBinding: handlerBannerRaw hands a
 * JSON notice to handlerBanner, which checks where it may be shown, builds styled text for its
 * notifyType and runs the slide-in, hold, text-scroll and slide-out animations. Two values are
 * shared by all steps: isAnimating marks a playback in progress, and playbackGeneration is a
 * counter whose value at start becomes that playback's token. The animation, coroutine and
 * gift-image callbacks check the token before touching views. completePlayback advances the
 * counter so only the first end or error report for a token reaches the caller, and stop,
 * recoverStalePlayback and each new playback move the counter before cancelling animators, so the
 * cancellations they cause report nothing. canDisplay runs the same scene and animation-url checks
 * without touching any view.
 */
package cn.calravio.common.banner

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope

import cn.calravio.common.R
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.databinding.CommonBannerLayoutBinding
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.FixedSizeDrawable
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.RunningActivityManager

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class BannerHelper {

    /**
     * True from a successful compareAndSet in handlerBanner until the playback ends, fails, is
     * stopped or is recovered. isPlaybackCurrent needs it true, so clearing it silences every
     * pending callback at once.
     */
    private val isAnimating = AtomicBoolean(false)
    /**
     * Incremented when a playback starts and again when it completes, fails, is stopped or is
     * recovered, so a token matches only while its playback is live. Example: a start gives token
     * 5; completePlayback moves the counter to 6, and a late cancel callback holding 5 then does
     * nothing.
     */
    private val playbackGeneration = AtomicLong(0L)

    /**
     * Binding of the running playback, kept so stop and recoverStalePlayback can reset its views;
     * every finishing path sets it back to null.
     */
    private var activeBinding: CommonBannerLayoutBinding? = null

    /**
     * Handles to the running hold coroutine and animators; cancelCurrent cancels all four and
     * clears them so a new playback starts with none left over.
     */
    internal var delayJob: Job? = null
    internal var enterSet: AnimatorSet? = null
    private var exitSet: AnimatorSet? = null
    internal var textAnim: ObjectAnimator? = null

    /**
     * Pixel size handed with each gift cover to Glide and to FixedSizeDrawable.
     */
    internal val giftSize = DimensionUtils.dp2px(20)
    /**
     * Fully qualified class names compared with the top activity's class name in isRoomScene; a
     * subclass of one of these activities does not match.
     */
    private val ROOM_ACTIVITY_NAMES = setOf(
        "cn.calravio.chatroom.activity.AuctionRoomActivity",
        "cn.calravio.chatroom.activity.ChatRoomActivity",
        "cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2",
        "cn.calravio.chatroom.activity.GameRoomActivity"
    )

    /**
     * Runs one playback's animation chain: enter, hold for end milliseconds, scroll overflowing
     * text, then startExit. onEnd is reached only through startExit's normal end. Any cancel,
     * destroyed activity or coroutine exception in between calls onError, and either call happens
     * only while playbackToken is still current.
     */
    private fun bannerAnimation(
        context: AppCompatActivity,
        view: View,
        scrollBannerLay: HorizontalScrollView,
        bannerText: TextView,
        end: Long,
        playbackToken: Long,
        onEnd: (Animator) -> Unit,
        onError: () -> Unit
    ) {
        // A finishing activity gets onError right away, so handlerBanner's error lambda releases
        // isAnimating.
        if (context.isFinishing || context.isDestroyed) {
            onError()
            return
        }

        // The view is made visible and untranslated before layout so runwayTravel reads its
        // laid-out screen position rather than a leftover offset.
        view.visibility = View.VISIBLE
        view.translationX = 0f

        // Positions and widths are only reliable after layout, so the enter animation is built on
        // the next pre-draw pass. If the token changed by then nothing runs and no callback fires,
        // because whoever changed it has already reset the state.
        OneShotPreDrawListener.add(view) {
            if (!isPlaybackCurrent(playbackToken) || context.isFinishing || context.isDestroyed) {
                return@add
            }

            // The first component is runwayTravel's start offset, so the banner begins just past
            // the runway's right edge and slides left to its laid-out place while fading in.
            // Example: with a runway from screen x 0 that is 1080 wide and a banner at x 100, it
            // starts at translationX 980.
            val (endTranslationX, _) = runwayTravel(context, view)
            val animatorB = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            val animatorC = ObjectAnimator.ofFloat(view, "translationX", endTranslationX, 0f).apply {
                interpolator = DecelerateInterpolator()
            }
            enterSet = AnimatorSet().also { set ->
                set.playTogether(animatorB, animatorC)
                // AnimatorSet.setDuration applies to each child, so the fade and the slide both
                // last 1500 ms and run together.
                set.duration = 1500L
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // An enter set replaced by a newer playback can still end; the token check
                        // keeps it from starting a hold for the old banner.
                        if (!isPlaybackCurrent(playbackToken)) {
                            return
                        }

                        // Hold the banner for its display duration, then scroll overflowing text before exiting.
                        delayJob = context.lifecycleScope.launch {
                            try {
                                // end is the notice's duration in seconds times 1000. Cancellation
                                // from cancelCurrent or from the activity's lifecycle ends this
                                // delay with a CancellationException, which is caught below.
                                delay(end)
                                if (!isPlaybackCurrent(playbackToken)) {
                                    return@launch
                                }
                                
                                if (context.isFinishing || context.isDestroyed) {
                                    if (isPlaybackCurrent(playbackToken)) onError()
                                    return@launch
                                }
                                
                                // The container width is read before posting; the text width is
                                // read inside the post, after the text's layout pass.
                                val containerW = scrollBannerLay.width
                                bannerText.post {
                                    if (!isPlaybackCurrent(playbackToken)) return@post
                                    if (context.isFinishing || context.isDestroyed) {
                                        if (isPlaybackCurrent(playbackToken)) onError()
                                        return@post
                                    }

                                    val textW = bannerText.width
                                    val str = bannerText.text?.toString() ?: ""
                                    val rect = Rect()
                                    if (str.isNotEmpty()) {
                                        bannerText.paint.getTextBounds(str, 0, str.length, rect)
                                    }
                                    
                                    // Only text wider than its scroll container scrolls. Example:
                                    // text 900 px wide in a 600 px container moves to translationX
                                    // -320, the overflow plus 20 px, over 700 ms, and the exit
                                    // starts after that.
                                    if (textW > containerW) {
                                        bannerText.translationX = 0f
                                        textAnim = ObjectAnimator.ofFloat(
                                            bannerText,
                                            "translationX",
                                            0f,
                                            -(textW - containerW).toFloat() - 20f
                                        ).apply {
                                            duration = (700L)
                                            addListener(object : Animator.AnimatorListener {
                                                override fun onAnimationStart(animation: Animator) {}
                                                override fun onAnimationEnd(animation: Animator) {
                                                    if (isPlaybackCurrent(playbackToken)) {
                                                        startExit(context, view, playbackToken, onEnd, onError)
                                                    }
                                                }
                                                // A cancelled text scroll counts as a failure for a
                                                // current playback.
                                                override fun onAnimationCancel(animation: Animator) {
                                                    if (isPlaybackCurrent(playbackToken)) {
                                                        onError()
                                                    }
                                                }
                                                override fun onAnimationRepeat(animation: Animator) {}
                                            })
                                            start()
                                        }
                                    } else {
                                        startExit(context, view, playbackToken, onEnd, onError)
                                    }
                                }
                            } catch (e: Exception) {
                                // Reached when lifecycleScope is cancelled on destruction while
                                // the token is still current, so the caller learns of the failure.
                                // A cancellation through cancelCurrent comes after the token has
                                // moved on and is ignored here.
                                if (isPlaybackCurrent(playbackToken)) {
                                    onError()
                                }
                            }
                        }
                    }

                    // A cancelled enter animation, while still current, is reported as a failure.
                    override fun onAnimationCancel(animation: Animator) {
                        if (isPlaybackCurrent(playbackToken)) {
                            onError()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                set.start()
            }
        }
    }

    /**
     * Cancels the hold, text scroll, exit and enter in that order and clears each handle.
     * Cancelling an animator runs its listeners, so every caller first moves the token or clears
     * isAnimating; the listeners then see a stale token and stay silent.
     */
    private fun cancelCurrent(reason: String) {
        try {
            delayJob?.cancel()
            delayJob = null
            textAnim?.cancel()
            textAnim = null
            exitSet?.cancel()
            exitSet = null
            enterSet?.cancel()
            enterSet = null
        } catch (e: Exception) {
        }
    }

    /**
     * Moves the counter from token to token+1 only if it still equals token, so among the end
     * lambda, the error lambda and finishError for one playback only the first call returns true.
     * Example: with token 7 the first call sets 8 and returns true; a second call finds 8 and
     * returns false.
     */
    private fun completePlayback(playbackToken: Long): Boolean {
        return playbackGeneration.compareAndSet(playbackToken, playbackToken + 1)
    }

    /**
     * Ends a playback that failed before the animation chain took over. isAnimating is cleared and
     * cancelCurrent runs only after the token has advanced, so listeners of the cancelled
     * animators do nothing.
     */
    private fun finishError(
        binding: CommonBannerLayoutBinding,
        playbackToken: Long,
        onError: () -> Unit
    ) {
        if (!completePlayback(playbackToken)) {
            return
        }

        isAnimating.set(false)
        cancelCurrent("finishError")
        resetState(binding)
        activeBinding = null
        onError()
    }

    /**
     * Takes the first notice from list, validates it, fills the banner views and starts
     * bannerAnimation. A null binding, a finishing activity or a flag that cannot be taken reports
     * onErrorback without changing any state. Every later failure goes through finishError,
     * including exceptions caught at the end.
     */
    private fun handlerBanner(
        activity: BaseActivity<*>,
        binding: CommonBannerLayoutBinding?,
        list: LinkedList<String>,
        onAnimEnd: (Animator) -> Unit = {},
        onLookCallback: (String) -> Unit,
        onErrorback: () -> Unit,
        block: (String, String) -> Boolean
    ) {
        if (binding == null) {
            onErrorback()
            return
        }

        if (activity.isFinishing || activity.isDestroyed) {
            onErrorback()
            return
        }

        // A playback already marked running is treated as stale and torn down rather than queued.
        // A second failure means another caller took the flag between these two checks.
        if (!isAnimating.compareAndSet(false, true)) {
            recoverStalePlayback()
            if (!isAnimating.compareAndSet(false, true)) {
                onErrorback()
                return
            }
        }

        // Each playback gets its own token; callbacks from older playbacks are ignored.
        val playbackToken = playbackGeneration.incrementAndGet()

        try {
            // The token was advanced just above, so cancelling the old animators here triggers
            // none of their callbacks.
            cancelCurrent("new handlerBanner")
            activeBinding = binding

            if (list.isEmpty()) {
                finishError(binding, playbackToken, onErrorback)
                return
            }

            // poll removes the head of the list; handlerBannerRaw always passes a one-item list.
            val banner = list.poll()
            if (banner.isNullOrEmpty()) {
                finishError(binding, playbackToken, onErrorback)
                return
            }
            // Malformed JSON throws here, and the catch at the end turns it into finishError.
            val json = JSONObject(banner)

            // org.json's optString returns an empty string for a missing key, and optInt returns
            // 0.
            var notifyType = json.optString("notifyType") ?: ""
            val levelType = json.optString("levelType") ?: ""
            val name = json.optString("name") ?: ""
            val level = json.optInt("level")
            val from = json.optJSONObject("from")
            val fromName = from?.optString("name") ?: ""
            val roomName = json.optString("roomName") ?: ""
            val content = json.optString("content") ?: ""
            val gift = json.optJSONObject("gift")
            // giftNum and giftName fall back to "0" only when the gift object itself is missing.
            val giftNum = gift?.optString("num") ?: "0"
            val coverUrl = gift?.optString("coverUrl") ?: ""
            val giftName = gift?.optString("name") ?: "0"
            val durationSeconds = json.optInt("duration")
            val animationUrl = json.optString("animationUrl") ?: ""
            val levelName = json.optString("levelName") ?: ""
            val roomIdBanner = json.optString("roomId") ?: ""
            val showScene = json.optString("showScene") ?: ""
            val style = json.optString("style")
            var isClickEnable = true
            var endGuildeline: View? = null
            // Any non-empty style overrides the notifyType from the JSON and sends the notice to
            // the "newType" branch.
            if (!TextUtils.isEmpty(style)) {
                notifyType = "newType"
            }

            // The scene is checked before any view is touched for this notice.
            if (!isBannerValid(showScene, roomIdBanner)) {
                finishError(binding, playbackToken, onErrorback)
                return
            }

            // A notice without animationUrl is rejected, because the banner's animated image is
            // loaded from it below.
            if (TextUtils.isEmpty(animationUrl)) {
                finishError(binding, playbackToken, onErrorback)
                return
            }

            // The tag ties the text view to this playback so an asynchronous gift cover cannot
            // overwrite the text of a later notice.
            binding.bannerText.tag = playbackToken
            resetState(binding)

            // The scroll container's end constraint is reset to R.id.guideline for every notice;
            // some branches below move it to R.id.endGuildeline.
            endGuildeline = binding.scrollBannerLay
            val params = endGuildeline.layoutParams as? ConstraintLayout.LayoutParams
            params?.endToStart = R.id.guideline
            endGuildeline.layoutParams = params

            // Each branch writes bannerText with SpanUtils, where setForegroundColor colours the
            // piece appended just before it. A notifyType not listed here, or a level outside a
            // branch's range, writes no text in this step.
            when (notifyType) {
                "roomGift" -> {
                    // Levels 0 through 4 are shown. The text is first set without the cover so
                    // something is visible while the image loads.
                    if (level in 0..4) {
                        SpanUtils.with(binding.bannerText)
                            .append(fromName)
                            .setForegroundColor(Color.parseColor("#FFF289"))
                            .append(" 在 ")
                            .append(roomName)
                            .setForegroundColor(Color.parseColor("#FFF289"))
                            .append(" 房间内送出")
                            .append(giftName)
                            .append("礼物")
                            .append("x" + giftNum)
                            .create()

                        // The cover callback rebuilds the same text with the image placed before
                        // the count. It does so only if the text view's tag and the running token
                        // both still match this playback and the activity is alive.
                        loadGiftCover(activity, coverUrl) { drawable ->
                            if (binding.bannerText.tag == playbackToken && isPlaybackCurrent(playbackToken) && !activity.isFinishing && !activity.isDestroyed) {
                                SpanUtils.with(binding.bannerText)
                                    .append(fromName)
                                    .setForegroundColor(Color.parseColor("#FFF289"))
                                    .append(" 在 ")
                                    .append(roomName)
                                    .setForegroundColor(Color.parseColor("#FFF289"))
                                    .append(" 房间内送出")
                                    .append(giftName)
                                    .append("礼物")
                                    .appendImage(drawable, SpanUtils.ALIGN_CENTER)
                                    .append("x" + giftNum)
                                    .create()
                            }
                        }

                        // Level 0 moves the container's end to R.id.endGuildeline and turns off
                        // the room jump on click. The same pattern is used for wealth and charm
                        // level 1 and for newType level 0.
                        if (level == 0) {
                            endGuildeline.layoutParams?.let {
                                (it as? ConstraintLayout.LayoutParams)?.endToStart =
                                    R.id.endGuildeline
                                endGuildeline.layoutParams = it
                            }
                            isClickEnable = false
                        }
                    }
                }

                "redPacket" -> {
                    SpanUtils.with(binding.bannerText)
                        .append(fromName)
                        .setForegroundColor(Color.parseColor("#FFF289"))
                        .append(" 在 ")
                        .append(roomName)
                        .setForegroundColor(Color.parseColor("#FFF289"))
                        .append(" $content")
                        .create()
                }

                "levelUp" -> {
                    // Wealth and charm upgrades are matched by levelType first; any other
                    // levelType falls through to the generic text for levels 1 to 3.
                    when {
                        levelType == "levelUpWealth" -> {
                            // Level 1 ends the sentence after the level name; levels 2 and 3 add
                            // one more phrase.
                            if (level in 1..3) {
                                SpanUtils.with(binding.bannerText)
                                    .append("恭喜 ")
                                    .append(fromName)
                                    .setForegroundColor(Color.parseColor("#FFF289"))
                                    .append(" 财富等级升级到 ")
                                    .append(levelName)
                                    .setForegroundColor(Color.parseColor("#FFF289"))
                                    .append(if (level == 1) "" else ", 快去膜拜")
                                    .create()
                                if (level == 1) {
                                    endGuildeline.layoutParams?.let {
                                        (it as? ConstraintLayout.LayoutParams)?.endToStart =
                                            R.id.endGuildeline
                                        endGuildeline.layoutParams = it
                                    }
                                    isClickEnable = false
                                }
                            }
                        }

                        levelType == "levelUpCharm" -> {
                            if (level in 1..3) {
                                SpanUtils.with(binding.bannerText)
                                    .append("恭喜 ")
                                    .append(fromName)
                                    .setForegroundColor(Color.parseColor("#FFF289"))
                                    .append(" 魅力等级升级到 ")
                                    .append(levelName)
                                    .setForegroundColor(Color.parseColor("#FFF289"))
                                    .append(if (level == 1) "" else ", 快去膜拜")
                                    .create()
                                if (level == 1) {
                                    endGuildeline.layoutParams?.let {
                                        (it as? ConstraintLayout.LayoutParams)?.endToStart =
                                            R.id.endGuildeline
                                        endGuildeline.layoutParams = it
                                    }
                                    isClickEnable = false
                                }
                            }
                        }

                        level in 1..3 -> {
                            SpanUtils.with(binding.bannerText)
                                .append("恭喜 ")
                                .append(fromName)
                                .setForegroundColor(Color.parseColor("#FFF289"))
                                .append(" 升级到 ")
                                .append(levelName)
                                .setForegroundColor(Color.parseColor("#FFF289"))
                                .append("级别")
                                .create()
                        }
                    }
                }

                "giftTurn" -> {
                    // Level 3 colours the sender and the gift name with one colour, and levels 1
                    // and 2 with another; other levels write nothing.
                    if (level in 1..3) {
                        SpanUtils.with(binding.bannerText)
                            .append("恭喜 ")
                            .append(fromName)
                            .setForegroundColor(
                                Color.parseColor(
                                    if (level == 3) {
                                        "#FF2600"
                                    } else {
                                        "#92EBFF"
                                    }
                                )
                            )
                            .append(" 在" + name + "中抽中")
                            .append("礼物")
                            .append(giftName)
                            .setForegroundColor(
                                Color.parseColor(
                                    if (level == 3) {
                                        "#FF2600"
                                    } else {
                                        "#92EBFF"
                                    }
                                )
                            )
                            .create()
                    }
                }

                "newType" -> {
                    // style holds StyleBean entries and values holds plain strings. The local list
                    // shadows the list parameter inside this branch.
                    val styleArry = GsonUtils.jsonToList(style, StyleBean::class.java)
                    val list = GsonUtils.jsonToList(json.optString("values"))

                    // Styled placeholder text is used only when both lists are non-empty;
                    // otherwise content is shown as plain text with its placeholders left in.
                    if (!AppStringUtils.isCollectionEmpty(list) && !AppStringUtils.isCollectionEmpty(
                            styleArry
                        )
                    ) {
                        binding.bannerText.text = loadCustomBanner(content, styleArry, list)
                    } else {
                        SpanUtils.with(binding.bannerText)
                            .append(content)
                            .create()
                    }

                    if (level == 0) {
                        endGuildeline.layoutParams?.let {
                            (it as? ConstraintLayout.LayoutParams)?.endToStart =
                                R.id.endGuildeline
                            endGuildeline.layoutParams = it
                        }
                        isClickEnable = false
                    }
                }
            }

            // The animated image loads on its own, outside the token checks that guard the text.
            GlideUtils.loadDrawable(activity, animationUrl, binding.enterRoomWebp1)

            // A banner for the room that is already open does nothing on click. Any other click
            // hides the layout, even when the jump is disabled. Hiding does not end the playback:
            // its animations continue and still report through the callbacks. onLookCallback
            // receives the room id only when it is non-empty.
            binding.btnAction.setOnClickListener {
                if (roomIdBanner == JobUtils.getRoomId()) return@setOnClickListener

                binding.bannerRoomLayout.visibility = View.INVISIBLE
                if (!isClickEnable) return@setOnClickListener
                if (roomIdBanner.isNotEmpty()) {
                    onLookCallback(roomIdBanner)
                }
            }

            // The activity is cast to AppCompatActivity for its lifecycleScope. Once the animation
            // has started, these two lambdas are the only paths that release isAnimating, and each
            // must first win completePlayback, so a late duplicate returns early.
            bannerAnimation(
                activity as AppCompatActivity,
                binding.bannerRoomLayout,
                binding.scrollBannerLay,
                binding.bannerText,
                durationSeconds * 1000L,
                playbackToken,
                { animation ->
                    if (!completePlayback(playbackToken)) {
                        return@bannerAnimation
                    }

                    // Views are reset and the flag cleared before onAnimEnd runs, so a caller that
                    // starts the next notice from onAnimEnd finds clean views and a free flag.
                    resetState(binding)
                    isAnimating.set(false)
                    activeBinding = null
                    onAnimEnd(animation)
                },
                {
                    if (!completePlayback(playbackToken)) {
                        return@bannerAnimation
                    }

                    resetState(binding)
                    isAnimating.set(false)
                    activeBinding = null
                    onErrorback()
                }
            )
        } catch (e: Exception) {
            // Catches JSON errors and any exception thrown while building the text or starting the
            // animation, such as a colour that fails to parse.
            finishError(binding, playbackToken, onErrorback)
        }
    }

    /**
     * "all" and "allRoom" pass everywhere. Any other scene is refused while LiveRoomHolder reports
     * a floating room, and otherwise it must pass isRoomScene, so an empty or unknown showScene is
     * refused.
     */
    private fun isBannerValid(
        showScene: String,
        roomIdBanner: String
    ): Boolean {
        return when (showScene) {
            "all", "allRoom" -> true
            else -> {
                if (LiveRoomHolder.getInstance().isFloating) {
                    false
                } else {
                    isRoomScene(showScene, roomIdBanner)
                }
            }
        }
    }

    /**
     * True only while a playback is marked running and the counter still holds this token; stop
     * breaks both conditions at once.
     */
    internal fun isPlaybackCurrent(playbackToken: Long): Boolean {
        return isAnimating.get() && playbackGeneration.get() == playbackToken
    }

    /**
     * Accepts only the "room" scene, for the room id JobUtils reports as current, while the top
     * activity's class is one of ROOM_ACTIVITY_NAMES.
     */
    private fun isRoomScene(showScene: String, roomIdBanner: String): Boolean {
        if (showScene != "room") return false
        if (roomIdBanner != JobUtils.getRoomId()) return false

        val topActivity = RunningActivityManager.getTopActivity()
            ?: return false

        val activityName = topActivity.javaClass.name

        return activityName in ROOM_ACTIVITY_NAMES
    }

    /**
     * Copies input, replacing each [n] placeholder with the next entry of list in order; the
     * number inside the brackets is not used as an index. Example: input "[1] sent [0]" with
     * values ["A","B"] gives "A sent B". A missing value becomes empty text.
     */
    private fun loadCustomBanner(
        input: String,
        styleArry: List<StyleBean>,
        list: List<String>?
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // Placeholders like [0], [1] are replaced by the matching values entry.
        val regex = "\\[(\\d+)\\]".toRegex()
        val matches = regex.findAll(input).toList()

        try {
            val listLength = matches.size
            var lastIndex = 0
            var listIndex = 0

            for (match in matches) {
                builder.append(input.substring(lastIndex, match.range.first))

                val ss = SpannableString(list?.getOrNull(listIndex) ?: "")
                // Styles are applied only when the number of placeholders equals the number of
                // styles, so entry i gets styleArry[i]: the colour as "#" plus its color string,
                // and fontSize in dp. A colour that fails to parse throws before the size span is
                // set, and that placeholder stays unstyled.
                if (listLength == styleArry.size && listIndex < styleArry.size) {
                    try {
                        ss.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(
                                    "#" + (styleArry[listIndex].color)
                                )
                            ), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            AbsoluteSizeSpan(styleArry[listIndex].fontSize, true),
                            0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Exception) {
                    }
                }

                builder.append(ss)

                lastIndex = match.range.last + 1
                listIndex++
            }

            // Appends the text after the last placeholder, or all of input when there is none.
            builder.append(input.substring(lastIndex))
        } catch (e: Exception) {
        }

        // If anything threw, the partly built text is returned as it stands.
        return builder
    }

    /**
     * Does nothing for an empty url or a dead activity, so the text stays without an image. When
     * Glide delivers, the drawable is wrapped with giftSize and passed on only if the activity is
     * still alive; the token check is left to the callback.
     */
    private fun loadGiftCover(
        activity: Activity,
        url: String,
        callback: (Drawable) -> Unit
    ) {
        if (activity.isFinishing || activity.isDestroyed || url.isEmpty()) return

        GlideUtils.loadDrawable(activity, url, object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val fixedDrawable = FixedSizeDrawable(resource, giftSize)
                    callback(fixedDrawable)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }, giftSize)
    }

    /**
     * Forcibly ends whatever playback holds isAnimating. The counter moves first, so callbacks
     * from the cancelled animators and the old hold coroutine see a stale token, and the old
     * caller's onAnimEnd and onErrorback are never called.
     */
    private fun recoverStalePlayback() {
        playbackGeneration.incrementAndGet()
        cancelCurrent("recover stale playback")
        activeBinding?.let { resetState(it) }
        activeBinding = null
        isAnimating.set(false)
    }

    /**
     * Puts the banner back in its hidden starting pose: gone, fully transparent, untranslated,
     * with the text unshifted and the scroll at the origin.
     */
    private fun resetState(binding: CommonBannerLayoutBinding) {
        binding.bannerRoomLayout.visibility = View.GONE
        binding.bannerRoomLayout.translationX = 0f
        binding.bannerRoomLayout.alpha = 0f
        binding.bannerText.translationX = 0f
        binding.scrollBannerLay.scrollTo(0, 0)
    }

    // Returns the translation that places the banner just right of the runway and just left of it.
    internal fun runwayTravel(context: AppCompatActivity, view: View): Pair<Float, Float> {
        val parent = view.parent as? ViewGroup
        val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
        // An anchor id is used only when the banner's startToStart and endToEnd name the same
        // view, so the banner is pinned on both sides to it; 0 and UNSET are excluded.
        val lockedEndToEnd = layoutParams
            ?.let { it.startToStart.takeIf { id -> id != 0 && id != ConstraintLayout.LayoutParams.UNSET } }
            ?.takeIf { endToEnd -> endToEnd == layoutParams.endToEnd }

        // Anchor order: the activity's bannerRunwayAnchor if it is attached and has a positive
        // width, then the view both constraints name, then the parent, then the window's decor
        // view.
        val bannerRunwayAnchor = (context as? BaseActivity<*>)
            ?.bannerRunwayAnchor
            ?.takeIf { it.isAttachedToWindow && it.width > 0 }
        val lockedAnchor = lockedEndToEnd?.let { parent?.findViewById<View>(it) }
        val targetView = bannerRunwayAnchor ?: lockedAnchor ?: parent ?: context.window.decorView

        val targetLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation)
        val bannerLocation = IntArray(2)
        view.getLocationOnScreen(bannerLocation)

        // Both offsets are measured from the banner's current screen left, so they are correct
        // translationX targets only while its translationX is 0. Example: a target at x 0 that is
        // 1080 wide, with a banner at x 100 that is 600 wide, gives a start of 980 and an end of
        // -700.
        val clearLeft = targetLocation[0]
        val clearRight = clearLeft + targetView.width
        // Falls back to the measured width, then to 1, so an unmeasured banner still ends left of
        // the runway.
        val bannerWidth = if (view.width > 0) view.width else view.measuredWidth.takeIf { it > 0 } ?: 1

        val startTranslationX = (clearRight - bannerLocation[0]).toFloat()
        val endTranslationX = (clearLeft - bannerLocation[0] - bannerWidth).toFloat()
        return Pair(startTranslationX, endTranslationX)

    }

    /**
     * Slides the banner left out of the runway: a short 50 px pull, then on to runwayTravel's
     * second offset. setDuration on the set gives each of the two sequential steps 1000 ms, so the
     * exit takes about 2 seconds. On a normal end for the current token the view is hidden and
     * reset before onEnd; a cancel reports onError.
     */
    internal fun startExit(
        context: AppCompatActivity,
        view: View,
        playbackToken: Long,
        onEnd: (Animator) -> Unit,
        onError: () -> Unit
    ) {
        if (!isPlaybackCurrent(playbackToken)) {
            return
        }

        // Measured while the banner's translationX is still 0, since the enter animation ends at 0
        // and the text scroll moves only bannerText.
        val (_, finalExitTranslation) = runwayTravel(context, view)

        val animatorE = ObjectAnimator.ofFloat(view, "translationX", 0f, -50f).apply {
            interpolator = AccelerateInterpolator()
        }
        val animatorF = ObjectAnimator.ofFloat(view, "translationX", -50f, finalExitTranslation).apply {
            interpolator = AccelerateInterpolator()
        }

        exitSet = AnimatorSet().apply {
            playSequentially(animatorE, animatorF)
            duration = 1000L

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isPlaybackCurrent(playbackToken)) {
                        view.visibility = View.GONE
                        view.translationX = 0f
                        view.alpha = 0f
                        onEnd(animation)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (isPlaybackCurrent(playbackToken)) {
                        onError()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
        }
    }

    /**
     * Checks a raw notice without touching views or playback state, using the same scene rules as
     * handlerBanner plus a non-blank animationUrl. A whitespace-only url fails here, although
     * handlerBanner's isEmpty check passes it. Any parse error returns false.
     */
    fun canDisplay(raw: String): Boolean {
        return try {
            val banner = JSONObject(raw)
            val showScene = banner.optString("showScene")
            val roomIdBanner = banner.optString("roomId")

            if (!isBannerValid(showScene, roomIdBanner)) {
                return false
            }

            val animationUrl = banner.optString("animationUrl")
            animationUrl.isNotBlank()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Public entry for one notice. It wraps raw in a single-item list for handlerBanner, so all of
     * that method's checks and callbacks apply unchanged.
     */
    fun handlerBannerRaw(
        activity: BaseActivity<*>,
        binding: CommonBannerLayoutBinding?,
        raw: String,
        onAnimEnd: (Animator) -> Unit = {},
        onLookCallback: (String) -> Unit,
        onErrorback: () -> Unit,
        block: (String, String) -> Boolean
    ) {
        handlerBanner(
            activity = activity,
            binding = binding,
            list = LinkedList<String>().apply { add(raw) },
            onAnimEnd = onAnimEnd,
            onLookCallback = onLookCallback,
            onErrorback = onErrorback,
            block = block
        )
    }

    /**
     * Ends any playback without notifying its caller: the counter moves and isAnimating clears
     * before cancelCurrent, so no end or error callback runs. With nothing running, it only
     * advances the counter.
     */
    fun stop() {
        playbackGeneration.incrementAndGet()
        isAnimating.set(false)
        cancelCurrent("stop")
        activeBinding?.let { resetState(it) }
        activeBinding = null
    }
}
