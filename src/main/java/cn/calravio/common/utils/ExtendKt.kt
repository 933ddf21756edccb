/*
 * Pads the activity's content view by the system window insets so content stays clear of system
 * bars, swapping left and right for right-to-left layouts.
 */
package cn.calravio.common.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils
import com.google.android.material.internal.ViewUtils.RelativePadding

@SuppressLint("RestrictedApi")
fun AppCompatActivity.applyWindowInsets() {
    // The !! throws if the activity has no content view yet, so call this after the layout is set.
    val contentView: View = findViewById<View>(android.R.id.content)!!
    ViewUtils.doOnApplyWindowInsets(
        contentView,
    ) { v: View, insets: WindowInsetsCompat, padding: RelativePadding ->
        padding.bottom += insets.systemWindowInsetBottom
        val isRtl = ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL
        val startInset: Int = insets.systemWindowInsetLeft
        val endInset: Int = insets.systemWindowInsetRight
        // In RTL the left inset lies on the end edge; for example, left 0 and right 48 adds 48 to
        // start.
        padding.start += if (isRtl) endInset else startInset
        padding.end += if (isRtl) startInset else endInset
        padding.applyToView(v)
        // Returning the insets unconsumed lets child views still receive them.
        insets
    }
}
