/*
 * Has the other room's owner send a PK invite from their room to mine through the room/pk/invite
 * call. RoomPkConfirmDialog is then shown to me as my room's owner, carrying a PkInviteMessage
 * built from that invite. Tapping the positive button is expected to move the one stored PK to
 * status "in" and to dismiss the dialog.
 */
package cn.calravio.chatroom.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.calravio.chatroom.R
import cn.calravio.chatroom.RoomFeatureBackend
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.common.BaseApplication
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.chatRoomViewModelModule

/** Another room's PK invitation reaches this room's owner, who accepts it in the confirm dialog: the PK starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class RoomPkConfirmDialogTest {
    private val backend = RoomFeatureBackend(chatRoomViewModelModule)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun acceptingTheInvitationStartsThePk() {
        val other = backend.user("对面房主")
        val me = backend.user("房主", signIn = true)
        val otherRoom = backend.room(other, "对面的房间")
        val myRoom = backend.room(me, "我的房间")
        // The returned pkId goes into the dialog's message, so the accept names this exact
        // invitation.
        val pkId = backend.call(other, "room/pk/invite", mapOf("roomId" to otherRoom.roomId, "toRoomId" to myRoom.roomId, "duration" to 5))!!["pkId"].toString()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RoomPkConfirmDialog().apply {
            roomId = myRoom.roomId
            pkMessage = PkInviteMessage(pkId = pkId, roomId = otherRoom.roomId, roomName = otherRoom.name)
        }
        dialog.show(activity.supportFragmentManager, "pk")
        // Lets the dialog's view come up before its positive button is looked up.
        settle(2)
        dialog.requireView().findViewById<View>(R.id.positive)!!.performClick()
        // single() throws unless the store holds exactly one PK.
        settle(400) { backend.server.store.roomPks.single()["status"] == "in" && !dialog.isAdded }

        assertEquals("in", backend.server.store.roomPks.single()["status"])
        assertFalse(dialog.isAdded)
    }
}
