/*
 * Adapts a Fetch download's outcome to a RequestCallback, whichever of the two arrives first.
 * Given a fetch, it listens for completion or error, stores a tagged result, notifies any
 * registered callback and then unregisters itself. setCallback replays a stored result immediately
 * or keeps the callback for later. The other constructors create futures that already hold a
 * download, an error code or a throwable.
 */
package com.solvimex.im.nim.listener

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

class LoadResultFuture : FetchListener {

    private val fetch: Fetch?
    private var callback: RequestCallback<Download>? = null

    constructor(fetch: Fetch? = null) {
        this.fetch = fetch
        if (fetch != null) {
            fetch.addListener(this)
        }
    }

    constructor(download: Download) : this(null) {
        this.loadResult = 0 to download
    }

    constructor(code: Int) : this(null) {
        this.loadResult = 1 to code
    }

    constructor(exception: Throwable) : this(null) {
        this.loadResult = 2 to exception
    }

    override fun onAdded(download: Download) {
    }

    override fun onCancelled(download: Download) {
    }

    /**
     * Shares the monitor with setCallback, so a callback registered concurrently is either stored
     * first or sees the stored result.
     */
    @Synchronized
    override fun onCompleted(download: Download) {
        loadResult = 0 to download
        callback?.onSuccess(download)
        this.fetch?.removeListener(this)
    }

    override fun onDeleted(download: Download) {
    }

    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
    }

    @Synchronized
    override fun onError(download: Download, error: com.tonyodev.fetch2.Error, throwable: Throwable?) {
        // Without a throwable, the failure is reported as Fetch's numeric error value through
        // onFailed; with one, onException carries the throwable instead.
        if (throwable == null) {
            loadResult = 1 to error.value
            callback?.onFailed(error.value)
        } else {
            loadResult = 2 to throwable
            callback?.onException(throwable)
        }
        this.fetch?.removeListener(this)
    }

    override fun onPaused(download: Download) {
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
    }

    override fun onRemoved(download: Download) {
    }

    override fun onResumed(download: Download) {
    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
    }

    override fun onWaitingNetwork(download: Download) {
    }

    /**
     * Tags the payload: 0 holds a Download, 1 an Int error value and 2 a Throwable; null means
     * nothing has arrived yet.
     */
    @Volatile
    private var loadResult: Pair<Int, Any?>? = null

    @Synchronized
    fun setCallback(callback: RequestCallback<Download>) {
        val realLoadResult = loadResult
        if (realLoadResult != null) {
            when (realLoadResult.first) {
                0 -> callback.onSuccess(realLoadResult.second as Download)
                1 -> callback.onFailed(realLoadResult.second as Int)
                2 -> callback.onException(realLoadResult.second as Throwable)
            }
        } else {
            // Reached only while no result exists; a later call replaces this callback.
            this.callback = callback
        }
    }
}
