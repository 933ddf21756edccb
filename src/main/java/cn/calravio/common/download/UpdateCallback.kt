/*
 * Receives download stages: busy flag, start, byte progress with a percent-changed flag, result
 * file, error, cancel.
 */
package cn.calravio.common.download

import java.io.File

/**
 * 安装包下载过程回调（均在主线程）
 */
interface UpdateCallback {
    fun onDownloading(isDownloading: Boolean)

    fun onStart(url: String?)

    fun onProgress(progress: Long, total: Long, isChange: Boolean)

    fun onFinish(file: File?)

    fun onError(e: Exception?)

    fun onCancel()
}
