/*
 * Keeps the voice widgets in step with the audio player. On start it runs the wave animation and
 * marks the activity as playing. On completion it resets both icons, clears the flag and restores
 * the full duration. Each time tick shows the value it receives.
 */
package cn.calravio.usercenter.activity

import android.graphics.drawable.AnimationDrawable

import cn.calravio.common.utils.AudioPlayer
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterUserPageBinding

import kotlin.jvm.internal.Ref

internal class VoicePlayListener(
    private val binding: ModuleUsercenterUserPageBinding,
    private val activity: UserPageActivity,
    private val duration: Ref.IntRef,
) : AudioPlayer.OnAudioPlayListener {
    override fun onCompletion(success: Boolean?) {
        binding.imgVoiceAnim.setImageResource(R.mipmap.app_home_voice_00)
        binding.imgVoicePlaying.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
        activity.isPlaying = false
        // The full length comes from the shared IntRef and is read at completion time, so a value
        // of 12 shows as 12 followed by a double quote.
        binding.tvVoiceDuration.text = duration.element.toString() + "\""
    }

    override fun onStart() {
        binding.imgVoiceAnim.setImageResource(R.drawable.app_home_voice_animation)
        (binding.imgVoiceAnim.drawable as AnimationDrawable).start()
        activity.isPlaying = true
    }

    override fun onTimeChange(ms: Int) {
        super.onTimeChange(ms)
        // The text update is posted to the UI thread because views may only be changed there.
        activity.runOnUiThread {
            binding.tvVoiceDuration.text = ms.toString() + "\""
        }
    }
}
