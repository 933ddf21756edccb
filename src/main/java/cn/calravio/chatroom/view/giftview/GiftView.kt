/*
 * Shows one gift row. Setting giftMessage fills in sender, receiver and images, slides the row in,
 * then counts the gift number up with one pulse per step. The view's own tag holds the current
 * GiftMessage, and the number view's tag holds the Int count shown so far. startComboAnim reads
 * both, so giftMessage must be set first. Each step draws the count as digit images through
 * setGiftNum and stamps updateTime. When the count passes giftNum, the message is marked
 * isComboAnimationOver.
 */
package cn.calravio.chatroom.view.giftview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemGiftViewBinding
import cn.calravio.chatroom.entity.GiftMessage
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils

class GiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent; initView attaches its root to this layout.
     */
    private val binding by lazy {
        ItemGiftViewBinding.inflate(LayoutInflater.from(context))
    }
    private fun initView() {
        val layout = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margin value is in pixels, not dp.
        layout.topMargin = 8
        layoutParams = layout
        // The guard keeps a second giftMessage assignment from adding the same root again, which
        // would throw because it already has a parent.
        if (binding.root.parent == null) addView(binding.root)
        // Assigning null to giftMessage fails here, since the setter always calls initView.
        binding.tvFromName.text = giftMessage!!.fromUserName
        binding.tvToName.text = giftMessage!!.toUserName
        GlideUtils.loadImage(context,giftMessage?.giftUrl,binding.ivGiftImg)
        GlideUtils.loadImage(context,giftMessage?.fromUserAvatarUrl,binding.fromAvatar)
        giftMessage!!.updateTime = System.currentTimeMillis()
        // The count starts at 1, and startComboAnim advances it.
        binding.giftNumView.tag = 1
        // startComboAnim reads the message back from this tag.
        tag = giftMessage
        var animationIn = AnimationUtils.loadAnimation(context, R.anim.item_gift_in) as TranslateAnimation
        binding.rootLayout.startAnimation(animationIn)
        animationIn.setAnimationListener(object : AnimListenerAdapter() {
            // The count appears only after the slide-in finishes, starting at 1.
            override fun onAnimationEnd(animation: Animation?) {
                binding.giftNumView.visibility = View.VISIBLE
                setGiftNum(binding.giftNumView)
                startComboAnim(binding.giftNumView)
            }
        })
    }

    var giftMessage: GiftMessage? = null
        set(value) {
            field = value
            initView()
        }

    /**
     * Pulses the count from 1.2x to 1.0x over 300 ms, then advances the tag and recurses while it
     * stays within giftNum. For giftNum 3 the view shows x1, x2, x3; the fourth increment gives 4
     * > 3 and ends the combo.
     */
    fun startComboAnim(giftNumView: TextView) {
        val scaleXAnim = ObjectAnimator.ofFloat(giftNumView, "scaleX", 1.2f, 1.0f)
        val scaleYAnim = ObjectAnimator.ofFloat(giftNumView, "scaleY", 1.2f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.playTogether(scaleXAnim, scaleYAnim)
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                tag.let {
                    // The cast fails unless giftMessage was set, because only initView stores a
                    // GiftMessage in tag.
                    it as GiftMessage
                    it.updateTime = System.currentTimeMillis()//标记时间戳
                    giftNumView.tag = giftNumView.tag as Int + 1
                    // giftNum must be non-null, or this throws.
                    if (giftNumView.tag as Int <= it.giftNum!!) {
                        setGiftNum(giftNumView)
                        startComboAnim(giftNumView)
                    } else {
                        it.isComboAnimationOver = true
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun setGiftNum(giftNumView: TextView) {
            val giftNum = giftNumView.tag.toString()
            val spanUtils = SpanUtils()
            spanUtils.appendImage(R.drawable.ic_x)
            for (char in giftNum) {
                val num = char.toString()
                LogUtils.i("数字：${num}")
                // Characters with no entry, such as a minus sign, add nothing.
                giftNumMap[num]?.let {
                    spanUtils.appendImage(it)
                }
            }
            giftNumView.text = spanUtils.create()
        }

        /**
         * Maps each decimal digit character to its drawable.
         */
        private val giftNumMap = ArrayMap<String, Int>().apply {
            put("0",R.drawable.ic_0)
            put("1",R.drawable.ic_1)
            put("2",R.drawable.ic_2)
            put("3",R.drawable.ic_3)
            put("4",R.drawable.ic_4)
            put("5",R.drawable.ic_5)
            put("6",R.drawable.ic_6)
            put("7",R.drawable.ic_7)
            put("8",R.drawable.ic_8)
            put("9",R.drawable.ic_9)
        }
    }

}
