/*
 * Runs the friend flows under Robolectric against a fresh local BackendServer for each test.
 * start() points both production hosts at that server before Koin loads the network module.
 * newUser creates accounts in the server's store and keeps their tokens. signIn switches the app's
 * logged-in user, so one backend serves both sides of a request in turn. idleUntil drains the main
 * looper and polls, because screens and view models deliver results asynchronously.
 */
package com.bralazo.chat.friend

import android.os.Looper
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.api.FriendApi
import com.bralazo.chat.friend.model.FriendRequestStatus
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import com.bralazo.chat.friend.repository.NetworkFriendRepository
import com.bralazo.chat.activity.AddFriendActivity
import com.galnoto.guoguo.testing.screenText
import android.view.inputmethod.EditorInfo
import org.robolectric.Robolectric
import com.solvimex.im.nim.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stub.backend.BackendServer
import stub.backend.User

/**
 * Friends: the add-friend screen finds a user by uid; a request sent from one account is seen, accepted by the
 * other, and both lists show the friend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class FriendRequestFlowTest {

    /**
     * Created anew in start() for every test, so accounts and requests never carry over between
     * tests.
     */
    private lateinit var backend: BackendServer
    /**
     * Maps uid to the token from the store's login. newUser fills it and signIn reads it, so only
     * users made by newUser can sign in.
     */
    private val tokens = HashMap<String, String>()

    @Before
    fun start() {
        backend = BackendServer()
        // Both the default host and the v2 host get the same URL, since the friend repository
        // below uses the "retrofit_v2" instance.
        val url = backend.start()
        ServerEnv.Prd.mobPlusUrl = url
        ServerEnv.Prd.mobPlusUrlV2 = url
        // The environment is chosen before startKoin, the order start() keeps, so the network
        // module is started with the local server's hosts in place.
        ServerEnvManager.setCurrentServer(ServerEnv.Prd)
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(networkModule) }
    }

    @After
    fun stop() {
        // Logs out while Koin is still running, then stops Koin, then stops the server.
        UserUtils.logout()
        stopKoin()
        backend.stop()
    }

    /**
     * Each round runs every task queued on the main looper, checks the condition, then sleeps 25
     * ms so network threads can progress. With the default 10_000 ms that is at most about 400
     * rounds, and one last check after the deadline still counts a condition met late.
     */
    private fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(25)
        }
        return condition()
    }

    /**
     * Locks the store because the server's threads read and write it. The new user is named,
     * logged in once, and its token is recorded under its uid.
     */
    private fun newUser(phone: String, name: String): User = synchronized(backend.store) {
        backend.store.newUser(phone).also { it.name = name; tokens[it.uid] = backend.store.login(it)["token"].toString() }
    }

    /**
     * Sets only the app's user and HTTP token; nothing else is signed in.
     */
    private fun signIn(user: User) = UserUtils.updateLoginUserInfo(UserInfo(uid = user.uid, token = tokens[user.uid]))

    /** The friend screens' repository as the app builds it: the v2 host's friend service. */
    private fun repository() = NetworkFriendRepository(
        RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2")).create(FriendApi::class.java)
    )

    @Test
    fun theAddFriendScreenFindsAUserByUid() {
        val alice = newUser("13800000013", "阿离")
        val bob = newUser("13800000014", "波波")
        signIn(alice)
        // The provider's repository is shared by all screens, so it is saved here and restored in
        // finally even when an assertion fails.
        val before = FriendRepositoryProvider.repository
        // The screens' repository, on this test's backend.
        FriendRepositoryProvider.repository = repository()
        try {
            // setup() takes the activity through create, start and resume, so binding is built
            // before it is read.
            val screen = Robolectric.buildActivity(AddFriendActivity::class.java).setup().get()
            val page = screen.binding!!
            page.searchInput.setText(bob.uid)
            // Fires the keyboard's search action, which starts the asynchronous lookup by uid.
            page.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // The found user's name appears only after the search returns, so this waits for it.
            // The next line checks the row's "ID:<uid>" text.
            assertTrue(idleUntil { "波波" in screenText(page.searchList) })
            assertTrue("ID:${bob.uid}" in screenText(page.searchList))
        } finally {
            FriendRepositoryProvider.repository = before
        }
    }

    /**
     * One request through its whole life: Alice applies with a note, Bob sees it pending, accepts
     * it, and then both friend lists show the other.
     */
    @Test
    fun anAcceptedRequestMakesBothFriends() {
        val alice = newUser("13800000011", "阿离")
        val bob = newUser("13800000012", "波波")

        signIn(alice)
        // Stays null until the apply callback fires, so a non-null value means the call finished,
        // whether it succeeded or failed.
        var applied: Result<Unit>? = null
        FriendOperationsViewModel(repository()).apply(bob.uid, "一起上分") { applied = it }
        assertTrue(idleUntil { applied != null })
        assertTrue(applied!!.isSuccess)

        signIn(bob)
        val bobsList = FriendListViewModel(repository()).also { it.load() }
        // Waiting for loading to be false as well means the count is read from a finished load,
        // not from an initial state.
        assertTrue(idleUntil { !bobsList.state.value.loading && bobsList.state.value.pendingApplyCount == 1 })
        assertTrue(bobsList.state.value.allFriends.isEmpty())

        val requests = FriendOperationsViewModel(repository()).also { it.loadReceived() }
        assertTrue(idleUntil { requests.state.value.received.isNotEmpty() })
        // single() also checks that exactly one request arrived.
        val request = requests.state.value.received.single()
        assertEquals(alice.uid, request.actionUid)
        assertEquals("一起上分", request.note)
        assertEquals(FriendRequestStatus.PENDING, request.status)

        var accepted: Result<Unit>? = null
        requests.accept(request) { accepted = it }
        assertTrue(idleUntil { accepted != null })
        assertTrue(accepted!!.isSuccess)
        // Checked without reloading, so accept must update its own received list.
        assertEquals(FriendRequestStatus.ACCEPTED, requests.state.value.received.single().status)

        // Loaded again because bobsList holds the state from before the accept.
        bobsList.load()
        assertTrue(idleUntil { bobsList.state.value.allFriends.map { it.user.uid } == listOf(alice.uid) })
        assertEquals(0, bobsList.state.value.pendingApplyCount)
        assertEquals("阿离", bobsList.state.value.allFriends.single().displayName)

        // Alice's side, with a new view model signed in as her.
        signIn(alice)
        val alicesList = FriendListViewModel(repository()).also { it.load() }
        assertTrue(idleUntil { alicesList.state.value.allFriends.map { it.user.uid } == listOf(bob.uid) })
    }
}
