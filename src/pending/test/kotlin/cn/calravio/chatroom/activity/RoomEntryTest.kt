package cn.calravio.chatroom.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.event.EnterRoomEvent
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.ShadowMMKV
import com.solvimex.im.standin.ImStandInServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendServer
import stub.backend.Room
import stub.backend.User
import unnamed.chatRoomViewModelModule
import unnamed.chatViewModel

/**
 * Entering a voice room (jobs 18, 20, 21, 29): the entry screen asks the backend (/room/enter), asks for the
 * password of a locked room, and opens the screen of the room's type; in the room the seats and the public
 * screen show what the backend and the IM room hold, a seat is taken and the room is left. Against the
 * stand-in HTTP backend and IM server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class RoomEntryTest {

    private lateinit var backend: BackendServer
    private lateinit var im: ImStandInServer
    private lateinit var me: User
    private lateinit var host: User
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Utils.init(app)
        AppContext.init(app)
        ARouter.init(app)
        backend = BackendServer()
        val url = backend.start()
        ServerEnvManager.getCurrentServerEnv().mobPlusUrl = url
        ServerEnvManager.getCurrentServerEnv().mobPlusUrlV2 = url
        stopKoin()
        startKoin { androidContext(app); modules(networkModule, chatRoomViewModelModule, chatViewModel) }
        im = ImStandInServer().start()
        // The room's IM chat follows who the backend lets in, as the real servers do.
        backend.roomMembers = { roomId, uid, inRoom ->
            if (inRoom) im.joinRoom(roomId, uid.toLong()) else im.leaveRoom(roomId, uid.toLong())
        }
        val tokens = HashMap<String, String>()
        synchronized(backend.store) {
            me = backend.store.newUser("13800001001").also { it.name = "小明" }
            host = backend.store.newUser("13800001002").also { it.name = "房主" }
            listOf(me, host).forEach { tokens[it.uid] = backend.store.login(it)["token"].toString() }
        }
        listOf(me, host).forEach { im.addAccount(it.uid.toLong(), it.imToken) }
        JobUtils.roomId = ""
        UserUtils.updateLoginUserInfo(UserInfo(uid = me.uid, token = tokens[me.uid], name = me.name))
        IMClientManager.instance.IMHost = im.host
        IMClientManager.instance.IMPort = im.port
        IMClientManager.instance.initIM(false, app)
        PassportManager.getService(PassportBizService::class).login(PassportInfo(me.imToken, me.uid, me.uid))
        assertTrue(idleUntil(20_000) {
            IMClientManager.instance.IMStatusCode == IMStatusCode.LOGINED || IMClientManager.instance.IMStatusCode == IMStatusCode.LOGIN_SUCCESS
        })
    }

    @After
    fun stop() {
        PassportManager.getService(PassportBizService::class).logout()
        idleUntil(3_000) { IMClientManager.instance.IMStatusCode == IMStatusCode.UNLOGIN }
        stopKoin()
        im.stop()
        backend.stop()
    }

    private fun idleUntil(timeoutMs: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun room(type: String, configure: Room.() -> Unit = {}): Room = synchronized(backend.store) {
        Room(backend.store.id(), host.uid, type).also {
            it.name = "房主的房间"
            it.configure()
            backend.store.rooms[it.roomId] = it
        }
    }

    /** What a room card or a link does: ARouter to the entry route with the room id. */
    private fun enter(roomId: String): ChatRoomTransparentActivity {
        val intent = Intent(app, ChatRoomTransparentActivity::class.java).putExtra("params_room_id", roomId)
        return Robolectric.buildActivity(ChatRoomTransparentActivity::class.java, intent).setup().get()
    }

    /** The screen the entry screen opened, if any. */
    private fun opened(timeoutMs: Long = 10_000): Intent? {
        var next: Intent? = null
        idleUntil(timeoutMs) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun screenText(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    @Test
    fun eachRoomTypeOpensItsOwnScreen() {
        val screens = listOf(
            room("yuLe") to ChatRoomActivity::class.java,
            room("auction") to AuctionRoomActivity::class.java,
            room("dispatch") to DistributionOrdersRoomActivity::class.java,
            room("yuLe") { liteGameId = "1001" } to GameRoomActivity::class.java,
        )
        for ((room, screen) in screens) {
            val entry = enter(room.roomId)
            val next = opened()
            assertEquals(room.type, screen.name, next?.component?.className)
            assertEquals(room.roomId, next?.getStringExtra("params_room_id"))
            assertTrue(entry.isFinishing)
            assertTrue(me.uid in backend.store.rooms.getValue(room.roomId).members)
        }
    }

    @Test
    fun aLockedRoomAsksForItsPasswordAndOpensWithIt() {
        val room = room("yuLe") { password = "2468" }
        val entry = enter(room.roomId)
        assertTrue(idleUntil(10_000) { entry.supportFragmentManager.findFragmentByTag("RoomCommSettingsDialog4") != null })
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(me.uid in room.members)

        // The password dialog hands what was typed back to the entry screen.
        EventBus.getDefault().post(EnterRoomEvent(mapOf("password" to "2468")))
        assertEquals(ChatRoomActivity::class.java.name, opened()?.component?.className)
        assertTrue(me.uid in room.members)
    }

    @Test
    fun inTheRoomTheSeatsAndChatShowAndASeatIsTakenThenLeft() {
        val room = room("yuLe") { seats[0].uid = host.uid; members[host.uid] = System.currentTimeMillis() }
        im.joinRoom(room.roomId, host.uid.toLong())
        enter(room.roomId)
        val intent = opened()!!
        val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val seats = { screen.chatViewModel.mikePosDetailOtherList.value?.first.orEmpty() }
        assertTrue(idleUntil(10_000) { seats().any { it?.mikePos == "0" && it.uid == host.uid } })

        // The host says hello on the public screen from their own phone.
        val hello = """{"v":3,"type":"101","conversationId":"${room.roomId}","msgId":"hello-1","isGroup":true,""" +
            """"sendTs":${System.currentTimeMillis()},"user":{"uid":"${host.uid}","name":"${host.name}","identity":"master"},""" +
            """"data":{"text":"欢迎来到房间"}}"""
        im.sendAs(host.uid.toLong(), room.roomId, 2, 101, hello)
        assertTrue(idleUntil(15_000) { screenText(screen.window.decorView).any { it.contains("欢迎来到房间") } })

        // Tapping a free seat and confirming asks the backend for that seat.
        EventBus.getDefault().post(ApplyRoomEvent("1"))
        assertTrue(idleUntil(10_000) { seats().any { it?.mikePos == "1" && it.uid == me.uid } })
        assertEquals(me.uid, room.seats[1].uid)

        screen.exitRoom()
        assertTrue(idleUntil(10_000) { me.uid !in room.members })
        assertEquals(null, room.seats[1].uid)
        assertEquals("", JobUtils.roomId)
        assertTrue(screen.isFinishing)
    }
}
