package cn.calravio.chatroom.chat

import android.app.Application
import android.os.Looper
import cn.calravio.chatroom.chat.listener.SimpleChatRoomMessageListener
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.ShadowMMKV
import com.solvimex.im.standin.ImStandInServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The room's public screen over IM as the room screens use it: ChatRoomServiceV2 registered for the
 * room's chat shows what another member says, and what this user says is shown at once and reaches the
 * other members; their danmu shows when the server sends it back. Against the stand-in IM server.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the extra instrumented package): the IM core starts once per sandbox with the host it is
// first given, and this class brings its own IM server.
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv", "cn.calravio.chatroom.chat.listener"])
class RoomPublicScreenTest {

    private lateinit var im: ImStandInServer
    private val client get() = IMClientManager.instance
    private val room = "100777"
    private val me = 20001L
    private val host = 20002L

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppContext.init(app)
        im = ImStandInServer().start()
        im.addAccount(me, "token-me")
        im.addAccount(host, "token-host")
        // The backend lets both into the room; the IM room follows it.
        im.joinRoom(room, me)
        im.joinRoom(room, host)
        UserUtils.updateLoginUserInfo(UserInfo(uid = me.toString(), token = "http-me", name = "小明"))
        client.IMHost = im.host
        client.IMPort = im.port
        client.initIM(false, app)
        PassportManager.getService(PassportBizService::class).login(PassportInfo("token-me", me.toString(), me.toString()))
        assertTrue(idleUntil(20_000) { client.IMStatusCode == IMStatusCode.LOGINED || client.IMStatusCode == IMStatusCode.LOGIN_SUCCESS })
    }

    @After
    fun stop() {
        val passport = PassportManager.getService(PassportBizService::class)
        for (attempt in 1..3) {
            passport.logout()
            idleUntil(3_000) { client.IMStatusCode == IMStatusCode.UNLOGIN }
            if (passport.isLogout()) break
        }
        im.stop()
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

    @Test
    fun membersSeeEachOthersTextOnThePublicScreen() {
        val shown = CopyOnWriteArrayList<ContentMessage>()
        val echoed = CopyOnWriteArrayList<ContentMessage>()
        val danmu = CopyOnWriteArrayList<ContentMessage>()
        val service = ChatRoomServiceV2.newInstance()
        service.register(room, object : SimpleChatRoomMessageListener() {
            override fun onTextUpdate(message: ContentMessage) { shown.add(message) }
            override fun onLocSendTextUpdate(message: ContentMessage) { echoed.add(message) }
            override fun onDanMuUpdate(message: ContentMessage) { danmu.add(message) }
        })
        try {
            // The host says hello from their own phone, as their client sends a room text.
            val hello = """{"v":3,"type":"101","conversationId":"$room","roomId":"$room","msgId":"hello-1","isGroup":true,""" +
                """"sendTs":${System.currentTimeMillis()},"user":{"uid":"$host","name":"房主","identity":"master"},""" +
                """"data":{"text":"欢迎来到房间"}}"""
            im.sendAs(host, room, 2, 101, hello)
            assertTrue("shown: $shown", idleUntil(15_000) { shown.any { it.text == "欢迎来到房间" } })
            assertEquals("房主", shown.first { it.text == "欢迎来到房间" }.user?.name)

            // This user's text shows at once and reaches the host's inbox.
            service.sendTextMessage("大家好", JSONObject().apply { put("uid", me.toString()); put("name", "小明") }, null)
            assertTrue(idleUntil(5_000) { echoed.any { it.text == "大家好" } })
            assertTrue(idleUntil(15_000) { im.inbox(host).any { it.to == room && it.content.contains("大家好") } })

            // This user's danmu comes back from the server and shows once on their own screen too.
            service.sendTextDanMuMessage("弹幕飞过", JSONObject().apply { put("uid", me.toString()); put("name", "小明") }, null)
            assertTrue("danmu: $danmu", idleUntil(15_000) { danmu.any { it.text == "弹幕飞过" } })
            idleUntil(1_000) { false }
            assertEquals(1, danmu.count { it.text == "弹幕飞过" })
        } finally {
            service.exitRoom()
            service.destroy()
        }
    }
}
