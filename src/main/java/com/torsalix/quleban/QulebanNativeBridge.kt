/*
 * Connects a game page in a WebView to the host app. The page calls the @JavascriptInterface
 * methods; each one parses the JSON it is given and moves to the main thread before calling the
 * injected callbacks and the listener. Messages to the page go through callJs, which runs script
 * only while the same WebView is attached and the bridge is active. getConfig hands the serialized
 * config to a callback named by the page. Payment requests stay in paymentRequests until they end,
 * and a generation counter drops audio commands that are left over from a previous document.
 */
package com.torsalix.quleban

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * Every dependency is a lambda that is read at call time. A changed config, listener or active
 * flag therefore takes effect on the next bridge call without building a new bridge.
 */
internal class QulebanNativeBridge(
    private val configProvider: () -> QulebanConfig?,
    private val identityProvider: () -> QulebanBridgeIdentity?,
    private val safeAreaProvider: () -> JSONObject?,
    private val listenerProvider: () -> QulebanListener?,
    private val isActive: () -> Boolean,
    private val onDestroyFromJs: () -> Unit,
    private val onConfigDelivered: () -> Unit,
    private val onGameReady: () -> Unit,
    private val onAudio: (QulebanGameAudioCommand) -> Unit
) {
    companion object {
        /**
         * Name of the global object through which the page reaches this bridge, for example
         * NativeBridge.getConfig(...).
         */
        const val JS_NAME = "NativeBridge"
        private const val TAG = "QulebanBridge"

        /**
         * Always advertises requestPayment and gameAudio as capabilities. If safeArea is null,
         * org.json's put removes the key, so the page sees no safeArea field.
         */
        fun configToJson(
            cfg: QulebanConfig,
            identity: QulebanBridgeIdentity,
            safeArea: JSONObject? = null
        ): String {
            val gc = JSONObject()
                .put("sceneMode", cfg.gameConfig.sceneMode)
                .put("currencyIcon", cfg.gameConfig.currencyIcon)
            return JSONObject()
                .put("LoginType", identity.loginType)
                .put("SecretKey", identity.secretKey)
                .put("HallBaseUrl", identity.hallBaseUrl)
                .put("GameId", identity.gameId)
                .put("capabilities", JSONObject().put("requestPayment", true).put("gameAudio", true))
                .put("appChannel", cfg.appChannel)
                .put("appId", cfg.appId)
                .put("userId", cfg.userId)
                .put("code", cfg.code)
                .put("roomId", cfg.roomId)
                .put("gameRoomId", cfg.gameRoomId)
                .put("language", cfg.language)
                .put("gameConfig", gc)
                .put("gsp", cfg.gsp)
                .put("role", cfg.role)
                .put("captainUserId", cfg.captainUserId)
                .put("micSeat", cfg.micSeat)
                .put("safeArea", safeArea)
                .toString()
        }
    }

    /**
     * These methods are called on a WebView background thread while attach and detach run
     * elsewhere, so reads must see the latest reference.
     */
    @Volatile
    private var webView: WebView? = null
    /**
     * gameAudio records this value before it posts a command. invalidatePendingAudio increments
     * it, so a posted command whose recorded value no longer matches is dropped.
     */
    @Volatile
    private var audioGeneration = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by requestId and holding the parsed request. It is capped at 64 entries; an entry
     * leaves on a cancelled or failed update, a matching finishPaymentRequest, or expiry.
     */
    private val paymentRequests = LinkedHashMap<String, JSONObject>()

    fun attach(webView: WebView) {
        this.webView = webView
        @Suppress("JavascriptInterface")
        webView.addJavascriptInterface(this, JS_NAME)
    }

    fun detach() {
        // A failed removal is ignored so that webView is still cleared.
        runCatching { webView?.removeJavascriptInterface(JS_NAME) }
        webView = null
    }

    fun callJs(expression: String, onComplete: (() -> Unit)? = null) {
        // The view is captured here and compared by identity later. If the view was detached or
        // replaced before the posted run executes, the script is skipped, and onComplete is
        // skipped the same way.
        val view = webView ?: return
        val run = {
            if (isActive() && webView === view) {
                view.evaluateJavascript(expression) {
                    if (isActive() && webView === view) onComplete?.invoke()
                }
            }
        }
        // evaluateJavascript must run on the UI thread, so calls from other threads are posted to
        // the view.
        if (Looper.myLooper() == Looper.getMainLooper()) run() else view.post(run)
    }

    fun callJsFunction(name: String, jsonPayload: String) {
        // The payload is inserted verbatim as the argument expression, so it must already be valid
        // JSON text.
        callJs("$name($jsonPayload)")
    }

    fun documentChanged() {
        // The generation is incremented before StopAll, so audio commands from the old page that
        // are still queued cannot play after the stop.
        invalidatePendingAudio()
        if (isActive()) onAudio(QulebanGameAudioCommand.StopAll)
    }

    fun invalidatePendingAudio() {
        audioGeneration += 1
    }

    /**
     * An update is forwarded only if every check passes: a known status, a message of at most 512
     * characters, a tracked requestId, a matching orderId, an order uid equal to the current
     * userId, and a room_id that is empty or equals roomId.
     */
    fun paymentRequestUpdate(requestId: String, orderId: String, status: String, message: String) {
        if (!isActive() ||
            status !in setOf("processing", "cancelled", "failed") ||
            message.length > 512
        ) return
        val request = paymentRequests[requestId] ?: return
        val config = configProvider() ?: return
        val order = request.getJSONObject("order")
        if (request.getString("orderId") != orderId ||
            order.getString("uid") != config.userId ||
            order.getString("room_id").isNotEmpty() && order.getString("room_id") != config.roomId
        ) return
        // A "processing" entry is kept so that later updates can follow; "cancelled" or "failed"
        // ends tracking.
        if (status != "processing") paymentRequests.remove(requestId)
        callJsFunction(
            "paymentRequestUpdate",
            JSONObject()
                .put("requestId", requestId)
                .put("orderId", orderId)
                .put("status", status)
                .put("message", message)
                .toString()
        )
    }

    private fun dispatchTyped(listener: QulebanListener, type: Int, paramsJson: String) {
        // Malformed params give an empty object. The typed fields then fall back to null or -1,
        // while the raw paramsJson is still passed on.
        val p = runCatching { JSONObject(paramsJson) }.getOrDefault(JSONObject())
        // Types not listed here trigger no typed callback; onGameAction has already run for them.
        when (type) {
            QulebanGameActionType.MIC_SPEAKER_SYNC -> listener.onMicSpeakerSync(
                p.takeIf { it.has("status") }?.optInt("status"),
                p.optString("roomId").ifBlank { null },
                paramsJson
            )
            QulebanGameActionType.AUDIO_RESOURCE -> listener.onAudioResourceNotify(paramsJson)
            QulebanGameActionType.OPEN_USER_PROFILE -> listener.onOpenUserProfile(p.optString("userId"), paramsJson)
            QulebanGameActionType.MAX_PLAYER_TICKET -> listener.onMaxPlayerTicket(paramsJson)
            QulebanGameActionType.SEAT_SYNC -> listener.onSeatSync(paramsJson)
            // -1 marks a missing optType; a present value that is not numeric falls back to -1 as
            // well.
            QulebanGameActionType.SEAT_OPT -> listener.onSeatOptRequest(
                if (p.has("optType")) p.optInt("optType", -1) else -1,
                p.optString("userId").ifBlank { null },
                p.takeIf { it.has("seat") }?.optInt("seat"),
                paramsJson
            )
            QulebanGameActionType.KICK_REQUEST -> listener.onKickRequest(
                p.optString("userId").ifBlank { null },
                p.takeIf { it.has("seat") }?.optInt("seat"),
                paramsJson
            )
            QulebanGameActionType.SEAT_FAIL -> listener.onSeatFail(p.optString("userId").ifBlank { null }, paramsJson)
            QulebanGameActionType.VOICE_ROOM_READY -> listener.onVoiceRoomReady(paramsJson)
            QulebanGameActionType.SOUND_STATUS_REPLY -> listener.onSoundStatusReply(
                if (p.has("seStatus")) p.optInt("seStatus") else null,
                if (p.has("bgmStatus")) p.optInt("bgmStatus") else null,
                paramsJson
            )
            QulebanGameActionType.CHAT_TO_APP -> listener.onChatToApp(paramsJson)
            QulebanGameActionType.GAME_START -> listener.onGameStart(paramsJson)
            QulebanGameActionType.GAME_END -> listener.onGameEnd(paramsJson)
            QulebanGameActionType.GAME_BASE_PARAMS -> listener.onGameBaseParams(paramsJson)
        }
    }

    @JavascriptInterface
    fun getConfig(params: String?) {
        if (!isActive()) return
        Log.d(TAG, "getConfig")
        try {
            // A null params becomes "{}", which then fails the callback-name check below.
            val p = JSONObject(params ?: "{}")
            val cb = p.optString("jsCallback")
            // The name is spliced into script text, so only dotted identifiers such as
            // "game.onConfig" are accepted; an empty name is rejected.
            if (!cb.matches(Regex("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*"))) {
                Log.e(TAG, "getConfig missing jsCallback")
                return
            }
            val cfg = configProvider()
            if (cfg == null) {
                mainHandler.post { listenerProvider()?.onError("QulebanConfig not set") }
                return
            }
            // A missing identity returns silently, unlike a missing config, which reports an
            // error.
            val identity = identityProvider() ?: return
            val js = configToJson(cfg, identity, safeAreaProvider())
            // An inline function receives the config object literal. It replaces c.safeArea with
            // the expression from QulebanSafeArea.cssExpression before calling the page's
            // callback.
            callJs("(function(c){if(c.safeArea){c.safeArea=${QulebanSafeArea.cssExpression("c.safeArea")};}" +
                "$cb(c);})($js)") {
                // Runs only after the script has been evaluated and only if the same view is still
                // active.
                onConfigDelivered()
                listenerProvider()?.onGetConfig()
            }
        } catch (e: Exception) {
            Log.e(TAG, "getConfig failed")
            mainHandler.post { listenerProvider()?.onError("getConfig failed") }
        }
    }

    @JavascriptInterface
    fun sendGameAction(params: String?) {
        if (!isActive()) return
        Log.d(TAG, "sendGameAction")
        var type = -1
        var paramsJson = "{}"
        try {
            val p = JSONObject(params ?: "{}")
            // A missing type gives -1; a non-numeric type gives optInt's fallback of 0.
            type = if (p.has("type")) p.optInt("type") else -1
            // The params value can be an object, an array or a scalar; each is stringified. An
            // absent value or JSON null becomes "{}".
            paramsJson = p.opt("params")?.takeIf { it != JSONObject.NULL }
                ?.let { if (it is JSONObject) it.toString() else it.toString() }
                ?: "{}"
            // Parsed on the calling thread with the current userId; null means no onPlayerState
            // call.
            val parsed = QulebanPlayerState.parse(type, paramsJson, configProvider()?.userId)
            // On the main thread the order is onGameReady (for VOICE_ROOM_READY), then
            // onGameAction, onPlayerState and the typed dispatch. isActive is checked again
            // between steps because a listener callback may deactivate the bridge.
            mainHandler.post {
                if (!isActive()) return@post
                if (type == QulebanGameActionType.VOICE_ROOM_READY) onGameReady()
                val listener = listenerProvider() ?: return@post
                listener.onGameAction(type, paramsJson)
                if (!isActive()) return@post
                parsed?.let(listener::onPlayerState)
                if (isActive()) dispatchTyped(listener, type, paramsJson)
            }
        } catch (e: Exception) {
            Log.e(TAG, "sendGameAction failed")
            mainHandler.post { listenerProvider()?.onError("sendGameAction failed") }
        }
    }

    @JavascriptInterface
    fun gameRecharge(params: String?) {
        Log.d(TAG, "gameRecharge")
        mainHandler.post { listenerProvider()?.onGameRecharge(params) }
    }

    @JavascriptInterface
    fun destroy(params: String?) {
        Log.d(TAG, "destroy")
        mainHandler.post { if (isActive()) onDestroyFromJs() }
    }

    @JavascriptInterface
    fun gameLoaded(params: String?) {
        Log.d(TAG, "gameLoaded")
        mainHandler.post {
            if (!isActive()) return@post
            // onGameReady runs before the listener is called. Both gameLoaded and VOICE_ROOM_READY
            // trigger it, so it may run more than once.
            onGameReady()
            listenerProvider()?.onGameLoaded(params)
        }
    }

    @JavascriptInterface
    fun gameAudio(params: String?) {
        // Read before anything else. If the value read is 3 and documentChanged then raises it to
        // 4, the posted command compares 3 with 4 and is dropped.
        val generation = audioGeneration
        if (!isActive()) return
        val command = QulebanGameAudioCommand.parse(params) ?: return
        mainHandler.post { if (isActive() && generation == audioGeneration) onAudio(command) }
    }

    @JavascriptInterface
    fun requestPayment(params: String?) {
        if (!isActive()) return
        mainHandler.post {
            if (!isActive()) return@post
            val config = configProvider() ?: return@post
            val identity = identityProvider() ?: return@post
            // Parsed against the current config and the identity's gameId; a null result is
            // reported as an error.
            val request = QulebanPaymentRequest.parse(params, config, identity.gameId)
            if (request == null) {
                listenerProvider()?.onError("invalid payment request")
                return@post
            }
            // Expired entries are pruned first. expire_at is compared with
            // System.currentTimeMillis, so it is read as epoch milliseconds.
            paymentRequests.entries.removeAll {
                it.value.getJSONObject("order").getLong("expire_at") <= System.currentTimeMillis()
            }
            val requestId = request.getString("requestId")
            // A duplicate requestId, or a request arriving while 64 are tracked, is dropped
            // without any reply to the page.
            if (paymentRequests.containsKey(requestId) || paymentRequests.size >= 64) return@post
            // The request is stored before the listener runs, so the listener can call
            // paymentRequestUpdate straight away.
            paymentRequests[requestId] = request
            // Only an explicit true counts as handled. A missing listener, false or an exception
            // sends "failed", which also removes the entry.
            val handled = try { listenerProvider()?.onPaymentRequested(request.toString()) == true } catch (_: Exception) { false }
            if (!handled) paymentRequestUpdate(
                requestId,
                request.getString("orderId"),
                "failed",
                "APP payment handler not configured"
            )
        }
    }

    @JavascriptInterface
    fun finishPaymentRequest(params: String?) {
        // Null input and input longer than 1024 characters are ignored.
        if (!isActive() || params == null || params.length > 1024) return
        mainHandler.post {
            if (!isActive()) return@post
            try {
                val root = JSONObject(params)
                val requestId = root.getString("requestId")
                // The entry is removed only when its orderId matches. Mismatches and malformed
                // JSON are ignored, and no message is sent to the page.
                if (paymentRequests[requestId]?.getString("orderId") == root.getString("orderId")) {
                    paymentRequests.remove(requestId)
                }
            } catch (_: Exception) {}
        }
    }
}
