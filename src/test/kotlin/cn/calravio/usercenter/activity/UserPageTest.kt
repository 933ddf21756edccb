/*
 * Opens another user's `UserPageActivity` with their uid and checks what its tabs and its more
 * sheet show and do against the backend store. Koin is restarted with `appComponent` before each
 * test. Several tests call `recreate`, so that fragments brought back from saved state must still
 * bind to the right user and reload their data. Tests that post tweets delete them in `finally`,
 * because the store's tweets outlive each test. One test swaps in a `SquareViewModel` whose
 * service fails the second page of posts.
 */
package cn.calravio.usercenter.activity

import android.content.Intent
import android.view.View
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SquareAdapter
import cn.calravio.usercenter.api.SquareService
import cn.calravio.usercenter.dialog.UserPageMoreDialogFragment
import cn.calravio.usercenter.fragment.MyDynamicFragment
import cn.calravio.usercenter.fragment.UserInfoFragment
import cn.calravio.usercenter.fragment.UserPageGiftSkillsFragment
import cn.calravio.usercenter.fragment.UserPageGiftWallFragment
import cn.calravio.usercenter.fragment.UserPageRelativesFragment
import cn.calravio.usercenter.repository.SquareRepository
import cn.calravio.usercenter.vm.SquareViewModel
import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Another user's page shows them, leaves me among their visitors, and a follow from there counts; its relatives
 * tab lays out the places to add a relative, its 关于Ta tab shows their guild, and its more sheet's report row reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class UserPageTest {
    @Before
    fun app() {
        // Clears any container left running, since `startKoin` throws when one is already started.
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appComponent) }
    }

    @After
    fun stopApp() = stopKoin()

    /** The user page of [uid], opened with the extra the app passes it. */
    private fun openPage(uid: String) = Robolectric.buildActivity(UserPageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UserPageActivity::class.java).putExtra("params_uid", uid)).setup()

    @Test
    fun visitAndFollowFromTheirPage() {
        // The later sign-in leaves me as the current user; the host only owns the data.
        val host = StandIns.signIn("13800000010", "主播")
        val me = StandIns.signIn("13800000011", "我")
        val page = openPage(host).get()
        // Waits for both the host's name on screen and my visit recorded on the server.
        settle(200) { "主播" in screenText(page) && me in StandIns.backend.store.users[host]!!.visitors }
        assertTrue(screenText(page).toString(), "主播" in screenText(page))
        val users = StandIns.backend.store.users
        // Exactly one visitor, me, recorded once.
        assertEquals(listOf(me), users[host]!!.visitors.keys.toList())

        // Clicking `llBottomMsg` here adds the host to my follows, as the store check shows.
        page.binding!!.llBottomMsg.performClick()
        settle(200) { users[me]!!.follows.isNotEmpty() }
        assertEquals(listOf(host), users[me]!!.follows.keys.toList())

        // Selecting the third page lets the relatives fragment be found.
        page.binding!!.vp.currentItem = 2
        val relatives = page.supportFragmentManager.fragments.filterIsInstance<UserPageRelativesFragment>().single().binding!!.recyclerView
        settle(200) { relatives.childCount > 0 }
        // The first relatives row holds `clAdd`.
        assertNotNull(relatives.getChildAt(0)?.findViewById<View>(R.id.clAdd))
    }

    @Test
    fun theirPageShowsTheirGuild() {
        val host = StandIns.signIn("13800000040", "会长")
        StandIns.backend.createGuild(host, "主页公会")
        StandIns.signIn("13800000041", "我")
        val page = openPage(host).get()
        // The info fragment must exist before its page is selected and its binding read.
        settle(200) { page.supportFragmentManager.fragments.any { it is UserInfoFragment } }
        page.binding!!.vp.currentItem = 1
        val about = page.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single().binding!!
        settle(200) { about.tvGuildName.text.toString() == "主页公会" }
        assertEquals("主页公会", about.tvGuildName.text.toString())
        // The guild block is visible, not only filled.
        assertEquals(View.VISIBLE, about.clGuild.visibility)
    }

    @Test
    fun theirSkillsStayListedWhenThePageIsRecreated() {
        val host = StandIns.signIn("13800000060", "大神")
        StandIns.post(host, "gameBuddy/updateSkill", mapOf("type" to 1, "price" to 30))
        StandIns.signIn("13800000061", "我")
        val page = openPage(host)
        // Added by hand, so `recreate` has to restore it from what `newInstance` gave it.
        page.get().supportFragmentManager.beginTransaction().add(android.R.id.content, UserPageGiftSkillsFragment.newInstance(host)).commitNow()
        // `recreate` replaces the activity using its saved state; `page.get()` then returns the
        // new instance.
        page.recreate()
        val skills = page.get().supportFragmentManager.fragments.filterIsInstance<UserPageGiftSkillsFragment>().single().binding!!.rvUserPageSkill
        // One skill was posted, so one item is expected once it reloads.
        settle(200) { skills.adapter!!.itemCount == 1 }
        assertEquals(1, skills.adapter!!.itemCount)
    }

    @Test
    fun theirSignatureStaysShownWhenThePageIsRecreated() {
        val host = StandIns.signIn("13800000062", "签名")
        StandIns.post(host, "user/updateUserInfo", mapOf("slogan" to "今天也要开心"))
        StandIns.signIn("13800000063", "我")
        val page = openPage(host)
        // Waits for the info fragment, so it is among the fragments saved by `recreate`.
        settle(200) { page.get().supportFragmentManager.fragments.any { it is UserInfoFragment } }
        page.recreate()
        val about = page.get().supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single().binding!!
        settle(200) { about.tvSign.text.toString() == "今天也要开心" }
        assertEquals("今天也要开心", about.tvSign.text.toString())
    }

    @Test
    fun theirPostsStayListedWhenThePageIsRecreated() {
        val host = StandIns.signIn("13800000171", "博主")
        StandIns.post(host, "twitter/postTweet", mapOf("text" to "今晚开黑"))
        StandIns.signIn("13800000172", "我")
        // Removal in `finally` runs even when an assertion fails.
        try {
            val page = openPage(host)
            settle(200) { page.get().supportFragmentManager.fragments.any { it is MyDynamicFragment } }
            page.recreate()
            val posts = page.get().supportFragmentManager.fragments.filterIsInstance<MyDynamicFragment>().single().binding!!.recyclerView
            settle(200) { (posts.adapter as SquareAdapter).data.isNotEmpty() }
            // Each row is expected to carry a tweet; `tweet!!` throws otherwise.
            assertEquals(listOf("今晚开黑"), (posts.adapter as SquareAdapter).data.map { it.tweet!!.text })
        } finally {
            // The square lists every user's posts, so this one goes again.
            synchronized(StandIns.backend.store) { StandIns.backend.store.tweets.removeAll { it["uid"] == host } }
        }
    }

    /** A second page of their posts that fails to load, as when the phone has gone offline, stops the footer's spinner. */
    @Test
    fun aFailedLoadMoreOfTheirPostsStopsSpinning() {
        val host = StandIns.signIn("13800000173", "博主")
        // 20 posts fill the first page, so a load more asks for a second.
        repeat(20) { StandIns.post(host, "twitter/postTweet", mapOf("text" to "动态$it")) }
        StandIns.signIn("13800000174", "我")
        // `override = true` replaces the app's `SquareViewModel` definition in this test's
        // container.
        loadKoinModules(module(override = true) {
            viewModel {
                // The real service answers every call that is not made to fail.
                val online = get<Retrofit>().create(SquareService::class.java)
                // A `getMyTweetList` call whose first argument is the empty string goes online.
                // Any other `getMyTweetList` call throws `IOException`, so only the first page
                // loads.
                SquareViewModel(SquareRepository(Proxy.newProxyInstance(SquareService::class.java.classLoader, arrayOf(SquareService::class.java)) { _, method, args ->
                    if (method.name == "getMyTweetList" && args[0] != "") throw IOException("网络不可用") else method.invoke(online, *args)
                } as SquareService))
            }
        })
        try {
            val page = openPage(host).get()
            settle(200) { page.supportFragmentManager.fragments.any { it is MyDynamicFragment } }
            val posts = page.supportFragmentManager.fragments.filterIsInstance<MyDynamicFragment>().single().binding!!
            settle(200) { (posts.recyclerView.adapter as SquareAdapter).data.size == 20 }
            posts.refreshLayout.autoLoadMore()
            // `RefreshState.None` is the state once the footer stops loading.
            settle(200) { posts.refreshLayout.state == RefreshState.None }
            assertEquals(RefreshState.None, posts.refreshLayout.state)
        } finally {
            synchronized(StandIns.backend.store) { StandIns.backend.store.tweets.removeAll { it["uid"] == host } }
        }
    }

    @Test
    fun myGiftWallStillOffersTheReceiverListWhenRecreated() {
        val host = StandIns.signIn("13800000175", "主播")
        val me = StandIns.signIn("13800000176", "我")
        val page = openPage(host)
        // The wall fragment is given my own uid, while the page belongs to the host.
        page.get().supportFragmentManager.beginTransaction().add(android.R.id.content, UserPageGiftWallFragment.newInstance(me)).commitNow()
        page.recreate()
        val wall = page.get().supportFragmentManager.fragments.filterIsInstance<UserPageGiftWallFragment>().single().binding!!
        // Checked right after recreation, without settling.
        assertEquals(View.VISIBLE, wall.llReceiveRecord.visibility)
    }

    @Test
    fun blockRowInARecreatedMoreSheetBlocksThem() {
        val host = StandIns.signIn("13800000177", "主播")
        val me = StandIns.signIn("13800000178", "我")
        val page = openPage(host)
        // Tagged `more`, so the restored sheet can be found again after `recreate`.
        page.get().supportFragmentManager.beginTransaction().add(UserPageMoreDialogFragment.newInstance(host), "more").commitNow()
        page.recreate()
        val more = page.get().supportFragmentManager.findFragmentByTag("more") as UserPageMoreDialogFragment
        // `tvBlock` gets its text once the sheet has loaded; the row is clicked only then.
        settle(200) { more.binding!!.tvBlock.text.isNotEmpty() }
        more.binding!!.llBlock.performClick()
        // The store's own block map for me, filled once the server handles the block.
        val blocks = StandIns.backend.store.users[me]!!.blocks
        settle(200) { blocks.isNotEmpty() }
        assertEquals(listOf(host), blocks.keys.toList())
    }

    @Test
    fun reportRowInTheMoreSheetReports() {
        val host = StandIns.signIn("13800000050", "主播")
        StandIns.signIn("13800000051", "我")
        val page = openPage(host).get()
        // Records which listener method each row calls, in order.
        val calls = mutableListOf<String>()
        val more = UserPageMoreDialogFragment.newInstance(host)
        more.setOnViewItemClick(object : UserPageMoreDialogFragment.OnViewItemClick {
            override fun onShare() { calls += "share" }
            override fun onReport() { calls += "report" }
            override fun onBlock() { calls += "block" }
            override fun onCancelBlock() { calls += "cancelBlock" }
        })
        // `show` commits the dialog later, so the test waits for the binding.
        more.show(page.supportFragmentManager, "more")
        settle(200) { more.binding != null }
        more.binding!!.llReport.performClick()
        // The report row calls only `onReport`, exactly once.
        assertEquals(listOf("report"), calls)
    }
}
