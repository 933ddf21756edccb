/*
 * Builds a ChatViewModel over a repository whose service throws on any call, so only the
 * ViewModel's own seat logic runs, and feeds it seat lists directly. The first test follows the
 * snapshot version through an invalidation, one entry list and IM lists tagged with versions. The
 * second follows one user's mic permission version through seat updates.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.api.ChatRoomService
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.repository.ChatResitory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Seat handling in the room ViewModel: which seat lists reach the mic observers, and when. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelMicSnapshotTest {

    private fun viewModel(): ChatViewModel {
        // The dynamic proxy implements every service method by throwing, so any test that reaches
        // the network fails with that method's name.
        val service = Proxy.newProxyInstance(
            ChatRoomService::class.java.classLoader, arrayOf(ChatRoomService::class.java)
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ChatRoomService
        return ChatViewModel(ChatResitory(service))
    }

    private fun seat(pos: String, uid: String?) = MikePosDetail(mikePos = pos, uid = uid)

    /**
     * Only the seat list is set; every other field of the entry is null.
     */
    private fun entry(vararg seats: MikePosDetail) = InRoomInfo(
        cabin = null, hourRank = null, mikePosDetail = seats.toList(), hotValue = null, hotValueStr = null,
        roomInfo = null, manager = null, identity = null, isCollect = null, isForbidSay = null,
        isTurnGameOn = null, rocketL = null, dispatchVersion = null, pk = null, clbRankGuildType = null
    )

    @Test
    fun entrySeatsApplyOnceThenOnlyTheCurrentSnapshotVersionPublishes() {
        val vm = viewModel()
        // Starts from an invalidated snapshot, which the entry list then fills.
        vm.invalidateMicSnapshot()

        vm.updateEntryMicSnapshot(entry(seat("0", "host"), seat("1", null)))
        assertEquals(listOf("0", "1"), vm.mikePosDetailOtherList.value!!.first.map { it?.mikePos })
        // The pair's second value is false for the entry list; the later assertion shows it is
        // true for an IM list.
        assertFalse(vm.mikePosDetailOtherList.value!!.second)

        // A second unversioned entry list is not applied again.
        vm.updateEntryMicSnapshot(entry(seat("7", "late")))
        assertEquals(listOf("0", "1"), vm.mikePosDetailOtherList.value!!.first.map { it?.mikePos })

        // An IM seat list for an older snapshot is dropped; the current one is published.
        val current = vm.micSnapshotVersion
        // With current = n, the list tagged n − 1 is ignored, the list tagged n is published, and
        // the version then becomes n + 1.
        vm.updateMicSnapshot(listOf(seat("5", "old")), true, current - 1)
        assertEquals(listOf("0", "1"), vm.mikePosDetailOtherList.value!!.first.map { it?.mikePos })
        vm.updateMicSnapshot(listOf(seat("6", "guest")), true, current)
        assertEquals(listOf("6"), vm.mikePosDetailOtherList.value!!.first.map { it?.mikePos })
        assertTrue(vm.mikePosDetailOtherList.value!!.second)
        assertEquals(current + 1, vm.micSnapshotVersion)
    }

    @Test
    fun ownSeatMovesChangeTheMicPermissionVersion() {
        val vm = viewModel()
        // start is read before invalidation; the final assertion shows that invalidating alone
        // raises this version.
        val start = vm.micPermissionVersion("me")
        vm.invalidateMicSnapshot()
        val afterInvalidate = vm.micPermissionVersion("me")
        vm.updateMicSnapshot(listOf(seat("2", "other")), true, vm.micSnapshotVersion)
        // A seat held by another user leaves my permission version unchanged.
        assertEquals(afterInvalidate, vm.micPermissionVersion("me"))
        // Taking a seat counts as a change of the user's own seat.
        vm.updateMicSnapshot(listOf(seat("3", "me")), true, vm.micSnapshotVersion)
        assertEquals(afterInvalidate + 1, vm.micPermissionVersion("me"))
        assertTrue(afterInvalidate > start)
    }
}
