package cn.calravio.chatroom.dialog.redbag

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacket
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketMine
import org.junit.Assert.assertEquals
import android.widget.TextView
import com.hjq.toast.Toaster
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Joining a password red packet: the phrase to send is shown, after following the room when the packet asks for it. */
@RunWith(RobolectricTestRunner::class)
class PasswordRedPacketJoinTest {
    @Before
    fun setUp() = Toaster.init(RuntimeEnvironment.getApplication())

    private fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.let { v ->
        (v as? TextView ?: v.findViewById<TextView>(android.R.id.message))?.text?.toString()
    }

    private fun active(phrase: String?, joinMode: String, collected: Boolean? = null) = PasswordRedPacketActive(
        packet = PasswordRedPacket(packetId = "1", joinMode = joinMode, chatContent = phrase),
        mine = PasswordRedPacketMine(collected = collected),
    )

    @Test
    fun aFollowPacketShowsThePhraseOnlyOnceTheRoomIsFollowed() {
        val shown = mutableListOf<String>()
        var collects = 0

        participateInPasswordRedPacket(active(" 恭喜发财 ", "followAndChat"), null, { ok, _ -> collects++; ok() }) { shown.add(it) }
        assertEquals(listOf("恭喜发财"), shown)
        assertEquals(1, collects)

        // Following fails: the server's reason shows and the phrase does not.
        participateInPasswordRedPacket(active("恭喜发财", "followAndChat"), false, { _, fail -> fail("房间已关闭") }) { shown.add(it) }
        assertEquals("房间已关闭", latestToast())
        assertEquals(1, shown.size)

        // Already following (this session's state wins over the server's), or a chat-only packet: straight to the phrase.
        participateInPasswordRedPacket(active("新年好", "followAndChat", collected = false), true, { _, _ -> collects++ }) { shown.add(it) }
        participateInPasswordRedPacket(active("新年好", "chat"), null, { _, _ -> collects++ }) { shown.add(it) }
        assertEquals(listOf("恭喜发财", "新年好", "新年好"), shown)
        assertEquals(1, collects)

        // A packet without a phrase can't be joined.
        participateInPasswordRedPacket(active(" ", "chat"), null, { _, _ -> collects++ }) { shown.add(it) }
        assertEquals("口令内容异常，请稍后重试", latestToast())
        assertEquals(3, shown.size)
    }
}
