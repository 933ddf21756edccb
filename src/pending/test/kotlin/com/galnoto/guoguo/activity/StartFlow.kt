package com.galnoto.guoguo.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import android.os.Looper

/** The stand-in backend for the app's hosts (v1, v2, the CDN backend list, H5), as the app's settings read them. */
fun startBackend(): BackendServer {
    val backend = BackendServer()
    val url = backend.start()
    System.setProperty("guoguo.api.v1", url)
    System.setProperty("guoguo.api.v2", url)
    System.setProperty("guoguo.cdn", url.trimEnd('/'))
    System.setProperty("guoguo.h5", url.trimEnd('/'))
    return backend
}

/** Lets the main looper run until the backend's answers, which arrive on other threads, have been handled. */
fun settle(rounds: Int = 40) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next screen the app started (ARouter starts them through the application), brought up like the system would. */
fun nextScreen(): AppCompatActivity? {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<out AppCompatActivity>
    return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
}

/** The texts a user sees on [activity]: every shown TextView, in layout order. */
fun screenText(activity: Activity): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}
