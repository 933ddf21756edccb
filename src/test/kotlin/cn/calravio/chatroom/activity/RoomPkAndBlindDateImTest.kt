package cn.calravio.chatroom.activity

import android.os.Looper
import android.view.View
import android.widget.ImageView
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.activity.RoomScreens.views
import cn.calravio.chatroom.dialog.RoomPkConfirmDialog
import cn.calravio.chatroom.dialog.RoomPkDialog
import cn.calravio.chatroom.dialog.RoomPkInviteDialog
import cn.calravio.chatroom.dialog.RoomPkResultDialog
import cn.calravio.chatroom.dialog.RoomPkWaitDialog
import cn.calravio.chatroom.encounte.EncounterVoiceMemberView
import cn.calravio.chatroom.encounte.dialog.SelectionRelationRewardDialog
import cn.calravio.chatroom.pk.ChatRoomVoicePkProgressView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.LiveRoomHolder
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import stub.backend.Room
import stub.backend.User
import java.time.Duration

/**
 * What the room's IM server tells the room screen about its plays: a room PK update, a room PK the other room's host
 * accepts, another room's PK invitation its owner refuses or accepts and gives up, a gift during
 * a room PK, a blind-date flow change, a blind-date host's link, and a relation claim the backend
 * refuses. Against the stand-in HTTP backend and IM server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomPkAndBlindDateImTest {

    private lateinit var me: User
    private lateinit var host: User

    @Before
    fun start() {
        host = RoomScreens.user("房主")
        me = RoomScreens.signIn("小明")
    }

    @After
    fun stop() {
        RoomScreens.signOut()
        LiveRoomHolder.setModel(false)
        stopKoin()
    }

    /** A room message of [type] with [data], as the room's server sends it. */
    private fun push(room: Room, type: Int, data: String) {
        val msg = """{"v":3,"type":"$type","conversationId":"${room.roomId}","roomId":"${room.roomId}","msgId":"m-$type-${System.nanoTime()}",""" +
            """"isGroup":true,"sendTs":${System.currentTimeMillis()},"data":$data}"""
        StandIns.im.sendAs(host.uid.toLong(), room.roomId, 2, type, msg)
    }

    /** A blind-date room of [owner] with [a] and [b] on seats 1 and 2, entered once its encounter seats show. */
    private fun blindDate(owner: User, a: User, b: User): Pair<Room, ChatRoomActivity> {
        val room = room(owner, "xiangQin")
        seat(room, owner, 0)
        seat(room, a, 1)
        seat(room, b, 2)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { views(screen.window.decorView, EncounterVoiceMemberView::class.java).isNotEmpty() }
        return room to screen
    }

    /** [a]'s gift to [b] in the first stage teams them up. */
    private fun teamUp(room: Room, a: User, b: User) {
        StandIns.backend.addDiamonds(a.uid, 52)
        StandIns.post(a.uid, "gift/brush", mapOf("roomId" to room.roomId, "giftId" to "3", "num" to 1, "tos" to listOf(b.uid)))
        settle(400) { ChatVoiceManager.hasLinkTeam() }
    }

    /** The host taps [button] and confirms in the tips dialog. */
    private fun tapAndConfirm(screen: ChatRoomActivity, button: Int) {
        settle(40)
        screen.findViewById<View>(button)!!.performClick()
        settle()
        (screen.supportFragmentManager.findFragmentByTag("showFinishTips") as CommDialog).binding!!.affirm.performClick()
    }

    @Test
    fun aPkUpdateShowsThePkOnTheSeats() {
        val room = room(host, "yuLe")
        seat(room, host, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(host.name) }

        push(room, 228, """{"pkId":"pk-1","roomId":"${room.roomId}","opId":"${host.uid}","pkDuration":300,"pkAddDuration":0,""" +
            """"startAt":${System.currentTimeMillis()},"chengFaAt":0,"chengFaDuration":60,"flowIndex":2,"redTeam":[],"blueTeam":[],""" +
            """"stat":{"redValue":12000,"blueValue":0},"winTeam":""}""")
        settle(400) { ChatVoiceManager.getPkEntity()?.pkId == "pk-1" }
        val pk = ChatVoiceManager.getPkEntity()
        assertEquals("pk-1", pk?.pkId)
        assertEquals(12000L, pk?.stat?.redValue)
        settle()
        assertEquals(View.VISIBLE, views(screen.window.decorView, ChatRoomVoicePkProgressView::class.java).single().visibility)
        screen.exitRoom()
    }

    /** The host runs the room's team PK (red seats 1-3 against blue 4-6); a member's screen follows it to its close. */
    @Test
    fun aTeamPkStartAndEndReachAMembersScreen() {
        val room = room(host, "yuLe")
        val singer = RoomScreens.user("歌手")
        seat(room, host, 0)
        seat(room, singer, 1)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        val bar = { views(screen.window.decorView, ChatRoomVoicePkProgressView::class.java).single() }
        val status = { bar().findViewById<android.widget.TextView>(R.id.statusText)!!.text.toString() }
        fun step(route: String, vararg more: Pair<String, Any>) =
            StandIns.post(host.uid, "roomPk.PkService/$route", mapOf("roomId" to room.roomId, *more))

        // The host sets the PK up and starts it: the bar shows and counts down here before any gift.
        step("PreparePK", "pkDuration" to 300)
        step("StartPk")
        settle(400) { ChatVoiceManager.getPkEntity()?.isPkProgress() == true }
        assertEquals(View.VISIBLE, bar().visibility)
        assertTrue(status(), status().matches(" 0[45]:\\d\\d".toRegex()))

        // A fan's gift to seat 1 puts red ahead; the host ends the PK: once the result's animation has played, red wears
        // the winner's badge and blue the loser's, the PK chart lists the singer, and the punishment counts down.
        val fan = RoomScreens.user("粉丝")
        StandIns.backend.addDiamonds(fan.uid, 52)
        StandIns.post(fan.uid, "gift/brush", mapOf("roomId" to room.roomId, "giftId" to "3", "num" to 1, "tos" to listOf(singer.uid)))
        // The PK's first gift is its first kill: once the PK's start animation has played, the seats' animation plays it
        // with the fan's name. It ends on the main thread's next turn, so the main thread runs one task at a time until then.
        val pkAnim = screen.findViewById<SVGAImageView>(R.id.ivVoicePkAnim)!!
        val firstKill = { (pkAnim.drawable as? SVGADrawable)?.dynamicItem?.dynamicText?.get("pk_text") }
        val main = shadowOf(Looper.getMainLooper())
        for (i in 0 until 4000) {
            if (firstKill() != null) break
            if (!main.isIdle) main.runOneTask() else { Thread.sleep(5); ShadowSystemClock.advanceBy(Duration.ofMillis(5)) }
        }
        assertEquals(fan.name, firstKill())
        step("EndPk")
        val badge = { id: Int -> bar().findViewById<ImageView>(id)!! }
        val chart = { screen.supportFragmentManager.findFragmentByTag("PKChartRankDialog")?.view }
        settle(400) { badge(R.id.redResultImage).visibility == View.VISIBLE && chart()?.let { singer.name in screenText(it) } == true }
        assertEquals("red", ChatVoiceManager.getPkEntity()?.winTeam)
        assertEquals(View.VISIBLE, badge(R.id.redResultImage).visibility)
        assertEquals(R.drawable.ic_pk_result_win, shadowOf(badge(R.id.redResultImage).drawable).createdFromResId)
        assertEquals(R.drawable.ic_pk_result_fail, shadowOf(badge(R.id.blueResultImage).drawable).createdFromResId)
        assertTrue(singer.name in screenText(chart()!!))
        assertTrue(status(), status().startsWith("惩罚 0"))

        // The punishment ends: the bar is back at its preparation, without the result; the host closes the PK: the bar goes.
        step("EndChengFa")
        settle(400) { status() == "准备阶段" }
        assertEquals(View.INVISIBLE, bar().findViewById<View>(R.id.redResultImage)!!.visibility)
        step("DelRenewTag")
        settle(400) { ChatVoiceManager.getPkEntity() == null }
        assertEquals(View.GONE, bar().visibility)
        assertFalse(LiveRoomHolder.isPKModel())
        screen.exitRoom()
    }

    @Test
    fun aRoomPkTheOtherHostAcceptsStartsInBothRooms() {
        val room = room(me, "yuLe")
        val rival = room(host, "yuLe")
        seat(rival, host, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnMore)!!.performClick()
        val menu = { screen.supportFragmentManager.findFragmentByTag("RoomMoreMenuDialog")?.view }
        settle(400) { menu()?.let { "房间PK" in screenText(it) } == true }
        RoomScreens.tap(menu()!!, "房间PK")

        // The invitation panel lists the other room; I name the PK and invite it.
        val panel = { screen.supportFragmentManager.fragments.filterIsInstance<RoomPkInviteDialog>().firstOrNull() }
        settle(400) { panel()?.view?.let { rival.name in screenText(it) } == true }
        panel()!!.binding!!.inputSubjectEditText.setText("唱歌PK")
        val row = views(panel()!!.binding!!.recyclerView, android.widget.TextView::class.java).first { it.text.toString() == rival.name }.parent as View
        row.findViewById<View>(R.id.operationButton)!!.performClick()
        val waiting = { screen.supportFragmentManager.fragments.filterIsInstance<RoomPkWaitDialog>().firstOrNull() }
        settle(400) { waiting() != null }
        assertNotNull(waiting())

        // The other host accepts on their phone: both rooms are told, and here the wait gives way to the PK.
        StandIns.post(host.uid, "room/pk/accept", mapOf("roomId" to rival.roomId))
        settle(400) { waiting() == null }
        val pkId = synchronized(StandIns.backend.store) { StandIns.backend.store.roomPks.last()["pkId"].toString() }
        assertNull(waiting())
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(pkId) as? RoomPkDialog)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pkLayout)!!.visibility)
        assertTrue(StandIns.im.inbox(host.uid.toLong()).any { it.type == 213 && pkId in it.content && rival.roomId in it.content })
        screen.exitRoom()
    }

    /** A team PK's final kill (秒杀) leaves the result to its animation: once it has played, the PK's end shows on a member's screen. */
    @Test
    fun aFinalKillPlaysAndThenShowsTheTeamPkResult() {
        val room = room(host, "yuLe")
        seat(room, host, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(host.name) }
        fun pk(flowIndex: Int, more: String = "") = push(room, 228, """{"pkId":"pk-1","roomId":"${room.roomId}","pkDuration":300,""" +
            """"startAt":${System.currentTimeMillis()},"chengFaAt":${System.currentTimeMillis()},"chengFaDuration":60,"flowIndex":$flowIndex,""" +
            """"stat":{"redValue":12000,"blueValue":0}$more}""")
        pk(1)
        settle(400) { ChatVoiceManager.getPkEntity()?.isPrepareProgress() == true }

        // The PK starts, red makes the final kill while the start animation plays, and the PK ends with red the winner.
        pk(2)
        pk(2, ""","miaoSha":{"uid":"${host.uid}","name":"${host.name}","status":"PK_FINAL_KILL","team":"red","pkId":"pk-1"}""")
        pk(3, ""","winTeam":"red"""")
        val badge = { id: Int -> views(screen.window.decorView, ChatRoomVoicePkProgressView::class.java).single().findViewById<ImageView>(id)!! }
        settle(400) { badge(R.id.redResultImage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge(R.id.redResultImage).visibility)
        assertEquals(R.drawable.ic_pk_result_win, shadowOf(badge(R.id.redResultImage).drawable).createdFromResId)
        assertEquals(R.drawable.ic_pk_result_fail, shadowOf(badge(R.id.blueResultImage).drawable).createdFromResId)
        assertFalse(views(screen.window.decorView, cn.calravio.chatroom.pk.ChatVoiceMemberView::class.java).single().mikeUiHelper.isAnimating)
        screen.exitRoom()
    }

    /** The PK confirmation on [screen], if it shows. */
    private fun confirmOn(screen: ChatRoomActivity) = screen.supportFragmentManager.fragments.filterIsInstance<RoomPkConfirmDialog>().firstOrNull()

    /** I am in my room; the other host invites it from their phone, and the confirmation comes up on my screen. */
    private fun invitedToPk(): Triple<Room, Room, ChatRoomActivity> {
        val room = room(me, "yuLe")
        val rival = room(host, "yuLe")
        seat(rival, host, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        StandIns.post(host.uid, "room/pk/invite", mapOf("roomId" to rival.roomId, "toRoomId" to room.roomId, "subject" to "唱歌PK", "duration" to 5))
        settle(400) { confirmOn(screen)?.view != null }
        return Triple(room, rival, screen)
    }

    @Test
    fun anInvitedOwnerSeesTheInvitationAndRefusesIt() {
        val (_, rival, screen) = invitedToPk()
        val confirm = { confirmOn(screen) }
        assertTrue("${rival.name} 邀请你的房间进行PK" in screenText(confirm()!!.requireView()))

        // I refuse: the confirmation goes, and the inviting room is told (212), which closes its wait.
        confirm()!!.binding!!.cancel.performClick()
        settle(400) { confirm() == null }
        val pk = synchronized(StandIns.backend.store) { StandIns.backend.store.roomPks.last() }
        assertNull(confirm())
        assertEquals("refused", pk["status"])
        assertTrue(StandIns.im.inbox(host.uid.toLong()).any { it.type == 212 && pk["pkId"].toString() in it.content })
        screen.exitRoom()
    }

    @Test
    fun aRoomThatGivesUpItsPkSeesItLost() {
        val (room, rival, screen) = invitedToPk()
        confirmOn(screen)!!.binding!!.positive.performClick()

        // I accept, then give up from the PK panel: both rooms are told the result (214), and mine shows it lost.
        val panel = { screen.supportFragmentManager.fragments.filterIsInstance<RoomPkDialog>().firstOrNull() }
        settle(400) { panel()?.view != null }
        panel()!!.binding!!.btnGiveUp.performClick()
        settle(400) { screen.supportFragmentManager.findFragmentByTag("CommDialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("CommDialog") as CommDialog).binding!!.affirm.performClick()
        val result = { screen.supportFragmentManager.fragments.filterIsInstance<RoomPkResultDialog>().firstOrNull() }
        settle(400) { result()?.view != null }
        assertEquals("lose", result()!!.pkResultMessage?.result)
        assertTrue(room.name in screenText(result()!!.requireView()))
        assertTrue(StandIns.im.inbox(host.uid.toLong()).any { it.type == 214 && "\"win\"" in it.content && rival.roomId in it.content })
        screen.exitRoom()
    }

    @Test
    fun aGiftDuringAPkMovesBothRoomsBars() {
        val (_, rival, screen) = invitedToPk()
        confirmOn(screen)!!.binding!!.positive.performClick()
        val panel = { screen.supportFragmentManager.fragments.filterIsInstance<RoomPkDialog>().firstOrNull() }
        settle(400) { panel()?.view != null }

        // A fan sends the other room's host a gift: my bar and panel show its worth on their side, and their room is told (213).
        val fan = RoomScreens.user("粉丝")
        StandIns.backend.addDiamonds(fan.uid, 52)
        StandIns.post(fan.uid, "gift/brush", mapOf("roomId" to rival.roomId, "giftId" to "3", "num" to 1, "tos" to listOf(host.uid)))
        val bar = screen.findViewById<android.widget.TextView>(R.id.textPkValR)!!
        settle(400) { bar.text.toString() == "52" }
        assertEquals("52", bar.text.toString())
        assertEquals("52", panel()!!.binding!!.textPkValR.text.toString())
        assertTrue(StandIns.im.inbox(host.uid.toLong()).any { it.type == 213 && "\"isStart\":false" in it.content && "\"pkVal\":\"52\"" in it.content })
        screen.exitRoom()
    }

    @Test
    fun aBlindDateFlowChangeReachesTheEncounterSeats() {
        val (a, b) = RoomScreens.user("男嘉宾") to RoomScreens.user("女嘉宾")
        val (room, screen) = blindDate(host, a, b)
        assertEquals(1, ChatVoiceManager.flowIndex())

        // The host links the pair on seats 1 and 2: the flow moves to its second step.
        push(room, 314, """{"id":"f-1","roomId":"${room.roomId}","index":2,"opId":"${host.uid}","mvp":"","team":[],""" +
            """"linkStartAt":${System.currentTimeMillis() / 1000},"linkTTL":300,""" +
            """"link":[{"id":"l-1","value":0,"member":["${a.uid}","${b.uid}"],"uidL":["${a.uid}","${b.uid}"]}]}""")
        settle(400) { ChatVoiceManager.flowIndex() == 2 }
        assertEquals(2, ChatVoiceManager.flowIndex())
        assertEquals(listOf(a.uid, b.uid), ChatVoiceManager.getXiangQinFlow()?.link?.single()?.uidL)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("EncounterSuccessDialog"))
        screen.exitRoom()
    }

    /** From the host's seat: a gift between two guests teams them up; the host starts, extends and ends the link. */
    @Test
    fun aBlindDateHostStartsExtendsAndEndsTheLink() {
        val (a, b) = RoomScreens.user("男嘉宾") to RoomScreens.user("女嘉宾")
        val (room, screen) = blindDate(me, a, b)
        fun confirm(button: Int, stage: Int) {
            tapAndConfirm(screen, button)
            settle(400) { ChatVoiceManager.flowIndex() == stage }
        }

        teamUp(room, a, b)
        confirm(R.id.ivEncounterHeartConnection, 2)
        assertEquals(listOf(a.uid, b.uid), ChatVoiceManager.getXiangQinFlow()?.team?.single()?.uidL)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("EncounterSuccessDialog"))

        settle(40)
        screen.findViewById<View>(R.id.ivEncounterHeartConnection)!!.performClick()
        settle(400) { ChatVoiceManager.getLinkTT() == 480L }
        assertEquals("主持增加3分钟连线时间", lastToast())

        confirm(R.id.ivEncounterResetBtn, 3)
        assertEquals(3, ChatVoiceManager.flowIndex())
        assertEquals(a.name, ChatVoiceManager.getMvpUser()?.name)
        screen.exitRoom()
    }

    /** A teamed-up guest leaves the seat, so the server refuses the host's link, and the host is told why. */
    @Test
    fun aRefusedLinkTellsTheHostWhy() {
        val (a, b) = RoomScreens.user("男嘉宾") to RoomScreens.user("女嘉宾")
        val (room, screen) = blindDate(me, a, b)
        teamUp(room, a, b)
        StandIns.post(b.uid, "room/mike/pos/down", mapOf("roomId" to room.roomId))

        tapAndConfirm(screen, R.id.ivEncounterHeartConnection)
        settle(400) { lastToast() == "当前没有队伍，请组完队再开始心动连线" }
        assertEquals("当前没有队伍，请组完队再开始心动连线", lastToast())
        assertEquals(1, ChatVoiceManager.flowIndex())
        screen.exitRoom()
    }

    /** A pair's claim of the relation both picked, which the backend refuses (its round has moved on), shows why. */
    @Test
    fun aRefusedRelationClaimShowsWhy() {
        val partner = RoomScreens.user("女嘉宾")
        val (room, screen) = blindDate(host, me, partner)
        // The room hears of the third stage, the pair at reward level 2 and both on relation 2; the backend is at its first.
        push(room, 314, """{"id":"f-3","roomId":"${room.roomId}","index":3,"opId":"op-${System.nanoTime()}","mvp":"","link":[],""" +
            """"team":[{"id":"l-1","value":600,"member":["${me.uid}","${partner.uid}"],"uidL":["${me.uid}","${partner.uid}"],""" +
            """"select":{"${me.uid}":"2","${partner.uid}":"2"},"rewardLevel":2}]}""")
        settle(400) { screen.supportFragmentManager.findFragmentByTag("SelectionRelationRewardDialog") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("SelectionRelationRewardDialog") as SelectionRelationRewardDialog
        dialog.binding!!.getRewardView.performClick()
        settle(400) { lastToast() == "当前不在选择关系阶段" }
        assertEquals("当前不在选择关系阶段", lastToast())
        screen.exitRoom()
    }
}
