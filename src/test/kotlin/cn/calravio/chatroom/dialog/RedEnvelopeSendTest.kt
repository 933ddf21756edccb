package cn.calravio.chatroom.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketDialog
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The room's "more" menu opens the red-packet panel; a lucky packet sent from it takes the diamonds from the
 * sender's wallet and stands in the room to be grabbed. Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RedEnvelopeSendTest {

    private val store get() = StandIns.backend.store

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    /** Taps the packet entry of the room's more menu. */
    private fun openPacketPanel(screen: ChatRoomActivity) {
        screen.findViewById<View>(R.id.btnMore)!!.performClick()
        settle()
        val menu = screen.supportFragmentManager.findFragmentByTag("RoomMoreMenuDialog") as RoomMoreMenuDialog
        RoomScreens.tap(menu.requireView(), "红包")
    }

    @Test
    fun aLuckyPacketSentFromTheMoreMenuTakesTheDiamonds() {
        val me = RoomScreens.signIn("发红包的")
        StandIns.backend.addDiamonds(me.uid, 800)
        val room = RoomScreens.room(me, "yuLe")
        val screen = RoomScreens.inRoom<ChatRoomActivity>(room.roomId)

        openPacketPanel(screen)
        // The password packet opens first (the room has it on); its tab leads to the lucky packet.
        val panel = screen.findViewById<View>(R.id.dialogContainer)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The panel opens once the packet config has answered.
        settle(400) { panel.findViewById<RecyclerView>(R.id.ryLotteryDrawTime)?.let { it.childCount > 0 && it.getChildAt(0).height > 0 } == true }
        // The tap-to-close area takes only the space the panel leaves: the draw times' rows stand with their height.
        val times = panel.findViewById<RecyclerView>(R.id.ryLotteryDrawTime)!!
        assertTrue(times.childCount > 0 && times.getChildAt(0).height > 0)
        panel.findViewById<View>(R.id.pinText)!!.performClick()
        settle()
        val lucky = screen.supportFragmentManager.findFragmentById(R.id.dialogContainer) as RedEnvelopeDialog
        lucky.requireView().findViewById<EditText>(R.id.redAmount)!!.setText("500")
        lucky.requireView().findViewById<EditText>(R.id.redNum)!!.setText("5")
        lucky.requireView().findViewById<View>(R.id.sendRed)!!.performClick()
        settle(400) { synchronized(store) { room.redPackets.isNotEmpty() } }

        assertEquals(300L, me.diamonds)
        val packet = synchronized(store) { room.redPackets.single() }
        assertEquals(500L, packet["diamonds"])
        assertEquals(5, (packet["shares"] as List<*>).size)
        screen.exitRoom()
    }

    @Test
    fun thePasswordPacketFormIsKeptWhenComingBackFromTheLuckyPacket() {
        val me = RoomScreens.signIn("发红包的")
        val room = RoomScreens.room(me, "yuLe")
        val screen = RoomScreens.inRoom<ChatRoomActivity>(room.roomId)
        openPacketPanel(screen)
        val panel = { screen.supportFragmentManager.findFragmentById(R.id.dialogContainer) }
        settle(400) { (panel() as? PasswordRedPacketDialog)?.view?.findViewById<RecyclerView>(R.id.ryLotteryDrawTime)?.childCount ?: 0 > 0 }
        panel()!!.requireView().findViewById<EditText>(R.id.redNum)!!.setText("5")

        panel()!!.requireView().findViewById<View>(R.id.pinText)!!.performClick()
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (panel() as RedEnvelopeDialog).requireView().findViewById<View>(R.id.pinPasswordText)!!.performClick()
        settle(400) { (panel() as? PasswordRedPacketDialog)?.view != null }
        assertEquals("5", panel()!!.requireView().findViewById<EditText>(R.id.redNum)!!.text.toString())
        screen.exitRoom()
    }
}
