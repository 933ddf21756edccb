/*
 * Plays a flying track animation for each recipient of a gift message, from the sender's seat to
 * the recipient's. Each recipient is handled on its own by playToRecipient. It finds both
 * positions through positionOf and retries on the main-thread handler while the target is missing.
 * It then adds an SVGA view to the container and moves it with an AnimatorSet once the file is
 * decoded. Each exit either reports to onComplete, schedules a retry, or waits for the SVGA
 * callbacks, which report through a per-view guard that runs once.
 */
package cn.calravio.chatroom.interactgift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.utils.SimpleSVGACallback
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.image.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Flies an interact gift's track animation from the sender's seat to each recipient's seat.
 */
object InteractGiftAnimationUtils {
    /**
     * Attempts 0 through 3 are made, so an unplaced recipient is looked up four times over about
     * 900 ms before it is reported.
     */
    private const val MAX_RETRY = 3
    private const val RETRY_DELAY_MS = 300L
    /**
     * In milliseconds; used when the gift or its trackDuration is null.
     */
    private const val DEFAULT_TRACK_DURATION = 708L

    /**
     * Retries are posted to the main looper, so they run on the UI thread that owns the container.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A recipient whose seat has no position yet (the seat list is still being laid out) is tried
     * again up to [MAX_RETRY] times. onComplete gets the recipient uid, its seat index (-1 when it
     * has none) and the track duration, once per recipient, also when nothing could be played.
     */
    fun playUnifiedGiftsAnimV2WithRetry(
        baseActivity: BaseActivity<*>,
        message: GiftsMessageV2,
        normalPositionProvider: () -> Map<Int, GiftPosition>,
        playTrackPositionProvider: (() -> Map<String, GiftPosition>)? = null,
        maiWeiList: List<MikeMultipleEntity>,
        animContainer: FrameLayout,
        playSessionId: Long = 0L,
        onComplete: (String?, Int, Long) -> Unit
    ) {
        // A null tos list plays nothing and reports nothing. A uid listed twice is animated twice.
        message.tos?.forEach { to ->
            playToRecipient(
                baseActivity, message, to.uid, normalPositionProvider, playTrackPositionProvider,
                maiWeiList, animContainer, playSessionId, 0, onComplete
            )
        }
    }

    private fun positionOf(
        uid: String?,
        normalPositionProvider: () -> Map<Int, GiftPosition>,
        playTrackPositionProvider: (() -> Map<String, GiftPosition>)?,
        maiWeiList: List<MikeMultipleEntity>
    ): GiftPosition? {
        // The per-uid track map takes precedence. Otherwise the uid's index in maiWeiList keys the
        // normal map, and a uid with no seat gives null.
        if (uid.isNullOrBlank()) return null
        playTrackPositionProvider?.invoke()?.get(uid)?.let { return it }
        val index = maiWeiList.indexOfFirst { it.content?.uid == uid }
        return if (index >= 0) normalPositionProvider()[index] else null
    }

    private fun playToRecipient(
        activity: BaseActivity<*>,
        message: GiftsMessageV2,
        uid: String?,
        normalPositionProvider: () -> Map<Int, GiftPosition>,
        playTrackPositionProvider: (() -> Map<String, GiftPosition>)?,
        maiWeiList: List<MikeMultipleEntity>,
        animContainer: FrameLayout,
        playSessionId: Long,
        attempt: Int,
        onComplete: (String?, Int, Long) -> Unit
    ) {
        val duration = message.gift?.trackDuration ?: DEFAULT_TRACK_DURATION
        // This comes from maiWeiList alone, so it is -1 for a uid with no seat even when the track
        // map supplied a position.
        val index = maiWeiList.indexOfFirst { it.content?.uid == uid }
        // A closing activity reports at once and schedules no retry.
        if (activity.isFinishing || activity.isDestroyed) {
            onComplete(uid, index, duration)
            return
        }
        val target = positionOf(uid, normalPositionProvider, playTrackPositionProvider, maiWeiList)
        if (target == null) {
            if (attempt < MAX_RETRY) {
                handler.postDelayed({
                    playToRecipient(
                        activity, message, uid, normalPositionProvider, playTrackPositionProvider,
                        maiWeiList, animContainer, playSessionId, attempt + 1, onComplete
                    )
                }, RETRY_DELAY_MS)
            } else {
                onComplete(uid, index, duration)
            }
            return
        }
        val trackUrl = message.gift?.trackAnimationUrl
        // A gift without a track URL reports right away, even though its position was found.
        if (trackUrl.isNullOrEmpty()) {
            onComplete(uid, index, duration)
            return
        }
        // The sender starts from its own seat, or from the screen centre at 3/5 height when it
        // holds none.
        val from = positionOf(message.from?.uid, normalPositionProvider, playTrackPositionProvider, maiWeiList)
        // For example, on a 1080 by 2400 screen a sender with no seat starts at (540, 1440).
        val fromX = from?.x ?: (ScreenUtils.getScreenWidth() / 2)
        val fromY = from?.y ?: (ScreenUtils.getScreenHeight() * 3 / 5)
        val containerLocation = IntArray(2)
        // Positions are treated as screen coordinates, and the margins subtract the container's
        // screen origin. For example, target (300, 900) in a container at (0, 200) gives margins
        // (300, 700).
        animContainer.getLocationOnScreen(containerLocation)
        val size = SizeUtils.dp2px(80f)
        val view = SVGAImageView(activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            loops = 1
            // Every view created for this play carries playSessionId as its tag.
            tag = playSessionId
        }
        val params = FrameLayout.LayoutParams(size, size).apply {
            setMargins(target.x - containerLocation[0], target.y - containerLocation[1], 0, 0)
        }
        animContainer.addView(view, params)
        val animatorSet = AnimatorSet().apply {
            this.duration = duration
            // The view rests at the target margins and starts offset by sender minus target, so it
            // flies in to the recipient. With the numbers above it starts at translation (240,
            // 540). The container offset cancels out because both points are in the same frame.
            playTogether(
                ObjectAnimator.ofFloat(view, "translationX", (fromX - target.x).toFloat(), 0f),
                ObjectAnimator.ofFloat(view, "translationY", (fromY - target.y).toFloat(), 0f)
            )
        }
        // The SVGA end, a decode error and a thrown exception can each call finish. The flag makes
        // sure the view is removed and reported only once, and cancel stops a flight that is still
        // running.
        var finished = false
        val finish = {
            if (!finished) {
                finished = true
                animatorSet.cancel()
                animContainer.removeView(view)
                onComplete(uid, index, duration)
            }
        }
        view.callback = SimpleSVGACallback(onFinished = finish)
        try {
            SVGAParser(activity).decodeFromURL(
                URL(ImageLoader.replaceOssUrl(trackUrl)),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        view.setVideoItem(videoItem)
                        // The flight starts through the animItem hook, not when the view is added.
                        view.startAnimationV2(animItem = { animatorSet.start() })
                    }

                    override fun onError() {
                        finish()
                    }
                })
        } catch (e: Exception) {
            // A malformed URL or a parser failure lands here after the view was already added, so
            // finish also removes that view.
            finish()
        }
    }
}
