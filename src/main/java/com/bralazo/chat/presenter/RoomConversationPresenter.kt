/*
 * Keeps an in-memory list of peer-to-peer conversations for the current account and pushes the
 * displayable part of it to the adapter. loadConversationData reads conversations and locally
 * cached peer profiles on the IO dispatcher and passes them to loadConversationsJob. It then
 * checks conversationsCache for displayable entries without a profile and hands them to
 * fetchMissingUsers, whose workers call applyFetchedUser on the main dispatcher. The observer,
 * added once by registerObserver, merges single updates through onConversationUpdated and reloads
 * on custom events. loadGeneration drops superseded loads, while isAccountCurrent and the cache
 * session stop work left over from an account switch.
 */
package com.bralazo.chat.presenter

import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import cn.calravio.common.extension.value
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.adapter.RoomConversationAdapter
import com.bralazo.chat.listenter.IConversationEventListener
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.UserCacheManager
import com.solvimex.im.nim.utils.profilePeerUid
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 房间内私聊的会话列表。Only P2P conversations with a peer and a message are shown, newest first;
 * a missing peer profile is fetched from the server and written to the user cache.
 */
class RoomConversationPresenter(
    adapter: RoomConversationAdapter,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : IConversationEventListener {

    companion object {
        const val TAG = "RoomConversationPresenter_"
    }

    var adapter: RoomConversationAdapter? = adapter
        private set
    internal var conversationViewModel: ConversationViewModel? = null
        private set
    internal val conversationsCache: MutableList<UkiConversation> = ArrayList()
    /**
     * Incremented by each load and by destroy. A load applies its result, or reports its failure,
     * only while its captured number is still the latest, so an older load that finishes late is
     * dropped.
     */
    private var loadGeneration = 0L
    private var observerRegistered = false
    /**
     * Account captured by the latest load, and used by the observer path and the display filter to
     * resolve the peer uid. It stays empty until the first load, and isAccountCurrent rejects
     * empty, so updates that arrive earlier are ignored.
     */
    private var accountUid = ""

    private val conversationObserver = object : IMCustomObserver<IMConversation, String>() {
        override fun onEvent(event: IMConversation) {
            onConversationUpdated(event)
        }

        // Any custom event, whatever its action or payload, triggers a full reload.
        override fun onCustomEvent(action: String, event: List<String>) {
            loadConversationData()
        }
    }

    fun setConversationViewModel(viewModel: ConversationViewModel) {
        conversationViewModel = viewModel
    }

    /**
     * All three checks must hold: a non-empty account that equals both the logged-in user's uid
     * and the IM client's account. After a logout or a switch of user, work tagged with the old
     * uid therefore stops.
     */
    fun isAccountCurrent(account: String): Boolean =
        account.isNotEmpty() && UserUtils.getUserInfo().uid == account && IMClientManager.instance.IMAccount == account

    /**
     * The cache still keeps the hidden entries, so every adapter refresh runs this filter again
     * over the whole cache.
     */
    fun isValidDisplayConversation(conversation: UkiConversation): Boolean {
        val im = conversation.imConversation
        return !ConversationUtils.isOfficeMes(im.conversationId) &&
            im.lastMessage != null &&
            !im.profilePeerUid(accountUid).isNullOrEmpty()
    }

    override fun loadConversationData(callBack: ((Int) -> Unit)?) {
        val account = UserUtils.getUserInfo().uid
        accountUid = account
        // The generation is taken before launching, so a second call made before this one finishes
        // turns this result stale.
        val generation = ++loadGeneration
        lifecycleCoroutineScope.launch {
            try {
                val baseList = withContext(Dispatchers.IO) {
                    val raw = loadRawP2PConversations()
                    val conversations = raw.map { UkiConversation(it, null) }
                    // Profiles are read in one batch, keyed by peer uid. A conversation without a
                    // peer uses an empty key, and any uid absent from the returned map leaves user
                    // null, which later marks that conversation for a server fetch.
                    val users = UserCacheManager.getDbUsersByPeerUids(
                        conversations.map { it.imConversation.profilePeerUid(account).orEmpty() },
                        account
                    )
                    conversations.forEach { it.user = users[it.imConversation.profilePeerUid(account).orEmpty()] }
                    ArrayList(conversations)
                }
                // A newer load or destroy has run in the meantime, so this result is discarded
                // rather than written over newer data.
                if (generation != loadGeneration) return@launch
                loadConversationsJob(this@RoomConversationPresenter, account, baseList, callBack)
                // Without a cache session for the account the server fetch is skipped, and the
                // list keeps only the profiles found locally.
                val session = UserCacheManager.generationFor(account) ?: return@launch
                // Only displayable conversations are fetched, so hidden ones cost no requests.
                val missing = conversationsCache.filter { it.user == null && isValidDisplayConversation(it) }
                fetchMissingUsers(missing, this@RoomConversationPresenter, account, session)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "load conversations failure", e)
                // On failure the callback still receives the adapter's current item count, or 0
                // when the adapter is detached, but only for the latest load.
                if (generation == loadGeneration) callBack?.invoke(adapter?.itemCount ?: 0)
            }
        }
    }

    /**
     * Sets the profile on every cached conversation whose peer matches, so several conversations
     * with the same peer all receive it, then republishes the filtered list.
     */
    internal fun applyFetchedUser(user: UserBean, account: String) {
        if (!isAccountCurrent(account)) return
        conversationsCache.forEach {
            if (it.imConversation.profilePeerUid(account) == user.uid) it.user = user
        }
        adapter?.onDataSourceChanged(conversationsCache.filter { isValidDisplayConversation(it) }.toMutableList())
    }

    private fun onConversationUpdated(conversation: IMConversation) {
        // Ignored before the first load, after an account change and for any type other than P2P.
        if (!isAccountCurrent(accountUid) || conversation.type != ConversationType.P2P) return
        val index = conversationsCache.indexOfFirst { it.imConversation.conversationId == conversation.conversationId }
        // A known conversation is replaced in place and keeps its profile. A new one takes its
        // profile from the local DB, which may be null, and is not sent for a server fetch on this
        // path.
        if (index >= 0) {
            conversationsCache[index].imConversation = conversation
        } else {
            val peer = conversation.profilePeerUid(accountUid).orEmpty()
            conversationsCache.add(UkiConversation(conversation, UserCacheManager.getDbUserByUid(peer, accountUid)))
        }
        // Re-sorting after each change keeps the order current; for example, an update to an old
        // conversation moves it to the top.
        sortConversationList()
        adapter?.onDataSourceChanged(conversationsCache.filter { isValidDisplayConversation(it) }.toMutableList())
    }

    fun registerObserver() {
        // The flag keeps repeated calls from registering the same observer twice.
        if (observerRegistered) return
        IMClientManager.instance.observeService?.observeConversationChange(conversationObserver, true)
        observerRegistered = true
    }

    fun clearUnReadCount(conversationId: String?) {
        if (conversationId.isNullOrEmpty()) return
        // The count is reset locally as well, so the badge updates without waiting for an observer
        // event.
        IMClientManager.instance.conversationService.clearUnreadCount(conversationId)
        conversationsCache.forEach {
            if (it.imConversation.conversationId == conversationId) it.imConversation.unReadCount = 0
        }
        adapter?.onDataSourceChanged(conversationsCache.filter { isValidDisplayConversation(it) }.toMutableList())
    }

    fun delConversaion(imConverastion: String, form: String) {
        Log.i(TAG, "delConversaion $imConverastion from $form")
        IMClientManager.instance.conversationService.deleteConversation(imConverastion, true)
        // The cached user row is removed off the main thread, while the list and the adapter
        // update at once.
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            UserCacheManager.delUserByConversationId(imConverastion)
        }
        conversationsCache.removeAll { it.imConversation.conversationId == imConverastion }
        adapter?.onDataSourceChanged(conversationsCache.filter { isValidDisplayConversation(it) }.toMutableList())
    }

    /**
     * Sorts newest first by updateTime. A missing or non-positive time counts as now; with now =
     * 5000, times 0 and 1000 compare as 5000 and 1000, so the untimed entry comes first. now is
     * read once, so every comparison in one sort uses the same value.
     */
    fun sortConversationList() {
        val now = System.currentTimeMillis()
        Collections.sort(conversationsCache, Comparator<UkiConversation> { o1, o2 ->
            var t1 = o1?.imConversation?.updateTime.value()
            var t2 = o2?.imConversation?.updateTime.value()
            if (t1 <= 0) t1 = now
            if (t2 <= 0) t2 = now
            t2.compareTo(t1)
        })
    }

    override fun onConversationChanged(conversationList: List<UkiConversation>) {}

    override fun onNewConversation(conversationList: List<UkiConversation>) {}

    override fun destroy() {
        // Makes any load still running discard its result.
        loadGeneration++
        if (observerRegistered) {
            IMClientManager.instance.observeService?.observeConversationChange(conversationObserver, false)
            observerRegistered = false
        }
        // After this, the methods update only the cache.
        adapter = null
    }
}

/**
 * One of fetchMissingUsers' workers: takes conversations from the shared iterator until it is
 * empty and stores the peer profile the server returns.
 */
internal suspend fun fetchMissingUserWorker(
    gate: Any,
    presenter: RoomConversationPresenter,
    accountUid: String,
    session: Long,
    pending: Iterator<UkiConversation>
) {
    // Each worker takes the next item under the gate lock, so two workers never take the same
    // conversation; the worker returns once the iterator is empty.
    while (true) {
        val conversation = synchronized(gate) { if (pending.hasNext()) pending.next() else null } ?: return
        // A changed account or cache session ends the worker, and the items that remain are left
        // unfetched.
        if (!presenter.isAccountCurrent(accountUid) || !UserCacheManager.isCurrent(accountUid, session)) return
        val peer = conversation.imConversation.profilePeerUid(accountUid) ?: continue
        // A failed request or a missing view model gives null and the item is skipped. A reply
        // carrying a different uid is also skipped, so it is never stored under the wrong peer.
        val info = runCatching { presenter.conversationViewModel?.getUserInfoSuspend(peer) }.getOrNull()
        if (info == null || info.uid != peer) continue
        // The row is keyed by conversation id. A missing name or avatar becomes an empty string,
        // and isBan maps true to 1 and false or null to 0.
        val user = UserBean.copyFromUserBean2(
            conversation.imConversation.conversationId,
            info.uid,
            info.name ?: "",
            info.avatar ?: "",
            isDynamicAvatar = info.isDynamicAvatar,
            sex = info.sex,
            isBanned = if (info.isBan == true) 1 else 0,
            labelStr = info.label
        )
        // The row is stored under the account and session first, and the cache is then updated on
        // the main thread, because applyFetchedUser touches the cache and the adapter.
        UserCacheManager.insertUserToDB(user, accountUid, session)
        withContext(Dispatchers.Main) { presenter.applyFetchedUser(user, accountUid) }
    }
}
