/*
 * Looks up the furnace video the same way as playFile, but plays it in the danFurnace view.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.utils.TUIConfig
import java.io.File

internal suspend fun FurnaceDialog.playDanFile(fileName: String) {
    val furnaceFile = File("${TUIConfig.getGiftMp4Dir()}/furnace/$fileName")
    if (!furnaceFile.exists()) return
    // A null binding also leaves nothing playing.
    binding?.danFurnace?.startPlay(furnaceFile)
}
