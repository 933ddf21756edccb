/*
 * Appends log entries to daily text files, one set per module, on a dedicated background thread.
 * Callers post a ULogEntry through addEntry. The handler built in onLooperPrepared then delivers
 * it to handleMessage, which formats a timestamped line and appends it to the file. The thread
 * must be started before entries arrive.
 */
package cn.ixtelix.uki.framework.ukilog.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 输入日志到日志文本中
 */
object ULogFwHThread : HandlerThread("FileWriterHandlerThread"), Handler.Callback {
    private val logDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val logTimeFormat = SimpleDateFormat("yy/MM/dd HH:mm:ss.SSS", Locale.CHINA)

    /**
     * Null until onLooperPrepared runs on the started thread; until then addEntry drops every
     * entry.
     */
    private var mHandler: Handler? = null

    @Synchronized
    fun addEntry(entry: ULogEntry) {
        val msg = Message()
        msg.obj = entry
        mHandler?.sendMessage(msg)
    }

    override fun onLooperPrepared() {
        mHandler = Handler(looper, this)
    }

    override fun handleMessage(msg: Message): Boolean {
        // A message without a ULogEntry returns false, so it counts as unhandled.
        val logEntry = msg.obj as ULogEntry? ?: return false

        try {
            val formattedTime = String.format(
                "[%s] %s",
                logTimeFormat.format(System.currentTimeMillis()),
                logEntry.message
            )
            val message = StringBuffer(formattedTime).apply {
                logEntry.throwable?.let {
                    this.append("\n" + Log.getStackTraceString(it))
                }
            }.toString() + "\n"

            // For module imKit this gives <logModulePath>/imKit-log_<yyyy-MM-dd>.txt, so each day
            // writes to a new file.
            val path = String.format(
                "%s/%s_%s",
                logEntry.config.logModulePath,
                logEntry.config.module + "-log",
                "${logDateFormat.format(System.currentTimeMillis())}.txt"
            )
            // The file is opened in append mode and closed by use after every entry.
            FileWriter(path, true).use {
                it.append(message)
                it.flush()
            }
        } catch (e: Exception) {
            // Write failures go to Logcat, and the message still counts as handled.
            Log.e("ULog", e.message ?: "", e)
        }
        return true
    }

}
