/*
 * Drives HourChartDialog against a RoomFeatureBackend built for each test and stopped after it. A
 * fan pays for gifts in two rooms through gift/brush calls, then the dialog is shown for a third
 * room, owned by the signed-in viewer, that got none. The test checks the order of the loaded
 * chart and the text of the asking room's own row.
 */
package cn.calravio.chatroom.dialog

import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.annotation.Config
import unnamed.chatRoomViewModelModule

/** The hour chart: rooms ranked by the gifts sent in them this hour, with the asking room's own place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class HourChartRankTest {
    private val backend = RoomFeatureBackend(chatRoomViewModelModule)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun roomsRankByThisHoursGifts() {
        val fan = backend.user("送礼的")
        val me = backend.user("看榜的", signIn = true)
        val quiet = backend.room(backend.user("甲"), "安静的房间")
        val busy = backend.room(backend.user("乙"), "热闹的房间")
        val mine = backend.room(me, "我的房间")
        // Funds the fan's wallet so both gift calls have diamonds to spend.
        backend.server.addDiamonds(fan.uid, 1000)
        backend.call(fan, "gift/brush", mapOf("roomId" to quiet.roomId, "giftId" to "2", "num" to 1, "tos" to listOf(quiet.owner)))
        // The busy room gets two of gift 3 against the quiet room's single gift 2, and the first
        // assertion below expects it ranked above the quiet room.
        backend.call(fan, "gift/brush", mapOf("roomId" to busy.roomId, "giftId" to "3", "num" to 2, "tos" to listOf(busy.owner)))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // roomId is set before show, so the chart is asked for on behalf of this giftless room,
        // whose own row is checked at the end.
        val dialog = HourChartDialog().apply { roomId = mine.roomId }
        dialog.show(activity.supportFragmentManager, "HourChartDialog")
        // The condition given to settle is that the chart list has loaded and holds at least one
        // room.
        settle(400) { dialog.hourChart?.isNotEmpty() == true }

        assertEquals(listOf(busy.roomId, quiet.roomId), dialog.hourChart!!.map { it.roomId })
        // A room with no gifts this hour is not ranked: its own row reads 50+.
        assertEquals("50+", dialog.binding!!.hourChartItem.rankText.text.toString())
    }
}
