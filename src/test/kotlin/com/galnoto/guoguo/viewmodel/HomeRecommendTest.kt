package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.RandomHomeAlertBean
import com.galnoto.guoguo.entity.RecommendUserEntity
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 13: the friends tab of the home page lists the users who are in a room first, with their room; job 17: the home
 * page's recommended-room popup offers a room the user isn't in, with its host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class HomeRecommendTest {

    @Test
    fun usersInRoomsComeFirstAndTheirRoomIsRecommended() {
        val hostUid = StandIns.signIn("13900000021", "主持人")
        val host: RecommendViewModel = KoinContextHandler.get().get()
        host.getRoomEnterPersonal(emptyMap())
        settle()
        val roomId = checkNotNull(host.getRoomEnterPersonal.value) { "${host.getRoomEnterPersonalError.value?.errorMessage}" }.getString("roomId")
        host.enterRoom(mapOf("roomId" to roomId), {}, {}, {}, {})
        settle()

        StandIns.signIn("13900000022", "新朋友")
        val friends: FriendViewModel = KoinContextHandler.get().get()
        var tab: RecommendUserEntity? = null
        friends.getRecommendFriendV1("all", { tab = it })
        settle()
        val first = tab!!.list!!.first()
        assertEquals(hostUid, first.uid)
        assertEquals(roomId, first.roomId)

        val mine: MineViewModel = KoinContextHandler.get().get()
        var popup: RandomHomeAlertBean? = null
        mine.getRandomAlertDispatchRoom({ popup = it }, {})
        settle()
        assertEquals(roomId, popup!!.room!!.roomId)
        assertEquals(hostUid, popup!!.hostUser!!.uid)
    }
}
