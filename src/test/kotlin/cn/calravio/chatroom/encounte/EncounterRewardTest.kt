package cn.calravio.chatroom.encounte

import androidx.appcompat.app.AppCompatActivity
import cn.calravio.chatroom.RoomFeatureBackend
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.BaseApplication
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.chatRoomViewModelModule

/**
 * The end of a blind date: a linked pair whose gifts reached a reward level picks a relation in the reward
 * dialog (its select and confirm calls); once both picked the same one, confirming puts it in force.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class EncounterRewardTest {
    private val backend = RoomFeatureBackend(chatRoomViewModelModule)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun bothPickingCpMakesThemCp() {
        val host = backend.user("主持")
        val partner = backend.user("女嘉宾")
        val fan = backend.user("送礼的")
        val me = backend.user("男嘉宾", signIn = true)
        val room = backend.room(host, "相亲房", "xiangQin")
        room.seats[1].uid = me.uid
        room.seats[2].uid = partner.uid
        backend.server.addDiamonds(fan.uid, 100)
        backend.server.addDiamonds(me.uid, 1)
        // The pair teams up with a gift on their seats; the host links the team.
        backend.call(me, "gift/brush", mapOf("roomId" to room.roomId, "giftId" to "1", "num" to 1, "tos" to listOf(partner.uid)))
        backend.call(host, "roomXiangQ.XiangQ/LinkStart", mapOf("roomId" to room.roomId))
        backend.call(fan, "gift/brush", mapOf("roomId" to room.roomId, "giftId" to "3", "num" to 1, "tos" to listOf(me.uid)))
        backend.call(host, "roomXiangQ.XiangQ/LinkEnd", mapOf("roomId" to room.roomId))
        backend.call(partner, "roomXiangQ.XiangQ/SelectReward", mapOf("roomId" to room.roomId, "rewardId" to "2"))

        val vm = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().getViewModel(ChatViewModel::class)
        var selected = false
        vm.selectReward(room.roomId, "2", { selected = true }, null)
        // The confirm needs this pick already on the backend.
        settle(400) { selected }
        var confirmed = false
        vm.confirmReward(room.roomId, { confirmed = true })
        settle(400) { confirmed }

        assertEquals(true, confirmed)
        val bond = backend.server.store.qinYous.values.single()
        assertEquals(listOf("2", "normal"), listOf(bond["category"], bond["status"]))
        assertEquals(setOf(me.uid, partner.uid), setOf(bond["from"], bond["to"]))
    }
}
