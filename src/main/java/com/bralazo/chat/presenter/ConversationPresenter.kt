package com.bralazo.chat.presenter

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.value
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.adapter.ConversationAdaper
import com.bralazo.chat.listenter.IConversationEventListener
import com.bralazo.chat.manager.UnreadCountManager
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.UserCacheManager
import com.solvimex.im.nim.utils.profilePeerUid
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会话列表（消息页）。Loads the P2P conversations of the signed-in account from the IM store, keeps
 * them sorted in conversationsCache (fixed entries, pinned, then newest), follows IM conversation
 * changes and fills in missing peer profiles from the local user cache and then the server.
 */
class ConversationPresenter(
    val adapter: ConversationAdaper,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : IConversationEventListener {

    /** A claimed profile fetch: the row and the lease the fetch gate handed out for its peer. */
    internal class ProfileClaim(val conversation: UkiConversation, val lease: Long)

    /** Cancels the profile workers once the list page is no longer shown. */
    internal class ProfilePageInactive : CancellationException("profile page inactive")

    companion object {
        const val TAG = "ConversationPresenter_"
    }

    var mConversationViewModel: ConversationViewModel? = null
        private set

    /** Backs the adapter: every row of the list, in display order. */
    internal val conversationsCache: MutableList<UkiConversation> = ArrayList()
    private var loadGeneration = 0L
    private var observerRegistered = false
    private var accountUid = ""

    internal val activeProfileFetchJobs = ConcurrentHashMap<Job, Boolean>()
    internal val userFetchGate = UserProfileFetchGate({ SystemClock.elapsedRealtime() })

    /** False while the list page is not shown; running profile fetches then stop. */
    @Volatile
    internal var profileRefreshActive = true

    /** Conversation ids of the rows on screen; their profiles are fetched first. */
    @Volatile
    internal var visibleProfileIds: Set<String>? = null

    /** Rows worth a profile fetch outside a full load; null means any row. */
    @Volatile
    internal var preferredProfileIds: Set<String>? = null

    private val conversationObserver = object : IMCustomObserver<IMConversation, String>() {
        override fun onEvent(event: IMConversation) {
            onConversationUpdated(event)
        }

        override fun onCustomEvent(action: String, event: List<String>) {
            loadConversationData()
        }
    }

    fun setConversationViewModel(viewModel: ConversationViewModel) {
        mConversationViewModel = viewModel
    }

    fun isAccountCurrent(account: String): Boolean =
        account.isNotEmpty() && UserUtils.getUserInfo().uid == account

    internal fun getOtherUserId(conversation: IMConversation, account: String): String =
        conversation.profilePeerUid(account).orEmpty()

    internal suspend fun fetchRemoteUser(peerId: String): UserInfo =
        fetchUserInfo(this, peerId) ?: throw IllegalStateException("no user $peerId")

    internal fun ensureProfileFetchCurrent(generation: Long, accountUid: String, requireActiveLoad: Boolean) {
        if (!isAccountCurrent(accountUid) || (requireActiveLoad && generation != loadGeneration)) {
            throw ProfilePageInactive()
        }
    }

    internal fun formatLogError(e: Throwable): String = "${e.javaClass.simpleName}:${e.message}"

    /**
     * A fetched profile is written to the user cache, then shown.
     */
    internal fun applyFetchedUser(remoteUser: UserBean, accountUid: String, session: Long) {
        if (!isAccountCurrent(accountUid)) return
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            UserCacheManager.insertUserToDB(remoteUser, accountUid, session)
        }
        queueProfilePublish(remoteUser, accountUid, session)
    }

    /**
     * Puts the profile on every row of its peer and refreshes the list.
     */
    internal fun queueProfilePublish(user: UserBean, currentUid: String, requestSession: Long) {
        lifecycleCoroutineScope.launch(Dispatchers.Main) {
            if (!isAccountCurrent(currentUid) || !UserCacheManager.isCurrent(currentUid, requestSession)) return@launch
            var changed = false
            conversationsCache.forEach {
                if (getOtherUserId(it.imConversation, currentUid) == user.uid) {
                    it.user = user
                    adapter.rememberProfile(it)
                    changed = true
                }
            }
            if (changed) adapter.onDataSourceChanged(ArrayList(conversationsCache))
        }
    }

    override fun loadConversationData(callBack: ((Int) -> Unit)?) {
        val account = UserUtils.getUserInfo().uid
        accountUid = account
        val generation = ++loadGeneration
        lifecycleCoroutineScope.launch {
            try {
                var loaded: List<UkiConversation>? = null
                // Retry until the IM data layer is ready for this account
                for (attempt in 0 until 25) {
                    if (generation != loadGeneration || !isAccountCurrent(account)) return@launch
                    loaded = withContext(Dispatchers.IO) { readConversations(account) }
                    if (loaded != null) break
                    delay(200)
                }
                val list = loaded
                if (list == null) {
                    if (generation == loadGeneration) callBack?.invoke(adapter.itemCount)
                    return@launch
                }
                if (generation != loadGeneration || !isAccountCurrent(account)) return@launch
                conversationsCache.clear()
                conversationsCache.addAll(list)
                sortConversationList()
                adapter.onDataSourceChanged(ArrayList(conversationsCache))
                callBack?.invoke(conversationsCache.size)
                registerObserver()
                postUnreadCountEvent()
                list.forEach { keepOfficialProfile(it.imConversation) }
                fetchMissingUsers(list, account, generation)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "load conversations failure", e)
            }
        }
    }

    /**
     * Null until the IM data of account can be read. Profiles come from the local user cache.
     */
    private fun readConversations(account: String): List<UkiConversation>? {
        val dataManager = runCatching { IMCoreKitManager.instance.imDataManager }.getOrNull() ?: return null
        if (IMClientManager.instance.IMAccount != account ||
            !dataManager.checkAccountAvailable(account, false) ||
            !dataManager.isReadyForRead()
        ) {
            return null
        }
        val baseList = IMClientManager.instance.conversationService
            .getConversationsByTypeBlock(ConversationType.P2P)
            .map { UkiConversation(it, null) }
        val cachedUsers = loadCachedUsers(baseList, account)
        baseList.forEach { it.user = cachedUsers[getOtherUserId(it.imConversation, account)] }
        return baseList
    }

    private fun fetchMissingUsers(list: List<UkiConversation>, account: String, generation: Long) {
        val session = UserCacheManager.generationFor(account) ?: return
        val missing = list.filter {
            it.user == null && !ConversationUtils.isOfficeMes(it.imConversation.conversationId) &&
                getOtherUserId(it.imConversation, account).isNotEmpty()
        }
        if (missing.isEmpty()) return
        val leases = userFetchGate.claimLeases(missing.map { getOtherUserId(it.imConversation, account) }, missing.size)
        val claimed = missing.mapNotNull { conversation ->
            leases[getOtherUserId(conversation.imConversation, account)]?.let { ProfileClaim(conversation, it) }
        }.distinctBy { it.lease }
        if (claimed.isEmpty()) return
        val queued = claimed.toMutableList()
        val successCount = AtomicInteger()
        val failedCount = AtomicInteger()
        val firstError = AtomicReference("")
        val fetchJob = lifecycleCoroutineScope.launch(Dispatchers.IO) {
            launchProfileFetchWorkers(
                this, claimed, Any(), account, true, false, session, generation,
                successCount, failedCount, firstError, queued
            )
        }
        fetchJob.invokeOnCompletion { cause ->
            removeFetchJobOnCompletion(this, fetchJob, cause)
            if (failedCount.get() > 0) Log.w(TAG, "profile fetch failed=${failedCount.get()} error=${firstError.get()}")
        }
    }

    /** An official account has no profile to fetch: the name and avatar its message carries are kept as its profile. */
    private fun keepOfficialProfile(conversation: IMConversation) {
        val official = conversation.previewMessage?.user?.takeIf { ConversationUtils.isOfficeMes(conversation.conversationId) }
        val session = UserCacheManager.generationFor(accountUid)
        if (official?.getString("name") != null && session != null) applyFetchedUser(UserBean.copyFromUserBean2(conversation.conversationId,
            getOtherUserId(conversation, accountUid), official.getString("name"), official.getString("avatar").orEmpty(), sex = 0), accountUid, session)
    }

    private fun onConversationUpdated(conversation: IMConversation) {
        if (!isAccountCurrent(accountUid) || conversation.type != ConversationType.P2P) return
        keepOfficialProfile(conversation)
        val index = conversationsCache.indexOfFirst { it.imConversation.conversationId == conversation.conversationId }
        if (index >= 0) {
            conversationsCache[index].imConversation = conversation
        } else {
            val user = UserCacheManager.getDbUserByUid(getOtherUserId(conversation, accountUid), accountUid)
            conversationsCache.add(UkiConversation(conversation, user))
            if (user == null) fetchMissingUsers(listOf(conversationsCache.last()), accountUid, loadGeneration)
        }
        sortConversationList()
        adapter.onDataSourceChanged(ArrayList(conversationsCache))
    }

    fun registerObserver() {
        if (observerRegistered) return
        IMClientManager.instance.observeService?.observeConversationChange(conversationObserver, true)
        observerRegistered = true
    }

    fun clearUnReadCount(conversationId: String?) {
        if (conversationId.isNullOrEmpty()) return
        IMClientManager.instance.conversationService.clearUnreadCount(conversationId)
        var changed = false
        conversationsCache.forEach {
            if (it.imConversation.conversationId == conversationId && it.imConversation.unReadCount != 0) {
                it.imConversation.unReadCount = 0
                changed = true
            }
        }
        if (changed) adapter.onDataSourceChanged(ArrayList(conversationsCache))
    }

    /**
     * Every conversation of the list becomes read; fixed entries too.
     */
    fun clearAllUnReadCount(callBack: (() -> Unit)? = null) {
        lifecycleCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                IMClientManager.instance.conversationService.clearAllUnreadCountBlock(ConversationType.P2P, emptySet())
            }
            conversationsCache.forEach { it.imConversation.unReadCount = 0 }
            adapter.onDataSourceChanged(ArrayList(conversationsCache))
            postUnreadCountEvent()
            callBack?.invoke()
        }
    }

    /**
     * The global unread count is recounted; the conversation id names the row that changed.
     */
    fun postUnreadCountEvent(conversationId: String? = null) {
        UnreadCountManager.refreshFromImSdkWithRetry(true)
    }

    fun delConversaion(conversationId: String, form: String, callBack: (() -> Unit)? = null) {
        val account = accountUid
        IMClientManager.instance.conversationService.deleteConversation(conversationId, true)
        val session = UserCacheManager.generationFor(account)
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            delConversationJob(session, account, conversationId)
        }
        Log.i(TAG, "delConversaion $conversationId from $form")
        conversationsCache.removeAll { it.imConversation.conversationId == conversationId }
        adapter.onDataSourceChanged(ArrayList(conversationsCache)) { callBack?.invoke() }
    }

    /**
     * All messages of the conversation are deleted; the row stays.
     */
    fun delMessages(conversationId: String) {
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            delMessageByConversationIdJob(conversationId)
        }
        clearUnReadCount(conversationId)
    }

    fun sortConversationList() {
        val now = System.currentTimeMillis()
        Collections.sort(conversationsCache, object : Comparator<UkiConversation> {
            // Fixed system conversations first, then pinned ones, then the most recently updated
            override fun compare(o1: UkiConversation?, o2: UkiConversation?): Int {
                val id1 = o1?.imConversation?.conversationId
                val id2 = o2?.imConversation?.conversationId
                val fixed = listOf("a0000000", "a0000001", "a0000003", "a0000002")
                val f1 = fixed.indexOf(id1).let { if (it < 0) Int.MAX_VALUE else it }
                val f2 = fixed.indexOf(id2).let { if (it < 0) Int.MAX_VALUE else it }
                if (f1 != f2) return f1.compareTo(f2)
                val p1 = id1 != null && ConversationUtils.isPinned(id1)
                val p2 = id2 != null && ConversationUtils.isPinned(id2)
                if (p1 != p2) return if (p1) -1 else 1
                var t1 = o1?.imConversation?.updateTime.value()
                var t2 = o2?.imConversation?.updateTime.value()
                // A time of zero or less counts as now, so undated conversations sort ahead.
                if (t1 <= 0) t1 = now
                if (t2 <= 0) t2 = now
                return t2.compareTo(t1)
            }
        })
    }

    override fun onConversationChanged(conversationList: List<UkiConversation>) {}

    override fun onNewConversation(conversationList: List<UkiConversation>) {}

    override fun destroy() {
        loadGeneration++
        profileRefreshActive = false
        activeProfileFetchJobs.keys.forEach { it.cancel(ProfilePageInactive()) }
        if (observerRegistered) {
            IMClientManager.instance.observeService?.observeConversationChange(conversationObserver, false)
            observerRegistered = false
        }
    }
}
