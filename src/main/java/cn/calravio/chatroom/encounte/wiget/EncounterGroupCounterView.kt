/*
 * Compound view that shows a group value counter made of heart images, side wave images and a flag
 * image. The init block inflates the layout, binds the children and sizes them through
 * EncounterLayoutSize. Depending on the value and ChatVoiceManager.flowIndex(), it shows either
 * the number with tips text or the flag image. Wave images appear only while flowIndex is 1, and
 * each wave remembers its last resource in its tag so the same image is not loaded twice.
 */
package cn.calravio.chatroom.encounte.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.chatroom.R
import cn.calravio.chatroom.encounte.EncounterLayoutSize
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.extension.offset
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils

import unnamed.setTextToDinABold

class EncounterGroupCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ivBigLove: ImageView
    private val ivSmallLove: ImageView
    private val tvGroupValue: TextView
    private val tvGroupTips: TextView
    private val ivLeftWave: ImageView
    private val ivRightWave: ImageView
    private val ivSweetEncounterFlag: ImageView

    /**
     * Scales a design size with EncounterLayoutSize.seat, while the big heart uses the stage scale
     * instead.
     */
    private fun hwOffsetV2(designDp: Int): Int {
        return EncounterLayoutSize.seat(context, designDp)
    }

    val smallLove: ImageView
        get() = ivSmallLove

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_encoubterroom_voice_island_counter, this, true)
        // The !! throws during construction if the inflated layout lacks this ID.
        ivBigLove = findViewById<ImageView>(R.id.ivIslandCounterBigLove)!!
        ivSmallLove = findViewById<ImageView>(R.id.ivIslandCounterSmallLove)!!
        tvGroupValue = findViewById<TextView>(R.id.tvEncoubterGroupValue)!!
        tvGroupTips = findViewById<TextView>(R.id.tvEncoubterGroupTips)!!
        ivLeftWave = findViewById<ImageView>(R.id.ivLeftEncoubterwave)!!
        ivRightWave = findViewById<ImageView>(R.id.ivRightEncoubterwave)!!
        ivSweetEncounterFlag = findViewById<ImageView>(R.id.ivSweetEncounterFlag)!!
        // Sizes are applied once here and can be applied again by calling refreshEncounterSize.
        refreshEncounterSize()
    }

    fun refreshEncounterSize() {
        ((ivBigLove.layoutParams as LayoutParams)).let {
            it.width = EncounterLayoutSize.stage(context, 311)
            it.height = EncounterLayoutSize.stage(context, 167)
            // Assigning layoutParams back makes the changed width and height take effect in the
            // next layout.
            ivBigLove.layoutParams = it
        }
        (ivSmallLove.layoutParams as LayoutParams).let {
            it.width = hwOffsetV2(110)
            it.height = hwOffsetV2(50)
            it.topMargin = hwOffsetV2(37)
            ivSmallLove.layoutParams = it
        }
        (ivLeftWave.layoutParams as LayoutParams).let {
            it.width = hwOffsetV2(62)
            it.height = hwOffsetV2(17)
            // The negative end margin pulls the left wave 6 scaled units into its neighbour; the
            // right wave mirrors this with marginStart.
            it.marginEnd = hwOffsetV2(-6)
            it.topMargin = hwOffsetV2(15)
            ivLeftWave.layoutParams = it
        }
        (ivRightWave.layoutParams as LayoutParams).let {
            it.width = hwOffsetV2(62)
            it.height = hwOffsetV2(17)
            it.marginStart = hwOffsetV2(-6)
            it.topMargin = hwOffsetV2(15)
            ivRightWave.layoutParams = it
        }
        (ivSweetEncounterFlag.layoutParams as LayoutParams).let {
            it.width = hwOffsetV2(80)
            it.height = hwOffsetV2(17)
            it.topMargin = hwOffsetV2(10)
            ivSweetEncounterFlag.layoutParams = it
        }
        // Only on an emulator whose offset is exactly 2.88f or 1.92f do both texts get the smaller
        // sizes; everywhere else they get 15 and 6.
        if (AppInfoUtils.isPhoneEmulator() && (offset == 2.88f || offset == 1.92f)) {
            tvGroupValue.textSize = 10f
            tvGroupTips.textSize = 5f
        } else {
            tvGroupValue.textSize = 15f
            tvGroupTips.textSize = 6f
        }
    }

    fun setBigLoveBackground(@DrawableRes resId: Int) {
        ivBigLove.setImageResource(resId)
    }

    fun setGroupValue(value: Long) {
        // The number shows only for a positive value while flowIndex is 1. A zero or negative
        // value, or any other flow, shows the flag instead, hides both waves and refreshes the
        // flag image.
        if (value > 0 && ChatVoiceManager.flowIndex() == 1) {
            ivSweetEncounterFlag.visibility = View.GONE
            tvGroupValue.visibility = View.VISIBLE
            tvGroupTips.visibility = View.VISIBLE
            tvGroupValue.setTextToDinABold(value.toString())
        } else {
            tvGroupValue.visibility = View.GONE
            tvGroupTips.visibility = View.GONE
            ivSweetEncounterFlag.visibility = View.VISIBLE
            setHidWaveDrawable()
            updateSmallLoveBackground()
        }
    }

    fun setHidWaveDrawable() {
        ivLeftWave.visibility = View.GONE
        ivRightWave.visibility = View.GONE
    }

    fun setLeftWaveDrawable(@DrawableRes resId: Int) {
        val flowIndex = ChatVoiceManager.flowIndex()
        if (flowIndex != 1) {
            setHidWaveDrawable()
            return
        }
        // Visibility is only written when it changes.
        if (ivLeftWave.visibility != View.VISIBLE) {
            ivLeftWave.visibility = View.VISIBLE
        }
        // The tag holds the last loaded resource ID, so repeated calls with the same ID skip the
        // Glide load.
        if (ivLeftWave.tag != resId) {
            GlideUtils.loadImage(context, resId, ivLeftWave)
        }
        ivLeftWave.tag = resId
    }

    fun setRightWaveDrawable(@DrawableRes resId: Int) {
        val flowIndex = ChatVoiceManager.flowIndex()
        if (flowIndex != 1) {
            setHidWaveDrawable()
            return
        }
        if (ivRightWave.visibility != View.VISIBLE) {
            ivRightWave.visibility = View.VISIBLE
        }
        if (ivRightWave.tag != resId) {
            GlideUtils.loadImage(context, resId, ivRightWave)
        }
        ivRightWave.tag = resId
    }

    fun setTipsText(text: CharSequence?) {
        // Null clears the tips text.
        tvGroupTips.text = text ?: ""
    }

    fun updateSmallLoveBackground() {
        // flowIndex 1 picks the text-style flag drawable; any other flow picks the line-style one.
        if (ChatVoiceManager.flowIndex() != 1) {
            ivSweetEncounterFlag.setImageDrawable(
                AppResourcesUtil.getDrawable(R.drawable.icon_encoubter_island_counter_line_love)
            )
        } else {
            ivSweetEncounterFlag.setImageDrawable(
                AppResourcesUtil.getDrawable(R.drawable.icon_encoubter_island_counter_text_love)
            )
        }
    }
}
