/*
 * Mirrors audio playback onto the user center header. onStart starts the voice animation and sets
 * isPlaying, onTimeChange shows progress, and onCompletion resets the icons, the flag and the
 * duration text.
 */
package com.galnoto.guoguo.fragment

import android.graphics.drawable.AnimationDrawable
import cn.calravio.common.utils.AudioPlayListenerDefaults
import cn.calravio.common.utils.AudioPlayer
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentUserCenterBinding

class VoicePlayListener(
    private val fragment: MineFragment,
    private val binding: FragmentUserCenterBinding,
) : AudioPlayer.OnAudioPlayListener {

    override fun onCompletion(success: Boolean?) {
        if (!fragment.isAdded) return
        binding.messageIcon.setImageResource(R.mipmap.app_home_voice_00)
        binding.scanIcon.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
        fragment.isPlaying = false
        // Restores the full length on completion; for example, a viceDuration of 15 shows 15".
        fragment.activity?.runOnUiThread { binding.tvVoiceDuration.text = "${fragment.viceDuration}\"" }
    }

    override fun onStart() {
        binding.messageIcon.setImageResource(R.drawable.app_home_voice_animation)
        (binding.messageIcon.drawable as AnimationDrawable).start()
        fragment.isPlaying = true
    }

    override fun onTimeChange(ms: Int) {
        // Forwards progress to the shared defaults before the label is updated.
        AudioPlayListenerDefaults.notifyProgress(this, ms)
        fragment.activity?.runOnUiThread { binding.tvVoiceDuration.text = String.format("%s\"", ms) }
    }
}
