/*
 * Keeps an in-memory list of chat conversations paired with user data, and turns incoming IM
 * events into EventBus posts. registerObserver attaches five observer fields to the client's
 * observe service. Message batches go to the file-level handleMessage, which routes each message
 * by its type string to a dispatch function; that function filters the message, builds a JSON or
 * event payload and posts it. Instance methods that touch the list lock on the singleton, and
 * release detaches the observers and clears the list. The companion creates or obtains P2P
 * conversations and, in ensureSingleChatSession, waits for the account's data manager, asks the
 * SDK to confirm the route, falls back to a short persisted-conversation read and reports
 * diagnostics.
 */
package com.solvimex.im.nim.core.conversation

import android.os.SystemClock
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.entity.BannedPromptEvent
import com.solvimex.im.nim.entity.IMConnnetStatusEvent
import com.solvimex.im.nim.entity.IMKitMessageEvent
import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.IMMessageType
import com.solvimex.im.nimlib.NimOnEventObserver
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import com.solvimex.im.nim.DistributionOrderPopupDiagnostics
import com.solvimex.im.nim.entity.FriendApplyMessageEvent
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersMessage
import com.solvimex.im.nim.message.IMKitFIndBuudyOrderMessage
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitOrderMessage
import com.solvimex.im.nim.message.IMKitTextOrderSayHelloMessage
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.utils.getRealTimestamp
import com.solvimex.im.nim.utils.isTransient
import org.json.JSONObject

/**
 * Singleton with a private constructor, reached only through getInstance in the companion.
 */
class ConversationManager private constructor() {
    private val conversationList = mutableListOf<UkiConversation>()

    @Synchronized
    fun addConversation(ukiConversation: UkiConversation?) {
        // Gives replace semantics: an existing entry with the same conversationId is removed
        // first, so re-adding moves the item to the end instead of duplicating it.
        conversationList.firstOrNull { item ->
            item.imConversation.conversationId == ukiConversation?.imConversation?.conversationId
        }?.let { conversationList.remove(it) }
        // A null argument adds nothing.
        if (ObjectUtils.isNotEmpty(ukiConversation)) {
            conversationList.add(ukiConversation!!)
        }
    }

    @Synchronized
    fun containsConversationItemById(conversationId: String): Boolean {
        return conversationList.any { it.imConversation.conversationId == conversationId }
    }

    @Synchronized
    fun containsConversationItemByUid(uid: String): Boolean {
        // Entries without a user or uid never match a non-null uid.
        return conversationList.any { it.user?.uid == uid }
    }

    @Synchronized
    fun deleteConversationItemById(conversationId: String) {
        // Removes at most one entry; addConversation keeps ids unique, so one is enough.
        conversationList.firstOrNull { it.imConversation.conversationId == conversationId }
            ?.let { conversationList.remove(it) }
    }

    @Synchronized
    fun deleteConversationItemByIds(conversationIds: Collection<String>) {
        // Removes every entry whose id is in the collection; an empty collection removes nothing.
        conversationList.removeAll {
            conversationIds.contains(it.imConversation.conversationId)
        }
    }

    @Synchronized
    fun deleteConversationItemByUid(uid: String) {
        // Only the first entry with this uid is removed, because uids can repeat in the list.
        conversationList.firstOrNull { it.user?.uid == uid }
            ?.let { conversationList.remove(it) }
    }

    /**
     * Holds the size of the last filtered list built by getConversationList, not the size of the
     * backing list. It stays 0 until that method runs and is not changed by add or delete.
     */
    var conversationCount = 0
        private set

    @Synchronized
    fun getConversationById(conversationId: String): UkiConversation? {
        return conversationList.firstOrNull { it.imConversation.conversationId == conversationId }
    }

    @Synchronized
    fun getConversationByUid(uid: String): UkiConversation? {

        // Side effect: writes the uid into receiverId of the shared conversation found, so every
        // later holder of that item sees it.
        return conversationList.firstOrNull { it.user?.uid == uid }?.also {
            it.imConversation.receiverId = uid
        }
    }

    @Synchronized
    fun getConversationList(): List<UkiConversation> {
        // Excludes conversations whose parsed preview is empty and returns a new mutable copy; the
        // backing list keeps all entries.
        val list = conversationList.filter {
            it.imConversation.parsePreviewContent().isNotEmpty()
        }.toMutableList()
        conversationCount = list.size
        LogUtils.i(TAG, "conversationList end filter $conversationCount")
        return list
    }

    @Synchronized
    fun getConversationListSortList(): List<UkiConversation> {
        val list = getConversationList()
        // Sorts the copy in place, so the order of the backing list is unchanged; the nested call
        // takes the same reentrant lock.
        Collections.sort(list, conversationComparator)
        return list
    }

    /**
     * Handles only the "muted" and "unMuted" broadcast types; all other types are logged and
     * dropped. A missing uid or content field is posted as an empty string.
     */
    private val imBroadcastMessage = IMObserver<IMKitBroadcastMessage> { imBroadcastMessage ->
        Log.i(TAG, imBroadcastMessage.content)
        when (imBroadcastMessage.type) {
            "muted", "unMuted" -> {
                val jsonObject = JSON.parseObject(imBroadcastMessage.content)
                EventBus.getDefault().post(
                    BannedPromptEvent(
                        jsonObject.getString("uid") ?: "",
                        imBroadcastMessage.type,
                        jsonObject.getString("content") ?: ""
                    )
                )
            }
        }
    }

    /**
     * Forwards each connection state as an IMConnnetStatusEvent for EventBus subscribers.
     */
    private val imConnectObserver = IMObserver<NimOnEventObserver.ConnState> {
        Log.i(TAG, "imConnectObserver=" + it.name)
        EventBus.getDefault().post(
            IMConnnetStatusEvent(it)
        )
    }

    /**
     * Only logs the status code; it triggers nothing else.
     */
    private val imStatusObserver = IMObserver<IMStatusCode> {
        Log.i(TAG, "im_code=" + it.value)
    }

    /**
     * Delegates to the file-level handleMessage, which needs no instance state.
     */
    private val msgObserver = IMObserver<List<IMKitMessage>> {
        handleMessage(it)
    }

    private val sysMessageObserver = IMObserver<List<IMKitSysMessage>> { event ->
        handleSysEvent(event)
    }

    /**
     * Pinned conversations (hasTopStatus) come first; within each group the newer
     * updateTimeWithDraft comes first. Example: pinned A at 100 and unpinned B at 500 give -1, so
     * A comes before B. Two unpinned items at 100 and 500 compare as 500 against 100, so the 500
     * item comes first.
     */
    private val conversationComparator = Comparator<UkiConversation> { o1, o2 ->
        val conv1 = o1.imConversation
        val conv2 = o2.imConversation
        if (conv2.hasTopStatus()) {
            if (conv1.hasTopStatus()) {
                conv2.updateTimeWithDraft.compareTo(conv1.updateTimeWithDraft)
            } else 1
        } else {
            if (conv1.hasTopStatus()) {
                -1
            } else {
                conv2.updateTimeWithDraft.compareTo(conv1.updateTimeWithDraft)
            }
        }
    }

    /**
     * Only logs each system message; an empty batch returns at once.
     */
    fun handleSysEvent(event: List<IMKitSysMessage>) {
        if (event.isEmpty()) return
        for (sysMsg in event) {
            Log.d(
                TAG,
                "receive message action: " + sysMsg.action + "  extra: " + sysMsg.extra
            )
        }
    }

    @Synchronized
    fun isEmptyConversationList(): Boolean {
        return conversationList.isEmpty()
    }

    /**
     * Posts an IMKitMessageEvent for every non-null message before deciding. It returns true only
     * for a CLICK_TIP message sent by self, and callers then skip further handling. Null posts
     * nothing and returns false.
     */
    fun isSelfSendTransient(nimMessage: IMKitMessage?): Boolean {
        nimMessage?.also {
            EventBus.getDefault().post(IMKitMessageEvent(nimMessage))
            return it.type == IMMessageType.CLICK_TIP && it.isSelfSend()
        }
        return false
    }

    /**
     * Passes true to add the observers; release passes false with the same instances, which is why
     * they are kept in fields. If observeService is null, nothing is registered.
     */
    fun registerObserver() {
        IMClientManager.instance.observeService?.apply {
            observeReceiveSystemMessage(sysMessageObserver, true)
            observeReceiveMessage(msgObserver, true)
            observeIMStatusChange(imStatusObserver, true)
            observeConnetStatusChange(imConnectObserver, true)
            observeReceiveBroadcastMessage(imBroadcastMessage, true)
        }
    }

    fun release() {
        IMClientManager.instance.observeService?.apply {
            observeReceiveSystemMessage(sysMessageObserver, false)
            observeReceiveMessage(msgObserver, false)
            observeIMStatusChange(imStatusObserver, false)
            observeConnetStatusChange(imConnectObserver, false)
            observeReceiveBroadcastMessage(imBroadcastMessage, false)
        }
        synchronized(this) { conversationList.clear() }
    }

    /**
     * Runs three passes. Each pass merges a new map into ConvUserAttribute, reads the merged map
     * back by uid and writes the value onto each matching item. Items without a uid or without a
     * map entry keep their old value.
     */
    @Synchronized
    fun updateConvUserAttrbute(attribute: ConvTagAndTimeListBean) {
        ConvUserAttribute.updateOnlineStatus(attribute.getTimeMap())
        conversationList.forEachIndexed { index, item ->
            item.user?.uid?.let { ConvUserAttribute.getOnlineMap()[it] }?.apply {
                // Writing by index reaches the same object as item, since the list is not changed
                // during the loop.
                conversationList[index].onlineStatus = this
            }
        }

        ConvUserAttribute.updateConvTag(attribute.getTagInfoMap())
        conversationList.forEachIndexed { index, item ->
            item.user?.uid?.let { ConvUserAttribute.getTagMap()[it] }?.apply {
                conversationList[index].tagInfo = this
            }
        }

        ConvUserAttribute.updatePartyInfoStatus(attribute.getPartyMap())
        conversationList.forEachIndexed { index, item ->
            item.user?.uid?.let { ConvUserAttribute.partyStatusMap[it] }?.apply {
                conversationList[index].partyInfo = this
            }
        }

    }

    /**
     * Swaps the stored IMConversation of the entry with the same id and returns that entry. It
     * returns null and stores nothing when no entry matches.
     */
    @Synchronized
    fun updateConversationItem(conversation: IMConversation): UkiConversation? {
        var item: UkiConversation? =
            conversationList.firstOrNull { it.imConversation.conversationId == conversation.conversationId }
        item?.apply {
            // When the incoming session id is not available, the old selfImId is copied into it
            // with an empty first field before the swap, so the id is not lost.
            if (!conversation.sessionId.isAvailable()) {
                val originalId = this.imConversation.sessionId.selfImId
                if (originalId.isNotEmpty()) {
                    conversation.updateConversation({
                        IMConversation.Builder().apply {
                            setSessionId(IMSessionID("", originalId))
                        }
                    }, false)

                }
            }
            imConversation = conversation
        }
        return item
    }

    companion object {
        private const val TAG = "ConversationManager"
        /**
         * Upper bound for the SDK to answer ensureP2PConversation in ensureSingleChatSession.
         */
        private const val P2P_ROUTE_CONFIRM_TIMEOUT_MS = 5_000L
        /**
         * Upper bound for the local persisted-conversation read, which runs only after the SDK
         * step timed out.
         */
        private const val P2P_ROUTE_FINAL_READ_TIMEOUT_MS = 500L

        /**
         * Volatile so the double-checked read in getInstance sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: ConversationManager? = null
        @JvmStatic
        @JvmOverloads
        fun createConversation(
            conversationId: String,
            fromUser: UserBean,
            sceneFrom: Int = 1,
            newFrom: String? = null,
            source: String? = null
        ): UkiConversation {
            // Builds a P2P conversation whose session id pairs the user's accId (empty if null)
            // with the uid, and wraps the result with that user.
            IMClientManager.instance.conversationService.createConversation(
                IMCallable {
                    IMConversation.Builder().apply {
                        setConversationId(conversationId)
                        setType(ConversationType.P2P)
                        setSceneFrom(sceneFrom)
                        setSessionId(IMSessionID(fromUser.accId ?: "", fromUser.uid))
                        setNewFrom(newFrom)
                        setSource(source)
                    }
                }
            ).let {
                return UkiConversation(it, fromUser)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createSingleChatSession(
            conversationId: String, uid: String, sceneFrom: Int = 1
        ): IMConversation {
            // Uses obtainConversation instead of createConversation, and puts the uid in both
            // session id fields.
            return IMClientManager.instance.conversationService.obtainConversation(
                IMCallable {
                    IMConversation.Builder().apply {
                        setConversationId(conversationId)
                        setType(ConversationType.P2P)
                        setSceneFrom(sceneFrom)
                        setSessionId(IMSessionID(uid, uid))
                    }
                }
            )
        }

        /**
         * Makes sure the P2P conversation exists for the expected account.
         * Returns true only when the route was confirmed (or found persisted)
         * and the account is still the expected one.
         */
        suspend fun ensureSingleChatSession(
            conversationId: String,
            peerUid: String,
            expectedAccount: String,
        ): Boolean = withContext(Dispatchers.IO) {
            // Monotonic start time, used for every elapsed_ms value reported below.
            val sequenceStartedAt = SystemClock.elapsedRealtime()
            // Blank input returns false at once, without SDK calls or diagnostics.
            if (
                conversationId.isBlank() ||
                peerUid.isBlank() ||
                expectedAccount.isBlank()
            ) return@withContext false

            // Any exception other than cancellation becomes a diagnostic and a false result;
            // cancellation is rethrown in the catch.
            try {
                // Wait with increasing delays until the data manager is ready for the expected account.
                val retryDelaysMs = longArrayOf(0L, 60L, 120L, 240L, 480L, 800L)
                var availableDataManager: IMDataManager? = null
                // Six attempts: the first runs at once, and the sleeps add up to
                // 60+120+240+480+800 = 1700 ms, plus time spent checking.
                for (delayMs in retryDelaysMs) {
                    if (delayMs > 0L) delay(delayMs)

                    // An empty account keeps the loop waiting. A different non-empty account ends
                    // the call at once with false and no diagnostic.
                    val currentAccount = IMClientManager.instance.IMAccount.orEmpty()
                    if (currentAccount.isNotEmpty() && currentAccount != expectedAccount) {
                        return@withContext false
                    }

                    // Accepts the manager when checkAccountAvailable passes with either flag value
                    // and the manager is ready to read.
                    val manager = IMCoreKitManager.instance.getIMDataManager()
                    if (
                        manager != null &&
                        (
                            manager.checkAccountAvailable(expectedAccount, false) ||
                                manager.checkAccountAvailable(expectedAccount, true)
                        ) &&
                        manager.isReadyForRead()
                    ) {
                        availableDataManager = manager
                        break
                    }
                }
                // Reached when all six attempts failed; reports db_not_ready.
                val dataManager = availableDataManager ?: run {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_route_persist_failed",
                        mapOf(
                            "account" to expectedAccount,
                            "conversation_id" to conversationId,
                            "peer_uid" to peerUid,
                            "elapsed_ms" to (
                                SystemClock.elapsedRealtime() - sequenceStartedAt
                            ).toString(),
                            "reason" to "db_not_ready",
                        ))
                    return@withContext false
                }

                // Ask the SDK to ensure the conversation; on timeout fall back to a local persistence check.
                val routeConfirmed = withTimeoutOrNull(P2P_ROUTE_CONFIRM_TIMEOUT_MS) {
                    // Result is null on timeout, otherwise the SDK's answer. pending lets the
                    // callback resume the coroutine at most once: invokeOnCancellation clears it
                    // when the timeout cancels, and getAndSet(null) turns any later callback into
                    // a no-op instead of resuming a finished continuation.
                    suspendCancellableCoroutine { cont ->
                        val pending = AtomicReference<CancellableContinuation<Boolean>?>(cont)
                        cont.invokeOnCancellation { pending.set(null) }
                        IMClientManager.instance
                            .conversationService
                            .ensureP2PConversation(
                                conversationId,
                                peerUid,
                                expectedAccount,
                            ) { ok ->
                                val waiting = pending.getAndSet(null)
                                if (waiting != null && waiting.isActive) {
                                    waiting.resume(ok)
                                }
                            }
                    }
                }

                // Account is read once after the SDK step and then used for the final check.
                val finalAccount = IMClientManager.instance.IMAccount.orEmpty()
                // The fallback read runs only when the SDK did not answer in time; an explicit
                // false from the SDK is not rechecked. persistedConv is null both when the route
                // was confirmed and when the fallback timed out.
                val persistedConv = if (routeConfirmed != null) {
                    null
                } else withTimeoutOrNull(P2P_ROUTE_FINAL_READ_TIMEOUT_MS) {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        val pending = AtomicReference<CancellableContinuation<Boolean>?>(cont)
                        cont.invokeOnCancellation { pending.set(null) }
                        // Same once-only resume guard as the SDK step.
                        dataManager.hasPersistedP2PConversation(
                            conversationId,
                            peerUid,
                            expectedAccount,
                        ) { ok ->
                            val waiting = pending.getAndSet(null)
                            if (waiting != null && waiting.isActive) {
                                waiting.resume(ok)
                            }
                        }
                    }
                }
                // Null (timeout) or false both count as not persisted.
                val persisted = persistedConv == true
                val sequenceSucceeded = routeConfirmed == true || persisted
                // Success also needs the account to be empty or unchanged, and the data manager to
                // still accept it. Example: the SDK answers true but the account switched
                // meanwhile, so the result is false with reason account_changed_after_persist.
                val canWriteInterest =
                    sequenceSucceeded &&
                        (finalAccount.isEmpty() || finalAccount == expectedAccount) &&
                        (
                            dataManager.checkAccountAvailable(expectedAccount, false) ||
                                dataManager.checkAccountAvailable(expectedAccount, true)
                            )
                if (!canWriteInterest) {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_route_persist_failed",
                        mapOf(
                            "account" to expectedAccount,
                            "conversation_id" to conversationId,
                            "peer_uid" to peerUid,
                            "elapsed_ms" to (
                                SystemClock.elapsedRealtime() - sequenceStartedAt
                            ).toString(),
                            "reason" to when {
                                // The reason comes from routeConfirmed alone. A timed-out SDK step
                                // reports route_confirmation_timeout even if the fallback found
                                // the conversation and only the account check failed.
                                routeConfirmed == null -> "route_confirmation_timeout"
                                routeConfirmed == false -> "route_rejected"
                                else -> "account_changed_after_persist"
                            },
                            "timeout_ms" to P2P_ROUTE_CONFIRM_TIMEOUT_MS.toString(),
                        ))
                } else {
                    val sequenceElapsedMs =
                        SystemClock.elapsedRealtime() - sequenceStartedAt
                    // Success slower than 300 ms is reported but still returns true.
                    if (sequenceElapsedMs >= 300L) {
                        IMAccountDataDiagnostics.reportTransport(
                            "p2p_route_ready_slow",
                            mapOf(
                                "account" to expectedAccount,
                                "conversation_id" to conversationId,
                                "peer_uid" to peerUid,
                                "elapsed_ms" to sequenceElapsedMs.toString(),
                            ))
                    }
                }
                canWriteInterest
            } catch (error: Exception) {
                // Cancellation, including the caller's own timeout, must propagate instead of
                // turning into false.
                if (error is CancellationException) throw error
                IMAccountDataDiagnostics.reportTransport(
                    "p2p_route_persist_failed",
                    mapOf(
                        "account" to expectedAccount,
                        "conversation_id" to conversationId,
                        "peer_uid" to peerUid,
                        "elapsed_ms" to (
                            SystemClock.elapsedRealtime() - sequenceStartedAt
                        ).toString(),
                        "exception" to error.javaClass.simpleName,
                    ))
                false
            }
        }

        @JvmStatic
        fun getInstance(): ConversationManager {
            // Double-checked locking on the companion object: the lock is taken only while
            // INSTANCE is still null.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ConversationManager().also { INSTANCE = it }
            }
        }
    }
}

/**
 * Popup lifetime in seconds for order floating messages, passed to TransientPopupTiming.
 */
private const val ORDER_POPUP_SECONDS = 15

/**
 * An empty batch does nothing, and unlisted types are ignored. Each dispatcher does its own
 * filtering; return@forEach moves on to the next message.
 */
private fun handleMessage(messages: List<IMKitMessage>) {
    messages.takeIf { it.isNotEmpty() }?.forEach {
        when (it.type) {

            "199" -> dispatchUploadLogMessage(it)

            "221" -> dispatchDistributionOrderMessage(it)

            "310", "311", "303" -> dispatchConversationBusinessMessage(it)

            "302" -> dispatchOrderFloatingMessage(it)

            "304" -> dispatchConversationBusinessMessage(it)

            "306" -> dispatchFindBuddyMessage(it)

            //收到好友申请消息
            "320" -> {
                // A self-sent click tip or a cancelled dial message is skipped before the
                // friend-apply event is built.
                if (ConversationManager.getInstance().isSelfSendTransient(it)) return@forEach
                if (it.shouldFilter()) return@forEach

                dispatchFriendApplyMessage(it)
            }
        }
    }
}

/**
 * Drops messages with a blank sender, transient messages, self-sent click tips, filtered dial
 * messages and those with sceneFrom 1 or 13.
 */
private fun dispatchConversationBusinessMessage(message: IMKitMessage) {
    if (message.sender.isBlank() || isTransient(message)) return
    if (ConversationManager.getInstance().isSelfSendTransient(message)) return
    if (message.shouldFilter()) return
    if (message.sceneFrom == 1 || message.sceneFrom == 13) return

    // Handles only these four classes; other messages of the routed types are dropped without a
    // post.
    when (message) {
        is IMKitTextSayHelloMessage -> EventBus.getDefault().post(
            JSONObject().apply {
                // org.json removes a key when put with a null value, so missing user fields are
                // left out of the JSON instead of stored as null.
                put("uid", message.user?.get("uid"))
                put("name", message.user?.get("name"))
                put("avatar", message.user?.get("avatar"))
                put("conversationId", message.conversationId)
                put("showText", message.showText)
                put("TTL", message.TTL)
            }
        )

        is IMKitTextOrderSayHelloMessage -> EventBus.getDefault().post(
            JSONObject().apply {
                val user = message.user
                val buddy = message.buddy
                put("uid", user?.get("uid"))
                put("name", user?.get("name"))
                put("avatar", user?.get("avatar"))
                put("conversationId", message.conversationId)
                put("showText", message.showText)
                put("TTL", message.TTL)
                put("masterUid", buddy?.get("uid"))
                put("masterName", buddy?.get("name"))
                put("masterAvatar", buddy?.get("avatar"))
                // msgType is always "304" here, whatever type the message arrived with.
                put("msgType", "304")
            }
        )

        is IMKitC2CRelationshipMessage -> postTaggedContent(message, "relastionship")

        is IMKitC2CTerminateRelationshipMessage -> postTaggedContent(message, "terminateRelastionship")
    }
}

private fun dispatchDistributionOrderMessage(message: IMKitMessage) {
    if (message !is IMKitDistributionOrdersMessage) return

    val currentAccount = IMClientManager.instance.IMAccount.orEmpty()
    // A popup needs both a message from incoming transport and the gate's approval for the current
    // account.
    val shouldShowPopup = message.fromIncomingTransport &&
        initialDistributionOrderGate.canShow(currentAccount)
    // Content is parsed and tagged only when the popup is allowed; a parse failure gives null.
    val orderContent = shouldShowPopup.takeIf { it }?.let {
        runCatching {
            JSONObject(message.content).apply {
                put("tagKey", "requirementsInfo")
                // Fixed value, not derived from sendTs, unlike the remaining time computed for
                // order floating messages.
                put("updateRemainingTime", 15)
                put("popupMessageId", message.messageId)
            }
        }.getOrNull()
    }
    // Picks one of three diagnostic results: filtered at startup, parse failed, or allowed.
    val terminalReason = when {
        !shouldShowPopup -> "首次IM同步尚未完成或仍在3秒静默期，已过滤派单弹窗"
        orderContent == null -> "内容解析失败"
        else -> "首次同步静默期已结束，允许展示"
    }
    // Reported for every distribution-order message, shown or not; it is marked abnormal only when
    // the popup was allowed but parsing failed. orderId falls back to the message's own order id.
    DistributionOrderPopupDiagnostics.report(
        step = "validity_checked",
        result = terminalReason,
        orderId = orderContent?.optString("id") ?: message.order?.getString("id"),
        messageId = message.messageId,
        account = currentAccount,
        abnormal = shouldShowPopup && orderContent == null,
        attributes = mapOf(
            "state" to if (shouldShowPopup) "startup_ready" else "startup_filtered",
            "send_ts" to message.sendTs.toString(),
            "age_ms" to (getRealTimestamp() - message.sendTs).toString(),
            "history_sync" to message.fromHistorySync.toString()
        )
    )
    if (!shouldShowPopup || orderContent == null) return

    val eventBus = EventBus.getDefault()
    // Checks for JSONObject subscribers only for the diagnostic, which is marked abnormal when
    // there are none; the post below happens either way.
    val hasSubscriber = eventBus.hasSubscriberForEvent(JSONObject::class.java)
    DistributionOrderPopupDiagnostics.report(
        step = "event_published",
        result = if (hasSubscriber) {
            "派单事件已投递"
        } else {
            "没有派单事件订阅者"
        },
        orderId = orderContent.optString("id"),
        messageId = message.messageId,
        account = IMClientManager.instance.IMAccount,
        abnormal = hasSubscriber.not(),
        attributes = emptyMap()
    )
    eventBus.post(orderContent)
}

/**
 * Copies action, duration and order from the message only when the content lacks them, and always
 * overwrites tagKey. Content that is not valid JSON posts nothing.
 */
private fun dispatchFindBuddyMessage(message: IMKitMessage) {
    if (message !is IMKitFIndBuudyOrderMessage) return

    runCatching {
        JSONObject(message.content).apply {
            if (!has("action") && !message.action.isNullOrBlank()) {
                put("action", message.action)
            }
            if (!has("duration") && message.duration != null) {
                put("duration", message.duration)
            }
            if (!has("order")) {
                message.order?.let { order ->
                    put("order", JSONObject(order.toJSONString()))
                }
            }
            put("tagKey", "findBuudy")
        }
    }.getOrNull()?.let { findBuddyOrderContent ->
        EventBus.getDefault().post(findBuddyOrderContent)
    }
}

private fun dispatchFriendApplyMessage(message: IMKitMessage) {
    runCatching {
        val body = JSONObject(message.content)
        // Fields come from the nested "data" object when present, otherwise from the top-level
        // body.
        val data = body.optJSONObject("data") ?: body
        // The message's own send time wins over the one in the payload
        val sendTs = message.sendTs.takeIf { it > 0L }
            ?: body.optLong("sendTs", 0L).takeIf { it > 0L }
            ?: 0L
        // A missing, zero or negative duration becomes 5, so duration 0 becomes 5.
        val duration = data.optInt("duration", 5).takeIf { it > 0 } ?: 5
        // conversationId prefers a non-blank value from the body over the message's own id; any
        // parse or build failure posts nothing.
        FriendApplyMessageEvent(
            from = data.optString("from"),
            to = data.optString("to"),
            name = data.optString("name"),
            avatar = data.optString("avatar"),
            isDynamicAvatar = data.optBoolean("isDynamicAvatar", false),
            action = data.optString("action"),
            durationSeconds = duration,
            conversationId = body.optString("conversationId").ifBlank { null }
                ?: message.conversationId,
            sendTs = sendTs,
            messageId = message.messageId,
            remainingPopupSeconds = TransientPopupTiming.remainingSeconds(
                sendTs = sendTs,
                totalSeconds = duration,
                currentMillis = getRealTimestamp()
            )
        )
    }.getOrNull()?.let { friendApplyMessageEvent ->
        EventBus.getDefault().post(friendApplyMessageEvent)
    }
}

private fun dispatchOrderFloatingMessage(message: IMKitMessage) {
    if (message !is IMKitOrderMessage) return

    val remainingSeconds = TransientPopupTiming.remainingSeconds(
        sendTs = message.sendTs,
        totalSeconds = ORDER_POPUP_SECONDS,
        currentMillis = getRealTimestamp()
    )
    // No post when TransientPopupTiming reports 0 seconds left.
    if (remainingSeconds == 0) return

    // Parse errors are swallowed, and nothing is posted when ordersInfo or its id is missing or
    // blank.
    runCatching {
        val payload = JSONObject(message.content)
        val orderId = payload.optJSONObject("ordersInfo")?.optString("id").orEmpty()
        if (orderId.isNotBlank()) {
            // Overwrites any updateRemainingTime in the payload with the computed value.
            payload.put("updateRemainingTime", remainingSeconds)
            EventBus.getDefault().post(payload)
        }
    }
}

/**
 * Tags valid JSON content with logMessage and the sender before posting; invalid content is
 * dropped.
 */
private fun dispatchUploadLogMessage(message: IMKitMessage) {
    if (message !is IMKitLogMessage) return

    runCatching {
        JSONObject(message.content).apply {
            put("tagKey", "logMessage")
            put("sender", message.sender)
        }
    }.getOrNull()?.let { uploadLogContent ->
        EventBus.getDefault().post(uploadLogContent)
    }
}

/**
 * Used by both relationship message types; content that fails to parse is dropped.
 */
private fun postTaggedContent(message: IMKitMessage, tagKey: String) {
    runCatching {
        JSONObject(message.content).apply {
            put("tagKey", tagKey)
        }
    }.getOrNull()?.let { payload ->
        EventBus.getDefault().post(payload)
    }
}

/**
 * 过滤不需要处理的不规则消息
 * @receiver IMKitMessage
 * @return Boolean
 */
fun IMKitMessage.shouldFilter(): Boolean {
    // True only for a dial message whose action is "cancel".
    return this is IMKitDialMessage && this.action == "cancel"
}
