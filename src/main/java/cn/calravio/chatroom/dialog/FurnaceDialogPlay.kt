/*
 * Starts a furnace video from the gift MP4 directory's furnace subfolder in the dialog's player
 * view.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.utils.TUIConfig
import java.io.File

internal suspend fun FurnaceDialog.playFile(fileName: String) {
    val furnaceFile = File("${TUIConfig.getGiftMp4Dir()}/furnace/$fileName")
    // Missing files are skipped quietly.
    if (!furnaceFile.exists()) return
    binding?.playerView?.startPlay(furnaceFile)
}
