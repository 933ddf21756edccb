/*
 * Downloads chat attachments and plain URL-to-file pairs through a Fetch engine, and listens to
 * that engine's events. downloadAttachByMessage builds a path per account and message type, then
 * remembers the message under the request id. onCompleted later takes that message back and stores
 * the local path on media messages through the data manager. Fetch derives a request id from url
 * and file, so deleteFile and removeTask rebuild a Request just to address an existing task.
 * release closes the engine, and getFetch builds a new one on the next call.
 */
package com.solvimex.im.nim.core.impl

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.core.IMContext
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.LoadResultFuture
import com.solvimex.im.nim.message.IMKitGiftMessage
import com.solvimex.im.nim.message.IMKitMediaMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.service.utils.IMKitLoadAttachmentHelper
import com.solvimex.im.nim.utils.FixDefaultStorageResolver
import com.solvimex.im.nim.utils.accountChatMediaDirectory
import com.solvimex.im.nim.utils.getFilenameForUrl
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.FetchCoreUtils
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient

class DefaultDownloadHelper(private val imContext: IMContext) : IMKitLoadAttachmentHelper,
    FetchListener {

    private val tag = "DefaultDownloadHelper"

    //记录下载任务，下载成功后通过id获取到消息对象并进行解析处理
    @Volatile
    private var tempMessageMap: ConcurrentHashMap<Int, IMKitMessage>? = null

    //文件下载引擎
    private var _fetch: Fetch? = null


    /**
     * Building the engine at construction registers this object as its listener before any
     * download starts.
     */
    init {
        getFetch()
    }

    private fun getFetch(): Fetch {
        val context: Application = imContext.context
        val oldFetch = _fetch
        // A closed engine, as left by release, is replaced rather than reused, and only a newly
        // built engine gets addListener, so listeners are not registered twice.
        if (oldFetch == null || oldFetch.isClosed) {
            val fixSaveDir: String = FetchCoreUtils.getFileTempDir(context)
            val okHttpClient = OkHttpClient.Builder()
                .build()
            // Up to ten downloads run at once over OkHttp.
            val kkFetchConfiguration =
                FetchConfiguration.Builder(context)
                    .setStorageResolver(FixDefaultStorageResolver(context, fixSaveDir))
                    .setDownloadConcurrentLimit(10)
                    .setHttpDownloader(OkHttpDownloader(okHttpClient))
                    .build()
            val newFetch = Fetch.Impl.getInstance(kkFetchConfiguration)
            newFetch.addListener(this)
            _fetch = newFetch
            return newFetch
        } else {
            return oldFetch
        }
    }

    private fun getDataManager(): IMDataManager? {
        return IMCoreKitManager.instance.getIMDataManager()
    }

    private fun download(request: Request): LoadResultFuture {
        LogUtils.d(tag, "downloadFile: " + " ${request.id}")
        // The status lookup answers through a callback, so the returned future may wrap the engine
        // before resume, retry or enqueue has run.
        getFetch().getDownload(request.id) {

            // A null result, meaning no task has that id, falls through to enqueue, as does a
            // completed or running task.
            when (it?.status) {
                Status.PAUSED -> { //暂停
                    getFetch().resume(it.id)
                }
                Status.CANCELLED -> { //取消的任务需要重试
                    getFetch().retry(it.id)
                }
                Status.FAILED -> {  //失败的任务需要重试
                    getFetch().retry(it.id)
                }
                else -> {  //其他情况加入下载队列
                    getFetch().enqueue(request)
                }
            }

        }

        return LoadResultFuture(getFetch())
    }

    override fun downloadFile(url: String, file: String): LoadResultFuture {
        val request = Request(url, file)
        return download(request)
    }

    override fun deleteFile(url: String, file: String) {
        val request = Request(url, file)
        // delete removes the task and its downloaded file.
        getFetch().delete(request.id)
    }

    override fun removeTask(url: String, file: String) {
        val request = Request(url, file)
        // remove drops only the task and leaves the file on disk.
        getFetch().remove(request.id)
    }

    /**
     * Only media and gift messages yield a URL. Any other message, or an empty type or URL, gets a
     * failed future without touching the engine.
     */
    override fun downloadAttachByMessage(message: IMKitMessage): LoadResultFuture {
        val src: String?
        val type: String?

        if (message is IMKitMediaMessage) {
            type = message.type
            src = message.srcUrl
        } else if (message is IMKitGiftMessage) {
            // Gift covers use the fixed type "gift", so they are saved in a "gift" subdirectory.
            type = "gift"
            src = message.giftMsgBean?.coverUrl
        } else {
            type = null
            src = null
        }

        if (type.isNullOrEmpty() || src.isNullOrEmpty()) {
            return LoadResultFuture(IllegalArgumentException("message type or url is null"))
        }
        // 账号为空时无法确定媒体目录
        val scopedAccount = imContext.account
        if (scopedAccount.isBlank()) {
            return LoadResultFuture(IllegalStateException("IM account is empty"))
        }

        //设置请求的MessageType
        val currMessageType = type

        //设置文件路径
        val rootDir = imContext.sdkRootPath
        // For example, a media message of type image is saved at <sdkRootPath>/<account's chat
        // media dir>/image/<name getFilenameForUrl gives for the URL>.
        val accountDir =
            File(rootDir, accountChatMediaDirectory(scopedAccount))
        val savePath =
            File(
                accountDir,
                currMessageType
            )

        if (!savePath.exists()) {
            savePath.mkdirs()
        }

        val fileName = getFilenameForUrl(src)
        val currentSavePath = File(savePath, fileName).absolutePath

        val request = Request(src, currentSavePath)

        // release sets the map to null, so it is recreated here on first use after release. The
        // second check inside the lock stops two threads from each creating a map.
        if (tempMessageMap == null) {
            synchronized(this) {
                if (tempMessageMap == null) {
                    tempMessageMap = ConcurrentHashMap<Int, IMKitMessage>()
                }
            }
        }

        // The same URL and path give the same id, so a repeated request replaces the message
        // stored earlier.
        tempMessageMap?.put(request.id, message)

        return download(request)
    }

    /**
     * The map is cleared, so completions for earlier ids find no message.
     */
    override fun release() {
        _fetch?.close()
        tempMessageMap?.clear()
        tempMessageMap = null
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        LogUtils.d(tag, "onQueued: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onWaitingNetwork(download: Download) {
        LogUtils.d(tag, "onWaitingNetwork: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onCompleted(download: Download) {
        LogUtils.d(tag, "onCompleted: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)

        // remove hands out each message once, so a repeated completion does nothing. Downloads
        // started through downloadFile have no entry and are skipped.
        tempMessageMap?.remove(download.id)?.let {
            when (it) {
                is IMKitMediaMessage -> {
                    // The downloaded path is set on the message, which is then written again
                    // through the data manager, if one exists.
                    it.srcPath = download.file
                    getDataManager()?.putMessage(it)
                }
                is IMKitGiftMessage -> {

                }
            }

        }
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // A failure only forgets the message. Nothing is reported to the message or the data
        // manager.
        tempMessageMap?.remove(download.id)
        LogUtils.d(tag, "onError: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    /**
     * This and the other listener callbacks below only log the download id and the calling thread.
     */
    override fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        totalBlocks: Int
    ) {
        LogUtils.d(tag, "onDownloadBlockUpdated: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onStarted(
        download: Download,
        downloadBlocks: List<DownloadBlock>,
        totalBlocks: Int
    ) {
        LogUtils.d(tag, "onStarted: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        LogUtils.d(tag, "onProgress: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onPaused(download: Download) {
        LogUtils.d(tag, "onPaused: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onResumed(download: Download) {
        LogUtils.d(tag, "onResumed: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onCancelled(download: Download) {
        LogUtils.d(tag, "onCancelled: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onRemoved(download: Download) {
        LogUtils.d(tag, "onRemoved: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onDeleted(download: Download) {
        LogUtils.d(tag, "onDeleted: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }

    override fun onAdded(download: Download) {
        LogUtils.d(tag, "onAdded: " + " ${download.id}" + ", threadName: " + Thread.currentThread().name)
    }
}
