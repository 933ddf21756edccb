package cn.calravio.chatroom.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.RoomScreens
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * A red packet another member sends in a normal voice room reaches the room over IM, its icon shows in the
 * activity menu, and grabbing it there pays its diamonds to me. Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RobRedEnvelopeInRoomTest {

    private val store get() = StandIns.backend.store

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun aPacketAnotherMemberSendsIsGrabbedFromTheMenu() {
        val me = RoomScreens.signIn("抢红包的")
        val sender = RoomScreens.user("发红包的")
        StandIns.backend.addDiamonds(sender.uid, 300)
        val room = RoomScreens.room(sender, "yuLe")
        val screen = RoomScreens.inRoom<ChatRoomActivity>(room.roomId)
        val redImage = screen.findViewById<View>(R.id.redImage)!!
        assertEquals(View.GONE, redImage.visibility)

        // The sender sends a one-share packet of 200 diamonds from their phone.
        val token = synchronized(store) { store.login(sender)["token"].toString() }
        (URL(StandIns.backend.baseUrl + "room/red/packet/send").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("token", token)
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(Gson().toJson(mapOf("roomId" to room.roomId, "num" to 1, "diamonds" to 200)).toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        settle(400) { redImage.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, redImage.visibility)
        assertEquals("1", screen.findViewById<TextView>(R.id.redEnNum)!!.text.toString())

        redImage.performClick()
        settle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("RobRedEnvelopeDialog") as RobRedEnvelopeDialog
        // The button takes a click only a while after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog.requireView().findViewById<View>(R.id.btnRob)!!.performClick()
        settle(400) { me.diamonds == 200L }

        assertEquals(200L, me.diamonds)
        screen.exitRoom()
    }
}
