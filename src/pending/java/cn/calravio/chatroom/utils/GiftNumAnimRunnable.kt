/*
 * Floats a charm-value label over each mic seat that received a gift. For every seat whose uid
 * matches a recipient in giftMessage.tos, it takes a TextView from GiftAnimationUtils2, pins it at
 * the screen position of that seat's liWuNum view inside lowGiftAnimationView, and plays three 350
 * ms phases in order. When the sequence ends, the label is removed, reset and returned to
 * sPoolTextView, and the outer set is released. The runnable drops itself from textViewRunnables
 * once every label is started, while the labels keep animating.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.blankj.utilcode.util.LogUtils

import java.math.BigDecimal

class GiftNumAnimRunnable(
    private val micList: List<MikeMultipleEntity>?,
    private val giftMessage: GiftsMessage?,
    private val normalMicRecyclerView: RecyclerView?,
    private val context: AppCompatActivity,
    private val lowGiftAnimationView: FrameLayout?
) :
    Runnable {
    override fun run() {
        // Seats and recipients are matched by uid, so a seat listed twice in tos gets two labels.
        micList?.forEachIndexed { index, mike ->
            giftMessage?.tos?.forEach { gto ->
                if (gto.uid == mike.content?.uid) {//查找是哪个userId
                    // The seat view is looked up by list index among the RecyclerView's current
                    // children; if it or its liWuNum view is missing, location stays (0, 0) and
                    // the label lands at the container's top-left.
                    val viewHolder = normalMicRecyclerView?.getChildAt(index)
                    val location = intArrayOf(0, 0)
                    viewHolder?.findViewById<View>(R.id.liWuNum)?.getLocationOnScreen(location)
                    val textView: TextView = GiftAnimationUtils2.obtainTextView(context)

                    textView.setTextColor(Color.parseColor("#FFDB7F"))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                    // A null, empty or non-numeric charmValue counts as zero.
                    val decimal = giftMessage.gift?.charmValue?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    // BigDecimal.compareTo returns -1, 0 or 1. Zero leaves the text unset here, a
                    // positive value gains a plus sign ("5" shows "+5"), and a negative one is
                    // shown unchanged ("-3").
                    if (decimal.compareTo(BigDecimal.ZERO) != 0) {
                        if (decimal.compareTo(BigDecimal.ZERO) == 1) {
                            textView.text = String.format(
                                "+%s",
                                giftMessage.gift?.charmValue
                            )
                        } else {
                            textView.setText(giftMessage.gift?.charmValue)
                        }
                    }
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // Screen coordinates from getLocationOnScreen are used directly as the left
                    // and top margins.
                    layoutParams.setMargins(location[0], location[1], 0, 0)
                    lowGiftAnimationView?.addView(textView, layoutParams)

                    // Phase one: the set's 350 ms duration applies to every child, scaling from 0
                    // to 1.45 while moving 61.8 px right and 20 px up.
                    val animatorSet = AnimatorSet()  //组合动画
                    animatorSet.setDuration(350)
                    animatorSet.playTogether(
                        GiftAnimationUtils2.createAnimator(
                            textView,
                            "scaleX",
                            0f,
                            1.45f
                        ),   //第一个执行
                        GiftAnimationUtils2.createAnimator(textView, "scaleY", 0f, 1.45f),
                        GiftAnimationUtils2.createAnimator(
                            textView,
                            "translationX",
                            0f,
                            61.8f
                        ),   //第一个执行
                        GiftAnimationUtils2.createAnimator(
                            textView,
                            "translationY",
                            0f,
                            -20f
                        ),   //第一个执行
                    )

                    // Phase two settles back to normal size at an offset of (40, -10).
                    val animatorSet2 = AnimatorSet()  //组合动画
                    animatorSet2.setDuration(350)
                    animatorSet2.playTogether(
                        GiftAnimationUtils2.createAnimator(textView, "scaleX", 1.45f, 1f),
                        GiftAnimationUtils2.createAnimator(textView, "scaleY", 1.45f, 1f),
                        GiftAnimationUtils2.createAnimator(
                            textView,
                            "translationX",
                            61.8f,
                            40f
                        ),
                        GiftAnimationUtils2.createAnimator(
                            textView,
                            "translationY",
                            -20f,
                            -10f
                        ),

                        )
                    // Phase three rises to -40 and fades out; with three 350 ms phases, the whole
                    // label lives about 1050 ms.
                    val animatorSet4 = AnimatorSet()
                    animatorSet4.setDuration(350)
                    animatorSet4.playTogether(
                        GiftAnimationUtils2.createAnimator(
                            textView,
                            "translationY",
                            -10f,
                            -40f
                        ),
                        GiftAnimationUtils2.createAnimator(textView, "alpha", 1f, 0f),     //消失
                    )

                    val animatorSet6 = AnimatorSet()  //组合动画
                    // The end callback undoes every property the phases changed before pooling the
                    // view, so the next label taken from sPoolTextView starts at normal scale,
                    // position and full alpha; exceptions are only logged. Android also calls
                    // onAnimationEnd after a cancel, so a cancelled sequence is cleaned up the
                    // same way.
                    animatorSet6.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            try {
                                lowGiftAnimationView?.removeView(textView)
                                textView.translationX = 0f
                                textView.translationY = 0f
                                textView.scaleX = 1f
                                textView.scaleY = 1f
                                textView.alpha = 1f
                                GiftAnimationUtils2.sPoolTextView.release(textView)
                                GiftAnimationUtils2.releaseAnimator(animatorSet6)
                            } catch (e: Exception) {
                                LogUtils.e(e.message)
                            }
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    })
                    // Each child set starts when the previous one ends.
                    animatorSet6.playSequentially(
                        animatorSet,
                        animatorSet2,
                        animatorSet4,
                    )
                    animatorSet6.start()
                    // Registered in textViewAnimators, the list of running label animations.
                    GiftAnimationUtils2.textViewAnimators.add(animatorSet6)  //active list

                }
            }
        }
        // Removal comes after all labels are started, so the runnable leaves the list even when no
        // seat matched or micList is null.
        GiftAnimationUtils2.textViewRunnables.remove(this)
    }
}
