/*
 * Runs private chat end to end against the local HTTP backend and an IM server, both started once
 * for the class. Each test creates two fresh users, registers them with the IM server, and points
 * the IM client at it. signIn sets the app user and then logs into the IM passport, waiting for a
 * logged-in status. openConversation gets the backend's conversation id and opens the IM session.
 * chatWith wires a MessagePresenter to an on-screen list. The tests check what the IM server's
 * inbox received and what the adapters show.
 */
package com.bralazo.chat.presenter

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.BlockInfoDTO
import cn.calravio.common.core.data.ModifyP2PMessageCountEvent
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.Utils
import com.bralazo.chat.adapter.ConversationAdaper
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.api.MessageService
import com.bralazo.chat.friend.FriendListViewModel
import com.bralazo.chat.manager.UnreadCountManager
import com.bralazo.chat.repository.C2CMessageRepository
import com.bralazo.chat.repository.ConversationRepository
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.hjq.toast.Toaster
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.ShadowMMKV
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.standin.ImStandInServer
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stub.backend.BackendServer
import stub.backend.User
import unnamed.chatViewModel

/**
 * Private chat as the chat page and the message list drive it: the conversation id from the
 * backend, the IM session, MessagePresenter sending and showing, ConversationPresenter and the unread total,
 * against the stand-in HTTP backend and IM server.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the extra instrumented package): the IM core starts once per sandbox with the host it is
// first given, and this class brings its own IM server.
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv", "com.bralazo.chat.manager"])
class PrivateChatStandInTest {

    /**
     * The servers live for the whole class. Users are added per test, so the store grows across
     * tests while each test works with its own pair.
     */
    companion object {
        private lateinit var backend: BackendServer
        private lateinit var im: ImStandInServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            backend = BackendServer()
            backend.start()
            im = ImStandInServer().start()
            // The IM server refuses what the backend's block list refuses.
            im.blocked = { uid, peer -> synchronized(backend.store) { backend.store.users[uid.toString()]?.blocks?.containsKey(peer.toString()) == true } }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Stops the IM server before the HTTP backend.
            im.stop()
            backend.stop()
        }
    }

    private lateinit var alice: User
    private lateinit var bob: User
    private val tokens = HashMap<String, String>()
    /**
     * Every presenter chatWith makes is kept here so stop() can destroy it.
     */
    private val presenters = mutableListOf<MessagePresenter>()
    /**
     * Lazy, so the activity is built only when a test first needs it; JUnit makes a new test
     * object, and so a new activity, per test.
     */
    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    /**
     * Read on each access, so it is always the current singleton.
     */
    private val client get() = IMClientManager.instance

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppContext.init(app)
        Toaster.init(app)
        ServerEnv.Prd.mobPlusUrl = backend.baseUrl
        ServerEnv.Prd.mobPlusUrlV2 = backend.baseUrl
        ServerEnvManager.setCurrentServer(ServerEnv.Prd)
        startKoin { androidContext(app); modules(networkModule, chatViewModel) }
        synchronized(backend.store) {
            // Phone numbers come from the store's user count, so they stay unique across tests.
            // With an empty store, Alice gets "13800001" and Bob "13800002"; the next test gets
            // "13800003" and "13800004".
            alice = backend.store.newUser("1380000${backend.store.users.size + 1}").also { it.name = "阿离" }
            bob = backend.store.newUser("1380000${backend.store.users.size + 1}").also { it.name = "波波" }
            listOf(alice, bob).forEach { tokens[it.uid] = backend.store.login(it)["token"].toString() }
        }
        // IM accounts are keyed by the numeric uid, so each uid must parse as a Long, and they use
        // the user's IM token.
        listOf(alice, bob).forEach { im.addAccount(it.uid.toLong(), it.imToken) }
        // Host and port are set before initIM, which connects to them.
        client.IMHost = im.host
        client.IMPort = im.port
        client.initIM(false, app)
        UnreadCountManager.init()
    }

    @After
    fun stop() {
        // Presenters are destroyed before the IM sign-out and before Koin stops.
        presenters.forEach { it.destroy() }
        signOut()
        stopKoin()
    }

    /**
     * Same polling as elsewhere with a 50 ms step, but every caller must give a timeout.
     */
    private fun idleUntil(timeoutMs: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    /** Signs [user] in as the login page leaves it: the app's user with its HTTP token, then the IM passport. */
    private fun signIn(user: User) {
        UserUtils.updateLoginUserInfo(UserInfo(uid = user.uid, token = tokens[user.uid]))
        // The IM passport login uses the IM token, with the uid passed twice.
        PassportManager.getService(PassportBizService::class).login(PassportInfo(user.imToken, user.uid, user.uid))
        // Either status counts as signed in, with up to 20 s to reach it.
        assertTrue(idleUntil(20_000) { client.IMStatusCode == IMStatusCode.LOGINED || client.IMStatusCode == IMStatusCode.LOGIN_SUCCESS })
    }

    /**
     * Tries up to three rounds. Each round logs out, waits up to 3 s for UNLOGIN, then idles a
     * full second, since the condition is always false. It stops once the passport reports logged
     * out and returns quietly after the third round.
     */
    private fun signOut() {
        val passport = PassportManager.getService(PassportBizService::class)
        repeat(3) {
            passport.logout()
            idleUntil(3_000) { client.IMStatusCode == IMStatusCode.UNLOGIN }
            idleUntil(1_000) { false }
            if (passport.isLogout()) return
        }
    }

    /**
     * The default, unqualified Retrofit instance, which start() points at the backend.
     */
    private val retrofit: Retrofit get() = RetrofitServiceProvider.getKoin().get<Retrofit>()

    /** The chat page's way in: the backend's conversation id with [peer], then the IM session for it. */
    private fun openConversation(me: User, peer: User): String {
        // Set only by the success callback. The error callback is empty, so a failed call shows up
        // as the wait below timing out.
        var conversationId: String? = null
        ConversationViewModel(ConversationRepository(retrofit.create(MessageService::class.java)))
            .createConversation(peer.uid, null, { conversationId = it.conversationId }, {})
        assertTrue(idleUntil(10_000) { conversationId != null })
        // Blocks on the suspend call; the session must exist before the presenter sends in it.
        assertTrue(runBlocking { ConversationManager.ensureSingleChatSession(conversationId!!, peer.uid, me.uid) })
        return conversationId!!
    }

    private fun chatWith(peer: User, conversationId: String): Pair<MessagePresenter, MessageAdapter> {
        val adapter = MessageAdapter("chat")
        // The page's list, on screen so that what the presenter posts to it runs; the rows are read from the adapter.
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(list)
        // The presenter is marked as a visible conversation before its history loads.
        val presenter = MessagePresenter(peer.uid, list, adapter).also { it.setConversationVisible(true) }
        presenters.add(presenter)
        presenter.loadHistory(conversationId, peer.uid)
        return presenter to adapter
    }

    /**
     * The content of each row, skipping rows with no item.
     */
    private fun MessageAdapter.texts() = (0 until itemCount).mapNotNull { getItem(it)?.content }

    @Test
    fun textReachesThePeersChatAndItsUnreadCountInTheList() {
        signIn(alice)
        val conversationId = openConversation(alice, bob)
        val (presenter, _) = chatWith(bob, conversationId)
        presenter.sendTextMessage(conversationId, bob.uid, "晚上一起开黑吗", null)
        assertTrue("delivered", idleUntil(15_000) { im.inbox(bob.uid.toLong()).any { it.content.contains("晚上一起开黑吗") } })
        // Destroyed and cleared now, before the account switch, so stop() does not destroy them
        // again.
        presenters.forEach { it.destroy() }
        presenters.clear()
        signOut()

        signIn(bob)
        // The adapter is given Bob's uid as the current user.
        val conversations = ConversationAdaper { bob.uid }
        ConversationPresenter(conversations, screen.lifecycleScope).loadConversationData(null)
        // The first listed conversation must be this one, with exactly one unread message.
        assertTrue("listed with one unread", idleUntil(15_000) {
            conversations.getConversation(0)?.imConversation?.let { it.conversationId == conversationId && it.unReadCount == 1 } == true
        })
        assertTrue("total unread", idleUntil(5_000) {
            // Read as a sticky event, so a total posted before this check is still seen. It must
            // be 1 and belong to Bob.
            EventBus.getDefault().getStickyEvent(ModifyP2PMessageCountEvent::class.java)?.let { it.unReadNum == 1 && it.accountUid == bob.uid } == true
        })

        // The friend page shows the same preview, as its words.
        synchronized(backend.store) { alice.friends.add(bob.uid); bob.friends.add(alice.uid) }
        val friends = FriendListViewModel().apply { load() }
        val preview = { friends.state.value.allFriends.singleOrNull()?.preview }
        // The wait's result is ignored; the assertEquals below then fails with the actual preview.
        idleUntil(10_000) { preview() == "晚上一起开黑吗" }
        assertEquals("晚上一起开黑吗", preview())

        // In Bob's session the peer is Alice.
        val (_, messages) = chatWith(alice, conversationId)
        assertTrue("shown in bob's chat", idleUntil(10_000) { messages.texts().any { it.contains("晚上一起开黑吗") } })
    }

    @Test
    fun aBlockedSenderIsToldAndNothingReachesThePeer() {
        // Bob blocks Alice; only the key matters to the IM check above.
        synchronized(backend.store) { bob.blocks[alice.uid] = System.currentTimeMillis() }
        signIn(alice)
        var relation: BlockInfoDTO? = null
        // Before sending, the block relation between Alice and Bob is fetched; its beBlock flag
        // must be true.
        C2CMessageViewModel(C2CMessageRepository(retrofit.create(MessageService::class.java)))
            .isBlockAndBebBlock(alice.uid, bob.uid, { relation = it }, {})
        assertTrue(idleUntil(10_000) { relation != null })
        assertEquals(true, relation?.relationship?.beBlock)

        val conversationId = openConversation(alice, bob)
        val (presenter, messages) = chatWith(bob, conversationId)
        presenter.sendTextMessage(conversationId, bob.uid, "在吗", null)
        // The refusal appears as its own row of text in the chat list.
        assertTrue("refusal tip", idleUntil(15_000) { messages.texts().contains("对方已将你拉黑，消息发送失败") })
        assertTrue("failed mark", idleUntil(5_000) {
            (0 until messages.itemCount).any { messages.getItem(it)?.let { m -> m.content.contains("在吗") && m.getSendState() == 2 } == true }
        })
        // The refused message must never reach Bob's inbox.
        assertTrue(im.inbox(bob.uid.toLong()).isEmpty())
    }

    /**
     * A send refused by the server is marked failed. After the block is lifted, sending the same
     * text again delivers it once and leaves one failed row and one sent row.
     */
    @Test
    fun aFailedMessageGoesThroughWhenSentAgain() {
        // Alice has blocked Bob herself: the server refuses her message and the chat marks it failed.
        synchronized(backend.store) { alice.blocks[bob.uid] = System.currentTimeMillis() }
        signIn(alice)
        val conversationId = openConversation(alice, bob)
        val (presenter, messages) = chatWith(bob, conversationId)
        presenter.sendTextMessage(conversationId, bob.uid, "刚才说错了", null)
        assertTrue("failed mark", idleUntil(15_000) {
            (0 until messages.itemCount).any { messages.getItem(it)?.let { m -> m.content.contains("刚才说错了") && m.getSendState() == 2 } == true }
        })

        // The block is lifted in the store, which the IM server's check reads on each send.
        synchronized(backend.store) { alice.blocks.remove(bob.uid) }
        presenter.sendTextMessage(conversationId, bob.uid, "刚才说错了", null)
        // Exactly once, so the refused first attempt never arrived.
        assertTrue("delivered once", idleUntil(15_000) { im.inbox(bob.uid.toLong()).count { it.content.contains("刚才说错了") } == 1 })
        assertTrue("sent mark", idleUntil(5_000) {
            (0 until messages.itemCount).mapNotNull { messages.getItem(it) }.filter { it.content.contains("刚才说错了") }.map { it.getSendState() }.sorted() == listOf(2, 3)
        })
    }
}
