package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

/** Jobs 14 and 15: a room someone opened shows in the room list and is found by a search for its name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomSearchTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun anOpenedRoomIsListedAndFoundBySearch() {
        StandIns.signIn("13900000011", "小鱼")
        val owner: RecommendViewModel = KoinContextHandler.get().get()
        owner.getRoomEnterPersonal(emptyMap())
        settle(400) { owner.getRoomEnterPersonal.value != null || owner.getRoomEnterPersonalError.value != null }
        val roomId = checkNotNull(owner.getRoomEnterPersonal.value) { "${owner.getRoomEnterPersonalError.value?.let { "${it.code} ${it.errorMessage} ${it.cause}" }}" }.getString("roomId")

        StandIns.signIn("13900000012", "路人")
        val visitor: RecommendViewModel = KoinContextHandler.get().get()
        visitor.roomSearch(mapOf("keyword" to "小鱼的"))
        settle(400) { visitor.roomSearchList.value != null }
        assertEquals(listOf(roomId), visitor.roomSearchList.value!!.map { it.roomId })
        visitor.roomSearchList.value = null
        visitor.roomSearch(mapOf("keyword" to "没有这个房间"))
        settle(400) { visitor.roomSearchList.value != null }
        assertTrue(visitor.roomSearchList.value!!.isEmpty())

        visitor.getRoomList(mapOf("tab" to "", "pageToken" to ""))
        settle(400) { visitor.getRoomList.value != null }
        assertTrue(visitor.getRoomList.value!!.list!!.any { it.roomId == roomId })
    }
}
