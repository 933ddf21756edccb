/*
 * Drives a signed-in master through applying for skills and through editing an existing skill's
 * page. It then checks that the backend's object store holds exactly the picture and voice bytes
 * that were chosen. The skill is created by a post to the backend first. Screens are reached by
 * route and row taps, and `nextScreen` picks up each started activity. The system picker, the
 * cropper and the microphone are played by feeding results and files through Robolectric shadows.
 * `kept` maps a stored URL back to the bucket's bytes.
 */
package cn.calravio.usercenter.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import cn.calravio.chatroom.activity.RoomScreens.tap
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.usercenter.dialog.VoiceRecordDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.yalantis.ucrop.UCrop
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * The master centre's 申请技能 lists the skills not yet opened beside mine, one leading to its upload screen;
 * my skill's page opens its text, picture and voice editors, and the picture and voice chosen there are uploaded and
 * kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w411dp-h891dp")
class SkillPageTest {
    /**
     * Read afresh on each use, because Robolectric builds a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun app() {
        // Clears any container left running, since `startKoin` throws when one is already started.
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appComponent) }
    }

    @After
    fun stopApp() = stopKoin()

    /**
     * Class name of the next activity queued for start; a null intent throws here.
     */
    private fun started() = shadowOf(app).nextStartedActivity.component!!.className

    /** The bytes the object store keeps at [url]. */
    private fun kept(url: Any?) = StandIns.backend.bucket.objects[url.toString().removePrefix(StandIns.backend.httpsUrl)]?.bytes

    @Test
    fun aSkillsPageUploadsAPictureAndAVoice() {
        // The returned id keys the backend's user store read below.
        val me = StandIns.signIn("13800000031", "大神")
        // Creates a skill of type 1 for me, so `skills.values.single()` finds exactly one.
        StandIns.post(me, "gameBuddy/updateSkill", mapOf("type" to 1, "price" to 30, "priceUnit" to "钻/局"))
        // The store's own map for that skill, read later to see what the editors saved.
        val skill = StandIns.backend.store.users[me]!!.skills.values.single()
        // The master centre, as the side menu's 大神入驻 opens it for a verified guild member.
        ARouter.getInstance().build("/module_usercenter/skill/master_center_activity").navigation()
        tap(nextScreen()!!.window.decorView, "申请技能")
        val skills = nextScreen()!!
        // The list is filled from the backend, so the test waits until the last expected name is
        // on screen.
        settle(200) { "语音聊天" in screenText(skills) }
        assertTrue(screenText(skills).containsAll(listOf("MOBA手游", "射击手游", "端游MOBA", "语音聊天")))
        tap(skills.window.decorView, "射击手游")
        assertEquals(EditSkillDetailsActivity::class.java.name, started())

        tap(skills.window.decorView, "MOBA手游")
        val page = (nextScreen() as EditSkillHomePageActivity).binding!!
        // A non-empty status text is taken as the sign that the skill's data has arrived.
        settle(200) { page.statusText.text.isNotEmpty() }
        // This row opens the content editor, as the started class name shows.
        page.durationText.performClick()
        assertEquals(SkillEditContentActivity::class.java.name, started())

        // A picture picked in the system's picker, with its level.
        page.countText.performClick()
        val image = nextScreen() as SkillEditImageActivity
        // 2048 counting bytes, so the upload can be compared with the file byte for byte.
        val photo = File(image.cacheDir, "skill.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        image.binding!!.flSkillPhoto.performClick()
        settle()
        // Answers the picker's request with the file's URI and `RESULT_OK`.
        shadowOf(image).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        settle()
        // The picked picture goes on to `UCrop`. Its output URI is filled with the same bytes
        // before an OK result is returned, so the upload carries the photo unchanged.
        shadowOf(image).run {
            val crop = nextStartedActivityForResult.intent
            val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            photo.copyTo(File(output.path!!))
            receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        }
        // Both the screenshot and the skill's config must be set before a level can be chosen and
        // the form submitted.
        settle(400) { image.skillInfoBean?.screenshot != null && image.skillConfigBean != null }
        // Opens the level picker; its `tv_finish` button confirms the choice.
        image.binding!!.llLevel.performClick()
        image.window.decorView.findViewById<View>(cn.calravio.common.R.id.tv_finish)!!.performClick()
        // Submits the picture and level; the store's `screenshot` field then holds a list of one
        // URL.
        image.binding!!.btnMyTradeUnion.performClick()
        settle(400) { skill["screenshot"] != null }
        assertArrayEquals(photo.readBytes(), kept((skill["screenshot"] as List<*>).single()))

        // A voice recorded for seven seconds.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        page.tipText.performClick()
        val voice = nextScreen() as SkillEditVoiceActivity
        voice.binding!!.ivClear.performClick()
        voice.binding!!.clRecord.performClick()
        settle()
        // Found by tag after settling, once the click has shown the recording dialog.
        val recorder = (voice.supportFragmentManager.findFragmentByTag("VoiceRecordDialogFragment") as VoiceRecordDialogFragment).binding!!
        recorder.imgRecordStatus.performClick()
        // What the microphone records into the recorder's file.
        val recording = File(AudioPlayer.getInstance().path).apply { writeBytes(ByteArray(16 * 1024) { it.toByte() }) }
        // The shadow retriever reports 7000 ms for this path, so the screen reads a seven-second
        // length without decoding audio.
        ShadowMediaMetadataRetriever.addMetadata(recording.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "7000")
        // Main-looper time moves on seven seconds, so timers posted while recording run before it
        // is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        recorder.imgRecordStatus.performClick()
        settle()
        recorder.tvPost.performClick()
        // Posting closes the dialog; save is pressed only after it is gone.
        settle(400) { voice.supportFragmentManager.findFragmentByTag("VoiceRecordDialogFragment") == null }
        voice.binding!!.btnSave.performClick()
        settle(400) { skill["sound"] != null }
        // `sound` is a list holding one map, whose `sound` entry is the stored URL.
        assertArrayEquals(recording.readBytes(), kept(((skill["sound"] as List<*>).single() as Map<*, *>)["sound"]))
    }
}
