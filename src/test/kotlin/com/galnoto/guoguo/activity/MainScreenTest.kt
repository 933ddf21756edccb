package com.galnoto.guoguo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.calravio.usercenter.vm.GuildViewModel
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogRemcommRoomBinding
import com.galnoto.guoguo.dialog.RecommendRoomDialog
import com.galnoto.guoguo.dialog.SignInDialog
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.usercenter.vm.SkillViewModel
import com.galnoto.guoguo.happyv2.HappyV2SelectTopTabEvent
import com.galnoto.guoguo.happyv2.ui.HappyV2TabFragment
import com.galnoto.guoguo.fragment.GameFragmentV2
import com.galnoto.guoguo.adapter.HomeGameUserAdapterV2
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.guoguo.testing.StandInApplication
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.greenrobot.eventbus.EventBus
import stub.backend.Room
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.chatRoomViewModelModule
import unnamed.chatViewModel
import unnamed.userCenterViewModelModule

/**
 * The main screen: its tabs, the home tab's game categories and their masters, the entertainment
 * tab's room labels, the day's popups, a post from the square tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MainScreenTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    /** The last start of [className] among the screens the app started. */
    private fun startedScreen(className: String): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.last { it.component?.className == className }
    }

    private fun openMain(): MainActivity {
        loadKoinModules(listOf(chatRoomViewModelModule, userCenterViewModelModule, chatViewModel))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun opensOnTheHomeTabWithTheGameCategoriesOfTheBackend() {
        StandIns.signIn("13900000171", "首页用户")
        val main = openMain()
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        fun mobaPage() = pages(main.supportFragmentManager).filterIsInstance<GameFragmentV2>()
            .firstOrNull { it.gameCategoryBean?.name == "MOBA手游" }?.binding
        // The categories come first; the page's masters (or its empty row) follow in a later answer.
        settle(400) { "MOBA手游" in screenText(main) && mobaPage()?.let { screenText(it.recyclerViewUser).isNotEmpty() } == true }

        val nav = main.binding!!.navView
        assertEquals(5, nav.menu.size())
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        val text = screenText(main)
        assertTrue(text.toString(), "开黑" in text && "交友" in text && "MOBA手游" in text)
        // The first category's page: its list shows its masters or the empty row; its two top entries are sized.
        val page = mobaPage()!!
        assertTrue(screenText(page.recyclerViewUser).isNotEmpty())
        assertTrue(page.topItemDispatchRoom.layoutParams.width > 0 && page.topItemFriend.layoutParams.width > 0)
    }

    /** A master open for orders is listed on the home tab under the game of their skill. */
    @Test
    fun theHomeTabListsAMasterOfTheGame() {
        StandIns.signIn("13900000175", "王者大神")
        loadKoinModules(userCenterViewModelModule)
        val skills: SkillViewModel = KoinContextHandler.get().get()
        var saved = false
        skills.updateSkillInfo(SkillInfoBean(type = 1, price = 30, priceUnit = "钻/局"), { saved = true }, { throw AssertionError(it.errorMessage) })
        settle(400) { saved }

        StandIns.signIn("13900000176", "找大神的人")
        val main = openMain()
        // The masters of earlier tests come first: the user scrolls the list down to the new one.
        settle(400) { RoomScreens.views(main.window.decorView, RecyclerView::class.java).any { it.adapter is HomeGameUserAdapterV2 } }
        val masters = RoomScreens.views(main.window.decorView, RecyclerView::class.java).first { it.adapter is HomeGameUserAdapterV2 }
        settle(400) { ("王者大神" in screenText(main)).also { if (!it) masters.scrollBy(0, masters.height / 2) } }
        assertTrue(screenText(main).toString(), "王者大神" in screenText(main))
    }

    /** The entertainment tab's 全部 lists the labels the rooms carry, with each label's rooms; a label lists its rooms. */
    @Test
    fun theEntertainmentTabListsRoomsByLabel() {
        val owner = StandIns.signIn("13900000177", "唱歌的房主")
        val store = StandIns.backend.store
        val rooms = listOf("深夜歌房" to "唱歌", "谈心小屋" to "情感").map { (name, label) ->
            synchronized(store) { Room(store.id(), owner, "normal").also { it.name = name; it.label = label; store.rooms[it.roomId] = it } }
        }
        try {
            StandIns.signIn("13900000178", "听歌的人")
            val main = openMain()
            main.binding!!.navView.selectedItemId = R.id.navigation_happy
            EventBus.getDefault().post(HappyV2SelectTopTabEvent("all"))
            settle()
            val all = main.fragments[1].childFragmentManager.fragments.filterIsInstance<HappyV2TabFragment>()
                .single { it.arguments?.getString("happy_v2_tab_id") == "all" }.requireView()
            settle(400) { screenText(all).containsAll(listOf("唱歌", "情感", "深夜歌房", "谈心小屋")) }
            assertTrue(screenText(all).toString(), screenText(all).containsAll(listOf("唱歌", "情感", "深夜歌房", "谈心小屋")))

            RoomScreens.tap(all, "唱歌")
            settle(400) { "深夜歌房" in screenText(all) && "谈心小屋" !in screenText(all) }
            assertTrue(screenText(all).toString(), "深夜歌房" in screenText(all) && "谈心小屋" !in screenText(all))
        } finally {
            synchronized(store) { rooms.forEach { store.rooms.remove(it.roomId) } }
        }
    }

    /**
     * A verified user's square post keeps the picture picked for it (uploaded, then passed by the image
     * check), and the square draws it from the uploads' CDN (the stand-in's HTTPS side), as avatars and album photos.
     */
    @Test
    fun aSquarePostKeepsItsPicture() {
        val me = StandIns.signIn("13900000179", "发动态的人")
        StandIns.backend.verifyRealName(me, "王小明", "110101199001011237")
        val main = openMain()
        main.binding!!.navView.selectedItemId = R.id.navigation_square
        settle()
        RoomScreens.tap(main.window.decorView, "发布")
        settle(200) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val publish = nextScreen() as PublishDynamicActivity
        // The photo grid's add tile opens the system picker; the user picks a photo.
        val photo = File(publish.cacheDir, "photo.png").apply {
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 40, 30, IntArray(1200) { 0x3366CC }, 0, 40) }, "png", this)
        }
        publish.binding!!.recyclerViewPhotos.getChildAt(0).findViewById<View>(R.id.img)!!.performClick()
        settle()
        shadowOf(publish).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        settle(400) { publish.mAdapter!!.data.any { it.type == 1 } }
        publish.binding!!.txtContent.setText("今天的晚霞")
        publish.binding!!.tvPublish.performClick()
        val store = StandIns.backend.store
        settle(400) { synchronized(store) { store.tweets.any { it["uid"] == me } } }

        val image = synchronized(store) { store.tweets.last { it["uid"] == me }["image"] as List<*> }.single().toString()
        val key = image.removePrefix(StandIns.backend.httpsUrl).substringBefore('?')
        assertArrayEquals(photo.readBytes(), StandIns.backend.bucket.objects[key]?.bytes)
        fun drawn() = RoomScreens.views(main.window.decorView, ImageView::class.java)
            .any { (it.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFF3366CC.toInt() }
        settle(400) { drawn() }
        assertTrue(drawn())
    }

    /** The busiest open room the user is not in is recommended on start; entering it opens the room. */
    @Test
    fun recommendsARoomAndEntersIt() {
        val host = StandIns.signIn("13900000172", "推荐房主")
        val guildId = StandIns.backend.createGuild(host, "推荐公会")
        loadKoinModules(userCenterViewModelModule)
        val guilds: GuildViewModel = KoinContextHandler.get().get()
        var created = false
        guilds.createRoom(host, guildId, "热闹的房间", "", "聊天", "normal", { created = true }, { throw AssertionError(it.errorMessage) })
        settle(400) { created }

        StandIns.signIn("13900000173", "新来的人")
        val main = openMain()
        fun dialog() = main.supportFragmentManager.findFragmentByTag("RecommendRoomDialog") as? RecommendRoomDialog
        settle(400) { dialog()?.binding != null }
        val shown = dialog()!!.binding as DialogRemcommRoomBinding
        assertEquals("热闹的房间", shown.tvRoomName.text.toString())
        assertEquals("推荐房主", shown.tvHostName.text.toString())

        shown.tvEnter.performClick()
        settle()
        val next = startedScreen("cn.calravio.chatroom.activity.ChatRoomTransparentActivity")
        val roomId = StandIns.backend.store.rooms.values.first { it.name == "热闹的房间" }.roomId
        assertEquals(roomId, next.getStringExtra("params_room_id"))
    }

    /** A user who hasn't signed in today is shown the sign-in dialog, which leads to the sign-in page. */
    @Test
    fun showsTheSignInDialogOnceADay() {
        StandIns.signIn("13900000174", "没签到的人")
        // Robolectric's wall clock starts in 1970, where a dialog never shown (time 0) reads as shown today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = openMain()
        fun dialog() = main.supportFragmentManager.findFragmentByTag("SignInDialog") as? SignInDialog
        settle(400) { dialog()?.binding != null }
        assertEquals(View.VISIBLE, main.binding!!.qiaodaoRedDot.visibility)

        dialog()!!.binding!!.btnSignIn.performClick()
        settle()
        val next = startedScreen("cn.calravio.common.activity.CommonWebViewActivity")
        assertTrue(next.getStringExtra("params_webview_url").orEmpty().isNotEmpty())
        assertTrue((main.supportFragmentManager.findFragmentByTag("SignInDialog") as? DialogFragment)?.isAdded != true)
    }

    /** A push opens its page once; the main screen brought back without a push opens nothing again. */
    @Test
    fun aPushPageOpensOnceAndNotAgainOnReturn() {
        StandIns.signIn("13900000175", "点推送的人")
        loadKoinModules(listOf(chatRoomViewModelModule, userCenterViewModelModule, chatViewModel))
        val app = RuntimeEnvironment.getApplication()
        val withPush = Intent(app, MainActivity::class.java).putExtra("params_push_nextras", """{"pushType":"follow"}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java, withPush).setup()
        settle()
        fun recordStarts() = generateSequence { shadowOf(app).nextStartedActivity }
            .count { it.component?.className == "cn.calravio.usercenter.activity.UserCircleRecordActivity" }
        assertEquals(1, recordStarts())

        controller.newIntent(Intent(app, MainActivity::class.java))
        settle()
        assertEquals("the earlier push page opened again", 0, recordStarts())
    }
}
