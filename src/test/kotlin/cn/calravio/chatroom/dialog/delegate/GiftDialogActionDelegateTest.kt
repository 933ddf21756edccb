package cn.calravio.chatroom.dialog.delegate

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.calravio.chatroom.RoomFeatureBackend
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.BaseApplication
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.ShadowMMKV
import com.solvimex.im.standin.ImStandInServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.chatRoomViewModelModule

/**
 * Sending from the room's gift panel (its send action, as GiftDialogFragment builds it): each chosen seat (blank,
 * "null" and repeated uids dropped) gets the count, the sender pays price x count x receivers out of the diamonds
 * shown afterwards, and the room's members get the gift message over IM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class GiftDialogActionDelegateTest {
    private val backend = RoomFeatureBackend(chatRoomViewModelModule)
    private val im = ImStandInServer().start()

    @After
    fun tearDown() {
        backend.stop()
        im.stop()
    }

    @Test
    fun sendingARoseToTheChosenSeatsPaysForEachReceiver() {
        val me = backend.user("送礼的", signIn = true)
        val host = backend.user("主持")
        val guest = backend.user("嘉宾")
        val bystander = backend.user("旁观")
        val room = backend.room(host, "礼物房")
        backend.server.addDiamonds(me.uid, 1000)
        backend.server.roomBroadcast = { roomId, type, content -> im.sendAs(0, roomId, 2, type, content) }
        listOf(me, host, guest, bystander).forEach { im.joinRoom(room.roomId, it.uid.toLong()) }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val seats = listOf(
            MikePosDetail(mikePos = "0", uid = " ${host.uid}", select = true),
            MikePosDetail(mikePos = "1", uid = guest.uid, select = true),
            MikePosDetail(mikePos = "2", uid = host.uid, select = true),
            MikePosDetail(mikePos = "3", uid = "NULL", select = true),
            MikePosDetail(mikePos = "4", uid = bystander.uid, select = false),
        )
        val delegate = GiftDialogActionDelegate(
            roomIdProvider = { room.roomId }, tabTypeProvider = { 0 }, giftIdProvider = { "2" }, giftAmountProvider = { "10" },
            selectedNumProvider = { 3 }, selectedUsersProvider = { seats }, fragmentsProvider = { emptyList() },
            activityProvider = { activity }, childFragmentManagerProvider = { activity.supportFragmentManager },
            chatViewModel = activity.getViewModel(ChatViewModel::class),
        )
        var shown: GiftBrusEntity? = null
        // The send button takes a tap only a while after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        delegate.sendGift(3, "3", "0", host.uid) { shown = it }
        settle(400) { shown != null }

        assertEquals(1000L - 10 * 3 * 2, me.diamonds)
        assertEquals(me.diamonds.toString(), shown?.diamonds)
        assertEquals(30L, host.charm)
        assertEquals(30L, guest.charm)
        assertEquals(0L, bystander.charm)
        // Every member of the room, the sender too, gets the one gift message naming the rose and both receivers.
        listOf(me, host, bystander).forEach { member ->
            val gifts = im.inbox(member.uid.toLong()).filter { it.type == 217 && it.to == room.roomId }
            assertEquals(1, gifts.size)
            assertTrue(gifts[0].content, listOf("玫瑰", "\"num\":3", host.uid, guest.uid).all { it in gifts[0].content })
        }
    }
}
