/*
 * Tests the user centre's list screens against the backend reached through
 * `UserCenterBackendTest`: fans and follows, the backpack gift sender, greetings, system messages
 * and announcements. Each test seeds data in one of two ways. It either awaits view-model calls
 * made as a signed-in user, or edits `backend.store` directly while holding its lock. It then
 * opens a screen and settles until the rows appear. Taps are checked by the extras of the next
 * started intent, or by the store's state after the server has answered.
 */
package cn.calravio.usercenter.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.dialog.CommDialog
import cn.calravio.usercenter.R
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.adapter.SystemMessageAdapter
import cn.calravio.usercenter.dialog.UnfollowDialogFragment
import cn.calravio.usercenter.fragment.UserFansFragment
import cn.calravio.usercenter.fragment.UserFocusFragment
import cn.calravio.usercenter.vm.GuildViewModel
import cn.calravio.usercenter.vm.SayHelloTextViewModel
import cn.calravio.usercenter.vm.UserCircleRecordViewModel
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.scwang.smart.refresh.footer.ClassicsFooter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user centre's lists show their rows from the backend, and a tap on a row does what the screen offers. */
class UserListsTest : UserCenterBackendTest() {
    /**
     * Pops the next queued started intent; it is null when nothing was started.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** My fans and my follows are listed; a fan's row opens their page, a follow's button unfollows them. */
    @Test
    fun fansAndFollowsAreListedAndUnfollowedFromTheRow() {
        val fan = newUser("13800000002", "粉丝")
        val star = newUser("13800000003", "小星")
        signIn(fan)
        await<Any> { ok, err -> viewModel<UserCircleRecordViewModel>().follow(me.uid, ok, err) }
        signIn(me)
        await<Any> { ok, err -> viewModel<UserCircleRecordViewModel>().follow(star.uid, ok, err) }

        val screen = screen(UserCircleRecordActivity::class.java)
        // Each tab's fragment is found by class; `single` fails unless exactly one of that class
        // exists.
        fun <T> page(cls: Class<T>) = screen.supportFragmentManager.fragments.filterIsInstance(cls).single()
        val fans = page(UserFansFragment::class.java).binding!!.recyclerView
        val follows = page(UserFocusFragment::class.java).binding!!.recyclerView
        // Both lists load from the backend, so the test waits for one row in each.
        settle(200) { fans.childCount == 1 && follows.childCount == 1 }
        assertTrue(screenText(fans).toString(), "粉丝" in screenText(fans))
        // The fan's row opens their page with the fan's uid in `params_uid`.
        fans.getChildAt(0).findViewById<View>(R.id.rlLiveRoom)!!.performClick()
        assertEquals(fan.uid, started().getStringExtra("params_uid"))

        assertTrue(screenText(follows).toString(), "小星" in screenText(follows))
        follows.getChildAt(0).findViewById<View>(R.id.btnFocus)!!.performClick()
        settle()
        // The unfollow confirmation sits in the follow fragment's child manager, not the
        // activity's.
        val confirm = page(UserFocusFragment::class.java).childFragmentManager.findFragmentByTag("UnfollowDialogFragment") as UnfollowDialogFragment
        confirm.binding!!.tvConfirm.performClick()
        // `me.follows` is the store's own map, so it empties once the server handles the unfollow.
        settle(200) { me.follows.isEmpty() }
        assertTrue(me.follows.isEmpty())
    }

    /** When one of my fans and follows sits in a room, the others are still listed beside them. */
    @Test
    fun fansAndFollowsOutsideARoomAreListedBesideOnesInARoom() {
        val host = newUser("13800000006", "主播")
        val star = newUser("13800000007", "小星")
        // Seeded while holding the store's lock, as the other direct edits in these tests are.
        synchronized(backend.store) {
            val now = System.currentTimeMillis()
            listOf(host, star).forEachIndexed { i, u -> me.follows[u.uid] = now + i; u.follows[me.uid] = now + i }
            // Only the host sits in a personal room. The star stays outside, and both must still
            // be listed.
            val room = stub.backend.Room(backend.store.id(), host.uid, "personal")
            room.members[host.uid] = now
            backend.store.rooms[room.roomId] = room
        }

        val screen = screen(UserCircleRecordActivity::class.java)
        fun <T> page(cls: Class<T>) = screen.supportFragmentManager.fragments.filterIsInstance(cls).single()
        val fans = page(UserFansFragment::class.java).binding!!.recyclerView
        val follows = page(UserFocusFragment::class.java).binding!!.recyclerView
        settle(200) { fans.childCount == 2 && follows.childCount == 2 }
        assertTrue(screenText(fans).toString(), screenText(fans).containsAll(listOf("主播", "小星")))
        assertTrue(screenText(follows).toString(), screenText(follows).containsAll(listOf("主播", "小星")))
    }

    /** The backpack's gifts are listed; picking a count of one and confirming hands them to the other user. */
    @Test
    fun aBackpackGiftIsPickedAndHandedOn() {
        val friend = newUser("13800000004", "好友")
        // Three of gift `2` go into my backpack.
        synchronized(backend.store) { backend.store.backpack(me, "2", 3) }
        val intent = Intent().putExtra("params_uid", friend.uid).putExtra("params_nickname", friend.name)
        val screen = screen(GiftSendActivity::class.java, intent)
        val gifts = screen.findViewById<RecyclerView>(R.id.giftRecyclerView)!!
        settle(200) { gifts.childCount == 1 }
        // Typing 2 and sending leaves 3 - 2 = 1, which the wait below looks for.
        gifts.getChildAt(0).findViewById<EditText>(R.id.giveGiftCount)!!.setText("2")
        screen.findViewById<View>(R.id.giftSendText)!!.performClick()
        settle()
        (screen.supportFragmentManager.findFragmentByTag("gift_send") as CommDialog).binding!!.affirm.performClick()
        settle(200) { me.backpack["2"] == 1 }
        assertEquals(1, me.backpack["2"])
    }

    /** A count typed and then cleared again picks nothing, so no gift is offered to be handed on. */
    @Test
    fun aClearedGiftCountHandsNothingOn() {
        val friend = newUser("13800000006", "好友")
        synchronized(backend.store) { backend.store.backpack(me, "2", 3) }
        val intent = Intent().putExtra("params_uid", friend.uid).putExtra("params_nickname", friend.name)
        val screen = screen(GiftSendActivity::class.java, intent)
        val gifts = screen.findViewById<RecyclerView>(R.id.giftRecyclerView)!!
        settle(200) { gifts.childCount == 1 }
        val count = gifts.getChildAt(0).findViewById<EditText>(R.id.giveGiftCount)!!
        count.setText("2")
        // Clearing after typing must drop the pick, so the send finds nothing chosen.
        count.setText("")
        screen.findViewById<View>(R.id.giftSendText)!!.performClick()
        settle()
        // No confirmation dialog appears, and all three gifts stay in the backpack.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("gift_send"))
        assertEquals(3, me.backpack["2"])
    }

    /** A master's saved greetings are listed, and a greeting's row opens it for editing. */
    @Test
    fun savedGreetingsAreListedAndOpen() {
        // `addSayHelloText`'s success callback carries nothing, so `Unit` is handed to `await`.
        await<Unit> { ok, err -> viewModel<SayHelloTextViewModel>().addSayHelloText("你好，一起开黑吗", null, { ok(Unit) }, err) }
        val screen = screen(SayHelloTextActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        settle(200) { "你好，一起开黑吗" in screenText(rows) }
        assertTrue(screenText(rows).toString(), "你好，一起开黑吗" in screenText(rows))
        rows.getChildAt(0).performClick()
        // The row click passes the greeting's text as `params_sayhello_text`.
        assertEquals("你好，一起开黑吗", started().getStringExtra("params_sayhello_text"))
    }

    /** The guild's answer to my application comes as a system message. */
    @Test
    fun theGuildsAnswerIsAmongTheSystemMessages() {
        val master = newUser("13800000005", "会长")
        val guildId = backend.createGuild(master.uid, "果果公会")
        // Real-name verification is recorded on the backend before the join request is sent.
        backend.verifyRealName(me.uid, "李四", "110101199003071234")
        await<Any> { ok, err -> viewModel<GuildViewModel>().joinGuild(guildId, ok, err) }
        // The master approves; signing back in as me makes the system messages mine.
        signIn(master)
        await<Any> { ok, err -> viewModel<GuildViewModel>().agreeToJoinTheGuild(me.uid, ok, err) }
        signIn(me)

        val screen = screen(SystemMessageActivity::class.java)
        settle(200) { "公会申请已通过" in screenText(screen) }
        assertTrue(screenText(screen).toString(), screenText(screen).containsAll(listOf("公会申请已通过", "你已成功加入公会。")))
    }

    /** Loading more after a full first page of system messages adds the older ones below it. */
    @Test
    fun aSecondPageOfSystemMessagesFollowsTheFirst() {
        // 25 notices with rising update times. The first page is awaited at 20 rows, which leaves
        // five for the second.
        synchronized(backend.store) {
            (1..25).forEach { i ->
                me.notices.add(mapOf("id" to "n$i", "uid" to me.uid, "title" to "消息$i", "content" to "内容$i",
                    "updateTime" to 1_000L + i, "extra" to "", "type" to "guild", "redirectUrl" to ""))
            }
        }
        val screen = screen(SystemMessageActivity::class.java)
        val rows = screen.binding!!.rvMsg.adapter as SystemMessageAdapter
        settle(200) { rows.data.size == 20 }
        // The layout names no footer, so the list is given the library's classic one to pull up.
        screen.binding!!.smartRefreshLayout.setRefreshFooter(ClassicsFooter(screen)).autoLoadMore()
        settle(200) { rows.data.size > 20 }
        // Newest first across both pages, from `消息25` down to `消息1`, with no row repeated or lost
        // at the page boundary.
        assertEquals((25 downTo 1).map { "消息$it" }, rows.data.map { it.title })
    }

    /** A row reused for another message after a real-name one doesn't keep the real-name title. */
    @Test
    fun aReusedSystemMessageRowShowsOnlyItsOwnTitle() {
        synchronized(backend.store) {
            // One `minorityBack` notice and one `guild` notice, so a single holder can be bound to
            // each in turn.
            backend.store.notify(me.uid, "未成年提醒", "请完成实名认证", "minorityBack")
            backend.store.notify(me.uid, "公会申请已通过", "你已成功加入公会。", "guild")
        }
        val screen = screen(SystemMessageActivity::class.java)
        val list = screen.binding!!.rvMsg
        val rows = list.adapter as SystemMessageAdapter
        settle(200) { rows.data.size == 2 }
        // Found by type rather than by position. With two rows, the other message is at `1 -
        // underage`.
        val underage = rows.data.indexOfFirst { it.type == "minorityBack" }
        val row = rows.createViewHolder(list, rows.getItemViewType(underage))
        rows.bindViewHolder(row, underage)
        // A `minorityBack` message shows the title `实名认证`, not the title it was sent with.
        assertEquals("实名认证", row.dataBinding!!.textTitle.text.toString())
        rows.bindViewHolder(row, 1 - underage)
        // Rebinding the same holder to the guild message must leave the title empty.
        assertEquals("", row.dataBinding!!.textTitle.text.toString())
    }

    /** An announcement's card shows its picture, not the web page its "more" link opens. */
    @Test
    fun anAnnouncementCardShowsItsPicture() {
        // The announcement links to a web page; a cover URL is then added to the stored entry.
        backend.announce("新版本上线", "新版本已上线", backend.baseUrl + "static/notice")
        synchronized(backend.store) { backend.store.announcements[0] += "cover" to backend.baseUrl + "avatar/notice.png" }
        val screen = screen(OfficialAnnouncementActivity::class.java)
        val list = screen.binding!!.recyclerView
        // True only when the first row's image holds a bitmap whose top-left pixel is
        // `0xFFDDDDDD`. A missing row, a missing image or a drawable that is not a bitmap counts
        // as not drawn.
        fun drawn() = (list.getChildAt(0)?.findViewById<ImageView>(R.id.img)?.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFFDDDDDD.toInt()
        settle(400) { drawn() }
        assertTrue(drawn())
    }
}
