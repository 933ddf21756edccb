/*
 * Builds a single scrolling bullet-comment row that shows a chat message's sender, text and logo.
 * The owner creates it with an end callback and then calls initView once per view, because each
 * call adds the inflated layout again. initView chooses a colour scheme from the message level,
 * styles the texts and background, and then waits for layout. After layout it slides the row
 * across the screen and, when the animation's duration has passed, hands the view back through
 * onEndCallBack. The view does not remove itself from its parent.
 */
package cn.calravio.chatroom.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.chatroom.databinding.CommonDanmuLayoutBinding
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvimex.im.framework.imbase.widget.textColor

class DanMuFragment@JvmOverloads constructor(
    context: Context,
    val onEndCallBack: (mFragment:DanMuFragment) -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
) : RelativeLayout(context,attrs,defStyleAttr) {

    /**
     * Inflated without a parent on first access, and initView attaches its root to this layout.
     */
    private val binding by lazy {
        CommonDanmuLayoutBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Shows the two extra banner texts only for level 8 and fills both with the content plus three
     * tabs in the scheme colour; otherwise both are GONE and their text is left unchanged.
     */
    private fun setThreeText(
        levelCheck: Boolean,
        text: String,
        textColor: String
    ) {
        binding.bannerTextBottom.visibility = if (levelCheck) View.VISIBLE else View.GONE
        binding.bannerTextTop.visibility = if (levelCheck) View.VISIBLE else View.GONE
        if (levelCheck) {
            val tempText = "$text\t\t\t"
            binding.bannerTextBottom.text = tempText
            binding.bannerTextTop.text = tempText
            binding.bannerTextTop.textColor(Color.parseColor(textColor))
            binding.bannerTextBottom.textColor(Color.parseColor(textColor))
        }
    }

    fun initView(message: ContentMessage){
        this.layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        // INVISIBLE rather than GONE keeps the row in layout, so bannerText gets a real width to
        // measure before scrolling starts.
        binding.root.visibility = View.INVISIBLE
        this.addView(binding.root)
        val nick = message.user?.name ?: ""
        val content = message.text ?: ""
        var textColor = ""
        var colors = ""
        var backgroundColor = ""
        message.logo?.let { GlideUtils.loadImage(context, it, binding.enterRoomWebp) }
        // Level 8 gets its own colour set, and every other level shares the second set.
        when(message.level){
            8 -> {
                textColor = "#FFF3A3"
                colors = "#D9644D24"
                backgroundColor = "#FFF3A3"
            }
            else -> {
                textColor = "#FFC4ED"
                colors = "#D95A107D"
                backgroundColor = "#FFA3FB"
            }
        }
        setThreeText(message.level == 8, content, textColor)
        binding.childRoomLayout.background = ShapeDrawableUtil.getBorderShapeDrawable(
            Color.parseColor(backgroundColor),
            DimensionUtils.dp2px(20),
            DimensionUtils.dp2px(1),
            intArrayOf(Color.parseColor(colors)),
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        // SpanUtils colours the most recent append, so the nick and the content take textColor
        // while the colon keeps the view's default colour.
        SpanUtils.with(binding.bannerText)
            .append(nick)
            .setForegroundColor(Color.parseColor(textColor))
            .append(":")
            .append(content)
            .setForegroundColor(Color.parseColor(textColor))
            .create()

        // post defers this step until after layout, when bannerText.width is no longer zero.
        binding.bannerText.post {
            val textWidth = binding.bannerText.width.toFloat()
            // Scroll from the right screen edge until the text has fully left the screen
            val animation = TranslateAnimation(
                ScreenUtils.getAppScreenWidth().toFloat(),
                -textWidth - ScreenUtils.getAppScreenWidth(),
                0f,
                0f
            )
            // Longer text travels farther, so it also gets a longer duration: a 300 px text runs
            // for 9300 ms.
            val duration = 9000 + textWidth.toLong()
            animation.duration = duration
            binding.rootLayout.startAnimation(animation)
            binding.root.visibility = View.VISIBLE
            // The callback is timed separately with the same duration rather than by an animation
            // listener, so it fires on the main thread about when the scroll ends.
            Handler(Looper.getMainLooper()).postDelayed({
                onEndCallBack(this)
            }, duration)
        }
    }
}
