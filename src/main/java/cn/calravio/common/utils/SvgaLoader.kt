/*
 * Loads SVGA animations from http URLs, packaged assets or file paths into SVGAImageView
 * instances, and caches each parsed entity in a size-bounded LRU keyed by the hash of the source
 * string. Each request first registers its view and callback in activeRequests. inFlightKeys lets
 * only the first request per key start I/O, and later requests for that key wait in the list.
 * notifyCompletion and finishWithError both release the key and drain the list on the main thread.
 * Network sources are downloaded to a file in the cache directory and then go through
 * loadFromFile, so every load reaches parseSvgaStream and the shared parser. A process-wide memory
 * flag makes new loads fail fast; it is set by component callbacks and parser OutOfMemoryError,
 * and refreshed by a 30-second monitor. init must run before any load, because the parser it
 * creates is lateinit.
 */
package cn.calravio.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.LruCache
import android.util.TypedValue
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.image.ImageLoader
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A singleton, so the cache, request lists, counters and flags below are shared by every caller in
 * the process.
 */
object SvgaLoader {

    private const val TAG = "SvgaLoader"

    /**
     * Two worker threads are shared by file reads, downloads, dynamic-content loads and post-parse
     * cache writes; extra tasks queue behind them.
     */
    internal val executor = Executors.newFixedThreadPool(2)
    /**
     * Listener callbacks and view changes are posted here, so the request lists drained by
     * notifyCompletion and finishWithError are only walked on the main thread.
     */
    internal val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Incremented in playAnimation and decremented by stopAnimation and releaseAnimationCounter;
     * it is read only for the memory log line.
     */
    internal val activeAnimations = AtomicInteger(0)
    /**
     * Makes init one-shot, so callbacks are registered and the parser is created exactly once.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Read by isMemoryCritical. Low-memory callbacks and parser OOM set it to true; logMemoryUsage
     * recomputes it and is the only place that can set it back to false.
     */
    @Volatile internal var cachedSystemMemoryCritical: Boolean = false

    @Volatile
    private var cachedLowRamDevice: Boolean = Runtime.getRuntime().maxMemory() <= 256 * 1024 * 1024L
    /**
     * Set once in init; logMemoryUsage uses it to reach ActivityManager, and it stays null if init
     * never ran.
     */
    private var appContext: Context? = null
    /**
     * Kept so startMemoryMonitor can skip launching a second loop while one is active, and so
     * stopMemoryMonitor can cancel it.
     */
    private var memoryMonitorJob: Job? = null

    /**
     * size is the cache weight in kilobytes, computed by putInMemoryCache and never below 1.
     */
    data class CachedEntity(val entity: SVGAVideoEntity, val size: Int)

    // Weak reference to avoid memory leaks
    class WeakContextKey(context: Context) {
        private val contextRef = WeakReference(context)
        /**
         * The identity hash is captured at construction, so the key stays in the same bucket after
         * the context is collected, and a fresh key built for the same context hashes alike.
         */
        private val hash = System.identityHashCode(context)

        override fun equals(other: Any?): Boolean {
            if (other !is WeakContextKey) return false
            // Compares referents by identity; if both referents have been collected, both sides
            // are null and the keys compare equal.
            return contextRef.get() === other.contextRef.get()
        }

        override fun hashCode(): Int {
            return hash
        }
    }

    // Context to key mapping
    private val contextEntityMap = ConcurrentHashMap<WeakContextKey, MutableSet<String>>()

    // Track active requests per key. A request is local to a specific view.
    private val activeRequests = ConcurrentHashMap<String, MutableList<Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>>>()
    /**
     * add returns false when another request already claimed the key, and that caller then only
     * waits in activeRequests. Entries are removed by notifyCompletion and finishWithError.
     */
    private val inFlightKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * Assigned in init; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var svgaParser: SVGAParser

    // Single-thread executor for SVGAParser that fails in-flight requests on OOM
    private val parserExecutor: ThreadPoolExecutor = object : ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue()) {
        // Each task is wrapped so that an OutOfMemoryError during parsing is caught on the worker
        // thread and turned into failures of every in-flight key; other throwables are not caught
        // here. init installs this executor through SVGAParser.setThreadPoolExecutor.
        override fun execute(command: Runnable) {
            super.execute(Runnable {
                try {
                    command.run()
                } catch (error: OutOfMemoryError) {
                    handleParserOutOfMemory(error)
                }
            })
        }
    }

    /**
     * Created on first access, so the cap reflects the heap at that moment. Capacity and sizeOf
     * are both in kilobytes; for example, a 512 MiB heap gives a 65,536 KB cap.
     */
    private val memoryCache: LruCache<String, CachedEntity> by lazy {
        object : LruCache<String, CachedEntity>(calculateMaxCacheSize()) {
            override fun sizeOf(key: String, value: CachedEntity): Int {
                // Returns the stored kilobyte weight, so LruCache trims by approximate bitmap
                // memory rather than by entry count.
                return value.size
            }

            /**
             * evicted is true for trimming and evictAll, and false for remove and put replacement;
             * only the first recycles, and only when no context still holds the key, since a view
             * of that context may still draw the entity. The key is dropped from every context set
             * in finally, so this runs even if recycling throws.
             */
            override fun entryRemoved(evicted: Boolean, key: String, oldValue: CachedEntity, newValue: CachedEntity?) {
                try {
                    showLog("Entry removed: $key, Evicted: $evicted")
                    // Only recycle when evicted for space and no context still shows it
                    if (evicted && contextEntityMap.values.none { key in it }) {
                        oldValue.entity.safeRecycle()
                    }
                } finally {
                    // Clean up context-entity mapping for this key
                    contextEntityMap.values.forEach { keys ->
                        keys.remove(key)
                    }
                }
            }
        }
    }

    // ==================== INITIALIZATION & CONFIG ====================

    fun init(context: Context) {
        // A repeated or concurrent call loses the compareAndSet and returns without registering
        // callbacks or creating another parser.
        if (!initialized.compareAndSet(false, true)) return
        appContext = context.applicationContext
        // Routes the library's parse tasks onto parserExecutor, which is how the OOM wrapper above
        // gets to see parser failures.
        SVGAParser.setThreadPoolExecutor(parserExecutor)
        svgaParser = SVGAParser(context)
        (appContext as? Application)?.let {
            it.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            it.registerComponentCallbacks(memoryCallbacks)
        }
        startMemoryMonitor()
    }

    private fun startMemoryMonitor() {
        // onActivityResumed calls this on every resume, so a monitor cancelled by
        // stopMemoryMonitor starts again on the next resume.
        if (memoryMonitorJob?.isActive == true) return
        // The delay comes before each sample, so the first refresh of the low-RAM and critical
        // flags happens 30 s after start. The scope is not tied to any lifecycle; only
        // cancellation ends the loop.
        memoryMonitorJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                delay(30_000)
                logMemoryUsage()
            }
        }
    }

    internal fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs before runOnMain returns; from other threads it is
        // queued, so its ordering relative to the caller's next statements differs between the two
        // cases.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            AppHandlerUtil.getMainHandler().post(block)
        }
    }

    /**
     * Pause, stop and destroy each drop that activity's requests and cache keys, so after a pause
     * the same source is parsed again. Destroy also empties the whole cache and decrements the
     * animation counter once.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) { startMemoryMonitor() }
        override fun onActivityPaused(activity: Activity) { clearForContext(activity) }
        override fun onActivityStopped(activity: Activity) { clearForContext(activity) }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            clearForContext(activity)
            clearMemoryCache()
            releaseAnimationCounter()
        }
    }

    private val memoryCallbacks = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {}
        override fun onLowMemory() {
            cachedSystemMemoryCritical = true
            clearMemoryCache()
        }

        @SuppressLint("NewApi")
        override fun onTrimMemory(level: Int) {
            // Any level at or above TRIM_MEMORY_RUNNING_LOW empties the cache, but only
            // RUNNING_LOW, RUNNING_CRITICAL and COMPLETE raise the flag. For example,
            // TRIM_MEMORY_UI_HIDDEN (20) clears the cache and leaves new loads allowed.
            if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) clearMemoryCache()
            if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ||
                level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL ||
                level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE
            ) {
                cachedSystemMemoryCritical = true
            }
        }
    }

    // ==================== CORE API ====================

    fun load(
        context: Context?,
        svgaImageView: SVGAImageView?,
        source: String?,
        callback: SVGALoaderCallback = object : SimpleSVGALoaderCallback() {}
    ) {
        // A null context, view or source returns silently, before onStart is posted.
        if (context == null || svgaImageView == null || source == null) return

        // The key is the decimal text of source.hashCode(). An asset path and a URL with identical
        // text share one cache entry and one in-flight slot, and so would two different sources
        // whose hashes collide.
        val cacheKey = source.hashCode().toString()
        val viewRef = WeakReference(svgaImageView)

        // onStart is posted before any check. A request that then fails for memory gets onError,
        // while a destroyed lifecycle returns with no further callback.
        uiHandler.post { callback.onStart() }

        // Immediate memory check
        if (isMemoryCritical(context)) {
            showLog("Memory critical, skipping SVGA load")
            uiHandler.post { callback.onError(IllegalStateException("Memory critical")) }
            return
        }

        // Contexts that neither are nor directly wrap a LifecycleOwner get the process lifecycle,
        // so no observer is added for them.
        val lifecycle = getLifecycle(context)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            showLog("Skip load: Lifecycle already destroyed")
            return
        }

        // Added once per view. It holds the view weakly and removes itself after the first
        // destroy; the process lifecycle never reaches destroy, so it gets none.
        if (lifecycle !== ProcessLifecycleOwner.get().lifecycle) {
            lifecycle.addObserver(LoadLifecycleObserver(viewRef))
        }

        // Use a tag to avoid duplicate animations.
        if (svgaImageView.tag == cacheKey) {
            // The tag holds the key of the view's last request. A matching tag with a running
            // drawable means this source is already playing, so only onParsed(-1) is reported and
            // no onLoaded or animation-start callback follows.
            if (svgaImageView.drawable != null && svgaImageView.isAnimating) {
                uiHandler.post { callback.onParsed(-1) }
                // Make sure internal callback is set if missing
                if (svgaImageView.callback == null) setSafeCallback(svgaImageView, cacheKey, callback)
                return
            } else {
                svgaImageView.tag = null
            }
        }

        // The stop and re-tag happen before dispatch. notifyCompletion compares this tag to the
        // key, so if the same view is later loaded with a different source, a completion for the
        // earlier source skips it.
        svgaImageView.stopAnimation()
        svgaImageView.tag = cacheKey

        // Install a fresh view callback
        setSafeCallback(svgaImageView, cacheKey, callback)

        // Anything starting with "http", including https, goes to the network. Otherwise the asset
        // probe opens the file after stripping "assets/", and only if that fails is the source
        // treated as a filesystem path; a name present both as an asset and as a file resolves to
        // the asset.
        when {
            source.startsWith("http") -> loadFromNetwork(context, svgaImageView, source, cacheKey, callback)
            isAssetFile(context, source) -> loadFromAssets(context, svgaImageView, source.removePrefix("assets/"), callback, cacheKey)
            else -> loadFromFile(svgaImageView, File(source), callback, cacheKey)
        }
    }

    private fun getLifecycle(context: Context): Lifecycle {
        return when {
            context is LifecycleOwner -> context.lifecycle
            // Only one level of wrapping is inspected. For example, a ContextThemeWrapper around
            // an Activity yields the activity's lifecycle, while a wrapper two levels deep falls
            // through to the application or process lifecycle.
            context is ContextWrapper && context.baseContext is LifecycleOwner -> (context.baseContext as LifecycleOwner).lifecycle
            else -> (context.applicationContext as? LifecycleOwner)?.lifecycle
                ?: ProcessLifecycleOwner.get().lifecycle
        }
    }

    private fun setSafeCallback(view: SVGAImageView, cacheKey: String, callback: SVGALoaderCallback) {
        // Clearing first guarantees the view holds only this request's SafeCallback, which
        // forwards step, finish, pause and repeat events to the loader callback.
        view.setCallback(null)
        view.setCallback(SafeCallback(cacheKey, callback))
    }

    // ==================== DATA FLOW ====================

    private fun loadFromAssets(
        context: Context,
        svgaImageView: SVGAImageView,
        assetPath: String,
        callback: SVGALoaderCallback,
        cacheKey: String
    ) {
        // On a cache hit the entity plays directly on this view without registering. On a miss the
        // view registers, and only the first request for the key reads the asset, on the calling
        // thread, before handing the bytes to the parser.
        if (isMemoryCritical(context)) {
            uiHandler.post { callback.onError(IllegalStateException("Memory critical")) }
            return
        }

        // Try to get from cache directly
        memoryCache.get(cacheKey)?.let { cached ->
            val entity = cached.entity
            // Posted before playAnimation posts its own block, so listeners see onLoaded and
            // onParsed before onAnimationStart.
            uiHandler.post {
                callback.onLoaded()
                callback.onParsed(entity.frames)
            }
            showLog("cachedEntity --> playAnimation")
            playAnimation(svgaImageView, entity, callback)
            return
        }

        showLog("cachedEntity == null")

        // Register this view so parse completion can notify it directly.
        addActiveRequest(cacheKey, svgaImageView, callback)
        // A joiner stays registered and is played by notifyCompletion when the first request's
        // parse ends.
        if (!inFlightKeys.add(cacheKey)) {
            showLog("Join in-flight asset SVGA request: $cacheKey")
            return
        }

        try {
            // parseSvgaStream copies all bytes before returning, so closing the asset stream in
            // use does not cut off decoding.
            context.assets.open(assetPath).use { inputStream ->
                parseSvgaStream(inputStream, cacheKey, svgaImageView, context, AssetParseCallback(callback, assetPath, cacheKey))
            }
        } catch (e: IOException) {
            showLog("loadFromAssets Asset open failed: $assetPath  e:$e")
            // Releases the slot and errors every registered view, so requests that joined are not
            // left waiting.
            finishWithError(cacheKey, e, callback)
        }
    }

    internal fun loadFromFile(
        svgaImageView: SVGAImageView,
        file: File,
        callback: SVGALoaderCallback,
        cacheKey: String = file.absolutePath,
        retryCount: Int = 1,
        inFlightClaimed: Boolean = false
    ) {
        // Always register view callback so waiting views receive the loaded payload.
        addActiveRequest(cacheKey, svgaImageView, callback)
        // inFlightClaimed is true for the cached-file, post-download and retry calls, which
        // already hold the slot; without it they would find their own key and return as joiners.
        if (!inFlightClaimed && !inFlightKeys.add(cacheKey)) {
            showLog("Join in-flight file SVGA request: $cacheKey")
            return
        }
        val context = svgaImageView.context
        if (isMemoryCritical(context)) {
            finishWithError(cacheKey, IllegalStateException("Memory critical"), callback)
            return
        }

        // Files under 1024 bytes are treated as incomplete. For example, an 800-byte partial
        // download errors here instead of reaching the parser.
        if (!file.exists() || file.length() < 1024) {
            finishWithError(cacheKey, FileNotFoundException("File not found or incomplete"), callback)
            return
        }

        // Try to get from cache
        memoryCache.get(cacheKey)?.let { cached ->
            showLog("cachedEntity --> notifyCompletion")
            notifyCompletion(cacheKey, cached.entity, callback)
            return
        }

        showLog("cachedEntity == null")

        // Exceptions while opening or reading the file skip the retry in FileParseCallback and go
        // straight to finishWithError. Parse results arrive through ParseStreamCallback.
        executor.execute {
            try {
                FileInputStream(file).use { inputStream ->
                    parseSvgaStream(
                        inputStream, cacheKey, svgaImageView, svgaImageView.context,
                        FileParseCallback(callback, retryCount, cacheKey, svgaImageView, file)
                    )
                }
            } catch (e: Exception) {
                showLog("loadFromFile File load error: ${file.absolutePath} e:$e")
                finishWithError(cacheKey, e, callback)
            }
        }
    }

    private fun loadFromNetwork(
        context: Context,
        svgaImageView: SVGAImageView,
        url: String,
        cacheKey: String,
        callback: SVGALoaderCallback
    ) {
        if (isMemoryCritical(context)) {
            uiHandler.post { callback.onError(IllegalStateException("Memory critical")) }
            return
        }

        // Only the download uses the processed URL; the cache key and disk file name come from the
        // original string.
        val processedUrl = ImageLoader.replaceOssUrl(url)
        // The disk file is named after the cache key under cacheDir/svga_cache, so a later load of
        // the same URL skips the download while the file is larger than 1024 bytes.
        val cacheDir = File(context.cacheDir, "svga_cache").apply { mkdirs() }
        val destFile = File(cacheDir, "$cacheKey.svga")


        // Try to get from cache
        memoryCache.get(cacheKey)?.let { cached ->
            val entity = cached.entity
            uiHandler.post {
                callback.onLoaded()
                callback.onParsed(entity.frames)
            }
            playAnimation(svgaImageView, entity, callback)
            return
        }

        showLog("cachedEntity == null")

        // Register this view so download completion can notify it directly.
        addActiveRequest(cacheKey, svgaImageView, callback)
        if (!inFlightKeys.add(cacheKey)) {
            showLog("Join in-flight network SVGA request: $cacheKey")
            return
        }

        // onLoaded is posted here only for a disk hit; the download branch reports onProgress, and
        // DownloadSuccess continues into loadFromFile while holding the slot.
        if (!destFile.exists() || destFile.length() <= 1024) {
            downloadAndCacheSvga(
                processedUrl,
                destFile,
                SingleFlightCallback(callback, cacheKey),
                DownloadSuccess(callback, svgaImageView, destFile, cacheKey)
            )
        } else {
            uiHandler.post { callback.onLoaded() }
            loadFromFile(svgaImageView, destFile, callback, cacheKey, inFlightClaimed = true)
        }
    }

    private class SafeCallback(
        private val key: String,
        private val callback: SVGALoaderCallback
    ) : SVGACallback {
        /**
         * SafeCallback: onFinished decrements the animation counter to pair with the increment in
         * playAnimation, while onPause reports only a cancel; the key appears only in log text.
         */
        override fun onStep(frame: Int, percentage: Double) = callback.onStep(frame, percentage)
        override fun onFinished() {
            showLog("Animation ended for key: $key")
            releaseAnimationCounter()
            callback.onAnimationEnd()
        }
        override fun onPause() {
            showLog("Animation Cancel for key: $key")
            callback.onAnimationCancel()
        }
        override fun onRepeat() {
            callback.onAnimationRepeat()
        }
    }

    private class LoadLifecycleObserver(
        private val viewRef: WeakReference<SVGAImageView>
    ) : DefaultLifecycleObserver {
        /**
         * Captured once. If the view is already gone at construction, identityHashCode(null) gives
         * 0.
         */
        private val hash = System.identityHashCode(viewRef.get())

        override fun equals(other: Any?): Boolean {
            val view = viewRef.get()
            // Equal to itself, or to another observer that refers to the same live view; once the
            // view is collected, only the same instance matches.
            return this === other || (view != null && other is LoadLifecycleObserver && other.viewRef.get() === view)
        }

        override fun hashCode(): Int = hash

        override fun onDestroy(owner: LifecycleOwner) {
            // Stops the view and clears its context's requests and cache keys; the observer
            // removes itself even when the view was already collected.
            viewRef.get()?.let { view ->
                stopAnimation(view)
                clearForContext(view.context)
            }
            owner.lifecycle.removeObserver(this)
        }
    }

    private class AttachListener(
        private val view: SVGAImageView,
        private val entity: SVGAVideoEntity,
        private val callback: SVGALoaderCallback
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removing itself first makes this fire once, on the first attach. The drawable
            // install and start are then posted rather than run inside the attach dispatch.
            v.removeOnAttachStateChangeListener(this)
            uiHandler.post {
                view.setImageDrawable(SVGADrawable(entity))
                callback.onAnimationStart()
                view.startAnimation()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    private class AssetParseCallback(
        private val callback: SVGALoaderCallback,
        private val assetPath: String,
        private val cacheKey: String
    ) : SVGALoaderCallback by callback {
        /**
         * AssetParseCallback forwards every call to the wrapped callback except onError, which
         * goes through finishWithError to free the slot; assets get no retry.
         */
        override fun onError(throwable: Throwable) {
            showLog("SVGA asset parse failed: $assetPath e:$throwable")
            finishWithError(cacheKey, throwable, callback)
        }
    }

    private class FileParseCallback(
        private val callback: SVGALoaderCallback,
        private val retryCount: Int,
        private val cacheKey: String,
        private val svgaImageView: SVGAImageView,
        private val file: File
    ) : SVGALoaderCallback by callback {
        /**
         * load gives a retryCount of 1. A first parse failure schedules one more attempt after 500
         * ms with retryCount 0, and if that attempt also fails, finishWithError ends the request.
         */
        override fun onError(throwable: Throwable) {
            if (retryCount < 1) {
                showLog("SVGA file parse failed: ${file.absolutePath} e:$throwable")
                finishWithError(cacheKey, throwable, callback)
            } else {
                uiHandler.postDelayed({
                    loadFromFile(svgaImageView, file, callback, cacheKey, retryCount - 1, inFlightClaimed = true)
                }, 500)
            }
        }
    }

    internal fun finishWithError(key: String, error: Throwable, fallbackCallback: SVGALoaderCallback? = null) {
        // The slot is released at once on the calling thread, while the request list is drained
        // later on the main thread.
        inFlightKeys.remove(key)
        uiHandler.post {
            val requests = activeRequests.remove(key)
            // If no list is registered, the fallback callback, when given, gets the error instead.
            // Registered requests whose callback was collected get nothing.
            if (requests.isNullOrEmpty()) {
                fallbackCallback?.onError(error)
                return@post
            }
            requests.forEach { (_, callbackRef) ->
                callbackRef.get()?.onError(error)
            }
        }
    }

    private fun handleParserOutOfMemory(error: OutOfMemoryError) {
        // Runs on the parser thread. It fails every key in flight with the same error, not just
        // the one being parsed, and passes no fallback, so only registered requests are told.
        cachedSystemMemoryCritical = true
        try {
            clearMemoryCache()
        } catch (_: Throwable) {
            // Best-effort recovery must not create another failure path.
        }
        // Snapshot first, because finishWithError removes keys from the set during the loop.
        val pendingKeys = inFlightKeys.toList()
        pendingKeys.forEach { key ->
            finishWithError(key, error)
        }
        showLog("SVGA parser OOM recovered; failed ${pendingKeys.size} in-flight request(s)")
    }

    private class DownloadSuccess(
        private val callback: SVGALoaderCallback,
        private val svgaImageView: SVGAImageView,
        private val destFile: File,
        private val cacheKey: String
    ) : () -> Unit {
        override fun invoke() {
            // Runs on the executor thread that finished the download, and submits the file read
            // back to the same executor.
            loadFromFile(svgaImageView, destFile, callback, cacheKey, inFlightClaimed = true)
        }
    }

    private class SingleFlightCallback(
        private val callback: SVGALoaderCallback,
        private val cacheKey: String
    ) : SVGALoaderCallback by callback {
        override fun onError(throwable: Throwable) {
            // Routes download failures through finishWithError, so the slot claimed by
            // loadFromNetwork is released and every joiner is told.
            finishWithError(cacheKey, throwable, callback)
        }
    }

    private class ViewRequestFilter(
        private val view: SVGAImageView
    ) : (Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>) -> Boolean {
        override fun invoke(request: Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>): Boolean {
            val pairView = request.first.get()
            // Matches this view's entries plus any whose view or callback was collected, so one
            // removal also prunes stale entries.
            return pairView == view || pairView == null || request.second.get() == null
        }
    }

    private class ContextRequestFilter(
        private val context: Context
    ) : (Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>) -> Boolean {
        override fun invoke(request: Pair<WeakReference<SVGAImageView>, WeakReference<SVGALoaderCallback>>): Boolean {
            // Matches requests whose view's context is this exact context, plus those with a
            // collected callback. A request whose view was collected but whose callback lives is
            // kept.
            return request.first.get()?.context === context || request.second.get() == null
        }
    }

    /**
     * Bypasses the cache, single-flight tracking and SafeCallback. The launched coroutine only
     * submits the work to the executor, and a failed request logs and calls the completion's
     * onError, which also only logs.
     */
    fun loadWithDynamicContent(
        context: Context,
        svgaUrl: String,
        imageView: SVGAImageView,
        imageMap: Map<String, String>?,  // key -> image url
        textMap: Map<String, String>?,   // key -> text content
        textColor: Int? = Color.BLACK,
        textSizeSp: Float? = 14f
    ) {
        // A separate parser instance, so this path does not touch svgaParser and does not depend
        // on init.
        val parser = SVGAParser(context.applicationContext)
        // Holds the context weakly; DynamicContentCompletion skips everything when it has been
        // collected.
        val imageViewRef = WeakReference(context)
        val callback = DynamicContentCompletion(imageMap, textMap, textColor, textSizeSp, imageView, imageViewRef)

        applicationScope.launch {
            executor.execute {
                runCatching {
                    parser.decodeFromInputStream(
                        URL(ImageLoader.replaceOssUrl(svgaUrl)).openConnection().apply {
                            connectTimeout = 15000
                            readTimeout = 30000
                        }.getInputStream(),
                        svgaUrl.hashCode().toString(),
                        callback,
                        true
                    )
                }.onFailure { e ->
                    uiHandler.post { callback.onError() }
                    showLog("\u274c SVGA load failed: ${e.message}")
                }
            }
        }
    }

    private class DynamicContentCompletion(
        private val imageMap: Map<String, String>?,
        private val textMap: Map<String, String>?,
        private val textColor: Int?,
        private val textSizeSp: Float?,
        private val imageView: SVGAImageView,
        private val imageViewRef: WeakReference<Context>
    ) : SVGAParser.ParseCompletion {
        override fun onError() {
            showLog("SVGA parse error")
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (imageViewRef.get() == null) return
            val dynamicEntity = SVGADynamicEntity()
            imageMap?.forEach { (key, url) ->
                dynamicEntity.setDynamicImage(url, key)
            }
            // Text is applied only when the map, color and size are all non-null, so passing a
            // null textColor drops every text entry. Each layout wraps at 300 px.
            if (textMap != null && textColor != null && textSizeSp != null) {
                textMap.forEach { (key, value) ->
                    val staticLayout = buildStaticLayout(value, textSizeSp, textColor, widthPx = 300)
                    dynamicEntity.setDynamicText(staticLayout, key)
                    showLog("\u2705 Added text for  \u2192 $key")
                }
            }
            showLog("\u2705 Starting animation")
            // The video item, drawable and start are applied on the main thread, as the view
            // requires.
            uiHandler.post {
                imageView.setVideoItem(videoItem, dynamicEntity)
                imageView.setImageDrawable(SVGADrawable(videoItem, dynamicEntity))
                imageView.startAnimation()
            }
        }
    }

    fun buildStaticLayout(
        text: String,
        textSizeSp: Float = 14f,
        textColor: Int = Color.BLACK,
        widthPx: Int = 300
    ): StaticLayout {
        // The sp size is converted with the system display metrics rather than the app's
        // resources. For example, 14 sp at density 3 with font scale 1 becomes 42 px.
        val paint = TextPaint().apply {
            isAntiAlias = true
            color = textColor
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                Resources.getSystem().displayMetrics
            )
        }

        // Builder on API 23 and later; earlier versions use the deprecated constructor with
        // spacing multiplier 1 and no extra spacing. Lines are centred and wrap at widthPx.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, paint, widthPx)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(text, paint, widthPx, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    internal fun associateContextWithKey(context: Context, key: String) {
        // Records that the entity under key belongs to this context, so trimming will not recycle
        // it and clearForContext can remove it.
        val contextKey = WeakContextKey(context)
        val set = contextEntityMap.getOrPut(contextKey) { ConcurrentHashMap.newKeySet() }
        set += key
    }

    private fun addActiveRequest(key: String, svgaImageView: SVGAImageView, callback: SVGALoaderCallback) {
        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so racing callers end up with one
        // list. The list itself is guarded by its own monitor.
        val requests = activeRequests.getOrPut(key) { mutableListOf() }
        synchronized(requests) {
            requests.removeAll { (viewRef, callbackRef) ->
                val view = viewRef.get()
                // Dropping the same view's earlier entry keeps at most one entry per view per key,
                // and the newest callback wins.
                view == null || view == svgaImageView || callbackRef.get() == null
            }
            requests += WeakReference(svgaImageView) to WeakReference(callback)
        }
    }

    internal fun removeActiveRequest(key: String, svgaImageView: SVGAImageView) {
        // Posted so it runs on the main thread like the drain in notifyCompletion; a list left
        // empty is removed from the map.
        uiHandler.post {
            activeRequests[key]?.let { requests -> synchronized(requests) { requests.removeAll(ViewRequestFilter(svgaImageView)) } }
            if (activeRequests[key]?.isEmpty() == true) {
                activeRequests.remove(key)
            }
        }
    }

    internal fun notifyCompletion(key: String, entity: SVGAVideoEntity, callback: SVGALoaderCallback) {
        showLog("Notifying completion for key: $key")
        inFlightKeys.remove(key)
        uiHandler.post {
            // The whole list is taken at once, and a collected request callback falls back to the
            // one passed in. For example, if views A and B wait on key 123 and B has been
            // re-tagged 456, only A plays.
            activeRequests.remove(key)?.forEach { (viewRef, callbackRef) ->
                val svgaImageView = viewRef.get()
                val requestCallback = callbackRef.get() ?: callback
                showLog("\u2192 imageView.tag=${svgaImageView?.tag}, expect=$key")
                if (svgaImageView != null && svgaImageView.tag == key) {
                    playAnimation(svgaImageView, entity, requestCallback)
                }
            }
        }
    }

    private fun playAnimation(svgaImageView: SVGAImageView, entity: SVGAVideoEntity, callback: SVGALoaderCallback) {
        val context = svgaImageView.context
        // Checked again here because memory can turn critical between parsing and playback.
        if (isMemoryCritical(context)) {
            uiHandler.post { callback.onError(IllegalStateException("Memory critical")) }
            return
        }

        uiHandler.post {
            try {
                // A null tag means releaseView ran, so the view is skipped. The counter is
                // incremented even when the start waits for attach.
                if (svgaImageView.tag != null) {
                    activeAnimations.incrementAndGet()
                    svgaImageView.setImageDrawable(null)

                    if (!svgaImageView.isAttachedToWindow) {
                        svgaImageView.addOnAttachStateChangeListener(AttachListener(svgaImageView, entity, callback))
                    } else {
                        svgaImageView.setImageDrawable(SVGADrawable(entity))
                        callback.onAnimationStart()
                        svgaImageView.startAnimation()
                    }
                }
            } catch (e: Exception) {
                showLog("Animation play failed e:$e")
                uiHandler.post { callback.onError(e) }
            } catch (e: OutOfMemoryError) {
                showLog("OOM during animation playback")
                uiHandler.post { callback.onError(e) }
                // The cache is cleared after the error is queued, so dropped entities no longer
                // compete with the failed allocation.
                clearMemoryCache()
            }
        }
    }

    fun putInMemoryCache(key: String, entity: SVGAVideoEntity) {
        // The weight is bitmap bytes divided by 1024, with a minimum of 1. For example, 3,145,728
        // bytes of bitmaps weigh 3,072 KB. Replacing an existing key reports evicted=false, so the
        // old entity is not recycled.
        val size = maxOf(1, calculateVideoEntitySize(entity) / 1024) // Ensure minimum 1KB
        memoryCache.put(key, CachedEntity(entity, size))
    }

    // ==================== BITMAP PROCESSING ====================

    @SuppressLint("ObsoleteSdkInt")
    internal fun optimizeBitmapSizes(entity: SVGAVideoEntity, context: Context) {
        // Uses reflection to replace the entity's oversized bitmaps with downsampled RGB_565
        // copies, re-decoded from a JPEG at 70 quality. It returns quietly if the field is missing
        // or memory is critical.
        if (isMemoryCritical(context)) {
            showLog("Memory critical, skipping bitmap optimization")
            return
        }

        try {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            val maxWidth = displayMetrics.widthPixels
            val maxHeight = displayMetrics.heightPixels
            // Requires a field named imageMap declared exactly as HashMap; any other declared type
            // makes the method log and return.
            val imageMapField = entity.javaClass.declaredFields.find {
                it.name == "imageMap" && it.type == HashMap::class.java
            }
            if (imageMapField == null) {
                showLog("imageMap field not found in SVGAVideoEntity")
                return
            }

            imageMapField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val imageMap = imageMapField.get(entity) as? HashMap<String, Bitmap> ?: return

            val bitmapPairs = imageMap.entries
            // Assigning to an existing key is not a structural change, so replacing values inside
            // this loop does not throw ConcurrentModificationException.
            for ((key, originalBitmap) in bitmapPairs) {
                if (isMemoryCritical(context)) {
                    showLog("Memory critical during optimization, aborting")
                    // A critical reading skips only the current bitmap; the check runs again for
                    // the next one.
                    continue
                }
                if (originalBitmap.isRecycled) {
                    showLog("Bitmap already recycled: $key")
                    continue
                }

                val reduceMemory = isLowRamDevice()
                // On low-RAM devices every bitmap is re-encoded against half the screen size.
                // Otherwise only bitmaps wider or taller than the screen are processed.
                if (reduceMemory || originalBitmap.width > maxWidth || originalBitmap.height > maxHeight) {
                    try {
                        val inSampleSize = calculateInSampleSize(
                            originalBitmap.width,
                            originalBitmap.height,
                            if (reduceMemory) maxWidth / 2 else maxWidth,
                            if (reduceMemory) maxHeight / 2 else maxHeight
                        )
                        val options = BitmapFactory.Options().apply {
                            this.inSampleSize = inSampleSize
                            // RGB_565 stores 2 bytes per pixel, against 4 for ARGB_8888; inMutable
                            // makes the decoded bitmap writable.
                            inPreferredConfig = Bitmap.Config.RGB_565
                            inMutable = true
                        }

                        // A failed compress yields an empty array, decodeByteArray then returns
                        // null, and the original stays in the map.
                        val byteArray = bitmapToByteArray(originalBitmap)
                        val resizedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)

                        if (resizedBitmap != null) {
                            // The original is recycled only after its replacement is in the map.
                            imageMap[key] = resizedBitmap
                            // Recycle the original once it has been replaced
                            if (!originalBitmap.isRecycled) {
                                originalBitmap.recycle()
                            }
                            showLog("Bitmap optimized: ${resizedBitmap.width}x${resizedBitmap.height}")
                        }
                    } catch (e: Exception) {
                        showLog("Bitmap optimization error: ${e.message}")
                    } catch (e: OutOfMemoryError) {
                        showLog("OOM during bitmap optimization")
                        clearMemoryCache()
                    }
                }
            }
        } catch (e: Exception) {
            showLog("Bitmap optimization process failed e:$e")
        }
    }

    // ==================== UTILITY METHODS ====================

    private fun isLowRamDevice(): Boolean = cachedLowRamDevice

    private fun isMemoryCritical(context: Context): Boolean {
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        // Critical when heap headroom falls below a tenth of the maximum heap. For example, with a
        // 512 MiB maximum and 470 MiB used, 42 MiB is left, which is under 51.2 MiB.
        val jvmCritical = (runtime.maxMemory() - used) < (runtime.maxMemory() / 10)
        return cachedSystemMemoryCritical || jvmCritical
    }

    private fun isAssetFile(context: Context, fileName: String): Boolean {
        return try {
            val assetName = fileName.removePrefix("assets/")
            // Probes by opening and closing the asset, and any IOException means the source is not
            // an asset; loadFromAssets opens it again to read it.
            context.assets.open(assetName).close()
            true
        } catch (_: IOException) {
            false
        }
    }

    private fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        return try {
            ByteArrayOutputStream().use { outputStream ->
                @Suppress("DEPRECATION")
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
                outputStream.toByteArray()
            }
        } catch (e: Exception) {
            showLog("Bitmap to byte array conversion failed e:$e")
            ByteArray(0)
        }
    }

    private fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        // Doubles while both halves, divided by the factor, still meet the target, so the result
        // is a power of two. For example, 4000x3000 against 540x1200 gives halves 2000x1500:
        // factor 2 passes, and at factor 2 the height check 750 >= 1200 fails, so the result stays
        // 2.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    internal fun calculateMaxCacheSize(): Int {
        val maxMemory = Runtime.getRuntime().maxMemory() / 1024
        // Heaps of 256 MiB or less get a sixteenth, others an eighth. For example, 262,144 KB
        // gives a 16,384 KB cap.
        val cacheSize = if (maxMemory <= 256 * 1024) maxMemory / 16 else maxMemory / 8
        return cacheSize.toInt()
    }

    fun stopAnimation(svgaImageView: SVGAImageView?) {
        if (svgaImageView == null) return
        showLog("Stopping animation for view: ${svgaImageView.hashCode()}")

        // Both the stop and the counter decrement run on the main thread, after any playAnimation
        // block already queued.
        uiHandler.post {
            try {
                svgaImageView.stopAnimation()
                activeAnimations.decrementAndGet()
                showLog("Animation manually stopped for view: ${svgaImageView.hashCode()}")
            } catch (e: Exception) {
                showLog("Error stopping animation e:$e")
            }
        }
    }

    private fun calculateVideoEntitySize(entity: SVGAVideoEntity): Int {
        return try {
            // Sums allocationByteCount over the bitmaps in imageMap. A missing field or a
            // reflection error gives 0, which putInMemoryCache raises to 1 KB.
            val field = entity.javaClass.declaredFields.find { it.name == "imageMap" && it.type == HashMap::class.java }
            field?.isAccessible = true
            val imageMap = field?.get(entity) as? HashMap<*, *>
            imageMap?.values?.sumOf { (it as? Bitmap)?.allocationByteCount ?: 0 } ?: 0
        } catch (e: Exception) {
            showLog("Error calculating video entity size e:$e")
            0
        }
    }

    // ==================== LOGGING & DEBUGGING ====================

    internal fun showLog(logStr: String) {
    }

    /**
     * Besides logging, it refreshes cachedLowRamDevice and recomputes the critical flag. For
     * example, 500 MB available of 4096 MB total is under the 614.4 MB mark (15 %), so it stays
     * critical. Its cache-size read creates memoryCache if it does not exist yet.
     */
    internal fun logMemoryUsage() {
        try {
            val runtime = Runtime.getRuntime()
            val usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1048576
            val maxMemory = runtime.maxMemory() / 1048576

            // Try to get system memory info
            val activityManager = appContext?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            var memInfoStr = "Memory info unavailable"
            if (activityManager != null) {
                val memInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)
                cachedLowRamDevice = activityManager.isLowRamDevice
                cachedSystemMemoryCritical = memInfo.lowMemory || (
                    memInfo.totalMem > 0 && memInfo.availMem < memInfo.totalMem * 0.15
                )

                val availMem = memInfo.availMem / 1048576
                val totalMem = memInfo.totalMem / 1048576
                memInfoStr = "Avail: ${availMem}MB, Total: ${totalMem}MB, Low: ${memInfo.lowMemory}"
            }

            showLog("Memory Usage: Used=$usedMemory/$maxMemory MB, $memInfoStr, " +
                    "CacheSize=${memoryCache.size()}/${memoryCache.maxSize()} KB, " +
                    "ActiveAnimations=${activeAnimations.get()}, " +
                    "ContextEntities=${contextEntityMap.size}")
        } catch (e: Exception) {
            showLog("Error logging memory usage e:$e")
        }
    }

    // ==================== CLEANUP METHODS ====================

    fun clearMemoryCache() {
        // evictAll reports each entry as evicted, so every cached entity that no context still
        // holds is recycled through entryRemoved.
        memoryCache.evictAll()
        showLog("Cleared memory cache and triggered GC")
    }

    fun clearForContext(context: Context) {
        showLog("Clearing resources for context: ${context.javaClass.simpleName}")
        // Requests are dropped first, then the context's keys are removed from the cache. remove()
        // reports evicted=false, so those entities are dropped but not recycled.
        clearActiveRequestsForContext(context)
        clearContextCacheItems(context)
    }

    private fun clearActiveRequestsForContext(context: Context) {
        // Iterates over a copy of the key set, and removes any list left empty.
        ArrayList(activeRequests.keys).forEach { key ->
            activeRequests[key]?.let { requests -> synchronized(requests) { requests.removeAll(ContextRequestFilter(context)) } }
            if (activeRequests[key]?.isEmpty() == true) {
                activeRequests.remove(key)
            }
        }
    }

    private fun clearContextCacheItems(context: Context) {
        // Lookup relies on WeakContextKey's identity hash and identity equality matching the key
        // stored by associateContextWithKey.
        val contextKey = WeakContextKey(context)
        val associatedKeys = contextEntityMap.remove(contextKey) ?: emptySet()
        associatedKeys.forEach { key ->
            memoryCache.remove(key)
            showLog("Removed context-related cache item: $key")
        }
        showLog("Cleared ${associatedKeys.size} context-related cache items")
    }

    fun releaseView(svgaImageView: SVGAImageView?) {
        if (svgaImageView == null) return
        try {
            // Clearing the tag also makes any pending playAnimation or notifyCompletion for this
            // view skip it. Neither activeRequests nor the animation counter is touched.
            svgaImageView.stopAnimation()
            svgaImageView.setVideoItem(null)
            svgaImageView.setImageDrawable(null)
            svgaImageView.setCallback(null)
            svgaImageView.tag = null
            svgaImageView.clearAnimation()
        } catch (e: Exception) {
            showLog("Error releasing SVGAImageView e:$e")
        }
    }

    fun stopMemoryMonitor() {
        // Cancelling is not permanent; the next onActivityResumed launches a new monitor.
        memoryMonitorJob?.cancel()
    }

    private fun releaseAnimationCounter() {
        // Clamps at zero. For example, if the counter is 0 when onFinished arrives, it drops to -1
        // and is reset to 0.
        val currentValue = activeAnimations.decrementAndGet()
        if (currentValue < 0) {
            activeAnimations.set(0) // Reset to 0 if count is incorrect
        }
    }

    // ==================== ERROR HANDLING ====================

    private fun tryAlternativeParsing(inputData: ByteArray, key: String, svgaImageView: SVGAImageView, context: Context, callback: SVGALoaderCallback) {
        // Create temporary file and parse
        try {
            // Writes the bytes to a temp file and parses it. If the key looks like a path, it also
            // parses that file, so both attempts can report to the same callback; the view's
            // request is removed afterwards in every case.
            val tempFile = createTempFile(key, inputData)
            parseFromFile(tempFile, key, context, callback)
        } catch (e: Exception) {
            showLog("Temporary file parsing failed: $key e:$e")
            uiHandler.post { callback.onError(e) }
        }

        // Try file parsing
        if (key.startsWith("file://") || key.contains(File.separator)) {
            try {
                val file = File(key)
                if (file.exists()) {
                    parseFromFile(file, key, context, callback)
                }
            } catch (e: Exception) {
                showLog("File-based parsing failed: $key e:$e")
                uiHandler.post { callback.onError(e) }
            }
        }

        removeActiveRequest(key, svgaImageView)
    }

    private fun parseFromFile(file: File, key: String, context: Context, callback: SVGALoaderCallback) {
        try {
            // Use reflection to call the method that takes file path
            val method = svgaParser.javaClass.getDeclaredMethod(
                "decodeFromSVGAFileCacheKey",
                String::class.java,
                SVGAParser.ParseCompletion::class.java,
                SVGAParser.PlayCallback::class.java,
                String::class.java
            )
            method.invoke(svgaParser, file.absolutePath, ParseFileCallback(context, key, callback), null, key)
        } catch (e: Exception) {
            showLog("Reflection-based file parsing failed: $key e:$e")
            uiHandler.post { callback.onError(e) }
        }
    }

    private class ParseFileCallback(
        private val context: Context,
        private val key: String,
        private val callback: SVGALoaderCallback
    ) : SVGAParser.ParseCompletion {
        override fun onError() {
            uiHandler.post { callback.onError(IllegalStateException("SVGA parse returned null")) }
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            // Caches, associates and downsamples on the executor, then posts onParsed. Nothing is
            // played here and no in-flight slot is released.
            executor.execute {
                putInMemoryCache(key, videoItem)
                associateContextWithKey(context, key)
                optimizeBitmapSizes(videoItem, context)
            }
            uiHandler.post { callback.onParsed(videoItem.frames) }
        }
    }

    private fun parseSvgaStream(inputStream: InputStream, key: String, svgaImageView: SVGAImageView, context: Context, callback: SVGALoaderCallback) {
        // Runs on the caller's thread. Early failures call onError directly, and for the wrapper
        // callbacks that goes through finishWithError.
        if (isMemoryCritical(context)) {
            clearMemoryCache()
            callback.onError(IllegalStateException("Memory critical"))
            return
        }
        // Shared with ParseStreamCallback, so only the first of onComplete or onError acts for
        // this parse.
        val parseSuccess = AtomicBoolean(false)
        try {
            // Reads the whole stream into memory first, so the caller can close its stream as soon
            // as this method returns.
            val inputData = inputStream.readBytes()
            if (inputData.isEmpty()) {
                callback.onError(IOException("Empty data"))
                return
            }
            val byteArrayInputStream = ByteArrayInputStream(inputData)

            val parseCompletion = ParseStreamCallback(parseSuccess, context, key, callback, svgaImageView)
            svgaParser.decodeFromInputStream(
                byteArrayInputStream,
                key,
                parseCompletion,
                true
            )
        } catch (e: Exception) {
            showLog("Exception during parsing: $key e:$e")
            callback.onError(e)
        }
    }

    private class ParseStreamCallback(
        private val parseSuccess: AtomicBoolean,
        private val context: Context,
        private val key: String,
        private val callback: SVGALoaderCallback,
        private val svgaImageView: SVGAImageView
    ) : SVGAParser.ParseCompletion {
        /**
         * callback is the wrapper passed to parseSvgaStream, so a posted error still reaches
         * finishWithError and releases the slot.
         */
        override fun onError() {
            if (parseSuccess.compareAndSet(false, true)) {
                uiHandler.post { callback.onError(IllegalStateException("SVGA parse returned null")) }
            }
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (parseSuccess.compareAndSet(false, true)) {
                // The cache write runs on the executor while notifyCompletion plays the views, so
                // the entity may reach the cache after playback has started.
                executor.execute {
                    putInMemoryCache(key, videoItem)
                    associateContextWithKey(context, key)
                }
                uiHandler.post { callback.onParsed(videoItem.frames) }
                notifyCompletion(key, videoItem, callback)
            }
        }
    }

    private fun createTempFile(key: String, data: ByteArray): File {
        // Created in the default temp directory; the name prefix is the hash of the key.
        val tempFile = File.createTempFile("svga_temp_${key.hashCode()}", ".svga")
        FileOutputStream(tempFile).use { fos ->
            fos.write(data)
        }
        return tempFile
    }

    fun resizeBitmapIfNeeded(bitmap: Bitmap, maxSize: Int = 300): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // Returns the same instance when it already fits. Otherwise it scales by the smaller
        // ratio, so for example 1200x600 with maxSize 300 uses scale 0.25 and gives 300x150,
        // leaving the original untouched.
        if (width <= maxSize && height <= maxSize) return bitmap

        val scale = Math.min(
            maxSize.toFloat() / width,
            maxSize.toFloat() / height
        )

        val newWidth = (width * scale).toInt()
        val newHeight = (height * scale).toInt()

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    private fun downloadAndCacheSvga(
        url: String,
        destFile: File,
        callback: SVGALoaderCallback,
        onSuccess: () -> Unit
    ) {
        executor.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 15000
                connection.readTimeout = 30000

                // contentLength is -1 when the server sends no length, and that value is passed as
                // total to onProgress.
                val total = connection.contentLength.toLong()
                var downloaded = 0L

                // Any final status other than 200, such as 206 or 304, is reported as an error
                // without reading the body.
                if (connection.responseCode != 200) {
                    val responseCode = connection.responseCode
                    uiHandler.post { callback.onError(IOException("HTTP $responseCode")) }
                    connection.errorStream?.close()
                    connection.disconnect()
                    return@execute
                }

                connection.inputStream.use { input ->
                    destFile.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var read: Int
                        // Writes 8 KB chunks straight into the cache file and posts a progress
                        // update for each chunk.
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                            downloaded += read
                            uiHandler.post {
                                callback.onProgress(downloaded, total)
                            }
                        }
                        output.flush()
                    }
                }

                // Uses the same 1024-byte minimum that loadFromFile applies, so a file accepted
                // here passes that check.
                if (destFile.length() >= 1024) {
                    onSuccess()
                } else {
                    uiHandler.post { callback.onError(IOException("Downloaded file too small")) }
                }
            } catch (e: Exception) {
                // Any exception deletes the partial file, so the next load downloads again instead
                // of parsing a truncated file.
                destFile.delete()
                uiHandler.post { callback.onError(e) }
            }
        }
    }
}
