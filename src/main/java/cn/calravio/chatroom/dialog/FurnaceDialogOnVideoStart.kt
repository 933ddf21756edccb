/*
 * Suspends for 100 ms, then pauses the single-pill view if the binding and view are present, so
 * playback stops just after it starts.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceBinding

import kotlinx.coroutines.delay

/** 动效开始播放后延迟 100 毫秒暂停单丹动效 */
internal suspend fun FurnaceDialog.onVideoStart(binding: ModuleChartroomDialogFurnaceBinding?) {
    delay(100)
    binding?.danFurnace?.pause()
}
