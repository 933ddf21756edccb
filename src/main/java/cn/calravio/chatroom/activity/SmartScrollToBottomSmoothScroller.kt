/*
 * Smooth scroller that always aligns the target with the list's end and scrolls at a fixed, very
 * fast rate.
 */
package cn.calravio.chatroom.activity

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class SmartScrollToBottomSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
  override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
    // The passed preference is ignored and SNAP_TO_END is forced.
    return super.calculateDyToMakeVisible(view, SNAP_TO_END)
  }

  override fun getVerticalSnapPreference(): Int {
    return SNAP_TO_END
  }

  override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
    // Milliseconds per pixel, so even long distances finish almost instantly.
    return 0.0001f
  }
}
