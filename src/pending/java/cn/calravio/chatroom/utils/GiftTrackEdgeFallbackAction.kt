/*
 * Plays the gift track animation once the views are laid out, and finishes early when it cannot.
 * It checks that the activity and both views are alive, attached and sized. It then collects the
 * mic indexes whose uid matches the sender or any recipient, builds track anchors for them and
 * hands those anchors to playNormalGiftTrackAnimV2. Each early exit and any exception call
 * finishEdgeFallback with a null animator. On the play path, the animation's end callback calls it
 * with the animator.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.blankj.utilcode.util.LogUtils

import kotlin.jvm.internal.Ref

// 视图就绪后计算参与轨道动画的麦位并播放，条件不满足或出错时直接结束
internal class GiftTrackEdgeFallbackAction(
    private val activity: AppCompatActivity,
    private val micRecyclerView: RecyclerView,
    private val giftAnimContainer: FrameLayout,
    private val micList: List<MikeMultipleEntity>,
    private val sevenUid: String,
    private val giftMessage: GiftsMessage?,
    private val temporaryViews: List<View>,
    private val completed: Ref.BooleanRef,
    private val onEnd: ((Animator?) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // A width or height of zero means layout has not produced sizes yet, so anchors could not
        // be placed and the action finishes without an animator.
        if (activity.isFinishing || activity.isDestroyed ||
            !micRecyclerView.isAttachedToWindow || !giftAnimContainer.isAttachedToWindow ||
            micRecyclerView.width <= 0 || micRecyclerView.height <= 0 ||
            giftAnimContainer.width <= 0 || giftAnimContainer.height <= 0) {
            GiftAnimationUtils.finishEdgeFallback(
                completed = completed,
                temporaryViews = temporaryViews,
                onEnd = onEnd,
                animator = null
            )
            return
        }
        try {
            // The linked set keeps indexes unique and in the order they were first added. For
            // example, the sender at index 0 and a recipient at index 2 give [0, 2].
            val missingIndexes = linkedSetOf<Int>()
            val fromUid = giftMessage?.from?.uid
            val toUser = giftMessage?.to
            micList.forEachIndexed { index, entity ->
                val uid = entity.content?.uid
                if (uid.isNullOrEmpty()) return@forEachIndexed
                // This is a case-sensitive match against the sender uid or any uid in tos. A null
                // fromUid never equals the non-empty uid.
                val hasAfterClean = fromUid.equals(uid, ignoreCase = false) ||
                    giftMessage?.tos?.any { it.uid.equals(uid, ignoreCase = false) } == true
                if (hasAfterClean) {
                    missingIndexes += index
                }
            }
            // 接收者为 sevenUid 时补上索引 1
            if (micList.size > 1 && sevenUid.isNotEmpty() && toUser?.uid.equals(sevenUid, ignoreCase = false)) {
                missingIndexes += 1
            }
            // No seat matched, so there is no track to draw.
            if (missingIndexes.isEmpty()) {
                GiftAnimationUtils.finishEdgeFallback(
                    completed = completed,
                    temporaryViews = temporaryViews,
                    onEnd = onEnd,
                    animator = null
                )
                return
            }
            // Anchors are built only for the collected indexes, and the same temporaryViews list
            // is later passed to finishEdgeFallback.
            val validTrackAnchors = GiftAnimationUtils.buildGameRoomV2TrackAnchors(
                activity,
                micList.size,
                missingIndexes,
                micRecyclerView,
                giftAnimContainer,
                temporaryViews
            )
            // Anything other than one anchor per mic entry is not played. For example, 8 seats
            // with 7 anchors ends early.
            if (validTrackAnchors.size != micList.size) {
                GiftAnimationUtils.finishEdgeFallback(
                    completed = completed,
                    temporaryViews = temporaryViews,
                    onEnd = onEnd,
                    animator = null
                )
                return
            }
            // micList.size is passed as the seat count, and the end callback forwards the actual
            // animator to finishEdgeFallback.
            GiftAnimationUtils.playNormalGiftTrackAnimV2(
                activity,
                giftMessage,
                micList,
                validTrackAnchors,
                sevenUid,
                micList.size
            ) { animator ->
                GiftAnimationUtils.finishEdgeFallback(
                    completed = completed,
                    temporaryViews = temporaryViews,
                    onEnd = onEnd,
                    animator = animator
                )
            }
        } catch (e: Exception) {
            // An exception from matching, anchor building or starting playback is logged and still
            // routed to finishEdgeFallback with a null animator.
            LogUtils.e("playNormalGiftTrackAnimV2WithEdgeFallback error: ${e.message}")
            GiftAnimationUtils.finishEdgeFallback(
                completed = completed,
                temporaryViews = temporaryViews,
                onEnd = onEnd,
                animator = null
            )
        }
    }
}
