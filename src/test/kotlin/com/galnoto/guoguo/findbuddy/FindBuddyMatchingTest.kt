package com.galnoto.guoguo.findbuddy

import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.net.RetrofitServiceProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.core.conversation.ConversationManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 35 on the boss's matching screen: a master's grab of the demand reaches the boss over IM and shows there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FindBuddyMatchingTest {

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun theBossSeesWhoGrabbedTheDemand() {
        val master = RoomScreens.user("王者大神")
        StandIns.post(master.uid, "gameBuddy/updateSkill", mapOf("type" to 1, "price" to 30, "priceUnit" to "钻/局"))
        RoomScreens.signIn("老板")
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

        StandIns.post(master.uid, "findBuddy.FindBuddyService/QiangDan", mapOf("orderId" to published!!.order!!.orderId, "text" to "带你上王者"))
        // The count is written on the push; the masters' list follows in a posted update.
        settle(400) { "1 位大神正在等你选择" in screenText(matching) && "王者大神" in screenText(matching) }
        assertTrue(screenText(matching).toString(), "1 位大神正在等你选择" in screenText(matching))
        assertTrue(screenText(matching).toString(), "王者大神" in screenText(matching))
    }
}
