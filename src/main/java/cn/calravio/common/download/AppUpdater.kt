/*
 * Downloads one file into a download folder under the app's files directory and reports each stage
 * through an UpdateCallback. Builder collects the URL and builds with the application context.
 * start() checks the URL, picks the file name, posts onStart and onDownloading(true), then
 * enqueues the request on one OkHttpClient shared by all instances. Every report is posted to a
 * main-looper Handler, so reports run in the order posted, and callback is read only when each
 * block runs.
 */
package cn.calravio.common.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 下载新版本安装包到应用私有目录（download/），进度与结果经 [UpdateCallback] 回到主线程
 */
class AppUpdater private constructor(private val context: Context, private val url: String) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: UpdateCallback? = null

    fun setUpdateCallback(callback: UpdateCallback): AppUpdater {
        this.callback = callback
        return this
    }

    fun start() {
        // A URL that can't be fetched (none was given) ends as a failed download does.
        val httpUrl = url.toHttpUrlOrNull() ?: return post { callback?.onDownloading(false); callback?.onError(null) }
        // Falls back to internal storage when getExternalFilesDir returns null.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "download").apply { mkdirs() }
        // The name is the last path segment minus any query: .../v2.apk?sig=1 gives v2.apk, while
        // a URL ending in / gives an empty string and so update.apk.
        val file = File(dir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" })
        post { callback?.onStart(url); callback?.onDownloading(true) }
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                post { callback?.onDownloading(false); callback?.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body
                        if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code}")
                        val total = body.contentLength()
                        var progress = 0L
                        var lastPercent = -1L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    progress += read
                                    // Percent is -1 when the length is unknown. A 20000-byte body
                                    // read 8192 bytes at a time gives 40, 81, 100, each marked
                                    // changed. With an unknown length, percent stays -1 and
                                    // changed stays false.
                                    val percent = if (total > 0) progress * 100 / total else -1L
                                    val changed = percent != lastPercent
                                    lastPercent = percent
                                    // The copy is needed because the lambda would otherwise
                                    // capture the var itself and could see a later count when it
                                    // runs.
                                    val current = progress
                                    post { callback?.onProgress(current, total, changed) }
                                }
                            }
                        }
                    }
                    post { callback?.onDownloading(false); callback?.onFinish(file) }
                } catch (e: Exception) {
                    // Any failure, including a non-2xx status or a write error, removes the
                    // partial file before onError.
                    file.delete()
                    post { callback?.onDownloading(false); callback?.onError(e) }
                }
            }
        })
    }

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    class Builder {
        private var url: String = ""

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun build(context: Context): AppUpdater = AppUpdater(context.applicationContext, url)
    }

    private companion object {
        val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
