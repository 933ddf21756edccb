/*
 * Puts an ImagePreviewPage on a bare activity, presses it without lifting, and advances the main
 * looper past the long-press timeout to check that the save callback receives the page's URL.
 */
package cn.calravio.common.adapter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A preview page whose tiles are not ready: a long press on the shown thumbnail offers to save it. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewPageTest {

    @Test
    fun longPressBeforeTilesAreReadySavesTheImage() {
        val saved = mutableListOf<String>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ImagePreviewPage(activity, "https://img.example/a.jpg", { saved.add(it) }, {})
        activity.setContentView(page)
        // Idling before the touch lets the page lay out, so that it can receive the event.
        ShadowLooper.idleMainLooper()

        val time = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Running 100 ms past the system long-press timeout makes the press count as long; no
        // ACTION_UP is ever sent.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)

        assertEquals(listOf("https://img.example/a.jpg"), saved)
    }
}
