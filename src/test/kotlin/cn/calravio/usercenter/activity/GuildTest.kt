/*
 * Each test restarts Koin on appComponent, signs users in against StandIns.backend, and builds the
 * guild screens directly or through ARouter routes. Guild state lives in the store's guilds map,
 * whose members entry maps each uid to a member map. addMember writes there while holding the
 * store's lock, and the tests read status and position back from it. Besides joining and the hall,
 * the tests cover a room row's mic avatars after its seats empty, loading more on the exit list,
 * and a position dialog opened for two members. They also cover a room picker refresh that fails
 * after the guild is dismissed, and the room tabs after recreation.
 */
package cn.calravio.usercenter.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.dialog.CommDialog
import cn.calravio.usercenter.R
import cn.calravio.usercenter.dialog.RoomAllocationDialogFragment
import cn.calravio.usercenter.dialog.SelectShiftRoomDialogFragment
import cn.calravio.usercenter.fragment.OpenRoomFragment
import cn.calravio.usercenter.fragment.RoomMemberExitListFragment
import cn.calravio.usercenter.fragment.WaitingForReviewRoomFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * The guild hall lists the guilds and opens one; from a guild's page, joining asks for real-name verification
 * first, then waits, pending, for the master's approval.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GuildTest {
    @Before
    fun app() {
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appComponent) }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun joinAGuildOnceVerified() {
        val master = StandIns.signIn("13800000014", "会长")
        val guildId = StandIns.backend.createGuild(master, "果果公会")
        val me = StandIns.signIn("13800000015", "我")
        // The guild page is opened for guildId through the params_guild_id extra. The signed-in
        // user is now me, not the master.
        val intent = Intent(RuntimeEnvironment.getApplication(), GuildDetailsActivity::class.java).putExtra("params_guild_id", guildId)
        val screen = Robolectric.buildActivity(GuildDetailsActivity::class.java, intent).setup().get()
        val page = screen.binding!!
        settle(200) { page.tvFourth.text.toString() == "果果公会" }
        assertEquals("果果公会", page.tvFourth.text.toString())

        page.btnAction.performClick()
        settle(200) { screen.supportFragmentManager.findFragmentByTag("showRealNameAuthTips") != null }
        assertNotNull("not verified yet: the real-name prompt", screen.supportFragmentManager.findFragmentByTag("showRealNameAuthTips"))

        // Once the backend holds my real-name record, the same button asks for confirmation
        // through a CommDialog.
        StandIns.backend.verifyRealName(me, "李四", "110101199003071234")
        page.btnAction.performClick()
        settle(200) { screen.supportFragmentManager.findFragmentByTag("CommDialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("CommDialog") as CommDialog).binding!!.affirm.performClick()
        // After the request, the button is disabled and reads 审核中, and the backend keeps my
        // membership as pending.
        settle(200) { !page.btnAction.isEnabled }
        assertEquals("审核中", page.btnAction.text.toString())
        assertFalse(page.btnAction.isEnabled)

        @Suppress("UNCHECKED_CAST")
        val members = StandIns.backend.store.guilds[guildId]!!["members"] as Map<String, Map<String, Any?>>
        assertEquals("pending", members[me]!!["status"])
    }

    @Test
    fun theHallListsTheGuildsAndOpensOne() {
        val guildId = StandIns.backend.createGuild(StandIns.signIn("13800000016", "会长"), "大厅公会")
        StandIns.signIn("13800000017", "我")
        ARouter.getInstance().build("/usercenter/trade_union_hall").navigation()
        val hall = nextScreen()!!
        val rows = hall.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits on the list's text, since rows only appear after the hall's request is answered.
        settle(200) { "大厅公会" in screenText(rows) }
        assertTrue(screenText(rows).toString(), "大厅公会" in screenText(rows))
        rows.getChildAt(0).performClick()
        // Clicking the row must start GuildDetailsActivity carrying the listed guild's id.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GuildDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(guildId, next.getStringExtra("params_guild_id"))
    }

    /** Back on a guild's page after its room's mics emptied, the room's row shows none of the earlier mic avatars. */
    @Test
    fun aRoomWhoseMicsEmptiedShowsNoMicAvatars() {
        val master = StandIns.signIn("13800000018", "会长")
        val guildId = StandIns.backend.createGuild(master, "房间公会")
        // The room is put straight into the store with this guildId and guildStatus pass. Seats 0
        // and 1 get the master and a second user, which are the two avatars expected.
        val room = stub.backend.Room(StandIns.backend.store.id(), master, "personal").apply { this.guildId = guildId; guildStatus = "pass" }
        room.seats[0].uid = master
        room.seats[1].uid = StandIns.signIn("13800000019", "麦上")
        synchronized(StandIns.backend.store) { StandIns.backend.store.rooms[room.roomId] = room }
        val intent = Intent(RuntimeEnvironment.getApplication(), GuildDetailsActivity::class.java).putExtra("params_guild_id", guildId)
        val page = Robolectric.buildActivity(GuildDetailsActivity::class.java, intent).setup()
        val list = page.get().binding!!.rvList
        // Position 1 is the row checked. It is scrolled into view and laid out before its
        // flHeadImg children are counted; null means the row is not bound yet.
        fun shownAvatars(): Int? {
            list.scrollToPosition(1)
            settle(2)
            return list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ViewGroup>(R.id.flHeadImg)?.childCount
        }
        settle(200) { shownAvatars() == 2 }
        assertEquals(2, shownAvatars())

        // Every seat is emptied while holding the lock. Pausing and resuming then brings the user
        // back to the page, where no earlier avatar may remain.
        synchronized(StandIns.backend.store) { room.seats.forEach { it.uid = null } }
        page.pause().resume()
        settle(200) { shownAvatars() == 0 }
        assertEquals(0, shownAvatars())
    }

    /** Puts [uid] into the guild with [status], as joining (and asking to leave) would. */
    private fun addMember(guildId: String, uid: String, status: String) = synchronized(StandIns.backend.store) {
        @Suppress("UNCHECKED_CAST")
        (StandIns.backend.store.guilds[guildId]!!["members"] as MutableMap<String, Any?>)[uid] = mutableMapOf("uid" to uid, "guildId" to guildId,
            "position" to "member", "status" to status, "tag" to "", "displayedInformation" to "", "updateTime" to System.currentTimeMillis())
    }

    /** The master's member list of [guildId]. */
    private fun memberList(guildId: String) = Robolectric.buildActivity(GuildMemberListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GuildMemberListActivity::class.java).putExtra("params_guild_id", guildId).putExtra("params_guild_role", "master"))
        .setup().get().also { settle(200) }

    /** Loading more on the exit list adds no second copy of the requests already shown. */
    @Test
    fun loadingMoreExitRequestsAddsNoDuplicates() {
        val leaver = StandIns.signIn("13800000020", "退会")
        val guildId = StandIns.backend.createGuild(StandIns.signIn("13800000021", "会长"), "退会公会")
        addMember(guildId, leaver, "leaving")
        // The exit list is one fragment of the member list screen; single fails if it is missing
        // or present twice.
        val page = memberList(guildId).supportFragmentManager.fragments.filterIsInstance<RoomMemberExitListFragment>().single().binding!!
        settle(200) { page.recyclerView.adapter!!.itemCount == 1 }
        // The layout names no footer, so the list is given the library's classic one to pull up.
        page.refreshLayout.setRefreshFooter(ClassicsFooter(page.root.context)).autoLoadMore()
        settle(200) { page.refreshLayout.state == RefreshState.None }
        // Load more has finished once the layout is back to None. The one request must still be
        // counted once, not twice.
        assertEquals(1, page.recyclerView.adapter!!.itemCount)
    }

    /** A position picked for one member is neither shown nor applied when the dialog opens for another member. */
    @Test
    fun aPositionPickedForOneMemberIsNotAppliedToTheNext() {
        val first = StandIns.signIn("13800000022", "甲")
        val second = StandIns.signIn("13800000023", "乙")
        val guildId = StandIns.backend.createGuild(StandIns.signIn("13800000024", "会长"), "职位公会")
        addMember(guildId, first, "approved")
        addMember(guildId, second, "approved")
        val screen = memberList(guildId)
        // Each member gets a fresh RoomAllocationDialogFragment, added with their uid as tag.
        // commitNow makes its binding ready at once.
        fun open(uid: String) = RoomAllocationDialogFragment.newInstance(guildId, uid, uid, "", "").also {
            screen.supportFragmentManager.beginTransaction().add(it, uid).commitNow()
        }
        open(first).binding!!.llPosition.performClick()
        settle(20)
        // Tapping the picker's finish button without turning a wheel accepts its starting choice,
        // which the dialog must then show as 副会长.
        screen.findViewById<TextView>(cn.calravio.common.R.id.tv_finish)!!.performClick()
        settle(20)
        val picked = screen.supportFragmentManager.findFragmentByTag("RoomAllocationDialogFragmentv2") as RoomAllocationDialogFragment
        assertEquals("副会长", picked.binding!!.tvManager.text.toString())

        val next = open(second)
        // The second member's dialog must start at 成员, not carry the first pick. Applying it must
        // leave the store's position as member.
        assertEquals("成员", next.binding!!.tvManager.text.toString())
        next.binding!!.btnApply.performClick()
        // Applying closes the dialog, so the wait holds until the dialog is no longer added.
        settle(200) { !next.isAdded }
        @Suppress("UNCHECKED_CAST")
        val members = StandIns.backend.store.guilds[guildId]!!["members"] as Map<String, Map<String, Any?>>
        assertEquals("member", members[second]!!["position"])
    }

    /** A failed refresh of the room picker stops its spinner. */
    @Test
    fun aFailedRoomPickerRefreshStopsSpinning() {
        val master = StandIns.signIn("13800000025", "会长")
        val guildId = StandIns.backend.createGuild(master, "换房公会")
        val screen = memberList(guildId)
        // The room picker loads once while the guild exists. The guild is then dismissed through
        // the backend, so the next refresh fails.
        val rooms = SelectShiftRoomDialogFragment.newInstance(guildId)
        screen.supportFragmentManager.beginTransaction().add(rooms, "rooms").commitNow()
        settle(200)
        StandIns.post(master, "guild/dismiss", mapOf("id" to guildId))
        val layout = rooms.binding!!.refreshLayout
        // The layout names no header, so the list is given the library's classic one to pull down.
        layout.setRefreshHeader(ClassicsHeader(layout.context)).autoRefresh()
        // A spinner left running would keep the layout out of RefreshState.None, so this wait and
        // the assert catch a refresh that never stops.
        settle(200) { layout.state == RefreshState.None }
        assertEquals(RefreshState.None, layout.state)
    }

    /** Both tabs of the guild's rooms, open and waiting for review, still list its rooms after the screen is recreated. */
    @Test
    fun guildRoomsStayListedWhenRecreated() {
        val master = StandIns.signIn("13800000026", "会长")
        val guildId = StandIns.backend.createGuild(master, "审核公会")
        // One room for each tab: status pass for the open tab and audit for the review tab, with
        // their ids kept so they can be removed afterwards.
        val rooms = listOf("pass", "audit").map { status ->
            val room = stub.backend.Room(StandIns.backend.store.id(), master, "normal").apply { this.guildId = guildId; guildStatus = status }
            synchronized(StandIns.backend.store) { StandIns.backend.store.rooms[room.roomId] = room }
            room.roomId
        }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), RoomListActiivty::class.java).putExtra("params_guild_id", guildId)
            // recreate rebuilds the activity and its fragments before the lists are read, so the
            // pages checked are the rebuilt ones.
            val screen = Robolectric.buildActivity(RoomListActiivty::class.java, intent).setup().recreate().get()
            val pages = screen.supportFragmentManager.fragments
            val open = pages.filterIsInstance<OpenRoomFragment>().single().binding!!.recyclerView
            val waiting = pages.filterIsInstance<WaitingForReviewRoomFragment>().single().binding!!.recyclerView
            // Each tab's list must hold exactly its one room.
            settle(200) { open.adapter!!.itemCount == 1 && waiting.adapter!!.itemCount == 1 }
            assertEquals(1, open.adapter!!.itemCount)
            assertEquals(1, waiting.adapter!!.itemCount)
        } finally {
            // Other tests' home page recommends any open room, so these unnamed ones go again.
            synchronized(StandIns.backend.store) { rooms.forEach { StandIns.backend.store.rooms.remove(it) } }
        }
    }
}
