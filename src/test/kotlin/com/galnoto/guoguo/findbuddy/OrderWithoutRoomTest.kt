/*
 * Enters a room the user owns and shows two order cards whose SendOrder has an empty roomId: the
 * common module's card and the order runway's card. It taps each card's look button. The room
 * screen must not be finishing afterwards, and the first card must toast that there is no room.
 * exitRoom leaves the room at the end.
 */
package com.galnoto.guoguo.findbuddy

import android.view.View
import android.view.ViewGroup
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.common.core.data.SendOrder
import cn.calravio.common.view.floatview.EnMessageFloatingViewSendOrder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.findbuddy.floating.bean.FloatOrderMessageBean
import com.galnoto.guoguo.findbuddy.view.OrderFloatingView
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A dispatched order that names no room: looking at it from inside a room keeps the user in that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class OrderWithoutRoomTest {

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun lookingAtAnOrderWithoutARoomKeepsTheUserInTheirRoom() {
        val me = RoomScreens.signIn("小明")
        val room = RoomScreens.room(me, "yuLe")
        val screen = RoomScreens.inRoom<ChatRoomActivity>(room.roomId)

        // The order card.
        val card = EnMessageFloatingViewSendOrder(screen).apply { setShowMessage(SendOrder(id = "1", roomId = "")) }
        // The common module's R, because this card's layout comes from there; the runway card uses
        // the app's R below.
        card.findViewById<View>(cn.calravio.common.R.id.btnLook)!!.performClick()
        settle()
        assertFalse(screen.isFinishing)
        assertEquals("暂无房间", lastToast())

        // The order runway's card.
        val runway = OrderFloatingView(screen, null)
        // Attached to the content view so the runway is part of the window before it is given an
        // order.
        screen.findViewById<ViewGroup>(android.R.id.content)!!.addView(runway)
        runway.notfyOrder(FloatOrderMessageBean(SendOrder(id = "2", roomId = ""), null, 1))
        // The look button exists only after notfyOrder has drawn the card, so this waits for it.
        settle(100) { runway.findViewById<View>(R.id.btnLook) != null }
        runway.findViewById<View>(R.id.btnLook)!!.performClick()
        settle()
        assertFalse(screen.isFinishing)
        screen.exitRoom()
    }
}
