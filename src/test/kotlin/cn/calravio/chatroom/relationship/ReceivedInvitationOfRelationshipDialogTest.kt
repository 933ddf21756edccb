package cn.calravio.chatroom.relationship

import androidx.appcompat.app.AppCompatActivity
import cn.calravio.chatroom.R
import cn.calravio.chatroom.RoomFeatureBackend
import cn.calravio.chatroom.settle
import cn.calravio.common.BaseApplication
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.ShadowMMKV
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.inviteQinYou
import unnamed.chatViewModel

/** A close-friend invitation arrives as a C2C message; accepting it in the dialog puts the bond in force. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class ReceivedInvitationOfRelationshipDialogTest {
    private val backend = RoomFeatureBackend(chatViewModel)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun acceptingTheInvitationEstablishesTheBond() {
        val from = backend.user("小红")
        val me = backend.user("小明", signIn = true)
        backend.server.inviteQinYou(from.uid, me.uid, "1")
        val qinYouId = backend.server.store.qinYous.keys.single()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ReceivedInvitationOfRelationshipDialog()
        dialog.mMesg = IMKitC2CRelationshipMessage(me.uid).apply {
            setupWithJsonObject(JSONObject.parseObject("""{"action":"invite","qinYouId":"$qinYouId",
                "from":{"uid":"${from.uid}","name":"小红"},"category":{"categoryId":"1","name":"挚友"},"gift":{"giftId":"6","name":"友谊之花"}}"""))
        }
        dialog.show(activity.supportFragmentManager, "relation")
        settle(2)

        dialog.requireView().findViewById<android.view.View>(R.id.ivAccept)!!.performClick()
        settle()

        assertEquals("normal", backend.server.store.qinYous[qinYouId]!!["status"])
        assertFalse(dialog.isAdded)
    }
}
