package com.solvimex.im.nim

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import com.solvimex.im.framework.imbase.net.NetworkManager
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.NetWorkListener
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitGiftMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nimlib.core.NimCryptManager
import com.solvimex.im.standin.ImStandInServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import com.blankj.utilcode.util.Utils
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * The IM library as the app starts it (IMClientManager.initIM, then authService.login) against the
 * stand-in IM server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the extra instrumented package): the IM core starts once per sandbox with the host it is
// first given, and this class brings its own IM server.
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv", "com.solvimex.im.standin"])
class IMClientStandInTest {

    /**
     * The server and its two accounts are shared by every test in the class. A test signs in with
     * the matching token; the wrong token at the refused-auth test is not registered.
     */
    companion object {
        private lateinit var server: ImStandInServer
        private const val ALICE = 10001L
        private const val BOB = 10002L

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // start() returns the server, so it can be assigned and given accounts in one step.
            server = ImStandInServer().start()
            server.addAccount(ALICE, "token-alice")
            server.addAccount(BOB, "token-bob")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops the server once, after the last test of the class.
            server.stop()
        }
    }

    /**
     * A getter, so each use reads IMClientManager.instance at that moment.
     */
    private val client get() = IMClientManager.instance
    /**
     * A single thread runs the blocking reads in turn, and the test waits on each read's future.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun startClient() {
        // Set up again before each test, as a new process would start the client.
        val app: Application = RuntimeEnvironment.getApplication()
        // Logs from the library go to standard output, so they show in the test run.
        ShadowLog.stream = System.out
        Utils.init(app)
        AppContext.init(app)
        // The host and port are set before initIM, so the client connects to this class's server.
        client.IMHost = server.host
        client.IMPort = server.port
        client.initIM(false, app)
    }

    /**
     * Signs out as the app does; closing the connection may start a recovery login, so the
     * passport is signed out again until it stays out.
     */
    @After
    fun logout() {
        // logout is also called in the middle of tests to switch users, and it runs again after
        // each test.
        val passport = PassportManager.getService(PassportBizService::class)
        // At most three rounds. Each round waits up to 3 s for UNLOGIN and then a full second,
        // since the condition is false, to let any recovery login start. It stops as soon as the
        // passport stays signed out.
        repeat(3) {
            passport.logout()
            idleUntil(3_000) { client.IMStatusCode == IMStatusCode.UNLOGIN }
            idleUntil(1_000) { false }
            if (passport.isLogout()) return
        }
    }

    /**
     * Returns true as soon as the condition holds. Otherwise it returns the condition's value at
     * the deadline, so a timeout of zero still checks once.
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

    /** As the app signs in (ImTokenManager): the passport login leads the IM login. */
    private fun login(uid: Long, token: String): Boolean {
        // The PassportInfo is given the token, then the uid twice.
        PassportManager.getService(PassportBizService::class).login(PassportInfo(token, uid.toString(), uid.toString()))
        // Either signed-in status counts; the wait allows up to 20 seconds.
        return idleUntil(20_000) { client.IMStatusCode == IMStatusCode.LOGINED || client.IMStatusCode == IMStatusCode.LOGIN_SUCCESS }
    }

    private fun obtainConversation(conversationId: String, peer: String, type: ConversationType): IMConversation {
        // The conversation is described through a builder passed as an IMCallable. The returned
        // IMConversation is used only by the list-update test.
        return client.conversationService.obtainConversation(IMCallable {
            IMConversation.Builder().apply {
                setConversationId(conversationId)
                setSessionId(IMSessionID(peer, peer))
                setType(type)
            }
        })
    }

    /** The kit holds send callbacks weakly, as an activity would be; the test keeps them. */
    private val callbacks = mutableListOf<RequestCallback<IMKitMessage>>()

    /**
     * The returned reference stays null until the send ends. Then it holds the message on success,
     * the Int code on failure, or the Throwable, so the tests check its type.
     */
    private fun send(message: IMKitMessage): AtomicReference<Any?> {
        val result = AtomicReference<Any?>()
        val callback = object : RequestCallback<IMKitMessage> {
            override fun onSuccess(param: IMKitMessage) = result.set(param)
            override fun onFailed(code: Int) = result.set(code)
            override fun onException(exception: Throwable) = result.set(exception)
        }
        // Without this strong reference the weakly held callback could be collected, and the
        // result would never be set.
        callbacks.add(callback)
        client.messageService.sendMessage(message, false, callback)
        return result
    }

    private fun conversationOf(conversationId: String): IMConversation? {
        // get() blocks the test thread until the worker has read the conversation.
        return worker.submit(Callable { client.conversationService.getConversationByIdBlock(conversationId) }).get()
    }

    /** The stored conversation's last message, read off the main thread as the block APIs ask. */
    private fun lastMessageOf(conversationId: String): IMKitMessage? {
        return worker.submit(Callable { client.conversationService.getConversationByIdBlock(conversationId)?.lastMessage }).get()
    }

    @Test
    fun privateTextReachesItsReceiverAndItsConversation() {
        assertTrue(login(ALICE, "token-alice"))
        // Each test uses its own conversation id, so conversations stored by other tests do not
        // mix with this one.
        val conversationId = "p2p_${ALICE}_$BOB"
        obtainConversation(conversationId, BOB.toString(), ConversationType.P2P)
        val sent = send(MessageBuilder.createTextMessage(conversationId, "hello bob").apply { receiver = BOB.toString() })
        assertTrue("server ack", idleUntil(15_000) { sent.get() is IMKitMessage })
        // The server's inbox for BOB shows what was delivered, whether or not BOB is signed in.
        assertTrue("in bob's inbox", server.inbox(BOB).last().content.contains("hello bob"))

        // The same client signs out and in as BOB, who must find the message synced into the
        // conversation.
        logout()
        assertTrue(login(BOB, "token-bob"))
        assertTrue("synced into conversation: " + conversationOf(conversationId),
            idleUntil(15_000) { lastMessageOf(conversationId)?.content?.contains("hello bob") == true })
    }

    @Test
    fun roomMessageReachesTheOtherMember() {
        val room = "room_77"
        // Both accounts join the room on the server before anyone signs in.
        server.joinRoom(room, ALICE)
        server.joinRoom(room, BOB)
        assertTrue(login(BOB, "token-bob"))
        obtainConversation(room, room, ConversationType.ROOM)
        val sent = send(MessageBuilder.createTextMessage(room, "hi room").apply { receiver = room })
        assertTrue(idleUntil(15_000) { sent.get() is IMKitMessage })
        // The room message is in ALICE's inbox on the server while ALICE is not signed in.
        assertTrue(server.inbox(ALICE).any { it.to == room && it.content.contains("hi room") })

        logout()
        // Room messages are not stored; the app sees them through the receive observer.
        val received = java.util.concurrent.CopyOnWriteArrayList<IMKitMessage>()
        val observer = IMObserver<List<IMKitMessage>> { received.addAll(it) }
        // The observer is registered before ALICE signs in, so the room message delivered at login
        // is not missed. The finally unregisters it.
        client.observeService?.observeReceiveMessage(observer, true)
        try {
            assertTrue(login(ALICE, "token-alice"))
            assertTrue(idleUntil(15_000) { received.any { it.conversationId == room && it.content.contains("hi room") } })
        } finally {
            client.observeService?.observeReceiveMessage(observer, false)
        }
    }

    @Test
    fun aSentGiftIsReadBackFromStorageAsAGift() {
        assertTrue(login(ALICE, "token-alice"))
        val conversationId = "p2p_gift_${ALICE}_$BOB"
        obtainConversation(conversationId, BOB.toString(), ConversationType.P2P)
        val gift = IMKitGiftMessage.GiftMsgBean(giftId = "6", name = "玫瑰", num = 1)
        val sent = send(MessageBuilder.createGiftMessage(conversationId, gift).apply { receiver = BOB.toString() })
        // Any outcome ends this wait, not only success; the check that matters is what storage
        // returns below.
        assertTrue(idleUntil(15_000) { sent.get() != null })

        // Signed in again, the conversation's last message comes from the database.
        logout()
        assertTrue(login(ALICE, "token-alice"))
        assertTrue(idleUntil(15_000) { lastMessageOf(conversationId) != null })
        // Read again after the wait, so the assertion sees a stored message that is not null.
        val stored = lastMessageOf(conversationId)
        assertTrue("$stored", stored is IMKitGiftMessage && stored.giftMsgBean?.name == "玫瑰")
    }

    @Test
    fun aListUpdateStoresWhatItsBuilderSets() {
        assertTrue(login(ALICE, "token-alice"))
        val conversationId = "p2p_from_${ALICE}_$BOB"
        val conversation = obtainConversation(conversationId, BOB.toString(), ConversationType.P2P)
        val synced = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Collects the conversation ids reported with the "syncInfo" action.
        val observer = object : IMCustomObserver<IMConversation, String>() {
            override fun onCustomEvent(action: String, event: List<String>) {
                if (action == "syncInfo") synced.addAll(event)
            }
        }
        client.observeService?.observeConversationChange(observer, true)
        try {
            // The builder sets only newFrom, which must end up in the stored conversation's
            // extras.
            client.conversationService.updateConversationInfoList(listOf(Triple(conversation,
                IMCallable { IMConversation.Builder().apply { setNewFrom("home") } }, true)))
            assertTrue(idleUntil(15_000) { conversationId in synced })
        } finally {
            client.observeService?.observeConversationChange(observer, false)
        }

        // Signed in again, the conversation comes from the database.
        logout()
        assertTrue(login(ALICE, "token-alice"))
        // After signing in again, the conversation is read back and newFrom is checked in its
        // extras.
        assertEquals("home", conversationOf(conversationId)?.extrasMap?.get("newFrom"))
    }

    @Test
    fun historyComesOldestFirstAlsoWhenReadAgain() {
        assertTrue(login(ALICE, "token-alice"))
        val conversationId = "p2p_order_${ALICE}_$BOB"
        obtainConversation(conversationId, BOB.toString(), ConversationType.P2P)
        // Each send waits for its ack before the next, so "first" is sent before "second".
        listOf("first", "second").forEach { text ->
            val sent = send(MessageBuilder.createTextMessage(conversationId, text).apply { receiver = BOB.toString() })
            assertTrue(idleUntil(15_000) { sent.get() is IMKitMessage })
        }
        // The chat page asks oldest first; the second read is served from the first page kept in memory.
        val history = {
            worker.submit(Callable {
                // Reads from offset 0 with a limit of 10, in ascending order; each message is
                // reduced to its text's label.
                client.messageService.pullMessageHistoryBlock(conversationId, 0, 10, SortDirection.SORT_ASC)
                    .map { if (it.content.contains("first")) "first" else "second" }
            }).get()
        }
        assertEquals(listOf("first", "second"), history())
        // The second read must keep the same order, though the comment above says it comes from
        // the page kept in memory.
        assertEquals(listOf("first", "second"), history())
    }

    @Test
    fun theLoginFutureReportsTheSignIn() {
        // As the chat page signs in again: the passport login, then the IM login whose future it gets back.
        PassportManager.getService(PassportBizService::class).login(PassportInfo("token-alice", ALICE.toString(), ALICE.toString()))
        val result = AtomicReference<Any?>()
        // The login returns a future, and the callback is set on that future after the call.
        client.authService.login(LoginInfo(ALICE.toString(), "token-alice")).setCallback(object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) = result.set(param)
            override fun onFailed(code: Int) = result.set(code)
            override fun onException(exception: Throwable) = result.set(exception)
        })
        assertTrue("login result: ${result.get()}", idleUntil(20_000) { result.get() is LoginInfo })
    }

    @Test
    fun anUnreadableServerKeyLeavesNoBodyInTheClear() {
        // A fresh connection's keys, then a server key that cannot be decrypted.
        NimCryptManager.reset()
        try {
            // getRealBody must return null rather than the body in plain form when the server key
            // cannot be used. Reset before and after gives other tests fresh keys.
            NimCryptManager.setK2(byteArrayOf(1, 2, 3))
            assertNull(NimCryptManager.getRealBody(NimCryptManager.Mode.MODE_ENCRYPT, NimCryptManager.generateSeq(), "hello".toByteArray()))
        } finally {
            NimCryptManager.reset()
        }
    }

    @Test
    fun refusedAuthLeavesTheClientLoggedOut() {
        // This token was never registered on the server, so the auth is refused.
        PassportManager.getService(PassportBizService::class).login(PassportInfo("wrong-token", ALICE.toString(), ALICE.toString()))
        assertTrue(idleUntil(15_000) { client.IMStatusCode == IMStatusCode.PWD_ERROR })
        // The server must not count ALICE as online after the refusal.
        assertTrue(!server.isOnline(ALICE))
    }

    @Test
    fun unackedMessageIsResentAndDeliveredOnce() {
        assertTrue(login(ALICE, "token-alice"))
        val conversationId = "p2p_resend"
        obtainConversation(conversationId, BOB.toString(), ConversationType.P2P)
        // Counted before the send, so messages left by earlier tests do not affect the check.
        val before = server.inbox(BOB).size
        // The server withholds the next ack, so the client must send again to get one.
        server.dropNextAcks(1)
        val sent = send(MessageBuilder.createTextMessage(conversationId, "once").apply { receiver = BOB.toString() })
        // This wait is longer than the others to leave time for the resend.
        assertTrue("acked after the resend", idleUntil(25_000) { sent.get() is IMKitMessage })
        // Exactly one more message is required: the resend must not put a second copy in BOB's
        // inbox.
        assertEquals(before + 1, server.inbox(BOB).size)
    }

    @Test
    fun networkBackFromSlowMobileIsReportedGoodAgain() {
        assertTrue(login(ALICE, "token-alice"))
        val app: Application = RuntimeEnvironment.getApplication()
        // The shadow of the system ConnectivityManager lets the test set the active network.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val reported = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        val listener = object : NetWorkListener {
            override fun onEvent(good: Boolean) {
                reported.add(good)
            }
        }
        client.observeService?.observeNetwork(listener, true)
        try {
            // The phone drops to 2G and then joins wifi, while the IM connection stays up.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED))
            // The connectivity broadcast is delivered by calling NetworkManager.onReceive
            // directly.
            NetworkManager.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // Only the latest report is checked, so earlier reports of the test do not count.
            assertTrue("bad on 2G", idleUntil(5_000) { reported.lastOrNull() == false })
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            NetworkManager.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // The failure message lists every report received.
            assertTrue("good again on wifi: $reported", idleUntil(5_000) { reported.lastOrNull() == true })
        } finally {
            client.observeService?.observeNetwork(listener, false)
        }
    }

    @Test
    fun kickOutEndsTheSession() {
        assertTrue(login(BOB, "token-bob"))
        // The server kicks BOB out while the session is up.
        server.kickOut(BOB)
        // The client's status must change to KICKOUT, within ten seconds.
        assertTrue(idleUntil(10_000) { client.IMStatusCode == IMStatusCode.KICKOUT })
    }
}
