package cn.calravio.gift.utils

import cn.calravio.common.utils.TUIConfig
import com.arialyy.aria.core.Aria
import java.io.File

/**
 * Downloads a gift's effect file into the gift cache under the gift's id, the name the room's
 * player falls back to; a failure to start is ignored.
 */
object BootDownloadTask {

    fun startSafe(giftId: String?, url: String?) {
        if (giftId.isNullOrEmpty() || url.isNullOrEmpty()) return
        val suffix = when {
            url.contains(".svga") -> ".svga"
            url.contains(".webp") -> ".webp"
            url.contains(".png") -> ".png"
            else -> ".mp4"
        }
        runCatching {
            Aria.download(this)
                .load(url)
                .setFilePath(File(TUIConfig.getGiftMp4Dir() + giftId + suffix).absolutePath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create()
        }
    }
}
