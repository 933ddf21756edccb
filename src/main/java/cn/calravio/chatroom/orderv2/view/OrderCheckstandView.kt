/*
 * Shows the order checkout step: a gift-box image sized from 112 x 115 design units and one styled
 * line built from a RequirementsInfo. The image is resized at construction and whenever the view's
 * size changes, using density-scaled dp in large windows and calculateActualSize otherwise.
 * setRequriments renders the line into tvStepContent through SpanBuildUtil, and getShouYinTaiView
 * gives callers the gift count text view.
 */
package cn.calravio.chatroom.orderv2.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.chatroom.databinding.ModuleChartroomItemOrderCheckstandBinding
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.SpanBuildUtil
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.extension.value
import kotlin.math.roundToInt

class OrderCheckstandView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {


    /**
     * Inflated without a parent, so init adds its root.
     */
    private val binding by lazy {
        ModuleChartroomItemOrderCheckstandBinding.inflate(LayoutInflater.from(context))
    }
    private var bossUid: String? = null
    private var lastSendMoney: Int = 0

    init {
        addView(binding.root)
        updateGiftBoxSize()
    }

    private fun updateGiftBoxSize() {
        val largeWindow = (context as? Activity)?.let(AdaptiveWindow::isLargeWindow) == true
        // In a large window at density 2 this gives 224 x 230 px; otherwise the
        // calculateActualSize results are truncated by toInt.
        val size = if (largeWindow) {
            val density = resources.displayMetrics.density
            (112f * density).roundToInt() to (115f * density).roundToInt()
        } else {
            val size = calculateActualSize(112f, 115f)
            size.first.toInt() to size.second.toInt()
        }
        val width = size.first
        val height = size.second
        // Precondition: ivShouYinTai's parent must be a ConstraintLayout, or this cast throws.
        val layoutParams = binding.ivShouYinTai.layoutParams as ConstraintLayout.LayoutParams
        // An unchanged size returns early, which avoids a needless layout request.
        if (layoutParams.width == width && layoutParams.height == height) {
            return
        }
        layoutParams.width = width
        layoutParams.height = height
        binding.ivShouYinTai.layoutParams = layoutParams
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            updateGiftBoxSize()
        }
    }

    /**
     * Returns liWuNum, not the ivShouYinTai image.
     */
    fun getShouYinTaiView(): TextView {
        return binding.liWuNum
    }

    fun setRequriments(request: RequirementsInfo?) {
        SpanBuildUtil.create()
            .addForeColorSection(
                "${request?.name}\t",
                Color.WHITE
            )
            .apply {
                addForeColorSection(
                    " 送礼确认",
                    Color.parseColor("#99FFFFFF")
                )
                // Progress appears only when confirm.amount is above zero and sendMoney is set.
                // For example, sendMoney 30 and amount 100 append 30/100 in white at 0x99 alpha.
                if (value(request?.confirm?.amount) > 0 && request?.sendMoney != null) {
                    addForeColorSection(
                        "${request.sendMoney}",
                        Color.parseColor("#99FFFFFF")
                    )
                    addForeColorSection(
                        "/",
                        Color.parseColor("#99FFFFFF")
                    )
                    addForeColorSection(
                        "${request.amount}",
                        Color.parseColor("#99FFFFFF")
                    )
                    // These fields are written only in this branch, so a request without a
                    // positive confirmed amount leaves the earlier values in place.
                    lastSendMoney = value(request.sendMoney)
                    this@OrderCheckstandView.bossUid = request.confirm?.bossUid
                }
            }.showIn(binding.tvStepContent)
    }
}
