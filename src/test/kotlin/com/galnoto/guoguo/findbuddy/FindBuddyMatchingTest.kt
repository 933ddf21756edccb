package com.galnoto.guoguo.findbuddy

import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.net.RetrofitServiceProvider
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.activity.OrderClearOnErrorCallback
import com.galnoto.guoguo.activity.OrderFloatingCallback
import com.galnoto.guoguo.findbuddy.dialog.CancelSelcetBuddyDialog
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.core.conversation.ConversationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The boss's matching screen: a master's grab of the demand reaches the boss over IM and shows there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FindBuddyMatchingTest {

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    /** The boss publishes a demand and opens the matching screen on it; [masterName] grabs it with [text]. */
    private fun grabbedDemand(masterName: String, bossName: String, text: String): AppCompatActivity {
        val master = RoomScreens.user(masterName)
        StandIns.post(master.uid, "gameBuddy/updateSkill", mapOf("type" to 1, "price" to 30, "priceUnit" to "钻/局"))
        RoomScreens.signIn(bossName)
        // The app's start listens for the IM pushes it acts on (KekeApplicationProxy).
        ConversationManager.getInstance().registerObserver()

        // What the one-tap screen does: publish the demand, then open the matching screen on it.
        var published: FindBuddyOrderBean? = null
        RetrofitServiceProvider.getKoin().get<FindBuddyModel>().publishFindBuddyRightNow(
            hashMapOf("skillType" to 1, "sex" to 0, "orderType" to 0), { published = it }, {})
        settle(200) { published != null }
        OrderFloatingManager.setFindBuddyRequirementsInfo(published!!.apply { action = "inPublish" })
        ARouter.getInstance().build("/app/SelectBuddyActivtiy").withBoolean("params_find_buddy_request", true).navigation()
        val matching = nextScreen()!!

        StandIns.post(master.uid, "findBuddy.FindBuddyService/QiangDan", mapOf("orderId" to published.order!!.orderId, "text" to text))
        return matching
    }

    @Test
    fun theBossSeesWhoGrabbedTheDemand() {
        val matching = grabbedDemand("王者大神", "老板", "带你上王者")
        // The count is written on the push; the masters' list follows in a posted update.
        settle(400) { "1 位大神正在等你选择" in screenText(matching) && "王者大神" in screenText(matching) }
        assertTrue(screenText(matching).toString(), "1 位大神正在等你选择" in screenText(matching))
        assertTrue(screenText(matching).toString(), "王者大神" in screenText(matching))
    }

    /** After one grab the boss taps cancel: the confirm dialog opens, its avatars taken from the one grab's avatar. */
    @Test
    fun theBossOpensTheCancelDialogAfterAGrab() {
        val matching = grabbedDemand("抢过单的大神", "想取消的老板", "带你上分")
        settle(400) { "抢过单的大神" in screenText(matching) }
        // As the main screen does on a start of the app: the order in publish is fetched again, its avatars now the grab's.
        RetrofitServiceProvider.getKoin().get<FindBuddyModel>().getInPublishOrder(HashMap(), OrderFloatingCallback, OrderClearOnErrorCallback)
        settle(200) { OrderFloatingManager.buudyAvatarList.isNotEmpty() }
        assertEquals(1, OrderFloatingManager.buudyAvatarList.size)

        matching.findViewById<View>(R.id.cancelButton)!!.performClick()
        settle()
        val dialog = matching.supportFragmentManager.findFragmentByTag("cancelSelecte") as CancelSelcetBuddyDialog
        assertTrue(screenText(dialog.requireView()).toString(), screenText(dialog.requireView()).any { "位大神没有看过" in it })
    }
}
