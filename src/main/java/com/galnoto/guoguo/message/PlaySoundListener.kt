/*
 * Ignores playback start and completion, and only forwards each time change as progress through
 * the shared defaults helper.
 */
package com.galnoto.guoguo.message

import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.AudioPlayListenerDefaults

private class PlaySoundListener : AudioPlayer.OnAudioPlayListener {
    override fun onStart() {
    }

    override fun onCompletion(isSuccess: Boolean?) {
    }

    override fun onTimeChange(currentTime: Int) {
        AudioPlayListenerDefaults.notifyProgress(this, currentTime)
    }
}
