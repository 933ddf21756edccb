/*
 * Collects files whose names start with "agorasdk" from the parent of the app's external "files"
 * directory and uploads them under the "kekelog/android/" prefix. uploadRtclogFile builds the
 * list. uploadErrorFile starts a coroutine on applicationScope. uploadFilesSequentially suspends
 * on each uploadFile, so the next upload starts only after the previous one's callback fires.
 * uploadFile turns AliOSSUpload.updaload's success and failure callbacks into a suspending call
 * that records a custom log entry either way.
 */
package cn.calravio.common.log

import cn.calravio.common.extension.applicationScope
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.FileUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

object VoiceLogManager {
    private fun uploadErrorFile(list: List<File>, type: String): Boolean {
        // An empty list returns false and launches nothing; otherwise this returns true at once,
        // before any upload finishes.
        if (!AppStringUtils.isCollectionEmpty(list)) {
            applicationScope.launch {
                uploadFilesSequentially(list, type)
            }
            return true
        }
        return false
    }

    /**
     * Suspends until one of the two callbacks resumes it with (true, url) on success or (false,
     * the failure value) on failure.
     */
    private suspend fun uploadFile(file: File, type: String): Pair<Boolean, String?> =
        suspendCoroutine { continuation ->
            AliOSSUpload.updaload(file.name, file.path,
                { url ->
                    AliLogService2.addCustomDataLog(
                        LogCodes.UPLOG,
                        hashMapOf("agorasdk" to "文件 $url 上传成功")
                    )
                    continuation.resume(Pair(true, url))
                }, { url_error ->
                    AliLogService2.addCustomDataLog(
                        LogCodes.UPLOG,
                        hashMapOf("agorasdk" to "文件 $url_error 失败回调")
                    )
                    continuation.resume(Pair(false, url_error))
                }, type
            )
        }

    private suspend fun uploadFilesSequentially(list: List<File>, type: String) {
        // Files go in list order, and each upload is awaited before the next starts.
        for (file in list) {
            uploadFile(file, type)
        }
    }


    /*上传agorasdk日志*/
    fun uploadRtclogFile() {
        if (!FileUtils.isSDcardExist())
            return
        try {
            val absolutePathFiles = AppUtils.getApplication().getExternalFilesDir("files")
            // The parent of the "files" directory is scanned, not the "files" directory itself; a
            // null directory skips the whole upload.
            val logFiles = absolutePathFiles?.parentFile
            if (logFiles != null && logFiles.exists() && logFiles.isDirectory) {
                val logs = logFiles.listFiles()?.filter { it.name.startsWith("agorasdk") }
                val log = mutableListOf<File>()
                // A null or empty listing leaves log empty, so uploadErrorFile returns false.
                logs?.takeIf { it.isNotEmpty() }?.let {
                    log.addAll(it)
                }
                uploadErrorFile(log, "kekelog/android/")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
