/*
 * Formats log messages and sends them on. printLog takes the call stack, then in a background
 * coroutine builds a boxed message, prints it to logcat in debug mode, makes sure the module
 * folder exists and hands a ULogEntry to ULogFwHThread when file output is on. The first call in
 * the process also deletes old files under the log root and starts ULogFwHThread; the shared
 * initOperation flag makes this happen once. ASSERT messages that carry a report tag are
 * deduplicated through an MD5 set kept in MMKV.
 */
package cn.ixtelix.uki.framework.ukilog.core

import android.text.TextUtils
import android.util.Log

import cn.ixtelix.uki.framework.ukilog.ULogConfig

import com.tencent.mmkv.MMKV

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ULogCore constructor(private val config: ULogConfig) {

    companion object {
        const val TAG_LOG = "ULogCore"
        const val TAG_PARAM = "param"
        const val SUFFIX = ".java"
        const val STACK_TRACK_INDEX = 7
        /**
         * Every coroutine shares this formatter, and each format call locks on it because
         * SimpleDateFormat is not thread-safe.
         */
        var logDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        const val DELETE_DAY_NUMBER = 7
        /**
         * Process-wide, so cleanup and the thread start run once across all ULogCore instances,
         * even when their configs differ.
         */
        var initOperation = AtomicBoolean(false)
        val tag_log_type = arrayOf("VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT")
        const val KEY_ASSET_MSG = "key_asset_message"
    }

    /**
     * Takes the frame at STACK_TRACK_INDEX, or the last frame if the trace is shorter. It renders
     * that frame's file, line and method as a header above the thread name and the level-tagged
     * message.
     */
    private fun processMessage(type: Int, msg: String, stackTrack: Array<StackTraceElement>,): String {
        var index = Math.min(STACK_TRACK_INDEX, stackTrack.size - 1)
        val targetElement: StackTraceElement = stackTrack[index]
        var fileName: String? = targetElement.fileName
        // With no file name, one is built from the class name: "a.b.Foo$Bar" becomes "Foo$Bar",
        // then "Foo", then "Foo.java".
        if (TextUtils.isEmpty(fileName)) {
            var className: String = targetElement.className
            val classNameInfo = className.split("\\.".toRegex()).toTypedArray()
            if (classNameInfo.isNotEmpty()) {
                className = classNameInfo[classNameInfo.size - 1]
            }
            if (className.contains("$")) {
                className = className.split("\\$".toRegex()).toTypedArray()[0]
            }
            fileName = className + SUFFIX
        }
        val methodName: String = targetElement.methodName
        var lineNumber = targetElement.lineNumber
        // StackTraceElement gives a negative line number for unknown or native lines, and these
        // show as 0.
        if (lineNumber < 0) {
            lineNumber = 0
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(String.format("[ (%s:%s) => %s ]", fileName, lineNumber, methodName))
            .append("\n\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")

            .append("\n║ ${String.format("thread - {{ %s }}", Thread.currentThread().name)}")

            .append("\n\u255f\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508\u2508")

            .append("\n║ [${typeTag(type)}] - ${msg}")

            .append("\n\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        return stringBuilder.toString()
    }

    /**
     * Android priorities run from Log.VERBOSE (2) to Log.ASSERT (7), so 3 gives "DEBUG". Any other
     * value gives "LOG".
     */
    private fun typeTag(log_type: Int) : String = if (log_type in 2..7) {
        tag_log_type[log_type-2]
    } else "LOG"


    /**
     * 代理 Log 的打印，使其打印的 Log 更为美观
     */
    fun printLog(
        type: Int,
        tagText: String,
        message: String,
        throwable: Throwable? = null,
        tagReport: String? = "",
    ) {
        // The stack is captured here on the calling thread. Inside the coroutine it would belong
        // to a dispatcher worker, and processMessage would not see the caller's frames.
        val stackTrack = Thread.currentThread().stackTrace
        // Each call launches its own coroutine, so printLog returns at once. Successive messages
        // are not guaranteed to be handled in call order.
        CoroutineScope(Dispatchers.Default).launch {
            val msg = processMessage(type, message, stackTrack)
            val tag = if (TextUtils.isEmpty(tagText)) TAG_LOG else tagText
            // Logcat output depends only on isDebug. ASSERT goes through Log.e, and types outside
            // 2..7 print nothing here but can still be queued for the file.
            if (config.isDebug) {
                when(type){
                    Log.VERBOSE -> Log.v(tag, msg, throwable)
                    Log.DEBUG -> Log.d(tag, msg, throwable)
                    Log.INFO -> Log.i(tag, msg, throwable)
                    Log.WARN -> Log.w(tag, msg, throwable)
                    Log.ERROR -> Log.e(tag, msg, throwable)
                    Log.ASSERT -> Log.e(tag, msg, throwable)
                }
            }
            //确保当前模块文件夹存在
            File(config.logModulePath).apply {
                if (!exists() || isFile) {
                    mkdirs()
                }
            }
            //删除命名中时间为前七天的文件
            if (initOperation.getAndSet(true)) {
            } else {
                val dates = arrayListOf<String>()
                // Builds the formatted dates for today and the seven days before it, eight strings
                // in all. Files matching these dates are kept.
                for (index in 0 until DELETE_DAY_NUMBER + 1) {
                    val calendar = Calendar.getInstance().apply {
                        add(Calendar.DATE, -index)
                    }
                    val todayText = logDateFormat.let { synchronized(it) { it.format(calendar.time) } }
                    Log.i(TAG_LOG, todayText)
                    dates.add(todayText)
                }
                val rootPath = config.logRootPath.let {
                    if (TextUtils.isEmpty(it)) null else it
                }
                if (rootPath != null) {
                    val deleteFile = mutableListOf<File>()
                    // Each child of the root is treated as a module folder, and every file inside
                    // it that isMatchDateFile rejects against the kept dates is deleted. listFiles
                    // returns null for a plain file or an unreadable folder, so those are skipped.
                    File(rootPath).listFiles()?.forEach {
                        Log.i(TAG_LOG, "module $rootPath")
                        it.listFiles()?.let { files ->
                            deleteFile.addAll(files.filter { file -> !isMatchDateFile(file, dates) })
                        }
                    }
                    deleteFile.forEach { file ->
                        Log.i(TAG_LOG, "delete file ${file.name}")
                        file.delete()
                    }
                }
                //保证有一个独立线程去处理文件写入
                ULogFwHThread.apply { if (!isAlive) start() }
            }
            if (config.enableToFile) {
                if (config.isValidPath) {
                    var assetMode = ""
                    // Only ASSERT messages with a non-empty tagReport are deduplicated. The key is
                    // the MD5 of the message followed by tagReport, and the tag is added to the
                    // file text as [#tag#].
                    if(type == Log.ASSERT && tagReport?.isNotEmpty() == true){
                        val assertMessage = message + tagReport
                        Log.i(TAG_LOG, "asset md5 raw message $assertMessage")
                        val messageMd5 = ULogUtils.getMD5(assertMessage, false)
                        val assetRecord = MMKV.v().getStringSet(KEY_ASSET_MSG, HashSet<String>())
                        Log.i(TAG_LOG, "assetMsgSet is $assetRecord , asset message key is $messageMd5")
                        assetMode = "[#${tagReport}#]"
                        // A key already seen skips only the set update and the ULogTagEvent; the
                        // entry is still queued below either way. A new key is added, the set is
                        // written back to MMKV, and then the event is posted with today's date.
                        if (assetRecord?.contains(messageMd5) == true) {
                            Log.i(TAG_LOG, "This log is asset mode and has save to file once, so ignore it.")
                        } else {
                            assetRecord?.add(messageMd5)
                            MMKV.v().putStringSet(KEY_ASSET_MSG, assetRecord)
                            EventBus.f().q(
                                ULogTagEvent(
                                    tagReport,
                                    logDateFormat.let { synchronized(it) { it.format(Date(System.currentTimeMillis())) } }
                                )
                            )
                        }
                    }
                    ULogFwHThread.addEntry(ULogEntry(config, type, "[$tag] ${assetMode}: $message", throwable))
                }else{
                    Log.i(TAG_LOG, "printLog invalid log file path logRootPath : ${config.logRootPath} logModulePath : ${config.logModulePath}")
                }
            }else{
                Log.i(TAG_LOG, "enableToFile is closed")
            }
        }
    }
}
