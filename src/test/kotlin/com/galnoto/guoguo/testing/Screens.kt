package com.galnoto.guoguo.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main looper run (frames included, so data bindings apply) until the servers' answers, which arrive on other
 * threads, have been handled.
 */
fun settle(rounds: Int = 40, until: () -> Boolean = { false }) {
    for (round in 0 until rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        if (until()) break
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next screen the app started (ARouter starts them through the application), brought up as the system would. */
fun nextScreen(): AppCompatActivity? {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<out AppCompatActivity>
    return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
}

/** The texts a user sees on [activity]: every shown TextView, in layout order. */
fun screenText(activity: Activity): List<String> = screenText(activity.window.decorView)

/** The texts a user sees in [root] (a screen's or a dialog's view): every shown TextView, in layout order. */
fun screenText(root: View): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** The text of the last toast the app showed, if any. */
fun lastToast(): String? {
    val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
    return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        ?: (toast.view as? ViewGroup)?.let { screenTextOf(it).firstOrNull() } ?: (toast.view as? TextView)?.text?.toString()
}

private fun screenTextOf(root: ViewGroup): List<String> =
    (0 until root.childCount).map { root.getChildAt(it) }.flatMap {
        when (it) {
            is TextView -> listOf(it.text.toString())
            is ViewGroup -> screenTextOf(it)
            else -> emptyList()
        }
    }

/**
 * ARouter initialises once per class loader and keeps the first test's application; screens of this test start from
 * this one.
 */
fun routeFromThisApplication() {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
}

/**
 * blankj's Utils and SPUtils keep the application and each preferences file they opened from the test that used them
 * first; a new process (each test's [app]) opens them afresh, as the app's own getSharedPreferences calls do.
 */
fun forgetOpenedPreferences(app: android.app.Application = RuntimeEnvironment.getApplication()) {
    com.blankj.utilcode.util.Utils.init(app)
    (com.blankj.utilcode.util.SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
        .get(null) as MutableMap<*, *>).clear()
}
