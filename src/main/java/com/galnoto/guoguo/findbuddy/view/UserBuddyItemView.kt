/*
 * Binds one buddy row: name, gender icon, skill, price and either a text intro or a voice clip. It
 * also drives the play button's look while the clip plays. A click either stops playback or stores
 * the clip length and that row's duration label in shared fields and hands the item to
 * playCallback. startPlayAudio's onStart then swaps the icons and starts a per-second countdown
 * that writes to the stored label. The instance holds a single timer, duration and label, so only
 * one countdown runs at a time, and the click must set them before playback starts.
 */
package com.galnoto.guoguo.findbuddy.view

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cn.calravio.common.bean.QiangDanBuddy
import cn.calravio.common.core.data.Gender
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AudioPlayer
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.findbuddy.adapter.BuddyAdapter

class UserBuddyItemView {

    private val tvNameMaxWidth: Int = SizeUtils.dp2px(110f)
    private val tvNameMaxWidth1: Int = SizeUtils.dp2px(120f)
    private var playCountDownTimer: CountDownTimer? = null
    var currentVoiceDuration: Int = 0
    var showDurationTextView: TextView? = null

    var mSkillLogo: String? = ""
    var lastPlayKeyboard: AppCompatImageView? = null
    var lastPlayAnim: AppCompatImageView? = null
    var lastPlayingPosition: Int = 0
    var source: String? = null

    /**
     * Writes the number followed by a double quote, so 7 shows as 7"; does nothing while no label
     * is stored.
     */
    private fun setTextTime(duration: Number?) {
        showDurationTextView?.let {
            showDurationTextView?.text = String.format("%s\"", duration)
        }
    }

    /**
     * The old timer is cancelled first so two countdowns never write to the label. A 15-second
     * clip gives 15000 ms, and integer division shows 14600 ms left as 14.
     */
    private fun startCountDownTimer() {
        stopCountDownTimer()
        val durationMs = currentVoiceDuration * 1000L
        playCountDownTimer = object : CountDownTimer(durationMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTextTime(millisUntilFinished / 1000L)
            }

            // The label goes back to the full length, not 0, so the row looks as it did before
            // playing.
            override fun onFinish() {
                setTextTime(currentVoiceDuration)
            }
        }
        playCountDownTimer?.start()
    }

    private fun stopCountDownTimer() {
        playCountDownTimer?.cancel()
    }

    /**
     * Resets only the row's look and state and the countdown; it does not stop the audio, which
     * stopPlayAudio does. A null red counts as false.
     */
    fun changeToStopStatus(
        playKeyboard: AppCompatImageView?,
        playAnim: AppCompatImageView?,
        item: QiangDanBuddy,
        red: Boolean? = false
    ) {
        item.voicePlayStatus = 0
        // 停止动画
        if (playAnim?.drawable != null && playAnim.drawable is AnimationDrawable) {
            (playAnim.drawable as AnimationDrawable).stop()
            playAnim.clearAnimation()
        }
        // 设置结束图标
        playAnim?.setImageResource(R.mipmap.app_buddy_voice_play_00)

        // True gives the same icon that binding sets; false or null gives the icon onStart uses
        // while playing.
        playKeyboard?.setImageResource(if (red == true) R.mipmap.icon_voice_player_red else R.mipmap.icon_voice_playering_red)

        stopCountDownTimer()
        // 修改文案
        setTextTime(currentVoiceDuration)
    }

    /**
     * 将界面从停止播放样式变成播放样式
     */
    fun startPlayAudio(
        audioUrl: String,
        playKeyboard: AppCompatImageView,
        playAnim: AppCompatImageView,
        item: QiangDanBuddy,
        isRed: Boolean? = false
    ) {
        // Playback goes through the shared AudioPlayer instance, and the row is marked playing
        // only once onStart fires.
        AudioPlayer.getInstance().startPlay(audioUrl, object : AudioPlayer.OnAudioPlayListener {
            override fun onCompletion(success: Boolean?) {
                // True runs the full stop-style reset; false or null resets only this row's status
                // and icons and leaves the shared countdown alone.
                if (success == true) {
                    changeToStopStatus(playKeyboard, playAnim, item, isRed)
                } else {
                    item.voicePlayStatus = 0
                    (playAnim.drawable as? AnimationDrawable)?.stop()
                    playAnim.setImageResource(R.mipmap.app_buddy_voice_play_00)
                    playKeyboard.setImageResource(if (isRed == true) R.mipmap.icon_voice_player_red else R.mipmap.icon_voice_playering_red)
                }
            }

            // The countdown started here reads currentVoiceDuration and showDurationTextView,
            // which the click handler must already have set.
            override fun onStart() {
                playKeyboard.setImageResource(R.mipmap.icon_voice_playering_red)
                playAnim?.let {
                    ImageLoader.withWebp(it.context, playAnim, R.mipmap.app_buddy_voice_play)
                }
                item.voicePlayStatus = 1
                startCountDownTimer()
            }

            // Only the default is called, so the label is driven by the local countdown and not by
            // player time.
            override fun onTimeChange(duration: Int) {
                super.onTimeChange(duration)
            }
        })
    }

    /**
     * Stops the shared player; the row's icons and label are reset separately by
     * changeToStopStatus.
     */
    fun stopPlayAudio() {
        AudioPlayer.getInstance().stopPlay()
    }
    fun setUserItemViewData(
        binding: BuddyAdapter.ViewHolder,
        item: QiangDanBuddy,
        playCallback: (QiangDanBuddy) -> Unit
    ) {
        // With no buddy, the name and gender icon are left as the view already had them.
        val player = item.buddy
        player?.let {
            val tvNickName = binding.tvNickName
            tvNickName.text = it.name
            // Any sex value other than the female type, null included, gets the male icon.
            if (item.buddy?.sex == Gender.FEMALE.type) {
                tvNickName.setCompoundDrawables(
                    null, null, AppResourcesUtil.getDrawableWithBounds(
                        R.mipmap.ic_game_woman
                    ), null
                )
            } else {
                tvNickName.setCompoundDrawables(
                    null, null, AppResourcesUtil.getDrawableWithBounds(
                        R.mipmap.ic_game_man
                    ), null
                )
            }
        }

        val playAudioWebp = binding.playAudioWebp
        val ivPlayAudio = binding.ivPlayAudio
        // Set on every bind so a reused row starts in the idle icon.
        ivPlayAudio.setImageResource(R.mipmap.icon_voice_player_red)
        val tvAudioDuration = binding.tvAudioDuration
        // With no skill, the whole intro, price and voice section below is skipped and left
        // unchanged.
        item.skill?.let {
            binding.tvGameLevel.text = it.name
            binding.tvGaneDuan.text = it.duan?.name

            SpanUtils.with(binding.tvPrice)
                .append(it.price.toString())
                .setForegroundColor(Color.parseColor("#FF525B"))
                .setFontSize(18, true)
                .append(it.priceUnit.toString())
                .setForegroundColor(Color.parseColor("#999999"))
                .setFontSize(17, true)
                .create()

            binding.tvGaneDuan.text = it.duan?.name
            val voice = item.voice
            // A row without voice shows the text intro; INVISIBLE on the audio frame keeps its
            // space in the layout.
            if (voice.isNullOrEmpty()) {
                binding.tvIntroduce.visibility = View.VISIBLE
                binding.tvIntroduce.text = item.text
                tvAudioDuration.visibility = View.GONE
                binding.flAudio.visibility = View.INVISIBLE
                binding.tvIntroduceIcon.visibility = View.VISIBLE
            } else {
                val voice = item.voice
                val voiceDuration = item.voiceDuration
                if (TextUtils.isEmpty(voice)) {
                    binding.flAudio.visibility = View.INVISIBLE
                    tvAudioDuration.visibility = View.GONE
                } else {
                    tvAudioDuration.visibility = View.VISIBLE
                    // A null duration shows as 0".
                    tvAudioDuration.text = java.lang.String.format("%s\"", voiceDuration ?: 0)
                    binding.flAudio.visibility = View.VISIBLE
                }


                binding.tvIntroduce.visibility = View.INVISIBLE
                binding.tvIntroduceIcon.visibility = View.INVISIBLE
                ivPlayAudio.setImageResource(R.mipmap.icon_voice_player_red)
                // The row is drawn stopped on each bind, but item.voicePlayStatus is not reset
                // here.
                playAudioWebp.setImageResource(R.mipmap.app_buddy_voice_play_00)
                ivPlayAudio.setOnClickListener {
                    // This runs before showDurationTextView is retargeted, so the label of the
                    // clip that played last goes back to its full length.
                    setTextTime(currentVoiceDuration)
                    // Status 1 means onStart has marked this item playing; stopping passes red
                    // true so the icon matches the bind-time icon.
                    if (item.voicePlayStatus == 1) {
                        // 当前正在播放，点击停止
                        stopPlayAudio()
                        changeToStopStatus(ivPlayAudio, playAudioWebp, item, true)
                    } else {
                        // 点击开始播放
                        currentVoiceDuration = item.voiceDuration ?: 0
                        showDurationTextView = tvAudioDuration
                        // The duration and label are stored before the callback, so a later
                        // startPlayAudio counts down from this clip's length on this row's label.
                        playCallback(item)
                    }
                }
            }
        }
    }

}
