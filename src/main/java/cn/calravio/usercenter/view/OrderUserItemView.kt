/*
 * Fills one order row with the user's text note or a voice clip, and drives the clip's play and
 * stop icons, its frame animation and a seconds countdown. setUserItemViewData chooses the layout,
 * and text wins over voice. The voice button either stops playback or passes the item to
 * playCallback, which leaves starting playback to the caller. startPlayAudio listens to
 * AudioPlayer, switching the views to playing on start and back on completion. The instance fields
 * hold state for the row last chosen for play, not for each row. The item's voicePlayStatus, where
 * 1 means playing and 0 means stopped, decides what a click does.
 */
package cn.calravio.usercenter.view

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.common.bean.FindBuddyOrder
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.view.radius.widget.RadiusLinearLayout
import cn.calravio.usercenter.R
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderUserItemView {
    /**
     * Length in seconds of the clip chosen for play. The click sets it before playCallback so that
     * the countdown and the reset label use it.
     */
    var currentVoiceDuration = 0
    /**
     * Duration label of the row last clicked for play. setTextTime writes only here, so it does
     * nothing until a click sets this field.
     */
    var showDurationTextView: TextView? = null
    var lastPlayAnim: AppCompatImageView? = null
    var lastPlayKeyboard: AppCompatImageView? = null
    var lastPlayingPosition = 0

    var source: String? = null
    private var typeFace: Typeface? = null
    private var playCountDownTimer: CountDownTimer? = null


    /**
     * Writes the value followed by a double-quote mark, so 7 shows as 7".
     */
    private fun setTextTime(time: Any) {
        showDurationTextView?.let {
            it.text = "%s\"".format(time)
        }
    }

    /**
     * Cancels any running timer first so only one countdown writes to the label. It ticks every
     * second from duration × 1000 ms, and integer division drops partial seconds, so 4999 ms shows
     * 4. onFinish then restores the full length.
     */
    private fun startCountDownTimer() {
        stopCountDownTimer()
        val millis = currentVoiceDuration * 1000L
        playCountDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                setTextTime(currentVoiceDuration)
            }

            override fun onTick(millisUntilFinished: Long) {
                setTextTime(millisUntilFinished / 1000)
            }
        }
        playCountDownTimer?.start()
    }

    private fun stopCountDownTimer() {
        playCountDownTimer?.cancel()
    }

    fun changeToStopStatus(playKeyboard: AppCompatImageView?, playAnim: AppCompatImageView?, item: FindBuddyOrder, red: Boolean? = false) {
        // Marking the item stopped makes the next click on this row start playback again.
        item.getSelfQiangDanBuddyInfo()?.voicePlayStatus = 0
        val anim = playAnim?.drawable
        // Only a frame animation can be stopped here. A static image needs nothing but the
        // resource swap below.
        if (anim is AnimationDrawable) {
            anim.stop()
            playAnim?.clearAnimation()
        }
        playAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
        playKeyboard?.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
        stopCountDownTimer()
        // Puts the full clip length back on the label that was counting down.
        setTextTime(currentVoiceDuration)
    }

    fun setUserItemViewData(
        binding: BaseViewHolder,
        item: FindBuddyOrder,
        playCallback: (FindBuddyOrder) -> Unit
    ) {
        val tvContent = binding.getView<TextView>(R.id.tvMyGetOderText)
        val lyVoice = binding.getView<ConstraintLayout>(R.id.clMyGetOrderVoice)
        val clTextContent = binding.getView<RadiusLinearLayout>(R.id.clMyGetOderText)
        val playAnim = binding.getView<AppCompatImageView>(R.id.imgVoiceAnim)
        val playKeyboard = binding.getView<AppCompatImageView>(R.id.imgVoicePlaying)
        val showDurationTextView = binding.getView<TextView>(R.id.tvVoiceDuration)
        val vLine = binding.getView<View>(R.id.vLine)
        val text = item.getSelfQiangDanBuddyInfo()?.text
        val voice = item.getSelfQiangDanBuddyInfo()?.voice
        // When an item has both text and voice, only the text is shown.
        if (!TextUtils.isEmpty(text)) {
            lyVoice.visibility = View.GONE
            clTextContent.visibility = View.VISIBLE
            vLine.visibility = View.GONE
            // The font is loaded once and reused by every row bound afterwards.
            if (typeFace == null) {
                typeFace = Typeface.createFromAsset(AppUtils.getContext().assets, "fonts/din_alternate_bold.ttf")
            }
            // Both branches build the same spans: a label in the secondary colour, a line break,
            // then the note in the primary colour. Only this branch applies the custom font.
            if (typeFace != null) {
                SpanUtils.with(tvContent)
                    .run {
                        append(AppResourcesUtil.getString(R.string.my_order_description))
                        setForegroundColor(getColorResource(R.color.color_3333333_skin_66ff))
                        append("\n")
                        append(text.orEmpty())
                        setTypeface(typeFace!!)
                        setForegroundColor(getColorResource(R.color.color_222222_skin_ffffff))
                        create()
                    }
            } else {
                SpanUtils.with(tvContent)
                    .run {
                        append(AppResourcesUtil.getString(R.string.my_order_description))
                        setForegroundColor(getColorResource(R.color.color_3333333_skin_66ff))
                        append("\n")
                        append(text.orEmpty())
                        setForegroundColor(getColorResource(R.color.color_222222_skin_ffffff))
                        create()
                    }
            }
        } else {
            if (!TextUtils.isEmpty(voice)) {
                vLine.visibility = View.VISIBLE
                clTextContent.visibility = View.GONE
                lyVoice.visibility = View.VISIBLE
                playKeyboard.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
                playAnim.setImageResource(R.drawable.icon_voice_play2_0001)
                val voiceLength = item.getSelfQiangDanBuddyInfo()?.voiceDuration ?: 0
                // The initial label comes from this item's own length, not from the shared
                // currentVoiceDuration.
                showDurationTextView.text = "$voiceLength\""
                playKeyboard.setOnClickListener {
                    // Runs before showDurationTextView is pointed at this row, so it resets
                    // whichever label was chosen earlier, using that row's duration.
                    setTextTime(currentVoiceDuration)
                    // Status 1 means this item is playing, so the click stops it instead of
                    // starting it again.
                    if (item.getSelfQiangDanBuddyInfo()?.voicePlayStatus == 1) {
                        stopPlayAudio()
                        changeToStopStatus(playKeyboard, playAnim, item, true)
                    } else {
                        // Stores the length and the label that the countdown in onStart will use
                        // once playback begins.
                        currentVoiceDuration = item.getSelfQiangDanBuddyInfo()?.voiceDuration ?: 0
                        this.showDurationTextView = showDurationTextView
                        playCallback.invoke(item)
                    }
                }
            } else {
                // With neither text nor voice, the whole content area is hidden.
                vLine.visibility = View.GONE
                clTextContent.visibility = View.GONE
                lyVoice.visibility = View.GONE
            }
        }
    }

    fun startPlayAudio(
        audioUrl: String,
        playKeyboard: AppCompatImageView,
        playAnim: AppCompatImageView,
        item: FindBuddyOrder,
        isRed: Boolean? = false
    ) {
        // The callbacks update the views and item passed in here. The countdown, however, uses the
        // shared duration and label set by the last click.
        AudioPlayer.getInstance()
            .startPlay(audioUrl, object : AudioPlayer.OnAudioPlayListener {
                override fun onStart() {
                    playKeyboard.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_playing)
                    playAnim.setImageResource(R.drawable.anim_audio)
                    val anim = playAnim.drawable
                    if (anim is AnimationDrawable) {
                        anim.start()
                    }
                    item.getSelfQiangDanBuddyInfo()?.voicePlayStatus = 1
                    startCountDownTimer()
                }

                // A successful completion also stops the countdown and restores the label through
                // changeToStopStatus.
                override fun onCompletion(success: Boolean?) {
                    // A successful completion resets the whole row; false or null resets only
                    // this row's status and icons and leaves the shared countdown alone.
                    if (success == true) {
                        changeToStopStatus(playKeyboard, playAnim, item, isRed)
                    } else {
                        item.getSelfQiangDanBuddyInfo()?.voicePlayStatus = 0
                        (playAnim.drawable as? AnimationDrawable)?.stop()
                        playAnim.setImageResource(R.drawable.icon_voice_play2_0001)
                        playKeyboard.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
                    }
                }

                // Reported progress is not used. The label follows this class's own timer instead.
                override fun onTimeChange(duration: Int) {
                    super.onTimeChange(duration)
                }
            })

    }

    /**
     * Stops only the player. The icons and status are reset by changeToStopStatus, which the click
     * handler calls right after.
     */
    fun stopPlayAudio() {
        AudioPlayer.getInstance().stopPlay()
    }
}
