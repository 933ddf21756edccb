/*
 * Shows a floating charm-value number over each mic seat that received a gift. For every seat
 * whose uid appears in the message's targets, it takes a pooled TextView and positions it from the
 * seat's liWuNum screen location. It adds the view to the overlay and plays a three-phase scale,
 * move and fade animation, whose end listener strips the view, resets it and returns it and the
 * set to the pools. The runnable finally removes itself from GiftAnimationUtils.textViewRunnables,
 * even when there is no mic list.
 */
package cn.calravio.chatroom.utils

import android.animation.AnimatorSet
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.common.utils.DimensionUtils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

import java.math.BigDecimal

class NormalMicGiftNumRunnable(
    private val micList: List<MikeMultipleEntity>?,
    private val giftMessage: GiftsMessage?,
    private val normalMicRecyclerView: RecyclerView?,
    private val context: AppCompatActivity,
    private val lowGiftAnimationView: FrameLayout?
) : Runnable {
    override fun run() {
        // A null micList skips all seats but still reaches the removal at the end.
        micList?.forEachIndexed { idx, micEntity ->
            val tos = giftMessage?.tos ?: return@forEachIndexed
            // Each matching target entry adds its own TextView, so a uid listed twice in tos shows
            // two numbers on the same seat.
            for (target in tos) {
                if (target.uid != micEntity.content?.uid) continue
                // getChildAt counts the attached child views, so idx is used as a child index, not
                // an adapter position.
                val viewAtPosition = normalMicRecyclerView?.getChildAt(idx)
                val location = IntArray(2)
                // If the child or its liWuNum view is missing, location stays at 0,0 and the
                // number is placed from the top-left corner.
                viewAtPosition?.findViewById<View>(R.id.liWuNum)?.getLocationOnScreen(location)
                val giftNumTxt = GiftAnimationUtils.obtainTextView(context).apply {
                    setTextColor(Color.parseColor("#FFDB7F"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                    // The text is set only when the charm value is non-zero. "5" becomes "+5" and
                    // "-3" stays "-3". A null, zero or non-numeric value leaves the text as the
                    // pooled view had it.
                    if ((giftMessage.gift?.charmValue?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                            .compareTo(BigDecimal.ZERO) != 0
                    ) if ((giftMessage.gift?.charmValue?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                            .compareTo(BigDecimal.ZERO) == 1
                    ) text =
                        String.format("+%s", giftMessage.gift?.charmValue) else text =
                        giftMessage.gift?.charmValue
                }
                val layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                val marginTop = location[1]
                var marginLeft = location[0]
                // The size - 2 branch is checked first, so it wins if size - 2 is 8 or 10. For
                // example, with y = 900 the top margin there is 900 + 300 + SizeUtils.dp2px(20f).
                val finalMarginTop = when (context) {
                    is DistributionOrdersRoomActivityV2 -> {
                        when (idx) {
                            micList.size - 2 -> {
                                marginLeft = (ScreenUtils.getAppScreenWidth() / 2 - SizeUtils.dp2px(10f))
                                marginTop + (location[1] / 3 + SizeUtils.dp2px(20f))
                            }

                            // Here the top is half the y plus 10dp, so y = 900 gives 450 +
                            // SizeUtils.dp2px(10f), and the last seat moves 10dp left.
                            8,10 -> {
                                if (idx == micList.size - 1) {
                                    marginLeft = (location[0] - SizeUtils.dp2px(10f))
                                }
                                location[1] / 2 + SizeUtils.dp2px(10f)
                            }

                            else -> {
                                if (idx == micList.size - 1) {
                                    marginLeft = (location[0] - SizeUtils.dp2px(10f))
                                }
                                // Integer division: y = 900 gives 600, and y = 100 gives 100 - 33
                                // = 67.
                                location[1] - (location[1] / 3)
                            }
                        }
                    }

                    else -> marginTop - DimensionUtils.dp2px(40)
                }
                // Only the left and top margins are set, so the number is positioned purely by
                // these offsets.
                layoutParams.setMargins(
                    marginLeft,
                    finalMarginTop,
                    0,
                    0
                )
                // With a null container the view is never attached, yet the animation still runs
                // and the end listener still pools it.
                lowGiftAnimationView?.addView(giftNumTxt, layoutParams)
                val animatorSet = AnimatorSet().apply {
                    addListener(object : android.animation.Animator.AnimatorListener {
                        override fun onAnimationCancel(animator: android.animation.Animator) {
                        }
                        // Runs both on normal end and after a cancel, so every started number
                        // returns to the pool.
                        override fun onAnimationEnd(animator: android.animation.Animator) {
                            try {
                                lowGiftAnimationView?.removeView(giftNumTxt)
                                // Transforms and alpha go back to defaults so the next
                                // obtainTextView caller gets a view that is not scaled to 0 or
                                // faded out.
                                giftNumTxt.translationX = 0f
                                giftNumTxt.translationY = 0f
                                giftNumTxt.scaleX = 1f
                                giftNumTxt.scaleY = 1f
                                giftNumTxt.alpha = 1f
                                GiftAnimationUtils.sPoolTextView.release(giftNumTxt)
                                GiftAnimationUtils.releaseAnimator(this@apply)
                            } catch (e: Exception) {
                                LogUtils.e(e.message)
                            }
                        }
                        override fun onAnimationRepeat(animator: android.animation.Animator) {
                        }
                        override fun onAnimationStart(animator: android.animation.Animator) {
                        }
                    })
                    // Phase one pops the text from scale 0 to 1.45 while moving it to (61.8, -20).
                    val scaleUpAnimSet =
                        AnimatorSet().apply {
                            // An AnimatorSet duration applies to each child, so all phases run 350
                            // ms and the whole set lasts 1050 ms.
                            duration = 350
                            playTogether(
                                GiftAnimationUtils.createAnimator(giftNumTxt, "scaleX", 0f, 1.45f),
                                GiftAnimationUtils.createAnimator(giftNumTxt, "scaleY", 0f, 1.45f),
                                GiftAnimationUtils.createAnimator(giftNumTxt, "translationX", 0f, 61.8f),
                                GiftAnimationUtils.createAnimator(giftNumTxt, "translationY", 0f, -20f)
                            )
                        }
                    // Phase two settles it back to scale 1 at (40, -10).
                    val reduceSizeAnimSet =
                        AnimatorSet().apply {
                            duration = 350
                            playTogether(
                                GiftAnimationUtils.createAnimator(giftNumTxt, "scaleX", 1.45f, 1f),
                                GiftAnimationUtils.createAnimator(giftNumTxt, "scaleY", 1.45f, 1f),
                                GiftAnimationUtils.createAnimator(giftNumTxt, "translationX", 61.8f, 40f),
                                GiftAnimationUtils.createAnimator(giftNumTxt, "translationY", -20f, -10f)
                            )
                        }
                    // Phase three lifts it to -40 while fading alpha to 0.
                    val fadeOutAnimSet =
                        AnimatorSet().apply {
                            duration = 350
                            playTogether(
                                GiftAnimationUtils.createAnimator(giftNumTxt, "translationY", -10f, -40f),
                                GiftAnimationUtils.createAnimator(giftNumTxt, "alpha", 1f, 0f)
                            )
                        }

                    playSequentially(scaleUpAnimSet, reduceSizeAnimSet, fadeOutAnimSet)
                    start()
                    // The running set is recorded in the shared list after start, next to the
                    // listener's own release call.
                    GiftAnimationUtils.textViewAnimators.add(this)
                }
            }
        }

        // Removal happens once per run, after all seats are handled.
        GiftAnimationUtils.textViewRunnables.remove(this@NormalMicGiftNumRunnable)
    }
}
