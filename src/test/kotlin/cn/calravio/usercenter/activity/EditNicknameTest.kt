/*
 * Restarts Koin on appComponent for each test and drives the profile edit screen against
 * StandIns.backend. The nickname test opens the text input screen directly, with the extras the
 * nickname row would pass. It saves a new name and checks the backend user, the edit screen,
 * UserUtils' stored user and a newly built profile page. The picker test turns wheels through pick
 * and waits on the backend user's fields after each choice, then rebuilds the edit screen. The
 * album test hands a generated PNG back as the picker's result and checks for an uploaded URL and
 * a drawn image.
 */
package cn.calravio.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.common.utils.UserUtils
import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.contrarywind.view.WheelView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A nickname typed on the edit screen is saved, kept in the stored user and shown on my profile page; a city, a
 * birthday and a sex picked on it are kept and shown when the screen opens again; a photo added to the album draws
 * there from the uploads' CDN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class EditNicknameTest {
    @Before
    fun app() {
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appComponent) }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun newNicknameShowsOnTheProfile() {
        val me = StandIns.signIn("13800000013", "我")
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        // This wait makes sure the edit screen has shown the signed-in user's name before the
        // input screen changes it, so the later change is a real update.
        settle(200) { edit.binding!!.textSecond.text.toString() == "我" }
        assertEquals("我", edit.binding!!.textSecond.text.toString())

        // The nickname row opens the text input (its route, /usercenter/edit_common_info_activity, with type 1).
        val intent = Intent(app, EditCommonInfoActivity::class.java).putExtra("params_type", 1).putExtra("params_last_text", "我")
        val input = Robolectric.buildActivity(EditCommonInfoActivity::class.java, intent).setup().get()
        input.binding!!.valueEditText.setText("小果")
        // Tapping valueTextView submits the typed text. The edit screen is still alive, and the
        // wait polls it for the new name.
        input.binding!!.valueTextView.performClick()
        settle(200) { edit.binding!!.textSecond.text.toString() == "小果" }
        assertEquals("小果", StandIns.backend.store.users[me]!!.name)
        assertEquals("小果", edit.binding!!.textSecond.text.toString())
        assertEquals("小果", UserUtils.getUserInfo().name)

        // The profile page is built for my uid through params_uid and must show the new name as
        // well.
        val page = Robolectric.buildActivity(UserPageActivity::class.java, Intent(app, UserPageActivity::class.java).putExtra("params_uid", me))
            .setup().get()
        settle(200) { "小果" in screenText(page) }
        assertTrue(screenText(page).toString(), "小果" in screenText(page))
    }

    /** Turns [wheel] of the picker shown on [screen] by [by] items and taps its finish button. */
    private fun pick(screen: Activity, wheel: Int, by: Int) {
        // setCurrentItem is given an offset from the current item, so by may be negative, as with
        // the year wheel's -2 below.
        screen.window.decorView.findViewById<WheelView>(wheel)!!.apply { setCurrentItem(currentItem + by) }
        // The finish button is searched from the window's decor view, which is where the picker
        // shown on the screen is found.
        screen.window.decorView.findViewById<View>(cn.calravio.common.R.id.tv_finish)!!.performClick()
    }

    @Test
    fun cityBirthdayAndSexAreKeptAndShownAgain() {
        val me = StandIns.signIn("13800000016", "我")
        val kept = StandIns.backend.store.users[me]!!
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        settle(200) { edit.binding!!.textSecond.text.toString() == "我" }

        // Each row opens its picker. The wait after each choice holds until the backend user has
        // that field, so the next picker only opens once the previous save is kept.
        edit.binding!!.withRedTextSecond.performClick()
        pick(edit, cn.calravio.common.R.id.options1, 2)
        settle(200) { kept.city.isNotEmpty() }
        edit.binding!!.withRedTextFirst.performClick()
        pick(edit, cn.calravio.common.R.id.year, -2)
        settle(200) { kept.birth > 0 }
        edit.binding!!.rightLayout.performClick()
        pick(edit, cn.calravio.common.R.id.options1, 1)
        settle(200) { kept.sex == 2 }
        assertEquals("广东省-广州市", kept.city)
        assertEquals(2, kept.sex)

        val again = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        // The rebuilt screen must show the picked city, an age of 20 from the birthday, and 女 for
        // the picked sex.
        settle(200) { "20岁" in screenText(again) }
        assertTrue(screenText(again).toString(), screenText(again).containsAll(listOf("广东省-广州市", "20岁", "女")))
    }

    @Test
    fun anAddedAlbumPhotoDrawsInTheAlbum() {
        val me = StandIns.signIn("13800000017", "我")
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        val album = edit.binding!!.recyclerView
        // With no photos yet, the album has a single child: the add tile that opens the picker.
        settle(200) { album.childCount == 1 }
        // The add tile opens the system picker; the user picks a photo.
        val photo = File(edit.cacheDir, "album.png").apply {
            // A 40 by 30 image has 1200 pixels, all set to 0x33AA66 by setRGB with a scan width of
            // 40, so any pixel of the drawn bitmap can be checked.
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 40, 30, IntArray(1200) { 0x33AA66 }, 0, 40) }, "png", this)
        }
        // The add tile starts an activity for a result; settle lets that start happen before the
        // result is sent back.
        album.getChildAt(0).findViewById<View>(cn.calravio.usercenter.R.id.img)!!.performClick()
        settle()
        // Answers the activity started for a result with RESULT_OK and the photo's file URI, as
        // the system picker would.
        shadowOf(edit).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        settle(400) { StandIns.backend.store.users[me]!!.photos.isNotEmpty() }
        // The one kept photo must be a URL on the backend's HTTPS address, not the local file
        // path, which shows it was uploaded.
        assertTrue(StandIns.backend.store.users[me]!!.photos.single().startsWith(StandIns.backend.httpsUrl))
        fun drawn() = RoomScreens.views(album, ImageView::class.java)
            .any { (it.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFF33AA66.toInt() }
        settle(400) { drawn() }
        assertTrue(drawn())
    }
}
