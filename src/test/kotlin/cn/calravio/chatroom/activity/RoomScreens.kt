package cn.calravio.chatroom.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.pk.ChatVoiceMikeListView
import cn.calravio.chatroom.pk.VoiceCompereMikeView
import cn.calravio.chatroom.pk.VoiceMikeView
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.activity.AgoraServiceConnection
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stub.backend.Room
import stub.backend.User
import unnamed.chatRoomViewModelModule
import unnamed.chatViewModel

/**
 * The room screens against the stand-in servers (StandIns, with `StandInApplication`): users, rooms, this device
 * signed in to the backend and the IM server, and the entry route a room card or link takes.
 */
object RoomScreens {
    private val store get() = StandIns.backend.store
    private val im get() = IMClientManager.instance

    /**
     * Koin with the room ViewModels, the user [name] (after [before], as [StandIns.signIn]) signed in on this device and
     * logged in to IM; returns them.
     */
    fun signIn(name: String, before: (String) -> Unit = {}): User {
        loadKoinModules(listOf(chatRoomViewModelModule, chatViewModel))
        forgetScreensLeftOpen()
        JobUtils.roomId = ""
        LiveRoomHolder.getInstance().onDestroyAll()
        val me = synchronized(store) { store.users.getValue(StandIns.signIn(phone(), name, before)) }
        // The IM client is one per test JVM; an earlier test may have pointed it at its own server.
        im.IMHost = StandIns.im.host
        im.IMPort = StandIns.im.port
        im.initIM(false, RuntimeEnvironment.getApplication())
        PassportManager.getService(PassportBizService::class).login(PassportInfo(me.imToken, me.uid, me.uid))
        settle(400) { im.IMStatusCode == IMStatusCode.LOGINED || im.IMStatusCode == IMStatusCode.LOGIN_SUCCESS }
        check(im.IMStatusCode == IMStatusCode.LOGINED || im.IMStatusCode == IMStatusCode.LOGIN_SUCCESS) { "IM login: ${im.IMStatusCode}" }
        return me
    }

    fun signOut() {
        // Screens a test left open would still hear the app's events (EventBus) in the next test.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        // Rooms a test made would stand in the next tests' room lists and recommendations.
        synchronized(store) { rooms.forEach { store.rooms.remove(it) } }
        rooms.clear()
        val passport = PassportManager.getService(PassportBizService::class)
        for (attempt in 1..3) {
            passport.logout()
            settle(60) { im.IMStatusCode == IMStatusCode.UNLOGIN }
            if (passport.isLogout()) break
        }
        JobUtils.roomId = ""
    }

    /**
     * Screens an earlier test left open (built, never destroyed) would still hear the app's events (EventBus) in this one:
     * a room entry screen would answer this test's password prompt with its own room.
     */
    private fun forgetScreensLeftOpen() {
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        synchronized(bus) { subscribers.keys.filterIsInstance<Activity>() }.forEach { bus.unregister(it) }
    }

    /** The voice service bound as the main screen binds it at start (see [StandIns.runVoiceService]). */
    fun bindVoice() {
        RuntimeEnvironment.getApplication().bindService(StandIns.runVoiceService(), AgoraServiceConnection(), Context.BIND_AUTO_CREATE)
        settle()
    }

    /** Another registered user, with an IM account, on their own phone. */
    fun user(name: String): User = synchronized(store) {
        store.newUser(phone()).also { it.name = name; store.login(it) }
    }

    fun room(owner: User, type: String, configure: Room.() -> Unit = {}): Room = synchronized(store) {
        Room(store.id(), owner.uid, type).also {
            it.name = "${owner.name}的房间"
            it.configure()
            store.rooms[it.roomId] = it
            rooms.add(it.roomId)
        }
    }

    private val rooms = ArrayList<String>()

    /** Someone already in [room] (and in its IM chat), sitting on [seat] if given. */
    fun seat(room: Room, user: User, seat: Int? = null) {
        synchronized(store) {
            room.members[user.uid] = System.currentTimeMillis()
            if (seat != null) room.seats[seat].uid = user.uid
        }
        StandIns.im.joinRoom(room.roomId, user.uid.toLong())
    }

    /** What a room card or a link does: the entry route with the room id; returns the entry screen. */
    fun enter(roomId: String): ChatRoomTransparentActivity {
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty").withString("params_room_id", roomId).navigation()
        return next() as ChatRoomTransparentActivity
    }

    /** Enters [roomId] and brings up the room screen the entry screen opened. */
    fun <T> inRoom(roomId: String): T {
        enter(roomId)
        settle(400) { org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        @Suppress("UNCHECKED_CAST")
        return next() as T
    }

    private val screens = ArrayList<ActivityController<*>>()

    /** The next screen the app started, brought up as the system would (and closed at [signOut]). */
    fun next(): Activity {
        val intent = delivered(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        screens.add(controller)
        return controller.setup().get().also { settle() }
    }

    /**
     * The intent as the system hands it to the new screen: through a Parcel, so the extras are the Parcelables' copies
     * (what `@IgnoredOnParcel` leaves out arrives unset), not the starting screen's objects.
     */
    private fun delivered(sent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            sent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(RoomScreens::class.java.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    /** The seat view of seat [pos] on a room screen: the host's seat 0 above, seats 1-8 in the list below it. */
    fun seatView(root: View, pos: Int): VoiceMikeView =
        if (pos == 0) views(root, VoiceCompereMikeView::class.java).first()
        else views(root, ChatVoiceMikeListView::class.java).first().viewList[pos - 1]

    /** A tap on seat [pos], as the user's finger lands on it. */
    fun tapSeat(root: View, pos: Int) {
        seatView(root, pos).findViewById<View>(R.id.topView)!!.performClick()
        settle()
    }

    /** A tap on the shown text [text] (its nearest clickable view). */
    fun tap(root: View, text: String) {
        var v: View? = views(root, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }
            ?: error("no \"$text\" on screen")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        settle()
    }

    fun <T : View> views(root: View, type: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) out.add(type.cast(v))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun phone() = "139" + (10_000_000 + store.users.size + (Math.random() * 1000).toInt() * 1000)
}
