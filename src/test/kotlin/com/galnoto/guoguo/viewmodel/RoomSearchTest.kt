package com.galnoto.guoguo.viewmodel

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.activity.EntertainmentSearchActivity
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import android.view.inputmethod.EditorInfo
import com.galnoto.guoguo.activity.SkillSearchActivity
import com.galnoto.guoguo.fragment.SearchRoomFragment
import com.galnoto.guoguo.fragment.SearchMasterFragment
import androidx.appcompat.app.AppCompatActivity
import cn.calravio.common.core.data.MasterInfoBean
import cn.calravio.usercenter.data.MasterRecommendInfoBean
import cn.calravio.usercenter.data.SearchchMasterRecommendDTO
import org.robolectric.Robolectric
import stub.backend.Room
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

/**
 * A room someone opened shows in the room list and is found by a search for its name or id, on the
 * room search and on the room tab of the entertainment search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomSearchTest {

    /**
     * Ids of the rooms openRoom made in this test. JUnit builds a new instance for each test, so
     * stopApp removes only this test's rooms.
     */
    private val rooms = ArrayList<String>()

    /** Other tests start Koin themselves and list the rooms there are. */
    @After
    fun stopApp() {
        // The removal holds the store's lock, as StandIns does, because the backend's own threads
        // use the same store.
        synchronized(StandIns.backend.store) { rooms.forEach { StandIns.backend.store.rooms.remove(it) } }
        stopKoin()
    }

    /** [name] signs in and opens a personal room (named "<name>的房间"); returns its id. */
    private fun openRoom(phone: String, name: String): String {
        StandIns.signIn(phone, name)
        // Resolved from the Koin graph after signIn, so the room is opened as this owner.
        val owner: RecommendViewModel = KoinContextHandler.get().get()
        owner.getRoomEnterPersonal(emptyMap())
        settle(400) { owner.getRoomEnterPersonal.value != null || owner.getRoomEnterPersonalError.value != null }
        // The room's id is recorded before it is returned, so it is removed even if a later
        // assertion fails.
        return checkNotNull(owner.getRoomEnterPersonal.value) { "${owner.getRoomEnterPersonalError.value?.let { "${it.code} ${it.errorMessage} ${it.cause}" }}" }.getString("roomId").also { rooms.add(it) }
    }

    @Test
    fun anOpenedRoomIsListedAndFoundBySearch() {
        // openRoom names the room "小鱼的房间". The searches below use that name's prefix and a name
        // that matches nothing.
        val roomId = openRoom("13900000011", "小鱼")

        StandIns.signIn("13900000012", "路人")
        val visitor: RecommendViewModel = KoinContextHandler.get().get()
        visitor.roomSearch(mapOf("keyword" to "小鱼的"))
        settle(400) { visitor.roomSearchList.value != null }
        // The result must be exactly this one room, which holds only while other tests have
        // removed the rooms they made.
        assertEquals(listOf(roomId), visitor.roomSearchList.value!!.map { it.roomId })
        // Clearing the LiveData lets the next wait tell the new answer from the old one; otherwise
        // settle would stop at once on the previous list.
        visitor.roomSearchList.value = null
        visitor.roomSearch(mapOf("keyword" to "没有这个房间"))
        settle(400) { visitor.roomSearchList.value != null }
        // A search with no hit still answers with an empty list rather than leaving the value
        // null.
        assertTrue(visitor.roomSearchList.value!!.isEmpty())

        visitor.getRoomList(mapOf("tab" to "", "pageToken" to ""))
        settle(400) { visitor.getRoomList.value != null }
        // Only `any` is checked, because the list may also hold rooms that were put into the store
        // in other ways.
        assertTrue(visitor.getRoomList.value!!.list!!.any { it.roomId == roomId })
    }

    @Test
    fun theSearchScreenFindsARoomByIdAndByNameAndOpensIt() {
        val roomId = openRoom("13900000013", "阿卷")
        StandIns.signIn("13900000014", "找房间的人")
        // navigation starts the screen through the application, and nextScreen takes that intent
        // and builds the activity as the system would.
        ARouter.getInstance().build("/app/entertainment_serach_activity").navigation()
        val search = nextScreen() as EntertainmentSearchActivity
        // find types the key, taps the search button, and waits until the room's name is present
        // or absent as shown expects. It then returns the screen's visible texts.
        fun find(key: String, shown: Boolean): List<String> {
            // Searches closer together than a second are dropped.
            shadowOf(search.mainLooper).idleFor(Duration.ofSeconds(1))
            search.findViewById<EditText>(R.id.txtSearch)!!.setText(key)
            search.findViewById<View>(R.id.btnSearch)!!.performClick()
            // Comparing presence with shown makes the no-hit search wait until the earlier
            // result's name has gone from the screen.
            settle(400) { "阿卷的房间" in screenText(search) == shown }
            return screenText(search)
        }
        // The order is id, then a miss, then the name. The miss empties the list, so the name
        // search can only pass on a fresh result.
        assertTrue("阿卷的房间" in find(roomId, true))
        assertFalse("阿卷的房间" in find("没有这个房间", false))
        assertTrue("阿卷的房间" in find("阿卷的", true))

        // Taps the first result row, which the preceding name search left holding the room.
        search.findViewById<RecyclerView>(R.id.resultRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The chat room screen is only checked by its intent's class name; it is not built.
        assertEquals("cn.calravio.chatroom.activity.ChatRoomTransparentActivity", room.component?.className)
        // The room's id travels in the params_room_id extra.
        assertEquals(roomId, room.getStringExtra("params_room_id"))
    }

    @Test
    fun theEntertainmentSearchFindsARoomByName() {
        val owner = StandIns.signIn("13900000015", "阿秋")
        val store = StandIns.backend.store
        // The room is put straight into the store under a fresh store.id(). Its name does not
        // follow the "<name>的房间" pattern, so only a search on "电台" finds it.
        val room = synchronized(store) { Room(store.id(), owner, "normal").also { it.name = "阿秋的电台"; store.rooms[it.roomId] = it } }
        try {
            StandIns.signIn("13900000016", "找房间的人")
            ARouter.getInstance().build("/app/SkillSearchActivity").navigation()
            val search = nextScreen() as SkillSearchActivity
            // A search follows the last one only after a while.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            search.binding!!.txtSearch.setText("电台")
            // The search is triggered as the keyboard's search key does, through an editor action
            // rather than a button.
            search.binding!!.txtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // single() fails if the screen holds no SearchRoomFragment or more than one.
            val rooms = search.supportFragmentManager.fragments.filterIsInstance<SearchRoomFragment>().single()
            settle(400) { "阿秋的电台" in screenText(rooms.requireView()) }
            // The failure message lists the fragment's texts, so a miss shows what was listed
            // instead.
            assertTrue(screenText(rooms.requireView()).toString(), "阿秋的电台" in screenText(rooms.requireView()))
        } finally {
            synchronized(store) { store.rooms.remove(room.roomId) }
        }
    }

    @Test
    fun aMasterFoundInTheMasterSearchShowsOnlineWhileInARoom() {
        val master = StandIns.signIn("13900003304", "在房间的大神")
        val store = StandIns.backend.store
        // The master is recorded as a member of the room, which the online mark depends on.
        val room = synchronized(store) { Room(store.id(), master, "normal").also { it.members[master] = 0L; store.rooms[it.roomId] = it } }
        try {
            StandIns.signIn("13900003305", "找大神的人")
            // A bare AppCompatActivity hosts the fragment. commitNow attaches it synchronously, so
            // its binding exists before searchData is called.
            val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val masters = SearchMasterFragment.newInstance()
            screen.supportFragmentManager.beginTransaction().add(android.R.id.content, masters).commitNow()

            // The search finds the master; whether they are online comes from the status call after it.
            masters.searchData(SearchchMasterRecommendDTO(listOf(MasterRecommendInfoBean(MasterInfoBean(uid = master, name = "在房间的大神", isBuddy = true))), null))
            // Gives null until the first row is laid out, so the wait keeps going rather than
            // failing on a missing view.
            val online = { masters.binding!!.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imgOnLine)?.visibility }
            settle(400) { online() == View.VISIBLE }
            assertEquals(View.VISIBLE, online())
        } finally {
            synchronized(store) { store.rooms.remove(room.roomId) }
        }
    }
}
