/*
 * Hides or shows the soft keyboard of an activity through the insets controller of its content
 * view.
 */
package cn.calravio.chatroom.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object InputUtils {
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        // The !! throws when the content view is absent; a null controller makes the call do
        // nothing.
        ViewCompat.getWindowInsetsController(
            activity.findViewById<View>(android.R.id.content)!!
        )?.hide(WindowInsetsCompat.Type.ime())
    }

    @JvmStatic
    fun showSoftKeyboard(activity: Activity) {
        ViewCompat.getWindowInsetsController(
            activity.findViewById<View>(android.R.id.content)!!
        )?.show(WindowInsetsCompat.Type.ime())
    }
}
