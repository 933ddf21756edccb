/*
 * Downloads an MP4 into the cache file that EvaCache derives from the URL, runs on a shared pool
 * of four threads, and reports back on the main thread. download returns a cached file right away
 * if one exists. Otherwise it takes a lock for that key, checks again, streams the body into a
 * ".download" temp file capped at 100 MiB, and renames that file over the target. Cancelling only
 * sets a flag, which is checked between reads. Any exception deletes the temp file and goes to
 * onError.
 */
package cn.calravio.gift.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.yy.yyeva.util.EvaCache
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class EvaMp4Downloader(private val context: Context) {

    interface Completion {
        fun onComplete(file: File)
        fun onError(e: Exception)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 返回一个 cancel 函数（轻量方案）：
     * - 不会硬 stop 线程，只是让下载循环尽快停止写临时文件
     * - 取消后下载以 InterruptedIOException 结束，并通过 onError 回调
     */
    fun download(url: URL, callback: Completion): () -> Unit {
        // Shared by the returned lambda and the worker, where 1 means cancelled. It is checked
        // only before each read, so cancelling after the read loop finishes no longer changes the
        // outcome.
        val cancelled = AtomicInteger(0)
        val cancel = {
            cancelled.set(1)
        }

        executor.execute {
            val key = EvaCache.buildCacheKey(url)
            val target = EvaCache.buildMp4File(key)
            // Every caller for a key uses the same temp name, which is why writing it must happen
            // under lockOf(key).
            val tmp = File(target.parentFile, target.name + ".download")

            try {
                // 1) 已缓存 -> 回主线程回调
                if (target.exists() && target.length() > 0 && target.canRead()) {
                    // This fast path skips the lock, and a file of zero length does not count as
                    // cached.
                    postComplete(callback, target)
                    return@execute
                }

                // ✅ 2) 同 key 互斥：只允许一个线程下载写该 key
                synchronized(lockOf(key)) {
                    // 再次检查缓存（等锁期间可能别人已经下载好了）
                    if (target.exists() && target.length() > 0 && target.canRead()) {
                        postComplete(callback, target)
                    } else {
                        // 删除上次残留的临时文件
                        if (tmp.exists()) tmp.delete()

                        // A cancel surfaces here as InterruptedIOException and reaches onError
                        // through the catch below.
                        downloadToTempFile(url, tmp, maxBytes = MAX_BYTES, cancelled = { cancelled.get() == 1 })

                        if (!(tmp.exists() && tmp.length() > 0 && tmp.canRead())) {
                            tmp.delete()
                            // An empty body can end the loop with no error, so it is rejected here
                            // instead.
                            throw IOException("tmp mp4 invalid: exists=${tmp.exists()} len=${tmp.length()} canRead=${tmp.canRead()}")
                        }

                        // 原子替换 target
                        renameAtomic(tmp, target)

                        if (!(target.exists() && target.length() > 0 && target.canRead())) {
                            target.delete()
                            throw IOException("target mp4 invalid after rename")
                        }

                        postComplete(callback, target)
                    }
                }

            } catch (e: Exception) {
                // 任何异常都要自删 tmp
                try { tmp.delete() } catch (_: Throwable) {}
                // The callback gets exactly one outcome, because every earlier success path
                // returns or finishes without throwing.
                postError(callback, e)
            }
        }

        return cancel
    }

    // -----------------------------
    // Helpers
    // -----------------------------

    private fun downloadToTempFile(
        url: URL,
        tmpFile: File,
        maxBytes: Long,
        cancelled: () -> Boolean
    ) {
        val parent = tmpFile.parentFile
        if (parent != null) parent.mkdirs()

        // Connect and read timeouts are 20000 ms each, so a read that stalls that long throws.
        val conn = (url.openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = true
            connectTimeout = 20000
            readTimeout = 20000
            requestMethod = "GET"
            setRequestProperty("Connection", "close")
        }

        conn.connect()

        val code = conn.responseCode
        // Any status outside 2xx becomes a FileNotFoundException carrying the code and URL.
        if (code !in 200..299) {
            try { conn.errorStream?.close() } catch (_: Throwable) {}
            throw FileNotFoundException("HTTP $code for $url")
        }

        val contentLen = getDeclaredContentLength(conn)
        // A missing or non-numeric header gives -1 and skips this early check, leaving only the
        // streaming cap below.
        if (contentLen > 0 && contentLen > maxBytes) {
            try { conn.inputStream.close() } catch (_: Throwable) {}
            conn.disconnect()
            throw IOException("Content-Length too large: $contentLen > $maxBytes")
        }

        // 只写 tmp
        conn.inputStream.use { input ->
            FileOutputStream(tmpFile).use { out ->
                val buf = ByteArray(32 * 1024)
                var total = 0L
                while (true) {
                    if (cancelled.invoke()) throw InterruptedIOException("cancelled")

                    val n = input.read(buf)
                    if (n <= 0) break
                    out.write(buf, 0, n)
                    total += n
                    // With the 104857600-byte cap, the first read that pushes total past it
                    // throws, and download's catch deletes the partial temp file.
                    if (total > maxBytes) {
                        throw IOException("File too large(stream): $total > $maxBytes")
                    }
                }
                out.flush()
                // Syncing pushes the bytes to storage before the rename; a failure here is
                // ignored.
                try { out.fd.sync() } catch (_: Throwable) {}
            }
        }
    }

    private fun getDeclaredContentLength(conn: HttpURLConnection): Long {
        val v = conn.getHeaderField("Content-Length")
        // Returns -1 when the header is absent or does not parse as a Long.
        return v?.toLongOrNull() ?: -1L
    }

    private fun postComplete(cb: Completion, file: File) {
        // Both callbacks are posted to the main looper, never run on the worker thread.
        mainHandler.post { cb.onComplete(file) }
    }

    private fun postError(cb: Completion, e: Exception) {
        mainHandler.post { cb.onError(e) }
    }

    private fun renameAtomic(tmp: File, target: File) {
        // Any existing target is deleted first; if the rename fails, tmp is removed and the
        // IOException goes to download's catch.
        if (target.exists()) target.delete()
        if (!tmp.renameTo(target)) {
            // renameTo 失败时尽量做一次安全兜底：删除 tmp，并抛错
            tmp.delete()
            throw IOException("renameTo failed: ${tmp.absolutePath} -> ${target.absolutePath}")
        }
    }

    companion object {
        private const val MAX_BYTES = 100L * 1024L * 1024L
        private const val MAX_CONCURRENT = 4

        // ✅ 下载线程池
        private val threadNum = AtomicInteger(0)
        /**
         * Threads are daemons named EvaMp4Downloader-0, -1 and so on, and a fifth concurrent
         * download waits in the queue.
         */
        private val executor = Executors.newFixedThreadPool(MAX_CONCURRENT) { r ->
            Thread(r, "EvaMp4Downloader-${threadNum.getAndIncrement()}").apply { isDaemon = true }
        }

        // ✅ 同一 key 互斥，避免两个线程同时写同一个 mp4
        private val locks = ConcurrentHashMap<String, Any>()
        /**
         * Kotlin's ConcurrentMap.getOrPut returns the stored object even when two threads race, so
         * both synchronize on the same instance.
         */
        private fun lockOf(key: String): Any = locks.getOrPut(key) { Any() }
    }
}
