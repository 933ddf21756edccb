package cn.calravio.chatroom.activity

import android.widget.EditText
import cn.calravio.chatroom.activity.RoomScreens.enter
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.dialog.RoomCommSettingsDialog
import cn.calravio.common.utils.MmkvHelper
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.User

/**
 * Entering a voice room: the entry route asks the backend (/room/enter), asks for the password of a locked
 * room, and opens the screen of the room's type. Against the stand-in HTTP backend and IM server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomEntryTest {

    /**
     * The signed-in user; the tests read this user's membership in each room to tell whether the
     * entry reached the backend.
     */
    private lateinit var me: User
    /**
     * Owner of every room built here, so the signed-in user always enters someone else's room.
     */
    private lateinit var host: User
    /**
     * Resolved on each access, so it always names the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        host = RoomScreens.user("房主")
        me = RoomScreens.signIn("小明")
    }

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    /**
     * Waits until the shadow application has recorded a started activity, then takes it with
     * nextStartedActivity, which removes it from the queue. That is why the loop below sees each
     * room's start only once. The result is null when nothing started.
     */
    private fun opened() = settle(400) { shadowOf(app).peekNextStartedActivity() != null }.let { shadowOf(app).nextStartedActivity }

    @Test
    fun eachRoomTypeOpensItsOwnScreen() {
        // The first and last rooms are both "yuLe", so the game room is chosen by the non-empty
        // liteGameId, not by the type.
        val screens = listOf(
            room(host, "yuLe") to ChatRoomActivity::class.java,
            room(host, "auction") to AuctionRoomActivity::class.java,
            room(host, "dispatch") to DistributionOrdersRoomActivity::class.java,
            room(host, "yuLe") { liteGameId = "1001" } to GameRoomActivity::class.java,
        )
        for ((room, screen) in screens) {
            val entry = enter(room.roomId)
            val next = opened()
            // The room type is the assertion message, so a failure names the type that went to the
            // wrong screen.
            assertEquals(room.type, screen.name, next?.component?.className)
            assertEquals(room.roomId, next?.getStringExtra("params_room_id"))
            // The entry screen finishes itself once it has handed the room to its screen.
            assertTrue(entry.isFinishing)
            assertTrue(me.uid in room.members)
        }
    }

    @Test
    fun aLockedRoomAsksForItsPasswordAndOpensWithIt() {
        val room = room(host, "yuLe") { password = "2468" }
        val entry = enter(room.roomId)
        // The password prompt is looked up by its fragment tag "RoomCommSettingsDialog4".
        settle(400) { entry.supportFragmentManager.findFragmentByTag("RoomCommSettingsDialog4") != null }
        val prompt = entry.supportFragmentManager.findFragmentByTag("RoomCommSettingsDialog4") as RoomCommSettingsDialog
        // Until the password is given, no room screen starts and the user is not yet a member.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(me.uid in room.members)

        // Types one digit into each child EditText of the code view, in order. No confirm tap
        // follows, so the prompt must submit on its own once the last digit is in.
        val code = prompt.binding!!.passwordCodeView
        "2468".forEachIndexed { i, digit -> (code.getChildAt(i) as EditText).setText(digit.toString()) }
        assertEquals(ChatRoomActivity::class.java.name, opened()?.component?.className)
        assertTrue(me.uid in room.members)
    }

    @Test
    fun aLinkWithoutARoomIdClosesTheEntryScreen() {
        // An empty room id stands for a link that carries none.
        val entry = enter("")
        assertTrue("the entry screen stays open", entry.isFinishing)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aCarWithNoStoredVideoDoesNotHoldUpTheNextEntrantsCar() {
        val room = room(host, "yuLe")
        val riders = listOf(RoomScreens.user("开车甲"), RoomScreens.user("开车乙"))
        riders.forEach { seat(room, it) }
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        // The second car's video is on this device; the first one's is not.
        MmkvHelper.put("car_2", "https://cdn.voiceapp.example/car_2.mp4")
        for ((i, rider) in riders.withIndex()) {
            // A raw type-206 entry message for each rider. Rider i gets carId "car_(i+1)" and
            // msgId "enter-i", so the two messages stay distinct.
            val enter = """{"v":3,"type":"206","conversationId":"${room.roomId}","roomId":"${room.roomId}","msgId":"enter-$i","isGroup":true,""" +
                """"sendTs":${System.currentTimeMillis()},"user":{"uid":"${rider.uid}","name":"${rider.name}"},""" +
                """"data":{"uid":"${rider.uid}","name":"${rider.name}","carId":"car_${i + 1}"}}"""
            StandIns.im.sendAs(rider.uid.toLong(), room.roomId, 2, 206, enter)
        }
        // The second rider's entry text shows only once the first rider's car has stopped holding
        // the queue.
        settle(400) { screenText(screen).any { "开车乙" in it && "进入房间" in it } }
        settle(100) { screen.pqEnterRoomAnimation.none { it.carId == "car_1" } }
        // Comparing lists rather than a boolean makes a failure print any car_1 entries left in
        // the queue.
        assertEquals(emptyList<String>(), screen.pqEnterRoomAnimation.mapNotNull { it.carId }.filter { it == "car_1" })
        screen.exitRoom()
    }
}
