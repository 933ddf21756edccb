package cn.calravio.chatroom.floatwindow

import android.app.Application
import android.content.Intent
import android.content.Context
import android.os.Looper
import cn.calravio.chatroom.R
import cn.calravio.chatroom.service.AgoraRtcEngineService
import cn.calravio.chatroom.service.AgoraServiceDelegate
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.Utils
import com.solvimex.im.nim.ShadowMMKV
import io.agora.rtc2.RtcEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stub.backend.BackendServer
import stub.backend.Room
import stub.backend.User

/**
 * A room minimized to the float window and left from there: the float service shows the room's
 * floating head while the room is folded, and its close button leaves the voice channel and the room on the
 * backend (/room/leave). Against the stand-in HTTP backend; voice goes through the RTC stand-in.
 * The voice service, killed while the user is on the mic with the room not folded, comes back in the foreground,
 * takes its handlers off the engine, and after three tries in a row stops coming back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class FloatWindowLeaveTest {

    private lateinit var backend: BackendServer
    private lateinit var me: User
    private lateinit var room: Room
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Utils.init(app)
        backend = BackendServer()
        val url = backend.start()
        ServerEnvManager.getCurrentServerEnv().mobPlusUrl = url
        ServerEnvManager.getCurrentServerEnv().mobPlusUrlV2 = url
        stopKoin()
        startKoin { androidContext(app); modules(networkModule) }
        val token = synchronized(backend.store) {
            me = backend.store.newUser("13800002001").also { it.name = "小明" }
            val host = backend.store.newUser("13800002002").also { it.name = "房主" }
            room = Room(backend.store.id(), host.uid, "yuLe").also {
                it.members[me.uid] = System.currentTimeMillis()
                backend.store.rooms[it.roomId] = it
            }
            backend.store.login(me)["token"].toString()
        }
        UserUtils.updateLoginUserInfo(UserInfo(uid = me.uid, token = token, name = me.name))
    }

    @After
    fun stop() {
        JobUtils.roomId = ""
        LiveRoomHolder.getInstance().onDestroyAll()
        // Off the mic now: a voice service that ends starts the restart count over.
        Robolectric.buildService(AgoraRtcEngineService::class.java).create().destroy()
        stopKoin()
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

    private fun field(owner: Any?, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun theFloatingHeadShowsWhileFoldedAndItsCloseLeavesTheRoom() {
        // The app binds both services at start (FloatWindowServiceConnection and the RTC connection).
        val rtc = Robolectric.buildService(AgoraRtcEngineService::class.java).create().get()
        BaseApplication.applicationContext.agoraIBinder = rtc.onBind(Intent())
        val float = Robolectric.buildService(FloatWindowService::class.java).create().get()
        BaseApplication.applicationContext.floatIBinder = float.onBind(Intent())

        // In the room: the room screen's voice delegate holds the channel; then the room is folded.
        val delegate = AgoraServiceDelegate.newInstance(room.roomId)
        delegate.initService()
        assertTrue(delegate.isCurrent())
        JobUtils.roomId = room.roomId
        LiveRoomHolder.getInstance().putLiveInfo(room.roomId, room.type, room.name, "")
        LiveRoomHolder.getInstance().isFloating = true
        float.onCommand("action_SHOW")
        assertTrue(float.isShowingFollow())

        // Back on a room screen the head hides, and folding again shows it.
        float.onCommand("action_hide")
        assertFalse(float.isShowingFollow())
        float.onCommand("action_SHOW")
        assertTrue(float.isShowingFollow())

        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        val close = windows.mapNotNull { it.findViewById<android.view.View>(R.id.imageClose) }.single()
        assertTrue(idleUntil(5_000) { close.isAttachedToWindow })
        close.performClick()
        assertTrue(idleUntil(10_000) { synchronized(backend.store) { me.uid !in room.members } })
        assertEquals("", JobUtils.roomId)
        assertFalse(float.isShowingFollow())
    }

    @Test
    fun theVoiceServiceKilledOnTheMicRestartsInTheForeground() {
        LiveRoomHolder.setIsSeffOnMic(true, "1")
        shadowOf(app).clearStartedServices()
        Robolectric.buildService(AgoraRtcEngineService::class.java).create().destroy()
        val restart = shadowOf(app).nextStartedService
        val again = Robolectric.buildService(AgoraRtcEngineService::class.java, restart).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(again).lastForegroundNotification)
    }

    @Test
    fun theVoiceServiceKilledOnTheMicLeavesNoHandlerOnTheEngineAndStopsRestartingAfterThreeTries() {
        LiveRoomHolder.setIsSeffOnMic(true, "1")
        shadowOf(app).clearStartedServices()
        val init = Intent(app, AgoraRtcEngineService::class.java).setAction(AgoraRtcEngineService.ACTION_INIT_RTCENGINE)
        val restarts = (1..4).count {
            val service = Robolectric.buildService(AgoraRtcEngineService::class.java, init).create().startCommand(0, 1)
            val handler = field(service.get(), AgoraRtcEngineService::class.java, "rtcEngineEventHandler")
            service.destroy()
            val engine = field(null, RtcEngine::class.java, "instance")
            assertFalse(engine != null && handler in field(engine, RtcEngine::class.java, "handlers") as List<*>)
            shadowOf(app).nextStartedService != null
        }
        assertEquals(3, restarts)
    }
}
