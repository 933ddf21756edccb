/*
 * Plays MP4 gift animations in a frame holding two player views: the yy EVA view is tried first,
 * and a second video view driven through GiftPlayUilts with the host activity takes over when EVA
 * fails or shows nothing in time. There are two independent paths, normal play and interactive
 * play, and each captures a generation number at start so that callbacks from an older play are
 * dropped. The normal path also gives each play its own AtomicBoolean, flipped once by complete,
 * failure or stop, so each play reports at most one end. The interactive path retries EVA twice
 * before falling back and tracks progress in interactPlayState. bindHost must be called before any
 * fallback can play, and bindLifecycle lets the owner's onDestroy stop both views and drop the
 * callbacks.
 */
package cn.calravio.gift.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.databinding.Mp4PalyLayoutBinding
import cn.calravio.gift.utils.GiftPlayUilts
import cn.calravio.gift.view.mp4player.AlphaMode
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.inter.IEvaFetchResource
import com.yy.yyeva.mix.EvaResource
import com.yy.yyeva.mix.EvaSrc
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * MP4 底层播放 View（对外统一 API）
 * - 主路径：yy EVA
 * - 兜底：GiftVideoView
 * - 增加：统一防抖（只要成功开始出帧就不再切兜底）
 */
class CommonMp4PlayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), DefaultLifecycleObserver {

    /**
     * Only the interactive path uses this. It is set to STARTING at the start of play and to
     * PLAYING on EVA's first onVideoStart. It becomes FALLBACK when the fallback begins, and IDLE
     * on stop, on fallback end, or when no usable host exists.
     */
    enum class InteractPlayState { IDLE, STARTING, PLAYING, FALLBACK }

    /**
     * The layout is inflated into this frame. giftAnimationView is the EVA player, which receives
     * the resource loader and playYYEVAMp4Gift, and giftAnimationViewV2 is the fallback player.
     */
    private val binding = Mp4PalyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used to re-post finishNormalPlay and startFallbackIfNeeded when they are called off the main
     * looper, so view changes and user callbacks run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** ===== 外部采样字段 ===== */
    var anchorAvatar: String? = null
    /**
     * The EVA resource loader reads these three fields at fetch time: anchorAvatar for the
     * "avatar1" image, and anchorName and anchorGrade for the "anchor_name" and "anchor_grade"
     * texts. Each play start overwrites them.
     */
    var anchorName: String = ""
    var anchorGrade: String = ""

    /** ===== 外部回调 ===== */
    var onVideoStarted: (() -> Unit)? = null
    /**
     * Every call site in this class passes true to both callbacks, on the normal path as well as
     * the interactive one.
     */
    var onVideoComplete: ((isInteractive: Boolean) -> Unit)? = null
    var onFailed: ((isInteractive: Boolean) -> Unit)? = null

    /** ===== 常量 ===== */
    private companion object {
        /**
         * The interactive path still uses this value: startInteractYyPlay posts its start timeout
         * after 1000 ms, while the normal path waits normalStartTimeoutMs.
         */
        @Deprecated("使用normalStartTimeoutMs")
        const val INTERACT_START_TIMEOUT_MS = 1000L
    }

    /** ===== 功能开关 ===== */
    /** 强制只走兜底（true=直接 GiftVideoView） */
    @Volatile
    var forceFallbackOnly: Boolean = false

    /** ===== 生命周期/宿主 ===== */
    private var hostActivity: BaseActivity<*>? = null

    /** ===== yy资源加载器只初始化一次 ===== */
    private var yyevaInited = false

    /** ===== 代次与防抖 ===== */
    @Volatile
    private var normalGeneration: Long = 0

    /**
     * Incremented by nextInteractGeneration and invalidateInteractGeneration. Interactive
     * listeners, timeouts, retries and fallback posts compare their captured gen with it and do
     * nothing on a mismatch.
     */
    @Volatile
    private var interactGeneration: Long = 0

    /**
     * 普通播放路径：兜底只允许执行一次
     */
    private val fallbackStarted = AtomicBoolean(false)

    /**
     * 普通播放终态锁：保证一个代次只能 complete / failed 一次
     */
    private var normalFinished = AtomicBoolean(false)

    /** 普通播放：首帧超时时间 */
    private val normalStartTimeoutMs = 2500L

    /** 普通播放：首帧超时任务（必须能取消） */
    private var normalStartTimeoutRunnable: Runnable? = null

    /** ===== 互动：防止 yy开始后又被兜底/回调覆盖 ===== */
    private val interactFallbackStarted = AtomicBoolean(false)

    /**
     * Set true by EVA's first onVideoStart or when the fallback begins. Before it is set, an EVA
     * failure is retried; after it is set, the failure is reported through onFailed.
     */
    @Volatile
    private var interactHasStarted = false

    /**
     * Only ever written in this class. See the enum for when each value is set.
     */
    @Volatile
    private var interactPlayState: InteractPlayState = InteractPlayState.IDLE

    /**
     * Reset to 0 for each interactive play. With the limit of 2, one play starts EVA at most three
     * times: the first attempt, then retries at counts 1 and 2. The next failure finds 2 < 2 false
     * and falls back.
     */
    @Volatile
    private var interactRetryCount = 0
    private val maxInteractRetryCount = 2 // 最多重试 2 次 yy（再失败就进兜底）
    /**
     * Replaced on every EVA attempt and kept so that cancelInteractStartTimeout can remove it.
     */
    private var interactStartTimeoutRunnable: Runnable? = null

    /** ===== 销毁 ===== */
    private val destroyed = AtomicBoolean(false)

    /**
     * 互动播放的原始参数快照
     */
    private var interactCurrentUrl: String? = null
    private var interactCurrentLoop: Int = 0

    /**
     * 普通播放：记住当前输入参数（用于外部强制兜底时复用）
     */
    private var currentUrl: String? = null
    /**
     * currentUrl is cleared by stop and by finishNormalPlay, so the no-argument forceFallback does
     * nothing once a play has ended or been stopped.
     */
    private var currentLoop: Int = 0

    /**
     * 绑定宿主 Activity（供兜底 GiftVideoView 使用）
     */
    fun bindHost(activity: BaseActivity<*>) {
        // Without a host, a normal fallback logs no_host_activity and ends the play as failed, and
        // an interactive fallback invokes onFailed.
        this.hostActivity = activity
    }

    /**
     * 绑定生命周期
     */
    fun bindLifecycle(owner: LifecycleOwner) {
        // Once registered, the owner's onDestroy marks this view destroyed, cancels both timeouts
        // and releases both players.
        owner.lifecycle.addObserver(this)
    }

    /**
     * 查询是否正在播放（底层任一 view 在跑都算 true）
     */
    fun isRunning(): Boolean {
        // runCatching makes a player that throws count as not running.
        val v1 = runCatching { binding.giftAnimationView.isRunning() }.getOrDefault(false)
        val v2 = runCatching { binding.giftAnimationViewV2.isVideoPlaying() }.getOrDefault(false)
        return v1 || v2
    }

    /**
     * 停止当前普通播放（不改变 forceFallbackOnly 设置）
     */
    fun stop() {
        // ✅ 让所有旧回调失效
        normalGeneration++
        cancelNormalStartTimeout()
        // With no current url, the no-argument forceFallback becomes a no-op.
        currentUrl = null

        // ✅ 停止后，本代次视为 finished（防止 stop 之后还触发 failed/complete）
        normalFinished.set(true)

        // Only the normal generation is advanced here. The interactive generation is untouched, so
        // interactive callbacks still pass their generation checks.
        runCatching { binding.giftAnimationView.stopPlay() }
        runCatching { binding.giftAnimationViewV2.stopPlayer() }
    }

    /**
     * 普通播放：外部强制兜底（立即走 GiftVideoView），并停止之前播放。
     */
    fun forceFallback(reason: String = "manual_force") {
        // Reuses the current generation and finished flag without resetting fallbackStarted, so
        // nothing happens if this play already fell back or ended.
        val url = currentUrl ?: return
        startFallbackIfNeeded(url, currentLoop, reason, normalGeneration, normalFinished)
    }

    /**
     * 普通播放：外部强制兜底（立即走 GiftVideoView），并停止之前播放。
     * 使用传入的 url/loop 参数
     */
    fun forceFallback(url: String, loop: Int, reason: String = "manual_force") {
        // 作废旧代次
        normalGeneration++
        cancelNormalStartTimeout()

        // 设置当前新代次
        currentUrl = url
        // Unlike the overload above, this starts a new generation, so EVA callbacks and a pending
        // timeout from the previous play are ignored. startFallbackIfNeeded then stops EVA itself.
        currentLoop = loop
        // 重置fallback防抖
        fallbackStarted.set(false)
        // 重置normalFinished，新代次
        normalFinished = AtomicBoolean(false)
        // 开始执行兜底
        startFallbackIfNeeded(url, loop, reason, normalGeneration, normalFinished)
    }

    /**
     * 普通播放入口
     */
    fun playVideoView(
        url: String?,
        loop: Int = 0,
        anchorAvatar: String? = null,
        anchorName: String? = null,
        anchorGrade: String? = null
    ) {
        // A blank url reports failure at once, before the destroyed check. The interactive entry
        // returns silently instead.
        if (url.isNullOrBlank()) {
            onFailed?.invoke(true)
            return
        }
        // After onDestroy nothing plays and no callback fires.
        if (destroyed.get()) {
            return
        }

        // ✅ 生成新代次 + 新 finished 状态（只在这里做一次）
        normalGeneration++
        val gen = normalGeneration
        // A fresh flag for each play, captured by every closure below. For example, play gen 5 is
        // followed by play gen 6: late gen 5 callbacks fail on gen == normalGeneration, and gen 6
        // keeps its own unflipped flag.
        val finished = AtomicBoolean(false)
        normalFinished = finished

        // ✅ 取消旧首帧定时器
        cancelNormalStartTimeout()

        // ✅ 记住最新播放参数（用于外部强制兜底）
        currentUrl = url
        // Stored so the no-argument forceFallback can restart this play on the fallback view.
        currentLoop = loop

        // ✅ 重置兜底防抖（每次新播放开始时重置）
        fallbackStarted.set(false)

        // ✅ 清理上一轮播放（避免串台：两个 view 同时跑）
        runCatching { binding.giftAnimationView.stopPlay() }

        // 1) 强制只走兜底：直接 GiftVideoView
        forceFallbackOnly = MmkvHelper.getBool(" params_system_video", false)
        // The setting is reread from MmkvHelper on every play, so a value assigned from outside
        // only lasts until the next play call.
        if (forceFallbackOnly) {
            startFallbackIfNeeded(url, loop, "forceFallbackOnly", gen, finished)
            // The toast appears only when ServerEnvManager.isPreServer() is false.
            if (!ServerEnvManager.isPreServer()) {
                ToastUtils.showCenter("强制直接走 GiftVideoView")
            }
            return
        }

        // 采样字段
        this.anchorAvatar = anchorAvatar
        // Only the EVA branch reaches these assignments. The resource loader reads them when EVA
        // asks for text or images.
        this.anchorName = anchorName ?: ""
        this.anchorGrade = anchorGrade ?: ""

        // 2) 切到 yy 容器 & 注入资源加载
        showYYEvaView()
        // The loader is installed once, but it reads the anchor fields at call time, so the values
        // set just above take effect.
        ensureYYEvaResourceLoader()

        // “本代次是否真的出现过首帧”
        val firstFrameRendered = AtomicBoolean(false)

        // 3) yy 监听
        val listener = object : IEvaAnimListener {

            // The normal path treats the first rendered frame as the start, not this callback.
            override fun onVideoStart(isReverse: Boolean) {}

            override fun onVideoConfigReady(config: EvaAnimConfig): Boolean {
                return super.onVideoConfigReady(config)
            }

            // Render may fire for every frame, and compareAndSet lets only the first one through.
            // The post moves the check onto this view's queue, where a stop, a new play or a
            // fallback may already have happened.
            override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
                // ✅ 只要真的出现过一次首帧，就视为“已开始”
                if (firstFrameRendered.compareAndSet(false, true)) {
                    // ✅ 确保首帧那一下：只在“当前代次”生效
                    post {
                        if (!isCurrentNormalPlay(gen, finished) || fallbackStarted.get()) return@post

                        // ✅ 首帧成功：取消兜底定时器
                        cancelNormalStartTimeout()

                        onVideoStarted?.invoke()
                    }
                }
            }

            override fun onVideoComplete(lastFrameResource: Boolean) {
                // Completion is ignored for a stale play or once the fallback owns playback.
                if (!isCurrentNormalPlay(gen, finished) || fallbackStarted.get()) return

                // ✅关键：如果整个过程根本没出过首帧，直接兜底
                if (!firstFrameRendered.get()) {
                    // A completion with no rendered frame counts as a failure to show anything, so
                    // it goes to the fallback instead of reporting success.
                    startFallbackIfNeeded(
                        url = url,
                        loop = loop,
                        reason = "yy_complete_without_frame",
                        gen = gen,
                        finished = finished
                    )
                    return
                }

                // A normal success ends the play through the one-shot exit.
                finishNormalPlay(gen, finished, true)
            }

            override fun onVideoDestroy() {}

            override fun onVideoRestart() {}

            override fun onFailed(errorType: Int, errorMsg: String?) {
                // There is no fallbackStarted check here, but compareAndSet in
                // startFallbackIfNeeded still lets only one fallback run per play.
                if (!isCurrentNormalPlay(gen, finished)) return
                AliLogService2.addCustomDataLog(
                    LogCodes.PLAYLOCAL, hashMapOf(
                        "play" to "YY",
                        "url" to url,
                        "errorType" to errorType.toString(),
                        "errorMsg" to errorMsg
                    )
                )
                startFallbackIfNeeded(url, loop, "yy_onFailed", gen, finished)
            }
        }

        // 4) 启动 yy（同时注册 setAnimListener）
        GiftPlayUilts.playYYEVAMp4Gift(
            giftUrl = url,
            animView = binding.giftAnimationView,
            animListener = listener,
            isLoop = loop,
            canStart = { isCurrentNormalPlay(gen, finished) && !fallbackStarted.get() },
            onFailed = { e ->
                if (isCurrentNormalPlay(gen, finished)) {
                    // Start errors reported by GiftPlayUilts are logged with the exception message
                    // and sent to the same one-shot fallback. The canStart predicate above holds
                    // only while this play is current and no fallback has begun.
                    AliLogService2.addCustomDataLog(
                        LogCodes.PLAYLOCAL, hashMapOf(
                            "play" to "YY",
                            "url" to url,
                            "errorType" to "yy_start_failed",
                            "errorMsg" to (e?.message ?: e?.toString())
                        )
                    )
                    startFallbackIfNeeded(url, loop, "yy_start_exception", gen, finished)
                }
            }
        )

        // 5) 兜底的“首帧超时”
        val r = Runnable {
            // Runs after 2500 ms. If the first frame arrived earlier, for example at 800 ms, the
            // posted render handler has already removed this runnable. Otherwise the play moves to
            // the fallback with reason yy_no_first_frame.
            if (isCurrentNormalPlay(gen, finished)) {
                if (!firstFrameRendered.get() && !fallbackStarted.get()) {
                    startFallbackIfNeeded(url, loop, "yy_no_first_frame", gen, finished)
                }
            }
        }
        // Stored so that a first frame, a fallback, stop or a new play can cancel it.
        normalStartTimeoutRunnable = r
        // If the EVA start above has already ended this play or switched it to the fallback, no
        // timeout is posted.
        if (isCurrentNormalPlay(gen, finished) && !fallbackStarted.get()) {
            postDelayed(r, normalStartTimeoutMs)
        }
    }

    /**
     * 互动礼物播放入口
     */
    fun playInteractGiftVideo(
        url: String?,
        loop: Int = 0,
        anchorAvatar: String? = null,
        anchorName: String? = null,
        anchorGrade: String? = null
    ) {
        // A blank url is ignored without calling onFailed, unlike the normal entry.
        if (url.isNullOrBlank()) {
            return
        }
        if (destroyed.get()) {
            return
        }

        // A new generation with fresh retry and fallback state. The normal path's state is left
        // alone.
        val gen = nextInteractGeneration()
        cancelInteractStartTimeout()
        interactRetryCount = 0
        interactHasStarted = false
        interactFallbackStarted.set(false)

        interactCurrentUrl = url
        interactCurrentLoop = loop

        // 1) 强制只走兜底：直接 GiftVideoView（互动版）
        forceFallbackOnly = MmkvHelper.getBool(" params_system_video", false)

        // Here the anchor fields are set before the forced-fallback branch, unlike the normal
        // path.
        this.anchorAvatar = anchorAvatar
        this.anchorName = anchorName ?: ""
        this.anchorGrade = anchorGrade ?: ""

        // STARTING holds until EVA's first onVideoStart or the fallback changes it.
        interactPlayState = InteractPlayState.STARTING
        if (forceFallbackOnly) {
            showFallbackView()
            startInteractFallbackIfNeeded(url, loop, "forceFallbackOnly", gen)
            return
        }

        // 2) 切到 yy 容器 + 注入资源加载
        showYYEvaView()
        ensureYYEvaResourceLoader()

        // 3) 启动 yy + 首帧超时重试/兜底（互动版）
        startInteractYyPlay(url = url, loop = loop, gen = gen, isRetry = false)
    }

    /**
     * 互动：停止当前播放（不改变 forceFallbackOnly 设置）
     */
    fun stopInteractGiftVideo() {
        // Advancing the generation makes every pending listener, timeout, scheduled retry and
        // fallback post for the current interactive play do nothing.
        invalidateInteractGeneration()
        cancelInteractStartTimeout()
        interactFallbackStarted.set(false)
        interactHasStarted = false
        interactPlayState = InteractPlayState.IDLE

        runCatching { binding.giftAnimationView.stopPlay() }
        runCatching { binding.giftAnimationViewV2.stopPlayer() }

        // Both players end up hidden. The next play's showYYEvaView or showFallbackView makes one
        // visible again.
        binding.giftAnimationView.visibility = GONE
        binding.giftAnimationViewV2.visibility = GONE
    }

    /** ====== 内部工具：统一出口 + 取消定时器 ====== */

    /**
     * 代次判断：当前代次 & 未结束 & 未销毁
     */
    private fun isCurrentNormalPlay(gen: Long, finished: AtomicBoolean): Boolean {
        // All three must hold: not destroyed, gen still matches the counter, and this play's own
        // flag not yet flipped.
        return !destroyed.get() && gen == normalGeneration && !finished.get()
    }

    /**
     * 统一结束出口：一个代次只允许走一次 complete / failed
     */
    private fun finishNormalPlay(gen: Long, finished: AtomicBoolean, success: Boolean) {
        // Calls off the main looper are re-posted to it, and the checks below run only after the
        // hop, against the state current at that moment.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post {
                finishNormalPlay(gen, finished, success)
            }
            return
        }
        if (!isCurrentNormalPlay(gen, finished)) {
            return
        }
        // compareAndSet is the terminal lock: a second complete or failure for the same play
        // returns here.
        if (!finished.compareAndSet(false, true)) {
            return
        }

        cancelNormalStartTimeout()
        // Clearing the url makes the no-argument forceFallback a no-op after the play ends.
        currentUrl = null

        if (success) {
            onVideoComplete?.invoke(true)
        } else {
            onFailed?.invoke(true)
        }
    }

    /**
     * 普通播放：每个代次只允许启动一次兜底
     */
    private fun startFallbackIfNeeded(
        url: String,
        loop: Int,
        reason: String,
        gen: Long,
        finished: AtomicBoolean
    ) {
        // Same main-looper hop as in finishNormalPlay.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post {
                startFallbackIfNeeded(url, loop, reason, gen, finished)
            }
            return
        }
        if (!isCurrentNormalPlay(gen, finished)) {
            return
        }

        // This field is reset on each new play and on forceFallback with a url. The compareAndSet
        // allows one fallback even when several triggers fire: timeout, onFailed, completion with
        // no frame, and start exception.
        if (!fallbackStarted.compareAndSet(false, true)) {
            return
        }

        // ✅ 兜底启动后取消超时定时器
        cancelNormalStartTimeout()

        // ✅ 切兜底前先停掉 yy（避免两路同时跑）
        runCatching { binding.giftAnimationView.stopPlay() }

        // EVA is hidden and the fallback view, with its alpha mode, is shown before the host
        // check, so a failing host still leaves the fallback view visible.
        showFallbackView()

        val activity = hostActivity
        // With no usable activity, the fallback cannot play, so the play ends as failed with
        // reason logged.
        if (activity == null || isContextDead(activity)) {
            AliLogService2.addCustomDataLog(
                LogCodes.PLAYLOCAL, hashMapOf(
                    "play" to "GiftVideoView",
                    "url" to url,
                    "errorType" to "no_host_activity",
                    "errorMsg" to "reason=$reason"
                )
            )
            finishNormalPlay(gen, finished, false)
            return
        }

        // A loop of 0 or less plays once, and a positive loop is used as is; for example, loop 3
        // gives playCount 3.
        val showCount = if (loop > 0) loop else 1
        // Holds the last stage reported through onFailureDetail, starting as "unknown". It is
        // written into the fallback_failed log.
        val failedStageRef = AtomicReference<String>("unknown")

        // 切到兜底 view 的消息队列后再操作 view
        binding.giftAnimationViewV2.post {
            // Re-checked after the post, because a stop, a new play or onDestroy may have run in
            // between.
            if (!isCurrentNormalPlay(gen, finished)) return@post
            if (isContextDead(activity)) {
                finishNormalPlay(gen, finished, false)
                return@post
            }

            // canStart asks for fallbackStarted to still be true. A new play resets it, and that
            // new play also fails the generation check.
            GiftPlayUilts.playLocalVideoGift(
                url = url,
                animView = binding.giftAnimationViewV2,
                activity = activity,
                playCount = showCount,
                canStart = {
                    isCurrentNormalPlay(gen, finished) && fallbackStarted.get()
                },
                onFailed = { _ ->
                    if (isCurrentNormalPlay(gen, finished)) {
                        AliLogService2.addCustomDataLog(
                            LogCodes.PLAYLOCAL, hashMapOf(
                                "play" to "GiftVideoView",
                                "url" to url,
                                "errorType" to "fallback_failed",
                                "errorMsg" to "reason=$reason stage=${failedStageRef.get()}"
                            )
                        )
                        // A fallback failure ends the play with onFailed, because there is nothing
                        // further to try.
                        finishNormalPlay(gen, finished, false)
                    }
                },
                onComplete = {
                    finishNormalPlay(gen, finished, true)
                },
                onFailureDetail = { stage -> failedStageRef.set(stage) }
            )
        }
    }

    /**
     * 普通播放：取消首帧超时定时器
     */
    private fun cancelNormalStartTimeout() {
        // Removing a runnable that already ran is harmless. Nulling the field keeps a later cancel
        // from touching it again.
        normalStartTimeoutRunnable?.let { removeCallbacks(it) }
        normalStartTimeoutRunnable = null
    }

    /**
     * 递增互动代次
     */
    private fun nextInteractGeneration(): Long {
        // The new value is returned so the caller can capture it for its closures.
        interactGeneration++
        return interactGeneration
    }

    /**
     * 失效所有旧互动回调
     */
    private fun invalidateInteractGeneration() {
        // Nothing is captured here: the bump only makes existing captures stale.
        interactGeneration++
    }

    /**
     * 互动：启动 yy 播放（同时注册监听）
     */
    private fun startInteractYyPlay(url: String, loop: Int, gen: Long, isRetry: Boolean) {
        // Retries reuse the same gen, so the generation check separates plays, not attempts.
        // Within one play, interactHasStarted and interactFallbackStarted guard the rest.
        val listener = object : IEvaAnimListener {

            override fun onVideoConfigReady(config: EvaAnimConfig): Boolean {
                return super.onVideoConfigReady(config)
            }

            // The interactive path treats onVideoStart as the start. The timeout is cancelled
            // every time, but only the first start fires onVideoStarted.
            override fun onVideoStart(isReverse: Boolean) {
                if (destroyed.get()) return
                if (gen != interactGeneration) return

                cancelInteractStartTimeout()
                if (!interactHasStarted) {
                    interactHasStarted = true
                    interactPlayState = InteractPlayState.PLAYING
                    onVideoStarted?.invoke()
                }
            }

            override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {}
            // Completion is reported unless the fallback has taken over. Nothing here stops a
            // repeat report.
            override fun onVideoComplete(lastFrameResource: Boolean) {
                if (destroyed.get()) return
                if (gen != interactGeneration) return
                if (!interactFallbackStarted.get()) {
                    onVideoComplete?.invoke(true)
                }
            }

            override fun onVideoDestroy() {}
            override fun onVideoRestart() {}
            override fun onFailed(errorType: Int, errorMsg: String?) {
                if (destroyed.get()) return
                if (gen != interactGeneration) return

                val msg = errorMsg.orEmpty()
                // The codec check only changes the reason string handed to retry and fallback. The
                // handling is the same either way.
                val isCodecFailed =
                    (errorType == 10002) || msg.contains("MediaCodec", true) || msg.contains(
                        "CodecException",
                        true
                    )

                if (interactFallbackStarted.get()) return

                // A failure before any start is retried or falls back; after a start it goes
                // straight to onFailed.
                if (!interactHasStarted) {
                    retryInteractYyOnceOrFallback(
                        url = url,
                        loop = loop,
                        reason = if (isCodecFailed) "yy_codec_failed" else "yy_onFailed",
                        gen = gen
                    )
                } else {
                    onFailed?.invoke(true)
                }
            }
        }
        // 启动播放
        GiftPlayUilts.playYYEVAMp4Gift(
            giftUrl = url,
            animView = binding.giftAnimationView,
            animListener = listener,
            isLoop = loop,
            onFailed = { e ->
                if (destroyed.get()) return@playYYEVAMp4Gift
                if (gen != interactGeneration) return@playYYEVAMp4Gift

                if (!interactHasStarted && !interactFallbackStarted.get()) {
                    // A start exception before any start is retried like onFailed. After a start,
                    // and only if no fallback is running, it is reported as a failure.
                    retryInteractYyOnceOrFallback(
                        url = url,
                        loop = loop,
                        reason = "yy_start_exception",
                        gen = gen
                    )
                } else if (!interactFallbackStarted.get()) {
                    onFailed?.invoke(true)
                }
            },
        )

        // 启动首帧超时
        val r = Runnable {
            // The timeout does nothing if the play moved on, already started, or already fell
            // back. Otherwise it counts as one failed attempt.
            if (destroyed.get()) return@Runnable
            if (gen != interactGeneration) return@Runnable

            // 已启动 -> 不需要兜底
            if (interactHasStarted) return@Runnable

            // 已经触发过兜底 -> 不重复
            if (interactFallbackStarted.get()) return@Runnable

            retryInteractYyOnceOrFallback(
                url = url,
                loop = loop,
                reason = "yy_not_started",
                gen = gen
            )
        }
        interactStartTimeoutRunnable = r
        // Each attempt gets its own 1000 ms window, since every retry calls this method again.
        postDelayed(r, INTERACT_START_TIMEOUT_MS)
    }

    /**
     * 互动：取消首帧超时 runnable
     */
    private fun cancelInteractStartTimeout() {
        interactStartTimeoutRunnable?.let { removeCallbacks(it) }
        interactStartTimeoutRunnable = null
    }

    /**
     * 互动：yy 启动失败/未启动：先重试，重试次数用完再兜底
     */
    private fun retryInteractYyOnceOrFallback(
        url: String,
        loop: Int,
        reason: String,
        gen: Long
    ) {
        // The same guards are repeated both here and inside the delayed retry, because any of them
        // may change during the 120 ms wait.
        if (destroyed.get()) return
        if (gen != interactGeneration) return
        if (interactFallbackStarted.get()) return

        // For example, with count 0 this becomes 1 and a retry is scheduled, and with count 2 the
        // method skips to the fallback with the reason prefixed by "yy_retry_failed:".
        if (interactRetryCount < maxInteractRetryCount) {
            interactRetryCount++
            cancelInteractStartTimeout()
            // 延迟 120ms 后重试
            postDelayed({
                // Re-checked after the delay, because a stop, a new play or the fallback may have
                // happened meanwhile.
                if (destroyed.get()) return@postDelayed
                if (gen != interactGeneration) return@postDelayed
                if (interactFallbackStarted.get()) return@postDelayed

                // 重试前确保 yy view 可见且清理旧状态
                runCatching { binding.giftAnimationView.stopPlay() }
                // This stops and resets the fallback player and makes the EVA view visible again
                // before the next attempt.
                showYYEvaView()
                ensureYYEvaResourceLoader()

                // 重试启动 yy
                startInteractYyPlay(url = url, loop = loop, gen = gen, isRetry = true)
            }, 120L)
            return
        }

        // 重试也失败 -> 切兜底
        startInteractFallbackIfNeeded(url = url, loop = loop, reason = "yy_retry_failed:$reason", gen = gen)
    }

    /**
     * 互动：只允许兜底一次
     */
    private fun startInteractFallbackIfNeeded(
        url: String,
        loop: Int,
        reason: String,
        gen: Long
    ) {
        // The timeout is cancelled even when the generation no longer matches.
        if (destroyed.get()) return
        cancelInteractStartTimeout()
        if (gen != interactGeneration) return
        // Only one interactive fallback per play.
        if (!interactFallbackStarted.compareAndSet(false, true)) return

        interactPlayState = InteractPlayState.FALLBACK

        // 停止 yy，防止兜底与 yy 并存
        runCatching { binding.giftAnimationView.stopPlay() }

        // 切兜底容器
        showFallbackView()

        val activity = hostActivity
        // With no usable host, the play ends at once as failed with state IDLE.
        if (activity == null || isContextDead(activity)) {
            interactPlayState = InteractPlayState.IDLE
            onFailed?.invoke(true)
            return
        }

        // Same count rule as the normal fallback: a loop of 0 or less plays once.
        val count = if (loop > 0) loop else 1
        binding.giftAnimationViewV2.post {
            // A destroyed view or a dead activity reports failure here, before the generation
            // check below.
            if (destroyed.get() || isContextDead(activity)) {
                interactPlayState = InteractPlayState.IDLE
                onFailed?.invoke(true)
                return@post
            }
            if (gen != interactGeneration) return@post

            // 到这里说明确实开始播放了（兜底）
            if (!interactHasStarted) {
                interactHasStarted = true
                onVideoStarted?.invoke()
            }

            GiftPlayUilts.playInteractLocalVideoGift(
                url = url,
                animView = binding.giftAnimationViewV2, // 互动版本
                activity = activity,
                playCount = count,
                onFailed = { _ ->
                    if (gen == interactGeneration) {
                        // Both end callbacks apply only while the play is current, and both return
                        // state to IDLE.
                        interactPlayState = InteractPlayState.IDLE
                        onFailed?.invoke(true)
                    }
                },
                onComplete = {
                    if (gen == interactGeneration) {
                        interactPlayState = InteractPlayState.IDLE
                        onVideoComplete?.invoke(true)
                    }
                }
            )
        }
    }

    /**
     * 确保当前展示 yy View
     */
    private fun showYYEvaView() {
        // 停 & 置可见性
        runCatching { binding.giftAnimationViewV2.stopPlayer() }
        // Stops and resets the fallback player before EVA takes the screen, so the two views never
        // play at once.
        runCatching { binding.giftAnimationViewV2.resetPlayerAsync() }

        binding.giftAnimationView.visibility = VISIBLE
        binding.giftAnimationViewV2.visibility = GONE
    }

    /**
     * 确保当前展示 兜底 View
     */
    private fun showFallbackView() {
        // 停 & 置可见性
        runCatching { binding.giftAnimationView.stopPlay() }

        // The alpha mode is set on every switch, not only the first.
        binding.giftAnimationView.visibility = GONE
        binding.giftAnimationViewV2.visibility = VISIBLE

        // 兜底：确保 alphaMode 正确
        binding.giftAnimationViewV2.setAlphaMode(AlphaMode.LeftColorRightAlpha)
    }

    /**
     * 只初始化一次 yy 资源加载器
     */
    private fun ensureYYEvaResourceLoader() {
        // The flag is per instance, so the loader is installed once for this EVA view and serves
        // both paths.
        if (yyevaInited) return
        yyevaInited = true

        binding.giftAnimationView.setFetchResource(object : IEvaFetchResource {
            override fun releaseSrc(srcList: MutableList<EvaResource>) {}

            // Tags are mapped to text: "name" takes the current user's name, the two anchor tags
            // take the fields, and any other tag keeps its own text. After destroy it returns
            // without calling callback.
            override fun setText(resource: EvaResource, callback: (EvaResource) -> Unit) {
                if (destroyed.get()) return

                // Center alignment is applied to every text resource, whatever its tag.
                resource.setTextAlign("center")
                val text = when (resource.tag) {
                    "name" -> UserUtils.getUserInfo().name
                    "anchor_name" -> anchorName
                    "anchor_grade" -> anchorGrade
                    else -> resource.text
                }
                resource.setText(text)
                callback.invoke(resource)
            }

            // The callback gets null when the view is destroyed, the url is blank, the load fails
            // or is cleared, or the bitmap was recycled.
            override fun setImage(resource: EvaResource, callback: (bitmap: Bitmap?, fitType: EvaSrc.FitType?) -> Unit) {
                if (destroyed.get()) {
                    callback.invoke(null, null)
                    return
                }

                // Every image reply goes through here. The fit type is always null, and destroy
                // turns any bitmap into null.
                fun safeCallback(bitmap: Bitmap?) {
                    if (destroyed.get()) {
                        callback.invoke(null, null)
                        return
                    }
                    callback.invoke(bitmap, null)
                }

                fun loadByUrl(url: String?) {
                    if (url.isNullOrBlank()) {
                        safeCallback(null)
                        return
                    }

                    // Loads through ImageLoader into a Glide CustomTarget. Its three overrides are
                    // the only way results reach EVA.
                    ImageLoader.withBitmap(
                        context,
                        url,
                        object : CustomTarget<Bitmap>() {
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                safeCallback(null)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                if (destroyed.get()) {
                                    safeCallback(null)
                                    return
                                }
                                safeCallback(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                if (destroyed.get()) {
                                    safeCallback(null)
                                    return
                                }
                                // A recycled bitmap is passed on as null.
                                safeCallback(if (resource.isRecycled) null else resource)
                            }
                        }
                    )
                }

                // "head" loads the current user's avatar and "avatar1" the anchor avatar. Any
                // other image tag gets null.
                when (resource.tag) {
                    "head" -> loadByUrl(UserUtils.getUserInfo().avatar)
                    "avatar1" -> loadByUrl(anchorAvatar)
                    else       -> safeCallback(null)
                }
            }
        })
    }

    /**
     * Context/Act 是否已经销毁，避免 Main thread 异常
     */
    private fun isContextDead(context: Context?): Boolean {
        // Null counts as dead, and so does an Activity that is finishing or destroyed. Any other
        // Context counts as alive.
        if (context == null) return true
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) return true
        }
        return false
    }


    /*** Lifecycle */
    override fun onCreate(owner: LifecycleOwner) {
        // onCreate through onStop only call super. onDestroy below does all the teardown.
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Set first, so every guard in the listeners, timeouts and loader rejects later work. stop
        // then advances the normal generation.
        destroyed.set(true)

        cancelNormalStartTimeout()
        cancelInteractStartTimeout()

        // 停止播放
        stop()

        // 清理资源
        runCatching { binding.giftAnimationView.clearAnimation() }
        // After release, the callbacks are nulled so that nothing reaches the owner once it is
        // destroyed.
        runCatching { binding.giftAnimationViewV2.releaseAsync() }
        onVideoStarted = null
        onVideoComplete = null
        onFailed = null

        // Dropping the host releases the activity reference.
        hostActivity = null
        super.onDestroy(owner)
    }


    /**
     * 日志（异常时不抛出）
     */
    @SuppressLint("LogNotTimber")
    private fun logGift(msg: String) {
        // Writes a debug line under a fixed tag, and any exception from logging is swallowed.
        runCatching { Log.d("GiftSnapshot_07", msg) }
    }
}
