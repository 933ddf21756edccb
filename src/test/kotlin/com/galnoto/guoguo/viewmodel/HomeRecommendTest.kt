package com.galnoto.guoguo.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.guoguo.adapter.FriendsRoomAdapter
import com.galnoto.guoguo.entity.RecommendUserEntity
import com.galnoto.guoguo.entity.RecommendUserItem
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

/** The friends tab of the home page lists the users who are in a room first, with their room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class HomeRecommendTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun usersInRoomsComeFirstWithTheirRoom() {
        val hostUid = StandIns.signIn("13900000021", "主持人")
        val host: RecommendViewModel = KoinContextHandler.get().get()
        host.getRoomEnterPersonal(emptyMap())
        // The wait ends as soon as either LiveData holds a value. Each of the 400 rounds also
        // sleeps 25 ms of real time, so an answer gets at least ten seconds.
        settle(400) { host.getRoomEnterPersonal.value != null || host.getRoomEnterPersonalError.value != null }
        // If the request failed, the error's code, message and cause go into the failure message
        // instead of a bare null.
        val roomId = checkNotNull(host.getRoomEnterPersonal.value) { "${host.getRoomEnterPersonalError.value?.let { "${it.code} ${it.errorMessage} ${it.cause}" }}" }.getString("roomId")
        var entered = false
        // Only the second of the four callbacks sets entered, so the wait below stops once it
        // runs.
        host.enterRoom(mapOf("roomId" to roomId), {}, { entered = true }, {}, {})
        settle(400) { entered }

        // A second signIn replaces the stored login user, so the friends request is made as the
        // new user rather than the host.
        StandIns.signIn("13900000022", "新朋友")
        val friends: FriendViewModel = KoinContextHandler.get().get()
        var tab: RecommendUserEntity? = null
        friends.getRecommendFriendV1("all", { tab = it })
        settle(400) { tab != null }
        // The host must come first, because users in a room are listed before the rest. The two !!
        // fail the test if the wait ran out or the answer carried no list.
        val first = tab!!.list!!.first()
        assertEquals(hostUid, first.uid)
        assertEquals(roomId, first.roomId)
    }

    /** A room card of a user in no room (roomId null) opens no room. */
    @Test
    fun roomCardWithoutRoomOpensNoRoom() {
        val adapter = FriendsRoomAdapter()
        adapter.setList(listOf(RecommendUserItem(uid = "10001", name = "无房间的人", roomId = null)))
        val list = RecyclerView(RuntimeEnvironment.getApplication()).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // The holder is created and bound directly for position 0, with no layout pass, so its
        // binding can be clicked at once.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0)
        holder.dataBinding!!.rootLayout.performClick()
        settle()
        // nextStartedActivity is null when no activity was started, so any route the click opened
        // would fail this check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
