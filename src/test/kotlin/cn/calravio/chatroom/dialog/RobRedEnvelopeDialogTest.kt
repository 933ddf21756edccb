/*
 * Builds a sender, a signed-in grabber and a room on RoomFeatureBackend. The sender sends a packet
 * through the room/red/packet/send call, and RobRedEnvelopeDialog is then shown in a bare activity
 * for that packet. The test taps the grab button and waits until the grabber's wallet and the
 * dialog's amount text both read 200.
 */
package cn.calravio.chatroom.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.calravio.chatroom.R
import cn.calravio.chatroom.RoomFeatureBackend
import cn.calravio.common.BaseApplication
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import unnamed.chatRoomViewModelModule

/** A red packet sent in the room is grabbed from the packet dialog: its diamonds reach the grabber's wallet and show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class RobRedEnvelopeDialogTest {
    private val backend = RoomFeatureBackend(chatRoomViewModelModule)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun grabbingTheOnlySharePaysItOut() {
        val sender = backend.user("发红包的")
        val me = backend.user("抢红包的", signIn = true)
        val room = backend.room(sender, "红包房")
        // Gives the sender more than the 200 diamonds the packet takes.
        backend.server.addDiamonds(sender.uid, 300)
        // With num 1 the single share holds all 200 diamonds, so the grabber expects exactly 200;
        // the packetId from the response ties the dialog to this packet.
        val packetId = backend.call(sender, "room/red/packet/send", mapOf("roomId" to room.roomId, "num" to 1, "diamonds" to 200))!!["packetId"].toString()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // All three fields are set before show, so the dialog has the room, the packet and the
        // sender's name from its start.
        val dialog = RobRedEnvelopeDialog().apply {
            roomId = room.roomId
            this.packetId = packetId
            name = sender.name
        }
        dialog.show(activity.supportFragmentManager, "red")
        // The button takes a click only a while after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog.requireView().findViewById<View>(R.id.btnRob)!!.performClick()
        // Waits on the wallet and the shown amount together, because the assertions below read
        // both and either may update first.
        settle(400) { me.diamonds == 200L && dialog.requireView().findViewById<TextView>(R.id.redEnvelopeNum)!!.text.toString() == "200" }

        assertEquals(200L, me.diamonds)
        assertEquals("200", dialog.requireView().findViewById<TextView>(R.id.redEnvelopeNum)!!.text.toString())
    }
}
