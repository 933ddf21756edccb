/*
 * Shows a play/pause button, an animation and a seconds readout for one audio clip, and plays the
 * clip through the shared AudioPlayer instance. The current status lives only in the play/pause
 * button's tag, which setPlayStatus writes and the click listener reads to choose between starting
 * and stopping. When the player reports a start, the view switches to the playing state and a
 * one-second countdown runs from mVoiceDuration. Completion or a stop cancels the countdown and
 * restores the normal state with the full duration shown. Callers load a clip with setData, and
 * the public playCompleted lets outside code reset the view as well.
 */
package cn.calravio.common.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.IntDef
import cn.calravio.common.R
import cn.calravio.common.databinding.VoiceViewLayoutBinding
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.SvgaLoader
import com.blankj.utilcode.util.LogUtils
import com.opensource.svgaplayer.SVGAImageView

class VoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val VOICE_PLAYING = 1
        const val VOICE_NORMAL = 2

        /**
         * SOURCE retention means the annotation only lets lint check arguments to setPlayStatus;
         * nothing enforces it at runtime.
         */
        @IntDef(VOICE_PLAYING, VOICE_NORMAL)
        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
        annotation class VoiceStatus
    }

    /**
     * The layout is inflated without a parent and attached by addView in init.
     */
    private val binding: VoiceViewLayoutBinding by lazy {
        VoiceViewLayoutBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Assigning this directly changes what the next click plays but leaves the duration text
     * unchanged, unlike setData.
     */
    var mVoiceUrl = ""
    /**
     * Whole seconds, used both as the countdown length and as the text shown while idle.
     */
    private var mVoiceDuration = 0

    private var playCountDownTimer: CountDownTimer? = null

    init {
        addView(binding.root)
        // Gives the button its first tag, so the first click matches VOICE_NORMAL; with no tag the
        // when below would match nothing.
        setPlayStatus(VOICE_NORMAL)
        binding.ivVoiceStatus.setOnClickListener {
            // The tag is a boxed Int, and when compares it by equality, so a stored 1 matches
            // VOICE_PLAYING.
            when (it.tag) {
                //未播放，开始播放
                VOICE_NORMAL -> {
                    startPlayAudio(mVoiceUrl)
                }
                //正在播放，停止播放
                VOICE_PLAYING -> {
                    stopPlayAudio()
                }
            }
        }
    }

    /**
     * 设置播放数据
     */
    fun setData(url: String?, duration: Int) {
        // A null url becomes an empty string, and that string is what a later click passes to the
        // player.
        mVoiceUrl = url ?: ""
        mVoiceDuration = duration

        setPlayStatus(VOICE_NORMAL)
        setTextTime(mVoiceDuration)
    }


    /**
     * 设置音频播放状态
     */
    private fun setPlayStatus(@VoiceStatus status: Int) {
        binding.apply {
            when (status) {
                VOICE_PLAYING -> {
                    ivVoiceStatus.background =
                        getDrawableResource(R.drawable.ic_voice_pause)
                    ivVoicePlaying.playSVGAAnim()
                }
                VOICE_NORMAL -> {
                    ivVoiceStatus.background = getDrawableResource(R.drawable.ic_voice_play)
                    stopSVGAAnim(ivVoicePlaying)
                    ivVoicePlaying.background =
                        getDrawableResource(R.drawable.ic_voice_playing)
                    setTextTime(mVoiceDuration)
                }
            }
            // Set after the visuals are updated; the click listener relies on this tag as the only
            // record of state.
            ivVoiceStatus.tag = status
        }
    }

    /**
     * Takes Any so both the Int duration and the Long seconds from the timer can be shown, for
     * example 15 shows as "15".
     */
    private fun setTextTime(remain: Any) {
        binding.tvVoiceDuration.text = String.format("%s", remain)
    }

    private fun SVGAImageView.playSVGAAnim() {
        SvgaLoader.load(this@VoiceView.context, this, "gray_voice_playing_anim.svga")
    }

    private fun stopSVGAAnim(imageView: SVGAImageView) {
        if (imageView.isAnimating) {
            imageView.stopAnimation()
        }
    }

    private fun startCountDownTimer() {
        // Cancels any earlier timer so two countdowns never write the text at once.
        stopCountDownTimer()
        playCountDownTimer =
            object : CountDownTimer(mVoiceDuration.toLong() * 1000, 1000) {
                override fun onTick(l: Long) = setTextTime(l / 1000)
                override fun onFinish() = setTextTime(mVoiceDuration)
            }.start()
    }

    private fun stopCountDownTimer() {
        if (playCountDownTimer != null) {
            // The cancelled timer stays referenced until startCountDownTimer replaces it.
            playCountDownTimer!!.cancel()
        }
    }

    /**
     * 音频播放结束
     */
    fun playCompleted() {
        // The timer is stopped first so a late tick cannot overwrite the full duration that
        // setPlayStatus writes.
        stopCountDownTimer()
        setPlayStatus(VOICE_NORMAL)
    }

    /**
     * 开始播放音频
     */
    private fun startPlayAudio(voiceUrl:String) {
        AudioPlayer.getInstance().startPlay(
            voiceUrl,
            object : AudioPlayer.OnAudioPlayListener {
                override fun onStart() {
                    // The view changes to playing only when the player reports a start, not when
                    // the button is clicked.
                    setPlayStatus(VOICE_PLAYING)
                    startCountDownTimer()
                }

                override fun onCompletion(success: Boolean?) {
                    LogUtils.i("success:$success")
                    // success is nullable, and only an explicit true resets the view here.
                    if (success == true) {
                        // 在监听中处理状态更新
                        playCompleted()
                    }
                }
            })
    }

    /**
     * 停止播放音频
     */
    private fun stopPlayAudio() {
        AudioPlayer.getInstance().stopPlay()
        // Resets the view at once instead of waiting for a player callback.
        playCompleted()
    }
}
