/*
 * Fetches a hall game list on a background thread and hosts one game web page at a time inside a
 * host-supplied ViewGroup, forwarding host state to the page's JavaScript through a native bridge.
 * Public calls funnel through runOnMain, so state changes happen on the main thread; the io
 * executor only runs the HTTP fetch and posts its result back. Two counters discard stale work:
 * initGeneration drops game-list results from superseded init or refresh calls, and pageGeneration
 * turns callbacks from a replaced page into no-ops. Messages to the page wait in a queue until
 * both the config-delivered and game-ready signals arrive; then sound status goes first and the
 * queue flushes in order. A host calls init and waits for onReady, then calls setContainerView and
 * setConfig before openGame.
 */
package com.torsalix.quleban

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.torsalix.quleban.internal.HallApiClient
import com.torsalix.quleban.internal.NativeGameAudioPlayer
import org.json.JSONObject
import java.util.ArrayDeque
import java.util.concurrent.Executors

object QulebanSdk {
    const val VERSION = "0.1.0"

    /**
     * runOnMain posts here when it is called off the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single daemon thread, so game-list fetches run one at a time in submission order and do
     * not keep the process alive.
     */
    private val io = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "quleban-sdk-io").apply { isDaemon = true }
    }

    /**
     * Set to true only by a successful fetch whose generation still matches.
     */
    @Volatile private var initialized = false
    @Volatile private var games: List<QulebanGame> = emptyList()
    private var loginType: String? = null
    private var secretKey: String? = null
    private var hallBaseUrl: String? = null

    @Volatile private var listener: QulebanListener? = null
    private var audioHandler: QulebanGameAudioHandler? = null
    private var container: ViewGroup? = null
    private var webContainer: QulebanWebContainer? = null
    private var bridge: QulebanNativeBridge? = null

    @Volatile private var config: QulebanConfig? = null
    @Volatile private var gameSafeArea: QulebanSafeArea? = null
    /**
     * Kept at 0 or 1 by setSoundStatus; destroy restores the default of 1.
     */
    @Volatile private var seStatus: Int = 1
    @Volatile private var bgmStatus: Int = 1
    /**
     * Both flags must be true before sendGameMessage calls JavaScript directly; closePage resets
     * them for each new page.
     */
    private var configDelivered = false
    private var gameReady = false
    private var nativeAudio: NativeGameAudioPlayer? = null
    /**
     * Bumped by init, refreshGameList and destroy; a fetch result is applied only if its captured
     * value still equals this.
     */
    private var initGeneration = 0L
    /**
     * Bumped by every closePage; volatile because bridge lambdas compare against it.
     */
    @Volatile private var pageGeneration = 0L
    /**
     * FIFO of (JavaScript function name, JSON payload) pairs held until the page is ready.
     */
    private val pendingMessages = ArrayDeque<Pair<String, String>>()

    /**
     * Clears all session state before validating, so a failed init leaves no page open and no game
     * list. Because closePage clears inputs here, container, config and safe area must be set
     * again after init.
     */
    fun init(loginType: String, secretKey: String, env: QulebanEnv = QulebanEnv.PROD, baseUrl: String? = null) {
        runOnMain {
            // Bumping first means a fetch still in flight from an earlier init is discarded when
            // it returns.
            initGeneration += 1
            closePage(clearInputs = true)
            initialized = false
            games = emptyList()
            this.loginType = null
            this.secretKey = null
            hallBaseUrl = null

            val trimmedLoginType = loginType.trim()
            // Only loginType is trimmed; secretKey is rejected if blank but stored exactly as
            // given.
            if (trimmedLoginType.isBlank() || secretKey.isBlank()) {
                fail(1011, "LoginType/SecretKey required", fatal = true)
                return@runOnMain
            }
            // A non-blank explicit baseUrl wins over env.defaultBaseUrl, and trailing slashes are
            // stripped, e.g. a path ending "/api//" becomes "/api".
            val root = (baseUrl?.trim()?.takeIf { it.isNotEmpty() } ?: env.defaultBaseUrl).orEmpty()
                .trimEnd('/')
            val validBase = Uri.parse(root)
            // Accepts only http or https with a host and no user info, query or fragment, since
            // request paths are appended to this root.
            if (validBase.scheme !in listOf("http", "https") || validBase.host.isNullOrBlank() ||
                validBase.userInfo != null || validBase.query != null || validBase.fragment != null
            ) {
                fail(-1004, "valid hall baseUrl required for $env", fatal = true)
                return@runOnMain
            }
            this.loginType = trimmedLoginType
            this.secretKey = secretKey
            hallBaseUrl = root
            fetchGameList(initGeneration, trimmedLoginType, secretKey, root)
        }
    }

    /**
     * Clears only when the same instance is still registered, so an older owner cannot remove a
     * newer listener.
     */
    fun clearListener(listener: QulebanListener) {
        runOnMain {
            if (this.listener === listener) this.listener = null
        }
    }

    /**
     * Notifies the listener only if a page was open. Container and config are cleared either way.
     */
    fun closeGame(reason: String = "close") {
        runOnMain {
            val hadGame = webContainer != null
            closePage(clearInputs = true)
            if (hadGame) {
                listener?.onDestroyRequested()
                listener?.onGameClosed(reason)
            }
        }
    }

    fun currentConfig(): QulebanConfig? = config

    /**
     * Returns a copy, so callers cannot observe later replacement.
     */
    fun currentGameList(): List<QulebanGame> = games.toList()

    fun currentSeStatus(): Int = seStatus

    fun currentBgmStatus(): Int = bgmStatus

    fun destroy(reason: String = "destroy") {
        runOnMain {
            initGeneration += 1
            // Captured before listener is nulled, so onDestroyed still reaches the host that was
            // registered.
            val sink = listener
            val hadGame = webContainer != null
            closePage(clearInputs = true)
            initialized = false
            games = emptyList()
            loginType = null
            secretKey = null
            hallBaseUrl = null
            listener = null
            audioHandler = null
            seStatus = 1
            bgmStatus = 1
            if (hadGame) sink?.onDestroyRequested()
            sink?.onDestroyed(reason)
        }
    }

    fun isInitialized(): Boolean = initialized

    /**
     * Requires a completed init, a container and a debuggable host app before any URL checks.
     */
    fun openDebugGame(remoteH5Url: String) {
        runOnMain {
            if (!requireInitialized()) return@runOnMain
            val host = container
            if (host == null) {
                fail(-1002, "setContainerView before openDebugGame")
                return@runOnMain
            }
            val appInfo = host.context.applicationInfo
            val debuggable = (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            if (!debuggable) {
                fail(-1008, "openDebugGame requires a debuggable host app")
                return@runOnMain
            }

            val uri = Uri.parse(remoteH5Url.trim())
            val scheme = uri.scheme
            // A local asset must use the file scheme with no host, sit under /android_asset/ and
            // contain no ".." segment.
            val safeAssetPath = scheme == "file" && uri.host.isNullOrEmpty() &&
                uri.path?.startsWith("/android_asset/") == true &&
                uri.path?.split('/')?.contains("..") == false
            val safeRemoteUrl = scheme in listOf("http", "https") &&
                !uri.host.isNullOrBlank()
            if (!safeAssetPath && !safeRemoteUrl) {
                fail(-1004, "debug entry must be http(s) or an android_asset URL")
                return@runOnMain
            }
            val entry = uri.toString()
            // Debug pages use gameId 0 in the bridge identity.
            openEntry(0, entry, localAsset = safeAssetPath)
        }
    }

    fun openGame(gameId: Int) {
        runOnMain {
            if (!requireInitialized()) return@runOnMain
            val game = games.find { it.gameId == gameId }
            if (game == null) {
                fail(-1003, "gameId=$gameId not in initialized game list")
                return@runOnMain
            }

            val entryUri = Uri.parse(game.gameUrl.trim())
            if (entryUri.scheme !in listOf("http", "https") || entryUri.host.isNullOrBlank()) {
                fail(-1004, "game entry must be an http(s) URL")
                return@runOnMain
            }
            // Normalises the entry to an HTML file: "" gives "/index.html", "/g/" gives
            // "/g/index.html", "/g/v2" gives "/g/v2/index.html", and "/g/main.html" is unchanged.
            // A last segment with a dot, such as "v1.2", is also left as is.
            val path = entryUri.encodedPath.orEmpty()
            val lastSegment = path.substringAfterLast('/')
            val entryPath = when {
                path.isEmpty() -> "/index.html"
                path.endsWith('/') -> path + "index.html"
                !lastSegment.contains('.') -> "$path/index.html"
                else -> path
            }
            // Only the path is replaced; scheme, host and query are kept.
            val entry = entryUri.buildUpon().encodedPath(entryPath).build().toString()
            openEntry(gameId, entry, localAsset = false)
        }
    }

    fun paymentRequestUpdate(
        requestId: String,
        orderId: String,
        status: String,
        message: String = "",
    ) {
        // The bridge is read on the calling thread; if the page is replaced before the main thread
        // runs the block, the identity check drops the update.
        val activeBridge = bridge ?: return
        runOnMain {
            if (bridge === activeBridge) {
                activeBridge.paymentRequestUpdate(requestId, orderId, status, message)
            }
        }
    }

    fun refreshGameList() {
        runOnMain {
            val currentLogin = loginType
            val currentSecret = secretKey
            val currentBase = hallBaseUrl
            // Depends on credentials stored by a validated init, not on a successful fetch, so it
            // can retry after a fetch error.
            if (currentLogin == null || currentSecret == null || currentBase == null) {
                fail(-1001, "init first")
                return@runOnMain
            }
            // Until the new fetch succeeds, openGame fails through requireInitialized.
            initialized = false
            games = emptyList()
            initGeneration += 1
            fetchGameList(initGeneration, currentLogin, currentSecret, currentBase)
        }
    }

    fun setCaptain(userId: String) {
        runOnMain {
            val current = config
            if (current == null) {
                fail(-1007, "setConfig before setCaptain")
                return@runOnMain
            }
            val normalized = userId.trim()
            // Rejects ids over 256 characters or containing control characters (below 0x20 or
            // 0x7F).
            if (normalized.length > 256 || normalized.any { it.code < 0x20 || it.code == 0x7F }) {
                fail(1011, "invalid captain userId")
                return@runOnMain
            }
            // Config is updated first, so a page reading config through the bridge sees the new
            // captain.
            config = current.copy(captainUserId = normalized)
            gameActionUpdate(QulebanGameActionType.APP_ROLE_CHANGE, mapOf("captainUserId" to normalized))
        }
    }

    fun setConfig(config: QulebanConfig) {
        runOnMain {
            // Checked here and in setMicSeat, so config.micSeat stays within 0..9.
            if (config.micSeat !in 0..9) {
                fail(1011, "micSeat must be 0..9")
                return@runOnMain
            }
            this.config = config
        }
    }

    fun setContainerView(container: ViewGroup) {
        runOnMain { this.container = container }
    }

    fun setGameAudioHandler(handler: QulebanGameAudioHandler?) {
        runOnMain {
            val previous = audioHandler
            // Re-setting the same handler does nothing, so its audio is not stopped.
            if (previous === handler) return@runOnMain
            bridge?.invalidatePendingAudio()
            audioHandler = handler
            // Pending bridge audio is invalidated before the swap; the previous handler then gets
            // StopAll and any native player is closed.
            stopGameAudio(previous)
        }
    }

    /**
     * Silently ignored without a container or before it has a non-zero size, since the insets are
     * sent with its size.
     */
    fun setGameSafeArea(top: Int, bottom: Int, left: Int = 0, right: Int = 0) {
        runOnMain {
            if (top < 0 || bottom < 0 || left < 0 || right < 0) {
                fail(1011, "safe area insets must be non-negative")
                return@runOnMain
            }
            val host = container ?: return@runOnMain
            if (host.width <= 0 || host.height <= 0) return@runOnMain
            // Pixel values become density-independent units, e.g. a 96 px top inset at density 3.0
            // gives 32.0. The 0.1 floor keeps the divisor positive.
            val density = host.resources.displayMetrics.density.toDouble().coerceAtLeast(0.1)
            val next = QulebanSafeArea(
                top / density,
                bottom / density,
                left / density,
                right / density,
                host.width / density,
                host.height / density,
            )
            // An unchanged area is not pushed again.
            if (next == gameSafeArea) return@runOnMain
            gameSafeArea = next
            pushGameSafeArea()
        }
    }

    fun setListener(listener: QulebanListener?) {
        runOnMain { this.listener = listener }
    }

    fun setMicSeat(seat: Int) {
        runOnMain {
            val current = config
            if (current == null) {
                fail(-1007, "setConfig before setMicSeat")
                return@runOnMain
            }
            if (seat !in 0..9) {
                fail(1011, "micSeat must be 0..9")
                return@runOnMain
            }
            config = current.copy(micSeat = seat)
            // Built from the config before the copy: a positive seat sends optType 0 and that
            // seat, while seat 0 sends optType 1 and the previous seat, e.g. moving from 4 to 0
            // reports seat 4.
            gameActionUpdate(
                QulebanGameActionType.APP_SEAT_OPT,
                mapOf(
                    "seatType" to "",
                    "optType" to if (seat > 0) 0 else 1,
                    "seat" to if (seat > 0) seat else current.micSeat,
                    "userId" to current.userId,
                    "" to seat,
                ),
            )
        }
    }

    fun setSoundStatus(seStatus: Int, bgmStatus: Int) {
        runOnMain {
            // Any non-zero value maps to 1, e.g. 2 becomes 1.
            this.seStatus = if (seStatus == 0) 0 else 1
            this.bgmStatus = if (bgmStatus == 0) 0 else 1
            // When the page is not ready the values are only stored; flushMessages pushes them
            // later.
            if (configDelivered && gameReady) pushSound()
        }
    }

    /**
     * Null values become JSON null. The payload is built on the caller's thread, and
     * sendGameMessage then moves to the main thread.
     */
    fun gameActionUpdate(type: Int, params: Map<String, Any?> = emptyMap()) {
        val paramsJson = JSONObject()
        params.forEach { (key, value) -> paramsJson.put(key, value ?: JSONObject.NULL) }
        val payload = JSONObject()
            .put("type", type)
            .put("params", paramsJson)
            .toString()
        sendGameMessage("gameActionUpdate", payload)
    }

    fun serverCodeUpdate(userId: String, code: String) {
        runOnMain {
            val previous = config
            // With no config set, config stays null but the message is still sent. micSeat resets
            // to 0 when the user id changes.
            config = previous?.copy(
                userId = userId,
                code = code,
                micSeat = if (previous.userId == userId) previous.micSeat else 0,
            )
            sendGameMessage(
                "serverCodeUpdate",
                JSONObject().put("userId", userId).put("code", code).toString(),
            )
        }
    }

    fun soundUpdate(seStatus: Int, bgmStatus: Int) = setSoundStatus(seStatus, bgmStatus)

    fun walletUpdate(userId: String) {
        // Only the JSON is built here; delivery and queueing follow sendGameMessage.
        val payload = JSONObject().put("userId", userId).toString()
        sendGameMessage("walletUpdate", payload)
    }

    private fun requireInitialized(): Boolean {
        if (initialized) return true
        fail(-1001, "call init and wait onReady first")
        return false
    }

    /**
     * The blocking client call runs on io and its result is applied on main. A generation mismatch
     * means init, refresh or destroy ran meanwhile, so the result is dropped.
     */
    private fun fetchGameList(generation: Long, type: String, key: String, base: String) {
        io.execute {
            val result = HallApiClient(base).fetchGameList(type, key)
            runOnMain {
                if (generation != initGeneration) return@runOnMain
                result.error?.let {
                    initialized = false
                    games = emptyList()
                    listener?.onError(it)
                } ?: run {
                    // The listener receives a copy, so it cannot affect the stored list.
                    games = result.games.orEmpty().toList()
                    initialized = true
                    listener?.onReady(games.toList(), VERSION)
                }
            }
        }
    }

    /**
     * Errors reach only the current listener; with none registered they are dropped.
     */
    private fun fail(code: Int, message: String, fatal: Boolean = false) {
        listener?.onError(QulebanError(code, message, fatal))
    }

    private fun dispatchGameAudio(owner: QulebanGameAudioHandler, command: QulebanGameAudioCommand) {
        // Exceptions from the host handler are reported through fail instead of propagating into
        // bridge code.
        try {
            owner.onGameAudio(command)
        } catch (e: Exception) {
            fail(-1009, "APP game audio handler failed")
        }
    }

    /**
     * A host-set handler takes priority. Otherwise a native player is created lazily on the first
     * Play, so commands arriving before any Play are ignored.
     */
    private fun routeGameAudio(command: QulebanGameAudioCommand) {
        val explicit = audioHandler
        if (explicit != null) {
            dispatchGameAudio(explicit, command)
            return
        }
        if (nativeAudio == null && command is QulebanGameAudioCommand.Play) {
            // lateinit lets the failure callback compare this player with nativeAudio, so errors
            // from a closed or replaced player are ignored.
            lateinit var player: NativeGameAudioPlayer
            player = NativeGameAudioPlayer { audioId ->
                runOnMain {
                    if (nativeAudio === player) {
                        fail(-1009, "game audio playback failed: $audioId")
                    }
                }
            }
            nativeAudio = player
        }
        nativeAudio?.submit(command)
    }

    /**
     * Closes the native player and sends StopAll to the given handler, if any.
     */
    private fun stopGameAudio(owner: QulebanGameAudioHandler?) {
        nativeAudio?.close()
        nativeAudio = null
        owner?.let { dispatchGameAudio(it, QulebanGameAudioCommand.StopAll) }
    }

    private fun sendGameMessage(name: String, json: String) {
        runOnMain {
            // Without a bridge the message is dropped rather than queued, so nothing carries over
            // to a later page.
            val activeBridge = bridge ?: return@runOnMain
            if (!configDelivered || !gameReady) {
                pendingMessages.addLast(name to json)
                return@runOnMain
            }
            activeBridge.callJsFunction(name, json)
        }
    }

    private fun flushMessages() {
        if (!configDelivered || !gameReady) return
        // Sound status goes before queued messages, so the page has current settings first.
        pushSound()
        while (pendingMessages.isNotEmpty()) {
            val (name, json) = pendingMessages.removeFirst()
            bridge?.callJsFunction(name, json)
        }
    }

    /**
     * On the main thread the block runs at once, so state changes made from main are visible as
     * soon as the call returns.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    private fun openEntry(gameId: Int, entry: String, localAsset: Boolean) {
        val host = container
        val currentConfig = config
        if (host == null) {
            fail(-1002, "setContainerView before openGame")
            return
        }
        if (currentConfig == null) {
            fail(-1007, "setConfig before openGame")
            return
        }
        // Credentials missing means init never validated, so the call returns without an error.
        val currentLogin = loginType ?: return
        val currentSecret = secretKey ?: return
        val currentBase = hallBaseUrl ?: return
        // Rejects entries carrying the secret in raw or URL-encoded form.
        if (entry.contains(currentSecret) || entry.contains(Uri.encode(currentSecret))) {
            fail(-1004, "game entry must not contain SecretKey")
            return
        }
        // The language comes from the config as it is at open time.
        val finalEntry = appendGameUrlQuery(
            entry,
            language = currentConfig.language,
        )

        // Keeps container and config but bumps pageGeneration, so the value captured next belongs
        // only to this page.
        closePage(clearInputs = false)
        val expectedGeneration = pageGeneration
        // Callbacks from an older page are ignored once a newer page has been opened or closed.
        val active: () -> Boolean = { expectedGeneration == pageGeneration }
        // Identity is fixed for this page's lifetime.
        val identity = QulebanBridgeIdentity(
            loginType = currentLogin,
            secretKey = currentSecret,
            hallBaseUrl = currentBase,
            gameId = gameId,
        )
        // Each provider and callback returns null or does nothing once this page is stale.
        val newBridge = QulebanNativeBridge(
            configProvider = { if (active()) config else null },
            identityProvider = { if (active()) identity else null },
            safeAreaProvider = { if (active()) gameSafeArea?.toJson() else null },
            listenerProvider = { if (active()) listener else null },
            isActive = active,
            onDestroyFromJs = { if (active()) closeGame("") },
            onConfigDelivered = {
                if (active()) {
                    configDelivered = true
                    // The safe area goes before the queued messages are flushed.
                    pushGameSafeArea()
                    flushMessages()
                }
            },
            onGameReady = {
                if (active()) {
                    gameReady = true
                    flushMessages()
                }
            },
            onAudio = ::routeGameAudio,
        )
        // Stored before loading so page callbacks can reach this bridge.
        bridge = newBridge

        val newWebContainer = QulebanWebContainer(newBridge, localAsset).also {
            webContainer = it
            it.attachTo(host)
        }
        newWebContainer.loadRemoteUrl(
            url = finalEntry,
            onFinished = { entryUrl -> if (active()) listener?.onPageReady(entryUrl) },
            onError = { message -> if (active()) fail(-1005, message) },
        )
    }

    private fun closePage(clearInputs: Boolean) {
        pageGeneration += 1
        // Audio is stopped only when a page was open.
        if (webContainer != null) stopGameAudio(audioHandler)
        webContainer?.destroy()
        webContainer = null
        bridge = null
        configDelivered = false
        gameReady = false
        pendingMessages.clear()
        // True from init, closeGame and destroy; false when openEntry replaces a page.
        if (clearInputs) {
            container = null
            config = null
            gameSafeArea = null
        }
    }

    private fun pushSound() {
        val json = JSONObject()
            .put("seStatus", seStatus)
            .put("bgmStatus", bgmStatus)
            .toString()
        bridge?.callJsFunction("soundUpdate", json)
    }

    private fun pushGameSafeArea() {
        val area = gameSafeArea ?: return
        val literal = QulebanSafeArea.cssExpression(area.toJson().toString())
        // The guard makes the call a no-op on pages that define no safeAreaUpdate.
        bridge?.callJs(
            "if(typeof window.safeAreaUpdate==='function'){window.safeAreaUpdate($literal);}",
        )
    }
}
