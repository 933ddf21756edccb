/*
 * Runs the chat screens under Robolectric with the StandIns backend and IM server, outside
 * UserCenterBackendTest. Each test loads the Koin modules it needs and signs users in through
 * StandIns. signInToIm then points the IM client at the test server and logs in with the user's IM
 * token. Chat is opened either by handing a push message to PageJumpUtils or by routing to a
 * master's order page and tapping its chat row. The tests check the opened chat's extras and
 * title, and that a typed line reaches the peer's inbox. stopApp logs the IM out and stops Koin
 * after each test.
 */
package com.bralazo.chat.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.chatViewModel
import unnamed.userCenterViewModelModule

/**
 * A tapped chat notification, and "chat" on a master's order page, open the private chat; there the keyboard's send
 * action sends the typed text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PushOpensChatTest {

    /**
     * Reads the shared client each time it is used, so every call sees the same instance.
     */
    private val client get() = IMClientManager.instance

    /** Other tests start Koin themselves and find the IM signed out. */
    @After
    fun stopApp() {
        // Logging out and waiting for the signed-out status must come before stopKoin, so the IM
        // session ends while the app's services are still loaded.
        PassportManager.getService(PassportBizService::class).logout()
        settle(120) { client.IMStatusCode == IMStatusCode.UNLOGIN }
        stopKoin()
    }

    /** The IM session a sign-in leads to, as the chat page waits for it. */
    private fun signInToIm(uid: String) {
        // Host and port are set before initIM, so the client connects to the test IM server.
        client.IMHost = StandIns.im.host
        client.IMPort = StandIns.im.port
        client.initIM(false, RuntimeEnvironment.getApplication())
        // The IM token is read from the backend store under its lock; the !! fails if the user is
        // unknown.
        val token = synchronized(StandIns.backend.store) { StandIns.backend.store.users[uid]!!.imToken }
        // uid serves as both of the last two passport fields.
        PassportManager.getService(PassportBizService::class).login(PassportInfo(token, uid, uid))
        // Either status counts as logged in.
        settle(800) { client.IMStatusCode == IMStatusCode.LOGINED || client.IMStatusCode == IMStatusCode.LOGIN_SUCCESS }
    }

    @Test
    fun aChatPushOpensTheChatWithItsSender() {
        // Koin is not started here; modules are loaded per test and torn down by stopApp.
        loadKoinModules(chatViewModel)
        // signIn returns the user's uid, used below as a string.
        val me = StandIns.signIn("13900000048", "收推送的人")
        signInToIm(me)
        val peer = synchronized(StandIns.backend.store) { StandIns.backend.store.newUser("13900000049").also { it.name = "发消息的人" } }
        // The conversation id is the two uids sorted and joined by "_"; for uids "5" and "3" it is
        // "3_5".
        val payload = JSONObject().put("conversationId", listOf(me, peer.uid).sorted().joinToString("_")).put("senderId", peer.uid)
        val push = JSONObject().put("title", "发消息的人").put("content", "在吗").put("pushType", "conversation").put("payload", payload.toString())

        // The app is in front: the receiver hands the tapped notification's message on as it came.
        PageJumpUtils.appPushJumpPage(push.toString(), false)
        // The push opens ChatActivity as the next screen.
        val chat = nextScreen() as ChatActivity
        val page = chat.binding as ModuleChatActivityChatBinding
        // The title fills in after the peer's profile loads.
        settle(600) { page.tvTitle.text.contains("发消息的人") }

        // The chat must be opened for the sender and for the conversation named in the payload.
        assertEquals(peer.uid, chat.intent.getStringExtra("params_uid"))
        assertEquals(payload.getString("conversationId"), chat.intent.getStringExtra("params_conversation_id"))
        assertEquals("发消息的人", page.tvTitle.text.toString())
    }

    @Test
    fun theKeyboardsSendActionInTheChatSendsTheTypedText() {
        loadKoinModules(chatViewModel)
        val me = StandIns.signIn("13900000052", "打字的人")
        signInToIm(me)
        val peer = synchronized(StandIns.backend.store) { StandIns.backend.store.newUser("13900000053") }
        val payload = JSONObject().put("conversationId", listOf(me, peer.uid).sorted().joinToString("_")).put("senderId", peer.uid)
        // A push needs only its type and payload to open the chat.
        PageJumpUtils.appPushJumpPage(JSONObject().put("pushType", "conversation").put("payload", payload.toString()).toString(), false)
        val chat = nextScreen() as ChatActivity
        // Waits until the chat has started its data, so the send has a conversation to go to.
        settle(600) { chat.chatDataStarted }

        val input = (chat.binding as ModuleChatActivityChatBinding).chatInputLayout.getInputText()!!
        input.setText("晚上一起开黑")
        // The keyboard's send action alone must send the text, with no button tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        settle(400) { StandIns.im.inbox(peer.uid.toLong()).any { it.content.contains("晚上一起开黑") } }
        // The message must reach the peer's inbox and come from the signed-in user.
        assertTrue(StandIns.im.inbox(peer.uid.toLong()).any { it.from == me && it.content.contains("晚上一起开黑") })
    }

    @Test
    fun chatOnAMastersOrderPageOpensTheChatWithTheMaster() {
        loadKoinModules(listOf(chatViewModel, userCenterViewModelModule))
        val master = StandIns.signIn("13900000036", "陪玩大神")
        // The view model comes from the Koin modules loaded above.
        val skills: SkillViewModel = KoinContextHandler.get().get()
        var skillId: String? = null
        // The skill list is fetched only once the skill is saved, and skillId is set in that
        // callback. The error callbacks are empty, so a failure shows only as the wait timing out.
        skills.updateSkillInfo(SkillInfoBean(type = 1, price = 30, priceUnit = "钻/局"), {
            skills.getAllSkill(master, { skillId = it.skillsInfo!!.single().id }, {})
        }, {})
        settle(400) { skillId != null }
        val me = StandIns.signIn("13900000037", "老板")
        signInToIm(me)

        // A master's card opens the order page, where the user taps "chat".
        ARouter.getInstance().build("/usercenter/order/buy_gameorder_details").withString("params_uid", master)
            .withString("params_skill_id", skillId).withString("params_skill_source", "skillPage").navigation()
        // The route opens the order details screen as the next screen.
        val orderPage = nextScreen() as BuyGameOrderDetailsActivity
        orderPage.findViewById<View>(cn.calravio.usercenter.R.id.llSayHello)!!.performClick()
        // The chat is started as a new activity; peeking leaves it in the queue for nextScreen().
        settle(600) { org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val chat = nextScreen() as ChatActivity
        val page = chat.binding as ModuleChatActivityChatBinding
        settle(600) { page.tvTitle.text.contains("陪玩大神") }

        // The conversation the backend made for the two of them.
        assertEquals(listOf(me, master).sorted().joinToString("_"), chat.intent.getStringExtra("params_conversation_id"))
        // The chat must be opened with the master as the peer.
        assertEquals(master, chat.intent.getStringExtra("params_uid"))
        assertEquals("陪玩大神", page.tvTitle.text.toString())
    }

    @Test
    fun aMastersOrderPageShowsTheSkillWithoutAVoice() {
        loadKoinModules(listOf(chatViewModel, userCenterViewModelModule))
        val master = StandIns.signIn("13900000038", "无声大神")
        val skills: SkillViewModel = KoinContextHandler.get().get()
        var skillId: String? = null
        skills.updateSkillInfo(SkillInfoBean(type = 1, price = 30, priceUnit = "钻/局"), {
            skills.getAllSkill(master, { skillId = it.skillsInfo!!.single().id }, {})
        }, {})
        settle(400) { skillId != null }
        // Only the backend sign-in is needed here; this test never opens the chat or the IM.
        StandIns.signIn("13900000039", "老板")

        // The skill has no voice clip; its price is still shown.
        ARouter.getInstance().build("/usercenter/order/buy_gameorder_details").withString("params_uid", master)
            .withString("params_skill_id", skillId).withString("params_skill_source", "skillPage").navigation()
        val orderPage = nextScreen() as BuyGameOrderDetailsActivity
        val price = orderPage.findViewById<TextView>(cn.calravio.usercenter.R.id.tvPrice)!!
        // Waits until the skill's price is drawn, which must happen even though the skill has no
        // voice clip.
        settle(400) { price.text.toString() == "30" }
        assertEquals("30", price.text.toString())
    }
}
