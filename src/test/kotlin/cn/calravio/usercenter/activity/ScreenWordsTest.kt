/*
 * Walks the visible view tree of the mine tab, its sidebar and a chain of screens, and checks that
 * each shows the words it is expected to show. The screens are opened by route or by tapping a
 * row. `words` gathers the shown text plus the hints of empty inputs. `assertShows` records each
 * lack in `missing` instead of failing at once, so the single test reports every absent word
 * together at its end. `next` builds whatever activity the application started last, so each
 * `open` or `tap` must be followed by it before another start is queued.
 */
package cn.calravio.usercenter.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.calravio.chatroom.dialog.SynthesisGiftDescriptionDialogV2
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.activity.MainActivity
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.forgetOpenedPreferences
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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

/** The mine tab, the settings and the screens they lead to, wallet, room creation and phone login show a word on each control and a hint in each input. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ScreenWordsTest {
    @After
    fun stopApp() {
        // Koin's container is global, so it is stopped after each test; this lets the next test
        // load its modules fresh.
        stopKoin()
        forgetOpenedPreferences()
    }

    /** Shown texts and the hints of empty inputs. */
    private fun words(root: View): List<String> {
        // Collected apart from `screenText`, because an empty input contributes only its hint
        // here; an input holding text adds no hint.
        val hints = ArrayList<String>()
        fun walk(v: View) {
            // An invisible view ends the walk for its whole subtree, so inputs inside a hidden
            // container add nothing.
            if (v.visibility != View.VISIBLE) return
            // A null hint becomes an empty string, so every visible empty `EditText` adds exactly
            // one entry.
            if (v is EditText && v.text.isEmpty()) hints.add(v.hint?.toString().orEmpty())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // Hints are appended after the screen text and duplicates are kept; `containsAll` ignores
        // them.
        return screenText(root) + hints
    }

    /**
     * Holds one message per screen that lacked words, so the test runs on past a lack and fails
     * once at its end.
     */
    private val missing = ArrayList<String>()

    private fun assertShows(root: View, vararg expected: String) {
        val shown = words(root)
        // For example, shown `[A, B]` and expected `A, C` adds "`[A, B]` lacks `[C]`"; nothing is
        // thrown here.
        if (!shown.containsAll(expected.toList())) missing.add("$shown lacks ${expected.filter { it !in shown }}")
    }

    /** The screen the app started last, brought up with a few frames (no server answers are awaited). */
    private fun next(): AppCompatActivity {
        // Pops the next queued start from the shadow application. A null intent, or one without an
        // explicit component, makes the next line throw.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out AppCompatActivity>
        // `setup` drives the activity through create, start, resume and visible before the frames
        // are let run.
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle(2) }
    }

    private fun open(path: String): AppCompatActivity {
        // `ARouter` resolves the path and starts its activity on the application; nothing is built
        // until `next` takes that start off the queue.
        ARouter.getInstance().build(path).navigation()
        return next()
    }

    /** Taps the row showing [word]. */
    private fun tap(screen: AppCompatActivity, word: String): AppCompatActivity {
        // Depth-first search for the first `TextView` whose text equals `word` exactly. Its direct
        // parent is the view clicked, so the row's listener must sit on the label's parent.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == word) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(screen.window.decorView)!!.parent as View).performClick()
        return next()
    }

    @Test
    fun theJobsScreensShowTheirWords() {
        // Signs in first, so the mine tab has a user to show.
        StandIns.signIn("13900000181", "有字的人")
        // Loaded before `MainActivity` is built, so its tabs can get these view models.
        loadKoinModules(listOf(chatRoomViewModelModule, userCenterViewModelModule, chatViewModel))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomTabSelected(R.id.navigation_mine)
        settle(4)
        assertShows(main.window.decorView, "粉丝", "关注", "收藏", "访客", "编辑资料", "贵族", "钱包")
        // The sidebar, with 设置, opens from the mine tab's 更多.
        main.findViewById<View>(R.id.llMoreWhite)!!.performClick()
        settle(4)
        assertShows(main.binding!!.clSidebar, "设置")
        // Drains every start queued so far by the main screen, so the later `next` calls return
        // only the screens this test opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit

        assertShows(open("/usercenter/user_recharge_activity").window.decorView, "立即充值", "支付宝", "微信", "钻石明细")

        // The sidebar's settings row starts the settings screen; it is kept and searched for each
        // row tapped below.
        main.binding!!.llMenuSetting.performClick()
        val settings = next()
        val setting = settings.window.decorView
        assertShows(setting, "青少年模式", "账号与安全", "隐私设置", "新消息提醒", "清除缓存", "朋友权限", "关于我们", "切换账号", "夜间模式", "退出登录")
        // Each tap starts a sub-screen from the same settings activity, which stays the one
        // searched for the next row.
        assertShows(tap(settings, "隐私设置").window.decorView, "返回", "在线隐身", "榜单隐身", "神秘人")
        assertShows(tap(settings, "新消息提醒").window.decorView, "系统通知设置", "接收新消息通知", "声音", "振动")
        assertShows(tap(settings, "朋友权限").window.decorView, "黑名单", "允许好友跟随进房")

        assertShows(open("/app/platform_rules_activity").window.decorView, "平台规则")
        assertShows(open("/module_usercenter/skill/setting_activity").window.decorView, "达人帮助", "打招呼文字")
        assertShows(open("/usercenter/room_create_activity").window.decorView, "房间封面", "房间名称", "房间标签", "房间类型", "创建房间")
        assertShows(open("/login/login_by_phone_activity").window.decorView, "手机号登录", "请输入手机号", "获取验证码", "账号密码登录", "我已阅读并同意")

        // `showNow` commits the dialog at once, so `requireView` has a view on the next line; the
        // dialog is hosted by the settings screen.
        val description = SynthesisGiftDescriptionDialogV2().apply { showNow(settings.supportFragmentManager, "SynthesisGiftDescriptionDialogV2") }
        assertShows(description.requireView(), "合成礼物说明", "去合成")
        // The failure message lists each screen's lacking words, one per line.
        assertTrue(missing.joinToString("\n"), missing.isEmpty())
    }
}
