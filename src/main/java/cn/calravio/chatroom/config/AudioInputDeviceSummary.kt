/*
 * Formats an audio input device as one short text, type#id:productName.
 */
package cn.calravio.chatroom.config

import android.media.AudioDeviceInfo

internal object AudioInputDeviceSummary : (AudioDeviceInfo) -> CharSequence {
    override fun invoke(device: AudioDeviceInfo): CharSequence =
        "${device.type}#${device.id}:${device.productName}"
}
